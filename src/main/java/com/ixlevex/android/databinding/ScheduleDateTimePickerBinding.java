/*
 * Gives typed access to the views of the schedule date and time picker layout under a
 * RelativeLayout root. These are two stage containers, three stage labels, a tab strip and pager,
 * and close, delete and done controls. inflate creates the layout and passes its root to bind,
 * which looks up the twelve children in a fixed order. bind either builds the binding with all of
 * them or throws a NullPointerException naming the first id it could not find. The binding holds
 * only references and adds no listeners or state.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomViewPager;
import com.ixlevex.android.ui.datetimepicker.SlidingTabLayout;

public final class ScheduleDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView scheduleSetupTimeStage1;

  @NonNull
  public final TextView scheduleSetupTimeStage2;

  @NonNull
  public final TextView scheduleSetupTimeStage3;

  /**
   * Typed as this app's SlidingTabLayout so callers can use its own methods without a cast.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final LinearLayout stage1;

  @NonNull
  public final LinearLayout stage2;

  /**
   * Typed as CustomViewPager rather than a plain pager for the same reason.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The parameters follow the same order as the lookups in bind, and every reference is final.
   */
  private ScheduleDateTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull LinearLayout buttonBar,
      @NonNull ImageView closeButton, @NonNull TextView deleteButton, @NonNull TextView doneButton,
      @NonNull TextView scheduleSetupTimeStage1, @NonNull TextView scheduleSetupTimeStage2,
      @NonNull TextView scheduleSetupTimeStage3, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull LinearLayout stage1, @NonNull LinearLayout stage2,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.buttonBar = buttonBar;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.doneButton = doneButton;
    this.scheduleSetupTimeStage1 = scheduleSetupTimeStage1;
    this.scheduleSetupTimeStage2 = scheduleSetupTimeStage2;
    this.scheduleSetupTimeStage3 = scheduleSetupTimeStage3;
    this.slidingTabLayout = slidingTabLayout;
    this.stage1 = stage1;
    this.stage2 = stage2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by addView below, so bind gets the inflated RelativeLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.schedule_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDateTimePickerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in this order, and id is reassigned before each one. So the error names the
    // earliest missing view: if both stage2 and viewPager are absent, the message names stage2.
    missingId: {
      id = R.id.below_layout;
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.schedule_setup_time_stage1;
      TextView scheduleSetupTimeStage1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSetupTimeStage1 == null) {
        break missingId;
      }

      id = R.id.schedule_setup_time_stage2;
      TextView scheduleSetupTimeStage2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSetupTimeStage2 == null) {
        break missingId;
      }

      id = R.id.schedule_setup_time_stage3;
      TextView scheduleSetupTimeStage3 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSetupTimeStage3 == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      // The generic result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException rather than a null.
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.stage1;
      LinearLayout stage1 = ViewBindings.findChildViewById(rootView, id);
      if (stage1 == null) {
        break missingId;
      }

      id = R.id.stage2;
      LinearLayout stage2 = ViewBindings.findChildViewById(rootView, id);
      if (stage2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has to be a RelativeLayout.
      return new ScheduleDateTimePickerBinding((RelativeLayout) rootView, belowLayout, buttonBar,
          closeButton, deleteButton, doneButton, scheduleSetupTimeStage1, scheduleSetupTimeStage2,
          scheduleSetupTimeStage3, slidingTabLayout, stage1, stage2, viewPager);
    }
    // Reached only by a break; the resource name of the id left over goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
