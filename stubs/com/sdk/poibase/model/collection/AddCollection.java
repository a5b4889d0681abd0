// Stand-in for the POI SDK's "add collection" (common address) response.
package com.sdk.poibase.model.collection;

import com.sdk.poibase.model.HttpResultBase;

public class AddCollection extends HttpResultBase {
}
