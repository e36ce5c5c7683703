/*
 * Wraps the players_preview_data layout, whose root is a RelativeLayout, in final typed references
 * to its child views, including a nested binding for the included hotArticles layout. inflate
 * builds the tree without attaching it, adds it to the parent only on request, and hands the root
 * to bind. bind resolves each child by id and throws on the first one that is absent.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class PlayersPreviewDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding of the included layout, not the View itself.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final LinearLayout llVsTeam;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final TextView teamAway;

  @NonNull
  public final TextView teamHome;

  @NonNull
  public final LinearLayout vsTeamShadow;

  private PlayersPreviewDataBinding(@NonNull RelativeLayout rootView,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles, @NonNull LinearLayout llVsTeam,
      @NonNull TextView matchTime, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPlayers, @NonNull TextView teamAway, @NonNull TextView teamHome,
      @NonNull LinearLayout vsTeamShadow) {
    this.rootView = rootView;
    this.hotArticles = hotArticles;
    this.llVsTeam = llVsTeam;
    this.matchTime = matchTime;
    this.progressBar = progressBar;
    this.rvPlayers = rvPlayers;
    this.teamAway = teamAway;
    this.teamHome = teamHome;
    this.vsTeamShadow = vsTeamShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersPreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersPreviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; a true attachToParent
    // with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.players_preview_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersPreviewDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hotArticles;
      View hotArticles = rootView.findViewById(id);
      if (hotArticles == null) {
        break missingId;
      }
      // The included layout is bound first, so a problem inside it surfaces before any of the
      // later ids are checked.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      // The layout ids are snake_case while the fields are camelCase. Renaming an id in the layout
      // breaks this lookup unless the R.id reference here changes with it.
      id = R.id.ll_vs_team;
      LinearLayout llVsTeam = rootView.findViewById(id);
      if (llVsTeam == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = rootView.findViewById(id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_players;
      RecyclerView rvPlayers = rootView.findViewById(id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.team_away;
      TextView teamAway = rootView.findViewById(id);
      if (teamAway == null) {
        break missingId;
      }

      id = R.id.team_home;
      TextView teamHome = rootView.findViewById(id);
      if (teamHome == null) {
        break missingId;
      }

      id = R.id.vs_team_shadow;
      LinearLayout vsTeamShadow = rootView.findViewById(id);
      if (vsTeamShadow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded, so a root of
      // another type fails with a ClassCastException rather than the missing-view message.
      return new PlayersPreviewDataBinding((RelativeLayout) rootView, binding_hotArticles, llVsTeam,
          matchTime, progressBar, rvPlayers, teamAway, teamHome, vsTeamShadow);
    }
    // id still holds the id that was checked last, which is the first one found missing, and it is
    // turned into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
