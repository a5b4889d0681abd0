// Stand-in for the passport SDK's country state: the country rules it knows and the one in use.
package com.didi.unifylogin.country;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.HashMap;
import java.util.Map;

public final class CountryManager {
    private static final CountryManager INSTANCE = new CountryManager();

    private final Map<Integer, CountryListResponse.CountryRule> rules = new HashMap<>();
    private CountryListResponse.CountryRule current;
    private CountryListener countryListener;

    public static CountryManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getCountryCode() {
        return current == null ? null : current.callingCode;
    }

    public synchronized String getCountryName() {
        return current == null ? null : current.name;
    }

    public synchronized CountryListResponse.CountryRule getCountryRule(int countryId) {
        return rules.get(countryId);
    }

    public synchronized void setCountryRule(CountryListResponse.CountryRule rule) {
        rules.put(rule.countryId, rule);
        current = rule;
    }

    public void setCountryListener(CountryListener listener) {
        countryListener = listener;
    }

    /** Told when the country in use changes. */
    public interface CountryListener {
    }
}
