// Stand-in for androidx.recyclerview.widget.RecyclerView (a scrolling list of rows made by an adapter):
// a ScrollView holding a vertical LinearLayout with one row per item, all made at once.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    /** Makes and binds the rows of a RecyclerView. */
    public abstract static class Adapter {
        public Adapter() {
        }

        /** Fills the row of the given position. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Makes a new row. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract int getItemCount();
    }

    /** Holds the view of one row. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Arranges the rows. */
    public abstract static class LayoutManager {
    }

    private final LinearLayout rows;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Only spares the real list some layout passes; nothing to do here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
    }

    /** Makes and binds one row per item. */
    public void setAdapter(Adapter adapter) {
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }
}
