/*
 * Tool screen shown inside the editor. It inflates its own layout and has no presenter, model,
 * setup or cleanup, so all of its behaviour is in the click handler; FitFragment_ViewBinding
 * connects that handler to three buttons.
 */
package crown.heart.emoji.photo.editor.art.advance.more.header;

import android.view.View;

import butterknife.OnClick;

import app.undo.ActionListener;

import app.undo.Attachable;

import base.BaseFragment;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class FitFragment extends BaseFragment<Object, Object> {
    @Override
    public int getLayoutId() {
        return R.layout.jfragmnet_fit;
    }

    @Override
    public Attachable getPresenter() {
        return null;
    }

    @Override
    public ActionListener getModel() {
        return null;
    }

    @Override
    public void onInitViews() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onReleaseResources() {

    }

    /**
     * FitFragment_ViewBinding looks up these ids and sends their clicks to this method.
     */
    @OnClick({R.id.buttonCancel, R.id.btnEraser, R.id.buttonDone})
    public void onViewClicked(View view) {
        // Cancel leaves the tool; Done hands the editor's image back as the tool's result.
        int id = view.getId();
        if (id == R.id.buttonCancel) {
            closeFragment();
        } else if (id == R.id.buttonDone) {
            // The cast needs the host to be an EditActivity. requireActivity throws
            // IllegalStateException if the fragment is not attached.
            EditActivity editor = (EditActivity) requireActivity();
            editor.applyBitmap(editor.currentBitmap);
            editor.getSupportFragmentManager().popBackStack();
        }
    }
}
