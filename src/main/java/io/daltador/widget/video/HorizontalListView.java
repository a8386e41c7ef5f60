/*
 * A LinearLayout forced horizontal that mirrors a ListAdapter with no scrolling. fill runs on
 * setAdapter and on every data change. It asks the adapter for each position, passing the child
 * already at that index, and swaps in the returned view only when it differs. Children past the
 * adapter's count are then removed.
 */
package io.daltador.widget.video;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every item of a ListAdapter side by side, rebuilt whenever the adapter's data changes;
 * existing item views are handed back to the adapter for reuse.
 */
public class HorizontalListView extends LinearLayout {

    private ListAdapter mAdapter;
    /**
     * Kept as a field, so the same instance can be unregistered from an old adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the previous adapter's changes from refilling this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    private void fill() {
        // A null adapter counts as zero items, so fill then removes every child.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = getChildAt(i);
            View view = mAdapter.getView(i, old, this);
            // When the adapter reuses the given view, nothing is added or removed. A new view
            // replaces the old one at the same index, so indexes keep matching positions.
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        // Example: 5 children and an adapter that now has 3 items, so children 3 and 4 are
        // removed.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }
}
