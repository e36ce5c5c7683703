/*
 * Wraps the game_pitchers_list_item layout in a typed holder that gives final-field access to two
 * LinearLayouts and eight TextViews found by id, plus the root. Both inflate overloads end in
 * bind, which checks each id in a fixed order, throws with the resource name of the first one that
 * has no view, and otherwise passes everything to the private constructor. The root is stored
 * twice, as rootView and as rlPitchersList, so one RelativeLayout can be reached under both names.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class GamePitchersListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPitcherGameLogs;

  @NonNull
  public final LinearLayout llPitchersList;

  /**
   * The same object as rootView: bind fills it by casting the root, not through a lookup.
   */
  @NonNull
  public final RelativeLayout rlPitchersList;

  @NonNull
  public final TextView tvAwayPitcherGameLogs;

  @NonNull
  public final TextView tvHomePitcherGameLogs;

  @NonNull
  public final TextView tvListAvgAway;

  @NonNull
  public final TextView tvListAvgHome;

  @NonNull
  public final TextView tvListStatsAway;

  @NonNull
  public final TextView tvListStatsHome;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitleGameLogs;

  /**
   * Reached only from bind once every lookup has returned a view, so each field is non-null.
   */
  private GamePitchersListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPitcherGameLogs, @NonNull LinearLayout llPitchersList,
      @NonNull RelativeLayout rlPitchersList, @NonNull TextView tvAwayPitcherGameLogs,
      @NonNull TextView tvHomePitcherGameLogs, @NonNull TextView tvListAvgAway,
      @NonNull TextView tvListAvgHome, @NonNull TextView tvListStatsAway,
      @NonNull TextView tvListStatsHome, @NonNull TextView tvListTitle,
      @NonNull TextView tvTitleGameLogs) {
    this.rootView = rootView;
    this.llPitcherGameLogs = llPitcherGameLogs;
    this.llPitchersList = llPitchersList;
    this.rlPitchersList = rlPitchersList;
    this.tvAwayPitcherGameLogs = tvAwayPitcherGameLogs;
    this.tvHomePitcherGameLogs = tvHomePitcherGameLogs;
    this.tvListAvgAway = tvListAvgAway;
    this.tvListAvgHome = tvListAvgHome;
    this.tvListStatsAway = tvListStatsAway;
    this.tvListStatsHome = tvListStatsHome;
    this.tvListTitle = tvListTitle;
    this.tvTitleGameLogs = tvTitleGameLogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePitchersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is returned detached and its layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePitchersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the item itself; a given parent
    // only supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.game_pitchers_list_item, parent, false);
    // true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePitchersListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_pitcher_game_logs;
      LinearLayout llPitcherGameLogs = rootView.findViewById(id);
      if (llPitcherGameLogs == null) {
        break missingId;
      }

      id = R.id.ll_pitchers_list;
      LinearLayout llPitchersList = rootView.findViewById(id);
      if (llPitchersList == null) {
        break missingId;
      }

      // No id check applies to the root, but the cast runs at this point, so a root of another
      // type throws ClassCastException before any later lookup.
      RelativeLayout rlPitchersList = (RelativeLayout) rootView;

      id = R.id.tv_away_pitcher_game_logs;
      TextView tvAwayPitcherGameLogs = rootView.findViewById(id);
      if (tvAwayPitcherGameLogs == null) {
        break missingId;
      }

      id = R.id.tv_home_pitcher_game_logs;
      TextView tvHomePitcherGameLogs = rootView.findViewById(id);
      if (tvHomePitcherGameLogs == null) {
        break missingId;
      }

      id = R.id.tv_list_avg_away;
      TextView tvListAvgAway = rootView.findViewById(id);
      if (tvListAvgAway == null) {
        break missingId;
      }

      id = R.id.tv_list_avg_home;
      TextView tvListAvgHome = rootView.findViewById(id);
      if (tvListAvgHome == null) {
        break missingId;
      }

      id = R.id.tv_list_stats_away;
      TextView tvListStatsAway = rootView.findViewById(id);
      if (tvListStatsAway == null) {
        break missingId;
      }

      id = R.id.tv_list_stats_home;
      TextView tvListStatsHome = rootView.findViewById(id);
      if (tvListStatsHome == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_game_logs;
      TextView tvTitleGameLogs = rootView.findViewById(id);
      if (tvTitleGameLogs == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the same object that was stored in
      // rlPitchersList.
      return new GamePitchersListItemBinding((RelativeLayout) rootView, llPitcherGameLogs,
          llPitchersList, rlPitchersList, tvAwayPitcherGameLogs, tvHomePitcherGameLogs,
          tvListAvgAway, tvListAvgHome, tvListStatsAway, tvListStatsHome, tvListTitle,
          tvTitleGameLogs);
    }
    // id holds the failed lookup's value; with tv_list_avg_home and tv_list_title both missing,
    // only tv_list_avg_home is named, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name, which Android formats as
    // package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
