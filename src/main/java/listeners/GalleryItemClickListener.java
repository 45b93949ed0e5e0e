package listeners;

import android.view.View;

import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

/**
 * A tap on one of an effect row's views (0 the thumbnail, 1 the selection background, 2 the filter
 * view; each selects the row the same way) hands the row's position to the adapter's
 * faceDialogCallback.
 */
public class GalleryItemClickListener implements View.OnClickListener {
    public final TypeEffectAdapter adapter;
    public final int position;
    public final int target;

    public GalleryItemClickListener(TypeEffectAdapter adapter, int position, int target) {
        this.adapter = adapter;
        this.position = position;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (adapter.faceDialogCallback != null) {
            adapter.faceDialogCallback.onEffectSelected(position);
        }
    }
}
