package com.ixlevex.android.activities;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.facilitation.model.Policy;
import com.ixlevex.android.databinding.PolicyAcceptLayoutBinding;
import com.ixlevex.android.util.StringUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The screen opened by NavigateUtil.startPolicyActivity: it lists the updated policies (each name
 * links to its text) and records the user's acceptance. Closing it returns to the screen that
 * checked the policies, which checks them again.
 */
public class PolicyActivity extends AppCompatActivity {

    public static final String EXTRA_POLICIES = "policies";

    private static final String TAG = "PolicyActivity";

    private PolicyAcceptLayoutBinding binding;
    private FacilitationRepo facilitationRepo;
    private ArrayList<Policy> policies;
    private Disposable acceptDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
        policies = getIntent().getParcelableArrayListExtra(EXTRA_POLICIES);
        if (policies == null) {
            policies = new ArrayList<>();
        }

        binding = PolicyAcceptLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StringUtils.setTermsPrivacyLinks(this, policies, R.string.terms_privacy,
                binding.descriptionTermsPrivacy, R.color.dark_gray, -1);
        binding.descriptionTermsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        Drawable potDrawable = binding.potAnimation.getDrawable();
        if (potDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) potDrawable).start();
        }

        View.OnClickListener acceptListener = v -> acceptPolicies();
        binding.acceptButton.setOnClickListener(acceptListener);
        binding.acceptTermsPrivacy.setOnClickListener(acceptListener);
    }

    /**
     * The accepted versions are stored locally at once; the server is told in the background and
     * a failure there does not keep the user on this screen.
     */
    private void acceptPolicies() {
        binding.acceptButton.setEnabled(false);
        binding.acceptTermsPrivacy.setEnabled(false);
        acceptDisposable = facilitationRepo.syncAcceptedPolicies(policies)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish, throwable -> {
                    YLog.error(TAG, "syncAcceptedPolicies " + throwable.getMessage());
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        if (acceptDisposable != null) {
            acceptDisposable.dispose();
        }
        super.onDestroy();
    }
}
