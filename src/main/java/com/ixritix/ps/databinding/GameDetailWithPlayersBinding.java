/*
 * Binds the game_detail_with_players layout: a RelativeLayout root with a ViewPager and an
 * included toolbar bound through GameDetailToolbarWithPlayersBinding. It looks up the same ids,
 * toolbar and viewpager_game_detail, in the same order as GameDetailBinding and differs only in
 * the toolbar's binding type. bind returns a complete binding or throws on the first missing view.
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

public final class GameDetailWithPlayersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameDetailToolbarWithPlayersBinding toolbar;

  @NonNull
  public final ViewPager viewpagerGameDetail;

  private GameDetailWithPlayersBinding(@NonNull RelativeLayout rootView,
      @NonNull GameDetailToolbarWithPlayersBinding toolbar, @NonNull ViewPager viewpagerGameDetail) {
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
  public static GameDetailWithPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailWithPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens below so bind gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.game_detail_with_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailWithPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding's bind throws its own NullPointerException if any of its five
      // TextViews is absent, and a ClassCastException if this view is not a Toolbar. Either way,
      // the pager lookup below is never reached.
      GameDetailToolbarWithPlayersBinding binding_toolbar = GameDetailToolbarWithPlayersBinding.bind(toolbar);

      id = R.id.viewpager_game_detail;
      ViewPager viewpagerGameDetail = rootView.findViewById(id);
      if (viewpagerGameDetail == null) {
        break missingId;
      }

      return new GameDetailWithPlayersBinding((RelativeLayout) rootView, binding_toolbar,
          viewpagerGameDetail);
    }
    // A failure inside the toolbar binding throws from that class, so this line reports only a
    // missing toolbar or pager id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
