/*
 * Shows three login-provider buttons (Google, Facebook, email) and reports which one was tapped to
 * a listener set from outside. A top margin can be pushed in at any time through setMarginTop, but
 * it is applied only after the view's first global layout pass, which the one-shot layoutListener
 * signals by setting layoutStable. onDestroyView clears that flag, and onCreateView registers the
 * listener again, so each new view waits for its own layout. When created through newInstance, the
 * fragment plays the given enter and exit animations on a hardware layer.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;

public class LoginProvidersFragment extends Fragment {

    /**
     * Read at click time, not at bind time, so a listener set after the buttons are wired still
     * receives clicks; while it is null, taps are ignored.
     */
    private LoginProvidersListener listener;

    /**
     * -1 means no margin has been requested yet, and applyMarginTop does nothing in that state.
     */
    private int marginTop = -1;

    private boolean layoutStable = false;

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View v = getView();
            if (v != null) {
                layoutStable = true;
                applyMarginTop();
                // Removing itself makes this run once per view; onCreateView adds it again for
                // each newly created view.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    public interface LoginProvidersListener {
        void onLoginProviderSelected(LoginProviderType loginProviderType);
    }

    public enum LoginProviderType {
        GOOGLE,
        FACEBOOK,
        EMAIL;
    }

    /**
     * Example: setMarginTop(40) before the first layout only stores 40 and the layout listener
     * applies it later; after layout it is applied at once.
     */
    public void setMarginTop(int providersFragmentMarginTop) {
        this.marginTop = providersFragmentMarginTop;
        if (layoutStable) {
            applyMarginTop();
        }
    }

    private void applyMarginTop() {
        if (getView() != null && layoutStable && marginTop != -1) {
            // The cast requires the view's layout params to be MarginLayoutParams or a subclass,
            // otherwise a ClassCastException is thrown.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();
            params.topMargin = marginTop;
            getView().setLayoutParams(params);
        }
    }

    public LoginProvidersListener getListener() {
        return listener;
    }

    public void setListener(LoginProvidersListener listener) {
        this.listener = listener;
    }

    /**
     * The animation arguments are resource ids passed to AnimationUtils.loadAnimation; customAnim
     * marks the fragment so onCreateAnimation uses them.
     */
    public static LoginProvidersFragment newInstance(int enterAnimation, int exitAnimation) {
        LoginProvidersFragment f = new LoginProvidersFragment();
        Bundle args = new Bundle();
        args.putInt("enterAnim", enterAnimation);
        args.putInt("exitAnim", exitAnimation);
        args.putBoolean("customAnim", true);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.layoutStable = false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        // Without arguments carrying customAnim (for example when constructed directly), this
        // returns null and the default transition applies.
        if (getArguments() != null && getArguments().getBoolean("customAnim", false)
                && transit != -1) {
            if (enter) {
                anim = AnimationUtils.loadAnimation(getActivity(), getArguments().getInt("enterAnim", 0));
            } else {
                anim = AnimationUtils.loadAnimation(getActivity(), getArguments().getInt("exitAnim", 0));
            }

            if (anim != null) {
                // A hardware layer is kept only for the length of the animation and is dropped in
                // onAnimationEnd.
                getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        View view = getView();
                        if (view != null) {
                            view.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_providers, container, false);

        Crashlytics.log(getClass().getCanonicalName());

        connectAuthButtons(view);

        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume replaces the click handlers set in onCreateView; setOnClickListener
        // keeps only the latest one.
        connectAuthButtons(getView());
    }

    /**
     * v must contain the three button ids, because findViewById results are used without a null
     * check.
     */
    public void connectAuthButtons(View v) {
        LinearLayout facebookButton = (LinearLayout) v.findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginProviderSelected(LoginProviderType.FACEBOOK);
                }
            }
        });

        LinearLayout googleButton = (LinearLayout) v.findViewById(R.id.google_button);
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginProviderSelected(LoginProviderType.GOOGLE);
                }
            }
        });

        LinearLayout emailButton = (LinearLayout) v.findViewById(R.id.email_button);
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginProviderSelected(LoginProviderType.EMAIL);
                }
            }
        });
    }

}
