/*
 * Declares the typed view references and the view-model slot for the partial-recognition popup,
 * along with static ways to obtain an instance by inflating its layout or binding an existing
 * view. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads. All of those overloads use the same layout resource. A
 * concrete subclass supplies setViewModel and the binding logic.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel;

public abstract class PopupWindowPartialRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView ingredientRecognitionPopupWindowAddText;

  @NonNull
  public final ImageView ingredientRecognitionPopupWindowClose;

  @NonNull
  public final TextView partialRecognitionBody;

  @NonNull
  public final ImageView partialRecognitionImage;

  @NonNull
  public final TextView partialRecognitionTitle;

  /**
   * Returned by getViewModel; only the subclass's setViewModel writes it and schedules a rebind.
   */
  @Bindable
  protected PartialRecognitionViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount is how many observable fields
   * the subclass may register.
   */
  protected PopupWindowPartialRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexboxLayout,
      TextView ingredientRecognitionPopupWindowAddText,
      ImageView ingredientRecognitionPopupWindowClose, TextView partialRecognitionBody,
      ImageView partialRecognitionImage, TextView partialRecognitionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.ingredientRecognitionPopupWindowAddText = ingredientRecognitionPopupWindowAddText;
    this.ingredientRecognitionPopupWindowClose = ingredientRecognitionPopupWindowClose;
    this.partialRecognitionBody = partialRecognitionBody;
    this.partialRecognitionImage = partialRecognitionImage;
    this.partialRecognitionTitle = partialRecognitionTitle;
  }

  public abstract void setViewModel(@Nullable PartialRecognitionViewModel viewModel);

  @Nullable
  public PartialRecognitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupWindowPartialRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWindowPartialRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowPartialRecognitionBinding>inflateInternal(inflater, R.layout.popup_window_partial_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowPartialRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWindowPartialRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWindowPartialRecognitionBinding>inflateInternal(inflater, R.layout.popup_window_partial_recognition, null, false, component);
  }

  public static PopupWindowPartialRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowPartialRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from popup_window_partial_recognition, the layout id
    // passed to the lookup.
    return (PopupWindowPartialRecognitionBinding)bind(component, view, R.layout.popup_window_partial_recognition);
  }
}
