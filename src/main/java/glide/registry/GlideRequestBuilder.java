/*
 * Glide transition-options type with no members of its own; all of its behavior comes from
 * TransitionOptions.
 */
package glide.registry;

import com.bumptech.glide.TransitionOptions;

public final class GlideRequestBuilder<TranscodeType>
  extends TransitionOptions<GlideRequestBuilder<TranscodeType>, TranscodeType> {
}
