/*
 * Abstracts where a card's POI record and phone number come from; CardParams holds one.
 */
package map.card.view;

import com.sdk.poibase.model.RpcPoi;

public interface PoiProvider {
    RpcPoi getPoi();

    String getPhoneNum();
}
