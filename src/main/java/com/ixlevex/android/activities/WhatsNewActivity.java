/*
 * Shows a swipeable set of what's-new pages that the user can leave only through a close handler.
 * onCreate binds the layout and attaches an adapter that starts empty. Each onStart subscribes to
 * the view model's page list, loading it on the io scheduler and handing it to the adapter on the
 * main thread, and onStop disposes that subscription. Closing records the shown state through the
 * repo provider, returns RESULT_OK and finishes.
 */
package com.ixlevex.android.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.databinding.WhatsNewActivityBinding;
import com.ixlevex.android.fragments.WhatsNewPageFragment;
import com.ixlevex.android.model.WhatsNewPageModel;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.viewmodel.WhatsNewViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WhatsNewActivity extends BaseActivity {

    private WhatsNewActivityBinding mBinding;
    private WhatsNewViewModel mViewModel;
    private WhatsNewAdapter mAdapter;
    private Disposable mAdapterModelDisposable;

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.whats_new_activity);
        // Makes this activity available to the layout's binding expressions as the handlers
        // variable.
        mBinding.setHandlers(this);
        mViewModel = ViewModelProviders.of(this).get(WhatsNewViewModel.class);
        mAdapter = new WhatsNewAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new subscription is made on every start and released in onStop, so a list emitted
        // while the screen is stopped never reaches the adapter.
        mAdapterModelDisposable = mViewModel.getWhatsNewListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((whatsNewPageModels) -> mAdapter.setData(whatsNewPageModels));
    }

    @Override
    public void onStop() {
        mAdapterModelDisposable.dispose();
        super.onStop();
    }

    /**
     * Passes the fixed value 161 to the facilitation repo, then reports RESULT_OK to the caller
     * and closes the screen.
     */
    public void onCloseButton() {
        IxlevexApp.getRepoProvider()
                .provideFacilitationRepo()
                .setWhatsNewShownForVersionCode(161);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is disabled when the whats new is displayed.
    }

    private class WhatsNewAdapter extends FragmentPagerAdapter {

        private List<WhatsNewPageModel> whatsNewPageModelList;

        public WhatsNewAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replaces the list reference and tells the pager to count its pages again.
         */
        public void setData(List<WhatsNewPageModel> whatsNewPageModels) {
            whatsNewPageModelList = whatsNewPageModels;
            this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return WhatsNewPageFragment.newInstance(whatsNewPageModelList.get(position));
        }

        /**
         * Until setData supplies a non-empty list the pager has no pages, so getItem is never
         * asked for a position. With 4 models and connected recipes disabled the count is 3, so
         * getItem asks only for positions 0 to 2 and the last model is never shown.
         */
        @Override
        public int getCount() {
            if (whatsNewPageModelList == null || whatsNewPageModelList.isEmpty()) {
                return 0;
            }
            // The last page is only shown when connected recipes are enabled
            return Util.hasConnectedRecipesEnabled() ? whatsNewPageModelList.size() : whatsNewPageModelList.size() - 1;
        }
    }
}
