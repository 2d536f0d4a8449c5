/*
 * Stand-in for the Singular SDK, which is not served here. See README.md, "Stand-ins".
 */
package com.singular.sdk;

/** One ad impression's revenue, with the ad unit and network it came from. */
public class SingularAdData {
    private final String description;
    private String adUnitId;
    private String networkName;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        description = adPlatform + " " + revenue + " " + currency;
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public SingularAdData withNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    @Override
    public String toString() {
        return description + " unit=" + adUnitId + " network=" + networkName;
    }
}
