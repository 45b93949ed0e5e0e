/*
 * Task hooks that open the slim-body screen. onPrepare shows the editor's loading view. onReady
 * schedules that view to hide, starts SlimBodyActivity for result code 88 with the path of the
 * private file "temp" and an ad flag, then fades between the screens.
 */
package app.editor.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;

import task.ActivityTask;

public class SlimBodyLauncher extends ActivityTask {
    public final EditActivity editor;

    public SlimBodyLauncher(EditActivity editor, AppCompatActivity activity) {
        super(activity);
        this.editor = editor;
    }

    @Override
    public void onReady() {
        editor.hideLoadingDelayed();
        Intent intent = new Intent(editor, SlimBodyActivity.class);
        // The private file "temp" that ActivityTask has just written.
        intent.putExtra("path", new java.io.File(editor.getFilesDir(), "temp").getPath());
        intent.putExtra("showAd", true);
        // The editor's onActivityResult receives this launch's result under request code 88.
        startActivityForResultSafely(editor, intent, 88);
        editor.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPrepare() {
        editor.showLoading();
    }

    // Logs the call, then starts the activity for a result
    public static void startActivityForResultSafely(FragmentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/FragmentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is dropped after the log line, so the editor gets no result back.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
