/*
 * Robolectric shadow on AssetManager that makes listing a folder give only its direct children,
 * cutting each recursive entry at its first slash.
 */
package testsupport;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/** Robolectric lists asset folders recursively ("draw" gives "round/round.png"); Android lists the direct children. */
@Implements(AssetManager.class)
public class DirectAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
        // A null listing passes through unchanged.
        if (all == null) {
            return null;
        }
        // Keeps first-seen order and folds "round/a.png" and "round/b.png" into a single "round".
        Set<String> names = new LinkedHashSet<>();
        for (String entry : all) {
            int slash = entry.indexOf('/');
            names.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return names.toArray(new String[0]);
    }
}
