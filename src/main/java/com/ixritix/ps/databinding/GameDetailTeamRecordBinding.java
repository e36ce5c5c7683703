/*
 * Holds typed references to the views of the game_detail_team_record layout, so callers reach them
 * without repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up each required child by id, wraps the two included
 * sub-layouts in their own binding objects, and passes everything to the private constructor.
 * Every field is final and points into the same tree whose root getRoot returns. If any required
 * view is absent, bind throws before an object exists, so a binding is never partly filled.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixritix.ps.R;
import com.ixritix.ps.other.MyHorizontalScrollView;

/**
 * Instances can only be created through bind, because the constructor is private; getRoot narrows
 * the ViewBinding contract to RelativeLayout.
 */
public final class GameDetailTeamRecordBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the incoming view to RelativeLayout, so the layout's root
   * element must be that type or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three MyHorizontalScrollView fields use the project's own scroll view class; this binding
   * only stores them and adds no scroll behaviour of its own.
   */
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
   * This is not a view but the binding of an included layout. It is built by calling
   * HotArticlesMultiplePostsLayoutBinding.bind on the view found under this id, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final HotArticlesMultiplePostsLayoutBinding hotArticles;

  @NonNull
  public final ImageView imgGetMore;

  /**
   * Also a nested binding for an included layout; its views are reached as this object's fields
   * rather than directly on this class.
   */
  @NonNull
  public final IncludeRlNotAvailableBinding includeRlNotAvailable;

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
  public final LinearLayout llToolbarAway;

  @NonNull
  public final LinearLayout llToolbarHome;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarGetMore;

  @NonNull
  public final RelativeLayout rlFilterTeamAway;

  @NonNull
  public final RelativeLayout rlFilterTeamHome;

  @NonNull
  public final RelativeLayout rlFilterVs;

  @NonNull
  public final RelativeLayout rlTableTitle;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlToolbarAway;

  @NonNull
  public final RelativeLayout rlToolbarHome;

  @NonNull
  public final RelativeLayout rlToolbarVs;

  @NonNull
  public final TableLayout scrollablePart;

  @NonNull
  public final TableLayout scrollablePartHeader;

  /**
   * Header tables come in pairs, such as scrollablePartHeader and
   * scrollablePartHeaderFixedPosition. Each is its own view, so this class does not mirror a
   * change made to one onto the other.
   */
  @NonNull
  public final TableLayout scrollablePartHeaderFixedPosition;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvFilterTeamAwayAll;

  @NonNull
  public final TextView tvFilterTeamAwayAsAway;

  @NonNull
  public final TextView tvFilterTeamAwayAsHome;

  @NonNull
  public final TextView tvFilterTeamHomeAll;

  @NonNull
  public final TextView tvFilterTeamHomeAsAway;

  @NonNull
  public final TextView tvFilterTeamHomeAsHome;

  @NonNull
  public final TextView tvFilterVsAll;

  @NonNull
  public final TextView tvFilterVsSameSide;

  @NonNull
  public final TextView tvGetMore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTableTitle;

  @NonNull
  public final TextView tvToolbarAway;

  @NonNull
  public final TextView tvToolbarAwayTitle;

  @NonNull
  public final TextView tvToolbarHome;

  @NonNull
  public final TextView tvToolbarHomeTitle;

  @NonNull
  public final TextView tvToolbarVs;

  /**
   * Only stores references and does no lookup or validation; it relies on bind to pass non-null
   * views, which is why it is private. The argument order must match the call in bind exactly,
   * because many parameters share a type and a swap would still compile.
   */
  private GameDetailTeamRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull MyHorizontalScrollView MyScrollViewBody,
      @NonNull MyHorizontalScrollView MyScrollViewHeader,
      @NonNull MyHorizontalScrollView MyScrollViewHeaderFixedPosition,
      @NonNull FloatingActionButton btnFloatingAction, @NonNull TableLayout fixedColumn,
      @NonNull TableLayout fixedColumnHeader, @NonNull TableLayout fixedColumnHeaderFixedPosition,
      @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles, @NonNull ImageView imgGetMore,
      @NonNull IncludeRlNotAvailableBinding includeRlNotAvailable, @NonNull LinearLayout llGetMore,
      @NonNull LinearLayout llTableBodyShadow, @NonNull LinearLayout llTableHeader,
      @NonNull LinearLayout llTableHeaderFixedPosition,
      @NonNull LinearLayout llTableHeaderShadow,
      @NonNull LinearLayout llTableHeaderShadowFixedPosition,
      @NonNull LinearLayout llTeamRecordTable, @NonNull LinearLayout llTeamRecordTableBody,
      @NonNull LinearLayout llToolbarAway, @NonNull LinearLayout llToolbarHome,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarGetMore,
      @NonNull RelativeLayout rlFilterTeamAway, @NonNull RelativeLayout rlFilterTeamHome,
      @NonNull RelativeLayout rlFilterVs, @NonNull RelativeLayout rlTableTitle,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlToolbarAway,
      @NonNull RelativeLayout rlToolbarHome, @NonNull RelativeLayout rlToolbarVs,
      @NonNull TableLayout scrollablePart, @NonNull TableLayout scrollablePartHeader,
      @NonNull TableLayout scrollablePartHeaderFixedPosition, @NonNull ScrollView svMain,
      @NonNull TextView tvFilterTeamAwayAll, @NonNull TextView tvFilterTeamAwayAsAway,
      @NonNull TextView tvFilterTeamAwayAsHome, @NonNull TextView tvFilterTeamHomeAll,
      @NonNull TextView tvFilterTeamHomeAsAway, @NonNull TextView tvFilterTeamHomeAsHome,
      @NonNull TextView tvFilterVsAll, @NonNull TextView tvFilterVsSameSide,
      @NonNull TextView tvGetMore, @NonNull TextView tvMessage, @NonNull TextView tvTableTitle,
      @NonNull TextView tvToolbarAway, @NonNull TextView tvToolbarAwayTitle,
      @NonNull TextView tvToolbarHome, @NonNull TextView tvToolbarHomeTitle,
      @NonNull TextView tvToolbarVs) {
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
    this.includeRlNotAvailable = includeRlNotAvailable;
    this.llGetMore = llGetMore;
    this.llTableBodyShadow = llTableBodyShadow;
    this.llTableHeader = llTableHeader;
    this.llTableHeaderFixedPosition = llTableHeaderFixedPosition;
    this.llTableHeaderShadow = llTableHeaderShadow;
    this.llTableHeaderShadowFixedPosition = llTableHeaderShadowFixedPosition;
    this.llTeamRecordTable = llTeamRecordTable;
    this.llTeamRecordTableBody = llTeamRecordTableBody;
    this.llToolbarAway = llToolbarAway;
    this.llToolbarHome = llToolbarHome;
    this.progressBar = progressBar;
    this.progressBarGetMore = progressBarGetMore;
    this.rlFilterTeamAway = rlFilterTeamAway;
    this.rlFilterTeamHome = rlFilterTeamHome;
    this.rlFilterVs = rlFilterVs;
    this.rlTableTitle = rlTableTitle;
    this.rlToolbar = rlToolbar;
    this.rlToolbarAway = rlToolbarAway;
    this.rlToolbarHome = rlToolbarHome;
    this.rlToolbarVs = rlToolbarVs;
    this.scrollablePart = scrollablePart;
    this.scrollablePartHeader = scrollablePartHeader;
    this.scrollablePartHeaderFixedPosition = scrollablePartHeaderFixedPosition;
    this.svMain = svMain;
    this.tvFilterTeamAwayAll = tvFilterTeamAwayAll;
    this.tvFilterTeamAwayAsAway = tvFilterTeamAwayAsAway;
    this.tvFilterTeamAwayAsHome = tvFilterTeamAwayAsHome;
    this.tvFilterTeamHomeAll = tvFilterTeamHomeAll;
    this.tvFilterTeamHomeAsAway = tvFilterTeamHomeAsAway;
    this.tvFilterTeamHomeAsHome = tvFilterTeamHomeAsHome;
    this.tvFilterVsAll = tvFilterVsAll;
    this.tvFilterVsSameSide = tvFilterVsSameSide;
    this.tvGetMore = tvGetMore;
    this.tvMessage = tvMessage;
    this.tvTableTitle = tvTableTitle;
    this.tvToolbarAway = tvToolbarAway;
    this.tvToolbarAwayTitle = tvToolbarAwayTitle;
    this.tvToolbarHome = tvToolbarHome;
    this.tvToolbarHomeTitle = tvToolbarHomeTitle;
    this.tvToolbarVs = tvToolbarVs;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. This is the view to set as content or
   * add to a container, and the typed return spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no container, the inflater cannot build layout
   * params for the root, so the root's layout_ attributes take no effect until it is added
   * somewhere.
   */
  @NonNull
  public static GameDetailTeamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailTeamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the layout
    // root rather than the parent. parent still supplies layout params, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.game_detail_team_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so if a lookup in bind fails, the new root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, provided it contains every id looked up below. The
   * result keeps a reference to rootView rather than building a new tree.
   */
  @NonNull
  public static GameDetailTeamRecordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // id is reassigned just before each lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the id that failed. For example, if every view up to
    // tvMessage exists but tvMessage does not, the break leaves id equal to R.id.tvMessage, and
    // the message below names it.
    missingId: {
      id = R.id.MyScrollViewBody;
      // findChildViewById returns null rather than throwing when nothing matches, which the null
      // checks rely on. The result takes the type of the variable it is assigned to, so a view of
      // the wrong class under this id fails with a ClassCastException instead of reaching the
      // break.
      MyHorizontalScrollView MyScrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (MyScrollViewBody == null) {
        break missingId;
      }

      id = R.id.MyScrollViewHeader;
      MyHorizontalScrollView MyScrollViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (MyScrollViewHeader == null) {
        break missingId;
      }

      id = R.id.MyScrollViewHeaderFixedPosition;
      MyHorizontalScrollView MyScrollViewHeaderFixedPosition = ViewBindings.findChildViewById(rootView, id);
      if (MyScrollViewHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.btnFloatingAction;
      FloatingActionButton btnFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingAction == null) {
        break missingId;
      }

      id = R.id.fixedColumn;
      TableLayout fixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumn == null) {
        break missingId;
      }

      id = R.id.fixedColumnHeader;
      TableLayout fixedColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumnHeader == null) {
        break missingId;
      }

      id = R.id.fixedColumnHeaderFixedPosition;
      TableLayout fixedColumnHeaderFixedPosition = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumnHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.hotArticles;
      // Looked up as a plain View, because only its presence is checked here; the typed wrapper is
      // made on the next statement.
      View hotArticles = ViewBindings.findChildViewById(rootView, id);
      if (hotArticles == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, so any checks on that layout's children belong
      // to that class, not to this method.
      HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding.bind(hotArticles);

      id = R.id.imgGetMore;
      ImageView imgGetMore = ViewBindings.findChildViewById(rootView, id);
      if (imgGetMore == null) {
        break missingId;
      }

      id = R.id.include_rl_not_available;
      View includeRlNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (includeRlNotAvailable == null) {
        break missingId;
      }
      // Same two steps as hotArticles: the view is required here first, then wrapped by
      // IncludeRlNotAvailableBinding.bind.
      IncludeRlNotAvailableBinding binding_includeRlNotAvailable = IncludeRlNotAvailableBinding.bind(includeRlNotAvailable);

      id = R.id.llGetMore;
      LinearLayout llGetMore = ViewBindings.findChildViewById(rootView, id);
      if (llGetMore == null) {
        break missingId;
      }

      id = R.id.llTableBodyShadow;
      LinearLayout llTableBodyShadow = ViewBindings.findChildViewById(rootView, id);
      if (llTableBodyShadow == null) {
        break missingId;
      }

      id = R.id.llTableHeader;
      LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      id = R.id.llTableHeaderFixedPosition;
      LinearLayout llTableHeaderFixedPosition = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeaderFixedPosition == null) {
        break missingId;
      }

      id = R.id.llTableHeaderShadow;
      LinearLayout llTableHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeaderShadow == null) {
        break missingId;
      }

      id = R.id.llTableHeaderShadowFixedPosition;
      LinearLayout llTableHeaderShadowFixedPosition = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeaderShadowFixedPosition == null) {
        break missingId;
      }

      id = R.id.llTeamRecordTable;
      LinearLayout llTeamRecordTable = ViewBindings.findChildViewById(rootView, id);
      if (llTeamRecordTable == null) {
        break missingId;
      }

      id = R.id.llTeamRecordTableBody;
      LinearLayout llTeamRecordTableBody = ViewBindings.findChildViewById(rootView, id);
      if (llTeamRecordTableBody == null) {
        break missingId;
      }

      // Resource ids and field names differ in form; for example, R.id.ll_toolbar_away feeds
      // llToolbarAway. Searching the layout for a field name may therefore not find its id.
      id = R.id.ll_toolbar_away;
      LinearLayout llToolbarAway = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarAway == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_home;
      LinearLayout llToolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHome == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarGetMore;
      ProgressBar progressBarGetMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGetMore == null) {
        break missingId;
      }

      id = R.id.rl_filter_team_away;
      RelativeLayout rlFilterTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterTeamAway == null) {
        break missingId;
      }

      id = R.id.rl_filter_team_home;
      RelativeLayout rlFilterTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterTeamHome == null) {
        break missingId;
      }

      id = R.id.rl_filter_vs;
      RelativeLayout rlFilterVs = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterVs == null) {
        break missingId;
      }

      id = R.id.rl_table_title;
      RelativeLayout rlTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableTitle == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_away;
      RelativeLayout rlToolbarAway = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarAway == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_home;
      RelativeLayout rlToolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarHome == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_vs;
      RelativeLayout rlToolbarVs = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarVs == null) {
        break missingId;
      }

      id = R.id.scrollablePart;
      TableLayout scrollablePart = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePart == null) {
        break missingId;
      }

      id = R.id.scrollablePartHeader;
      TableLayout scrollablePartHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePartHeader == null) {
        break missingId;
      }

      id = R.id.scrollablePartHeaderFixedPosition;
      TableLayout scrollablePartHeaderFixedPosition = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePartHeaderFixedPosition == null) {
        break missingId;
      }

      // svMain is a plain ScrollView, separate from the MyHorizontalScrollView fields; each is
      // looked up and checked on its own.
      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_filter_team_away_all;
      TextView tvFilterTeamAwayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeamAwayAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_team_away_as_away;
      TextView tvFilterTeamAwayAsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeamAwayAsAway == null) {
        break missingId;
      }

      id = R.id.tv_filter_team_away_as_home;
      TextView tvFilterTeamAwayAsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeamAwayAsHome == null) {
        break missingId;
      }

      id = R.id.tv_filter_team_home_all;
      TextView tvFilterTeamHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeamHomeAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_team_home_as_away;
      TextView tvFilterTeamHomeAsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeamHomeAsAway == null) {
        break missingId;
      }

      id = R.id.tv_filter_team_home_as_home;
      TextView tvFilterTeamHomeAsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeamHomeAsHome == null) {
        break missingId;
      }

      id = R.id.tv_filter_vs_all;
      TextView tvFilterVsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterVsAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_vs_same_side;
      TextView tvFilterVsSameSide = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterVsSameSide == null) {
        break missingId;
      }

      id = R.id.tvGetMore;
      TextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      TextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_away;
      TextView tvToolbarAway = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAway == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_away_title;
      TextView tvToolbarAwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAwayTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_home;
      TextView tvToolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHome == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_home_title;
      TextView tvToolbarHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_vs;
      TextView tvToolbarVs = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarVs == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to RelativeLayout throws
      // ClassCastException if the layout root is another type, and the arguments follow the
      // constructor's exact order.
      return new GameDetailTeamRecordBinding((RelativeLayout) rootView, MyScrollViewBody,
          MyScrollViewHeader, MyScrollViewHeaderFixedPosition, btnFloatingAction, fixedColumn,
          fixedColumnHeader, fixedColumnHeaderFixedPosition, binding_hotArticles, imgGetMore,
          binding_includeRlNotAvailable, llGetMore, llTableBodyShadow, llTableHeader,
          llTableHeaderFixedPosition, llTableHeaderShadow, llTableHeaderShadowFixedPosition,
          llTeamRecordTable, llTeamRecordTableBody, llToolbarAway, llToolbarHome, progressBar,
          progressBarGetMore, rlFilterTeamAway, rlFilterTeamHome, rlFilterVs, rlTableTitle,
          rlToolbar, rlToolbarAway, rlToolbarHome, rlToolbarVs, scrollablePart, scrollablePartHeader,
          scrollablePartHeaderFixedPosition, svMain, tvFilterTeamAwayAll, tvFilterTeamAwayAsAway,
          tvFilterTeamAwayAsHome, tvFilterTeamHomeAll, tvFilterTeamHomeAsAway,
          tvFilterTeamHomeAsHome, tvFilterVsAll, tvFilterVsSameSide, tvGetMore, tvMessage,
          tvTableTitle, tvToolbarAway, tvToolbarAwayTitle, tvToolbarHome, tvToolbarHomeTitle,
          tvToolbarVs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a name rather than a number. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to recover from a layout mismatch
    // must catch that type; nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
