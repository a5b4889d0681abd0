// Stand-in for the domain-service SDK's service interface: told when the domain suffix changes or switches.
package com.didiglobal.domainservice;

import android.os.Bundle;

public interface IDomainService {
    void onNotifyDomainChanged(String domainSuffix);

    void onNotifyDomainSwitchEvent(int event, Bundle bundle);
}
