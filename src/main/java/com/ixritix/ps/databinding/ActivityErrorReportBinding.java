/*
 * Gives typed access to the views of the activity_error_report layout, whose root must be a
 * LinearLayout. inflate inflates the layout, adds it to the parent only when asked, and hands it
 * to bind. bind looks up each required child view by id and either builds the binding from all of
 * them or throws a NullPointerException naming the first id not found. Instances come only from
 * bind, since the constructor is private.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class ActivityErrorReportBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the public fields are views found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSelectorAlliance;

  @NonNull
  public final ImageView imageSelectorGames;

  @NonNull
  public final LinearLayout llSelectors;

  @NonNull
  public final RelativeLayout rlAlliance;

  @NonNull
  public final RelativeLayout rlGames;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Spinner spinnerAlliance;

  @NonNull
  public final Spinner spinnerGames;

  @NonNull
  public final TextView tvAlliance;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvSend;

  private ActivityErrorReportBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull ImageView imageBack, @NonNull ImageView imageSelectorAlliance,
      @NonNull ImageView imageSelectorGames, @NonNull LinearLayout llSelectors,
      @NonNull RelativeLayout rlAlliance, @NonNull RelativeLayout rlGames,
      @NonNull RelativeLayout rlToolbar, @NonNull Spinner spinnerAlliance,
      @NonNull Spinner spinnerGames, @NonNull TextView tvAlliance, @NonNull TextView tvGames,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.content = content;
    this.imageBack = imageBack;
    this.imageSelectorAlliance = imageSelectorAlliance;
    this.imageSelectorGames = imageSelectorGames;
    this.llSelectors = llSelectors;
    this.rlAlliance = rlAlliance;
    this.rlGames = rlGames;
    this.rlToolbar = rlToolbar;
    this.spinnerAlliance = spinnerAlliance;
    this.spinnerGames = spinnerGames;
    this.tvAlliance = tvAlliance;
    this.tvGames = tvGames;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself, so bind always gets the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityErrorReportBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // Each missing view breaks out of this labeled block to the throw below; the return is reached
    // only when all thirteen views are found.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children, not the root itself.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_selector_alliance;
      ImageView imageSelectorAlliance = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorAlliance == null) {
        break missingId;
      }

      id = R.id.image_selector_games;
      ImageView imageSelectorGames = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorGames == null) {
        break missingId;
      }

      id = R.id.ll_selectors;
      LinearLayout llSelectors = ViewBindings.findChildViewById(rootView, id);
      if (llSelectors == null) {
        break missingId;
      }

      id = R.id.rl_alliance;
      RelativeLayout rlAlliance = ViewBindings.findChildViewById(rootView, id);
      if (rlAlliance == null) {
        break missingId;
      }

      id = R.id.rl_games;
      RelativeLayout rlGames = ViewBindings.findChildViewById(rootView, id);
      if (rlGames == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.spinner_alliance;
      Spinner spinnerAlliance = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlliance == null) {
        break missingId;
      }

      id = R.id.spinner_games;
      Spinner spinnerGames = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGames == null) {
        break missingId;
      }

      id = R.id.tv_alliance;
      TextView tvAlliance = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliance == null) {
        break missingId;
      }

      id = R.id.tv_games;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityErrorReportBinding((LinearLayout) rootView, content, imageBack,
          imageSelectorAlliance, imageSelectorGames, llSelectors, rlAlliance, rlGames, rlToolbar,
          spinnerAlliance, spinnerGames, tvAlliance, tvGames, tvSend);
    }
    // Gives the full resource name, e.g. "com.ixritix.ps:id/tv_send", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. when tv_games is not found, id is still R.id.tv_games and the message ends with that
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
