/*
 * Marker interface that adds no members to NetworkExtras and is marked deprecated.
 */
package adapter.mediation;

import com.google.android.gms.ads.mediation.NetworkExtras;

@Deprecated
public interface LegacyNetworkExtras extends NetworkExtras {
}
