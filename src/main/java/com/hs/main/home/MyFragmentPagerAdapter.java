/*
 * Backs a tabbed pager with a fixed array of fragments and a parallel array of string resource ids
 * for their titles.
 */
package com.hs.main.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragments;
    private int[] mTitles;

    private Context mContext;

    public MyFragmentPagerAdapter(Context context, FragmentManager supportFragmentManager, Fragment[] fragments, int[] titles) {
        // With this behavior, only the visible page reaches RESUMED, and the other pages are held
        // at STARTED.
        super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
        mContext = context;
    }

    /**
     * Replacing the ids and calling notifyDataSetChanged makes the pager ask for the titles again,
     * for example when the language changes.
     */
    public void notifyTabTitle(int[] titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from the fragments array, so mTitles needs at least that many entries or
        // getPageTitle will index past its end.
        return mFragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(mTitles[position]);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // This returns the instance built in advance, and FragmentPagerAdapter asks for it only
        // when no fragment exists yet for that position.
        return mFragments[position];
    }
}
