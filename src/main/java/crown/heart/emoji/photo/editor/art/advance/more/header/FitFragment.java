package crown.heart.emoji.photo.editor.art.advance.more.header;

import android.view.View;

import butterknife.OnClick;

import app.undo.ActionListener;

import app.undo.Attachable;

import base.BaseFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Fragment shown from the jfragmnet_fit layout; FitFragment_ViewBinding routes its three buttons
 * to onViewClicked.
 */
public class FitFragment extends BaseFragment<Object, Object> {
    @Override
    public int getLayoutId() {
        return R.layout.jfragmnet_fit;
    }

    @Override
    public Attachable getPresenter() {
        // No presenter is attached here, so callers always receive null.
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
     * The cancel, eraser and done buttons all arrive here, so any handling must branch on the
     * view's id.
     */
    @OnClick({R.id.buttonCancel, R.id.btnEraser, R.id.buttonDone})
    public void onViewClicked(View view) {
    }
}
