/*
 * Binds the views of the game_players_preview_list_item layout: a section title, a lineup block
 * and an injuries block, each split into home and away TextViews. inflate creates the tree and
 * passes its root to bind. bind resolves the required children by id in a fixed order and builds
 * the binding only when all of them are present. rlMain is not looked up by id; it is the root
 * itself, so it and getRoot return the same object. On the first missing child bind throws with
 * that child's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * All references are final and set only by the private constructor, so one binding describes one
 * inflated item tree.
 */
public final class GamePlayersPreviewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container for the injury block; the injury TextViews are found by searching from the root, so
   * their fields do not depend on this container being looked up first.
   */
  @NonNull
  public final LinearLayout llInjuries;

  @NonNull
  public final LinearLayout llLineup;

  /**
   * Bound without an id lookup: it is the root view cast to RelativeLayout, so it can never be the
   * missing view, but the cast fails if the root is of another type.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Injury and lineup fields come in Away and Home pairs that differ only in suffix, and bind
   * looks up the Away member of each pair first, so an absent Away view is the one reported when
   * both are missing.
   */
  @NonNull
  public final TextView tvInjuriesChtAway;

  @NonNull
  public final TextView tvInjuriesChtHome;

  @NonNull
  public final TextView tvInjuriesEnAway;

  @NonNull
  public final TextView tvInjuriesEnHome;

  @NonNull
  public final TextView tvInjuriesReasonAndResumeAway;

  @NonNull
  public final TextView tvInjuriesReasonAndResumeHome;

  @NonNull
  public final TextView tvInjuryPosAway;

  @NonNull
  public final TextView tvInjuryPosHome;

  @NonNull
  public final TextView tvLineupChtAway;

  @NonNull
  public final TextView tvLineupChtHome;

  @NonNull
  public final TextView tvLineupEnAway;

  @NonNull
  public final TextView tvLineupEnHome;

  @NonNull
  public final TextView tvLineupPosAway;

  @NonNull
  public final TextView tvLineupPosHome;

  @NonNull
  public final TextView tvLineupScoreAway;

  @NonNull
  public final TextView tvLineupScoreHome;

  /**
   * Looked up last, so it is named in the exception only when every other child was found.
   */
  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Takes rlMain separately from rootView even though bind passes the same view for both.
   */
  private GamePlayersPreviewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInjuries, @NonNull LinearLayout llLineup,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvInjuriesChtAway,
      @NonNull TextView tvInjuriesChtHome, @NonNull TextView tvInjuriesEnAway,
      @NonNull TextView tvInjuriesEnHome, @NonNull TextView tvInjuriesReasonAndResumeAway,
      @NonNull TextView tvInjuriesReasonAndResumeHome, @NonNull TextView tvInjuryPosAway,
      @NonNull TextView tvInjuryPosHome, @NonNull TextView tvLineupChtAway,
      @NonNull TextView tvLineupChtHome, @NonNull TextView tvLineupEnAway,
      @NonNull TextView tvLineupEnHome, @NonNull TextView tvLineupPosAway,
      @NonNull TextView tvLineupPosHome, @NonNull TextView tvLineupScoreAway,
      @NonNull TextView tvLineupScoreHome, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.llInjuries = llInjuries;
    this.llLineup = llLineup;
    this.rlMain = rlMain;
    this.tvInjuriesChtAway = tvInjuriesChtAway;
    this.tvInjuriesChtHome = tvInjuriesChtHome;
    this.tvInjuriesEnAway = tvInjuriesEnAway;
    this.tvInjuriesEnHome = tvInjuriesEnHome;
    this.tvInjuriesReasonAndResumeAway = tvInjuriesReasonAndResumeAway;
    this.tvInjuriesReasonAndResumeHome = tvInjuriesReasonAndResumeHome;
    this.tvInjuryPosAway = tvInjuryPosAway;
    this.tvInjuryPosHome = tvInjuryPosHome;
    this.tvLineupChtAway = tvLineupChtAway;
    this.tvLineupChtHome = tvLineupChtHome;
    this.tvLineupEnAway = tvLineupEnAway;
    this.tvLineupEnHome = tvLineupEnHome;
    this.tvLineupPosAway = tvLineupPosAway;
    this.tvLineupPosHome = tvLineupPosHome;
    this.tvLineupScoreAway = tvLineupScoreAway;
    this.tvLineupScoreHome = tvLineupScoreHome;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, identical to rlMain.
    return rootView;
  }

  @NonNull
  public static GamePlayersPreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against one and
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayersPreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's LayoutParams for that parent
    // while still returning the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.game_players_preview_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayersPreviewListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the failed lookup. Example: if tv_lineup_en_home is absent, the
    // lookups from ll_injuries through tv_lineup_en_away succeed, id equals R.id.tv_lineup_en_home
    // at the break, and the rest are skipped.
    missingId: {
      id = R.id.ll_injuries;
      LinearLayout llInjuries = ViewBindings.findChildViewById(rootView, id);
      if (llInjuries == null) {
        break missingId;
      }

      id = R.id.ll_lineup;
      LinearLayout llLineup = ViewBindings.findChildViewById(rootView, id);
      if (llLineup == null) {
        break missingId;
      }

      // No id is assigned here, so this step can never trigger the break; a root that is not a
      // RelativeLayout throws ClassCastException here, before the injury and lineup lookups run.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_injuries_cht_away;
      TextView tvInjuriesChtAway = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuriesChtAway == null) {
        break missingId;
      }

      id = R.id.tv_injuries_cht_home;
      TextView tvInjuriesChtHome = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuriesChtHome == null) {
        break missingId;
      }

      id = R.id.tv_injuries_en_away;
      TextView tvInjuriesEnAway = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuriesEnAway == null) {
        break missingId;
      }

      id = R.id.tv_injuries_en_home;
      TextView tvInjuriesEnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuriesEnHome == null) {
        break missingId;
      }

      id = R.id.tv_injuries_reason_and_resume_away;
      TextView tvInjuriesReasonAndResumeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuriesReasonAndResumeAway == null) {
        break missingId;
      }

      id = R.id.tv_injuries_reason_and_resume_home;
      TextView tvInjuriesReasonAndResumeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuriesReasonAndResumeHome == null) {
        break missingId;
      }

      id = R.id.tv_injury_pos_away;
      TextView tvInjuryPosAway = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuryPosAway == null) {
        break missingId;
      }

      id = R.id.tv_injury_pos_home;
      TextView tvInjuryPosHome = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuryPosHome == null) {
        break missingId;
      }

      id = R.id.tv_lineup_cht_away;
      TextView tvLineupChtAway = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupChtAway == null) {
        break missingId;
      }

      id = R.id.tv_lineup_cht_home;
      TextView tvLineupChtHome = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupChtHome == null) {
        break missingId;
      }

      id = R.id.tv_lineup_en_away;
      TextView tvLineupEnAway = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupEnAway == null) {
        break missingId;
      }

      id = R.id.tv_lineup_en_home;
      TextView tvLineupEnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupEnHome == null) {
        break missingId;
      }

      id = R.id.tv_lineup_pos_away;
      TextView tvLineupPosAway = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupPosAway == null) {
        break missingId;
      }

      id = R.id.tv_lineup_pos_home;
      TextView tvLineupPosHome = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupPosHome == null) {
        break missingId;
      }

      id = R.id.tv_lineup_score_away;
      TextView tvLineupScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupScoreAway == null) {
        break missingId;
      }

      id = R.id.tv_lineup_score_home;
      TextView tvLineupScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupScoreHome == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen id lookups succeed; rootView is cast again for the root
      // field, giving the same object as rlMain.
      return new GamePlayersPreviewListItemBinding((RelativeLayout) rootView, llInjuries, llLineup,
          rlMain, tvInjuriesChtAway, tvInjuriesChtHome, tvInjuriesEnAway, tvInjuriesEnHome,
          tvInjuriesReasonAndResumeAway, tvInjuriesReasonAndResumeHome, tvInjuryPosAway,
          tvInjuryPosHome, tvLineupChtAway, tvLineupChtHome, tvLineupEnAway, tvLineupEnHome,
          tvLineupPosAway, tvLineupPosHome, tvLineupScoreAway, tvLineupScoreHome, tvSectionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form; only the first missing
    // view is named even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
