/*
 * Image view that measures itself square and loads its picture with Glide. load picks the source,
 * the URL first and the fallback drawable second. It then applies the placeholder, error image and
 * centre-crop settings inherited from the base class. It also wraps any caller listener, so the
 * inherited requestInProgress flag is cleared on both success and failure.
 */
package com.ixlevex.android.ui.fresco;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Square recipe image: its height always equals its width. The image URL and a fallback drawable
 * are set separately; setting a URL starts the load, and {@link #reloadImage} loads it again with
 * a listener and, when asked, the foreground overlay tint.
 */
public class SquareRecipeDraweeView extends BaseSimpleDraweeView {

    private static final int NO_DRAWABLE = -1;

    private String imageUrl;
    private int fallbackDrawableId = NO_DRAWABLE;

    public SquareRecipeDraweeView(Context context) {
        super(context);
    }

    public SquareRecipeDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRecipeDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the parent's width constraint sets
        // both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Null or empty clears the URL and starts no load.
     */
    public void setImageUri(@Nullable String url) {
        imageUrl = TextUtils.isEmpty(url) ? null : url;
        if (imageUrl != null) {
            load(null);
        }
    }

    /**
     * Shown when there is no URL; -1 means none.
     */
    public void setImageDrawable(int drawableId) {
        fallbackDrawableId = drawableId;
        if (imageUrl == null && drawableId != NO_DRAWABLE) {
            // When a URL is already set the fallback is only stored, and load later uses it as the
            // error image.
            setImageResource(drawableId);
        }
    }

    public void reloadImage(boolean shouldDisplayOverlay, @Nullable RequestListener<Drawable> listener) {
        // The tint is applied only when the inherited overlay colour is not Integer.MAX_VALUE.
        // Otherwise, or when no overlay is asked for, any earlier filter is cleared so a reused
        // view does not keep it.
        if (shouldDisplayOverlay && mForegroundOverlayColor != Integer.MAX_VALUE) {
            setColorFilter(mForegroundOverlayColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        load(listener);
    }

    protected void onSuccessCallback() {
        requestInProgress = false;
    }

    protected void onErrorCallback(Exception e) {
        requestInProgress = false;
    }

    private void load(@Nullable final RequestListener<Drawable> listener) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // The flag is set before the request is built; the branch with no source clears it again,
        // since no callback will follow.
        requestInProgress = true;
        RequestBuilder<Drawable> request;
        if (imageUrl != null) {
            // Glide is given the application context, so the request follows the application's
            // lifecycle rather than this view's activity.
            request = Glide.with(context.getApplicationContext()).load(imageUrl);
        } else if (fallbackDrawableId != NO_DRAWABLE) {
            request = Glide.with(context.getApplicationContext()).load(fallbackDrawableId);
        } else {
            requestInProgress = false;
            return;
        }
        if (mPlaceholderImage != 0) {
            request = request.placeholder(mPlaceholderImage);
        }
        // A failure image from the base class takes precedence over the fallback drawable as the
        // error image.
        if (mFailureImage != 0) {
            request = request.error(mFailureImage);
        } else if (fallbackDrawableId != NO_DRAWABLE) {
            request = request.error(fallbackDrawableId);
        }
        if (mCenterCrop) {
            request = request.centerCrop();
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onErrorCallback(e);
                // With no caller listener this returns false, which lets Glide put the error
                // drawable into the view; a caller that returns true stops that.
                return listener != null && listener.onLoadFailed(e, model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onSuccessCallback();
                return listener != null && listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
        }).into(this);
    }
}
