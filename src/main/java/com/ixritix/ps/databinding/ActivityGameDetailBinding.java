/*
 * Gives typed access to the views of the activity_game_detail layout, whose root must be a
 * RelativeLayout, including a nested binding for the view with id toolbar. inflate inflates the
 * layout, attaches it only when asked and calls bind. bind finds each child by id and throws
 * NullPointerException with the resource name of the first id that is missing.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixritix.ps.R;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Nested binding over the toolbar view, not the view itself.
   */
  @NonNull
  public final GameDetailToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpagerGameDetail;

  private ActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBack, @NonNull RelativeLayout rlBack,
      @NonNull GameDetailToolbarBinding toolbar, @NonNull ViewPager viewpagerGameDetail) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.rlBack = rlBack;
    this.toolbar = toolbar;
    this.viewpagerGameDetail = viewpagerGameDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks to the throw, with id still holding
    // that view's id.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and wrapped by GameDetailToolbarBinding.bind before the view pager
      // is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GameDetailToolbarBinding binding_toolbar = GameDetailToolbarBinding.bind(toolbar);

      id = R.id.viewpager_game_detail;
      ViewPager viewpagerGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerGameDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type fails here.
      return new ActivityGameDetailBinding((RelativeLayout) rootView, imageBack, rlBack,
          binding_toolbar, viewpagerGameDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
