/*
 * Binds the include_game_detail_top_odds layout: three text views and a progress bar found by id,
 * plus the root itself exposed as rlMain. inflate creates the layout and hands its root to bind.
 * bind finds the children in order and stops at the first one that is missing.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class IncludeGameDetailTopOddsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this lookup to a TextView variable, so the layout must hold a TextView under this
   * id or the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView ivNoSignalGameDetails;

  @NonNull
  public final ProgressBar progress;

  /**
   * The same object as rootView, because bind casts the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvWinTeam;

  private IncludeGameDetailTopOddsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivNoSignalGameDetails, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvDes, @NonNull TextView tvWinTeam) {
    this.rootView = rootView;
    this.ivNoSignalGameDetails = ivNoSignalGameDetails;
    this.progress = progress;
    this.rlMain = rlMain;
    this.tvDes = tvDes;
    this.tvWinTeam = tvWinTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailTopOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailTopOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_game_detail_top_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is ivNoSignalGameDetails, progress, tvDes, tvWinTeam. If progress is absent,
   * id holds R.id.progress and the message names it even if later views are also missing.
   */
  @NonNull
  public static IncludeGameDetailTopOddsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivNoSignalGameDetails;
      TextView ivNoSignalGameDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSignalGameDetails == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is not an id lookup, so id keeps R.id.progress; the next lookup overwrites it before
      // any later break.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvWinTeam;
      TextView tvWinTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvWinTeam == null) {
        break missingId;
      }

      return new IncludeGameDetailTopOddsBinding((RelativeLayout) rootView, ivNoSignalGameDetails,
          progress, rlMain, tvDes, tvWinTeam);
    }
    // Resolves the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
