/*
 * Binds the alliance list footer layout, which exposes no child views, so the binding wraps only
 * its LinearLayout root.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class AllianceListFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AllianceListFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllianceListFootBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllianceListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alliance_list_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllianceListFootBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so a null root is rejected explicitly
    // with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AllianceListFootBinding((LinearLayout) rootView);
  }
}
