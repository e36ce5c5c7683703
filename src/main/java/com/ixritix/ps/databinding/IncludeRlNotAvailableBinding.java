/*
 * Binds the include_rl_not_available layout, exposing its root as rlNotAvailable and five text
 * views beneath it. inflate creates the layout and passes the root to bind. bind casts the root
 * first, then looks up the text views and stops at the first one that is absent. rlNotAvailable
 * and getRoot() return the same RelativeLayout.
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

public final class IncludeRlNotAvailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root cast, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlNotAvailable;

  @NonNull
  public final TextView tvGoWeb;

  @NonNull
  public final TextView tvNotAvailable;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvOrLine;

  @NonNull
  public final TextView tvRetry;

  private IncludeRlNotAvailableBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNotAvailable, @NonNull TextView tvGoWeb,
      @NonNull TextView tvNotAvailable, @NonNull TextView tvOr, @NonNull TextView tvOrLine,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.rlNotAvailable = rlNotAvailable;
    this.tvGoWeb = tvGoWeb;
    this.tvNotAvailable = tvNotAvailable;
    this.tvOr = tvOr;
    this.tvOrLine = tvOrLine;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRlNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null; the view is added after inflation,
   * and the binding still wraps the inflated root.
   */
  @NonNull
  public static IncludeRlNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_rl_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRlNotAvailableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The cast comes first and sets no id, so a root of the wrong type throws ClassCastException
    // before any lookup runs.
    missingId: {
      RelativeLayout rlNotAvailable = (RelativeLayout) rootView;

      id = R.id.tv_go_web;
      TextView tvGoWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWeb == null) {
        break missingId;
      }

      id = R.id.tv_not_available;
      TextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_or_line;
      TextView tvOrLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrLine == null) {
        break missingId;
      }

      // This is the last lookup; if only tv_retry is missing, the four earlier lookups succeed and
      // the message names tv_retry.
      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new IncludeRlNotAvailableBinding((RelativeLayout) rootView, rlNotAvailable, tvGoWeb,
          tvNotAvailable, tvOr, tvOrLine, tvRetry);
    }
    // Reached only through a break, with id naming the first text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
