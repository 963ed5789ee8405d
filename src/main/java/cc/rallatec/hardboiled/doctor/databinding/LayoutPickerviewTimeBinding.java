/*
 * Binds the layout_pickerview_time layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up five WheelViews and one inner LinearLayout by ID and passes them
 * with the root to the private constructor. The fields are final and set once, so a binding always
 * points at the views of one inflated tree. If any view is missing, or the root is not a
 * LinearLayout, bind throws rather than returning a partial binding.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.rallatec.hardboiled.doctor.widge.pickerview.lib.WheelView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class LayoutPickerviewTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayPicker;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final WheelView minutePicker;

  @NonNull
  public final WheelView monthPicker;

  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final WheelView year;

  private LayoutPickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayPicker,
      @NonNull WheelView hourPicker, @NonNull WheelView minutePicker,
      @NonNull WheelView monthPicker, @NonNull LinearLayout timePicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.timePicker = timePicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout parameters. Attaching is done just
    // below, so a true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds.layout_pickerview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerviewTimeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the error path. Reaching the return means all six views were
    // found. Lookups run in this order, so if day is found but hour is not, the message names the
    // hour ID and nothing after it is looked up.
    missingId: {
      id = ViewIds.day;
      WheelView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = ViewIds.hour;
      WheelView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = ViewIds.min;
      WheelView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = ViewIds.month;
      WheelView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = ViewIds.timepicker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = ViewIds.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutPickerviewTimeBinding((LinearLayout) rootView, dayPicker, hourPicker,
          minutePicker, monthPicker, timePicker, year);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
