package app.glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import glide.registry.ComponentSink;
import glide.registry.OptionsSink;

/**
 * Both hooks are empty here, so a subclass overrides only the one it needs and inherits a no-op
 * for the other.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractLegacyModule
    implements LegacyOptionsModule, LegacyComponentModule {

  @Override
  public void registerComponents(
      Context context, ComponentSink sink, Registry registry) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull OptionsSink sink) {
  }
}
