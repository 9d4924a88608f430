// Stand-in for androidx.recyclerview.widget.RecyclerView (a scrolling list of rows made by an adapter):
// a ScrollView holding a vertical LinearLayout with one row per item, all made at once.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private d1 layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** setHasFixedSize: only spares the real list some layout passes; nothing to do here. */
    public void z0(boolean hasFixedSize) {
    }

    /** setLayoutManager */
    public void A0(d1 layout) {
        layoutManager = layout;
    }

    /** setAdapter: makes and binds one row per item. */
    public void x0(r0 adapter) {
        rows.removeAllViews();
        for (int i = 0; i < adapter.b(); i++) {
            q1 holder = adapter.h(this, 0);
            adapter.g(holder, i);
            rows.addView(holder.itemView);
        }
    }
}
