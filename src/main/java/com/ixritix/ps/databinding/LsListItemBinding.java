/*
 * Holds typed references to every required view in an ls_list_item row, whose root is a
 * LinearLayout. inflate builds the row from R.layout.ls_list_item and passes it to bind, which
 * finds each child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. The root is exposed twice, through getRoot and through llListView,
 * because bind assigns the cast root to that field instead of looking it up. The instance only
 * carries final references and sets no text, images or listeners on them.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * An instance exists only after all 41 id lookups in bind have succeeded, so none of the 42 public
 * fields is ever null.
 */
public final class LsListItemBinding implements ViewBinding {
  /**
   * Set from the same object as llListView; bind casts it to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bLayout;

  @NonNull
  public final TextView bMark;

  /**
   * Declared as ImageButton, so bind's typed lookup throws a ClassCastException if the layout puts
   * a different view type under R.id.btnPin.
   */
  @NonNull
  public final ImageButton btnPin;

  @NonNull
  public final TextView gameListRainDelay;

  @NonNull
  public final RelativeLayout infoStatusLayout;

  @NonNull
  public final TextView itemId;

  /**
   * One of three ImageViews looked up under ivBOne, ivBThree and ivBTwo, in that order, which
   * decides which id is reported if several are absent.
   */
  @NonNull
  public final ImageView ivBOne;

  @NonNull
  public final ImageView ivBThree;

  @NonNull
  public final ImageView ivBTwo;

  @NonNull
  public final ImageView ivBase;

  /**
   * Looked up after ivBase and before ivOTwo; like the other image fields it is only held here,
   * and its drawable is left as the layout sets it.
   */
  @NonNull
  public final ImageView ivOOne;

  @NonNull
  public final ImageView ivOTwo;

  /**
   * Looked up after ivOTwo and before ivSTwo, the last of the ImageView lookups.
   */
  @NonNull
  public final ImageView ivSOne;

  @NonNull
  public final ImageView ivSTwo;

  /**
   * The last view found by id before llListView is taken from the root itself.
   */
  @NonNull
  public final LinearLayout llListItemMiddle;

  /**
   * Refers to the same object as rootView, so getRoot() and llListView are interchangeable and no
   * missing-view check exists for it.
   */
  @NonNull
  public final LinearLayout llListView;

  @NonNull
  public final TextView oMark;

  @NonNull
  public final TextView pinId;

  @NonNull
  public final RelativeLayout rlBaseballDetail;

  @NonNull
  public final RelativeLayout rlBaseballInfo;

  @NonNull
  public final RelativeLayout rlBasketballInfo;

  @NonNull
  public final RelativeLayout rlLsListItemLayout;

  /**
   * Found under R.id.s_layout; the snake_case id maps to this camelCase field, so search the
   * layout for the id, not the field name.
   */
  @NonNull
  public final RelativeLayout sLayout;

  @NonNull
  public final TextView sMark;

  @NonNull
  public final TextView tvAheadAway;

  @NonNull
  public final TextView tvAheadHome;

  @NonNull
  public final TextView tvAwayFlag;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvBaseballFinalStatus;

  @NonNull
  public final TextView tvBaseballInning;

  @NonNull
  public final TextView tvBaseballPreview;

  @NonNull
  public final TextView tvBasketballFinalStatus;

  @NonNull
  public final TextView tvBasketballPreview;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvHomeFlag;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvStatusBasketball;

  @NonNull
  public final TextView tvStatusDivider;

  @NonNull
  public final TextView tvTimeRemaining;

