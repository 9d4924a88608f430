// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (minified d1): arranges the rows.
package androidx.recyclerview.widget;

public abstract class d1 {
}
