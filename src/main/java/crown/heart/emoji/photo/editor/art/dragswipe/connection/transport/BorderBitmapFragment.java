/*
 * A fragment screen that supplies only its layout: its view, preview and listener setup hooks do
 * nothing, and it returns no undo attachable or action listener. Its cancel button ends the edit
 * through the inherited cancelEdit.
 */
package crown.heart.emoji.photo.editor.art.dragswipe.connection.transport;

import android.view.View;

import butterknife.OnClick;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.undo.ActionListener;
import app.undo.Attachable;

import base.BaseFragment;

public class BorderBitmapFragment extends BaseFragment<Object, Object> {
    @Override
    public int getLayoutResId() {
        return R.layout.jfragment_border_bitmap;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupPreview() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public Attachable getAttachable() {
        return null;
    }

    @Override
    public ActionListener getActionListener() {
        return null;
    }

    /**
     * BorderBitmapFragment_ViewBinding sends clicks on both ids here through debounced listeners,
     * so this one handler serves both buttons.
     */
    @OnClick({R.id.btnCancelCrop1, R.id.btnNext})
    public void onViewClicked(View view) {
        // Next has no further step to go to; cancel leaves the tool.
        if (view.getId() == R.id.btnCancelCrop1) {
            cancelEdit();
        }
    }
}
