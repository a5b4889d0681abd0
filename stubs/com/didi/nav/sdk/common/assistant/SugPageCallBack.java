// Stand-in for the navigation SDK's callback of an address-suggestion query made by voice.
package com.didi.nav.sdk.common.assistant;

public interface SugPageCallBack {
}
