/*
 * Wraps the root of hot_articles_disable_layout; bind looks up no child views, so the binding
 * exposes only getRoot.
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

public final class HotArticlesDisableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HotArticlesDisableLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotArticlesDisableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotArticlesDisableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand, so getRoot is the layout root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.hot_articles_disable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotArticlesDisableLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root is rejected by name before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new HotArticlesDisableLayoutBinding((LinearLayout) rootView);
  }
}
