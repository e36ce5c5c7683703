/*
 * Wraps the fragment_game_list_main layout: a RelativeLayout root whose descendants are a button,
 * four image views, a progress bar, nested RelativeLayouts, a RecyclerView, three text views and a
 * ViewPager, each exposed as a typed final field. The two inflate overloads build the view tree
 * and hand it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * every child by ID in a fixed order and throws on the first one it cannot find, so a binding
 * object exists only when every lookup succeeded. Once built, the binding keeps the same
 * references for its lifetime, and getRoot returns the top view.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixritix.ps.R;

public final class FragmentGameListMainBinding implements ViewBinding {
    /**
     * Top of the bound tree; it is the same object that bind also stores in rlMain.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLeagueNow;

    @NonNull
    public final ImageView imageCalendar;

    @NonNull
    public final ImageView imageNav;

    @NonNull
    public final ImageView imageNextDay;

    @NonNull
    public final ImageView imagePreDay;

    @NonNull
    public final ProgressBar progressRefresh;

    @NonNull
    public final RelativeLayout rlCurrentLeague;

    @NonNull
    public final RelativeLayout rlDateSelector;

    @NonNull
    public final RelativeLayout rlGamedate;

    @NonNull
    public final RelativeLayout rlLeagueNow;

    /**
     * Not found by a child lookup: bind casts the root itself into this field, so rlMain and
     * getRoot() return one instance.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlNav;

    @NonNull
    public final RelativeLayout rlNetworkStatus;

    @NonNull
    public final RelativeLayout rlNextDay;

    @NonNull
    public final RelativeLayout rlPreDay;

    @NonNull
    public final RecyclerView rvQuickAlliance;

    @NonNull
    public final TextView tvGamedate;

    @NonNull
    public final TextView tvNetworkDown;

    @NonNull
    public final TextView tvQuickAllianceShadow;

    @NonNull
    public final ViewPager viewpagerGameList;

    private FragmentGameListMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeagueNow,
            @NonNull ImageView imageCalendar, @NonNull ImageView imageNav, @NonNull ImageView imageNextDay,
            @NonNull ImageView imagePreDay, @NonNull ProgressBar progressRefresh,
            @NonNull RelativeLayout rlCurrentLeague, @NonNull RelativeLayout rlDateSelector,
            @NonNull RelativeLayout rlGamedate, @NonNull RelativeLayout rlLeagueNow, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlNav, @NonNull RelativeLayout rlNetworkStatus, @NonNull RelativeLayout rlNextDay,
            @NonNull RelativeLayout rlPreDay, @NonNull RecyclerView rvQuickAlliance, @NonNull TextView tvGamedate,
            @NonNull TextView tvNetworkDown, @NonNull TextView tvQuickAllianceShadow,
            @NonNull ViewPager viewpagerGameList) {
        this.rootView = rootView;
        this.btnLeagueNow = btnLeagueNow;
        this.imageCalendar = imageCalendar;
        this.imageNav = imageNav;
        this.imageNextDay = imageNextDay;
        this.imagePreDay = imagePreDay;
        this.progressRefresh = progressRefresh;
        this.rlCurrentLeague = rlCurrentLeague;
        this.rlDateSelector = rlDateSelector;
        this.rlGamedate = rlGamedate;
        this.rlLeagueNow = rlLeagueNow;
        this.rlMain = rlMain;
        this.rlNav = rlNav;
        this.rlNetworkStatus = rlNetworkStatus;
        this.rlNextDay = rlNextDay;
        this.rlPreDay = rlPreDay;
        this.rvQuickAlliance = rvQuickAlliance;
        this.tvGamedate = tvGamedate;
        this.tvNetworkDown = tvNetworkDown;
        this.tvQuickAllianceShadow = tvQuickAllianceShadow;
        this.viewpagerGameList = viewpagerGameList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameListMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater gets no parent LayoutParams for the root, and the tree is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here even when a parent is given; the parent still supplies
        // LayoutParams for the root, and attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_game_list_main, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is absent the exception is thrown with the root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentGameListMainBinding bind(@NonNull View rootView) {
        // Any failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // Every lookup failure breaks out of this labeled block to the throw below it; the only
        // normal exit from the block is the return at its end.
        missingId: {
            id = R.id.btnLeagueNow;
            // findChildViewById searches the root's descendants and not the root view itself; a
            // view with the right ID but another type fails at the assignment with a
            // ClassCastException rather than being reported as absent.
            Button btnLeagueNow = ViewBindings.findChildViewById(rootView, id);
            if (btnLeagueNow == null) {
                break missingId;
            }

            id = R.id.imageCalendar;
            ImageView imageCalendar = ViewBindings.findChildViewById(rootView, id);
            if (imageCalendar == null) {
                break missingId;
            }

            id = R.id.image_nav;
            ImageView imageNav = ViewBindings.findChildViewById(rootView, id);
            if (imageNav == null) {
                break missingId;
            }

            id = R.id.image_next_day;
            ImageView imageNextDay = ViewBindings.findChildViewById(rootView, id);
            if (imageNextDay == null) {
                break missingId;
            }

            id = R.id.image_pre_day;
            ImageView imagePreDay = ViewBindings.findChildViewById(rootView, id);
            if (imagePreDay == null) {
                break missingId;
            }

            id = R.id.progress_refresh;
            ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
            if (progressRefresh == null) {
                break missingId;
            }

            id = R.id.rlCurrentLeague;
            RelativeLayout rlCurrentLeague = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentLeague == null) {
                break missingId;
            }

            id = R.id.rlDateSelector;
            RelativeLayout rlDateSelector = ViewBindings.findChildViewById(rootView, id);
            if (rlDateSelector == null) {
                break missingId;
            }

            id = R.id.rl_gamedate;
            RelativeLayout rlGamedate = ViewBindings.findChildViewById(rootView, id);
            if (rlGamedate == null) {
                break missingId;
            }

            id = R.id.rlLeagueNow;
            RelativeLayout rlLeagueNow = ViewBindings.findChildViewById(rootView, id);
            if (rlLeagueNow == null) {
                break missingId;
            }

            // The root cannot be found by a child search, so it is cast directly; a root that is
            // not a RelativeLayout throws ClassCastException here, after the earlier lookups have
            // already succeeded.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.rl_nav;
            RelativeLayout rlNav = ViewBindings.findChildViewById(rootView, id);
            if (rlNav == null) {
                break missingId;
            }

            id = R.id.rl_network_status;
            RelativeLayout rlNetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlNetworkStatus == null) {
                break missingId;
            }

            id = R.id.rl_next_day;
            RelativeLayout rlNextDay = ViewBindings.findChildViewById(rootView, id);
            if (rlNextDay == null) {
                break missingId;
            }

            id = R.id.rl_pre_day;
            RelativeLayout rlPreDay = ViewBindings.findChildViewById(rootView, id);
            if (rlPreDay == null) {
                break missingId;
            }

            id = R.id.rv_quick_alliance;
            RecyclerView rvQuickAlliance = ViewBindings.findChildViewById(rootView, id);
            if (rvQuickAlliance == null) {
                break missingId;
            }

            id = R.id.tv_gamedate;
            TextView tvGamedate = ViewBindings.findChildViewById(rootView, id);
            if (tvGamedate == null) {
                break missingId;
            }

            id = R.id.tv_network_down;
            TextView tvNetworkDown = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkDown == null) {
                break missingId;
            }

            // The resource ID mixes cases in its name; the constant must be referenced exactly as
            // written for the lookup to compile.
            id = R.id.tv_quick_alliance_Shadow;
            TextView tvQuickAllianceShadow = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickAllianceShadow == null) {
                break missingId;
            }

            id = R.id.viewpager_game_list;
            ViewPager viewpagerGameList = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerGameList == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rlMain, so the two fields
            // alias the same view.
            return new FragmentGameListMainBinding((RelativeLayout) rootView, btnLeagueNow, imageCalendar, imageNav,
                    imageNextDay, imagePreDay, progressRefresh, rlCurrentLeague, rlDateSelector, rlGamedate,
                    rlLeagueNow, rlMain, rlNav, rlNetworkStatus, rlNextDay, rlPreDay, rvQuickAlliance, tvGamedate,
                    tvNetworkDown, tvQuickAllianceShadow, viewpagerGameList);
        }
        // Only the first absent view in lookup order is reported: if both image_nav and
        // tv_gamedate are absent, the message names image_nav. getResourceName turns the integer
        // ID into its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on bind's return value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
