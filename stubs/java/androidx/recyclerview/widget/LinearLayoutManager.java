// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (rows in one line). The code asks only for a
// vertical, non-reversed list (1, false), which is what the RecyclerView stand-in shows.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends d1 {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}
