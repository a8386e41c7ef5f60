/*
 * Backs the main screen's pager and can swap one page slot for a different fragment and back
 * again. addFragment records each fragment in two lists: mFragmentList, which the pager shows, and
 * originalFragmentList, which keeps the add order and supplies the fifth fragment (index 4) to
 * replaceFragment. replaceFragment and revertFragment set isReplace and originalPosition, and
 * getItemPosition reads both after notifyDataSetChanged to tell the pager where each fragment now
 * sits. Setting isReload instead makes every page be recreated.
 */
package io.daltador.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.daltador.fragment.FollowFragment;
import io.daltador.fragment.HomeFragment;
import io.daltador.fragment.NotificationsFragment;
import io.daltador.fragment.ProfileFragment;
import io.daltador.profile.view.ProfileCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActiviityFragPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Slot last passed to replaceFragment; getItemPosition only handles values 0 to 3.
     */
    int originalPosition = 0;
    /**
     * True between replaceFragment and revertFragment.
     */
    boolean isReplace = false;
    /**
     * While true, getItemPosition returns POSITION_NONE for every page, so the pager destroys and
     * re-creates all of them.
     */
    public boolean isReload = false;
    /**
     * Not emptied by clear; revertFragment restores the slots from this list.
     */
    private final List<Fragment> originalFragmentList = new ArrayList<>();

    public MainActiviityFragPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds cached pages by this id, so basing it on the fragment
        // instance rather than the position gives a swapped slot a new id and shows the new
        // fragment instead of the one cached for that position.
        return mFragmentList.get(position).hashCode();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(@NonNull Fragment fragment) {
        mFragmentList.add(fragment);
        originalFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void notifyDataSetChangedSelf() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: after replaceFragment(1), FollowFragment is reported at 4 and
        // ProfileCenterFragment at 1; after revertFragment, with originalPosition still 1,
        // FollowFragment goes back to 1 and ProfileCenterFragment to 4.
        if (!isReload) {
            if (isReplace) {
                if (originalPosition == 0) {
                    if (object instanceof HomeFragment) {
                        return 4;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 0;
                    }
                } else if (originalPosition == 1) {
                    if (object instanceof FollowFragment) {
                        return 4;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 1;
                    }
                } else if (originalPosition == 2) {
                    if (object instanceof NotificationsFragment) {
                        return 4;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 2;
                    }
                } else if (originalPosition == 3) {
                    if (object instanceof ProfileFragment) {
                        return 4;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 3;
                    }
                }
            } else {
                if (originalPosition == 0) {
                    if (object instanceof HomeFragment) {
                        return 0;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 4;
                    }
                } else if (originalPosition == 1) {
                    if (object instanceof FollowFragment) {
                        return 1;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 4;
                    }
                } else if (originalPosition == 2) {
                    if (object instanceof NotificationsFragment) {
                        return 2;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 4;
                    }
                } else if (originalPosition == 3) {
                    if (object instanceof ProfileFragment) {
                        return 3;
                    } else if (object instanceof ProfileCenterFragment) {
                        return 4;
                    }
                }
            }
            // -1 equals PagerAdapter.POSITION_UNCHANGED, so any fragment not matched above keeps
            // its page.
            return -1;
        } else {
            return POSITION_NONE;
        }
    }


    public List<Fragment> getAllItems() {

        // Returns the live list, so a caller's changes alter the pager's pages directly.
        return mFragmentList;
    }

    public void clear() {
        // Only the visible list is emptied; originalFragmentList keeps its fragments.
        if (mFragmentList.size() > 0) {
            mFragmentList.clear();
            notifyDataSetChanged();
        }
    }

    public void replaceFragment(int position) {
        Log.d("main9999", position + "replaceFragment");
        isReplace = true;
        originalPosition = position;
        // Needs at least five added fragments and a position inside the list; the fragment at
        // index 4 takes the slot, and the displaced one stays in originalFragmentList.
        mFragmentList.set(position, originalFragmentList.get(4));
        notifyDataSetChanged();
    }

    public void revertFragment() {
        // Slots 0 to 3 already hold the original four types, so there is nothing to restore.
        if (mFragmentList.get(0) instanceof HomeFragment && mFragmentList.get(1) instanceof FollowFragment && mFragmentList.get(2) instanceof NotificationsFragment
                && mFragmentList.get(3) instanceof ProfileFragment
        ) {
            Log.d("main9999", "revertFragment");
            return;
        }
        if (originalFragmentList.size() > 0) {
            isReplace = false;
            // Copies every original back by index, including slot 4, which needs mFragmentList to
            // be at least as long as originalFragmentList.
            for (int i = 0; i < originalFragmentList.size(); i++) {
                mFragmentList.set(i, originalFragmentList.get(i));
            }
            notifyDataSetChanged();
        }
    }
}
