/*
 * Insets every RecyclerView item by 15 pixels on its left and 0 on its other sides, the same for
 * every position. In a horizontal list, adjacent items therefore sit 15 pixels apart.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    public SpacingItemDecoration(int spacingItem) {

    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(15,0,0,0);
    }
}
