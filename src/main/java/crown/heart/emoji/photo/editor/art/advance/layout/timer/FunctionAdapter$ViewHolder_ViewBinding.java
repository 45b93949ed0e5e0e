/*
 * Ties a function-list holder to its layout. The constructor looks up the required view with id
 * image and casts it to ImageView, then requires a non-null holder. It then throws a
 * NullPointerException instead of returning, so no binding is ever produced. unbind throws
 * IllegalStateException on every call.
 */
package crown.heart.emoji.photo.editor.art.advance.layout.timer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import i.ViewFinder;

import java.util.Objects;

/**
 * Butter Knife binding for the holder. It looks up the image view by its id.
 */
public class FunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public FunctionAdapter$ViewHolder_ViewBinding(FunctionAdapter$ViewHolder funAdapter$ViewHolder, View view) {
        ImageView image = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        Objects.requireNonNull(funAdapter$ViewHolder);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
