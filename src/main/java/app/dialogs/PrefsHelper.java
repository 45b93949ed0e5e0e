/*
 * Static wrapper over the one SharedPreferences file named by prefName, so a call to setPrefName
 * sends every later read and write to another file. Writes use apply, which updates the in-memory
 * values at once and saves them to disk asynchronously.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

        /**
         * Shared by all callers; changing it does not move values already stored under the old
         * name.
         */
        public static String prefName = "FRM";

        public static void setPrefName(String prefName) {
            PrefsHelper.prefName = prefName;
        }

        public static void putString(Context context, String key, String str_value) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefName,
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, str_value);

            editor.apply();
        }

        public static void putInt(Context context, String key, int value) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefName,
                    Context.MODE_PRIVATE);
            
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);
            
            editor.apply();
        }

        public static String getString2(Context context, String key) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefName,
                    Context.MODE_PRIVATE);
            // Returns null when the key was never stored, and throws ClassCastException if the key
            // holds a non-string value, such as one written by putInt.
            return sharedPreferences.getString(key, null);
        }
}
