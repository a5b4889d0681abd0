/*
 * Works as a supplier function, calling PageNavigator.getInstance() each time it is invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageNavigator

/**
 * 提供页面导航实例
 **/
internal class PageNavigatorProvider : () -> PageNavigator {
    override operator fun invoke(): PageNavigator = PageNavigator.getInstance()
}
