/*
 * Gives typed access to the four text views of the game_detail_toolbar layout, whose root is a
 * Toolbar. Inflation and binding follow the same route as the team record binding: inflate builds
 * the tree, and bind looks up each required text view by id. A missing view stops the process with
 * an exception that names it.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class GameDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView detailToolbarData;

  @NonNull
  public final TextView detailToolbarLive;

  @NonNull
  public final TextView detailToolbarPlayers;

  @NonNull
  public final TextView detailToolbarTeamRecord;

  /**
   * Stores references only. The four TextView parameters share a type, so their order must match
   * the call in bind.
   */
  private GameDetailToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView detailToolbarData,
      @NonNull TextView detailToolbarLive, @NonNull TextView detailToolbarPlayers,
      @NonNull TextView detailToolbarTeamRecord) {
    this.rootView = rootView;
    this.detailToolbarData = detailToolbarData;
    this.detailToolbarLive = detailToolbarLive;
    this.detailToolbarPlayers = detailToolbarPlayers;
    this.detailToolbarTeamRecord = detailToolbarTeamRecord;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root Toolbar itself is returned. Attaching, when requested, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailToolbarBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // For example, if detail_toolbar_live is absent, id holds R.id.detail_toolbar_live at the
    // break, and the thrown message names it. The cast to Toolbar in the return requires the
    // layout root to be a Toolbar.
    missingId: {
      id = R.id.detail_toolbar_data;
      TextView detailToolbarData = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarData == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_live;
      TextView detailToolbarLive = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarLive == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_players;
      TextView detailToolbarPlayers = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarPlayers == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_team_record;
      TextView detailToolbarTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarTeamRecord == null) {
        break missingId;
      }

      return new GameDetailToolbarBinding((Toolbar) rootView, detailToolbarData, detailToolbarLive,
          detailToolbarPlayers, detailToolbarTeamRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
