/*
 * Gives typed, non-null references to the 35 views of the game_live_scoreboard_baseball layout, so
 * callers never look them up by id. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up each
 * child view in a fixed order and throws, naming the id, at the first one it cannot find. Only
 * when every view is found does it call the private constructor, which stores them in final fields
 * that never change afterwards.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Holds direct references to the views of the baseball live scoreboard layout: the nine inning
 * columns of the header, away and home rows, each row's R, H and E, and the team names.
 */
public final class GameLiveScoreboardBaseballBinding implements ViewBinding {
  /**
   * The layout root. It is reachable only through getRoot, and it is typed RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Away row E cell, id sbAway_E. Like every view field here it is final and set once by the
   * constructor.
   */
  @NonNull
  public final TextView sbAwayE;

  /**
   * Away row H cell, id sbAway_H.
   */
  @NonNull
  public final TextView sbAwayH;

  /**
   * sbAwayInning1 to sbAwayInning9 are the away row's inning cells, with ids sbAway_inning_1 to
   * sbAway_inning_9.
   */
  @NonNull
  public final TextView sbAwayInning1;

  @NonNull
  public final TextView sbAwayInning2;

  @NonNull
  public final TextView sbAwayInning3;

  @NonNull
  public final TextView sbAwayInning4;

  @NonNull
  public final TextView sbAwayInning5;

  @NonNull
  public final TextView sbAwayInning6;

  @NonNull
  public final TextView sbAwayInning7;

  @NonNull
  public final TextView sbAwayInning8;

  @NonNull
  public final TextView sbAwayInning9;

  /**
   * Away row R cell, id sbAway_R.
   */
  @NonNull
  public final TextView sbAwayR;

  /**
   * Away team name, id sbAwayTeamName. The basketball layout uses the same id, but the two never
   * clash because bind only searches below the root it is given.
   */
  @NonNull
  public final TextView sbAwayTeamName;

  /**
   * sbHeaderInning1 to sbHeaderInning9 are the header row's inning cells, with ids
   * sbHeader_inning_1 to sbHeader_inning_9.
   */
  @NonNull
  public final TextView sbHeaderInning1;

  @NonNull
  public final TextView sbHeaderInning2;

  @NonNull
  public final TextView sbHeaderInning3;

  @NonNull
  public final TextView sbHeaderInning4;

  @NonNull
  public final TextView sbHeaderInning5;

  @NonNull
  public final TextView sbHeaderInning6;

  @NonNull
  public final TextView sbHeaderInning7;

  @NonNull
  public final TextView sbHeaderInning8;

  @NonNull
  public final TextView sbHeaderInning9;

  /**
   * From here the fields repeat the away ones for the home row. Their ids are spelled like the
   * away ids with Home in place of Away, for example sbHome_E and sbHomeTeamName.
   */
  @NonNull
  public final TextView sbHomeE;

  @NonNull
  public final TextView sbHomeH;

  @NonNull
  public final TextView sbHomeInning1;

  @NonNull
  public final TextView sbHomeInning2;

  @NonNull
  public final TextView sbHomeInning3;

  @NonNull
  public final TextView sbHomeInning4;

  @NonNull
  public final TextView sbHomeInning5;

  @NonNull
  public final TextView sbHomeInning6;

  @NonNull
  public final TextView sbHomeInning7;

  @NonNull
  public final TextView sbHomeInning8;

  @NonNull
  public final TextView sbHomeInning9;

  @NonNull
  public final TextView sbHomeR;

