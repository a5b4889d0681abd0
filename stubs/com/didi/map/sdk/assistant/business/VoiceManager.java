// Stand-in for the voice assistant SDK's manager: the page the assistant is on; no speech engine runs, so it is never active or recording and shows no presenter.
package com.didi.map.sdk.assistant.business;

public class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    private String currentPage;
    private boolean navPage;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    /** True while a voice dialogue runs; the stand-in has no speech engine, so never. */
    public boolean isActive() {
        return false;
    }

    /** True while the assistant records audio; the stand-in has no recorder, so never. */
    public boolean isRecording() {
        return false;
    }

    /** Forgets a presenter whose view was removed; the stand-in keeps none. */
    public void removePresenter(Object presenter) {
    }

    public synchronized void setCurrentPage(String page) {
        this.currentPage = page;
    }

    public synchronized void onNavPageEnter() {
        navPage = true;
    }

    public synchronized void onNavPageExit() {
        navPage = false;
    }

    public synchronized void onMainPageExit() {
        if ("main_page".equals(currentPage)) {
            currentPage = null;
        }
    }
}
