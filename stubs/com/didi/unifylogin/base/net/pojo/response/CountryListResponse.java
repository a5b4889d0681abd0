// Stand-in for the passport SDK's country-list response bean.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class CountryListResponse {
    public List<CountryRule> countries;

    /** One country's dialling rule. */
    public static class CountryRule {
        public int countryId;
        public String name;
        public String callingCode;
    }
}
