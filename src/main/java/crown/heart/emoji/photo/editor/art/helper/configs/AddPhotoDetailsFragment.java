/*
 * Fragment screen that gives BaseFragment its layout resource and routes clicks from 22 buttons in
 * that layout to one handler, onViewClicked. The companion binding class finds each button by id
 * and attaches a listener that calls onViewClicked.
 */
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
     * The ids listed here match, in the same order, the buttons the binding class looks up. The
     * clicked View is passed in, so one method could tell the buttons apart by view.getId(). As
     * written, the body does nothing for any id.
     */
    @OnClick({R.id.buttonCancel, R.id.buttonUndo, R.id.buttonRedo, R.id.buttonDemo, R.id.buttonDone, R.id.btnMoveUp, R.id.btnMoveDown, R.id.btnDuplicate, R.id.btnAddDetails, R.id.btnReplace, R.id.btnOpacity, R.id.btnFreeCrop, R.id.btnAdjust, R.id.btnEffect, R.id.btnRotate, R.id.btnBorder, R.id.btnClose, R.id.btnSticker, R.id.btnText, R.id.btnAddPhoto, R.id.btnCallout, R.id.buttonAdd})
    public void onViewClicked(View view) {
    }
}
