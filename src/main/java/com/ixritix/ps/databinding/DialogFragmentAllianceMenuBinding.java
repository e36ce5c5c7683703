/*
 * Binds the alliance menu dialog layout: inflate builds R.layout.dialog_fragment_alliance_menu,
 * and bind resolves eight required descendants under a RelativeLayout root. That root is also
 * exposed as rlAllianceMenuDialogFragment. The descendants are three RecyclerViews, three
 * TextViews, a ScrollView and a LinearLayout. bind reaches the constructor only when every lookup
 * succeeds; otherwise it throws, naming the first absent ID. No adapter or layout manager is set
 * on the RecyclerViews here, so they show no items until the caller supplies them.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class DialogFragmentAllianceMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAllianceidListAllianceMenu;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlAllianceMenuDialogFragment;

  @NonNull
  public final RecyclerView rvGroupBaseball;

  @NonNull
  public final RecyclerView rvGroupBasketball;

  @NonNull
  public final RecyclerView rvGroupOther;

  @NonNull
  public final ScrollView scrollviewAllianceMenu;

  @NonNull
  public final TextView textviewSportBaseball;

  @NonNull
  public final TextView textviewSportBasketball;

  @NonNull
  public final TextView textviewSportOtherBall;

  private DialogFragmentAllianceMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAllianceidListAllianceMenu,
      @NonNull RelativeLayout rlAllianceMenuDialogFragment, @NonNull RecyclerView rvGroupBaseball,
      @NonNull RecyclerView rvGroupBasketball, @NonNull RecyclerView rvGroupOther,
      @NonNull ScrollView scrollviewAllianceMenu, @NonNull TextView textviewSportBaseball,
      @NonNull TextView textviewSportBasketball, @NonNull TextView textviewSportOtherBall) {
    this.rootView = rootView;
    this.llAllianceidListAllianceMenu = llAllianceidListAllianceMenu;
    this.rlAllianceMenuDialogFragment = rlAllianceMenuDialogFragment;
    this.rvGroupBaseball = rvGroupBaseball;
    this.rvGroupBasketball = rvGroupBasketball;
    this.rvGroupOther = rvGroupOther;
    this.scrollviewAllianceMenu = scrollviewAllianceMenu;
    this.textviewSportBaseball = textviewSportBaseball;
    this.textviewSportBasketball = textviewSportBasketball;
    this.textviewSportOtherBall = textviewSportOtherBall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAllianceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent to resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAllianceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. The root joins parent solely through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_alliance_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAllianceMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.ll_allianceid_list_alliance_menu;
      LinearLayout llAllianceidListAllianceMenu = ViewBindings.findChildViewById(rootView, id);
      if (llAllianceidListAllianceMenu == null) {
        break missingId;
      }

      // Placed after the first lookup, so a missing ll_allianceid_list_alliance_menu is reported
      // before any ClassCastException from a wrong root type; otherwise a root that is not a
      // RelativeLayout fails here. id is left untouched, so failure reporting stays accurate.
      RelativeLayout rlAllianceMenuDialogFragment = (RelativeLayout) rootView;

      id = R.id.rv_group_baseball;
      RecyclerView rvGroupBaseball = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupBaseball == null) {
        break missingId;
      }

      id = R.id.rv_group_basketball;
      RecyclerView rvGroupBasketball = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupBasketball == null) {
        break missingId;
      }

      id = R.id.rv_group_other;
      RecyclerView rvGroupOther = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupOther == null) {
        break missingId;
      }

      id = R.id.scrollview_alliance_menu;
      ScrollView scrollviewAllianceMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAllianceMenu == null) {
        break missingId;
      }

      id = R.id.textview_sport_baseball;
      TextView textviewSportBaseball = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportBaseball == null) {
        break missingId;
      }

      id = R.id.textview_sport_basketball;
      TextView textviewSportBasketball = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportBasketball == null) {
        break missingId;
      }

      id = R.id.textview_sport_other_ball;
      TextView textviewSportOtherBall = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportOtherBall == null) {
        break missingId;
      }

      // All eight lookups passed. The root appears both as rootView and as
      // rlAllianceMenuDialogFragment.
      return new DialogFragmentAllianceMenuBinding((RelativeLayout) rootView,
          llAllianceidListAllianceMenu, rlAllianceMenuDialogFragment, rvGroupBaseball,
          rvGroupBasketball, rvGroupOther, scrollviewAllianceMenu, textviewSportBaseball,
          textviewSportBasketball, textviewSportOtherBall);
    }
    // Lookup order decides what is reported. For example, with both rv_group_other and
    // textview_sport_baseball absent, the rv_group_other check breaks first, so only
    // rv_group_other is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
