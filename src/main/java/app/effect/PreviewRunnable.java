/*
 * Builds thumbnail previews for effect list rows from views the rows share, and hands each bitmap
 * back to its row. The constructor stores a kind, a FragmentHolder, a row index and the row's
 * ViewHolder. run sends kind 0 to update, which renders through the fragment's blurFocalView, and
 * any other kind to processEffect, which renders through a GlitchView kept in effectPreview. Both
 * methods end by posting a ShowEffectRunnable to the row's imvEffect. It carries the bitmap, which
 * is null when nothing matched, and a 0 or 1 naming the builder that made it.
 */
package app.effect;

import android.graphics.Bitmap;

import glitch.GlitchView;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

public final class PreviewRunnable implements Runnable {
    public final int kind;
    public final FragmentHolder holder;
    /**
     * This is the row position: update expects 0 to 3, and processEffect uses it as an index into
     * filterNames.
     */
    public final int index;
    public final TypeEffectAdapter.ViewHolder viewHolder;

    // kind 0 renders a focal mode preview, any other kind an effect preview
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FragmentHolder localFragment = holder;
                int i = index;
                TypeEffectAdapter.ViewHolder holder = viewHolder;

                update(localFragment.fragment, i, holder);
                break;
            }
            default: {
                FragmentHolder fragmentHolder = holder;
                int position = index;
                TypeEffectAdapter.ViewHolder targetHolder = viewHolder;
                processEffect(fragmentHolder.fragment, position, targetHolder);
                break;
            }
        }
    }

    /**
     * Both builders are synchronized on the class, as the rows' threads share one view: each sets
     * the mode and reads the bitmap in its own turn.
     *
     * Row index maps to focal modes in reverse: 0 gives 3, 1 gives 2, 2 gives 1, 3 gives 0. Any
     * other index posts a null bitmap to the row.
     */
    private static synchronized void update(EffectFragment fragment, int i, TypeEffectAdapter.ViewHolder holder) {
        Bitmap bitmap;
        switch (i) {
            case 0:
                fragment.blurFocalView.setModeView(3);
                bitmap = fragment.blurFocalView.getBitmap();
                break;
            case 1:
                fragment.blurFocalView.setModeView(2);
                bitmap = fragment.blurFocalView.getBitmap();
                break;
            case 2:
                fragment.blurFocalView.setModeView(1);
                bitmap = fragment.blurFocalView.getBitmap();
                break;
            case 3:
                fragment.blurFocalView.setModeView(0);
                bitmap = fragment.blurFocalView.getBitmap();
                break;
            default:
                bitmap = null;
                break;
        }
        // The bitmap is posted at once with kind 0, while processEffect waits 100 ms and passes 1.
        holder.imvEffect.post(new ShowEffectRunnable(holder, bitmap, 0));
    }

    private static synchronized void processEffect(EffectFragment fragment, int i, TypeEffectAdapter.ViewHolder holder) {
        // effectPreview is built once per fragment from smallBitmap, with translate value 10, and
        // later calls reuse it. Because it is created inside the class lock, two rows running at
        // once cannot build two of them.
        if (fragment.effectPreview == null) {
            fragment.effectPreview = new GlitchView(fragment.getContext(), fragment.smallBitmap);
            fragment.effectPreview.setTranslateValues(10);
        }
        // i must lie inside filterNames. effectNames must hold 18 entries when no earlier entry
        // matches, or the chain throws once it reads past its end.
        String str = EffectFragment.filterNames[i];
        // A name that matches no entry of effectNames leaves mode at -1, so no case below runs and a
        // null bitmap is posted.
        String[] names = EffectFragment.effectNames;
        Bitmap bitmap = null;
        int mode = -1;
        // Entries are tried in order, and the first equal one wins. From entry 7 on, the mode is
        // the entry index plus 2: entry 7 gives 9 and entry 17 gives 19, so modes 7 and 8 are
        // never set.
        if (str.equals(names[0])) {
            mode = 0;
        } else if (str.equals(names[1])) {
            mode = 1;
        } else if (str.equals(names[2])) {
            mode = 2;
        } else if (str.equals(names[3])) {
            mode = 3;
        } else if (str.equals(names[4])) {
            mode = 4;
        } else if (str.equals(names[5])) {
            mode = 5;
        } else if (str.equals(names[6])) {
            mode = 6;
        } else if (str.equals(names[7])) {
            mode = 9;
        } else if (str.equals(names[8])) {
            mode = 10;
        } else if (str.equals(names[9])) {
            mode = 11;
        } else if (str.equals(names[10])) {
            mode = 12;
        } else if (str.equals(names[11])) {
            mode = 13;
        } else if (str.equals(names[12])) {
            mode = 14;
        } else if (str.equals(names[13])) {
            mode = 15;
        } else if (str.equals(names[14])) {
            mode = 16;
        } else if (str.equals(names[15])) {
            mode = 17;
        } else if (str.equals(names[16])) {
            mode = 18;
        } else if (str.equals(names[17])) {
            mode = 19;
        }
        // Each case sets the shared GlitchView to the matched mode and reads its result right
        // after, under the class lock, so the bitmap always belongs to that mode.
        switch (mode) {
            case 0:
                fragment.effectPreview.setMode(0);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 1:
                fragment.effectPreview.setMode(1);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 2:
                fragment.effectPreview.setMode(2);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 3:
                fragment.effectPreview.setMode(3);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 4:
                fragment.effectPreview.setMode(4);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 5:
                fragment.effectPreview.setMode(5);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 6:
                fragment.effectPreview.setMode(6);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 9:
                fragment.effectPreview.setMode(9);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 10:
                fragment.effectPreview.setMode(10);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 11:
                fragment.effectPreview.setMode(11);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 12:
                fragment.effectPreview.setMode(12);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 13:
                fragment.effectPreview.setMode(13);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 14:
                fragment.effectPreview.setMode(14);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 15:
                fragment.effectPreview.setMode(15);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 16:
                fragment.effectPreview.setMode(16);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 17:
                fragment.effectPreview.setMode(17);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 18:
                fragment.effectPreview.setMode(18);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
            case 19:
                fragment.effectPreview.setMode(19);
                bitmap = fragment.effectPreview.getResultBitmap();
                break;
        }
        // The row gets the bitmap, possibly null, after a 100 ms delay, tagged 1 for this builder.
        holder.imvEffect.postDelayed(new ShowEffectRunnable(holder, bitmap, 1), 100L);
    }

    /**
     * kind is the last argument; 0 selects update, and any other value selects processEffect.
     */
    public PreviewRunnable(FragmentHolder holder, int index, TypeEffectAdapter.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.index = index;
        this.viewHolder = viewHolder;
    }
}
