/*
 * Gives typed, non-null references to the 28 views of the game_live_scoreboard_basketball layout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each view by
 * id in a fixed order and throws, naming the first id it cannot find; otherwise it hands every
 * view to the private constructor, which stores them in final fields. Two of the views are
 * TableLayouts and the other 26 are TextViews, so each lookup depends on the view's class as well
 * as its id.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Holds direct references to the views of the basketball live scoreboard layout, which the
 * hockey and basic scoreboards use too: six period columns per row, the totals, the sum and
 * difference tables and the KHL no-overtime note.
 */
public final class GameLiveScoreboardBasketballBinding implements ViewBinding {
  /**
   * The layout root. It is reachable only through getRoot and typed RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * sbAwayPeriod1 to sbAwayPeriod6 are the away row's period cells, with ids sbAwayPeriod_1 to
   * sbAwayPeriod_6.
   */
  @NonNull
  public final TextView sbAwayPeriod1;

  @NonNull
  public final TextView sbAwayPeriod2;

  @NonNull
  public final TextView sbAwayPeriod3;

  @NonNull
  public final TextView sbAwayPeriod4;

  @NonNull
  public final TextView sbAwayPeriod5;

  @NonNull
  public final TextView sbAwayPeriod6;

  /**
   * Away team name, id sbAwayTeamName, the same id the baseball layout uses. The two layouts do
   * not clash because bind only searches below the root it is given.
   */
  @NonNull
  public final TextView sbAwayTeamName;

  @NonNull
  public final TextView sbAwayTotal;

  /**
   * sbHeaderPeriod1 to sbHeaderPeriod6 are the header row's period cells, with ids
   * sbHeaderPeriod_1 to sbHeaderPeriod_6.
   */
  @NonNull
  public final TextView sbHeaderPeriod1;

  @NonNull
  public final TextView sbHeaderPeriod2;

  @NonNull
  public final TextView sbHeaderPeriod3;

  @NonNull
  public final TextView sbHeaderPeriod4;

  @NonNull
  public final TextView sbHeaderPeriod5;

  @NonNull
  public final TextView sbHeaderPeriod6;

  /**
   * The home row's period cells, name and total repeat the away fields, with Home in place of Away
   * in each id.
   */
  @NonNull
  public final TextView sbHomePeriod1;

  @NonNull
  public final TextView sbHomePeriod2;

  @NonNull
  public final TextView sbHomePeriod3;

  @NonNull
  public final TextView sbHomePeriod4;

  @NonNull
  public final TextView sbHomePeriod5;

  @NonNull
  public final TextView sbHomePeriod6;

  @NonNull
  public final TextView sbHomeTeamName;

  @NonNull
  public final TextView sbHomeTotal;

  /**
   * A TextView with id sbSum. tlScoreBoardSum is a separate view, a TableLayout.
   */
  @NonNull
  public final TextView sbSum;

  /**
   * tlScoreBoardDiff and tlScoreBoardSum are the only fields not typed TextView.
   */
  @NonNull
  public final TableLayout tlScoreBoardDiff;

  @NonNull
  public final TableLayout tlScoreBoardSum;

  /**
   * This field and the two after it are camel case, but their ids are snake case, for example
   * tv_khl_no_ot. Search the layout by the id spelling, not the field name.
   */
  @NonNull
  public final TextView tvKhlNoOt;

  @NonNull
  public final TextView tvScoreboardDiffCht;

