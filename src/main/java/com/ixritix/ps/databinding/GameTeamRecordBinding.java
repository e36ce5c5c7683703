/*
 * Wraps the inflated game_team_record layout in one object with typed, non-null references to its
 * child views, so callers do not look views up themselves. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each required child by id, wraps the hotArticles
 * child in its own nested binding, and passes the results to the private constructor. If any
 * required view is absent, bind throws instead of returning a partial binding, and the message
 * names the first missing id in lookup order.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixritix.ps.R;
import com.ixritix.ps.other.MyHorizontalScrollView;

/**
 * Each public field is final and set once in the constructor, so the references are the views
 * found at bind time; nothing in this class updates them later if the tree changes.
 */
public final class GameTeamRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed FrameLayout because bind casts the root it receives
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyHorizontalScrollView MyScrollViewBody;

  @NonNull
  public final MyHorizontalScrollView MyScrollViewHeader;

  @NonNull
  public final MyHorizontalScrollView MyScrollViewHeaderFixedPosition;

  @NonNull
  public final FloatingActionButton btnFloatingAction;

  @NonNull
  public final TableLayout fixedColumn;

  @NonNull
  public final TableLayout fixedColumnHeader;

  @NonNull
  public final TableLayout fixedColumnHeaderFixedPosition;

  /**
   * Holds the nested binding of the included layout rather than the raw View, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final ImageView imgGetMore;

  @NonNull
  public final LinearLayout llGetMore;

  @NonNull
  public final LinearLayout llTableBodyShadow;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final LinearLayout llTableHeaderFixedPosition;

  @NonNull
  public final LinearLayout llTableHeaderShadow;

  @NonNull
  public final LinearLayout llTableHeaderShadowFixedPosition;

  @NonNull
  public final LinearLayout llTeamRecordTable;

  @NonNull
  public final LinearLayout llTeamRecordTableBody;

  @NonNull
  public final LinearLayout llTeamRecordToolbar;

  @NonNull
  public final LinearLayout llToolbarAway;

  @NonNull
  public final LinearLayout llToolbarHome;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarGetMore;

  @NonNull
  public final TableLayout scrollablePart;

  @NonNull
  public final TableLayout scrollablePartHeader;

  @NonNull
  public final TableLayout scrollablePartHeaderFixedPosition;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvGetMore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTableTitle;

  @NonNull
  public final TextView tvTeamRecordTableTitleBottomLine;

  @NonNull
  public final TextView tvToolbarAway;

  @NonNull
  public final TextView tvToolbarHome;

  @NonNull
  public final TextView tvToolbarVs;

  /**
   * Private, so the only way in is through bind, which passes a non-null value for every argument.
   * The constructor stores them without further checks.
   */
  private GameTeamRecordBinding(@NonNull FrameLayout rootView,
      @NonNull MyHorizontalScrollView MyScrollViewBody,
      @NonNull MyHorizontalScrollView MyScrollViewHeader,
      @NonNull MyHorizontalScrollView MyScrollViewHeaderFixedPosition,
      @NonNull FloatingActionButton btnFloatingAction, @NonNull TableLayout fixedColumn,
      @NonNull TableLayout fixedColumnHeader, @NonNull TableLayout fixedColumnHeaderFixedPosition,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles, @NonNull ImageView imgGetMore,
      @NonNull LinearLayout llGetMore, @NonNull LinearLayout llTableBodyShadow,
      @NonNull LinearLayout llTableHeader, @NonNull LinearLayout llTableHeaderFixedPosition,
      @NonNull LinearLayout llTableHeaderShadow,
      @NonNull LinearLayout llTableHeaderShadowFixedPosition,
      @NonNull LinearLayout llTeamRecordTable, @NonNull LinearLayout llTeamRecordTableBody,
      @NonNull LinearLayout llTeamRecordToolbar, @NonNull LinearLayout llToolbarAway,
      @NonNull LinearLayout llToolbarHome, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarGetMore, @NonNull TableLayout scrollablePart,
      @NonNull TableLayout scrollablePartHeader,
      @NonNull TableLayout scrollablePartHeaderFixedPosition, @NonNull ScrollView svMain,
      @NonNull TextView tvGetMore, @NonNull TextView tvMessage, @NonNull TextView tvTableTitle,
      @NonNull TextView tvTeamRecordTableTitleBottomLine, @NonNull TextView tvToolbarAway,
      @NonNull TextView tvToolbarHome, @NonNull TextView tvToolbarVs) {
    this.rootView = rootView;
    this.MyScrollViewBody = MyScrollViewBody;
    this.MyScrollViewHeader = MyScrollViewHeader;
    this.MyScrollViewHeaderFixedPosition = MyScrollViewHeaderFixedPosition;
    this.btnFloatingAction = btnFloatingAction;
    this.fixedColumn = fixedColumn;
    this.fixedColumnHeader = fixedColumnHeader;
    this.fixedColumnHeaderFixedPosition = fixedColumnHeaderFixedPosition;
    this.hotArticles = hotArticles;
    this.imgGetMore = imgGetMore;
    this.llGetMore = llGetMore;
    this.llTableBodyShadow = llTableBodyShadow;
    this.llTableHeader = llTableHeader;
    this.llTableHeaderFixedPosition = llTableHeaderFixedPosition;
    this.llTableHeaderShadow = llTableHeaderShadow;
    this.llTableHeaderShadowFixedPosition = llTableHeaderShadowFixedPosition;
    this.llTeamRecordTable = llTeamRecordTable;
    this.llTeamRecordTableBody = llTeamRecordTableBody;
    this.llTeamRecordToolbar = llTeamRecordToolbar;
    this.llToolbarAway = llToolbarAway;
    this.llToolbarHome = llToolbarHome;
    this.progressBar = progressBar;
    this.progressBarGetMore = progressBarGetMore;
    this.scrollablePart = scrollablePart;
    this.scrollablePartHeader = scrollablePartHeader;
    this.scrollablePartHeaderFixedPosition = scrollablePartHeaderFixedPosition;
    this.svMain = svMain;
    this.tvGetMore = tvGetMore;
    this.tvMessage = tvMessage;
    this.tvTableTitle = tvTableTitle;
    this.tvTeamRecordTableTitleBottomLine = tvTeamRecordTableTitleBottomLine;
    this.tvToolbarAway = tvToolbarAway;
    this.tvToolbarHome = tvToolbarHome;
    this.tvToolbarVs = tvToolbarVs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was given to bind, which is the inflated root when the binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static GameTeamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; the caller must add it
    // to a view group and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTeamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params for the root that suit that container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.game_team_record, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere. findViewById checks the view itself and all its
   * descendants, so ids nested deep inside child layouts are still found.
   */
  @NonNull
  public static GameTeamRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed check breaks to the code after this block. The success path returns from inside
    // the block, so that code only ever runs on failure.
    missingId: {
      id = R.id.MyScrollViewBody;
      MyHorizontalScrollView MyScrollViewBody = rootView.findViewById(id);
      if (MyScrollViewBody == null) {
        break missingId;
      }

      id = R.id.MyScrollViewHeader;
      MyHorizontalScrollView MyScrollViewHeader = rootView.findViewById(id);
      if (MyScrollViewHeader == null) {
        break missingId;
      }

      id = R.id.MyScrollViewHeaderFixedPosition;
      MyHorizontalScrollView MyScrollViewHeaderFixedPosition = rootView.findViewById(id);
      if (MyScrollViewHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.btnFloatingAction;
      FloatingActionButton btnFloatingAction = rootView.findViewById(id);
      if (btnFloatingAction == null) {
        break missingId;
      }

      id = R.id.fixedColumn;
      TableLayout fixedColumn = rootView.findViewById(id);
      if (fixedColumn == null) {
        break missingId;
      }

      id = R.id.fixedColumnHeader;
      TableLayout fixedColumnHeader = rootView.findViewById(id);
      if (fixedColumnHeader == null) {
        break missingId;
      }

      id = R.id.fixedColumnHeaderFixedPosition;
      TableLayout fixedColumnHeaderFixedPosition = rootView.findViewById(id);
      if (fixedColumnHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.hotArticles;
      // Looked up as a plain View because it is the root of an included layout; it is typed only
      // when handed to the nested binding below.
      View hotArticles = rootView.findViewById(id);
      if (hotArticles == null) {
        break missingId;
      }
      // Any checks on the included layout's own children happen inside this call, after the outer
      // lookups above have succeeded.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      id = R.id.imgGetMore;
      ImageView imgGetMore = rootView.findViewById(id);
      if (imgGetMore == null) {
        break missingId;
      }

      id = R.id.llGetMore;
      LinearLayout llGetMore = rootView.findViewById(id);
      if (llGetMore == null) {
        break missingId;
      }

      id = R.id.llTableBodyShadow;
      LinearLayout llTableBodyShadow = rootView.findViewById(id);
      if (llTableBodyShadow == null) {
        break missingId;
      }

      id = R.id.llTableHeader;
      LinearLayout llTableHeader = rootView.findViewById(id);
      if (llTableHeader == null) {
        break missingId;
      }

      id = R.id.llTableHeaderFixedPosition;
      LinearLayout llTableHeaderFixedPosition = rootView.findViewById(id);
      if (llTableHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.llTableHeaderShadow;
      LinearLayout llTableHeaderShadow = rootView.findViewById(id);
      if (llTableHeaderShadow == null) {
        break missingId;
      }

      id = R.id.llTableHeaderShadowFixedPosition;
      LinearLayout llTableHeaderShadowFixedPosition = rootView.findViewById(id);
      if (llTableHeaderShadowFixedPosition == null) {
        break missingId;
      }

      id = R.id.llTeamRecordTable;
      LinearLayout llTeamRecordTable = rootView.findViewById(id);
      if (llTeamRecordTable == null) {
        break missingId;
      }

      id = R.id.llTeamRecordTableBody;
      LinearLayout llTeamRecordTableBody = rootView.findViewById(id);
      if (llTeamRecordTableBody == null) {
        break missingId;
      }

      id = R.id.llTeamRecordToolbar;
      LinearLayout llTeamRecordToolbar = rootView.findViewById(id);
      if (llTeamRecordToolbar == null) {
        break missingId;
      }

      id = R.id.llToolbarAway;
      LinearLayout llToolbarAway = rootView.findViewById(id);
      if (llToolbarAway == null) {
        break missingId;
      }

      id = R.id.llToolbarHome;
      LinearLayout llToolbarHome = rootView.findViewById(id);
      if (llToolbarHome == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. For example, if
      // both progressBar and svMain are absent, the break happens here and progressBar is the one
      // named, since svMain is never reached.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarGetMore;
      ProgressBar progressBarGetMore = rootView.findViewById(id);
      if (progressBarGetMore == null) {
        break missingId;
      }

      id = R.id.scrollablePart;
      TableLayout scrollablePart = rootView.findViewById(id);
      if (scrollablePart == null) {
        break missingId;
      }

      id = R.id.scrollablePartHeader;
      TableLayout scrollablePartHeader = rootView.findViewById(id);
      if (scrollablePartHeader == null) {
        break missingId;
      }

      id = R.id.scrollablePartHeaderFixedPosition;
      TableLayout scrollablePartHeaderFixedPosition = rootView.findViewById(id);
      if (scrollablePartHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvGetMore;
      TextView tvGetMore = rootView.findViewById(id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTableTitle;
      TextView tvTableTitle = rootView.findViewById(id);
      if (tvTableTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamRecordTableTitleBottomLine;
      TextView tvTeamRecordTableTitleBottomLine = rootView.findViewById(id);
      if (tvTeamRecordTableTitleBottomLine == null) {
        break missingId;
      }

      id = R.id.tvToolbarAway;
      TextView tvToolbarAway = rootView.findViewById(id);
      if (tvToolbarAway == null) {
        break missingId;
      }

      id = R.id.tvToolbarHome;
      TextView tvToolbarHome = rootView.findViewById(id);
      if (tvToolbarHome == null) {
        break missingId;
      }

      id = R.id.tvToolbarVs;
      TextView tvToolbarVs = rootView.findViewById(id);
      if (tvToolbarVs == null) {
        break missingId;
      }

      // The cast comes only after every lookup. A root that is not a FrameLayout passes all the
      // checks above and then fails here with a ClassCastException, not the missing-view message.
      return new GameTeamRecordBinding((FrameLayout) rootView, MyScrollViewBody,
          MyScrollViewHeader, MyScrollViewHeaderFixedPosition, btnFloatingAction, fixedColumn,
          fixedColumnHeader, fixedColumnHeaderFixedPosition, binding_hotArticles, imgGetMore,
          llGetMore, llTableBodyShadow, llTableHeader, llTableHeaderFixedPosition,
          llTableHeaderShadow, llTableHeaderShadowFixedPosition, llTeamRecordTable,
          llTeamRecordTableBody, llTeamRecordToolbar, llToolbarAway, llToolbarHome, progressBar,
          progressBarGetMore, scrollablePart, scrollablePartHeader,
          scrollablePartHeaderFixedPosition, svMain, tvGetMore, tvMessage, tvTableTitle,
          tvTeamRecordTableTitleBottomLine, tvToolbarAway, tvToolbarHome, tvToolbarVs);
    }
    // After the break, id still holds the last value assigned, which is exactly the id whose
    // lookup returned null. getResourceName turns it into a readable name in package:type/entry
    // form, so a missing tvMessage is reported by its entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field; they either get every
    // view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
