/*
 * Keeps fragments in a list that backs both getItem and getCount; subclasses read the list
 * directly.
 */
package io.daltador.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per added fragment, in the order added.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {

    protected final List<Fragment> mFragmentList = new ArrayList<>();

    public FragPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so each page's fragment is created by the caller, not here.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(@NonNull Fragment fragment) {
        mFragmentList.add(fragment);
        // Notifying lets the pager show the appended page at once.
        notifyDataSetChanged();
    }
}
