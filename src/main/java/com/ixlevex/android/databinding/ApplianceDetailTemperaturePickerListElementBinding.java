/*
 * Binds the temperature picker list element: a LinearLayout root holding a title row, an action
 * text and a container with a NumberPicker. bind resolves the five children by ID one after
 * another. When all are found it returns a binding whose public final fields give typed access to
 * them; the first one not found ends the search with an exception naming its ID. Both inflate
 * overloads inflate the layout detached and then call bind on the result.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ApplianceDetailTemperaturePickerListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final NumberPicker temperaturePicker;

  @NonNull
  public final LinearLayout temperaturePickerContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  private ApplianceDetailTemperaturePickerListElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView, @NonNull NumberPicker temperaturePicker,
      @NonNull LinearLayout temperaturePickerContainer, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.temperaturePicker = temperaturePicker;
    this.temperaturePickerContainer = temperaturePickerContainer;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplianceDetailTemperaturePickerListElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplianceDetailTemperaturePickerListElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses the parent only for layout params. The view is added by
    // hand next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appliance_detail_temperature_picker_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplianceDetailTemperaturePickerListElementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return, and lookups after the failed one never run. So if
    // temperaturePicker is absent, the container and title views are not searched and id stays
    // R.id.temperaturePicker.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.temperaturePicker;
      NumberPicker temperaturePicker = ViewBindings.findChildViewById(rootView, id);
      if (temperaturePicker == null) {
        break missingId;
      }

      id = R.id.temperaturePickerContainer;
      LinearLayout temperaturePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperaturePickerContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new ApplianceDetailTemperaturePickerListElementBinding((LinearLayout) rootView,
          actionTextView, temperaturePicker, temperaturePickerContainer, titleContainer,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
