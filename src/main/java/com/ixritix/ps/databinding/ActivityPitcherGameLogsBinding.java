/*
 * Binds the pitcher game-logs layout to typed view references. inflate builds the tree from
 * R.layout.activity_pitcher_game_logs and passes its root to bind. bind finds six required
 * descendants by ID and hands them, with the root, to the private constructor. bind can also wrap
 * a tree inflated elsewhere, provided its root is a RelativeLayout and every ID is present. The
 * binding holds only final view references, so it stays tied to the one tree it was built from.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class ActivityPitcherGameLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameLogsLastPage;

  @NonNull
  public final ImageView gameLogsNextPage;

  @NonNull
  public final TextView gameLogsToolbarGoback;

  @NonNull
  public final ProgressBar progressbarGameLogs;

  @NonNull
  public final Toolbar toolbarGameLogs;

  @NonNull
  public final WebView webviewGameLogs;

  private ActivityPitcherGameLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameLogsLastPage, @NonNull ImageView gameLogsNextPage,
      @NonNull TextView gameLogsToolbarGoback, @NonNull ProgressBar progressbarGameLogs,
      @NonNull Toolbar toolbarGameLogs, @NonNull WebView webviewGameLogs) {
    this.rootView = rootView;
    this.gameLogsLastPage = gameLogsLastPage;
    this.gameLogsNextPage = gameLogsNextPage;
    this.gameLogsToolbarGoback = gameLogsToolbarGoback;
    this.progressbarGameLogs = progressbarGameLogs;
    this.toolbarGameLogs = toolbarGameLogs;
    this.webviewGameLogs = webviewGameLogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPitcherGameLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, and its XML layout_
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPitcherGameLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here, and the inflater never attaches it.
    // Attaching happens only through the addView call below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pitcher_game_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPitcherGameLogsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.game_logs_last_page;
      ImageView gameLogsLastPage = ViewBindings.findChildViewById(rootView, id);
      if (gameLogsLastPage == null) {
        break missingId;
      }

      id = R.id.game_logs_next_page;
      ImageView gameLogsNextPage = ViewBindings.findChildViewById(rootView, id);
      if (gameLogsNextPage == null) {
        break missingId;
      }

      id = R.id.game_logs_toolbar_goback;
      TextView gameLogsToolbarGoback = ViewBindings.findChildViewById(rootView, id);
      if (gameLogsToolbarGoback == null) {
        break missingId;
      }

      id = R.id.progressbar_game_logs;
      ProgressBar progressbarGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGameLogs == null) {
        break missingId;
      }

      id = R.id.toolbar_game_logs;
      Toolbar toolbarGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameLogs == null) {
        break missingId;
      }

      id = R.id.webview_game_logs;
      WebView webviewGameLogs = ViewBindings.findChildViewById(rootView, id);
      if (webviewGameLogs == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityPitcherGameLogsBinding((RelativeLayout) rootView, gameLogsLastPage,
          gameLogsNextPage, gameLogsToolbarGoback, progressbarGameLogs, toolbarGameLogs,
          webviewGameLogs);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    // For example, if game_logs_next_page is absent, the block breaks right after id =
    // R.id.game_logs_next_page, so the message carries that resource's full name and the later IDs
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
