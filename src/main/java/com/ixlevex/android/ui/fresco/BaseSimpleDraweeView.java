/*
 * Image view that loads its pictures through Picasso rather than setting them directly, and shapes
 * each request from flags read from XML attributes. Construction reads the attributes once and
 * shows the placeholder. setImage, setImageURI and setDrawable all funnel into
 * loadImageFromRequestCreator, which adds fade, scaling, circle cropping, background circle,
 * placeholder, error image and any extra transformation before loading into this view.
 * requestInProgress is shared: setImageURI raises it, and the reused callback lowers it when
 * Picasso reports success or error.
 */
package com.ixlevex.android.ui.fresco;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.ixlevex.android.R;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class BaseSimpleDraweeView extends AppCompatImageView {

    private final static String TAG = BaseSimpleDraweeView.class.getSimpleName();

    protected boolean mCenterInsideWithOverlay = false;
    /**
     * Integer.MAX_VALUE marks a color as not set. The attribute reads fall back to the same value,
     * so a missing attribute and an unset color behave alike.
     */
    protected int mBackgroundOverlayColor = Integer.MAX_VALUE;
    protected int mForegroundOverlayColor = Integer.MAX_VALUE;
    protected boolean mShowGradientOverlayImage = true;
    protected boolean mRoundAsCircle = false;
    /**
     * Defaults to true and nothing here changes it, so every request gets noFade() unless a
     * subclass clears it.
     */
    protected boolean mDisableFade = true;
    /**
     * Resource ids use 0 to mean none; a 0 placeholder or failure image adds nothing to the
     * request.
     */
    protected int mOverlayImage = 0;
    protected int mPlaceholderImage = 0;
    protected int mFailureImage = 0;
    protected boolean requestInProgress = false;
    protected boolean mCenterCrop = false;
    protected int mRoundBackgroundColor = Integer.MAX_VALUE;
    protected int mRoundBackgroundPaddingPx = 0;
    /**
     * Optional extra Picasso transformation, applied after the built-in circle transformations.
     */
    protected Transformation transformation;

    protected Callback mCallback;

    public BaseSimpleDraweeView(Context context) {
        super(context);
        init(context, null);
    }

    public BaseSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    protected void init(Context context, @Nullable AttributeSet attrs){

        // In the layout editor nothing is read or loaded, so the preview keeps the plain image
        // view defaults.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, R.styleable.BaseSimpleDraweeView);
                try {
                    int crosspondingIndex;
                    // getIndexCount covers only the attributes actually given, so fields for
                    // absent attributes keep their initial values.
                    final int count = gdhAttrs.getIndexCount();
                    for (int i = 0; i < count; ++i) {
                        crosspondingIndex = gdhAttrs.getIndex(i);
                        switch (crosspondingIndex) {
                            case R.styleable.BaseSimpleDraweeView_backgroundOverlayColor:
                                mBackgroundOverlayColor = gdhAttrs.getColor(crosspondingIndex, Integer.MAX_VALUE);
                                break;
                            case R.styleable.BaseSimpleDraweeView_centerInsideWithOverlay:
                                mCenterInsideWithOverlay = gdhAttrs.getBoolean(crosspondingIndex, false);
                                break;
                            case R.styleable.BaseSimpleDraweeView_failureImageSrc:
                                mFailureImage = gdhAttrs.getResourceId(crosspondingIndex, 0);
                                break;
                            case R.styleable.BaseSimpleDraweeView_foregroundOverlayColor:
                                mForegroundOverlayColor = gdhAttrs.getColor(crosspondingIndex, Integer.MAX_VALUE);
                                break;
                            case R.styleable.BaseSimpleDraweeView_placeholderImageSrc:
                                mPlaceholderImage = gdhAttrs.getResourceId(crosspondingIndex, 0);
                                break;
                            case R.styleable.BaseSimpleDraweeView_showGradientOverlayImage:
                                mShowGradientOverlayImage = gdhAttrs.getBoolean(crosspondingIndex, true);
                                break;
                            case R.styleable.BaseSimpleDraweeView_roundAsCircleWithOverlay:
                                mRoundAsCircle = gdhAttrs.getBoolean(crosspondingIndex, false);
                                break;
                            case R.styleable.BaseSimpleDraweeView_roundBackgroundColor:
                                mRoundBackgroundColor = gdhAttrs.getColor(crosspondingIndex, Integer.MAX_VALUE);
                                break;
                            case R.styleable.BaseSimpleDraweeView_roundBackgroundOffsetPx:
                                mRoundBackgroundPaddingPx = gdhAttrs.getDimensionPixelSize(crosspondingIndex, 0);
                                break;
                        }
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even if one of the reads throws.
                    gdhAttrs.recycle();
                }

            }

            // Shows the placeholder at once, before any load is requested.
            if(mPlaceholderImage != 0) {
                setImageResource(mPlaceholderImage);
            }
        }
    }

    /**
     * Runs the resource through the same request pipeline, so the scaling and circle options apply
     * to it as well.
     */
    public void setDrawable(int drawableId) {
        loadImageFromRequestCreator(Picasso.get().load(drawableId));
    }

    public void setImage(String imageUrl) {
        Uri imageUri = null;
        if(imageUrl != null) {
            imageUri = Uri.parse(imageUrl);
        }
        setImageURI(imageUri);
    }

    public boolean isRequestInProgress() {
        return requestInProgress;
    }

    /**
     * Overwrites mFailureImage for good, so later loads made without this overload keep using the
     * new failure image. Passing 0 removes it.
     */
    public void setImageURI(Uri uri, int failureImageId) {
        mFailureImage = failureImageId;
        setImageURI(uri);
    }

    @Override
    public void setImageURI(Uri uri) {
        // Set before the load starts (not for a null uri, which loads nothing) and cleared by
        // mCallback. setDrawable() never sets it, but its callback still clears it.
        requestInProgress = uri != null;

        loadImageFromRequestCreator(Picasso.get().load(uri));
    }

    private void loadImageFromRequestCreator(RequestCreator requestCreator) {
        if(mDisableFade){
            requestCreator = requestCreator.noFade();
        }

        // Center-inside wins when both flags are set. With neither flag set, no fit() is added.
        if(mCenterInsideWithOverlay){
            requestCreator = requestCreator.fit().centerInside();
        }else if(mCenterCrop){
            requestCreator = requestCreator.fit().centerCrop();
        }

        // Transformations run in the order they are added: circle crop, then background circle,
        // then the custom one. A round-cropped image with a background color is therefore cut to a
        // circle first and then centered on the larger colored circle.
        if(mRoundAsCircle){
            requestCreator = requestCreator.transform(new CropCircleTransformation());
        }

        if(mRoundBackgroundColor != Integer.MAX_VALUE){
            requestCreator = requestCreator.transform(new CircleBackgroundTransformation(mRoundBackgroundColor, mRoundBackgroundPaddingPx));
        }

        if(mPlaceholderImage != 0){
            requestCreator.placeholder(mPlaceholderImage);
        }

        if(mFailureImage != 0){
            requestCreator.error(mFailureImage);
        }

        if(transformation != null){
            requestCreator.transform(transformation);
        }

        // Created once and reused for every later load. A callback that a subclass sets beforehand
        // replaces it, and this class then no longer resets requestInProgress itself.
        if(mCallback == null){
            mCallback = new Callback() {

                @Override
                public void onSuccess() {
                    requestInProgress = false;
                }

                @Override
                public void onError(Exception e) {
                    requestInProgress = false;
                }
            };
        }

        // Once a load has started, the callback is the only place requestInProgress returns to false.
        requestCreator.into(this, mCallback);
    }
}
