/* Stand-in for the IronSource (LevelPlay) SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
