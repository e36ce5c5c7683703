/*
 * Binds the ll_pitchers_data_header layout: a LinearLayout root and five text views found by id.
 * The binding can be created on its own through inflate or bind. GamePreviewListItemBinding.bind
 * also calls bind on the header view it finds, so these lookups run as part of that outer bind. A
 * missing text view here throws with this layout's id, and the outer bind does not catch it.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Serves both standalone use and the llPitchersDataHeader field of GamePreviewListItemBinding, so
 * changing its ids or view types affects both.
 */
public final class LlPitchersDataHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the header view inside the preview list item must also
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPitchersDataHeaderAvgAway;

  @NonNull
  public final TextView tvPitchersDataHeaderAvgHome;

  @NonNull
  public final TextView tvPitchersDataHeaderStatsAway;

  @NonNull
  public final TextView tvPitchersDataHeaderStatsHome;

  @NonNull
  public final TextView tvPitchersDataHeaderTitle;

  /**
   * Private, so instances come only from bind, including the nested call made by
   * GamePreviewListItemBinding.bind.
   */
  private LlPitchersDataHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPitchersDataHeaderAvgAway,
      @NonNull TextView tvPitchersDataHeaderAvgHome,
      @NonNull TextView tvPitchersDataHeaderStatsAway,
      @NonNull TextView tvPitchersDataHeaderStatsHome,
      @NonNull TextView tvPitchersDataHeaderTitle) {
    this.rootView = rootView;
    this.tvPitchersDataHeaderAvgAway = tvPitchersDataHeaderAvgAway;
    this.tvPitchersDataHeaderAvgHome = tvPitchersDataHeaderAvgHome;
    this.tvPitchersDataHeaderStatsAway = tvPitchersDataHeaderStatsAway;
    this.tvPitchersDataHeaderStatsHome = tvPitchersDataHeaderStatsHome;
    this.tvPitchersDataHeaderTitle = tvPitchersDataHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPitchersDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlPitchersDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_pitchers_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is avg away, avg home, stats away, stats home, title. If both the avg home
   * and title views are missing, only tv_pitchers_data_header_avg_home is reported, because the
   * block is left at the first failure.
   */
  @NonNull
  public static LlPitchersDataHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_pitchers_data_header_avg_away;
      TextView tvPitchersDataHeaderAvgAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataHeaderAvgAway == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_header_avg_home;
      TextView tvPitchersDataHeaderAvgHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataHeaderAvgHome == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_header_stats_away;
      TextView tvPitchersDataHeaderStatsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataHeaderStatsAway == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_header_stats_home;
      TextView tvPitchersDataHeaderStatsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataHeaderStatsHome == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_header_title;
      TextView tvPitchersDataHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataHeaderTitle == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a wrong root type shows up as ClassCastException
      // only when every text view exists.
      return new LlPitchersDataHeaderBinding((LinearLayout) rootView, tvPitchersDataHeaderAvgAway,
          tvPitchersDataHeaderAvgHome, tvPitchersDataHeaderStatsAway,
          tvPitchersDataHeaderStatsHome, tvPitchersDataHeaderTitle);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
