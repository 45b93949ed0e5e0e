package bind;

import butterknife.internal.DebouncingOnClickListener;

/** The click listener of the _ViewBinding classes: ButterKnife's DebouncingOnClickListener. */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
