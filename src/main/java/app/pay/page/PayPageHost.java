/*
 * Contract for the container that holds pay pages: adding pages at a position, removing, finishing
 * and looking them up, exposing its Activity, and receiving activity results.
 */
package app.pay.page;

import android.app.Activity;
import android.content.Intent;

/**
 * 管理页面的容器
 */

public interface PayPageHost {
    void finishPage(BasePayPage payPage);

    void addPage(BasePayPage payPage, int position);

    void removePage(BasePayPage page);

    boolean hasPage(BasePayPage page);

    Activity getContext();

    BasePayPage getCurrentPage();

    BasePayPage getPage(int requestCode);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
