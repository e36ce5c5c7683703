/*
 * Binds the cons_layout view: inflate builds it from R.layout.cons_layout, and bind resolves nine
 * required image and text descendants under a RelativeLayout root. The root itself is also exposed
 * a second time as rlCons. Each bind call returns a new binding over the tree it received, and
 * nothing is cached between calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class ConsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageDivider;

  @NonNull
  public final ImageView isHeadWinpPic;

  @NonNull
  public final ImageView ivNoHead;

  @NonNull
  public final ImageView ivNoSignal;

  /**
   * Same object as rootView: bind assigns it from the root rather than looking it up, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlCons;

  @NonNull
  public final TextView tsDefaultHeadTitle;

  @NonNull
  public final TextView tsHeadWinp;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvName;

  private ConsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageDivider, @NonNull ImageView isHeadWinpPic,
      @NonNull ImageView ivNoHead, @NonNull ImageView ivNoSignal,
      @NonNull RelativeLayout rlCons, @NonNull TextView tsDefaultHeadTitle,
      @NonNull TextView tsHeadWinp, @NonNull TextView tvHeadTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageDivider = imageDivider;
    this.isHeadWinpPic = isHeadWinpPic;
    this.ivNoHead = ivNoHead;
    this.ivNoSignal = ivNoSignal;
    this.rlCons = rlCons;
    this.tsDefaultHeadTitle = tsDefaultHeadTitle;
    this.tsHeadWinp = tsHeadWinp;
    this.tvHeadTitle = tvHeadTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and its XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent true relies on addView below and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.cons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_divider;
      ImageView imageDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.isHeadWinpPic;
      ImageView isHeadWinpPic = ViewBindings.findChildViewById(rootView, id);
      if (isHeadWinpPic == null) {
        break missingId;
      }

      id = R.id.ivNoHead;
      ImageView ivNoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivNoHead == null) {
        break missingId;
      }

      id = R.id.ivNoSignal;
      ImageView ivNoSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSignal == null) {
        break missingId;
      }

      // No lookup here: the root is reused, and id is not reassigned, so a later failure still
      // reports the right ID. A root that is not a RelativeLayout throws ClassCastException at
      // this point, but only after the five image lookups have succeeded.
      RelativeLayout rlCons = (RelativeLayout) rootView;

      id = R.id.tsDefaultHeadTitle;
      TextView tsDefaultHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsDefaultHeadTitle == null) {
        break missingId;
      }

      id = R.id.tsHeadWinp;
      TextView tsHeadWinp = ViewBindings.findChildViewById(rootView, id);
      if (tsHeadWinp == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is passed twice, as rootView and
      // again as rlCons.
      return new ConsLayoutBinding((RelativeLayout) rootView, imageAvatar, imageDivider,
          isHeadWinpPic, ivNoHead, ivNoSignal, rlCons, tsDefaultHeadTitle, tsHeadWinp, tvHeadTitle,
          tvName);
    }
    // id names the first missing view in lookup order. For example, if ivNoHead and tv_name are
    // both absent, the block breaks at ivNoHead and tv_name is never looked up, so only ivNoHead
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
