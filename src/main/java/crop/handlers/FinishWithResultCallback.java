/*
 * ActivityTask whose onReady closes the crop screen with RESULT_OK and an empty Intent, while
 * onPrepare does nothing.
 */
package crop.handlers;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import task.ActivityTask;

public class FinishWithResultCallback extends ActivityTask {

    public final CropCallbackAdapter owner;


    @Override
    public void onReady() {

        Intent intent = new Intent();

        CropTaskCallback host = this.owner.callback;

        // -1 is Activity.RESULT_OK; the Intent carries no extras, so the caller receives only the
        // result code.
        host.activity.setResult(-1, intent);
        this.owner.callback.activity.finish();
    }

    @Override
    public void onPrepare() {
    }

    public FinishWithResultCallback(CropCallbackAdapter owner, AppCompatActivity activity) {

        super(activity);

        this.owner = owner;
    }
}
