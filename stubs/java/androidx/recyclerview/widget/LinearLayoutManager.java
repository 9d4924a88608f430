// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (rows in one line). The code asks only for a
// vertical, non-reversed list, which is what the RecyclerView stand-in shows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