  /**
   * The 43 parameters are positional in field order; swapping two arguments of the same type, such
   * as two TextViews, still compiles but binds each field to the wrong view.
   */
  private LsListItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bLayout,
      @NonNull TextView bMark, @NonNull ImageButton btnPin, @NonNull TextView gameListRainDelay,
      @NonNull RelativeLayout infoStatusLayout, @NonNull TextView itemId, @NonNull ImageView ivBOne,
      @NonNull ImageView ivBThree, @NonNull ImageView ivBTwo, @NonNull ImageView ivBase,
      @NonNull ImageView ivOOne, @NonNull ImageView ivOTwo, @NonNull ImageView ivSOne,
      @NonNull ImageView ivSTwo, @NonNull LinearLayout llListItemMiddle,
      @NonNull LinearLayout llListView, @NonNull TextView oMark, @NonNull TextView pinId,
      @NonNull RelativeLayout rlBaseballDetail, @NonNull RelativeLayout rlBaseballInfo,
      @NonNull RelativeLayout rlBasketballInfo, @NonNull RelativeLayout rlLsListItemLayout,
      @NonNull RelativeLayout sLayout, @NonNull TextView sMark, @NonNull TextView tvAheadAway,
      @NonNull TextView tvAheadHome, @NonNull TextView tvAwayFlag, @NonNull TextView tvAwayName,
      @NonNull TextView tvAwayScore, @NonNull TextView tvBaseballFinalStatus,
      @NonNull TextView tvBaseballInning, @NonNull TextView tvBaseballPreview,
      @NonNull TextView tvBasketballFinalStatus, @NonNull TextView tvBasketballPreview,
      @NonNull TextView tvDivider, @NonNull TextView tvGameTime, @NonNull TextView tvHomeFlag,
      @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore,
      @NonNull TextView tvStatusBasketball, @NonNull TextView tvStatusDivider,
      @NonNull TextView tvTimeRemaining) {
    this.rootView = rootView;
    this.bLayout = bLayout;
    this.bMark = bMark;
    this.btnPin = btnPin;
    this.gameListRainDelay = gameListRainDelay;
    this.infoStatusLayout = infoStatusLayout;
    this.itemId = itemId;
    this.ivBOne = ivBOne;
    this.ivBThree = ivBThree;
    this.ivBTwo = ivBTwo;
    this.ivBase = ivBase;
    this.ivOOne = ivOOne;
    this.ivOTwo = ivOTwo;
    this.ivSOne = ivSOne;
    this.ivSTwo = ivSTwo;
    this.llListItemMiddle = llListItemMiddle;
    this.llListView = llListView;
    this.oMark = oMark;
    this.pinId = pinId;
    this.rlBaseballDetail = rlBaseballDetail;
    this.rlBaseballInfo = rlBaseballInfo;
    this.rlBasketballInfo = rlBasketballInfo;
    this.rlLsListItemLayout = rlLsListItemLayout;
    this.sLayout = sLayout;
    this.sMark = sMark;
    this.tvAheadAway = tvAheadAway;
    this.tvAheadHome = tvAheadHome;
    this.tvAwayFlag = tvAwayFlag;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvBaseballFinalStatus = tvBaseballFinalStatus;
    this.tvBaseballInning = tvBaseballInning;
    this.tvBaseballPreview = tvBaseballPreview;
    this.tvBasketballFinalStatus = tvBasketballFinalStatus;
    this.tvBasketballPreview = tvBasketballPreview;
    this.tvDivider = tvDivider;
    this.tvGameTime = tvGameTime;
    this.tvHomeFlag = tvHomeFlag;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvStatusBasketball = tvStatusBasketball;
    this.tvStatusDivider = tvStatusDivider;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because LayoutInflater would otherwise return the parent, and bind
    // must receive the row root; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.ls_list_item, parent, false);
    if (attachToParent) {
      // The row is added by hand so the binding still wraps the row root; inside a list adapter
      // callers normally pass false and let the list attach the row.
      parent.addView(root);
    }
    // Any absent view makes bind throw, so a layout change that drops or renames an id breaks
    // inflation here at runtime, not at build time.
    return bind(root);
  }

  @NonNull
  public static LsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in field order, with bLayout first; if both b_layout and bMark are absent,
      // the message names b_layout.
      id = R.id.b_layout;
      // Searches the descendants of rootView; the result is cast to RelativeLayout by the
      // assignment, so a view of another type under this id throws a ClassCastException rather
      // than breaking out.
      RelativeLayout bLayout = ViewBindings.findChildViewById(rootView, id);
      if (bLayout == null) {
        break missingId;
      }

      id = R.id.bMark;
      TextView bMark = ViewBindings.findChildViewById(rootView, id);
      if (bMark == null) {
        break missingId;
      }

      id = R.id.btnPin;
      ImageButton btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.gameListRainDelay;
      TextView gameListRainDelay = ViewBindings.findChildViewById(rootView, id);
      if (gameListRainDelay == null) {
        break missingId;
      }

      id = R.id.info_status_layout;
      RelativeLayout infoStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoStatusLayout == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.ivBOne;
      // The three lookups run One, Three, Two; if ivBThree and ivBTwo are both absent, the error
      // names ivBThree.
      ImageView ivBOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBOne == null) {
        break missingId;
      }

      id = R.id.ivBThree;
      ImageView ivBThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBThree == null) {
        break missingId;
      }

      id = R.id.ivBTwo;
      ImageView ivBTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBTwo == null) {
        break missingId;
      }

      id = R.id.ivBase;
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivOOne;
      ImageView ivOOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOOne == null) {
        break missingId;
      }

      id = R.id.ivOTwo;
      ImageView ivOTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivOTwo == null) {
        break missingId;
      }

      id = R.id.ivSOne;
      ImageView ivSOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSOne == null) {
        break missingId;
      }

      id = R.id.ivSTwo;
      ImageView ivSTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSTwo == null) {
        break missingId;
      }

      id = R.id.llListItemMiddle;
      LinearLayout llListItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llListItemMiddle == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast and reused, so this field cannot
      // trigger the missing-view path.
      LinearLayout llListView = (LinearLayout) rootView;

      id = R.id.oMark;
      TextView oMark = ViewBindings.findChildViewById(rootView, id);
      if (oMark == null) {
        break missingId;
      }

      id = R.id.pinId;
      TextView pinId = ViewBindings.findChildViewById(rootView, id);
      if (pinId == null) {
        break missingId;
      }

      id = R.id.rlBaseballDetail;
      RelativeLayout rlBaseballDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseballDetail == null) {
        break missingId;
      }

      id = R.id.rlBaseballInfo;
      RelativeLayout rlBaseballInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseballInfo == null) {
        break missingId;
      }

      id = R.id.rlBasketballInfo;
      RelativeLayout rlBasketballInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBasketballInfo == null) {
        break missingId;
      }

      id = R.id.rlLsListItemLayout;
      RelativeLayout rlLsListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLsListItemLayout == null) {
        break missingId;
      }

      id = R.id.s_layout;
      RelativeLayout sLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLayout == null) {
        break missingId;
      }

      id = R.id.sMark;
      TextView sMark = ViewBindings.findChildViewById(rootView, id);
      if (sMark == null) {
        break missingId;
      }

      id = R.id.tvAheadAway;
      TextView tvAheadAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadAway == null) {
        break missingId;
      }

      id = R.id.tvAheadHome;
      TextView tvAheadHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadHome == null) {
        break missingId;
      }

      id = R.id.tvAwayFlag;
      TextView tvAwayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFlag == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvBaseballFinalStatus;
      TextView tvBaseballFinalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballFinalStatus == null) {
        break missingId;
      }

      id = R.id.tvBaseballInning;
      TextView tvBaseballInning = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballInning == null) {
        break missingId;
      }

      // Uses the snake_case id tv_baseball_preview for the camelCase field tvBaseballPreview; the
      // same pairing applies to tv_basketball_preview, tv_divider and tv_status_divider below.
      id = R.id.tv_baseball_preview;
      TextView tvBaseballPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPreview == null) {
        break missingId;
      }

      id = R.id.tvBasketballFinalStatus;
      TextView tvBasketballFinalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketballFinalStatus == null) {
        break missingId;
      }

      id = R.id.tv_basketball_preview;
      TextView tvBasketballPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketballPreview == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvGameTime;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tvHomeFlag;
      TextView tvHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFlag == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvStatusBasketball;
      TextView tvStatusBasketball = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBasketball == null) {
        break missingId;
      }

      id = R.id.tv_status_divider;
      TextView tvStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDivider == null) {
        break missingId;
      }

      // The final lookup; reaching the constructor call means all 41 lookups returned non-null
      // views.
      id = R.id.tvTimeRemaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, with llListView
      // placed between llListItemMiddle and oMark.
      return new LsListItemBinding((LinearLayout) rootView, bLayout, bMark, btnPin,
          gameListRainDelay, infoStatusLayout, itemId, ivBOne, ivBThree, ivBTwo, ivBase, ivOOne,
          ivOTwo, ivSOne, ivSTwo, llListItemMiddle, llListView, oMark, pinId, rlBaseballDetail,
          rlBaseballInfo, rlBasketballInfo, rlLsListItemLayout, sLayout, sMark, tvAheadAway,
          tvAheadHome, tvAwayFlag, tvAwayName, tvAwayScore, tvBaseballFinalStatus,
          tvBaseballInning, tvBaseballPreview, tvBasketballFinalStatus, tvBasketballPreview,
          tvDivider, tvGameTime, tvHomeFlag, tvHomeName, tvHomeScore, tvStatusBasketball,
          tvStatusDivider, tvTimeRemaining);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message so the failing view can be found in the layout
    // by its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
