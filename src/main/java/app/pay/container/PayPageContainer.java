package app.pay.container;

import android.app.Activity;
import android.content.Intent;

import app.pay.page.BasePayPage;
import app.pay.page.PayPageHost;

import java.util.ArrayList;
import java.util.List;

/** Holds the pay pages of one activity; the last page added is the current one. */
public class PayPageContainer implements PayPageHost {

    private final Activity activity;
    private final List<BasePayPage> pages = new ArrayList<>();

    public PayPageContainer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void finishPage(BasePayPage payPage) {
        removePage(payPage);
    }

    /** The page gets this host and is created; a position outside the list adds it on top. */
    @Override
    public void addPage(BasePayPage payPage, int position) {
        payPage.setHost(this);
        // An out-of-range position appends. For example, with three pages, -1 or 5 both give index
        // 3, and the page becomes current.
        pages.add(position < 0 || position > pages.size() ? pages.size() : position, payPage);
        // The host is set before onPageCreate, so the page can reach it while it is being created.
        payPage.onPageCreate();
    }

    @Override
    public void removePage(BasePayPage page) {
        // Only a page that was held is destroyed; a second removal of the same page does nothing.
        if (pages.remove(page)) {
            page.onPageDestroy();
        }
    }

    @Override
    public boolean hasPage(BasePayPage page) {
        return pages.contains(page);
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    @Override
    public BasePayPage getCurrentPage() {
        // Null when no page is held.
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Pages start activities while they are on top, so the current page owns the request. */
    @Override
    public BasePayPage getPage(int requestCode) {
        return getCurrentPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no page, the result is dropped.
        BasePayPage page = getPage(requestCode);
        if (page != null) {
            page.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
