/*
 * Pages are supplied through addFragment; this subclass adds nothing, and getPageTitle keeps the
 * inherited default.
 */
package io.daltador.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The stream, month and all-time contributor pages; the titles are the fragment's own tabs.
 */
public class ContributorPagerAdapter extends FragPagerAdapter {

    public ContributorPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
