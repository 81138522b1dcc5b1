/*
 * Overlays ingredient cards on a camera or image view at the positions of recognition results,
 * whose rectangles are in coordinates from 0 to 1 relative to this layout. A new detection gets a
 * card that slides down off the layout and is then removed, while a known detection's card stays
 * and is tracked in the displayed list. clear moves every displayed card into a recycle list, and
 * later annotations reuse cards from it before creating new ones. Touch hit tests and the check
 * whether a detection is already marked both read the displayed cards only. The view model must be
 * set before annotate, since binding reads ingredient images from it.
 */
package com.ixlevex.android.feature.ingredientrecognition.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.feature.ingredientrecognition.model.DetectionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.ingredientrecognition.model.Detection;

import java.util.LinkedList;

public class AnnotationLayout extends RelativeLayout {


	/**
	 * Cards currently shown for known detections; sliding cards for new detections are never added
	 * here.
	 */
	private final LinkedList<IngredientItemView> displayedViews;
	/**
	 * Cards removed by clear, waiting to be reused by inflateView.
	 */
	private final LinkedList<IngredientItemView> recycledViews;
	private Animator.AnimatorListener animatorListener;
	private IngredientRecognitionViewModel viewModel;
	/**
	 * True while a new-detection card is sliding; annotate ignores every call until the animation
	 * ends or is cancelled.
	 */
	private boolean animating;

	public AnnotationLayout(Context context) {
		super(context);
		displayedViews = new LinkedList<>();
		recycledViews = new LinkedList<>();
		animating = false;
	}

	public AnnotationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		displayedViews = new LinkedList<>();
		recycledViews = new LinkedList<>();
		animating = false;
	}

	public AnnotationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		displayedViews = new LinkedList<>();
		recycledViews = new LinkedList<>();
		animating = false;
	}

	public AnnotationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		displayedViews = new LinkedList<>();
		recycledViews = new LinkedList<>();
		animating = false;
	}

	private void setViewModel(IngredientRecognitionViewModel viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Static form that forwards to the private setter; it is the only way outside code can assign
	 * the view model.
	 */
	public static void setViewModel(AnnotationLayout view, IngredientRecognitionViewModel viewModel) {
		view.setViewModel(viewModel);
	}

	public void annotate(DetectionViewModel detection) {
		if (animating) return;
		final IngredientItemView annotation = inflateView();
		bindView(detection, annotation);
		drawView(annotation, detection.rectF);
		if (detection.isNewDetection) {
			// Slides the card down by the layout's height, after a 1500 ms delay and over 2000 ms,
			// so it leaves through the bottom edge.
			ObjectAnimator animator = ObjectAnimator.ofFloat(annotation, "translationY", getHeight());
			animator.setDuration(2000).setStartDelay(1500);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
					animating = false;
					// The sliding card was never put in the displayed list, so removing it from
					// the layout is enough and it is not recycled.
					removeView(annotation);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					animating = false;
					removeView(annotation);
				}
			});
			// The caller's listener is added after the internal one, so it runs once the flag is
			// reset and the card removed.
			if (null != animatorListener) {
				animator.addListener(animatorListener);
			}
			animating = true;
			animator.start();
		} else {
			displayedViews.add(annotation);
		}
	}

	private IngredientItemView inflateView() {
		IngredientItemView view = recycledViews.poll();
		if (view == null) {
			view = new IngredientItemView(getContext());
			// Only new cards are set to edit mode here; recycled cards keep the mode they already
			// had.
			view.setEditable(true);
		}
		return view;
	}

	private void bindView(DetectionViewModel detection, IngredientItemView annotation) {
		annotation.setIngredientId(detection.uuid);
		annotation.setIngredientLabel(detection.label);
		final IngredientItem ingredientItem = viewModel.getImageUrlForIngredient(detection.label.toString());
		// An empty or missing image URL falls back to the placeholder drawable.
		if (ingredientItem != null && ingredientItem.imageUrl != null && ingredientItem.imageUrl.length() != 0) {
			Glide.with(annotation.getContext())
					.load(ingredientItem.imageUrl)
					.placeholder(R.drawable.ic_placeholder_ingredient)
					.into(annotation.getImageView());
		} else {
			Glide.with(annotation.getContext())
					.load(R.drawable.ic_placeholder_ingredient)
					.into(annotation.getImageView());
		}
	}

	private void drawView(IngredientItemView annotation, RectF rectF) {
		// The card is added before measuring so it receives this layout's default layout params,
		// which the cast below relies on.
		addView(annotation);
		int width = annotation.getWidth();
		int height = annotation.getHeight();
		// A card not laid out yet has zero size, so it is measured against the display size to
		// know how far to offset it for centering.
		if (width == 0 || height == 0) {
			Display display = getDisplay();
			if (display != null) {
				Point point = new Point();
				display.getSize(point);
				annotation.measure(View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.AT_MOST));
				width = annotation.getMeasuredWidth();
				height = annotation.getMeasuredHeight();
			}
		}
		LayoutParams layoutParams = (LayoutParams)annotation.getLayoutParams();
		// Centers the card on the detection. Example: layout width 1000, rectangle center x 0.4,
		// card width 200 gives a left margin of 400 - 100 = 300.
		layoutParams.leftMargin = (int)(getWidth() * rectF.centerX() - width * 0.5F);
		layoutParams.topMargin = (int)(getHeight() * rectF.centerY() - height * 0.5F);
		annotation.setLayoutParams(layoutParams);
	}

	public void clear() {
		while (!displayedViews.isEmpty()) {
			IngredientItemView view = displayedViews.poll();
			removeView(view);
			recycledViews.add(view);
		}
	}

	/**
	 * Returns the first displayed card whose bounds hold the point, or null; cards with no
	 * laid-out size are skipped.
	 */
	public IngredientItemView getAnnotation(float x, float y) {
		for (IngredientItemView view : displayedViews) {
			if (view.getLeft() < view.getRight()
					&& view.getTop() < view.getBottom()
					&& x >= view.getLeft() && x < view.getRight()
					&& y >= view.getTop() && y < view.getBottom()) {
				return view;
			}
		}
		return null;
	}

	public boolean isAnnotated(Detection detection) {
		if (null != detection) {
			RectF area = detection.getRectF();
			for (View annotation : displayedViews) {
				// Converts the card center back into 0 to 1 coordinates. Example: left 300, right
				// 500, layout width 1000 gives (800 * 0.5) / 1000 = 0.4.
				float cx = (annotation.getLeft() + annotation.getRight()) * 0.5F / getWidth();
				float cy = (annotation.getTop() + annotation.getBottom()) * 0.5F / getHeight();
				if (area.contains(cx, cy)) {
					return true;
				}
			}
		}
		return false;
	}

	public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
		this.animatorListener = animatorListener;
	}
}
