/*
 * Gives typed access to the single text view of the go_today_date_picker_layout layout. inflate
 * creates the layout and passes its root to bind. bind finds tvSelectTodayDatePicker by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class GoTodayDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSelectTodayDatePicker;

  private GoTodayDatePickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSelectTodayDatePicker) {
    this.rootView = rootView;
    this.tvSelectTodayDatePicker = tvSelectTodayDatePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoTodayDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it; the
   * returned binding wraps the inflated root, never the parent.
   */
  @NonNull
  public static GoTodayDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.go_today_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoTodayDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvSelectTodayDatePicker;
      TextView tvSelectTodayDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTodayDatePicker == null) {
        break missingId;
      }

      // Because of the root cast, a layout whose top view is not a RelativeLayout throws
      // ClassCastException here, after the text view was found.
      return new GoTodayDatePickerLayoutBinding((RelativeLayout) rootView,
          tvSelectTodayDatePicker);
    }
    // Only one id can be in id at this point, since tvSelectTodayDatePicker is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
