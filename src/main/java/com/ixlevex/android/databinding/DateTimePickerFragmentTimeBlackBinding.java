/*
 * Wraps date_time_picker_fragment_time_black, another layout whose root is a CustomTimePicker, so
 * getRoot() and timePicker are the same object. Both inflate overloads inflate without attaching,
 * add the view to the parent only when asked, and finish in bind, which casts the root rather than
 * looking up a child by id.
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

public final class DateTimePickerFragmentTimeBlackBinding implements ViewBinding {
  @NonNull
  private final CustomTimePicker rootView;

  @NonNull
  public final CustomTimePicker timePicker;

  private DateTimePickerFragmentTimeBlackBinding(@NonNull CustomTimePicker rootView,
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
  public static DateTimePickerFragmentTimeBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerFragmentTimeBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_time_picker_fragment_time_black, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, which is why
      // the one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerFragmentTimeBlackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Rejects a null root with a message naming the parameter before the cast is tried.
      throw new NullPointerException("rootView");
    }

    CustomTimePicker timePicker = (CustomTimePicker) rootView;

    return new DateTimePickerFragmentTimeBlackBinding((CustomTimePicker) rootView, timePicker);
  }
}
