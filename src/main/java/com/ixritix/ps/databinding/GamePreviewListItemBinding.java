/*
 * Holds typed references to the views of the game_preview_list_item layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up every required child by id, wraps the header sub-layout in its own
 * LlPitchersDataHeaderBinding, and passes everything to the private constructor. A caller that
 * already has an inflated view can call bind directly. All lookups happen once in bind; after that
 * the fields are final and point into the same view tree that getRoot() returns.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Each instance is tied to a single root view because every field is final, so a different root
 * needs its own instance from bind.
 */
public final class GamePreviewListItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the given view to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageExpandPitcherData;

  @NonNull
  public final TextView itemAway;

  @NonNull
  public final TextView itemHome;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout listLinearLayout;

  @NonNull
  public final LinearLayout llExpandPitcherData;

  @NonNull
  public final LinearLayout llPitchersData;

  /**
   * A nested binding rather than a plain view: the header's own text views are reached through it,
   * for example llPitchersDataHeader.tvPitchersDataHeaderTitle.
   */
  @NonNull
  public final LlPitchersDataHeaderBinding llPitchersDataHeader;

  @NonNull
  public final RelativeLayout rlExpandPitcherData;

  @NonNull
  public final RelativeLayout rlPitcherGameLogs;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of looking up
   * an id.
   */
  @NonNull
  public final RelativeLayout rlPreviewListMain;

  @NonNull
  public final TextView tvAwayPitcherGameLogs;

  @NonNull
  public final TextView tvExpandPitcherData;

  @NonNull
  public final TextView tvHomePitcherGameLogs;

  @NonNull
  public final TextView tvPitchersDataAvgAway;

  @NonNull
  public final TextView tvPitchersDataAvgHome;

  @NonNull
  public final TextView tvPitchersDataStatsAway;

  @NonNull
  public final TextView tvPitchersDataStatsHome;

  @NonNull
  public final TextView tvPitchersDataTitle;

  @NonNull
  public final TextView tvTitleGameLogs;

  /**
   * Private so that instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private GamePreviewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageExpandPitcherData, @NonNull TextView itemAway,
      @NonNull TextView itemHome, @NonNull TextView itemTitle,
      @NonNull LinearLayout listLinearLayout, @NonNull LinearLayout llExpandPitcherData,
      @NonNull LinearLayout llPitchersData, @NonNull LlPitchersDataHeaderBinding llPitchersDataHeader,
      @NonNull RelativeLayout rlExpandPitcherData, @NonNull RelativeLayout rlPitcherGameLogs,
      @NonNull RelativeLayout rlPreviewListMain, @NonNull TextView tvAwayPitcherGameLogs,
      @NonNull TextView tvExpandPitcherData, @NonNull TextView tvHomePitcherGameLogs,
      @NonNull TextView tvPitchersDataAvgAway, @NonNull TextView tvPitchersDataAvgHome,
      @NonNull TextView tvPitchersDataStatsAway, @NonNull TextView tvPitchersDataStatsHome,
      @NonNull TextView tvPitchersDataTitle, @NonNull TextView tvTitleGameLogs) {
    this.rootView = rootView;
    this.imageExpandPitcherData = imageExpandPitcherData;
    this.itemAway = itemAway;
    this.itemHome = itemHome;
    this.itemTitle = itemTitle;
    this.listLinearLayout = listLinearLayout;
    this.llExpandPitcherData = llExpandPitcherData;
    this.llPitchersData = llPitchersData;
    this.llPitchersDataHeader = llPitchersDataHeader;
    this.rlExpandPitcherData = rlExpandPitcherData;
    this.rlPitcherGameLogs = rlPitcherGameLogs;
    this.rlPreviewListMain = rlPreviewListMain;
    this.tvAwayPitcherGameLogs = tvAwayPitcherGameLogs;
    this.tvExpandPitcherData = tvExpandPitcherData;
    this.tvHomePitcherGameLogs = tvHomePitcherGameLogs;
    this.tvPitchersDataAvgAway = tvPitchersDataAvgAway;
    this.tvPitchersDataAvgHome = tvPitchersDataAvgHome;
    this.tvPitchersDataStatsAway = tvPitchersDataStatsAway;
    this.tvPitchersDataStatsHome = tvPitchersDataStatsHome;
    this.tvPitchersDataTitle = tvPitchersDataTitle;
    this.tvTitleGameLogs = tvTitleGameLogs;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; use the three-argument form when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static GamePreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and then adds the view by hand, so the binding
   * always wraps the layout root and never the parent. attachToParent set to true needs a non-null
   * parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static GamePreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the root even though the root is
    // not attached to it here.
    View root = inflater.inflate(R.layout.game_preview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores its id in id before each lookup, so
   * the failure path can name the view that was not found. For example, if item_home is absent, id
   * holds R.id.item_home when the block is left, and the exception names that resource.
   */
  @NonNull
  public static GamePreviewListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this labeled block by break is the only way to reach the code after it; a run where
    // every view is found returns from inside the block.
    missingId: {
      id = R.id.image_expand_pitcher_data;
      ImageView imageExpandPitcherData = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandPitcherData == null) {
        break missingId;
      }

      id = R.id.item_away;
      TextView itemAway = ViewBindings.findChildViewById(rootView, id);
      if (itemAway == null) {
        break missingId;
      }

      id = R.id.item_home;
      TextView itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.list_linear_layout;
      LinearLayout listLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R.id.ll_expand_pitcher_data;
      LinearLayout llExpandPitcherData = ViewBindings.findChildViewById(rootView, id);
      if (llExpandPitcherData == null) {
        break missingId;
      }

      id = R.id.ll_pitchers_data;
      LinearLayout llPitchersData = ViewBindings.findChildViewById(rootView, id);
      if (llPitchersData == null) {
        break missingId;
      }

      id = R.id.ll_pitchers_data_header;
      // Typed as View because only its presence is checked here; the nested bind below checks its
      // type and contents.
      View llPitchersDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPitchersDataHeader == null) {
        break missingId;
      }
      // Delegates to the header binding, which runs its own lookups. A header missing one of its
      // text views throws from there, naming that inner id rather than ll_pitchers_data_header.
      LlPitchersDataHeaderBinding binding_llPitchersDataHeader = LlPitchersDataHeaderBinding.bind(llPitchersDataHeader);

      id = R.id.rl_expand_pitcher_data;
      RelativeLayout rlExpandPitcherData = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandPitcherData == null) {
        break missingId;
      }

      id = R.id.rl_pitcher_game_logs;
      RelativeLayout rlPitcherGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (rlPitcherGameLogs == null) {
        break missingId;
      }

      // There is no lookup and no id update here because the root itself is this view, so a root
      // that is not a RelativeLayout throws ClassCastException instead of the missing-view
      // exception.
      RelativeLayout rlPreviewListMain = (RelativeLayout) rootView;

      id = R.id.tv_away_pitcher_game_logs;
      TextView tvAwayPitcherGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherGameLogs == null) {
        break missingId;
      }

      id = R.id.tv_expand_pitcher_data;
      TextView tvExpandPitcherData = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandPitcherData == null) {
        break missingId;
      }

      id = R.id.tv_home_pitcher_game_logs;
      TextView tvHomePitcherGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherGameLogs == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_avg_away;
      TextView tvPitchersDataAvgAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataAvgAway == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_avg_home;
      TextView tvPitchersDataAvgHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataAvgHome == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_stats_away;
      TextView tvPitchersDataStatsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataStatsAway == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_stats_home;
      TextView tvPitchersDataStatsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataStatsHome == null) {
        break missingId;
      }

      id = R.id.tv_pitchers_data_title;
      TextView tvPitchersDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchersDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_game_logs;
      TextView tvTitleGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGameLogs == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so no constructor argument is null.
      return new GamePreviewListItemBinding((RelativeLayout) rootView, imageExpandPitcherData,
          itemAway, itemHome, itemTitle, listLinearLayout, llExpandPitcherData, llPitchersData,
          binding_llPitchersDataHeader, rlExpandPitcherData, rlPitcherGameLogs, rlPreviewListMain,
          tvAwayPitcherGameLogs, tvExpandPitcherData, tvHomePitcherGameLogs, tvPitchersDataAvgAway,
          tvPitchersDataAvgHome, tvPitchersDataStatsAway, tvPitchersDataStatsHome,
          tvPitchersDataTitle, tvTitleGameLogs);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException thrown here, never as a null field on a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
