/*
 * Displays one ingredient card with an image, a label and an action icon, inflated from a layout
 * into this view. The label may be held either as a label view model or as plain text, and
 * getLabel prefers the model when one is set. A click on the action icon is passed to the
 * registered listener together with this card. The card also carries an ingredient id, which it
 * stores but does not use itself.
 */
package com.ixlevex.android.feature.ingredientrecognition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;

import java.util.UUID;

public class IngredientItemView extends LinearLayout {

	private UUID ingredientId;

	public interface OnActionClickListener {

		void onActionClick(IngredientItemView view);
	}

	private ImageView ingredientImage;
	private TextView ingredientLabel;
	private ImageView ingredientAction;
	private OnActionClickListener onActionClickListener;
	private LabelViewModel label;

	public IngredientItemView(Context context) {
		super(context);
		init(context);
	}

	public IngredientItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IngredientItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public IngredientItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this view as the root attaches the layout's children here, so the lookups
		// below search this view.
		View view = inflate(context, R.layout.card_view_ingredient_item, this);
		ingredientImage = view.findViewById(R.id.ingredient_recognition_card_view_image);
		ingredientLabel = view.findViewById(R.id.ingredient_recognition_card_view_name);
		ingredientAction = view.findViewById(R.id.ingredient_recognition_card_view_action);
		ingredientAction.setOnClickListener(v -> {
			if (onActionClickListener != null) {
				// Passes the card itself rather than the clicked icon, so the listener can read
				// its id and label.
				onActionClickListener.onActionClick(this);
			}
		});
	}

	public String getLabel() {
		// Falls back to the text view's text when the label was set as plain text or never set.
		return null == label ? ingredientLabel.getText().toString() : label.toString();
	}

	public LabelViewModel getLabelViewModel() {
		return label;
	}

	public void setIngredientLabel(LabelViewModel label) {
		this.label = label;
		ingredientLabel.setText(null == label ? null : label.toString());
	}

	public void setIngredientLabel(CharSequence label) {
		// Clears any earlier view model so getLabel reads this text rather than a stale model.
		this.label = null;
		ingredientLabel.setText(label);
	}

	public ImageView getImageView() {
		return ingredientImage;
	}

	public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
		this.onActionClickListener = onActionClickListener;
	}

	public UUID getIngredientId() {
		return ingredientId;
	}

	public void setIngredientId(UUID uuid) {
		this.ingredientId = uuid;
	}

	/**
	 * In edit mode the action shows an edit icon and is not clickable; otherwise it shows a delete
	 * icon and is clickable.
	 */
	public void setEditable(boolean editable) {
		if (editable) {
			ingredientAction.setImageResource(R.drawable.ic_edit);
			ingredientAction.setClickable(false);
		} else {
			ingredientAction.setImageResource(R.drawable.ic_delete);
			ingredientAction.setClickable(true);
		}
	}
}
