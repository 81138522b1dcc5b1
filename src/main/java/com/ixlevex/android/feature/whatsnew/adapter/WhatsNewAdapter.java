/*
 * Pager adapter that builds one page fragment per page model, created by position when the pager
 * asks for it.
 */
package com.ixlevex.android.feature.whatsnew.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage;
import com.ixlevex.android.feature.whatsnew.fragment.WhatsNewPageFragment;

import java.util.List;

public class WhatsNewAdapter extends FragmentPagerAdapter {

    private List<WhatsNewPage> whatsNewPageModelList;

    public WhatsNewAdapter(@NonNull FragmentManager fm) {
        // Only the page in view is moved to the resumed state; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List<WhatsNewPage> whatsNewPageModelList) {
        this.whatsNewPageModelList = whatsNewPageModelList;
        // Makes the pager read getCount again. FragmentPagerAdapter keeps the fragments it has
        // already made for each position, so replacing the list does not rebuild pages that
        // already exist.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return WhatsNewPageFragment.newInstance(whatsNewPageModelList.get(position));

    }

    @Override
    public int getCount() {
        // A null list (before the first emission) or an empty list gives zero pages, so getItem is
        // never asked to index a null list.
        return whatsNewPageModelList == null || whatsNewPageModelList.isEmpty() ? 0 : whatsNewPageModelList.size();
    }
}
