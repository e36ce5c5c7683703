/*
 * Binds the game_detail layout: a RelativeLayout root holding an included toolbar, wrapped in a
 * GameDetailToolbarBinding, and a ViewPager. inflate feeds bind, which checks the toolbar first
 * and then the pager, and throws naming whichever id is missing first.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixritix.ps.R;

public final class GameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameDetailToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpagerGameDetail;

  private GameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull GameDetailToolbarBinding toolbar, @NonNull ViewPager viewpagerGameDetail) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewpagerGameDetail = viewpagerGameDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching LayoutParams; attaching is left to the next step
    // so bind receives the root itself.
    View root = inflater.inflate(R.layout.game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View and handed to its own binding class, which resolves the toolbar's
      // children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      GameDetailToolbarBinding binding_toolbar = GameDetailToolbarBinding.bind(toolbar);

      id = R.id.viewpager_game_detail;
      ViewPager viewpagerGameDetail = rootView.findViewById(id);
      if (viewpagerGameDetail == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new GameDetailBinding((RelativeLayout) rootView, binding_toolbar, viewpagerGameDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
