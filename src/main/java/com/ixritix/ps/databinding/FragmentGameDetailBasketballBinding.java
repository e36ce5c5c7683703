/*
 * Binds the views of the fragment_game_detail_basketball layout to typed final fields, so callers
 * can reach them without their own id lookups. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or calls bind directly on a root
 * that was inflated elsewhere. bind looks up each required view by id in a fixed order, wraps the
 * three included sub-layouts in their own binding types, and only then calls the private
 * constructor. If any required view is absent, no instance is built and a NullPointerException
 * names the first missing id.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Holds final references only, each set once in the constructor, so an instance stays tied to the
 * one view tree that bind received and never looks views up again.
 */
public final class FragmentGameDetailBasketballBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final ImageView imageTeamLeftArrow;

  @NonNull
  public final ImageView imageTeamRightArrow;

  @NonNull
  public final TextView inPlay;

  @NonNull
  public final RelativeLayout inPlayLayout;

  @NonNull
  public final GameLiveScoreboardBasketballBinding includeScoreboard;

  @NonNull
  public final IncludeGameDetailTopOddsBinding includeTopOdds;

  @NonNull
  public final LinearLayout llTeamStatVsTitle;

  @NonNull
  public final RelativeLayout rlGameState;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlScores;

  @NonNull
  public final RelativeLayout rlTeams;

  @NonNull
  public final RelativeLayout rlTeamstat;

  @NonNull
  public final RelativeLayout rlVs;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TableLayout tableTeamStat;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvAwayFlag;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvGameStartTime;

  @NonNull
  public final TextView tvGap30dp;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeFlag;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamStatAway;

  @NonNull
  public final TextView tvTeamStatHome;

  @NonNull
  public final TextView tvTimeremaining;

  /**
   * Private, so instances only come from bind, which has checked that every view argument was
   * found non-null before this runs.
   */
  private FragmentGameDetailBasketballBinding(@NonNull ScrollView rootView,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles,
      @NonNull ImageView imageTeamLeftArrow, @NonNull ImageView imageTeamRightArrow,
      @NonNull TextView inPlay, @NonNull RelativeLayout inPlayLayout,
      @NonNull GameLiveScoreboardBasketballBinding includeScoreboard,
      @NonNull IncludeGameDetailTopOddsBinding includeTopOdds,
      @NonNull LinearLayout llTeamStatVsTitle, @NonNull RelativeLayout rlGameState,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlScores,
      @NonNull RelativeLayout rlTeams, @NonNull RelativeLayout rlTeamstat,
      @NonNull RelativeLayout rlVs, @NonNull ScrollView svMain, @NonNull TableLayout tableTeamStat,
      @NonNull TextView tvAway, @NonNull TextView tvAwayFlag, @NonNull TextView tvAwayScore,
      @NonNull TextView tvGameStartTime, @NonNull TextView tvGap30dp, @NonNull TextView tvHome,
      @NonNull TextView tvHomeFlag, @NonNull TextView tvHomeScore, @NonNull TextView tvNote,
      @NonNull TextView tvStatus, @NonNull TextView tvTeamStatAway,
      @NonNull TextView tvTeamStatHome, @NonNull TextView tvTimeremaining) {
    this.rootView = rootView;
    this.hotArticles = hotArticles;
    this.imageTeamLeftArrow = imageTeamLeftArrow;
    this.imageTeamRightArrow = imageTeamRightArrow;
    this.inPlay = inPlay;
    this.inPlayLayout = inPlayLayout;
    this.includeScoreboard = includeScoreboard;
    this.includeTopOdds = includeTopOdds;
    this.llTeamStatVsTitle = llTeamStatVsTitle;
    this.rlGameState = rlGameState;
    this.rlMain = rlMain;
    this.rlNote = rlNote;
    this.rlScores = rlScores;
    this.rlTeams = rlTeams;
    this.rlTeamstat = rlTeamstat;
    this.rlVs = rlVs;
    this.svMain = svMain;
    this.tableTeamStat = tableTeamStat;
    this.tvAway = tvAway;
    this.tvAwayFlag = tvAwayFlag;
    this.tvAwayScore = tvAwayScore;
    this.tvGameStartTime = tvGameStartTime;
    this.tvGap30dp = tvGap30dp;
    this.tvHome = tvHome;
    this.tvHomeFlag = tvHomeFlag;
    this.tvHomeScore = tvHomeScore;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvTeamStatAway = tvTeamStatAway;
    this.tvTeamStatHome = tvTeamStatHome;
    this.tvTimeremaining = tvTimeremaining;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Gives back the root that bind received; callers attach or return this view, not any of the
    // child fields.
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent from which to build layout params for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the inflater still uses parent to create the
    // root's layout params, while attaching by hand below keeps the inflated root, rather than the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_game_detail_basketball, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBasketballBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    // Lookups run in the order written, so when several views are missing only the first one is
    // reported; for example, if both rl_note and tv_note are absent, the block is left at rl_note
    // and tv_note is never searched for.
    missingId: {
      id = R.id.hotArticles;
      View hotArticles = ViewBindings.findChildViewById(rootView, id);
      if (hotArticles == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and only the resulting binding is
      // kept, not the raw view.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      id = R.id.image_team_left_arrow;
      ImageView imageTeamLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamLeftArrow == null) {
        break missingId;
      }

      id = R.id.image_team_right_arrow;
      ImageView imageTeamRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamRightArrow == null) {
        break missingId;
      }

      id = R.id.in_play;
      TextView inPlay = ViewBindings.findChildViewById(rootView, id);
      if (inPlay == null) {
        break missingId;
      }

      id = R.id.in_play_layout;
      RelativeLayout inPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (inPlayLayout == null) {
        break missingId;
      }

      id = R.id.include_scoreboard;
      View includeScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (includeScoreboard == null) {
        break missingId;
      }
      // Same pattern as hotArticles: the view found by include_scoreboard is wrapped in the
      // basketball scoreboard binding.
      GameLiveScoreboardBasketballBinding binding_includeScoreboard = GameLiveScoreboardBasketballBinding.bind(includeScoreboard);

      id = R.id.include_top_odds;
      View includeTopOdds = ViewBindings.findChildViewById(rootView, id);
      if (includeTopOdds == null) {
        break missingId;
      }
      // The top-odds include is wrapped in its own binding type; the soccer binding uses this same
      // type.
      IncludeGameDetailTopOddsBinding binding_includeTopOdds = IncludeGameDetailTopOddsBinding.bind(includeTopOdds);

      id = R.id.llTeamStatVsTitle;
      LinearLayout llTeamStatVsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTeamStatVsTitle == null) {
        break missingId;
      }

      id = R.id.rl_game_state;
      RelativeLayout rlGameState = ViewBindings.findChildViewById(rootView, id);
      if (rlGameState == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_scores;
      RelativeLayout rlScores = ViewBindings.findChildViewById(rootView, id);
      if (rlScores == null) {
        break missingId;
      }

      id = R.id.rl_teams;
      RelativeLayout rlTeams = ViewBindings.findChildViewById(rootView, id);
      if (rlTeams == null) {
        break missingId;
      }

      id = R.id.rl_teamstat;
      RelativeLayout rlTeamstat = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamstat == null) {
        break missingId;
      }

      id = R.id.rl_vs;
      RelativeLayout rlVs = ViewBindings.findChildViewById(rootView, id);
      if (rlVs == null) {
        break missingId;
      }

      // No lookup is needed here, so svMain can never send control to the missing-id path; the
      // cast throws ClassCastException if the root is not a ScrollView.
      ScrollView svMain = (ScrollView) rootView;

      id = R.id.tableTeamStat;
      TableLayout tableTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (tableTeamStat == null) {
        break missingId;
      }

      id = R.id.tvAway;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvAwayFlag;
      TextView tvAwayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFlag == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_game_start_time;
      TextView tvGameStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStartTime == null) {
        break missingId;
      }

      id = R.id.tv_gap_30dp;
      TextView tvGap30dp = ViewBindings.findChildViewById(rootView, id);
      if (tvGap30dp == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvHomeFlag;
      TextView tvHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFlag == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamStatAway;
      TextView tvTeamStatAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamStatAway == null) {
        break missingId;
      }

      id = R.id.tvTeamStatHome;
      TextView tvTeamStatHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamStatHome == null) {
        break missingId;
      }

      id = R.id.tv_timeremaining;
      TextView tvTimeremaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeremaining == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the root
      // field, so rootView and svMain end up holding the same object.
      return new FragmentGameDetailBasketballBinding((ScrollView) rootView, binding_hotArticles,
          imageTeamLeftArrow, imageTeamRightArrow, inPlay, inPlayLayout, binding_includeScoreboard,
          binding_includeTopOdds, llTeamStatVsTitle, rlGameState, rlMain, rlNote, rlScores, rlTeams,
          rlTeamstat, rlVs, svMain, tableTeamStat, tvAway, tvAwayFlag, tvAwayScore, tvGameStartTime,
          tvGap30dp, tvHome, tvHomeFlag, tvHomeScore, tvNote, tvStatus, tvTeamStatAway,
          tvTeamStatHome, tvTimeremaining);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry, for example ending in id/tv_status when tv_status was the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
