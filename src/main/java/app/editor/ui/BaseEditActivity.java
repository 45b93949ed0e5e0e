/*
 * Base for full-screen editor screens. onCreate removes the title bar and status bar, inflates the
 * subclass layout, then calls the subclass hooks initViews, createView, createPresenter and
 * bindEvents in that order. A back press asks before discarding, and both ways of leaving use the
 * same fade transition.
 */
package app.editor.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.dialog.DialogHelper;
import app.undo.ActionListener;
import app.undo.Attachable;

/**
 * V is the view-side listener and P a presenter that attaches to a V; this class only fixes how
 * the two types relate.
 */
public abstract class BaseEditActivity<V extends ActionListener, P extends Attachable<V>> extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        DialogHelper.showDialog(
                this,
                null,
                getString(R.string.discard_unsave_change),
                getString(R.string.discard),
                true,
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // The fade pair is applied right after finish so the closing screen fades
                        // instead of using the default transition.
                        overridePendingTransition(R.anim.jfade_in, R.anim.jfade_out);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; the platform throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutResId());
        // initViews comes after setContentView so the layout's views already exist, and bindEvents
        // comes after the view and presenter hooks.
        initViews();
        createView();
        createPresenter();
        bindEvents();
    }

    public abstract void initViews();

    public abstract int getLayoutResId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void bindEvents();

    /**
     * The same exit as confirming the back dialog, for callers that close the screen without
     * asking.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.jfade_in, R.anim.jfade_out);
    }
}
