/*
 * Lets a layout attach a fragment pager adapter to a ViewPager through the
 * viewPagerFragmentAdapter attribute, which data binding applies.
 */
package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerAdapterBinding {

    @BindingAdapter("viewPagerFragmentAdapter")
    public static void setViewPager(ViewPager viewPager, FragmentStatePagerAdapter mSectionsPagerAdapter){
        viewPager.setAdapter(mSectionsPagerAdapter);
    }
}
