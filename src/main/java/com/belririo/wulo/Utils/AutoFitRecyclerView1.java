/*
 * RecyclerView on a vertical staggered grid whose span count follows the measured width: each
 * measure divides the width by the android:columnWidth attribute and keeps at least one column.
 */
package com.belririo.wulo.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AutoFitRecyclerView1 extends RecyclerView {
    public StaggeredGridLayoutManager layoutManager;
    public int columnWidth = -1;

    public AutoFitRecyclerView1(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public AutoFitRecyclerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public AutoFitRecyclerView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Pixel size of the columnWidth attribute, or -1 when the layout leaves it unset; a
            // view built without attributes also keeps -1.
            this.columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        this.layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        this.setLayoutManager(layoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // super.onMeasure sets the measured width the span count is computed from, so it must run
        // first.
        super.onMeasure(widthSpec, heightSpec);
        if (this.columnWidth > 0) {
            // Integer division: 1080 px across with 300 px columns gives 3 spans, and a column
            // wider than the view gives 0, raised to 1.
            int spanCount = Math.max(1, this.getMeasuredWidth() / this.columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
