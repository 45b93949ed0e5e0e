/*
 * Holds a process-wide static list; the class initialiser creates an empty list when none is set
 * and logs which branch ran.
 */
package pack;

import android.util.Log;

import java.util.ArrayList;

public class PackHolder
{
    public static ArrayList<Object> packs;
    
    static {
        if (PackHolder.packs == null) {
            Log.w("IS PACKS NULL?", "YES");
            PackHolder.packs = new ArrayList();
        }
        else {
            Log.w("IS PACKS NULL?", "NO");
        }
    }
}
