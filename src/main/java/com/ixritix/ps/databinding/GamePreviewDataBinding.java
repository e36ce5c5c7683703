/*
 * Wraps the game_preview_data layout so callers get final-field access to a RecyclerView, two
 * LinearLayouts, a ProgressBar, four TextViews and a nested binding for the included hot-articles
 * layout. Both inflate overloads end in bind, which looks up nine ids in a fixed order. It hands
 * the views to the private constructor only when none is missing. The first missing id ends the
 * lookups and is turned into an exception that names that resource.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixritix.ps.R;

public final class GamePreviewDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included layout rather than its raw View; bind builds it from the view
   * with id hotArticles.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final RecyclerView previewDataRecyclerView;

  @NonNull
  public final LinearLayout previewDataVsTeam;

  @NonNull
  public final LinearLayout previewDataVsTeamShadow;

  @NonNull
  public final TextView previewMatchTime;

  @NonNull
  public final ProgressBar previewProgressBar;

  @NonNull
  public final TextView previewTeamAway;

  @NonNull
  public final TextView previewTeamHome;

  @NonNull
  public final TextView textviewNotAvailable;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so every field is non-null.
   */
  private GamePreviewDataBinding(@NonNull RelativeLayout rootView,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles,
      @NonNull RecyclerView previewDataRecyclerView, @NonNull LinearLayout previewDataVsTeam,
      @NonNull LinearLayout previewDataVsTeamShadow, @NonNull TextView previewMatchTime,
      @NonNull ProgressBar previewProgressBar, @NonNull TextView previewTeamAway,
      @NonNull TextView previewTeamHome, @NonNull TextView textviewNotAvailable) {
    this.rootView = rootView;
    this.hotArticles = hotArticles;
    this.previewDataRecyclerView = previewDataRecyclerView;
    this.previewDataVsTeam = previewDataVsTeam;
    this.previewDataVsTeamShadow = previewDataVsTeamShadow;
    this.previewMatchTime = previewMatchTime;
    this.previewProgressBar = previewProgressBar;
    this.previewTeamAway = previewTeamAway;
    this.previewTeamHome = previewTeamHome;
    this.textviewNotAvailable = textviewNotAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePreviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so the inflated layout itself is returned; the parent, if any,
    // only supplies layout params before addView below.
    View root = inflater.inflate(R.layout.game_preview_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePreviewDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hotArticles;
      View hotArticles = rootView.findViewById(id);
      if (hotArticles == null) {
        break missingId;
      }
      // The nested binding is created here, ahead of the remaining lookups, so the included
      // subtree is handled first.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      id = R.id.preview_data_recyclerView;
      RecyclerView previewDataRecyclerView = rootView.findViewById(id);
      if (previewDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.preview_data_vs_team;
      LinearLayout previewDataVsTeam = rootView.findViewById(id);
      if (previewDataVsTeam == null) {
        break missingId;
      }

      id = R.id.preview_data_vs_team_shadow;
      LinearLayout previewDataVsTeamShadow = rootView.findViewById(id);
      if (previewDataVsTeamShadow == null) {
        break missingId;
      }

      id = R.id.preview_match_time;
      TextView previewMatchTime = rootView.findViewById(id);
      if (previewMatchTime == null) {
        break missingId;
      }

      id = R.id.preview_progress_bar;
      ProgressBar previewProgressBar = rootView.findViewById(id);
      if (previewProgressBar == null) {
        break missingId;
      }

      id = R.id.preview_team_away;
      TextView previewTeamAway = rootView.findViewById(id);
      if (previewTeamAway == null) {
        break missingId;
      }

      id = R.id.preview_team_home;
      TextView previewTeamHome = rootView.findViewById(id);
      if (previewTeamHome == null) {
        break missingId;
      }

      id = R.id.textview_not_available;
      TextView textviewNotAvailable = rootView.findViewById(id);
      if (textviewNotAvailable == null) {
        break missingId;
      }

      // The cast is reached only after every view was found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new GamePreviewDataBinding((RelativeLayout) rootView, binding_hotArticles,
          previewDataRecyclerView, previewDataVsTeam, previewDataVsTeamShadow, previewMatchTime,
          previewProgressBar, previewTeamAway, previewTeamHome, textviewNotAvailable);
    }
    // id still holds the id that failed; if preview_data_vs_team_shadow and textview_not_available
    // are both absent, only the shadow layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