  @NonNull
  public final TextView sbHomeTeamName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null.
   */
  private GameLiveScoreboardBaseballBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sbAwayE, @NonNull TextView sbAwayH, @NonNull TextView sbAwayInning1,
      @NonNull TextView sbAwayInning2, @NonNull TextView sbAwayInning3,
      @NonNull TextView sbAwayInning4, @NonNull TextView sbAwayInning5,
      @NonNull TextView sbAwayInning6, @NonNull TextView sbAwayInning7,
      @NonNull TextView sbAwayInning8, @NonNull TextView sbAwayInning9, @NonNull TextView sbAwayR,
      @NonNull TextView sbAwayTeamName, @NonNull TextView sbHeaderInning1,
      @NonNull TextView sbHeaderInning2, @NonNull TextView sbHeaderInning3,
      @NonNull TextView sbHeaderInning4, @NonNull TextView sbHeaderInning5,
      @NonNull TextView sbHeaderInning6, @NonNull TextView sbHeaderInning7,
      @NonNull TextView sbHeaderInning8, @NonNull TextView sbHeaderInning9,
      @NonNull TextView sbHomeE, @NonNull TextView sbHomeH, @NonNull TextView sbHomeInning1,
      @NonNull TextView sbHomeInning2, @NonNull TextView sbHomeInning3,
      @NonNull TextView sbHomeInning4, @NonNull TextView sbHomeInning5,
      @NonNull TextView sbHomeInning6, @NonNull TextView sbHomeInning7,
      @NonNull TextView sbHomeInning8, @NonNull TextView sbHomeInning9, @NonNull TextView sbHomeR,
      @NonNull TextView sbHomeTeamName) {
    // Arguments are stored by position. Every view parameter is a TextView, so passing two of them
    // in swapped order still compiles and silently binds a cell to the wrong field.
    this.rootView = rootView;
    this.sbAwayE = sbAwayE;
    this.sbAwayH = sbAwayH;
    this.sbAwayInning1 = sbAwayInning1;
    this.sbAwayInning2 = sbAwayInning2;
    this.sbAwayInning3 = sbAwayInning3;
    this.sbAwayInning4 = sbAwayInning4;
    this.sbAwayInning5 = sbAwayInning5;
    this.sbAwayInning6 = sbAwayInning6;
    this.sbAwayInning7 = sbAwayInning7;
    this.sbAwayInning8 = sbAwayInning8;
    this.sbAwayInning9 = sbAwayInning9;
    this.sbAwayR = sbAwayR;
    this.sbAwayTeamName = sbAwayTeamName;
    this.sbHeaderInning1 = sbHeaderInning1;
    this.sbHeaderInning2 = sbHeaderInning2;
    this.sbHeaderInning3 = sbHeaderInning3;
    this.sbHeaderInning4 = sbHeaderInning4;
    this.sbHeaderInning5 = sbHeaderInning5;
    this.sbHeaderInning6 = sbHeaderInning6;
    this.sbHeaderInning7 = sbHeaderInning7;
    this.sbHeaderInning8 = sbHeaderInning8;
    this.sbHeaderInning9 = sbHeaderInning9;
    this.sbHomeE = sbHomeE;
    this.sbHomeH = sbHomeH;
    this.sbHomeInning1 = sbHomeInning1;
    this.sbHomeInning2 = sbHomeInning2;
    this.sbHomeInning3 = sbHomeInning3;
    this.sbHomeInning4 = sbHomeInning4;
    this.sbHomeInning5 = sbHomeInning5;
    this.sbHomeInning6 = sbHomeInning6;
    this.sbHomeInning7 = sbHomeInning7;
    this.sbHomeInning8 = sbHomeInning8;
    this.sbHomeInning9 = sbHomeInning9;
    this.sbHomeR = sbHomeR;
    this.sbHomeTeamName = sbHomeTeamName;
  }

  /**
   * The scoreboard's own RelativeLayout, which ScoreboardBaseball shows or hides as a whole.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, only typed as a RelativeLayout.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML produce no LayoutParams
   * until a caller adds the root to a container.
   */
  @NonNull
  public static GameLiveScoreboardBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLiveScoreboardBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams from it. Attaching is done separately
    // because inflating with attachToRoot true returns parent, and bind would then receive parent
    // instead of the scoreboard root.
    View root = inflater.inflate(R.layout.game_live_scoreboard_baseball, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * bind only reads the view tree. It works on any root whose subtree holds all these ids, not
   * just one produced by inflate.
   */
  @NonNull
  public static GameLiveScoreboardBaseballBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw below, while success returns
    // from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.sbAway_E;
      // findChildViewById returns null when no view below rootView has the id. The TextView type
      // comes from the assignment, so a view of another class under this id fails here with
      // ClassCastException instead of reaching the missing-view message.
      TextView sbAwayE = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayE == null) {
        break missingId;
      }

      id = R.id.sbAway_H;
      TextView sbAwayH = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayH == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_1;
      TextView sbAwayInning1 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning1 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_2;
      TextView sbAwayInning2 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning2 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_3;
      TextView sbAwayInning3 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning3 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_4;
      TextView sbAwayInning4 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning4 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_5;
      TextView sbAwayInning5 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning5 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_6;
      TextView sbAwayInning6 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning6 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_7;
      TextView sbAwayInning7 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning7 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_8;
      TextView sbAwayInning8 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning8 == null) {
        break missingId;
      }

      id = R.id.sbAway_inning_9;
      TextView sbAwayInning9 = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayInning9 == null) {
        break missingId;
      }

      id = R.id.sbAway_R;
      TextView sbAwayR = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayR == null) {
        break missingId;
      }

      id = R.id.sbAwayTeamName;
      TextView sbAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbAwayTeamName == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_1;
      TextView sbHeaderInning1 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning1 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_2;
      TextView sbHeaderInning2 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning2 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_3;
      TextView sbHeaderInning3 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning3 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_4;
      TextView sbHeaderInning4 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning4 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_5;
      TextView sbHeaderInning5 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning5 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_6;
      TextView sbHeaderInning6 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning6 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_7;
      TextView sbHeaderInning7 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning7 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_8;
      TextView sbHeaderInning8 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning8 == null) {
        break missingId;
      }

      id = R.id.sbHeader_inning_9;
      TextView sbHeaderInning9 = ViewBindings.findChildViewById(rootView, id);
      if (sbHeaderInning9 == null) {
        break missingId;
      }

      // The home lookups run after all the away and header ones. If sbAway_inning_3 and sbHome_R
      // were both missing, the break at the inning lookup leaves id at R.id.sbAway_inning_3, and
      // that is the only id reported.
      id = R.id.sbHome_E;
      TextView sbHomeE = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeE == null) {
        break missingId;
      }

      id = R.id.sbHome_H;
      TextView sbHomeH = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeH == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_1;
      TextView sbHomeInning1 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning1 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_2;
      TextView sbHomeInning2 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning2 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_3;
      TextView sbHomeInning3 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning3 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_4;
      TextView sbHomeInning4 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning4 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_5;
      TextView sbHomeInning5 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning5 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_6;
      TextView sbHomeInning6 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning6 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_7;
      TextView sbHomeInning7 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning7 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_8;
      TextView sbHomeInning8 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning8 == null) {
        break missingId;
      }

      id = R.id.sbHome_inning_9;
      TextView sbHomeInning9 = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeInning9 == null) {
        break missingId;
      }

      id = R.id.sbHome_R;
      TextView sbHomeR = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeR == null) {
        break missingId;
      }

      // This is the last lookup; getting past its check means all 35 views were found.
      id = R.id.sbHomeTeamName;
      TextView sbHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeTeamName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GameLiveScoreboardBaseballBinding((RelativeLayout) rootView, sbAwayE, sbAwayH,
          sbAwayInning1, sbAwayInning2, sbAwayInning3, sbAwayInning4, sbAwayInning5, sbAwayInning6,
          sbAwayInning7, sbAwayInning8, sbAwayInning9, sbAwayR, sbAwayTeamName, sbHeaderInning1,
          sbHeaderInning2, sbHeaderInning3, sbHeaderInning4, sbHeaderInning5, sbHeaderInning6,
          sbHeaderInning7, sbHeaderInning8, sbHeaderInning9, sbHomeE, sbHomeH, sbHomeInning1,
          sbHomeInning2, sbHomeInning3, sbHomeInning4, sbHomeInning5, sbHomeInning6, sbHomeInning7,
          sbHomeInning8, sbHomeInning9, sbHomeR, sbHomeTeamName);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/entry
    // form, ending in something like id/sbAway_inning_3, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind unchanged, so both inflate overloads throw it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
