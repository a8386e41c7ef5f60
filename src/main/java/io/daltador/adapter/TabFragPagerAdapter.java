/*
 * Adds per-page titles to FragPagerAdapter from a string array indexed by page position.
 */
package io.daltador.adapter;

import androidx.fragment.app.FragmentManager;

public class TabFragPagerAdapter extends FragPagerAdapter {

    /**
     * Is null after the one-argument constructor until setTitles runs. getPageTitle then throws,
     * and it also throws for a position past the array's end.
     */
    private String[] titles;

    public TabFragPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public TabFragPagerAdapter(FragmentManager pFragmentManager, String[] titles) {
        super(pFragmentManager);
        this.titles = titles;
    }

    @Override
    public String getPageTitle(int pPosition) {
        return titles[pPosition];
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
