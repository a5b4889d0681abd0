/*
 * Lets an implementer receive a chosen RpcPoi address or a reset.
 */
package map.callback

import com.sdk.poibase.model.RpcPoi

interface PoiCallback {
    /**
     * 通知选择了地点
     */
    fun selectAddress(rpcPoi: RpcPoi)

    fun reset()
}
