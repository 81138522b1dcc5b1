/*
 * Holds the welcome screen's bindable state: a title chosen once from whether onboarding input
 * exists, the current user's picture URL, an animation flag and the string id of a cycling phrase.
 * When the image-load callback reports success, the flag turns on and an 8-second run through
 * seven phrases starts. A finished animation fires closeEvent. init must be called to fill the
 * picture URL.
 */
package com.ixlevex.android.feature.welcome;

import android.animation.ValueAnimator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.util.GlideListener;

import java.util.ArrayList;
import java.util.List;

public class WowViewModel extends ViewModel implements GlideListener, WowAnimationView.WowAnimationListener {

    public final ObservableField<String> profilePictureUrl = new ObservableField<>();
    public final ObservableBoolean wowAnimation = new ObservableBoolean(false);
    public final ObservableField<Integer> changingText = new ObservableField<>();
    public final ObservableField<Integer> title = new ObservableField<>();

    final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    private List<Integer> changingPhrases = new ArrayList<>();
    private AccountRepo accountRepo;

    public WowViewModel(AccountRepo accountRepo, PantryRepo pantryRepo) {
        this.accountRepo = accountRepo;

        changingPhrases.add(R.string.wow_phrase_1);
        changingPhrases.add(R.string.wow_phrase_2);
        changingPhrases.add(R.string.wow_phrase_3);
        changingPhrases.add(R.string.wow_phrase_4);
        changingPhrases.add(R.string.wow_phrase_5);
        changingPhrases.add(R.string.wow_phrase_6);
        changingPhrases.add(R.string.wow_phrase_7);

        // pantryRepo is read only here and is not kept.
        title.set(pantryRepo.hadOnboardingInput() ? R.string.personalizing_ixlevex_experience
            : R.string.welcome_to_ixlevex);

    }

    public void init() {
        UserEntity userEntity = accountRepo.getCurrentUser();
        // With no current user, the URL stays unset.
        if (userEntity != null) {
            profilePictureUrl.set(userEntity.getPictureUrl());
        }
    }

    @Override
    public void imageLoadSuccess() {
        wowAnimation.set(true);

        // Steps the index 0..6 over 8000 ms with ValueAnimator's default accelerate-decelerate
        // timing, so the middle phrases pass faster and the last appears only at the very end.
        ValueAnimator animator = ValueAnimator.ofInt(
            0, changingPhrases.size() - 1).setDuration(8000);
        animator.addUpdateListener(animation -> changingText.set(changingPhrases.get((int) animation.getAnimatedValue())));
        animator.start();
    }

    @Override
    public void onWowAnimationFinished() {
        // Emits with no payload; observers only learn that the screen should close.
        closeEvent.setValue(null);
    }
}
