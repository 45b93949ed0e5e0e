/*
 * ROOT is the public Pictures directory's path, read once when the class loads.
 */
package config;

import android.os.Environment;

/**
 * Where saved images live: ROOT/<save_folder>/<file>.
 */
public final class StoragePaths {
    public static final String ROOT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    private StoragePaths() {
    }
}
