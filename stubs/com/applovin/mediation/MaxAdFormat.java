/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
