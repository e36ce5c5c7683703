/*
 * Binds the game_detail_toolbar_with_players layout, whose root is an AndroidX Toolbar holding
 * five TextViews. inflate creates the layout and passes its root to bind. bind looks up the five
 * ids in turn and either returns a binding with every field set or throws NullPointerException
 * naming the first id not found. GameDetailWithPlayersBinding calls this bind on the view it finds
 * under id toolbar, so a missing id here makes that outer bind fail too.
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

import com.ixritix.ps.R;

public final class GameDetailToolbarWithPlayersBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView detailToolbarData;

  @NonNull
  public final TextView detailToolbarGoback;

  @NonNull
  public final TextView detailToolbarLive;

  @NonNull
  public final TextView detailToolbarPlayers;

  @NonNull
  public final TextView detailToolbarTeamRecord;

  private GameDetailToolbarWithPlayersBinding(@NonNull Toolbar rootView,
      @NonNull TextView detailToolbarData, @NonNull TextView detailToolbarGoback,
      @NonNull TextView detailToolbarLive, @NonNull TextView detailToolbarPlayers,
      @NonNull TextView detailToolbarTeamRecord) {
    this.rootView = rootView;
    this.detailToolbarData = detailToolbarData;
    this.detailToolbarGoback = detailToolbarGoback;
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
  public static GameDetailToolbarWithPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailToolbarWithPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag; the manual addView below keeps bind's argument
    // the toolbar root and not the parent.
    View root = inflater.inflate(R.layout.game_detail_toolbar_with_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailToolbarWithPlayersBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding the id that failed, which the code after the
    // block turns into a readable resource name.
    missingId: {
      id = R.id.detail_toolbar_data;
      TextView detailToolbarData = rootView.findViewById(id);
      if (detailToolbarData == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_goback;
      TextView detailToolbarGoback = rootView.findViewById(id);
      if (detailToolbarGoback == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_live;
      TextView detailToolbarLive = rootView.findViewById(id);
      if (detailToolbarLive == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_players;
      TextView detailToolbarPlayers = rootView.findViewById(id);
      if (detailToolbarPlayers == null) {
        break missingId;
      }

      id = R.id.detail_toolbar_team_record;
      TextView detailToolbarTeamRecord = rootView.findViewById(id);
      if (detailToolbarTeamRecord == null) {
        break missingId;
      }

      // The cast requires the root to be an AndroidX Toolbar. When reached from
      // GameDetailWithPlayersBinding, the view with id toolbar in that layout must be this type.
      return new GameDetailToolbarWithPlayersBinding((Toolbar) rootView, detailToolbarData,
          detailToolbarGoback, detailToolbarLive, detailToolbarPlayers, detailToolbarTeamRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
