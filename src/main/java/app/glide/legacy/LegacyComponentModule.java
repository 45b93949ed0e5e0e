/*
 * Declares the legacy callback in which a module adds components to Glide's Registry, receiving
 * the context and the Glide instance.
 */
package app.glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;

@Deprecated
public interface LegacyComponentModule {
  void registerComponents(
      @NonNull Context context, @NonNull Glide sink, @NonNull Registry registry);
}
