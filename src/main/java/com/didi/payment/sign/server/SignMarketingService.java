package com.didi.payment.sign.server;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Path;

import java.util.Map;

/** The sign-marketing server: the map's fields are posted as a form, the reply comes back as text. */
public interface SignMarketingService extends RpcService {

    /**
     * Posted to the service's base address plus /requestMarketing.
     */
    @Path("/requestMarketing")
    void requestMarketing(Map<String, Object> params, RpcService.Callback<String> callback);
}
