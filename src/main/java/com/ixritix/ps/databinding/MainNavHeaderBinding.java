/*
 * Binds the main_nav_header layout and exposes only its RelativeLayout root, keeping no child
 * references. inflate builds R.layout.main_nav_header unattached, adds it to the parent if asked,
 * and calls bind, which rejects a null view and casts the rest.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class MainNavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MainNavHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return the header root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.main_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard before the cast; a non-null view of
    // another type fails at the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainNavHeaderBinding((RelativeLayout) rootView);
  }
}
