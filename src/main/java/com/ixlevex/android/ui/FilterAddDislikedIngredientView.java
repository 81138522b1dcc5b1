/*
 * A compound search row for disliked ingredients, made of a back control, a clear control and an
 * autocomplete text field inflated into this layout. Back clicks go to an optional listener that
 * is set from outside. The clear control empties the field. A text watcher shows the clear control
 * only while the field holds text, so clearing the field also hides the control. A getter exposes
 * the field itself.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.util.StringUtils;

public class FilterAddDislikedIngredientView extends RelativeLayout
{

	
	/**
	 * Callback for the back control; it receives the view that was clicked.
	 */
	public static interface OnFiltersStatusClickListener
	{
		public void onClick(View view);
	}
	
	
	private static final String TAG = FilterAddDislikedIngredientView.class.getSimpleName();
	
	private View addDislikedIngredientCancel;

	private View addDislikedIngredientBack;
	private AutoCompleteTextView addDislikedIngredientText;
	private OnFiltersStatusClickListener filtersBackClickListener;
	public OnFiltersStatusClickListener getFiltersBackClickListener()
	{
		return filtersBackClickListener;
	}

	public void setFiltersBackClickListener(OnFiltersStatusClickListener filtersBackClickListener)
	{
		this.filtersBackClickListener = filtersBackClickListener;
	}

	
	public FilterAddDislikedIngredientView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public FilterAddDislikedIngredientView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Attaching with true adds the layout's children to this RelativeLayout itself, so
        // setupView can find them through this view's findViewById and must run after the inflate.
        inflater.inflate(R.layout.filter_add_disliked_ingredient, this, true);
        setupView();
	}
	
	
	private void setupView()
	{
		this.addDislikedIngredientBack = findViewById(R.id.filter_add_disliked_ingredient_back);
		this.addDislikedIngredientCancel = findViewById(R.id.clear_text);
		this.addDislikedIngredientText = (AutoCompleteTextView) findViewById(R.id.filter_add_disliked_ingredient_text);
		
		this.addDislikedIngredientBack.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// With no listener set, back clicks are ignored.
				if( filtersBackClickListener != null)
				{
					filtersBackClickListener.onClick(v);
				}
			}
		});
		
		this.addDislikedIngredientCancel.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Clearing happens only when the control is visible and StringUtils reports the
				// field as non-empty. setText("") then fires afterTextChanged, which hides the
				// control again.
				if(addDislikedIngredientCancel.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(addDislikedIngredientText))
				{
					addDislikedIngredientText.setText("");
				}
				
			}
		});
		
		
		this.addDislikedIngredientText.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// Runs after every edit, including programmatic ones. Empty text gives GONE so the
				// control takes no space; any text gives VISIBLE.
				int visibility = View.GONE; 
				if(!StringUtils.isEmpty(addDislikedIngredientText))
				{
					visibility = View.VISIBLE;
				}
				addDislikedIngredientCancel.setVisibility(visibility);
			}
		});
		
	}

	/**
	 * @return the addDislikedIngredientText
	 */
	public AutoCompleteTextView getAddDislikedIngredientText()
	{
		return addDislikedIngredientText;
	}

	
}
