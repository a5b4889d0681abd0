/*
 * Keeps one domain suffix in a volatile in-memory field backed by a preference store under
 * suffixKey. Writes go to the store first and update memory only if the store reports success.
 * Reads return the in-memory value when it is non-empty, otherwise the stored value, otherwise the
 * caller's fallback. setSuffixIfValid rejects empty input before saving.
 */
package app.domain;

import android.content.Context;
import android.text.TextUtils;

import app.domainutil.Logger2;
import app.domainutil.PreferenceStore;

public class DomainSuffixCache {

  public static final String suffixKey = "global_sp_key_domain_suffix";
  public static final String globalKey = "g";

  public static volatile String cachedSuffix;

  public static boolean saveSuffix(Context context, String suffix) {
    boolean saved = PreferenceStore.saveString(context, suffixKey, suffix);
    // A failed write leaves the previous in-memory value untouched.
    if (saved) {
      cachedSuffix = suffix;
    }
    return saved;
  }

  /**
   * 保存非空的域名suffix
   * @param context context
   * @param suffix 非空的suffix
   */
  public static boolean setSuffixIfValid(Context context, String suffix) {
    if (TextUtils.isEmpty(suffix)) {
      Logger2.log("Invalid cache domain suffix value " + suffix);
      return false;
    }
    return saveSuffix(context, suffix);
  }

  /**
   * 获取公共配置的suffix
   * @param context context
   * @param defaultSuffix 默认的fallback值
   * @return 缓存中suffix
   */
  public static String getSuffix(Context context, String defaultSuffix) {
    if (!TextUtils.isEmpty(cachedSuffix)) {
      return cachedSuffix;
    }

    // Only a stored value is cached; the default is returned without being cached.
    Object suffix = PreferenceStore.getString(context, suffixKey, null);
    if (suffix == null) {
      return defaultSuffix;
    }
    if (suffix instanceof String) {
      cachedSuffix = (String) suffix;
      return cachedSuffix;
    }
    // A stored value that is not a String yields an empty suffix and is not cached.
    return "";
  }

  /**
   * 是否有默认配置的可用suffix
   */
  public static boolean hasDefaultSuffix(Context context) {
    String suffix = getDefaultSuffix(context);
    return !TextUtils.isEmpty(suffix);
  }

  /**
   * 返回全局默认的suffix
   */
  public static String getDefaultSuffix(Context context) {
    // With nothing stored, this returns "g", so hasDefaultSuffix is true.
    return getSuffix(context, globalKey);
  }

}
