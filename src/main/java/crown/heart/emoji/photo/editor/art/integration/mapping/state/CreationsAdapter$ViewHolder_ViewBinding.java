package crown.heart.emoji.photo.editor.art.integration.mapping.state;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import binding.ViewFinder;

import java.util.Objects;

/**
 * Looks up the required ImageView with id image in a row view for a CreationsAdapter$ViewHolder,
 * passing ViewFinder the field description 'imageView' for both the lookup and the cast.
 */
public class CreationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public CreationsAdapter$ViewHolder_ViewBinding(CreationsAdapter$ViewHolder creationsAdapter$ViewHolder, View view) {
        ImageView imageView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
        // Objects.requireNonNull throws NullPointerException for a null holder, and this runs
        // after the view lookup has already been done.
        Objects.requireNonNull(creationsAdapter$ViewHolder);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
