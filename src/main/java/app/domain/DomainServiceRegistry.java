package app.domain;

import android.content.Context;
import android.os.Bundle;

import app.annotation.ImplementsInterface;
import app.domainutil.Logger2;
import app.loader.ProviderLoader;

import com.didiglobal.domainservice.IDomainService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DomainServiceRegistry {

  public static DomainServiceRegistry instance = new DomainServiceRegistry();
  /**
   * LinkedHashMap keeps load order, so notifications reach services in the order they were loaded.
   */
  public Map<String, IDomainService> services = new LinkedHashMap<String, IDomainService>();

  /**
   * Get instance of DomainServiceRegistry
   */
  public static DomainServiceRegistry getInstance() {
    return instance;
  }

  /**
   * When start app, please notify to services by this!
   */
  public void notifyInit(Bundle data) {
    // Init is delivered as switch event 0; switchDomain uses event 1.
    notifySwitchEvent(0, data);
  }

  /**
   * 提供保存域名suffix的方法
   * @param context context
   */
  public boolean setSuffix(Context context, String suffix) {
    // Empty or null suffixes are rejected and return false.
    return DomainSuffixCache.setSuffixIfValid(context, suffix);
  }

  public final void switchDomain(Context context, String suffix, Bundle data) {
    // Services get the new suffix before the switch event; the suffix is not saved here, setSuffix
    // must be called separately.
    notifyDomainChanged(suffix);
    notifySwitchEvent(1, data);
  }

  /**
   * Load each DomainService
   */
  public void loadServices() {
    int id = 0;
    Iterator<IDomainService> serviceIt =
            ProviderLoader.load(IDomainService.class).iterator();
    while (serviceIt.hasNext()) {
      IDomainService service = serviceIt.next();
      Logger2.log("found domainservice: " + service);
      Class<?> type = service.getClass();
      ImplementsInterface implementsInterface = type.getAnnotation(ImplementsInterface.class);
      // services without the annotation get a numbered fallback alias
      String alias = implementsInterface != null ? implementsInterface.alias() : "unknown" + id;
      // The counter advances for every service, so unannotated ones may get gaps such as
      // "unknown0" then "unknown2".
      id++;
      services.put(alias, service);
    }
  }

  /**
   * Notify each service of the domain change.
   */
  public void notifyDomainChanged(String suffix) {
    for (String serviceName : services.keySet()) {
      IDomainService service = services.get(serviceName);
      service.onNotifyDomainChanged(suffix);
    }
  }

  /**
   * 通知指定service域名更新
   * @param suffix 后缀
   * @param serviceName 指定服务
   */
  public void notifyServiceDomainChanged(String suffix, String serviceName) {
    // Unknown service names are ignored silently.
    if (services.containsKey(serviceName)) {
      IDomainService service = services.get(serviceName);
      service.onNotifyDomainChanged(suffix);
    }
  }

  /**
   * Notify each service of a domain switch event.
   */
  public void notifySwitchEvent(int switchEvent, Bundle data) {
    for (String serviceName : services.keySet()) {
      IDomainService service = services.get(serviceName);
      service.onNotifyDomainSwitchEvent(switchEvent, data);
    }
  }

  /**
   * Get the cached domain suffix
   * @param context context
   * @param defaultSuffix default suffix
   * @return return domain suffix string.
   */
  public String getSuffix(Context context, String defaultSuffix) {
    return DomainSuffixCache.getSuffix(context, defaultSuffix);
  }

  public String getDefaultSuffix(Context context) {
    return DomainSuffixCache.getDefaultSuffix(context);
  }
}
