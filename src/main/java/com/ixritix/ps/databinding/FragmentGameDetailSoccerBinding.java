/*
 * Binds the views of the fragment_game_detail_soccer layout to typed final fields. inflate
 * inflates that layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves each required view by id in a fixed order, turning the three includes
 * into their own bindings, and only then calls the private constructor; the first id found missing
 * stops it with a NullPointerException carrying that id's resource name. Unlike the basketball
 * binding, it looks up no team-stat views and binds the scoreboard include with a soccer-specific
 * binding type.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * All fields are final and set only by the constructor, so the references stay tied to the single
 * view tree passed to bind.
 */
public final class FragmentGameDetailSoccerBinding implements ViewBinding {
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
  public final GameLiveScoreboardSoccerBinding includeScoreboard;

  @NonNull
  public final IncludeGameDetailTopOddsBinding includeTopOdds;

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
  public final RelativeLayout rlVs;

  @NonNull
  public final ScrollView svMain;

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
  public final TextView tvTimeremaining;

  /**
   * Private, so the only way to get an instance is through bind, after all of its lookups have
   * succeeded.
   */
  private FragmentGameDetailSoccerBinding(@NonNull ScrollView rootView,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles,
      @NonNull ImageView imageTeamLeftArrow, @NonNull ImageView imageTeamRightArrow,
      @NonNull TextView inPlay, @NonNull RelativeLayout inPlayLayout,
      @NonNull GameLiveScoreboardSoccerBinding includeScoreboard,
      @NonNull IncludeGameDetailTopOddsBinding includeTopOdds,
      @NonNull RelativeLayout rlGameState, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlScores,
      @NonNull RelativeLayout rlTeams, @NonNull RelativeLayout rlVs, @NonNull ScrollView svMain,
      @NonNull TextView tvAway, @NonNull TextView tvAwayFlag, @NonNull TextView tvAwayScore,
      @NonNull TextView tvGameStartTime, @NonNull TextView tvGap30dp, @NonNull TextView tvHome,
      @NonNull TextView tvHomeFlag, @NonNull TextView tvHomeScore, @NonNull TextView tvNote,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeremaining) {
    this.rootView = rootView;
    this.hotArticles = hotArticles;
    this.imageTeamLeftArrow = imageTeamLeftArrow;
    this.imageTeamRightArrow = imageTeamRightArrow;
    this.inPlay = inPlay;
    this.inPlayLayout = inPlayLayout;
    this.includeScoreboard = includeScoreboard;
    this.includeTopOdds = includeTopOdds;
    this.rlGameState = rlGameState;
    this.rlMain = rlMain;
    this.rlNote = rlNote;
    this.rlScores = rlScores;
    this.rlTeams = rlTeams;
    this.rlVs = rlVs;
    this.svMain = svMain;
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
    this.tvTimeremaining = tvTimeremaining;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root passed to bind; this is the view a caller attaches or returns.
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false while still passing parent, so the root gets parent-based
    // layout params but is not attached by the inflater.
    View root = inflater.inflate(R.layout.fragment_game_detail_soccer, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    // bind is called after any attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailSoccerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    // Because the ids are checked in the order written, only the first missing one is reported: if
    // rl_scores and tvHome are both absent, the block is left at rl_scores.
    missingId: {
      id = R.id.hotArticles;
      View hotArticles = ViewBindings.findChildViewById(rootView, id);
      if (hotArticles == null) {
        break missingId;
      }
      // The hotArticles view is turned into its nested binding at once; only that binding goes to
      // the constructor.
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
      // Binds the include_scoreboard view with the soccer scoreboard binding, the one type
      // difference from the basketball version of this lookup.
      GameLiveScoreboardSoccerBinding binding_includeScoreboard = GameLiveScoreboardSoccerBinding.bind(includeScoreboard);

      id = R.id.include_top_odds;
      View includeTopOdds = ViewBindings.findChildViewById(rootView, id);
      if (includeTopOdds == null) {
        break missingId;
      }
      IncludeGameDetailTopOddsBinding binding_includeTopOdds = IncludeGameDetailTopOddsBinding.bind(includeTopOdds);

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

      id = R.id.rl_vs;
      RelativeLayout rlVs = ViewBindings.findChildViewById(rootView, id);
      if (rlVs == null) {
        break missingId;
      }

      // Cannot fail as a lookup, because the root itself is used; a root that is not a ScrollView
      // throws ClassCastException here.
      ScrollView svMain = (ScrollView) rootView;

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

      id = R.id.tv_timeremaining;
      TextView tvTimeremaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeremaining == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the root field, so it
      // and svMain refer to the same view.
      return new FragmentGameDetailSoccerBinding((ScrollView) rootView, binding_hotArticles,
          imageTeamLeftArrow, imageTeamRightArrow, inPlay, inPlayLayout, binding_includeScoreboard,
          binding_includeTopOdds, rlGameState, rlMain, rlNote, rlScores, rlTeams, rlVs, svMain,
          tvAway, tvAwayFlag, tvAwayScore, tvGameStartTime, tvGap30dp, tvHome, tvHomeFlag,
          tvHomeScore, tvNote, tvStatus, tvTimeremaining);
    }
    // Runs only after a break, when id holds the failed lookup's id; getResourceName gives its
    // full resource name, such as one ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind, and both inflate overloads that call it, never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
