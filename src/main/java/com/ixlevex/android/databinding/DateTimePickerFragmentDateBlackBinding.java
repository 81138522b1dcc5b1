/*
 * Wraps the date_time_picker_fragment_date_black layout, whose root is itself a CustomDatePicker,
 * so datePicker and rootView refer to the same object. inflate creates the view, and bind checks
 * for null and casts it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.datetimepicker.CustomDatePicker;

public final class DateTimePickerFragmentDateBlackBinding implements ViewBinding {
  @NonNull
  private final CustomDatePicker rootView;

  @NonNull
  public final CustomDatePicker datePicker;

  private DateTimePickerFragmentDateBlackBinding(@NonNull CustomDatePicker rootView,
      @NonNull CustomDatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public CustomDatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerFragmentDateBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerFragmentDateBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with false and added by hand; the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.date_time_picker_fragment_date_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerFragmentDateBlackBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, and a root that is not a
    // CustomDatePicker fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DateTimePickerFragmentDateBlackBinding((CustomDatePicker) rootView,
        (CustomDatePicker) rootView);
  }
}
