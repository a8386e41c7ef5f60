/*
 * Adds page titles and category ids to the fragment pager, matched to fragments by index.
 */
package io.daltador.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The home category pages. titles and categoryIds are kept as given (the caller may extend them
 * for a new adapter) and run parallel to the added fragments.
 */
public class CategoryPagerAdapter extends FragPagerAdapter {

    private final List<String> titles;
    private final List<Integer> categoryIds;

    /**
     * The lists are stored, not copied, so changes the caller makes show through the getters and
     * page titles.
     */
    public CategoryPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Integer> categoryIds) {
        super(fm);
        this.titles = titles;
        this.categoryIds = categoryIds;
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public List<Fragment> getFragments() {
        return mFragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * -1 when no page has this title.
     */
    public int getPositionByTitle(String title) {
        return titles.indexOf(title);
    }
}
