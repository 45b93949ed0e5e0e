package binding;

import android.view.View;

import butterknife.internal.Utils;

/** The view lookups of the _ViewBinding classes: ButterKnife's own Utils under the name they call. */
public class ViewFinder {
    protected ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
