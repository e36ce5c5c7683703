/*
 * Collects the views of the game_detail_basketball layout, a ScrollView root with twenty-five
 * plain views and two included sub-layouts, into one object with a non-null final field for each.
 * inflate creates the layout and hands its root to bind. bind resolves every id in field order and
 * wraps each included root in its own binding class. It throws on the first id it cannot find, so
 * the private constructor only ever receives a complete set. Fields are set once, so they keep
 * pointing at the views found when bind ran, even if the tree changes later.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class GameDetailBasketballBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout boarderLayout;

  /**
   * Holds a binding object, not a view. The included layout's children are reached through this
   * field's own fields, built by HotArticlesMultiplePostsLayoutBinding.bind from the included
   * root.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final TextSwitcher inPlay;

  @NonNull
  public final RelativeLayout inPlayBottomLayout;

  @NonNull
  public final RelativeLayout inPlayLayout;

  @NonNull
  public final ImageView ivNoSignalGameDetails;

  @NonNull
  public final ImageView ivScoreBG;

  @NonNull
  public final ImageView ivVS;

  @NonNull
  public final LinearLayout llTeamStatVsTitle;

  @NonNull
  public final ProgressBar progressBarGameLiveBasketball;

  @NonNull
  public final RelativeLayout relativelayoutVs;

  @NonNull
  public final RelativeLayout rlGameDetailBaseBall;

  @NonNull
  public final RelativeLayout rlGameInfoBoard;

  @NonNull
  public final RelativeLayout rlTeamStat;

  @NonNull
  public final TableLayout tableTeamStat;

  /**
   * Also a nested binding rather than a view, created from the view with id tlScoreBoard; the
   * scoreboard's child views are fields of that binding.
   */
  @NonNull
  public final GameLiveScoreboardBasketballBinding tlScoreBoard;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTeamStatAway;

  @NonNull
  public final TextView tvTeamStatHome;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWinTeam;

  /**
   * Parameters come in the same order as the lookups in bind and the field declarations; the two
   * binding-typed ones must be built before this is called.
   */
  private GameDetailBasketballBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout boarderLayout,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles, @NonNull TextSwitcher inPlay,
      @NonNull RelativeLayout inPlayBottomLayout, @NonNull RelativeLayout inPlayLayout,
      @NonNull ImageView ivNoSignalGameDetails, @NonNull ImageView ivScoreBG,
      @NonNull ImageView ivVS, @NonNull LinearLayout llTeamStatVsTitle,
      @NonNull ProgressBar progressBarGameLiveBasketball, @NonNull RelativeLayout relativelayoutVs,
      @NonNull RelativeLayout rlGameDetailBaseBall, @NonNull RelativeLayout rlGameInfoBoard,
      @NonNull RelativeLayout rlTeamStat, @NonNull TableLayout tableTeamStat,
      @NonNull GameLiveScoreboardBasketballBinding tlScoreBoard, @NonNull TextView tvAway,
      @NonNull TextView tvAwayScore, @NonNull TextView tvDes, @NonNull TextView tvGameStatus,
      @NonNull TextView tvHome, @NonNull TextView tvHomeScore, @NonNull TextView tvNote,
      @NonNull TextView tvTeamStatAway, @NonNull TextView tvTeamStatHome, @NonNull TextView tvTime,
      @NonNull TextView tvWinTeam) {
    this.rootView = rootView;
    this.boarderLayout = boarderLayout;
    this.hotArticles = hotArticles;
    this.inPlay = inPlay;
    this.inPlayBottomLayout = inPlayBottomLayout;
    this.inPlayLayout = inPlayLayout;
    this.ivNoSignalGameDetails = ivNoSignalGameDetails;
    this.ivScoreBG = ivScoreBG;
    this.ivVS = ivVS;
    this.llTeamStatVsTitle = llTeamStatVsTitle;
    this.progressBarGameLiveBasketball = progressBarGameLiveBasketball;
    this.relativelayoutVs = relativelayoutVs;
    this.rlGameDetailBaseBall = rlGameDetailBaseBall;
    this.rlGameInfoBoard = rlGameInfoBoard;
    this.rlTeamStat = rlTeamStat;
    this.tableTeamStat = tableTeamStat;
    this.tlScoreBoard = tlScoreBoard;
    this.tvAway = tvAway;
    this.tvAwayScore = tvAwayScore;
    this.tvDes = tvDes;
    this.tvGameStatus = tvGameStatus;
    this.tvHome = tvHome;
    this.tvHomeScore = tvHomeScore;
    this.tvNote = tvNote;
    this.tvTeamStatAway = tvTeamStatAway;
    this.tvTeamStatHome = tvTeamStatHome;
    this.tvTime = tvTime;
    this.tvWinTeam = tvWinTeam;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done manually below so that bind
    // always gets the ScrollView root instead of the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.game_detail_basketball, parent, false);
    // Passing true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBasketballBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, leaving id set to the failing resource
    // id for the message after the block.
    missingId: {
      id = R.id.boarder_layout;
      RelativeLayout boarderLayout = rootView.findViewById(id);
      if (boarderLayout == null) {
        break missingId;
      }

      id = R.id.hotArticles;
      // Found as a plain View because the included layout's root type is handled by its own
      // binding class, not here.
      View hotArticles = rootView.findViewById(id);
      if (hotArticles == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. If that
      // nested bind throws, none of the later ids in this method are checked.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      id = R.id.in_play;
      // findViewById is generic, so the result is cast to the local variable's type. A view with
      // this id but of a different class fails with ClassCastException rather than the
      // missing-view error.
      TextSwitcher inPlay = rootView.findViewById(id);
      if (inPlay == null) {
        break missingId;
      }

      id = R.id.in_play_bottom_layout;
      RelativeLayout inPlayBottomLayout = rootView.findViewById(id);
      if (inPlayBottomLayout == null) {
        break missingId;
      }

      id = R.id.in_play_layout;
      RelativeLayout inPlayLayout = rootView.findViewById(id);
      if (inPlayLayout == null) {
        break missingId;
      }

      id = R.id.ivNoSignalGameDetails;
      ImageView ivNoSignalGameDetails = rootView.findViewById(id);
      if (ivNoSignalGameDetails == null) {
        break missingId;
      }

      id = R.id.ivScoreBG;
      ImageView ivScoreBG = rootView.findViewById(id);
      if (ivScoreBG == null) {
        break missingId;
      }

      id = R.id.ivVS;
      ImageView ivVS = rootView.findViewById(id);
      if (ivVS == null) {
        break missingId;
      }

      id = R.id.llTeamStatVsTitle;
      LinearLayout llTeamStatVsTitle = rootView.findViewById(id);
      if (llTeamStatVsTitle == null) {
        break missingId;
      }

      id = R.id.progressBarGameLiveBasketball;
      ProgressBar progressBarGameLiveBasketball = rootView.findViewById(id);
      if (progressBarGameLiveBasketball == null) {
        break missingId;
      }

      id = R.id.relativelayout_vs;
      RelativeLayout relativelayoutVs = rootView.findViewById(id);
      if (relativelayoutVs == null) {
        break missingId;
      }

      id = R.id.rlGameDetailBaseBall;
      RelativeLayout rlGameDetailBaseBall = rootView.findViewById(id);
      if (rlGameDetailBaseBall == null) {
        break missingId;
      }

      id = R.id.rl_game_info_board;
      RelativeLayout rlGameInfoBoard = rootView.findViewById(id);
      if (rlGameInfoBoard == null) {
        break missingId;
      }

      id = R.id.rlTeamStat;
      RelativeLayout rlTeamStat = rootView.findViewById(id);
      if (rlTeamStat == null) {
        break missingId;
      }

      id = R.id.tableTeamStat;
      TableLayout tableTeamStat = rootView.findViewById(id);
      if (tableTeamStat == null) {
        break missingId;
      }

      id = R.id.tlScoreBoard;
      // Like hotArticles, found as a View and wrapped in its binding class before the lookups that
      // follow.
      View tlScoreBoard = rootView.findViewById(id);
      if (tlScoreBoard == null) {
        break missingId;
      }
      GameLiveScoreboardBasketballBinding binding_tlScoreBoard = GameLiveScoreboardBasketballBinding.bind(tlScoreBoard);

      id = R.id.tvAway;
      TextView tvAway = rootView.findViewById(id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = rootView.findViewById(id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = rootView.findViewById(id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = rootView.findViewById(id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTeamStatAway;
      TextView tvTeamStatAway = rootView.findViewById(id);
      if (tvTeamStatAway == null) {
        break missingId;
      }

      id = R.id.tvTeamStatHome;
      TextView tvTeamStatHome = rootView.findViewById(id);
      if (tvTeamStatHome == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWinTeam;
      TextView tvWinTeam = rootView.findViewById(id);
      if (tvWinTeam == null) {
        break missingId;
      }

      // The ScrollView cast requires the bound root to be that type. The argument order must match
      // the constructor exactly, since many adjacent parameters share a type and a swap would
      // still compile.
      return new GameDetailBasketballBinding((ScrollView) rootView, boarderLayout,
          binding_hotArticles, inPlay, inPlayBottomLayout, inPlayLayout, ivNoSignalGameDetails,
          ivScoreBG, ivVS, llTeamStatVsTitle, progressBarGameLiveBasketball, relativelayoutVs,
          rlGameDetailBaseBall, rlGameInfoBoard, rlTeamStat, tableTeamStat, binding_tlScoreBoard,
          tvAway, tvAwayScore, tvDes, tvGameStatus, tvHome, tvHomeScore, tvNote, tvTeamStatAway,
          tvTeamStatHome, tvTime, tvWinTeam);
    }
    // The message carries the full resource name, e.g. "com.ixritix.ps:id/tvWinTeam".
    String missingId = rootView.getResources().getResourceName(id);
    // Views later in the lookup order are never checked once one fails, so fixing one missing id
    // can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
