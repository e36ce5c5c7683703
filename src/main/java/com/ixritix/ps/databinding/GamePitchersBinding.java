/*
 * Wraps the game_pitchers layout so callers reach each widget through a final field instead of
 * repeated lookups. Both inflate overloads end in bind, which finds eleven views under the root by
 * id, wraps the included hot-articles view in its own binding, and only then calls the private
 * constructor. The first lookup that returns null stops bind and throws with that view's resource
 * name, so an instance exists only when every field holds a view.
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

public final class GamePitchersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final LinearLayout llPitchersHeader;

  @NonNull
  public final LinearLayout llPitchersName;

  @NonNull
  public final LinearLayout llPitchersVsTeam;

  @NonNull
  public final ProgressBar progressBarPitchers;

  @NonNull
  public final RecyclerView recyclerViewPitchers;

  @NonNull
  public final TextView tvPitchersMatchTime;

  @NonNull
  public final TextView tvPitchersPitcherAway;

  @NonNull
  public final TextView tvPitchersPitcherHome;

  @NonNull
  public final TextView tvPitchersTeamAway;

  @NonNull
  public final TextView tvPitchersTeamHome;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field is ever
   * null.
   */
  private GamePitchersBinding(@NonNull RelativeLayout rootView,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles,
      @NonNull LinearLayout llPitchersHeader, @NonNull LinearLayout llPitchersName,
      @NonNull LinearLayout llPitchersVsTeam, @NonNull ProgressBar progressBarPitchers,
      @NonNull RecyclerView recyclerViewPitchers, @NonNull TextView tvPitchersMatchTime,
      @NonNull TextView tvPitchersPitcherAway, @NonNull TextView tvPitchersPitcherHome,
      @NonNull TextView tvPitchersTeamAway, @NonNull TextView tvPitchersTeamHome) {
    this.rootView = rootView;
    this.hotArticles = hotArticles;
    this.llPitchersHeader = llPitchersHeader;
    this.llPitchersName = llPitchersName;
    this.llPitchersVsTeam = llPitchersVsTeam;
    this.progressBarPitchers = progressBarPitchers;
    this.recyclerViewPitchers = recyclerViewPitchers;
    this.tvPitchersMatchTime = tvPitchersMatchTime;
    this.tvPitchersPitcherAway = tvPitchersPitcherAway;
    this.tvPitchersPitcherHome = tvPitchersPitcherHome;
    this.tvPitchersTeamAway = tvPitchersTeamAway;
    this.tvPitchersTeamHome = tvPitchersTeamHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePitchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left detached, and its layout attributes have no
    // container to resolve against; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePitchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout rather than the
    // parent; when a parent is given it only supplies layout params, and attaching happens below
    // through addView.
    View root = inflater.inflate(R.layout.game_pitchers, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePitchersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hotArticles;
      // findViewById searches rootView and all of its descendants, so a match anywhere in the tree
      // passes the check.
      View hotArticles = rootView.findViewById(id);
      if (hotArticles == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so whatever it does with
      // the included subtree happens first.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      id = R.id.ll_pitchers_header;
      LinearLayout llPitchersHeader = rootView.findViewById(id);
      if (llPitchersHeader == null) {
        break missingId;
      }

      id = R.id.ll_pitchers_name;
      LinearLayout llPitchersName = rootView.findViewById(id);
      if (llPitchersName == null) {
        break missingId;
      }

      id = R.id.ll_pitchers_vs_team;
      LinearLayout llPitchersVsTeam = rootView.findViewById(id);
      if (llPitchersVsTeam == null) {
        break missingId;
      }

      id = R.id.progress_bar_pitchers;
      ProgressBar progressBarPitchers = rootView.findViewById(id);
      if (progressBarPitchers == null) {
        break missingId;
      }

      id = R.id.recyclerView_pitchers;
      RecyclerView recyclerViewPitchers = rootView.findViewById(id);
      if (recyclerViewPitchers == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_match_time;
      TextView tvPitchersMatchTime = rootView.findViewById(id);
      if (tvPitchersMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_pitcher_away;
      TextView tvPitchersPitcherAway = rootView.findViewById(id);
      if (tvPitchersPitcherAway == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_pitcher_home;
      TextView tvPitchersPitcherHome = rootView.findViewById(id);
      if (tvPitchersPitcherHome == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_team_away;
      TextView tvPitchersTeamAway = rootView.findViewById(id);
      if (tvPitchersTeamAway == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_team_home;
      TextView tvPitchersTeamHome = rootView.findViewById(id);
      if (tvPitchersTeamHome == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new GamePitchersBinding((RelativeLayout) rootView, binding_hotArticles,
          llPitchersHeader, llPitchersName, llPitchersVsTeam, progressBarPitchers,
          recyclerViewPitchers, tvPitchersMatchTime, tvPitchersPitcherAway,
          tvPitchersPitcherHome, tvPitchersTeamAway, tvPitchersTeamHome);
    }
    // id still holds the value of the lookup that failed; if ll_pitchers_name and
    // tv_pitchers_team_home are both absent, only ll_pitchers_name is reported, since the block is
    // left at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
