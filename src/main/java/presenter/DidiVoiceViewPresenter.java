/*
 * Drives a voice-assistant overlay view through five display states and remembers each state's
 * inputs (hint, prompt, delay, volume, reply text, query) in fields, so that bindView can replay
 * them onto a replacement view. Each show or enter method sets state, stores its text and forwards
 * it to the view when one is bound. The reply, listening, result and hint transitions also notify
 * the registered StateListeners. A multi-turn dialogue is on while an ActionResult is held and
 * inMultiTurn is set; removeView clears the flag, notifies listeners, removes the view, detaches
 * the host and unregisters this presenter from VoiceManager.
 */
package presenter;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.DidiVoiceView;
import com.didi.map.sdk.assistant.ui.WakeScene;

import event.StateChangeEvent;
import host.QueryTextFormatter;
import host.VoiceViewHost;
import logging.AppLogger;
import util.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DidiVoiceViewPresenter {

    public static final String TAG = "DidiVoiceViewPresenter";

    /**
     * State codes stored in state; bindView switches on them to choose what to redraw.
     */
    public static final int STATE_QUERY = 0;
    public static final int STATE_LISTENING = 1;
    public static final int STATE_REPLY = 2;
    public static final int STATE_RESULT = 3;
    public static final int STATE_HINT = 4;
    /**
     * Reason constants; removeView passes its reason argument unchanged to every listener's
     * onRemove.
     */
    public static final int REASON_LISTENING = 1;
    public static final int REASON_REPLY = 2;
    public static final int REASON_RESULT = 3;
    public static final int REASON_HINT = 4;

    /**
     * addListener rejects null but not duplicates, so a listener added twice gets every callback
     * twice.
     */
    public ArrayList<StateListener> listeners = new ArrayList<>();

    public int state = STATE_QUERY;
    public DidiVoiceView view;
    public String sessionId;
    public ActionResult actionResult;
    public String hint;
    public String query;
    public String prompt;
    public String replyText;
    /**
     * Replayed by bindView only when positive, so a delay of zero is never re-sent to a new view.
     */
    public int delay;
    public float volume;
    public boolean inMultiTurn = false;
    public WakeScene wakeScene;

    public final VoiceViewHost viewHost;
    /**
     * Only markDismissed writes this, and nothing in this class resets it to false.
     */
    public boolean dismissed = false;

    public static DidiVoiceViewPresenter create(Activity activity, DidiVoiceView view,
                                                String sessionId, WakeScene wakeScene) {
        return new DidiVoiceViewPresenter(activity, view, sessionId, wakeScene);
    }

    public static DidiVoiceViewPresenter createWithoutScene(Activity activity,
                                                            DidiVoiceView view, String sessionId) {
        return new DidiVoiceViewPresenter(activity, view, sessionId, null);
    }

    public DidiVoiceViewPresenter(Activity activity, DidiVoiceView view,
                                  String sessionId, WakeScene wakeScene) {
        this.view = view;
        this.sessionId = sessionId;
        // The host may be null, so attach runs only when present; removeView detaches with the
        // same two arguments.
        viewHost = VoiceViewHost.from(activity);
        if (viewHost != null) {
            viewHost.attach(STATE_HINT, STATE_LISTENING);
        }
        this.wakeScene = wakeScene;
    }

    public final void logDebug(String msg) {
        AppLogger.getInstance().debug(TAG, msg);
    }

    public String getSessionId() {
        return sessionId;
    }

    public ActionResult getActionResult() {
        return actionResult;
    }

    public void addListener(StateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Releases the previously bound view and replays the current state on the new one.
     */
    public void bindView(DidiVoiceView view) {
        AppLogger.getInstance().debug(TAG, "bindView mStatus=" + state);
        // Detaches the old view's parent before the swap; skipped when no view was bound yet.
        if (this.view != null) {
            ViewUtils.detach(this.view.getVoiceViewParent());
        }
        this.view = view;
        if (state == STATE_QUERY) {
            showQuery(hint);
        } else if (state == STATE_LISTENING) {
            // showQuery sets state to STATE_QUERY, and the next call restores STATE_LISTENING, so
            // the order of these two calls matters.
            showQuery(hint);
            enterListeningState();
            // An empty or null prompt is not replayed, which covers the empty prompt set by
            // handleInterruptWakeUp.
            if (!TextUtils.isEmpty(prompt)) {
                showPrompt(prompt);
            }
            if (delay > 0) {
                setDelay(delay);
            }
            setVolume(volume);
        } else if (state == STATE_REPLY) {
            // Replaying reply, result or hint calls the listeners again, so each rebind repeats
            // their onReply or onShow callbacks.
            showReply(replyText);
            setVolume(volume);
        } else if (state == STATE_RESULT) {
            enterResultState(query);
        } else if (state == STATE_HINT) {
            enterHintState(query);
        }
    }

    public void showQuery(String hint) {
        // The raw hint is stored and formatted only for display, so a replay formats it afresh
        // from the raw text.
        this.state = STATE_QUERY;
        this.hint = hint;
        if (view != null) {
            view.showQuery(QueryTextFormatter.format(hint));
        }
    }

    public void showPrompt(String prompt) {
        // Switches to the listening state without calling showListening or notifying listeners;
        // handleInterruptWakeUp follows it with enterListeningState.
        this.state = STATE_LISTENING;
        this.prompt = prompt;
        if (view != null) {
            view.showPrompt(prompt);
        }
    }

    public void showPromptWithFlag(String prompt, boolean listenContinuous) {
        this.state = STATE_LISTENING;
        // The listenContinuous flag is not stored, so bindView replays this prompt through plain
        // showPrompt.
        this.prompt = prompt;
        if (view != null) {
            view.showPromptWithFlag(prompt, listenContinuous);
        }
    }

    public void showReply(String replyText) {
        this.state = STATE_REPLY;
        this.replyText = replyText;
        if (view != null) {
            view.showReply(replyText);
        }
        // The null check guards against the public listeners field having been set to null.
        if (listeners != null && listeners.size() > 0) {
            for (StateListener listener : listeners) {
                if (listener != null) {
                    listener.onReply(view);
                }
            }
        }
    }

    public void enterListeningState() {
        this.state = STATE_LISTENING;
        if (view != null) {
            view.showListening();
        }
        if (listeners != null && listeners.size() > 0) {
            for (StateListener listener : listeners) {
                if (listener != null) {
                    // Entering the listening state tells listeners to hide, while the result and
                    // hint states tell them to show.
                    listener.onHide(view);
                }
            }
        }
    }

    public void enterResultState(@Nullable String query) {
        this.query = query;
        this.state = STATE_RESULT;
        if (view != null) {
            view.showResult();
        }
        if (listeners != null && listeners.size() > 0) {
            for (StateListener listener : listeners) {
                if (listener != null) {
                    listener.onShow(view);
                }
            }
        }
    }

    public void enterHintState(String query) {
        this.query = query;
        this.state = STATE_HINT;
        if (view != null) {
            view.showHint(query);
        }
        if (listeners != null && listeners.size() > 0) {
            for (StateListener listener : listeners) {
                if (listener != null) {
                    listener.onShow(view);
                }
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (view != null) {
            view.setVolume(volume);
        }
    }

    public void setDelay(int delay) {
        this.delay = delay;
        if (view != null) {
            view.setDelay(delay);
        }
    }

    public void setActionResult(ActionResult actionResult) {
        this.actionResult = actionResult;
        // Sets the flag even for a null result, but isMultiTurnDialogue still returns false until
        // a non-null result is held.
        inMultiTurn = true;
    }

    /**
     * Removes the view on the main thread, posting to the view's handler when called elsewhere.
     */
    public void postRemoveView(final int reason) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            removeView(reason);
        } else {
            // Off the main thread with no view or no handler, the removal is dropped and nothing
            // is notified.
            if (view == null || view.getHandler() == null) {
                return;
            }
            view.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    removeView(reason);
                }
            });
        }
    }

    public void removeView(int reason) {
        logDebug("remove didi voice view and clear multi turn data");
        // Clears multi-turn first, so listeners see isMultiTurnDialogue as false during onRemove.
        resetPendingAction();
        if (listeners != null && listeners.size() > 0) {
            for (StateListener listener : listeners) {
                if (listener != null) {
                    // Listeners receive the view before its parent is removed; the view field
                    // itself is never cleared here.
                    listener.onRemove(view, reason);
                }
            }
        }
        if (view != null) {
            ViewRemover.remove(view.getVoiceViewParent());
        }
        if (viewHost != null) {
            viewHost.detach(STATE_HINT, STATE_LISTENING);
        }
        VoiceManager.getInstance().removePresenter(this);
    }

    public String getQuery() {
        return query;
    }

    public boolean handleInterruptWakeUp() {
        AppLogger.getInstance().debug(TAG, "interupt wake up isInMultiTurnDialogue");
        boolean shouldContinue = true;
        String hint;
        // Multi-turn takes precedence over the scene; for example, with no result and no scene the
        // prompt is empty and the method returns false, yet the view still enters the listening
        // state.
        if (isMultiTurnDialogue()) {
            hint = getActionResult().keepListenTip;
        } else if (wakeScene != null) {
            hint = wakeScene.getTip();
        } else {
            hint = "";
            shouldContinue = false;
        }
        showPrompt(hint);
        enterListeningState();
        return shouldContinue;
    }

    public boolean isMultiTurnDialogue() {
        return actionResult != null && inMultiTurn;
    }

    public boolean isRequestingPosition() {
        // True only in a multi-turn dialogue whose action string equals the traffic position
        // request.
        return isMultiTurnDialogue() && actionResult != null
                && TextUtils.equals(actionResult.action, "traffic_report_request_position");
    }

    public int getState() {
        return state;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void markDismissed() {
        dismissed = true;
    }

    /**
     * Callbacks fired by the transition methods; each receives the currently bound view, which may
     * be null.
     */
    public interface StateListener {

        void onShow(DidiVoiceView view);

        void onHide(DidiVoiceView view);

        void onReply(DidiVoiceView view);

        void onRemove(DidiVoiceView view, int reason);
    }

    public void resetPendingAction() {
        // The flag is cleared but actionResult is kept, so getActionResult still returns the last
        // result.
        inMultiTurn = false;
        final StateChangeEvent event = new StateChangeEvent();
        // Posts a new StateChangeEvent to the default EventBus on each reset, including each
        // removeView.
        EventBus.getDefault().post(event);
    }

    public WakeScene getWakeScene() {
        return wakeScene;
    }
}
