/*
 * Wraps the inflated hot article layout: a LinearLayout root holding an avatar ImageView, a
 * RelativeLayout and three TextViews for the count, nickname and title. Both inflate methods end
 * in bind, which resolves each child by id in a fixed order and builds the binding only when every
 * one is found; otherwise it throws with the resource name of the first id that was missing.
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

public final class SingleHotArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHotArticleAvatar;

  @NonNull
  public final LinearLayout llSingleHotArticle;

  @NonNull
  public final RelativeLayout rlHotArticle;

  @NonNull
  public final TextView tvHotArticleCount;

  @NonNull
  public final TextView tvHotArticleNickname;

  @NonNull
  public final TextView tvHotArticleTitle;

  private SingleHotArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHotArticleAvatar, @NonNull LinearLayout llSingleHotArticle,
      @NonNull RelativeLayout rlHotArticle, @NonNull TextView tvHotArticleCount,
      @NonNull TextView tvHotArticleNickname, @NonNull TextView tvHotArticleTitle) {
    this.rootView = rootView;
    this.imgHotArticleAvatar = imgHotArticleAvatar;
    this.llSingleHotArticle = llSingleHotArticle;
    this.rlHotArticle = rlHotArticle;
    this.tvHotArticleCount = tvHotArticleCount;
    this.tvHotArticleNickname = tvHotArticleNickname;
    this.tvHotArticleTitle = tvHotArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHotArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHotArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params; with attachToParent
    // true the view is added afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.single_hot_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHotArticleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the view that was not found and the message below names it.
    missingId: {
      id = R.id.img_hot_article_avatar;
      ImageView imgHotArticleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgHotArticleAvatar == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root view cast to LinearLayout, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      LinearLayout llSingleHotArticle = (LinearLayout) rootView;

      id = R.id.rl_hot_article;
      RelativeLayout rlHotArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlHotArticle == null) {
        break missingId;
      }

      id = R.id.tv_hot_article_count;
      TextView tvHotArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_hot_article_nickname;
      TextView tvHotArticleNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvHotArticleNickname == null) {
        break missingId;
      }

      id = R.id.tv_hot_article_title;
      TextView tvHotArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotArticleTitle == null) {
        break missingId;
      }

      return new SingleHotArticleLayoutBinding((LinearLayout) rootView, imgHotArticleAvatar,
          llSingleHotArticle, rlHotArticle, tvHotArticleCount, tvHotArticleNickname,
          tvHotArticleTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
