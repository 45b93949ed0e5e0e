/*
 * Separates grid cells of a RecyclerView. getItemOffsets reserves a left gap for every cell
 * outside the first column and a top gap for every row after the first, sized by the divider
 * drawables' intrinsic dimensions. onDraw paints the matching bars: vertical ones after each
 * first-row child, and horizontal ones under the first child of each row but the last.
 */
package app.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows have spanCount columns, as passed in, with children laid out row by row; offsets and lines
 * both rely on that order.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    public Drawable verticalDivider;
    public Drawable horizontalDivider;
    private int spanCount = 4;

    public GridDivider(Drawable verticalDivider, Drawable horizontalDivider, int spanCount){
        this.verticalDivider = verticalDivider;
        this.horizontalDivider =horizontalDivider;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(0,0,0,0);
        // With spanCount 4, positions 0, 4 and 8 get no left gap; the rest get the vertical
        // divider's width.
        if ((parent.getChildAdapterPosition(view) %spanCount)==0){
            //first items, dont need vertical bar
        }else{
            outRect.left = verticalDivider.getIntrinsicWidth();
        }
        if(parent.getChildAdapterPosition(view)< spanCount){
            //first row, dont need up divider
        }else{
            outRect.top = horizontalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight()-parent.getPaddingBottom();

        //first draw vertical bar
        int firstRowCount = Math.min(spanCount, parent.getChildCount());
        // Each bar is placed from a first-row child but spans the whole padded height.
        for( int i=0; i<firstRowCount; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + verticalDivider.getIntrinsicWidth();

            verticalDivider.setBounds(left, top, right, bottom);
            verticalDivider.draw(canvas);

        }

        //horizontal
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth()- parent.getPaddingRight();

        int itemCount = parent.getChildCount();
        // 8 children with spanCount 4 give 2 full rows and 1 line; 9 children give 2 lines, the
        // second above the partial third row.
        int row2check = itemCount % spanCount;
        itemCount = itemCount / spanCount;

        if( row2check ==0){
            itemCount = itemCount -1;
        }

        for( int i=0; i<itemCount; i++){

            // Index i*spanCount is the first cell of row i.
            View child = parent.getChildAt(i*spanCount);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top2 = child.getBottom() +params.bottomMargin;
            int bottom2 = top2 + horizontalDivider.getIntrinsicHeight();

            horizontalDivider.setBounds(left, top2, right,bottom2);
            horizontalDivider.draw(canvas);

        }



    }
}
