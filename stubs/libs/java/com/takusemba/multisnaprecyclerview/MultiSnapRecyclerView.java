// Stand-in for MultiSnapRecyclerView (com.takusemba.multisnaprecyclerview), whose only served
// version is built on the pre-AndroidX RecyclerView: an AndroidX RecyclerView that snaps one item
// at a time and tells its listener which position it settled on.
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MultiSnapRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnSnapListener listener;

    public MultiSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || getLayoutManager() == null) {
            return;
        }
        View snapped = snapHelper.findSnapView(getLayoutManager());
        if (snapped != null) {
            int position = getChildAdapterPosition(snapped);
            if (position != NO_POSITION) {
                listener.snapped(position);
            }
        }
    }
}
