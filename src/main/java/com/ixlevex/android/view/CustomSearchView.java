/*
 * Customizes the AppCompat search view: it hides the built-in magnifier and close buttons,
 * restyles the text field, and reuses one action icon as either a clear button or a caller-defined
 * action. Text changes, and focus changes when the view is expanded by default, feed
 * handleClearActionSwitch. That method records in isClearGone whether the icon currently means
 * clear, then swaps the icon's image or visibility. The action click listener reads that flag to
 * either empty the field or call the caller's listener.
 */
package com.ixlevex.android.view;

import android.app.SearchableInfo;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.KeyboardBinding;

public class CustomSearchView extends SearchView {

    private CharSequence mDefaultQueryHint;
    private CharSequence mQueryHint;
    private SearchableInfo mSearchable;
    @DrawableRes private int actionDrawable;

    private ImageView actionIcon;
    private EditText searchEditText;
    /**
     * True while the action icon does not act as a clear button; it starts true for an empty field
     * and changes only in handleClearActionSwitch.
     */
    private boolean isClearGone = true;
    private boolean isCustomActionEnabled;
    private boolean isExpandedByDefault;

    private final Context context;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        mDefaultQueryHint = typedArray.getText(6);
        mQueryHint = typedArray.getText(11);
        typedArray.recycle();

        // Runs after super so the SearchView children looked up by id below already exist.
        setUpView();
    }

    public CustomSearchView(Context context) {
        this(context, null);
    }

    private void setUpView() {
        setMaxWidth(Integer.MAX_VALUE);

        findViewById(R.id.search_mag_icon).setVisibility(View.GONE);
        findViewById(R.id.search_close_btn).setVisibility(View.GONE);

        actionIcon = findViewById(R.id.action_button);
        actionIcon.setVisibility(isCustomActionEnabled ? View.VISIBLE : View.GONE);

        // Overwrites the default hint read from attributes in the constructor, so getQueryHint's
        // last fallback is this empty value.
        mDefaultQueryHint = "";
        searchEditText = findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(context, R.color.search_view_text_color));
        searchEditText.setTypeface(ResourcesCompat.getFont(context, R.font.europa_bold));
        searchEditText.setTextSize(20);
        searchEditText.setBackground(null);
        searchEditText.setHintTextColor(ContextCompat.getColor(context, R.color.medium_gray));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // hasFocus() here belongs to the whole search view and holds while the text field
                // inside it is focused; the clear role applies only to non-empty, focused text.
                boolean isEmptyOrNotFocused = !hasFocus() || s.toString().isEmpty();
                handleClearActionSwitch(isEmptyOrNotFocused);
            }
        });

        // Tapping this icon focuses the field and opens the keyboard only in expanded-by-default
        // mode, and only when the field is not already focused.
        findViewById(R.id.search_icon_expanded).setOnClickListener(view -> {
            if (isExpandedByDefault && !searchEditText.hasFocus()) {
                searchEditText.requestFocus();
                KeyboardBinding.setShowingKeyboard(searchEditText, true);
            }
        });
    }

    /**
     * With the custom action on, the icon stays visible and swaps images: typing "ab" while
     * focused passes false and shows search_close, and emptying the field passes true and restores
     * actionDrawable. With it off, the icon is visible only as a clear button.
     */
    private void handleClearActionSwitch(boolean isClearGone) {
        this.isClearGone = isClearGone;

        if (isCustomActionEnabled) {
            actionIcon.setVisibility(View.VISIBLE);
            actionIcon.setImageResource(isClearGone ? actionDrawable
                    : R.drawable.search_close);
        } else {
            actionIcon.setVisibility(isClearGone ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setSearchableInfo(SearchableInfo searchable) {
        super.setSearchableInfo(searchable);
        mSearchable = searchable;
    }

    @Override
    public void setQueryHint(CharSequence hint) {
        super.setQueryHint(hint);
        mQueryHint = hint;
    }

    /**
     * The icon has no click listener until this is called. While it shows clear, a tap empties the
     * text, which through the text watcher switches the icon back; otherwise the tap goes to the
     * given listener.
     */
    public void setActionClickListener(OnClickListener listener) {
        actionIcon.setOnClickListener(view -> {
            if (!isClearGone) {
                searchEditText.setText("");
            } else {
                listener.onClick(view);
            }
        });
    }

    public void focus() {
        searchEditText.requestFocus();
    }

    /**
     * Only the text field's focus is cleared; searchEditText is null until setUpView assigns it,
     * so earlier calls do nothing.
     */
    @Override
    public void clearFocus() {
        if (searchEditText != null) {
            searchEditText.clearFocus();
        }
    }

    public void setCustomActionDrawRes(@DrawableRes int drawableRes) {
        actionDrawable = drawableRes;
        if (isCustomActionEnabled) {
            actionIcon.setImageResource(drawableRes);
        }
    }

    /**
     * Only visibility changes here; a drawable stored earlier reaches the icon on the next text or
     * focus switch, or by calling setCustomActionDrawRes after enabling.
     */
    public void setCustomActionEnabled(boolean customActionMode) {
        isCustomActionEnabled = customActionMode;
        actionIcon.setVisibility(customActionMode ? View.VISIBLE : View.GONE);
    }

    /**
     * setIconified(false) after iconified-by-default expands the view at once, and the badge and
     * search button are swapped for the expanded icon; passing false only clears the flag.
     */
    public void setExpandedByDefault(boolean isExpandedByDefault) {
        this.isExpandedByDefault = isExpandedByDefault;
        if (isExpandedByDefault) {
            setIconifiedByDefault(true);
            setIconified(false);
            clearFocus();

            findViewById(R.id.search_badge).setVisibility(GONE);
            findViewById(R.id.search_button).setVisibility(GONE);
            findViewById(R.id.search_icon_expanded).setVisibility(VISIBLE);
        }
    }

    /**
     * The caller's listener runs first; the icon is then re-evaluated only in expanded-by-default
     * mode, using the field's own focus and text length.
     */
    public void setOnSearchFocusChangeListener(final OnFocusChangeListener listener) {
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            listener.onFocusChange(view, hasFocus);
            if (isExpandedByDefault) {
                boolean isEmptyOrNotFocused = !hasFocus || searchEditText.getText().length() == 0;
                handleClearActionSwitch(isEmptyOrNotFocused);
            }
        });
    }

    /**
     * Resolves in order: a hint set through setQueryHint or attributes, then the searchable's hint
     * resource when its id is non-zero, then the default, which is also used if that resource
     * lookup fails.
     */
    @Override
    public CharSequence getQueryHint() {
        CharSequence hint;
        if (mQueryHint != null) {
            hint = mQueryHint;
        } else if (mSearchable != null && mSearchable.getHintId() != 0) {
            try {
                hint = getContext().getText(mSearchable.getHintId());
            } catch (Resources.NotFoundException e) {
                hint = mDefaultQueryHint;
            }
        } else {
            hint = mDefaultQueryHint;
        }
        return hint;
    }

    public View getIrAnchorView() {
        return actionIcon;
    }
}
