/*
 * Pages a list of prebuilt views: the pager adds each view to its container when shown and removes
 * it when dropped, and a replaced list is matched up through getItemPosition.
 */
package io.daltador.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of ready-made views (emote and sticker grids).
 */
public class GridPagerAdapter extends PagerAdapter {

    private final List<View> mViews = new ArrayList<>();

    /**
     * Replaces all pages.
     */
    public void setNewData(List<View> views) {
        mViews.clear();
        mViews.addAll(views);
        notifyDataSetChanged();
    }

    public void clear() {
        mViews.clear();
        notifyDataSetChanged();
    }

    public View getView(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same instance is added every time, so a view can be on only one page at once and
        // must not already have a parent.
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages no longer in the list are removed from the pager when the data changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: going from [a, b] to [b, c], a gets POSITION_NONE and is removed, and b moves
        // to position 0.
        int position = mViews.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
