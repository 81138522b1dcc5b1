/*
 * Runs the last, review step of make mode: it shows the recipe image, a subtitle whose first part
 * is bold, and a rating bar that mirrors the user's own review held in makeModeViewModel. Tapping
 * the bar logs an analytics event and then opens either the sign-in guard or the review composer
 * dialog, with the view model set as the dialog's submit listener. A review-complete stream from
 * the view model, subscribed in onViewCreated, calls doneMakeModeAddedReview on the host activity.
 * Voice DONE and RETURN_TO_CURRENT_STEP commands click the matching visible action button. Whether
 * the rating bar accepts touch follows browsing mode and is set again whenever the action buttons
 * are updated or reset.
 */
package com.ixlevex.android.fragments.makeit;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.analytics.VoiceAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.databinding.MakeItReviewStepFragmentBinding;
import com.ixlevex.android.feature.voicecommands.VoiceAction;
import com.ixlevex.android.feature.voicecommands.listener.UserVoiceActionListener;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.ui.MakeItModeButton;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.util.FontSpan;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MakeItReviewStepFragment extends MakeItStepBaseFragment implements UserVoiceActionListener {

    /**
     * Set in onCreateView, and read by nearly every other method here, so those methods rely on
     * the view having been created first.
     */
    private MakeItReviewStepFragmentBinding mBinding;

    /**
     * Created in onViewCreated and disposed in onDestroy.
     */
    private Disposable mOnReviewCompleteDisposable;

    /**
     * Redraws the rating bar whenever the user's own review changes. It is added in onViewCreated
     * and onStart and removed in onStop, so updates arriving while stopped are shown on onStart.
     */
    private Observable.OnPropertyChangedCallback mOnReviewChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            refreshReviewUI();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.make_it_review_step_fragment, container, false);
        mBinding.setHandlers(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadStepImage(makeModeViewModel.getRecipe().getResizableImageUrl(), mBinding.stepImageView, mBinding.textNoVideo);

        String boldPartText = getString(R.string.make_it_mode_review_subtitle_bold);
        String regularPartText = getString(R.string.make_it_mode_review_subtitle_regular);
        // Joined with one space, and the span covers only indexes 0 up to boldPartText.length().
        // For example, a bold part of five characters makes characters 0 to 4 bold and leaves the
        // space and the regular part unstyled.
        SpannableString reviewDescription = new SpannableString(boldPartText + " " + regularPartText);
        reviewDescription.setSpan(new FontSpan(ResourcesCompat.getFont(getContext(), R.font.europa_bold)), 0, boldPartText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.reviewDescription.setText(reviewDescription);

        // The callback is added after asking for fresh review data, so a later change to
        // mOwnReview redraws the bar.
        makeModeViewModel.refreshReviewsData();
        makeModeViewModel.mOwnReview.addOnPropertyChangedCallback(mOnReviewChangedCallback);

        // In browsing mode the bar cannot be touched. The same setting is applied again in
        // updateActionButtons and resetActionButtons.
        mBinding.reviewsActivityUserRatingBar.setTouchDisabled(isBrowsingMode());
        mBinding.reviewsActivityUserRatingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped rating is both logged and passed on as the composer's starting
                // rating, since both calls read the same bar.
                ReviewRatingBar ratingBar = (ReviewRatingBar) view;
                trackReview(ratingBar.getRating());
                openReviewComposerFragment(mBinding.reviewsActivityUserRatingBar.getRating());
            }
        });

        // Work is subscribed on the io scheduler but observed on the main thread, because the
        // consumer calls into the activity. The cast assumes the host is a MakeModeActivity, and
        // the emitted value is ignored.
        mOnReviewCompleteDisposable = makeModeViewModel.getOnReviewCompleteObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object singleState) throws Exception {
                        ((MakeModeActivity) getActivity()).doneMakeModeAddedReview();
                    }
                });

        updateActionButtons();
    }

    @Override
    public void handleVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> singleEvent){
        // Only the step that is visible to the user reacts, and only when nothing overlaps the
        // screen.
        if (getUserVisibleHint() && !voiceCommandsViewModel.isScreenOverllaped()) {
            YLog.debug("handleVoiceEvent", "Make it review");
            YLog.debug("yummlyvoice", " make mode event for current visible step: Make it review step fragment");
            // Any voice action other than the two below leaves buttonType null.
            RoundedButton.ButtonType buttonType = null;
            switch(singleEvent.userVoiceAction.valueOf()){
                case DONE:
                    buttonType = RoundedButton.ButtonType.DONE;
                    break;
                case RETURN_TO_CURRENT_STEP:
                    buttonType = RoundedButton.ButtonType.RETURN_TO_CURRENT_STEP;
                    break;
                default:
                    break;
            }

            // Each visible button group is searched separately. The first button whose type
            // matches is marked as found, clicked and tracked, and the loop then stops.
            if(browsingActionButtons != null && browsingActionButtons.getVisibility() == View.VISIBLE) {
                for (MakeItModeButton button : browsingActionButtons.getButtons()) {
                    if (button.getButtonType() == buttonType) {
                        singleEvent.setUserVoiceActionFound(true);
                        button.performClick();
                        VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState()
                                ,singleEvent.userVoiceAction.toString());
                        break;
                    }
                }
            }

            if(normalActionButtons != null && normalActionButtons.getVisibility() == View.VISIBLE) {
                for (MakeItModeButton button : normalActionButtons.getButtons()) {
                    if (button.getButtonType() == buttonType) {
                        singleEvent.setUserVoiceActionFound(true);
                        button.performClick();
                        VoiceAnalyticsHelper.trackVoiceCommandExecuted(getActivity(), makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState()
                                ,singleEvent.userVoiceAction.toString());
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected UserVoiceActionListener getVoiceEventListener(){
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adding a callback that is already registered does nothing.
        makeModeViewModel.mOwnReview.addOnPropertyChangedCallback(mOnReviewChangedCallback);
        // Redraws now because changes made while stopped were not observed.
        refreshReviewUI();
    }

    @Override
    public void onStop() {
        // Removed so a stopped fragment does not redraw. onStart adds the callback again.
        makeModeViewModel.mOwnReview.removeOnPropertyChangedCallback(mOnReviewChangedCallback);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onViewCreated ever subscribed.
        // mCompositeDisposable comes from the base class.
        if (mOnReviewCompleteDisposable != null) mOnReviewCompleteDisposable.dispose();
        mCompositeDisposable.dispose();
    }

    @Override
    public void updateActionButtons() {
        mBinding.reviewsActivityUserRatingBar.setTouchDisabled(isBrowsingMode());
        // The true/false flag is all that tells the base helper whether to update the buttons or
        // reset them.
        updateResetActionButtons(true, mBinding.navigationMode, mBinding.layoutForActionButtons);
    }

    @Override
    public void resetActionButtons() {
        mBinding.reviewsActivityUserRatingBar.setTouchDisabled(isBrowsingMode());
        updateResetActionButtons(false, mBinding.navigationMode, mBinding.layoutForActionButtons);
    }

    @Override
    protected View getBrowsingOverlay() {
        return mBinding.browseOverlayView;
    }

    private void trackReview(int reviewRating) {
        // The view type comes from the host activity, which must be a BaseActivity.
        MakeModeEvent makeModeEvent = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeReviewRatingSet,
                ((BaseActivity) getActivity()).getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(),
                makeModeViewModel.getRecipeState(), makeModeEvent);
        makeModeEvent.setReviewNumberOfStars(reviewRating);
        // Tags the review screen as the all-done screen of make mode.
        makeModeEvent.setReviewScreenType(ShoppingListEvent.ScreenType.MakeModeAllDone.toString());
        Analytics.trackEvent(makeModeEvent);
    }

    private void refreshReviewUI() {
        // With no own review the bar shows 0 stars. Otherwise it shows the stored rating,
        // converted with intValue().
        Review ownReview = makeModeViewModel.mOwnReview.get();
        if (ownReview != null) {
            mBinding.reviewsActivityUserRatingBar.setRating(ownReview.getRating().intValue());
        } else {
            mBinding.reviewsActivityUserRatingBar.setRating(0);
        }
    }


    private void openReviewComposerFragment(Integer rating) {
        BaseActivity activity = (BaseActivity) getActivity();

        // A signed-out user gets the sign-in guard instead of the composer. refreshReviewUI then
        // puts the bar back to the stored review, which discards the rating just tapped.
        if (!activity.isAuthenticated()) {
            activity.authGuard(BaseActivity.AUTH_REVIEW);
            refreshReviewUI();
            return;
        }

        Recipe recipe = makeModeViewModel.getRecipe();
        Review thisOwnReview = makeModeViewModel.mOwnReview.get();

        // The composer always receives a non-null Review. An empty one stands for a first review.
        if(thisOwnReview == null) {
            thisOwnReview = new Review();
        }

        showReviewComposerFragment(recipe, thisOwnReview, rating);
    }

    private void showReviewComposerFragment(Recipe recipe, Review review, int rating) {
        // No dialog is shown while the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        // An existing composer dialog is reused if one is found. Either way its listener and
        // arguments are set again before it is shown.
        RecipeReviewComposerDialogFragment reviewDialog = RecipeReviewComposerDialogFragment.getReviewComposerDialog(getActivity());
        if (reviewDialog == null) {
            reviewDialog = RecipeReviewComposerDialogFragment.newInstance();
        }
        // The view model receives the submitted review, which can then fire the review-complete
        // stream subscribed in onViewCreated.
        reviewDialog.setOnReviewSubmitListener(makeModeViewModel);
        reviewDialog.setArguments(recipe, review, rating, false);

        // Keeps a dialog that is already visible from being shown a second time.
        if (!reviewDialog.isVisible()) {
            reviewDialog.showReviewComposerDialog(getActivity());
        }

    }
}
