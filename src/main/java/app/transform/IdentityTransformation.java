/*
 * Glide transformation that hands back the resource it receives unchanged, ignores the target size
 * and adds nothing to the disk cache key.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * One shared instance with no state, typed with a wildcard, so callers cast it to their
     * resource type.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
