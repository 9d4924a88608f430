// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (minified q1): holds the view of one row.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class q1 {
    public final View itemView;

    public q1(View itemView) {
        this.itemView = itemView;
    }
}
