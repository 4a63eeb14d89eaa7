// Stand-in for Google Mobile Ads: serves no ads; only the members this app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize();
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
