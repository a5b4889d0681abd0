/*
 * Plain holder bundling a context, a POI source, and type and subtype strings.
 */
package map.card.view;

import android.content.Context;

public class CardParams {
    public PoiProvider poiProvider;
    public Context context;
    public String type;
    public String subType;
}
