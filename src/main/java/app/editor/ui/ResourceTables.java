/*
 * Static tables of drawable resource ids for overlay, texture and colour choices, each beginning
 * with the same transparency drawable at index 0, plus an estimate of the memory left to the app.
 * The arrays are public and mutable, so any caller shares and can change the same instances.
 */
package app.editor.ui;

import android.os.Debug;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class ResourceTables {

 /**
  * Overlay drawables in display order; the numbering skips 25.
  */
 public static   int[] overlayIds = {
         R.drawable.jtransparency500,
           R.drawable.joverlay_01,
           R.drawable.joverlay_02,
           R.drawable.joverlay_03,
           R.drawable.joverlay_04,
           R.drawable.joverlay_05,
           R.drawable.joverlay_06,
           R.drawable.joverlay_07,
           R.drawable.joverlay_08,
           R.drawable.joverlay_09,
           R.drawable.joverlay_10,
           R.drawable.joverlay_11,
           R.drawable.joverlay_12,
           R.drawable.joverlay_13,
           R.drawable.joverlay_14,
           R.drawable.joverlay_15,
           R.drawable.joverlay_16,
           R.drawable.joverlay_17,
           R.drawable.joverlay_18,
           R.drawable.joverlay_19,
           R.drawable.joverlay_20,
           R.drawable.joverlay_21,
           R.drawable.joverlay_22,
           R.drawable.joverlay_23,
           R.drawable.joverlay_24,
           R.drawable.joverlay_26,
           R.drawable.joverlay_27,
           R.drawable.joverlay_28,
   };
/**
 * Integer values per overlay position; the first, -1, sits at the same index as the transparency
 * entry.
 */
public static int[] overlayFlags = {-1, 2, 3, 2, 2, 3, 3, 2, 2, 2, 2, 2, 3, 3, 3, 2, 3, 3, 3, 2, 1, 1, 3, 2};

    /**
     * Texture drawables in display order, which differs from their numeric names, for example 22
     * follows 04.
     */
    public static int[] textureIds = {
                          R.drawable.jtransparency500,
                      R.drawable.jtexture_01,
                      R.drawable.jtexture_03,
                      R.drawable.jtexture_04,
                      R.drawable.jtexture_22,
                      R.drawable.jtexture_05,
                      R.drawable.jtexture_06,
                      R.drawable.jtexture_07,
                      R.drawable.jtexture_08,
                      R.drawable.jtexture_09,
                      R.drawable.jtexture_10,
                      R.drawable.jtexture_26,
                      R.drawable.jtexture_11,
                      R.drawable.jtexture_12,
                      R.drawable.jtexture_13,
                      R.drawable.jtexture_23,
                      R.drawable.jtexture_14,
                      R.drawable.jtexture_15,
                      R.drawable.jtexture_16,
                      R.drawable.jtexture_18,
                      R.drawable.jtexture_19,
                      R.drawable.jtexture_21,
                      R.drawable.jtexture_02,
                      R.drawable.jtexture_24,
    };

   /**
    * Colour drawables in display order; index 0 is the transparency entry shared with the other
    * tables.
    */
   public static int[] colorIds = {
           R.drawable.jtransparency500,
                  R.drawable.jcolor_01,
                   R.drawable.jcolor_02,
                   R.drawable.jcolor_03,
                   R.drawable.jcolor_04,
                   R.drawable.jcolor_06,
                   R.drawable.jcolor_09,
                   R.drawable.jcolor_010,
                   R.drawable.jcolor_013,
                   R.drawable.jcolor_014,
                   R.drawable.jcolor_015,
                   R.drawable.jcolor_016,
                   R.drawable.jcolor_017,
                   R.drawable.jcolor_018,
                   R.drawable.jcolor_020,
           };


    /**
     * Returns bytes, as a double, that the app could still allocate, counting both Java heap in
     * use and native heap allocations.
     */
    public static double availableMemory(){

        double total = Double.valueOf(Runtime.getRuntime().totalMemory());
        double free = Double.valueOf(Runtime.getRuntime().freeMemory());
        double maxMemoryForInstance = Double.valueOf(Runtime.getRuntime().maxMemory());
        double allocatedInNative = Double.valueOf(Debug.getNativeHeapAllocatedSize());
        // Heap in use is total minus free; example: max 256 MB, total 64 MB, free 16 MB and native
        // 40 MB give 256 - 48 - 40 = 168 MB.
        double availableMemory = maxMemoryForInstance - ( total - free ) - allocatedInNative;
        return availableMemory;
    }





}
