/*
 * Loading indicator built as a non-cancelable AlertDialog around an inflated layout that holds a
 * Lottie animation. show() starts the animation and displays the dialog. showDelayed() posts an
 * EditorTaskRunnable carrying this object to a main-thread handler after 500 ms.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;

import editor.task.EditorTaskRunnable;
import frame.art.master.crown.heart.emoji.photo.editor.R;

public class LoadingDialog {
    public AlertDialog dialog;

    public LottieAnimationView animationView;

    public Handler handler;

    public LoadingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View customView = activity.getLayoutInflater().
                inflate(R.layout.jlayout_dialog_loading, null);
        builder.setView(customView);

        animationView = customView.findViewById(R.id.animation_view);
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation("72457-revolving-circle-arcs-loading-engaging.json");

        // With cancel turned off, the back key and outside touches cannot dismiss the dialog. Code
        // holding the dialog field must dismiss it.
        builder.setCancelable(false);
        this.dialog = builder.create();

        // Bound to the main looper, so the delayed runnable runs on the UI thread whatever thread
        // calls showDelayed().
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void showDelayed() {
        if (dialog != null) {
            this.handler.postDelayed(new EditorTaskRunnable(this), 500L);
        }
    }

    public void show() {
        if (dialog != null) {
            animationView.playAnimation();
            this.dialog.show();
            // Clearing the window background after showing leaves only the custom layout visible,
            // without the default dialog frame.
            this.dialog.getWindow().setBackgroundDrawable(null);
        }
    }
}
