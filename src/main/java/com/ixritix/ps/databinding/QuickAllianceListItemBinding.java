/*
 * Wraps the inflated quick alliance list item layout, whose root is a LinearLayout holding one
 * TextView for the alliance name. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind, which looks up the TextView and fails fast if
 * it is absent.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class QuickAllianceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuickAllianceListItem;

  @NonNull
  public final TextView tvAllianceName;

  private QuickAllianceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuickAllianceListItem, @NonNull TextView tvAllianceName) {
    this.rootView = rootView;
    this.llQuickAllianceListItem = llQuickAllianceListItem;
    this.tvAllianceName = tvAllianceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAllianceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAllianceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_alliance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAllianceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this field, so a root that is not a LinearLayout fails with a
      // ClassCastException here.
      LinearLayout llQuickAllianceListItem = (LinearLayout) rootView;

      id = R.id.tv_alliance_name;
      TextView tvAllianceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllianceName == null) {
        break missingId;
      }

      return new QuickAllianceListItemBinding((LinearLayout) rootView,
          llQuickAllianceListItem, tvAllianceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
