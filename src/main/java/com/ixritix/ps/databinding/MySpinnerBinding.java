/*
 * Binds the my_spinner layout, whose root is itself a TextView, so the binding holds that one view
 * twice: as the root and as text1. inflate builds R.layout.my_spinner unattached, optionally adds
 * it to the parent, and calls bind, which casts the root and performs no id search.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class MySpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MySpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated TextView as the return value; attaching here would return the
    // parent, which is not a TextView.
    View root = inflater.inflate(R.layout.my_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpinnerBinding bind(@NonNull View rootView) {
    // The only failure path besides a cast error, since no child view is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast again, not a looked-up child, so text1 and getRoot() are the same
    // object, and a non-TextView root throws a ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new MySpinnerBinding((TextView) rootView, text1);
  }
}
