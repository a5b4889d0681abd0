/*
 * Domain service registered under the alias "globalapi" that logs each domain suffix change and
 * ignores switch events.
 */
package app.domain;

import android.os.Bundle;

import app.annotation.ImplementsInterface;
import app.domainutil.Logger2;

import com.didiglobal.domainservice.IDomainService;

@ImplementsInterface(alias = "globalapi", value = IDomainService.class)
public class GlobalApiDomainService implements IDomainService {
    @Override
    public void onNotifyDomainChanged(String domainSuffix) {
        Logger2.log("ApiDomainService receive doman changed() domainSuffix = " + domainSuffix);
    }

    /**
     * Left empty, so switch events have no effect on this service.
     */
    @Override
    public void onNotifyDomainSwitchEvent(int event, Bundle bundle) {
    }
}
