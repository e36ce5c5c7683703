/*
 * Wraps an inflated ls_layout view tree and keeps direct references to its required child views,
 * so callers reach them without repeated lookups. Both inflate overloads inflate
 * R.layout.ls_layout without attaching it, add the result to the parent if asked, and then hand
 * the root to bind. bind looks up each child by id in a fixed order and builds nested bindings for
 * the cons and hotArticlesLsFragment views. It either returns a fully populated instance or
 * throws, naming the first id it could not find.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

/**
 * Every public field is non-null once an instance exists, because bind constructs an instance only
 * after all 11 lookups have succeeded.
 */
public final class LsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ConsLayoutBinding.bind on the view found under R.id.cons, so that binding's own
   * required-view checks run inside this bind.
   */
  @NonNull
  public final ConsLayoutBinding cons;

  /**
   * Built by HotArticlesMultiplePostsLayoutBinding.bind on the view found under
   * R.id.hotArticlesLsFragment, so a failure inside that nested binding surfaces before any later
   * id here is checked.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticlesLsFragment;

  @NonNull
  public final ImageView imageSoccer2026Banner;

  @NonNull
  public final RecyclerView lsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout lsSwipeContainer;

  @NonNull
  public final RelativeLayout rlLs;

  @NonNull
  public final TextView tvErrorMsgTmr;

  @NonNull
  public final TextView tvGap30dp;

  @NonNull
  public final TextView tvKhlNoOt;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNoGame;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed bind's
   * checks.
   */
  private LsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ConsLayoutBinding cons,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticlesLsFragment,
      @NonNull ImageView imageSoccer2026Banner, @NonNull RecyclerView lsRecyclerView,
      @NonNull SwipeRefreshLayout lsSwipeContainer, @NonNull RelativeLayout rlLs,
      @NonNull TextView tvErrorMsgTmr, @NonNull TextView tvGap30dp, @NonNull TextView tvKhlNoOt,
      @NonNull TextView tvLine, @NonNull TextView tvNoGame) {
    this.rootView = rootView;
    this.cons = cons;
    this.hotArticlesLsFragment = hotArticlesLsFragment;
    this.imageSoccer2026Banner = imageSoccer2026Banner;
    this.lsRecyclerView = lsRecyclerView;
    this.lsSwipeContainer = lsSwipeContainer;
    this.rlLs = rlLs;
    this.tvErrorMsgTmr = tvErrorMsgTmr;
    this.tvGap30dp = tvGap30dp;
    this.tvKhlNoOt = tvKhlNoOt;
    this.tvLine = tvLine;
    this.tvNoGame = tvNoGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when the caller asked to attach, because LayoutInflater returns the
    // parent rather than the inflated root when attaching, and bind needs the layout root; the
    // parent is still passed so the root receives layout params generated by it.
    View root = inflater.inflate(R.layout.ls_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned binding wrapped around the layout
      // root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both tv_line and tvNoGame are absent,
      // the message names tv_line, because its check runs first.
      id = R.id.cons;
      // Searches the descendants of rootView for the id; a null result means the layout holds no
      // such view.
      View cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }
      // The nested bind may throw for its own absent views, which aborts this bind before
      // hotArticlesLsFragment is looked up.
      ConsLayoutBinding consBinding = ConsLayoutBinding.bind(cons);

      id = R.id.hotArticlesLsFragment;
      View hotArticlesLsFragment = ViewBindings.findChildViewById(rootView, id);
      if (hotArticlesLsFragment == null) {
        break missingId;
      }
      HotArticlesMultiplePostsLayoutBinding hotArticlesLsFragmentBinding = HotArticlesMultiplePostsLayoutBinding.bind(hotArticlesLsFragment);

      id = R.id.image_soccer_2026_banner;
      // The lookup is generic, so the assignment casts the found view to ImageView; a view of
      // another type under this id throws a ClassCastException rather than taking the missing-view
      // path.
      ImageView imageSoccer2026Banner = ViewBindings.findChildViewById(rootView, id);
      if (imageSoccer2026Banner == null) {
        break missingId;
      }

      id = R.id.ls_recycler_view;
      RecyclerView lsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ls_swipe_container;
      SwipeRefreshLayout lsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.rlLs;
      RelativeLayout rlLs = ViewBindings.findChildViewById(rootView, id);
      if (rlLs == null) {
        break missingId;
      }

      id = R.id.tvErrorMsgTmr;
      TextView tvErrorMsgTmr = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsgTmr == null) {
        break missingId;
      }

      id = R.id.tv_gap_30dp;
      TextView tvGap30dp = ViewBindings.findChildViewById(rootView, id);
      if (tvGap30dp == null) {
        break missingId;
      }

      id = R.id.tv_khl_no_ot;
      TextView tvKhlNoOt = ViewBindings.findChildViewById(rootView, id);
      if (tvKhlNoOt == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvNoGame;
      TextView tvNoGame = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGame == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null.
      return new LsLayoutBinding((RelativeLayout) rootView, consBinding,
          hotArticlesLsFragmentBinding, imageSoccer2026Banner, lsRecyclerView, lsSwipeContainer,
          rlLs, tvErrorMsgTmr, tvGap30dp, tvKhlNoOt, tvLine, tvNoGame);
    }
    // id still holds the value set just before the failed lookup, so the resource name is that of
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
