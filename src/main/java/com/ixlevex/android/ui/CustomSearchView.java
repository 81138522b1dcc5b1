/*
 * A SearchView with a restyled close button and query field, plus an optional camera icon that
 * opens ingredient recognition. The constructor reads hint text and a display flag from styled
 * attributes, then setUpView styles the child views. While the view is attached, a global layout
 * listener shows the camera icon only when the close button is gone, the display flag is set and a
 * remote tweak is enabled. setQueryHint and setSearchableInfo keep copies so getQueryHint can fall
 * back in a fixed order.
 */
package com.ixlevex.android.ui;

import android.app.SearchableInfo;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.IngredientRecognitionActivity;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;
import com.ixlevex.android.util.NavigateUtil;

import java.io.Serializable;

public class CustomSearchView extends SearchView {

  private ImageView camIcon;
  private Context context;
  private CharSequence mDefaultQueryHint;
  private ImageView goButton;
  private SearchableInfo mSearchable;
  private CharSequence mQueryHint;
  /**
   * Read once from attributes; when false, setDisplayIRIcon ignores layout changes and the icon
   * stays as setUpView left it.
   */
  private final boolean displayIRIcon;
  /**
   * Runs on every global layout pass, so the camera icon follows the close button: a gone close
   * button lets the icon show.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      () -> setDisplayIRIcon(goButton.getVisibility() == View.GONE);

  public CustomSearchView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    TypedArray a= context.obtainStyledAttributes(attrs, R.styleable.SearchView);
    mDefaultQueryHint = a.getText(6);
    mQueryHint = a.getText(11);
    a.recycle();

    TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
    displayIRIcon = b.getBoolean(0, false);
    b.recycle();

    setUpView();
  }

  public CustomSearchView(Context context) {
    this(context, null);
  }

  private void setUpView() {
    // Removes the default maximum width so the view can take all the width its parent allows.
    setMaxWidth(Integer.MAX_VALUE);
    goButton = findViewById(R.id.search_close_btn);
    goButton.setImageResource(R.drawable.circle_x_button);
    goButton.setColorFilter(getResources().getColor(R.color.dark_gray_seventy_percent), PorterDuff.Mode.SRC_ATOP);

    camIcon = findViewById(R.id.search_camera_icon);
    camIcon.setColorFilter(getResources().getColor(R.color.dark_gray_seventy_percent), PorterDuff.Mode.SRC_ATOP);
    // The starting visibility depends only on the attribute; the tweak is checked later in
    // setDisplayIRIcon.
    camIcon.setVisibility(displayIRIcon ? View.VISIBLE : View.GONE);
    camIcon.setImageResource(R.drawable.camera_outlined_icon);
    camIcon.setOnClickListener(view -> launchIngredientRecognition(IngredientRecognitionOpenEvent.EntryPoint.CAMERA));
    // Overwrites the default hint read in the constructor, so every fallback in getQueryHint
    // returns an empty string.
    mDefaultQueryHint = "";

    EditText  searchEditText = findViewById(R.id.search_src_text);
    searchEditText.setTextColor(ContextCompat.getColor(context, R.color.search_view_text_color));
    searchEditText.setTypeface(ResourcesCompat.getFont(context, R.font.europa_bold));
    searchEditText.setTextSize(20);
    searchEditText.setBackground(null);
    searchEditText.setHintTextColor(ContextCompat.getColor(context, R.color.dark_gray_seventy_percent));
  }

  protected void launchIngredientRecognition(final IngredientRecognitionOpenEvent.EntryPoint entryPoints) {
    // The entry point travels to the activity as a Serializable extra under this key.
    NavigateUtil.openActivity(context, IngredientRecognitionActivity.class, new ArrayMap<String, Serializable>() {{
      put("extra_ingredient_recognition_open_from", entryPoints);
    }});
  }



  @Override
  public void setSearchableInfo(final SearchableInfo searchable) {
    super.setSearchableInfo(searchable);
    mSearchable = searchable;
  }

  @Override
  public void setQueryHint(final CharSequence hint) {
    super.setQueryHint(hint);
    mQueryHint = hint;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Added on attach and removed on detach, so the observer holds the listener only while the
    // view is in a window.
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    super.onDetachedFromWindow();
  }

  /**
   * set display to true if the go button is hidden.
   */
  private void setDisplayIRIcon(final boolean display) {
    if (!displayIRIcon) {
      return;
    }

    // The icon needs both the go button hidden and the remote tweak enabled; either one false
    // hides it.
    final boolean shouldShow = display && MixpanelTweaks.ingredientRecognitionEnabled.get();
    camIcon.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public CharSequence getQueryHint() {
    CharSequence hint = mQueryHint;

    // Precedence: a hint from setQueryHint or the XML attribute wins. Next comes the searchable's
    // hint resource. The default hint is used if that id is 0 or the resource is not found.
    if (hint == null && mSearchable != null) {
      final int hintId = mSearchable.getHintId();
      if (hintId != 0) {
        try {
          hint = getContext().getText(hintId);
        } catch (final Resources.NotFoundException e) {
          // Search hint resource is invalid - fall back to the default hint.
          hint = mDefaultQueryHint;
        }
      } else {
        hint = mDefaultQueryHint;
      }
    } else if (hint == null) {
      hint = mDefaultQueryHint;
    }
    return hint;
  }


}
