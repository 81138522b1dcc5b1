/*
 * Gson model for a domain entry, holding its name, its URL under the key "domain-url" and a locale
 * string; every field stays null when absent from the JSON.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;

public class Domain {

    private String domain;

    @SerializedName("domain-url")
    private String domainUrl;

    private String locale;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
