/*
 * Binds the views of the R.layout.fragment_game_detail_baseball layout to typed, final fields, so
 * callers can reach them without their own findViewById calls. Control enters through one of the
 * inflate methods, which inflate the layout and pass its root to bind, or through bind directly
 * with a root that is already inflated. bind looks up every required view under that root, wraps
 * three included sub-layouts in their own binding types, and passes everything by position to the
 * private constructor. If any required view is absent, no binding is built; a NullPointerException
 * naming the first missing id is thrown instead. Once built, the object only holds these
 * references and keeps no other state.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Instances can only come from bind, since the constructor is private, so each public field is
 * assigned once and each plain view field has been checked non-null by bind before construction.
 */
public final class FragmentGameDetailBaseballBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the inflated layout; getRoot returns it. bind fills both this
   * field and svMain from the same root object, so the two always refer to the same view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as a plain View rather than a widget subclass, so callers must cast it themselves if they
   * need anything beyond the View API.
   */
  @NonNull
  public final View bottomView;

  /**
   * Not a View but the binding that HotArticlesMultiplePostsLayoutBinding.bind returned for the
   * included view with id hotArticles; the included children are reached through this object's own
   * fields.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  /**
   * Fields are declared in alphabetical name order (imageBallOne, imageBallThree, imageBallTwo),
   * and the constructor parameters and the argument list in bind follow that exact order; because
   * they are matched by position and many share a type, a reordering in one place that is not
   * mirrored in the others would still compile and silently swap views.
   */
  @NonNull
  public final ImageView imageBallOne;

  @NonNull
  public final ImageView imageBallThree;

  @NonNull
  public final ImageView imageBallTwo;

  @NonNull
  public final ImageView imageOutOne;

  @NonNull
  public final ImageView imageOutTwo;

  @NonNull
  public final ImageView imageStrikeOne;

  @NonNull
  public final ImageView imageStrikeTwo;

  @NonNull
  public final ImageView imageTeamLeftArrow;

  @NonNull
  public final ImageView imageTeamRightArrow;

  /**
   * Binding for the view found under R.id.include_scoreboard, produced by
   * GameLiveScoreboardBaseballBinding.bind; the raw included view itself is not kept as a separate
   * field.
   */
  @NonNull
  public final GameLiveScoreboardBaseballBinding includeScoreboard;

  /**
   * Binding for the view under R.id.include_top_odds, built by
   * IncludeGameDetailTopOddsBinding.bind in the same way as includeScoreboard.
   */
  @NonNull
  public final IncludeGameDetailTopOddsBinding includeTopOdds;

  @NonNull
  public final ImageView ivField;

  @NonNull
  public final LinearLayout llPlayersBasic;

  /**
   * Ids in this layout mix snake_case (pbp_layout, rl_ball) and camelCase (rlBatterZone), while
   * every field name is camelCase, so the R.id constant to look for is the one used for the field
   * in bind, not the field name.
   */
  @NonNull
  public final RelativeLayout pbpLayout;

  @NonNull
  public final RelativeLayout rlBall;

  @NonNull
  public final RelativeLayout rlBatterZone;

  @NonNull
  public final RelativeLayout rlBatting;

  @NonNull
  public final RelativeLayout rlBattingRight;

  @NonNull
  public final RelativeLayout rlGameInfoBoard;

  @NonNull
  public final RelativeLayout rlInHole;

  @NonNull
  public final RelativeLayout rlInHoleRight;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOnDeck;

  @NonNull
  public final RelativeLayout rlOnDeckRight;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPitcherZone;

  @NonNull
  public final RelativeLayout rlPitcherZoneRight;

  @NonNull
  public final RelativeLayout rlScores;

  @NonNull
  public final RelativeLayout rlStrike;

  @NonNull
  public final RelativeLayout rlTeamStat;

  @NonNull
  public final RelativeLayout rlTeams;

  @NonNull
  public final RelativeLayout rlVs;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an id lookup; it is
   * public, while rootView is private and reached through getRoot.
   */
  @NonNull
  public final ScrollView svMain;

  /**
   * The tv fields from here to tvTeamStatLoading are all plain TextViews. bind requires each of
   * them, so removing any one from the layout makes every bind of this layout fail, not just the
   * code that uses that field.
   */
  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvAwayFlag;

  @NonNull
  public final TextView tvAwayPlayer;

  @NonNull
  public final TextView tvAwayScore;

  /**
   * A separate view from rlBall and the imageBall images; each has its own id (tv_ball, rl_ball,
   * image_ball_one and so on) and is found independently in bind.
   */
  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBattingBatOrder;

  @NonNull
  public final TextView tvBattingBatOrderTitle;

  @NonNull
  public final TextView tvBattingName;

  @NonNull
  public final TextView tvBattingStat;

  @NonNull
  public final TextView tvBattingStatTitle;

  @NonNull
  public final TextView tvBattingToday;

  @NonNull
  public final TextView tvBattingTodayTitle;

  @NonNull
  public final TextView tvBattingVsPitcher;

  @NonNull
  public final TextView tvBattingVsPitcherTitle;

  @NonNull
  public final TextView tvEraTitle;

  @NonNull
  public final TextView tvForTeamStatKeepPosition;

  @NonNull
  public final TextView tvGameOver;

  @NonNull
  public final TextView tvGameStartTime;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvGap30dp;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeFlag;

  @NonNull
  public final TextView tvHomePlayer;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvInHoleBatOrder;

  @NonNull
  public final TextView tvInHoleName;

  @NonNull
  public final TextView tvInHoleStat;

  @NonNull
  public final TextView tvInHoleToday;

  @NonNull
  public final TextView tvOnDeckBatOrder;

  @NonNull
  public final TextView tvOnDeckName;

  @NonNull
  public final TextView tvOnDeckStat;

  @NonNull
  public final TextView tvOnDeckToday;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPbp;

  @NonNull
  public final TextView tvPitchTitle;

  @NonNull
  public final TextView tvPitchingBalls;

  @NonNull
  public final TextView tvPitchingBallsTitle;

  @NonNull
  public final TextView tvPitchingBb;

  @NonNull
  public final TextView tvPitchingBbTitle;

  @NonNull
  public final TextView tvPitchingEr;

  @NonNull
  public final TextView tvPitchingErTitle;

  @NonNull
  public final TextView tvPitchingEra;

  @NonNull
  public final TextView tvPitchingHits;

  @NonNull
  public final TextView tvPitchingHitsTitle;

  @NonNull
  public final TextView tvPitchingIp;

  @NonNull
  public final TextView tvPitchingIpTitle;

  @NonNull
  public final TextView tvPitchingName;

  @NonNull
  public final TextView tvPitchingPitches;

  @NonNull
  public final TextView tvPitchingPitchesTitle;

  @NonNull
  public final TextView tvPitchingSo;

  @NonNull
  public final TextView tvPitchingSoTitle;

  @NonNull
  public final TextView tvPitchingStrikes;

  @NonNull
  public final TextView tvPitchingStrikesTitle;

  @NonNull
  public final TextView tvPitchingTodayTitle;

  @NonNull
  public final TextView tvPitchingWinLose;

  @NonNull
  public final TextView tvPitchingWinLoseTitle;

  @NonNull
  public final TextView tvStrike;

  /**
   * Last field in order and last lookup in bind, so it is the final view checked before the
   * binding is built.
   */
  @NonNull
  public final TextView tvTeamStatLoading;

  /**
   * Takes every view already resolved by bind and only stores it. No checks happen here, so the
   * non-null state of the fields rests entirely on bind breaking out before this call whenever a
   * lookup returns null.
   */
  private FragmentGameDetailBaseballBinding(@NonNull ScrollView rootView, @NonNull View bottomView,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles, @NonNull ImageView imageBallOne,
      @NonNull ImageView imageBallThree, @NonNull ImageView imageBallTwo,
      @NonNull ImageView imageOutOne, @NonNull ImageView imageOutTwo,
      @NonNull ImageView imageStrikeOne, @NonNull ImageView imageStrikeTwo,
      @NonNull ImageView imageTeamLeftArrow, @NonNull ImageView imageTeamRightArrow,
      @NonNull GameLiveScoreboardBaseballBinding includeScoreboard,
      @NonNull IncludeGameDetailTopOddsBinding includeTopOdds, @NonNull ImageView ivField,
      @NonNull LinearLayout llPlayersBasic, @NonNull RelativeLayout pbpLayout,
      @NonNull RelativeLayout rlBall, @NonNull RelativeLayout rlBatterZone,
      @NonNull RelativeLayout rlBatting, @NonNull RelativeLayout rlBattingRight,
      @NonNull RelativeLayout rlGameInfoBoard, @NonNull RelativeLayout rlInHole,
      @NonNull RelativeLayout rlInHoleRight, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlOnDeck, @NonNull RelativeLayout rlOnDeckRight,
      @NonNull RelativeLayout rlOut, @NonNull RelativeLayout rlPitcherZone,
      @NonNull RelativeLayout rlPitcherZoneRight, @NonNull RelativeLayout rlScores,
      @NonNull RelativeLayout rlStrike, @NonNull RelativeLayout rlTeamStat,
      @NonNull RelativeLayout rlTeams, @NonNull RelativeLayout rlVs, @NonNull ScrollView svMain,
      @NonNull TextView tvAway, @NonNull TextView tvAwayFlag, @NonNull TextView tvAwayPlayer,
      @NonNull TextView tvAwayScore, @NonNull TextView tvBall, @NonNull TextView tvBattingBatOrder,
      @NonNull TextView tvBattingBatOrderTitle, @NonNull TextView tvBattingName,
      @NonNull TextView tvBattingStat, @NonNull TextView tvBattingStatTitle,
      @NonNull TextView tvBattingToday, @NonNull TextView tvBattingTodayTitle,
      @NonNull TextView tvBattingVsPitcher, @NonNull TextView tvBattingVsPitcherTitle,
      @NonNull TextView tvEraTitle, @NonNull TextView tvForTeamStatKeepPosition,
      @NonNull TextView tvGameOver, @NonNull TextView tvGameStartTime,
      @NonNull TextView tvGameStatus, @NonNull TextView tvGap30dp, @NonNull TextView tvHome,
      @NonNull TextView tvHomeFlag, @NonNull TextView tvHomePlayer, @NonNull TextView tvHomeScore,
      @NonNull TextView tvInHoleBatOrder, @NonNull TextView tvInHoleName,
      @NonNull TextView tvInHoleStat, @NonNull TextView tvInHoleToday,
      @NonNull TextView tvOnDeckBatOrder, @NonNull TextView tvOnDeckName,
      @NonNull TextView tvOnDeckStat, @NonNull TextView tvOnDeckToday, @NonNull TextView tvOut,
      @NonNull TextView tvPbp, @NonNull TextView tvPitchTitle, @NonNull TextView tvPitchingBalls,
      @NonNull TextView tvPitchingBallsTitle, @NonNull TextView tvPitchingBb,
      @NonNull TextView tvPitchingBbTitle, @NonNull TextView tvPitchingEr,
      @NonNull TextView tvPitchingErTitle, @NonNull TextView tvPitchingEra,
      @NonNull TextView tvPitchingHits, @NonNull TextView tvPitchingHitsTitle,
      @NonNull TextView tvPitchingIp, @NonNull TextView tvPitchingIpTitle,
      @NonNull TextView tvPitchingName, @NonNull TextView tvPitchingPitches,
      @NonNull TextView tvPitchingPitchesTitle, @NonNull TextView tvPitchingSo,
      @NonNull TextView tvPitchingSoTitle, @NonNull TextView tvPitchingStrikes,
      @NonNull TextView tvPitchingStrikesTitle, @NonNull TextView tvPitchingTodayTitle,
      @NonNull TextView tvPitchingWinLose, @NonNull TextView tvPitchingWinLoseTitle,
      @NonNull TextView tvStrike, @NonNull TextView tvTeamStatLoading) {
    // Each parameter is stored under the field of the same name, so a wrong pairing can only come
    // from the argument order used in bind.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.hotArticles = hotArticles;
    this.imageBallOne = imageBallOne;
    this.imageBallThree = imageBallThree;
    this.imageBallTwo = imageBallTwo;
    this.imageOutOne = imageOutOne;
    this.imageOutTwo = imageOutTwo;
    this.imageStrikeOne = imageStrikeOne;
    this.imageStrikeTwo = imageStrikeTwo;
    this.imageTeamLeftArrow = imageTeamLeftArrow;
    this.imageTeamRightArrow = imageTeamRightArrow;
    // includeScoreboard and includeTopOdds receive binding objects, not Views, so changing an
    // included layout's binding type means changing the field, this parameter and the bind call
    // together.
    this.includeScoreboard = includeScoreboard;
    this.includeTopOdds = includeTopOdds;
    this.ivField = ivField;
    this.llPlayersBasic = llPlayersBasic;
    this.pbpLayout = pbpLayout;
    this.rlBall = rlBall;
    this.rlBatterZone = rlBatterZone;
    this.rlBatting = rlBatting;
    this.rlBattingRight = rlBattingRight;
    this.rlGameInfoBoard = rlGameInfoBoard;
    this.rlInHole = rlInHole;
    this.rlInHoleRight = rlInHoleRight;
    this.rlMain = rlMain;
    this.rlOnDeck = rlOnDeck;
    this.rlOnDeckRight = rlOnDeckRight;
    this.rlOut = rlOut;
    this.rlPitcherZone = rlPitcherZone;
    this.rlPitcherZoneRight = rlPitcherZoneRight;
    this.rlScores = rlScores;
    this.rlStrike = rlStrike;
    this.rlTeamStat = rlTeamStat;
    this.rlTeams = rlTeams;
    this.rlVs = rlVs;
    // svMain receives the value bind took from the root itself, the same reference as the rootView
    // stored above.
    this.svMain = svMain;
    this.tvAway = tvAway;
    this.tvAwayFlag = tvAwayFlag;
    this.tvAwayPlayer = tvAwayPlayer;
    this.tvAwayScore = tvAwayScore;
    this.tvBall = tvBall;
    this.tvBattingBatOrder = tvBattingBatOrder;
    this.tvBattingBatOrderTitle = tvBattingBatOrderTitle;
    this.tvBattingName = tvBattingName;
    this.tvBattingStat = tvBattingStat;
    this.tvBattingStatTitle = tvBattingStatTitle;
    this.tvBattingToday = tvBattingToday;
    this.tvBattingTodayTitle = tvBattingTodayTitle;
    this.tvBattingVsPitcher = tvBattingVsPitcher;
    this.tvBattingVsPitcherTitle = tvBattingVsPitcherTitle;
    this.tvEraTitle = tvEraTitle;
    this.tvForTeamStatKeepPosition = tvForTeamStatKeepPosition;
    this.tvGameOver = tvGameOver;
    this.tvGameStartTime = tvGameStartTime;
    this.tvGameStatus = tvGameStatus;
    this.tvGap30dp = tvGap30dp;
    this.tvHome = tvHome;
    this.tvHomeFlag = tvHomeFlag;
    this.tvHomePlayer = tvHomePlayer;
    this.tvHomeScore = tvHomeScore;
    this.tvInHoleBatOrder = tvInHoleBatOrder;
    this.tvInHoleName = tvInHoleName;
    this.tvInHoleStat = tvInHoleStat;
    this.tvInHoleToday = tvInHoleToday;
    this.tvOnDeckBatOrder = tvOnDeckBatOrder;
    this.tvOnDeckName = tvOnDeckName;
    this.tvOnDeckStat = tvOnDeckStat;
    this.tvOnDeckToday = tvOnDeckToday;
    this.tvOut = tvOut;
    this.tvPbp = tvPbp;
    this.tvPitchTitle = tvPitchTitle;
    this.tvPitchingBalls = tvPitchingBalls;
    this.tvPitchingBallsTitle = tvPitchingBallsTitle;
    this.tvPitchingBb = tvPitchingBb;
    this.tvPitchingBbTitle = tvPitchingBbTitle;
    this.tvPitchingEr = tvPitchingEr;
    this.tvPitchingErTitle = tvPitchingErTitle;
    this.tvPitchingEra = tvPitchingEra;
    this.tvPitchingHits = tvPitchingHits;
    this.tvPitchingHitsTitle = tvPitchingHitsTitle;
    this.tvPitchingIp = tvPitchingIp;
    this.tvPitchingIpTitle = tvPitchingIpTitle;
    this.tvPitchingName = tvPitchingName;
    this.tvPitchingPitches = tvPitchingPitches;
    this.tvPitchingPitchesTitle = tvPitchingPitchesTitle;
    this.tvPitchingSo = tvPitchingSo;
    this.tvPitchingSoTitle = tvPitchingSoTitle;
    this.tvPitchingStrikes = tvPitchingStrikes;
    this.tvPitchingStrikesTitle = tvPitchingStrikesTitle;
    this.tvPitchingTodayTitle = tvPitchingTodayTitle;
    this.tvPitchingWinLose = tvPitchingWinLose;
    this.tvPitchingWinLoseTitle = tvPitchingWinLoseTitle;
    this.tvStrike = tvStrike;
    this.tvTeamStatLoading = tvTeamStatLoading;
  }

  /**
   * Meets the ViewBinding contract with the narrower ScrollView return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so the root comes back with no LayoutParams of
   * its own.
   */
  @NonNull
  public static FragmentGameDetailBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root gets LayoutParams suited to it, but attaches
   * only when attachToParent is true. A true flag with a null parent fails at parent.addView with
   * a NullPointerException.
   */
  @NonNull
  public static FragmentGameDetailBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater here so the call returns the layout's own root;
    // with true it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_game_detail_baseball, parent, false);
    // Attaching is done by hand after inflation and before bind runs, so if bind then throws, the
    // view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same bind path as a view inflated elsewhere, so
    // both entry points apply the same required-view checks.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not a parent that contains it. Lookups search below
   * rootView, and the later casts require it to be a ScrollView; otherwise a ClassCastException is
   * thrown once all the lookups before the cast have passed.
   */
  @NonNull
  public static FragmentGameDetailBaseballBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block acts as a forward jump. The success path returns from inside it, so the
    // statements after the block run only when a break was taken, and id then still holds the
    // value set just before the failed lookup.
    missingId: {
      // Setting id before each lookup, not after, is what lets the failure path report it; moving
      // an assignment below its lookup would make a failure report the previous view's id.
      id = R.id.bottom_view;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null
      // rather than throwing when nothing matches, which is why each result is checked explicitly.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // An included layout is first found as a plain View, so a missing include is reported under
      // its own id like any other required view.
      id = R.id.hotArticles;
      View hotArticles = ViewBindings.findChildViewById(rootView, id);
      if (hotArticles == null) {
        break missingId;
      }
      // The wrapper's bind is called only after the include is known to be present; any exception
      // from that call leaves this method unchanged, before any later view is looked up.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      // Worked example of the failure order: if image_out_two were absent, the lookups from
      // bottom_view through image_out_one succeed, id is set to R.id.image_out_two, its lookup
      // yields null and the break skips the rest. The exception then names image_out_two even if
      // tv_strike or others are also missing.
      id = R.id.image_ball_one;
      ImageView imageBallOne = ViewBindings.findChildViewById(rootView, id);
      if (imageBallOne == null) {
        break missingId;
      }

      id = R.id.image_ball_three;
      ImageView imageBallThree = ViewBindings.findChildViewById(rootView, id);
      if (imageBallThree == null) {
        break missingId;
      }

      id = R.id.image_ball_two;
      ImageView imageBallTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageBallTwo == null) {
        break missingId;
      }

      id = R.id.image_out_one;
      ImageView imageOutOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOutOne == null) {
        break missingId;
      }

      id = R.id.image_out_two;
      ImageView imageOutTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageOutTwo == null) {
        break missingId;
      }

      id = R.id.image_strike_one;
      ImageView imageStrikeOne = ViewBindings.findChildViewById(rootView, id);
      if (imageStrikeOne == null) {
        break missingId;
      }

      id = R.id.image_strike_two;
      ImageView imageStrikeTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageStrikeTwo == null) {
        break missingId;
      }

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

      // Same two-step pattern as hotArticles: find the included root, break if it is absent, then
      // wrap it, so the wrapper's bind never receives null.
      id = R.id.include_scoreboard;
      View includeScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (includeScoreboard == null) {
        break missingId;
      }
      // The result takes the includeScoreboard position in the constructor call; the raw view is
      // not passed on.
      GameLiveScoreboardBaseballBinding binding_includeScoreboard = GameLiveScoreboardBaseballBinding.bind(includeScoreboard);

      id = R.id.include_top_odds;
      View includeTopOdds = ViewBindings.findChildViewById(rootView, id);
      if (includeTopOdds == null) {
        break missingId;
      }
      // Third and last include wrapped in this method; as with the other two, only the wrapper
      // reaches the constructor.
      IncludeGameDetailTopOddsBinding binding_includeTopOdds = IncludeGameDetailTopOddsBinding.bind(includeTopOdds);

      // The generic findChildViewById takes its return type from the variable, so a layout entry
      // of a widget type other than ImageView would surface as a ClassCastException at this
      // assignment, not as a null.
      id = R.id.ivField;
      ImageView ivField = ViewBindings.findChildViewById(rootView, id);
      if (ivField == null) {
        break missingId;
      }

      // R.id.ll_playersBasic mixes underscore and camel case, while the field is llPlayersBasic;
      // search the layout by this id, not by the field name.
      id = R.id.ll_playersBasic;
      LinearLayout llPlayersBasic = ViewBindings.findChildViewById(rootView, id);
      if (llPlayersBasic == null) {
        break missingId;
      }

      id = R.id.pbp_layout;
      RelativeLayout pbpLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbpLayout == null) {
        break missingId;
      }

      id = R.id.rl_ball;
      RelativeLayout rlBall = ViewBindings.findChildViewById(rootView, id);
      if (rlBall == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so rlBatterZone is checked
      // before rlBatting and rlGameInfoBoard, and that order decides which missing view gets
      // reported first.
      id = R.id.rlBatterZone;
      RelativeLayout rlBatterZone = ViewBindings.findChildViewById(rootView, id);
      if (rlBatterZone == null) {
        break missingId;
      }

      id = R.id.rlBatting;
      RelativeLayout rlBatting = ViewBindings.findChildViewById(rootView, id);
      if (rlBatting == null) {
        break missingId;
      }

      id = R.id.rlBattingRight;
      RelativeLayout rlBattingRight = ViewBindings.findChildViewById(rootView, id);
      if (rlBattingRight == null) {
        break missingId;
      }

      id = R.id.rl_game_info_board;
      RelativeLayout rlGameInfoBoard = ViewBindings.findChildViewById(rootView, id);
      if (rlGameInfoBoard == null) {
        break missingId;
      }

      id = R.id.rlInHole;
      RelativeLayout rlInHole = ViewBindings.findChildViewById(rootView, id);
      if (rlInHole == null) {
        break missingId;
      }

      id = R.id.rlInHoleRight;
      RelativeLayout rlInHoleRight = ViewBindings.findChildViewById(rootView, id);
      if (rlInHoleRight == null) {
        break missingId;
      }

      // Every lookup up to the ScrollView cast below must succeed before the root's type is
      // checked, so a missing view anywhere in this run is reported ahead of a wrong root type.
      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlOnDeck;
      RelativeLayout rlOnDeck = ViewBindings.findChildViewById(rootView, id);
      if (rlOnDeck == null) {
        break missingId;
      }

      id = R.id.rlOnDeckRight;
      RelativeLayout rlOnDeckRight = ViewBindings.findChildViewById(rootView, id);
      if (rlOnDeckRight == null) {
        break missingId;
      }

      id = R.id.rl_out;
      RelativeLayout rlOut = ViewBindings.findChildViewById(rootView, id);
      if (rlOut == null) {
        break missingId;
      }

      id = R.id.rlPitcherZone;
      RelativeLayout rlPitcherZone = ViewBindings.findChildViewById(rootView, id);
      if (rlPitcherZone == null) {
        break missingId;
      }

      id = R.id.rlPitcherZoneRight;
      RelativeLayout rlPitcherZoneRight = ViewBindings.findChildViewById(rootView, id);
      if (rlPitcherZoneRight == null) {
        break missingId;
      }

      id = R.id.rl_scores;
      RelativeLayout rlScores = ViewBindings.findChildViewById(rootView, id);
      if (rlScores == null) {
        break missingId;
      }

      id = R.id.rl_strike;
      RelativeLayout rlStrike = ViewBindings.findChildViewById(rootView, id);
      if (rlStrike == null) {
        break missingId;
      }

      id = R.id.rlTeamStat;
      RelativeLayout rlTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamStat == null) {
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

      // svMain needs no lookup because it is the root itself, which findChildViewById does not
      // search. This cast throws ClassCastException if the root is not a ScrollView, and the
      // constructor call repeats the same cast for rootView.
      ScrollView svMain = (ScrollView) rootView;

      // From here the sequence runs through the tv fields in alphabetical order, ending with
      // tvTeamStatLoading.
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

      id = R.id.tvAwayPlayer;
      TextView tvAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      // tv_ball, tv_game_start_time, tv_gap_30dp, tv_out and tv_strike use underscores while most
      // TextView ids here are camelCase; renaming an id in the layout means changing the R.id
      // constant used at its lookup.
      id = R.id.tv_ball;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBattingBatOrder;
      TextView tvBattingBatOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingBatOrder == null) {
        break missingId;
      }

      id = R.id.tvBattingBatOrderTitle;
      TextView tvBattingBatOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingBatOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvBattingName;
      TextView tvBattingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingName == null) {
        break missingId;
      }

      id = R.id.tvBattingStat;
      TextView tvBattingStat = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStat == null) {
        break missingId;
      }

      id = R.id.tvBattingStatTitle;
      TextView tvBattingStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStatTitle == null) {
        break missingId;
      }

      id = R.id.tvBattingToday;
      TextView tvBattingToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingToday == null) {
        break missingId;
      }

      id = R.id.tvBattingTodayTitle;
      TextView tvBattingTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingTodayTitle == null) {
        break missingId;
      }

      id = R.id.tvBattingVsPitcher;
      TextView tvBattingVsPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingVsPitcher == null) {
        break missingId;
      }

      id = R.id.tvBattingVsPitcherTitle;
      TextView tvBattingVsPitcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingVsPitcherTitle == null) {
        break missingId;
      }

      id = R.id.tvEraTitle;
      TextView tvEraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEraTitle == null) {
        break missingId;
      }

      // Each lookup stands alone: the method never checks how views relate to each other, only
      // that each id resolves to some view below the root.
      id = R.id.tvForTeamStatKeepPosition;
      TextView tvForTeamStatKeepPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvForTeamStatKeepPosition == null) {
        break missingId;
      }

      id = R.id.tvGameOver;
      TextView tvGameOver = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOver == null) {
        break missingId;
      }

      id = R.id.tv_game_start_time;
      TextView tvGameStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStartTime == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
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

      id = R.id.tvHomePlayer;
      TextView tvHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvInHoleBatOrder;
      TextView tvInHoleBatOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInHoleBatOrder == null) {
        break missingId;
      }

      id = R.id.tvInHoleName;
      TextView tvInHoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvInHoleName == null) {
        break missingId;
      }

      id = R.id.tvInHoleStat;
      TextView tvInHoleStat = ViewBindings.findChildViewById(rootView, id);
      if (tvInHoleStat == null) {
        break missingId;
      }

      id = R.id.tvInHoleToday;
      TextView tvInHoleToday = ViewBindings.findChildViewById(rootView, id);
      if (tvInHoleToday == null) {
        break missingId;
      }

      id = R.id.tvOnDeckBatOrder;
      TextView tvOnDeckBatOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDeckBatOrder == null) {
        break missingId;
      }

      id = R.id.tvOnDeckName;
      TextView tvOnDeckName = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDeckName == null) {
        break missingId;
      }

      id = R.id.tvOnDeckStat;
      TextView tvOnDeckStat = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDeckStat == null) {
        break missingId;
      }

      id = R.id.tvOnDeckToday;
      TextView tvOnDeckToday = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDeckToday == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // None of the views found so far is used until the constructor call, so a failure here
      // simply drops them all, with nothing done to any of them.
      id = R.id.tvPbp;
      TextView tvPbp = ViewBindings.findChildViewById(rootView, id);
      if (tvPbp == null) {
        break missingId;
      }

      id = R.id.tvPitchTitle;
      TextView tvPitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingBalls;
      TextView tvPitchingBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingBalls == null) {
        break missingId;
      }

      id = R.id.tvPitchingBallsTitle;
      TextView tvPitchingBallsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingBallsTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingBb;
      TextView tvPitchingBb = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingBb == null) {
        break missingId;
      }

      id = R.id.tvPitchingBbTitle;
      TextView tvPitchingBbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingBbTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingEr;
      TextView tvPitchingEr = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingEr == null) {
        break missingId;
      }

      id = R.id.tvPitchingErTitle;
      TextView tvPitchingErTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingErTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingEra;
      TextView tvPitchingEra = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingEra == null) {
        break missingId;
      }

      id = R.id.tvPitchingHits;
      TextView tvPitchingHits = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingHits == null) {
        break missingId;
      }

      id = R.id.tvPitchingHitsTitle;
      TextView tvPitchingHitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingHitsTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingIp;
      TextView tvPitchingIp = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingIp == null) {
        break missingId;
      }

      id = R.id.tvPitchingIpTitle;
      TextView tvPitchingIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingIpTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingName;
      TextView tvPitchingName = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingName == null) {
        break missingId;
      }

      id = R.id.tvPitchingPitches;
      TextView tvPitchingPitches = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingPitches == null) {
        break missingId;
      }

      id = R.id.tvPitchingPitchesTitle;
      TextView tvPitchingPitchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingPitchesTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingSo;
      TextView tvPitchingSo = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingSo == null) {
        break missingId;
      }

      id = R.id.tvPitchingSoTitle;
      TextView tvPitchingSoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingSoTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingStrikes;
      TextView tvPitchingStrikes = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingStrikes == null) {
        break missingId;
      }

      id = R.id.tvPitchingStrikesTitle;
      TextView tvPitchingStrikesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingStrikesTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingTodayTitle;
      TextView tvPitchingTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingTodayTitle == null) {
        break missingId;
      }

      id = R.id.tvPitchingWinLose;
      TextView tvPitchingWinLose = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingWinLose == null) {
        break missingId;
      }

      id = R.id.tvPitchingWinLoseTitle;
      TextView tvPitchingWinLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchingWinLoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_strike;
      TextView tvStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvStrike == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local passed to the constructor below has
      // been checked non-null or taken from the root.
      id = R.id.tvTeamStatLoading;
      TextView tvTeamStatLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamStatLoading == null) {
        break missingId;
      }

      // Arguments are matched to the constructor only by position, and many share a type, so this
      // list must keep the same order as the constructor's parameters. The root is cast to
      // ScrollView here a second time, for the private rootView field.
      return new FragmentGameDetailBaseballBinding((ScrollView) rootView, bottomView,
          binding_hotArticles, imageBallOne, imageBallThree, imageBallTwo, imageOutOne, imageOutTwo,
          imageStrikeOne, imageStrikeTwo, imageTeamLeftArrow, imageTeamRightArrow,
          binding_includeScoreboard, binding_includeTopOdds, ivField, llPlayersBasic, pbpLayout,
          rlBall, rlBatterZone, rlBatting, rlBattingRight, rlGameInfoBoard, rlInHole, rlInHoleRight,
          rlMain, rlOnDeck, rlOnDeckRight, rlOut, rlPitcherZone, rlPitcherZoneRight, rlScores,
          rlStrike, rlTeamStat, rlTeams, rlVs, svMain, tvAway, tvAwayFlag, tvAwayPlayer, tvAwayScore,
          tvBall, tvBattingBatOrder, tvBattingBatOrderTitle, tvBattingName, tvBattingStat,
          tvBattingStatTitle, tvBattingToday, tvBattingTodayTitle, tvBattingVsPitcher,
          tvBattingVsPitcherTitle, tvEraTitle, tvForTeamStatKeepPosition, tvGameOver,
          tvGameStartTime, tvGameStatus, tvGap30dp, tvHome, tvHomeFlag, tvHomePlayer, tvHomeScore,
          tvInHoleBatOrder, tvInHoleName, tvInHoleStat, tvInHoleToday, tvOnDeckBatOrder,
          tvOnDeckName, tvOnDeckStat, tvOnDeckToday, tvOut, tvPbp, tvPitchTitle, tvPitchingBalls,
          tvPitchingBallsTitle, tvPitchingBb, tvPitchingBbTitle, tvPitchingEr, tvPitchingErTitle,
          tvPitchingEra, tvPitchingHits, tvPitchingHitsTitle, tvPitchingIp, tvPitchingIpTitle,
          tvPitchingName, tvPitchingPitches, tvPitchingPitchesTitle, tvPitchingSo,
          tvPitchingSoTitle, tvPitchingStrikes, tvPitchingStrikesTitle, tvPitchingTodayTitle,
          tvPitchingWinLose, tvPitchingWinLoseTitle, tvStrike, tvTeamStatLoading);
    }
    // Reached only through a break, with id naming the failed lookup; Resources.getResourceName
    // turns it into the package:type/entry form, so the message names the layout id rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, in keeping with the @NonNull
    // return of bind and of both inflate methods, which pass this exception on to their callers
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
