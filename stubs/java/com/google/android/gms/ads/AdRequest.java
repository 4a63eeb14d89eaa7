// Stand-in for Google Mobile Ads: serves no ads; only the members this app calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
