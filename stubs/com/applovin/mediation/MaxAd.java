/* Stand-in for an AppLovin MAX ad, as its listeners receive it: its format and ad unit. */
package com.applovin.mediation;

public class MaxAd {

    private final MaxAdFormat format;
    private final String adUnitId;

    /**
     * The real MaxAd is an interface, not constructible like this.
     */
    public MaxAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
