package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the support library's RecyclerView, under the obfuscated member names the app
 * calls: a = adapter (a(ViewGroup) creates a holder, a(holder, position) binds it, a() counts),
 * w = holder (d() is its position). It lays every item out at once, in rows of the layout
 * manager's span count.
 */
public class RecyclerView extends LinearLayout {
    private GridLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public <VH extends w> void setAdapter(a<VH> adapter) {
        removeAllViews();
        LinearLayout row = null;
        for (int position = 0; position < adapter.a(); position++) {
            if (position % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layoutManager.spanCount);
                addView(row);
            }
            VH holder = adapter.a(row);
            holder.position = position;
            adapter.a(holder, position);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public abstract static class a<VH extends w> {
        public abstract VH a(ViewGroup parent);

        public abstract void a(VH holder, int position);

        public abstract int a();
    }

    public abstract static class w {
        final View itemView;
        int position;

        public w(View itemView) {
            this.itemView = itemView;
        }

        public final int d() {
            return position;
        }
    }
}
