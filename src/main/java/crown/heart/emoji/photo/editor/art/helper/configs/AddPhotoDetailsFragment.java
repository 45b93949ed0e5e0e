package crown.heart.emoji.photo.editor.art.helper.configs;

import android.view.View;

import butterknife.OnClick;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.undo.ActionListener;

import app.undo.Attachable;

import base.BaseFragment;

public class AddPhotoDetailsFragment extends BaseFragment<Object, Object> {
    @Override
    public int getLayoutId() {
        return R.layout.jfragment_add_photo_details;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public ActionListener getActionListener() {
        return null;
    }

    @Override
    public Attachable getAttachable() {
        return null;
    }

    /**
     * All twenty-two buttons wired in AddPhotoDetailsFragment_ViewBinding call this one method,
     * passing the clicked view, so view.getId() tells them apart.
     */
    @OnClick
    public void onViewClicked(View view) {
    }
}
