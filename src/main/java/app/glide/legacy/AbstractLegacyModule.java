/*
 * Supplies empty defaults for both legacy Glide module callbacks, so a subclass overrides only the
 * options or component step it needs and inherits a no-op for the other.
 */
package app.glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

@SuppressWarnings("deprecation")
public abstract class AbstractLegacyModule
    implements LegacyOptionsModule, LegacyComponentModule {

  @Override
  public void registerComponents(
      Context context, Glide sink, Registry registry) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder sink) {
  }
}
