/*
 * Lays out ingredient cards in a wrapping flex row from a list of ingredient view models. Each
 * call with a non-null list replaces all current cards, and each card is built in delete mode with
 * its image loaded by Glide. Tapping a card's delete icon first notifies the registered remove
 * listener and then removes that card from the tray.
 */
package com.ixlevex.android.feature.ingredientrecognition.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;

import java.util.List;

public class IngredientTray extends FlexboxLayout {
	private static final String TAG = IngredientTray.class.getSimpleName();

	/**
	 * Optional; when unset, cards are still removed on tap without notice.
	 */
	private OnIngredientViewRemoveListener onIngredientViewRemoveListener = null;

	public IngredientTray(Context context) {
		super(context);
	}

	public IngredientTray(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IngredientTray(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setIngredients(List<IngredientItemViewModel> ingredients) {
		// A null list leaves the current cards unchanged, while an empty list clears them all.
		if (null == ingredients) {
			return;
		}
		removeAllViews();
		for (IngredientItemViewModel ingredient : ingredients) {
			final String label = ingredient.label;
			final String imageUrl = ingredient.imageUrl;

			IngredientItemView item = new IngredientItemView(getContext());
			// Delete mode makes the action icon clickable, which the remove handler below needs.
			item.setEditable(false);
			item.setIngredientLabel(label);
			Glide.with(getContext())
					.load(imageUrl)
					.placeholder(R.drawable.ic_placeholder_ingredient)
					.into(item.getImageView());
			item.setOnActionClickListener(ingredientItemView -> {
				if(onIngredientViewRemoveListener != null){
					// The listener runs before the card is removed, so it still sees the card
					// attached to the tray.
					onIngredientViewRemoveListener.onIngredientViewRemoved(ingredientItemView);
				}
				removeView(ingredientItemView);
				YLog.debug(TAG, "removing from ingredient tray: " + ingredientItemView.getLabel());
			});
			addView(item);
		}
	}

	public void setOnIngredientViewRemoveListener(OnIngredientViewRemoveListener listener){
		this.onIngredientViewRemoveListener = listener;
	}

	/**
	 * Interface for notifying when this IngredientTray's child get removed
	 */
	public interface OnIngredientViewRemoveListener{
		/**
		 * Receives the removed card, from which its label and id can still be read.
		 */
		void onIngredientViewRemoved(IngredientItemView childView);
	}
}