  @NonNull
  public final TextView tvScoreboardDiffValue;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null.
   */
  private GameLiveScoreboardBasketballBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sbAwayPeriod1, @NonNull TextView sbAwayPeriod2,
      @NonNull TextView sbAwayPeriod3, @NonNull TextView sbAwayPeriod4,
      @NonNull TextView sbAwayPeriod5, @NonNull TextView sbAwayPeriod6,
      @NonNull TextView sbAwayTeamName, @NonNull TextView sbAwayTotal,
      @NonNull TextView sbHeaderPeriod1, @NonNull TextView sbHeaderPeriod2,
      @NonNull TextView sbHeaderPeriod3, @NonNull TextView sbHeaderPeriod4,
      @NonNull TextView sbHeaderPeriod5, @NonNull TextView sbHeaderPeriod6,
      @NonNull TextView sbHomePeriod1, @NonNull TextView sbHomePeriod2,
      @NonNull TextView sbHomePeriod3, @NonNull TextView sbHomePeriod4,
      @NonNull TextView sbHomePeriod5, @NonNull TextView sbHomePeriod6,
      @NonNull TextView sbHomeTeamName, @NonNull TextView sbHomeTotal, @NonNull TextView sbSum,
      @NonNull TableLayout tlScoreBoardDiff, @NonNull TableLayout tlScoreBoardSum,
      @NonNull TextView tvKhlNoOt, @NonNull TextView tvScoreboardDiffCht,
      @NonNull TextView tvScoreboardDiffValue) {
    // Arguments are stored by position. Swapping two TextView arguments compiles silently and
    // binds the wrong views, while swapping a TextView with a TableLayout does not compile.
    this.rootView = rootView;
    this.sbAwayPeriod1 = sbAwayPeriod1;
    this.sbAwayPeriod2 = sbAwayPeriod2;
    this.sbAwayPeriod3 = sbAwayPeriod3;
    this.sbAwayPeriod4 = sbAwayPeriod4;
    this.sbAwayPeriod5 = sbAwayPeriod5;
    this.sbAwayPeriod6 = sbAwayPeriod6;
    this.sbAwayTeamName = sbAwayTeamName;
    this.sbAwayTotal = sbAwayTotal;
    this.sbHeaderPeriod1 = sbHeaderPeriod1;
    this.sbHeaderPeriod2 = sbHeaderPeriod2;
    this.sbHeaderPeriod3 = sbHeaderPeriod3;
    this.sbHeaderPeriod4 = sbHeaderPeriod4;
    this.sbHeaderPeriod5 = sbHeaderPeriod5;
    this.sbHeaderPeriod6 = sbHeaderPeriod6;
    this.sbHomePeriod1 = sbHomePeriod1;
    this.sbHomePeriod2 = sbHomePeriod2;
    this.sbHomePeriod3 = sbHomePeriod3;
    this.sbHomePeriod4 = sbHomePeriod4;
    this.sbHomePeriod5 = sbHomePeriod5;
    this.sbHomePeriod6 = sbHomePeriod6;
    this.sbHomeTeamName = sbHomeTeamName;
    this.sbHomeTotal = sbHomeTotal;
    this.sbSum = sbSum;
    this.tlScoreBoardDiff = tlScoreBoardDiff;
    this.tlScoreBoardSum = tlScoreBoardSum;
    this.tvKhlNoOt = tvKhlNoOt;
    this.tvScoreboardDiffCht = tvScoreboardDiffCht;
    this.tvScoreboardDiffValue = tvScoreboardDiffValue;
  }

  /**
   * The scoreboard's own RelativeLayout, which the scoreboard classes show or hide as a whole.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLiveScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no LayoutParams until a
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLiveScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Inflating with attachToRoot true would return parent
    // itself, and bind would then get parent instead of the scoreboard root.
    View root = inflater.inflate(R.layout.game_live_scoreboard_basketball, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static GameLiveScoreboardBasketballBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block, and success returns from inside
    // it. Reaching the code after the block therefore always means a view was missing.
    missingId: {
      id = R.id.sbAwayPeriod_1;
      // findChildViewById returns null when no view below rootView has this id, and that null is
      // what triggers the break.
      TextView sbAwayPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayPeriod1 == null) {
        break missingId;
      }

      id = R.id.sbAwayPeriod_2;
      TextView sbAwayPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayPeriod2 == null) {
        break missingId;
      }

      id = R.id.sbAwayPeriod_3;
      TextView sbAwayPeriod3 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayPeriod3 == null) {
        break missingId;
      }

      id = R.id.sbAwayPeriod_4;
      TextView sbAwayPeriod4 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayPeriod4 == null) {
        break missingId;
      }

      id = R.id.sbAwayPeriod_5;
      TextView sbAwayPeriod5 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayPeriod5 == null) {
        break missingId;
      }

      id = R.id.sbAwayPeriod_6;
      TextView sbAwayPeriod6 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayPeriod6 == null) {
        break missingId;
      }

      id = R.id.sbAwayTeamName;
      TextView sbAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayTeamName == null) {
        break missingId;
      }

      id = R.id.sbAwayTotal;
      TextView sbAwayTotal = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayTotal == null) {
        break missingId;
      }

      id = R.id.sbHeaderPeriod_1;
      TextView sbHeaderPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderPeriod1 == null) {
        break missingId;
      }

      id = R.id.sbHeaderPeriod_2;
      TextView sbHeaderPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderPeriod2 == null) {
        break missingId;
      }

      id = R.id.sbHeaderPeriod_3;
      TextView sbHeaderPeriod3 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderPeriod3 == null) {
        break missingId;
      }

      id = R.id.sbHeaderPeriod_4;
      TextView sbHeaderPeriod4 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderPeriod4 == null) {
        break missingId;
      }

      id = R.id.sbHeaderPeriod_5;
      TextView sbHeaderPeriod5 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderPeriod5 == null) {
        break missingId;
      }

      id = R.id.sbHeaderPeriod_6;
      TextView sbHeaderPeriod6 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderPeriod6 == null) {
        break missingId;
      }

      id = R.id.sbHomePeriod_1;
      TextView sbHomePeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomePeriod1 == null) {
        break missingId;
      }

      id = R.id.sbHomePeriod_2;
      TextView sbHomePeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomePeriod2 == null) {
        break missingId;
      }

      id = R.id.sbHomePeriod_3;
      TextView sbHomePeriod3 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomePeriod3 == null) {
        break missingId;
      }

      id = R.id.sbHomePeriod_4;
      TextView sbHomePeriod4 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomePeriod4 == null) {
        break missingId;
      }

      id = R.id.sbHomePeriod_5;
      TextView sbHomePeriod5 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomePeriod5 == null) {
        break missingId;
      }

      id = R.id.sbHomePeriod_6;
      TextView sbHomePeriod6 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomePeriod6 == null) {
        break missingId;
      }

      id = R.id.sbHomeTeamName;
      TextView sbHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeTeamName == null) {
        break missingId;
      }

      id = R.id.sbHomeTotal;
      TextView sbHomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeTotal == null) {
        break missingId;
      }

      id = R.id.sbSum;
      TextView sbSum = ViewBindings.findChildViewById(rootView, id);
      if (sbSum == null) {
        break missingId;
      }

      id = R.id.tlScoreBoardDiff;
      // This lookup expects a TableLayout. The generic result is cast to the assigned type, so a
      // different view class under tlScoreBoardDiff throws ClassCastException rather than the
      // missing-view message.
      TableLayout tlScoreBoardDiff = ViewBindings.findChildViewById(rootView, id);
      if (tlScoreBoardDiff == null) {
        break missingId;
      }

      id = R.id.tlScoreBoardSum;
      TableLayout tlScoreBoardSum = ViewBindings.findChildViewById(rootView, id);
      if (tlScoreBoardSum == null) {
        break missingId;
      }

      id = R.id.tv_khl_no_ot;
      TextView tvKhlNoOt = ViewBindings.findChildViewById(rootView, id);
      if (tvKhlNoOt == null) {
        break missingId;
      }

      id = R.id.tv_scoreboard_diff_cht;
      TextView tvScoreboardDiffCht = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboardDiffCht == null) {
        break missingId;
      }

      id = R.id.tv_scoreboard_diff_value;
      // This is the last lookup; getting past its check means all 28 views exist.
      TextView tvScoreboardDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboardDiffValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GameLiveScoreboardBasketballBinding((RelativeLayout) rootView, sbAwayPeriod1,
          sbAwayPeriod2, sbAwayPeriod3, sbAwayPeriod4, sbAwayPeriod5, sbAwayPeriod6, sbAwayTeamName,
          sbAwayTotal, sbHeaderPeriod1, sbHeaderPeriod2, sbHeaderPeriod3, sbHeaderPeriod4,
          sbHeaderPeriod5, sbHeaderPeriod6, sbHomePeriod1, sbHomePeriod2, sbHomePeriod3,
          sbHomePeriod4, sbHomePeriod5, sbHomePeriod6, sbHomeTeamName, sbHomeTotal, sbSum,
          tlScoreBoardDiff, tlScoreBoardSum, tvKhlNoOt, tvScoreboardDiffCht, tvScoreboardDiffValue);
    }
    // id holds the first lookup that failed. If tlScoreBoardSum and tv_khl_no_ot were both absent,
    // only tlScoreBoardSum would be named, because the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves bind unchanged and reaches callers of either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
