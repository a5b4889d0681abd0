/*
 * Interface, annotated with KeepApi, that EntranceManager loads through ProviderLoader. It creates
 * an entrance view from a Context and returns an IHeatNavEntrance.
 */
package map.router.entrance;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.IHeatNavEntrance;
import com.didichuxing.map.maprouter.sdk.base.NavEntranceBase;

import rz.KeepApi;

@KeepApi
public interface HeatNavProvider {

    NavEntranceBase.EntranceView createEntrance(
        Context context);

    IHeatNavEntrance getHeatNavEntrance();
}
