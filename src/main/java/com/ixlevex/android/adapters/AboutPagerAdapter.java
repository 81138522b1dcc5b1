/*
 * Supplies ViewPager pages, each an inflated binding layout bound to one string from the list and
 * to a shared page handler. instantiateItem attaches the page root to the container and returns
 * that view as its key, so isViewFromObject compares by identity and destroyItem removes the same
 * view. The handler is read only when a page is inflated, so it should be set before pages are
 * created.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixlevex.android.databinding.AboutPageItemBinding;
import com.ixlevex.android.view.binding.ViewPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class AboutPagerAdapter extends PagerAdapter {



    private List<String> pages;
    private LayoutInflater inflate;
    private ViewPagerBinding.OnPageSelectedListener handler;
    public AboutPagerAdapter(Context context) {
        inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts empty so that getCount returns 0 before setItems is called.
        pages = new ArrayList<>();
    }

    public void setItems(List<String> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with attachToParent set to true, so the page is already in the container and
        // must not be added again.
        AboutPageItemBinding binding =  AboutPageItemBinding.inflate(inflate, container, true);
        binding.setUrl(pages.get(position));
        binding.setHandler(handler);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setHandler(ViewPagerBinding.OnPageSelectedListener handler) {
        this.handler = handler;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
