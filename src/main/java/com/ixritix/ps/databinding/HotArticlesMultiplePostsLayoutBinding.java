/*
 * Holds typed references to the views of the hot_articles_multiple_posts_layout resource: a
 * LinearLayout root, ten numbered groups of views (a RelativeLayout plus avatar, push and reply
 * images and nickname, title, push-count and reply-count texts), nine numbered line texts and a
 * more-articles group. Control flows one way: either inflate overload builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each child by ID, fails with a
 * NullPointerException naming the first ID it cannot find, and otherwise hands every view to the
 * private constructor. Callers then place the tree with getRoot and reach children through the
 * public final fields, which never change after construction.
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
 * Implements the androidx ViewBinding contract, so any code that accepts a ViewBinding can read
 * this object's root through getRoot; instances can only come from bind, because the constructor
 * is private.
 */
public final class HotArticlesMultiplePostsLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the same LinearLayout object that
   * llHotArticleMultiple refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered by name as text, so each "10" member sits right after its "1" member
   * (imageAvatar1, imageAvatar10, imageAvatar2 and so on); the constructor parameters and the
   * argument list in bind follow this same order.
   */
  @NonNull
  public final ImageView imageAvatar1;

  @NonNull
  public final ImageView imageAvatar10;

  @NonNull
  public final ImageView imageAvatar2;

  @NonNull
  public final ImageView imageAvatar3;

  @NonNull
  public final ImageView imageAvatar4;

  @NonNull
  public final ImageView imageAvatar5;

  @NonNull
  public final ImageView imageAvatar6;

  @NonNull
  public final ImageView imageAvatar7;

  @NonNull
  public final ImageView imageAvatar8;

  @NonNull
  public final ImageView imageAvatar9;

  /**
   * Belongs to the more-articles group together with rlMoreArticles, tvMoreArticles and
   * tvLineMoreArticles, which has no number and sits outside the ten numbered sets.
   */
  @NonNull
  public final ImageView imageMoreArticles;

  @NonNull
  public final ImageView imagePush1;

  @NonNull
  public final ImageView imagePush10;

  @NonNull
  public final ImageView imagePush2;

  @NonNull
  public final ImageView imagePush3;

  @NonNull
  public final ImageView imagePush4;

  @NonNull
  public final ImageView imagePush5;

  @NonNull
  public final ImageView imagePush6;

  @NonNull
  public final ImageView imagePush7;

  @NonNull
  public final ImageView imagePush8;

  @NonNull
  public final ImageView imagePush9;

  @NonNull
  public final ImageView imageReply1;

  @NonNull
  public final ImageView imageReply10;

  @NonNull
  public final ImageView imageReply2;

  @NonNull
  public final ImageView imageReply3;

  @NonNull
  public final ImageView imageReply4;

  @NonNull
  public final ImageView imageReply5;

  @NonNull
  public final ImageView imageReply6;

  @NonNull
  public final ImageView imageReply7;

  @NonNull
  public final ImageView imageReply8;

  @NonNull
  public final ImageView imageReply9;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the very object held
   * in rootView under a second name.
   */
  @NonNull
  public final LinearLayout llHotArticleMultiple;

  /**
   * rl1 through rl10 are the ten numbered RelativeLayouts; like every other child field they were
   * found under rootView by their own IDs, so none of them is null once bind returns.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl10;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  /**
   * Looked up under R.id.rl_more_articles; bind fails if it is absent, like every numbered view.
   */
  @NonNull
  public final RelativeLayout rlMoreArticles;

  /**
   * Only nine line texts exist, tvLine1 through tvLine9, while the other numbered sets run from 1
   * to 10; code that loops over the rows must not expect a tvLine10 field.
   */
  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  @NonNull
  public final TextView tvLine5;

  @NonNull
  public final TextView tvLine6;

  @NonNull
  public final TextView tvLine7;

  @NonNull
  public final TextView tvLine8;

  @NonNull
  public final TextView tvLine9;

  /**
   * The line text of the more-articles group, separate from the numbered tvLine1 to tvLine9.
   */
  @NonNull
  public final TextView tvLineMoreArticles;

  @NonNull
  public final TextView tvMoreArticles;

  /**
   * The nickname, push-count, reply-count and title texts come in ten numbered copies each,
   * matching the ten avatar, push and reply images; a given number picks the matching view in each
   * set.
   */
  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname10;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final TextView tvNickname4;

  @NonNull
  public final TextView tvNickname5;

  @NonNull
  public final TextView tvNickname6;

  @NonNull
  public final TextView tvNickname7;

  @NonNull
  public final TextView tvNickname8;

  @NonNull
  public final TextView tvNickname9;

  @NonNull
  public final TextView tvPushCount1;

  @NonNull
  public final TextView tvPushCount10;

  @NonNull
  public final TextView tvPushCount2;

  @NonNull
  public final TextView tvPushCount3;

  @NonNull
  public final TextView tvPushCount4;

  @NonNull
  public final TextView tvPushCount5;

  @NonNull
  public final TextView tvPushCount6;

  @NonNull
  public final TextView tvPushCount7;

  @NonNull
  public final TextView tvPushCount8;

  @NonNull
  public final TextView tvPushCount9;

  @NonNull
  public final TextView tvReplyCount1;

  @NonNull
  public final TextView tvReplyCount10;

  @NonNull
  public final TextView tvReplyCount2;

  @NonNull
  public final TextView tvReplyCount3;

  @NonNull
  public final TextView tvReplyCount4;

  @NonNull
  public final TextView tvReplyCount5;

  @NonNull
  public final TextView tvReplyCount6;

  @NonNull
  public final TextView tvReplyCount7;

  @NonNull
  public final TextView tvReplyCount8;

  @NonNull
  public final TextView tvReplyCount9;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle10;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  @NonNull
  public final TextView tvTitle8;

  @NonNull
  public final TextView tvTitle9;

  /**
   * Only stores references and does no lookups or checks, which bind has already done; with dozens
   * of parameters sharing the same three or four types, swapping two ImageView or TextView
   * arguments would still compile but would bind the wrong views, so the argument list in bind
   * must keep this exact order.
   */
  private HotArticlesMultiplePostsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAvatar1, @NonNull ImageView imageAvatar10,
      @NonNull ImageView imageAvatar2, @NonNull ImageView imageAvatar3,
      @NonNull ImageView imageAvatar4, @NonNull ImageView imageAvatar5,
      @NonNull ImageView imageAvatar6, @NonNull ImageView imageAvatar7,
      @NonNull ImageView imageAvatar8, @NonNull ImageView imageAvatar9,
      @NonNull ImageView imageMoreArticles, @NonNull ImageView imagePush1,
      @NonNull ImageView imagePush10, @NonNull ImageView imagePush2, @NonNull ImageView imagePush3,
      @NonNull ImageView imagePush4, @NonNull ImageView imagePush5, @NonNull ImageView imagePush6,
      @NonNull ImageView imagePush7, @NonNull ImageView imagePush8, @NonNull ImageView imagePush9,
      @NonNull ImageView imageReply1, @NonNull ImageView imageReply10,
      @NonNull ImageView imageReply2, @NonNull ImageView imageReply3, @NonNull ImageView imageReply4,
      @NonNull ImageView imageReply5, @NonNull ImageView imageReply6, @NonNull ImageView imageReply7,
      @NonNull ImageView imageReply8, @NonNull ImageView imageReply9,
      @NonNull LinearLayout llHotArticleMultiple, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl10, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8, @NonNull RelativeLayout rl9,
      @NonNull RelativeLayout rlMoreArticles, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvLine3, @NonNull TextView tvLine4, @NonNull TextView tvLine5,
      @NonNull TextView tvLine6, @NonNull TextView tvLine7, @NonNull TextView tvLine8,
      @NonNull TextView tvLine9, @NonNull TextView tvLineMoreArticles,
      @NonNull TextView tvMoreArticles, @NonNull TextView tvNickname1,
      @NonNull TextView tvNickname10, @NonNull TextView tvNickname2, @NonNull TextView tvNickname3,
      @NonNull TextView tvNickname4, @NonNull TextView tvNickname5, @NonNull TextView tvNickname6,
      @NonNull TextView tvNickname7, @NonNull TextView tvNickname8, @NonNull TextView tvNickname9,
      @NonNull TextView tvPushCount1, @NonNull TextView tvPushCount10,
      @NonNull TextView tvPushCount2, @NonNull TextView tvPushCount3, @NonNull TextView tvPushCount4,
      @NonNull TextView tvPushCount5, @NonNull TextView tvPushCount6, @NonNull TextView tvPushCount7,
      @NonNull TextView tvPushCount8, @NonNull TextView tvPushCount9,
      @NonNull TextView tvReplyCount1, @NonNull TextView tvReplyCount10,
      @NonNull TextView tvReplyCount2, @NonNull TextView tvReplyCount3,
      @NonNull TextView tvReplyCount4, @NonNull TextView tvReplyCount5,
      @NonNull TextView tvReplyCount6, @NonNull TextView tvReplyCount7,
      @NonNull TextView tvReplyCount8, @NonNull TextView tvReplyCount9, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle10, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull TextView tvTitle7, @NonNull TextView tvTitle8, @NonNull TextView tvTitle9) {
    // Takes the root as a LinearLayout, so getRoot can return that type without a cast.
    this.rootView = rootView;
    // Each assignment is a plain copy of a reference; the fields are final, so these values stay
    // fixed for the life of the binding.
    this.imageAvatar1 = imageAvatar1;
    this.imageAvatar10 = imageAvatar10;
    this.imageAvatar2 = imageAvatar2;
    this.imageAvatar3 = imageAvatar3;
    this.imageAvatar4 = imageAvatar4;
    this.imageAvatar5 = imageAvatar5;
    this.imageAvatar6 = imageAvatar6;
    this.imageAvatar7 = imageAvatar7;
    this.imageAvatar8 = imageAvatar8;
    this.imageAvatar9 = imageAvatar9;
    this.imageMoreArticles = imageMoreArticles;
    this.imagePush1 = imagePush1;
    this.imagePush10 = imagePush10;
    this.imagePush2 = imagePush2;
    this.imagePush3 = imagePush3;
    this.imagePush4 = imagePush4;
    this.imagePush5 = imagePush5;
    this.imagePush6 = imagePush6;
    this.imagePush7 = imagePush7;
    this.imagePush8 = imagePush8;
    this.imagePush9 = imagePush9;
    this.imageReply1 = imageReply1;
    this.imageReply10 = imageReply10;
    this.imageReply2 = imageReply2;
    this.imageReply3 = imageReply3;
    this.imageReply4 = imageReply4;
    this.imageReply5 = imageReply5;
    this.imageReply6 = imageReply6;
    this.imageReply7 = imageReply7;
    this.imageReply8 = imageReply8;
    this.imageReply9 = imageReply9;
    // Receives the same object as rootView, since bind passes the cast root in both positions.
    this.llHotArticleMultiple = llHotArticleMultiple;
    this.rl1 = rl1;
    this.rl10 = rl10;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.rlMoreArticles = rlMoreArticles;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.tvLine6 = tvLine6;
    this.tvLine7 = tvLine7;
    this.tvLine8 = tvLine8;
    this.tvLine9 = tvLine9;
    this.tvLineMoreArticles = tvLineMoreArticles;
    this.tvMoreArticles = tvMoreArticles;
    this.tvNickname1 = tvNickname1;
    this.tvNickname10 = tvNickname10;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvNickname4 = tvNickname4;
    this.tvNickname5 = tvNickname5;
    this.tvNickname6 = tvNickname6;
    this.tvNickname7 = tvNickname7;
    this.tvNickname8 = tvNickname8;
    this.tvNickname9 = tvNickname9;
    this.tvPushCount1 = tvPushCount1;
    this.tvPushCount10 = tvPushCount10;
    this.tvPushCount2 = tvPushCount2;
    this.tvPushCount3 = tvPushCount3;
    this.tvPushCount4 = tvPushCount4;
    this.tvPushCount5 = tvPushCount5;
    this.tvPushCount6 = tvPushCount6;
    this.tvPushCount7 = tvPushCount7;
    this.tvPushCount8 = tvPushCount8;
    this.tvPushCount9 = tvPushCount9;
    this.tvReplyCount1 = tvReplyCount1;
    this.tvReplyCount10 = tvReplyCount10;
    this.tvReplyCount2 = tvReplyCount2;
    this.tvReplyCount3 = tvReplyCount3;
    this.tvReplyCount4 = tvReplyCount4;
    this.tvReplyCount5 = tvReplyCount5;
    this.tvReplyCount6 = tvReplyCount6;
    this.tvReplyCount7 = tvReplyCount7;
    this.tvReplyCount8 = tvReplyCount8;
    this.tvReplyCount9 = tvReplyCount9;
    this.tvTitle1 = tvTitle1;
    this.tvTitle10 = tvTitle10;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
    this.tvTitle9 = tvTitle9;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers get the
   * concrete layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater has no parent to
   * build LayoutParams for the root from, so the caller must attach the returned root itself.
   */
  @NonNull
  public static HotArticlesMultiplePostsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent.addView call below is
   * reached with that reference.
   */
  @NonNull
  public static HotArticlesMultiplePostsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach: with false, LayoutInflater
    // returns the layout's own root rather than the parent, and bind needs that root; parent is
    // still used to build the root's LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.hot_articles_multiple_posts_layout, parent, false);
    // Attaching is done here by hand after inflation so that the root, not the parent, is what
    // bind receives; with attachToParent set and parent null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      // addView with one argument keeps the LayoutParams that inflate already set on root from
      // parent, and adds the view as the parent's last child.
      parent.addView(root);
    }
    // Inflation succeeds even if the layout lacks some ID; bind is where missing views are caught,
    // so it may throw here.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; anything else fails at the cast to
   * LinearLayout, and a tree missing any of the looked-up IDs ends in the NullPointerException
   * below. The lookups search beneath rootView rather than rootView itself, which is why the
   * root's own field comes from a cast and not from an ID lookup.
   */
  @NonNull
  public static HotArticlesMultiplePostsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // The labeled block holds the success path, which returns from inside it; the only way to
    // reach the code after the block is a break, so that code runs only when some view was not
    // found.
    missingId: {
      // Lookups run in field order, so the reported ID is the first missing one in that order, not
      // in the layout: if image_avatar_2 and tv_title_1 are both absent, the message names
      // image_avatar_2.
      id = R.id.image_avatar_1;
      // The returned view is cast to ImageView by this assignment; if the ID exists but belongs to
      // a view of another type, a ClassCastException is thrown here instead of the missing-view
      // error.
      ImageView imageAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar1 == null) {
        break missingId;
      }

      // The tenth avatar is checked second because of the name order; if it is absent, id keeps
      // R.id.image_avatar_10 and the error names it even though avatars 2 to 9 were never checked.
      id = R.id.image_avatar_10;
      ImageView imageAvatar10 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar10 == null) {
        break missingId;
      }

      id = R.id.image_avatar_2;
      ImageView imageAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar2 == null) {
        break missingId;
      }

      id = R.id.image_avatar_3;
      ImageView imageAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar3 == null) {
        break missingId;
      }

      id = R.id.image_avatar_4;
      ImageView imageAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar4 == null) {
        break missingId;
      }

      id = R.id.image_avatar_5;
      ImageView imageAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar5 == null) {
        break missingId;
      }

      id = R.id.image_avatar_6;
      ImageView imageAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar6 == null) {
        break missingId;
      }

      id = R.id.image_avatar_7;
      ImageView imageAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar7 == null) {
        break missingId;
      }

      id = R.id.image_avatar_8;
      ImageView imageAvatar8 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar8 == null) {
        break missingId;
      }

      id = R.id.image_avatar_9;
      ImageView imageAvatar9 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar9 == null) {
        break missingId;
      }

      // The more-articles image is checked between the avatar and push sets, again because of the
      // name order.
      id = R.id.image_more_articles;
      ImageView imageMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreArticles == null) {
        break missingId;
      }

      // Push images 1 through 10 follow, in the same name order with 10 after 1.
      id = R.id.image_push_1;
      ImageView imagePush1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush1 == null) {
        break missingId;
      }

      id = R.id.image_push_10;
      ImageView imagePush10 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush10 == null) {
        break missingId;
      }

      id = R.id.image_push_2;
      ImageView imagePush2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush2 == null) {
        break missingId;
      }

      id = R.id.image_push_3;
      ImageView imagePush3 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush3 == null) {
        break missingId;
      }

      id = R.id.image_push_4;
      ImageView imagePush4 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush4 == null) {
        break missingId;
      }

      id = R.id.image_push_5;
      ImageView imagePush5 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush5 == null) {
        break missingId;
      }

      id = R.id.image_push_6;
      ImageView imagePush6 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush6 == null) {
        break missingId;
      }

      id = R.id.image_push_7;
      ImageView imagePush7 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush7 == null) {
        break missingId;
      }

      id = R.id.image_push_8;
      ImageView imagePush8 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush8 == null) {
        break missingId;
      }

      id = R.id.image_push_9;
      ImageView imagePush9 = ViewBindings.findChildViewById(rootView, id);
      if (imagePush9 == null) {
        break missingId;
      }

      // Reply images 1 through 10 are the last ImageView checks.
      id = R.id.image_reply_1;
      ImageView imageReply1 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply1 == null) {
        break missingId;
      }

      id = R.id.image_reply_10;
      ImageView imageReply10 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply10 == null) {
        break missingId;
      }

      id = R.id.image_reply_2;
      ImageView imageReply2 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply2 == null) {
        break missingId;
      }

      id = R.id.image_reply_3;
      ImageView imageReply3 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply3 == null) {
        break missingId;
      }

      id = R.id.image_reply_4;
      ImageView imageReply4 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply4 == null) {
        break missingId;
      }

      id = R.id.image_reply_5;
      ImageView imageReply5 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply5 == null) {
        break missingId;
      }

      id = R.id.image_reply_6;
      ImageView imageReply6 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply6 == null) {
        break missingId;
      }

      id = R.id.image_reply_7;
      ImageView imageReply7 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply7 == null) {
        break missingId;
      }

      id = R.id.image_reply_8;
      ImageView imageReply8 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply8 == null) {
        break missingId;
      }

      id = R.id.image_reply_9;
      ImageView imageReply9 = ViewBindings.findChildViewById(rootView, id);
      if (imageReply9 == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws a ClassCastException if bind was handed a view
      // that is not a LinearLayout, and is reached only after every image lookup has succeeded.
      LinearLayout llHotArticleMultiple = (LinearLayout) rootView;

      // RelativeLayout lookups start here; as with the images, a view with this ID of another type
      // fails at the assignment cast.
      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_10;
      RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
      if (rl10 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl_6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl_7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl_8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl_9;
      RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
      if (rl9 == null) {
        break missingId;
      }

      // The more-articles RelativeLayout ends the RelativeLayout checks.
      id = R.id.rl_more_articles;
      RelativeLayout rlMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreArticles == null) {
        break missingId;
      }

      // Line texts run only from 1 to 9 here, so there is no tv_line_10 to find.
      id = R.id.tv_line_1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line_3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_line_4;
      TextView tvLine4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tv_line_5;
      TextView tvLine5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine5 == null) {
        break missingId;
      }

      id = R.id.tv_line_6;
      TextView tvLine6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine6 == null) {
        break missingId;
      }

      id = R.id.tv_line_7;
      TextView tvLine7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine7 == null) {
        break missingId;
      }

      id = R.id.tv_line_8;
      TextView tvLine8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine8 == null) {
        break missingId;
      }

      id = R.id.tv_line_9;
      TextView tvLine9 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine9 == null) {
        break missingId;
      }

      // The more-articles line text is looked up under its own ID, apart from the numbered line
      // texts.
      id = R.id.tv_line_more_articles;
      TextView tvLineMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMoreArticles == null) {
        break missingId;
      }

      // Checked right after its line text and before the nickname set, following the name order.
      id = R.id.tv_more_articles;
      TextView tvMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArticles == null) {
        break missingId;
      }

      // Nickname texts 1 through 10 follow in the same name order.
      id = R.id.tv_nickname_1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_10;
      TextView tvNickname10 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname10 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_3;
      TextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_4;
      TextView tvNickname4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname4 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_5;
      TextView tvNickname5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname5 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_6;
      TextView tvNickname6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname6 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_7;
      TextView tvNickname7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname7 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_8;
      TextView tvNickname8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname8 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_9;
      TextView tvNickname9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname9 == null) {
        break missingId;
      }

      // Push-count texts 1 through 10 are checked next.
      id = R.id.tv_push_count_1;
      TextView tvPushCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount1 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_10;
      TextView tvPushCount10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount10 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_2;
      TextView tvPushCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount2 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_3;
      TextView tvPushCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount3 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_4;
      TextView tvPushCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount4 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_5;
      TextView tvPushCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount5 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_6;
      TextView tvPushCount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount6 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_7;
      TextView tvPushCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount7 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_8;
      TextView tvPushCount8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount8 == null) {
        break missingId;
      }

      id = R.id.tv_push_count_9;
      TextView tvPushCount9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount9 == null) {
        break missingId;
      }

      // Reply-count texts 1 through 10 are checked next.
      id = R.id.tv_reply_count_1;
      TextView tvReplyCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount1 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_10;
      TextView tvReplyCount10 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount10 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_2;
      TextView tvReplyCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount2 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_3;
      TextView tvReplyCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount3 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_4;
      TextView tvReplyCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount4 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_5;
      TextView tvReplyCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount5 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_6;
      TextView tvReplyCount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount6 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_7;
      TextView tvReplyCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount7 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_8;
      TextView tvReplyCount8 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount8 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count_9;
      TextView tvReplyCount9 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount9 == null) {
        break missingId;
      }

      // Title texts are the last group; if tv_title_3 is absent, id holds R.id.tv_title_3 when the
      // break runs.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_10;
      TextView tvTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle10 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title_5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title_6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title_7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      id = R.id.tv_title_8;
      TextView tvTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle8 == null) {
        break missingId;
      }

      // The last lookup; passing it means every child ID was found and the binding can be built.
      id = R.id.tv_title_9;
      TextView tvTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle9 == null) {
        break missingId;
      }

      // Reaching this return proves every local is non-null; the root is cast again for the
      // rootView parameter and is also passed as llHotArticleMultiple, and the argument order
      // mirrors the constructor's parameter list exactly.
      return new HotArticlesMultiplePostsLayoutBinding((LinearLayout) rootView, imageAvatar1,
          imageAvatar10, imageAvatar2, imageAvatar3, imageAvatar4, imageAvatar5, imageAvatar6,
          imageAvatar7, imageAvatar8, imageAvatar9, imageMoreArticles, imagePush1, imagePush10,
          imagePush2, imagePush3, imagePush4, imagePush5, imagePush6, imagePush7, imagePush8,
          imagePush9, imageReply1, imageReply10, imageReply2, imageReply3, imageReply4, imageReply5,
          imageReply6, imageReply7, imageReply8, imageReply9, llHotArticleMultiple, rl1, rl10, rl2,
          rl3, rl4, rl5, rl6, rl7, rl8, rl9, rlMoreArticles, tvLine1, tvLine2, tvLine3, tvLine4,
          tvLine5, tvLine6, tvLine7, tvLine8, tvLine9, tvLineMoreArticles, tvMoreArticles,
          tvNickname1, tvNickname10, tvNickname2, tvNickname3, tvNickname4, tvNickname5,
          tvNickname6, tvNickname7, tvNickname8, tvNickname9, tvPushCount1, tvPushCount10,
          tvPushCount2, tvPushCount3, tvPushCount4, tvPushCount5, tvPushCount6, tvPushCount7,
          tvPushCount8, tvPushCount9, tvReplyCount1, tvReplyCount10, tvReplyCount2, tvReplyCount3,
          tvReplyCount4, tvReplyCount5, tvReplyCount6, tvReplyCount7, tvReplyCount8, tvReplyCount9,
          tvTitle1, tvTitle10, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6, tvTitle7,
          tvTitle8, tvTitle9);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the full
    // "package:type/entry" name, so a missing tv_title_3 is reported as
    // com.ixritix.ps:id/tv_title_3.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that resource name; a caller that catches it
    // can learn which view the layout lacks, but no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
