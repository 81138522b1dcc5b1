/*
 * Runs a paged what's-new prompt: the view model loads page data from the repo and feeds it
 * through LiveData into the pager adapter, while the activity sends analytics for the page in
 * view. The selected screen is shared by every tracking method; it starts as GENERAL and then
 * follows the pager's selected position. Back is ignored, so the prompt is left through the close
 * button or the learn-more button. Each of those logs a prompt click, marks the prompt as shown
 * through the view model, opens the bottom-nav activity at a tab and finishes this activity.
 */
package com.ixlevex.android.feature.whatsnew;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.databinding.WhatsNewActivityBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.whatsnew.adapter.WhatsNewAdapter;
import com.ixlevex.android.feature.whatsnew.model.ViewModelsFactory;
import com.ixlevex.android.feature.whatsnew.model.WhatsNewViewModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CtaClickEvent;
import com.ixlevex.android.tracking.data.model.CtaImpressionEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerWhatsNewScreens;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.tracking.dde2.CtaActionType;
import com.ixlevex.android.util.NavigateUtil;

import java.io.Serializable;

public class WhatsNewActivity extends BaseActivity {

    private WhatsNewViewModel mViewModel;

    private WhatsNewActivityBinding mBinding;

    /**
     * Read by every tracking method for its promo id and changed only in onPageSelected, so events
     * before any swipe report GENERAL.
     */
    private ThermometerWhatsNewScreens selectedScreen = ThermometerWhatsNewScreens.GENERAL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW);
        mBinding = WhatsNewActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        mBinding.setHandlers(this);

        // Built through ViewModelsFactory, which supplies the repo; the provider keeps the same
        // instance across configuration changes, so the repo subscription is not restarted on
        // rotation.
        mViewModel = ViewModelProviders.of(WhatsNewActivity.this, new ViewModelsFactory()).get(WhatsNewViewModel.class);
        WhatsNewAdapter adapter = new WhatsNewAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);

        // The adapter receives each page list the repo emits, and reports zero pages until the
        // first one arrives.
        mViewModel.whatsNewModels.observe(this, adapter::setData);
        // ViewPager does not call onPageSelected for the first page it shows, so the first
        // impression and prompt view are sent here with the default GENERAL screen.
        trackOnPageView();
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as the enum ordinal, so pages must come in
                // the order ThermometerWhatsNewScreens is declared; position 1, for example, maps
                // to the second declared constant.
                selectedScreen = ThermometerWhatsNewScreens.values()[position];
                trackOnPageView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {

    }

    /**
     * Back does nothing, so the prompt can only be left through the two buttons, and both of them
     * mark it shown.
     */
    @Override
    public void onBackPressed() {
        //disabled back button
    }

    /**
     * Each page view sends a CTA impression and a prompt view, both for the currently selected
     * screen.
     */
    private void trackOnPageView() {
        trackCtaEvent(false);
        trackPromptViewEvent();
    }

    public void onCloseButton() {
        // Logged with an empty prompt text, unlike the learn-more path, which sends the button
        // label.
        trackPromptClickEvent(AnalyticsConstants.PromptAction.EXIT, "");
        mViewModel.setWhatsNewShown();
        NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, WhatsNewActivity.this, null);
        finish();
    }

    public void onLearnMoreClick() {
        trackCtaEvent(true);
        trackPromptClickEvent(AnalyticsConstants.PromptAction.CTA_CLICK, mBinding.learMoreButton.getText().toString());
        mViewModel.setWhatsNewShown();

        // The extra is read only when an intent exists; when the extra is missing, nothing is
        // forwarded under that key.
        String openThermoDeeplink = getIntent() == null ? null : getIntent().getStringExtra("open_thermo_deeplink");

        // The extras map is filled in an anonymous ArrayMap initializer, which captures
        // openThermoDeeplink, so that variable must stay effectively final.
        NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.CONNECTED_APPLIANCES, null, WhatsNewActivity.this, new ArrayMap<String, Serializable>() {
            {
                if (openThermoDeeplink != null) {
                    put("open_thermo_deeplink", openThermoDeeplink);
                }
                // Passes the base activity's active view type as the previous page for the
                // destination's tracking.
                put("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE", analyticsActiveViewType.toString());
            }
        });
        finish();
    }

    /**
     * Builds both CTA events: false gives the impression sent on page view, and true gives the
     * click sent on learn more. Both carry the button label and the selected screen's promo id,
     * and both get the what's-new screen params before sending.
     */
    private void trackCtaEvent(boolean isClick) {
        AnalyticsEvent ctaEvent;
        if (isClick) {
            ctaEvent = new CtaClickEvent(AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW, CtaActionType.THERMOMETER_WHATS_NEW, mBinding.learMoreButton.getText().toString(), false, true, null
                    , null, null, null, null, null, null, null, null, null, selectedScreen.getPromoId());
        } else {
            ctaEvent = new CtaImpressionEvent(AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW, CtaActionType.THERMOMETER_WHATS_NEW, mBinding.learMoreButton.getText().toString(), false, true, null
                    , null, null, null, null, selectedScreen.getPromoId());
        }
        ctaEvent.setAnalyticsScreenParams(new AnalyticsScreenParams(AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW.getDde2ScreenType()));
        Analytics.trackEvent(ctaEvent);
    }

    /**
     * Sent on every page view, naming the prompt by the selected screen's promo id.
     */
    private void trackPromptViewEvent() {
        PromptViewEvent promptViewEvent = new PromptViewEvent(AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW);
        promptViewEvent.setPromptType(AnalyticsConstants.PromptType.THERMOMETER_WHATS_NEW);
        promptViewEvent.setPromptName(selectedScreen.getPromoId());
        Analytics.trackEvent(promptViewEvent);
    }

    /**
     * Used by both exit paths: promptAction tells EXIT from CTA_CLICK, and promptText carries the
     * button label or an empty string.
     */
    private void trackPromptClickEvent(AnalyticsConstants.PromptAction promptAction, String promptText) {
        PromptClickEvent promptClickEvent = new PromptClickEvent(AnalyticsConstants.ViewType.WHATS_NEW_PROMPT_VIEW);
        promptClickEvent.setPromptType(AnalyticsConstants.PromptType.THERMOMETER_WHATS_NEW);
        promptClickEvent.setPromptName(selectedScreen.getPromoId());
        promptClickEvent.setPromptAction(promptAction);
        promptClickEvent.setPromptText(promptText);
        Analytics.trackEvent(promptClickEvent);
    }
}
