// Stand-in for etsyblur (com.ms-square:etsyblur, not served): a dialog fragment that shows the screen behind it blurred.
package com.ms_square.etsyblur;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * When the dialog starts, the activity's window is drawn into a down-scaled bitmap, blurred,
 * covered with the overlay colour and laid over the activity, under the dialog. The dialog's own
 * dimming is turned off. The blurred view goes away when the dialog is dismissed.
 */
public class BlurDialogFragment extends DialogFragment {

    private static final String TAG = "BlurDialogFragment";
    private static final ExecutorService BLUR_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView blurView;
    private boolean blurring;

    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder().build();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (blurView == null && !blurring) {
            startBlur();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        removeBlurView();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        removeBlurView();
        super.onDestroy();
    }

    private void startBlur() {
        Activity activity = getActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        if (!(decorView instanceof ViewGroup) || decorView.getWidth() == 0 || decorView.getHeight() == 0) {
            return;
        }
        final BlurConfig config = blurConfig();
        final int scale = config.downScaleFactor();
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decorView.getWidth() / scale),
                Math.max(1, decorView.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / scale, 1f / scale);
        decorView.draw(canvas);

        final long pixels = (long) bitmap.getWidth() * bitmap.getHeight();
        final AsyncPolicy policy = config.asyncPolicy();
        final Runnable blur = () -> {
            long start = SystemClock.elapsedRealtimeNanos();
            Blur.blur(bitmap, config.radius());
            new Canvas(bitmap).drawColor(config.overlayColor());
            long duration = SystemClock.elapsedRealtimeNanos() - start;
            policy.putSampleData(pixels, duration);
            if (config.debug()) {
                Log.d(TAG, "blurred " + bitmap.getWidth() + "x" + bitmap.getHeight() + " in "
                        + duration / 1_000_000L + " ms");
            }
        };
        if (policy.shouldAsync(pixels)) {
            blurring = true;
            BLUR_EXECUTOR.execute(() -> {
                blur.run();
                mainHandler.post(() -> {
                    blurring = false;
                    showBlurView((ViewGroup) decorView, bitmap);
                });
            });
        } else {
            blur.run();
            showBlurView((ViewGroup) decorView, bitmap);
        }
    }

    private void showBlurView(ViewGroup decorView, Bitmap blurred) {
        if (!isAdded() || getDialog() == null) {
            return;
        }
        removeBlurView();
        blurView = new ImageView(decorView.getContext());
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(blurred);
        decorView.addView(blurView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlurView() {
        if (blurView != null && blurView.getParent() instanceof ViewGroup) {
            ((ViewGroup) blurView.getParent()).removeView(blurView);
        }
        blurView = null;
    }
}
