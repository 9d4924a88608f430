// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (minified r0): makes and binds the rows
// of a RecyclerView.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class r0 {
    public r0() {
    }

    /** onBindViewHolder: fills the row of the given position. */
    public abstract void g(q1 holder, int position);

    /** onCreateViewHolder: makes a new row. */
    public abstract q1 h(ViewGroup parent, int viewType);

    /** getItemCount */
    public abstract int b();
}
