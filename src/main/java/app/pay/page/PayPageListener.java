/*
 * Receives what pages forward: coded events with a payload, and activity results with a handled
 * flag.
 */
package app.pay.page;

import android.content.Intent;

public interface PayPageListener {
    void onPageEvent(BasePayPage fromPage, int eventCode, Object data);

    void onPageResult(BasePayPage fromPage, int requestCode, int resultCode,
                      Intent data, boolean isHandler);
}
