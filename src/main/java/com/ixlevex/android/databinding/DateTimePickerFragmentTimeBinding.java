/*
 * Wraps date_time_picker_fragment_time, whose root view is itself a CustomTimePicker, so getRoot()
 * and timePicker return the same object. The inflate overloads inflate the layout detached, add it
 * to the parent only when asked, and end in bind, which casts the root instead of searching for a
 * child by id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.datetimepicker.CustomTimePicker;

public final class DateTimePickerFragmentTimeBinding implements ViewBinding {
  @NonNull
  private final CustomTimePicker rootView;

  @NonNull
  public final CustomTimePicker timePicker;

  private DateTimePickerFragmentTimeBinding(@NonNull CustomTimePicker rootView,
      @NonNull CustomTimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public CustomTimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerFragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerFragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while the addView call
    // below stays the one place where attachment happens.
    View root = inflater.inflate(R.layout.date_time_picker_fragment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerFragmentTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CustomTimePicker.
    CustomTimePicker timePicker = (CustomTimePicker) rootView;

    return new DateTimePickerFragmentTimeBinding((CustomTimePicker) rootView, timePicker);
  }
}
