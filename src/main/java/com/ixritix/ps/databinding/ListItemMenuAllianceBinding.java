/*
 * Binds list_item_menu_alliance, whose root RelativeLayout is exposed both through getRoot and as
 * rlAllianceBoardChoose, together with one text view found by id. inflate builds the layout and
 * passes the root to bind. bind throws a NullPointerException naming tv_alliance_board_choose if
 * that view is absent.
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

public final class ListItemMenuAllianceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rlAllianceBoardChoose;

  @NonNull
  public final TextView tvAllianceBoardChoose;

  private ListItemMenuAllianceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAllianceBoardChoose, @NonNull TextView tvAllianceBoardChoose) {
    this.rootView = rootView;
    this.rlAllianceBoardChoose = rlAllianceBoardChoose;
    this.tvAllianceBoardChoose = tvAllianceBoardChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuAllianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation; when attachToParent is true, the root is added to parent
   * afterwards, so parent must be non-null.
   */
  @NonNull
  public static ListItemMenuAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_menu_alliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuAllianceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout rlAllianceBoardChoose = (RelativeLayout) rootView;

      id = R.id.tv_alliance_board_choose;
      TextView tvAllianceBoardChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAllianceBoardChoose == null) {
        break missingId;
      }

      return new ListItemMenuAllianceBinding((RelativeLayout) rootView, rlAllianceBoardChoose,
          tvAllianceBoardChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
