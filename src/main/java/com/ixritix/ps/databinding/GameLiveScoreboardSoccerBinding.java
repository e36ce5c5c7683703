/*
 * Holds typed references to the views of the game_live_scoreboard_soccer layout, so callers can
 * fill the scoreboard without repeated id lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves every required child by id and hands them all to the
 * private constructor in one call. The scoreboard is a header and the away and home TableRows,
 * each with a team-name cell and four period cells. A binding is built only when every child is
 * found; otherwise bind throws, naming the first id it could not resolve.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Every reference is final and set once by the constructor, so a binding stays tied to the one
 * view tree it was bound to; a new tree needs a new binding.
 */
public final class GameLiveScoreboardSoccerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first id bind checks, so its absence is reported before any other missing view.
   */
  @NonNull
  public final LinearLayout llGameLiveScoreboardNew;

  /**
   * The away period and name cells are found by searching the whole tree under the root rather
   * than under this row.
   */
  @NonNull
  public final TableRow sbAway;

  @NonNull
  public final TextView sbAwayPeriod1;

  @NonNull
  public final TextView sbAwayPeriod2;

  @NonNull
  public final TextView sbAwayPeriod3;

  @NonNull
  public final TextView sbAwayPeriod4;

  @NonNull
  public final TextView sbAwayTeamName;

  @NonNull
  public final TextView sbHeaderPeriod1;

  @NonNull
  public final TextView sbHeaderPeriod2;

  @NonNull
  public final TextView sbHeaderPeriod3;

  @NonNull
  public final TextView sbHeaderPeriod4;

  @NonNull
  public final TextView sbHeaderTeamName;

  @NonNull
  public final TableRow sbHome;

  @NonNull
  public final TextView sbHomePeriod1;

  @NonNull
  public final TextView sbHomePeriod2;

  @NonNull
  public final TextView sbHomePeriod3;

  @NonNull
  public final TextView sbHomePeriod4;

  @NonNull
  public final TextView sbHomeTeamName;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private GameLiveScoreboardSoccerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGameLiveScoreboardNew, @NonNull TableRow sbAway,
      @NonNull TextView sbAwayPeriod1, @NonNull TextView sbAwayPeriod2,
      @NonNull TextView sbAwayPeriod3, @NonNull TextView sbAwayPeriod4,
      @NonNull TextView sbAwayTeamName, @NonNull TextView sbHeaderPeriod1,
      @NonNull TextView sbHeaderPeriod2, @NonNull TextView sbHeaderPeriod3,
      @NonNull TextView sbHeaderPeriod4, @NonNull TextView sbHeaderTeamName, @NonNull TableRow sbHome,
      @NonNull TextView sbHomePeriod1, @NonNull TextView sbHomePeriod2,
      @NonNull TextView sbHomePeriod3, @NonNull TextView sbHomePeriod4,
      @NonNull TextView sbHomeTeamName) {
    this.rootView = rootView;
    this.llGameLiveScoreboardNew = llGameLiveScoreboardNew;
    this.sbAway = sbAway;
    this.sbAwayPeriod1 = sbAwayPeriod1;
    this.sbAwayPeriod2 = sbAwayPeriod2;
    this.sbAwayPeriod3 = sbAwayPeriod3;
    this.sbAwayPeriod4 = sbAwayPeriod4;
    this.sbAwayTeamName = sbAwayTeamName;
    this.sbHeaderPeriod1 = sbHeaderPeriod1;
    this.sbHeaderPeriod2 = sbHeaderPeriod2;
    this.sbHeaderPeriod3 = sbHeaderPeriod3;
    this.sbHeaderPeriod4 = sbHeaderPeriod4;
    this.sbHeaderTeamName = sbHeaderTeamName;
    this.sbHome = sbHome;
    this.sbHomePeriod1 = sbHomePeriod1;
    this.sbHomePeriod2 = sbHomePeriod2;
    this.sbHomePeriod3 = sbHomePeriod3;
    this.sbHomePeriod4 = sbHomePeriod4;
    this.sbHomeTeamName = sbHomeTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static GameLiveScoreboardSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against one and
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLiveScoreboardSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's LayoutParams for that parent
    // while still returning the root itself; attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.game_live_scoreboard_soccer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLiveScoreboardSoccerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips the return and falls through to the throw. Example: if sbAway is absent, id
    // equals R.id.sbAway at the break and the later lookups never run.
    missingId: {
      id = R.id.llGameLiveScoreboardNew;
      LinearLayout llGameLiveScoreboardNew = ViewBindings.findChildViewById(rootView, id);
      if (llGameLiveScoreboardNew == null) {
        break missingId;
      }

      id = R.id.sbAway;
      TableRow sbAway = ViewBindings.findChildViewById(rootView, id);
      if (sbAway == null) {
        break missingId;
      }

      id = R.id.sbAwayPeriod_1;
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

      id = R.id.sbAwayTeamName;
      TextView sbAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayTeamName == null) {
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

      id = R.id.sbHeaderTeamName;
      TextView sbHeaderTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderTeamName == null) {
        break missingId;
      }

      id = R.id.sbHome;
      TableRow sbHome = ViewBindings.findChildViewById(rootView, id);
      if (sbHome == null) {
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

      id = R.id.sbHomeTeamName;
      TextView sbHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeTeamName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new GameLiveScoreboardSoccerBinding((RelativeLayout) rootView, llGameLiveScoreboardNew,
          sbAway, sbAwayPeriod1, sbAwayPeriod2, sbAwayPeriod3, sbAwayPeriod4, sbAwayTeamName,
          sbHeaderPeriod1, sbHeaderPeriod2, sbHeaderPeriod3, sbHeaderPeriod4, sbHeaderTeamName,
          sbHome, sbHomePeriod1, sbHomePeriod2, sbHomePeriod3, sbHomePeriod4, sbHomeTeamName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; only
    // the first missing view is reported even if others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
