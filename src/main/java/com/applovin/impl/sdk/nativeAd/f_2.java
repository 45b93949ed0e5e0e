package com.applovin.impl.sdk.nativeAd;

/**
 * Outlined arithmetic the warp tool calls for the length of a stroke.
 */
public final class f_2 {
    private f_2() {
    }

    // sqrt(x^power + rest): with power 2 and rest dy², the length of (x, dy).
    public static double a(double x, double power, double rest) {
        return Math.sqrt(Math.pow(x, power) + rest);
    }
}
