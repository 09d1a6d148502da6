/*
 * Backs a view pager with the caller's list of detail fragments. The adapter does not copy this
 * list, and getFragments returns the same list. addFragment and removeFragment change the list and
 * then call notifyDataSetChanged. The pager then asks getItemPosition where each existing fragment
 * now sits, matching on page id and ignoring case. getItemId returns each fragment's request
 * timestamp, so a new fragment at a reused position gets a different id from the one it replaced.
 */
package com.core.imosys.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.core.imosys.ui.detail.DetailFragment;

import java.util.List;

public class DetailFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Changes made to this list from outside need a notifyDataSetChanged call before the pager
     * will see them.
     */
    private List<DetailFragment> fragments;

    public DetailFragmentAdapter(FragmentManager fm, List<DetailFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // Position of the last fragment with the same page id, or POSITION_NONE if it is gone
    @Override
    public int getItemPosition(Object object) {
        String pageId = ((DetailFragment) object).getPageId();
        int result = POSITION_NONE;

        // With ids [a, B, b] and pageId "b", both 1 and 2 match when case is ignored, and 2 is
        // returned.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getPageId().equalsIgnoreCase(pageId)) {
                result = i;
            }
        }

        return result;
    }

    public void addFragment(DetailFragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the timestamp rather than the position, so two fragments with the same
        // timestamp would get the same id.
        return fragments.get(position).getRequestTimestamp();
    }

    public List<DetailFragment> getFragments() {
        return fragments;
    }

    /**
     * index must be in 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeFragment(int index) {
        fragments.remove(index);
        notifyDataSetChanged();
    }
}
