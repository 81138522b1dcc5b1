/*
 * Lets callers create or attach a binding for the whats_new_page_fragment layout, exposing its
 * texts, images, guidelines and content ConstraintLayout as final fields. A WhatsNewPage is held
 * as the model variable; the subclass's setModel stores it in mModel, getModel returns it, and the
 * concrete binding draws titles, images and per-page visibility from it. Each inflate and bind
 * overload passes R.layout.whats_new_page_fragment to ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage;

public abstract class WhatsNewPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Its picture is set from the model's imageName through ImageBinding.setImageRes.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Visible only on page 2 and INVISIBLE otherwise, so it keeps its layout space.
   */
  @NonNull
  public final ImageView leftTable;

  /**
   * The concrete binding never writes this view; it keeps what the layout gives it.
   */
  @NonNull
  public final TextView newOnIxlevexTitleLabel;

  /**
   * Root of the layout; its background comes from the model's pageBkgImageName.
   */
  @NonNull
  public final ConstraintLayout pageContent;

  /**
   * Visible only on page 1 and INVISIBLE otherwise.
   */
  @NonNull
  public final ImageView rightTable;

  /**
   * Visible only on page 2 and INVISIBLE otherwise, matching leftTable.
   */
  @NonNull
  public final ImageView rosemary1;

  /**
   * Visible only on page 3 and GONE otherwise, so it gives up its space.
   */
  @NonNull
  public final ImageView rosemary2;

  @NonNull
  public final TextView titleTextView;

  /**
   * A null model sets both texts to null and reads the page number as 0, so none of the
   * page-specific images show.
   */
  @Bindable
  protected WhatsNewPage mModel;

  /**
   * All eleven views arrive already located in the inflated layout and stay fixed in final fields.
   */
  protected WhatsNewPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, Guideline guidelineBottom, Guideline guidelineTop,
      ImageView imageView, ImageView leftTable, TextView newOnIxlevexTitleLabel,
      ConstraintLayout pageContent, ImageView rightTable, ImageView rosemary1, ImageView rosemary2,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.leftTable = leftTable;
    this.newOnIxlevexTitleLabel = newOnIxlevexTitleLabel;
    this.pageContent = pageContent;
    this.rightTable = rightTable;
    this.rosemary1 = rosemary1;
    this.rosemary2 = rosemary2;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable WhatsNewPage model);

  @Nullable
  public WhatsNewPage getModel() {
    return mModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static WhatsNewPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatsNewPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhatsNewPageFragmentBinding>inflateInternal(inflater, R.layout.whats_new_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WhatsNewPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatsNewPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<WhatsNewPageFragmentBinding>inflateInternal(inflater, R.layout.whats_new_page_fragment, null, false, component);
  }

  @NonNull
  public static WhatsNewPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatsNewPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from whats_new_page_fragment.
    return (WhatsNewPageFragmentBinding)bind(component, view, R.layout.whats_new_page_fragment);
  }
}
