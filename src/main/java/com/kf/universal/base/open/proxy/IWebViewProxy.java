/*
 * Declares a hook that receives a WebViewModel in order to configure it.
 */
package com.kf.universal.base.open.proxy;

import com.kf.universal.base.web.WebViewModel;

public interface IWebViewProxy {
    void configure(WebViewModel webViewModel);
}
