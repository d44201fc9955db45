/*
 * Stand-in for Google Mobile Ads' AdRequest: the (here empty) targeting of an ad load, made with
 * AdRequest.Builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
