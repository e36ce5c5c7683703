/*
 * Wraps the game_detail_preview_data layout: a RelativeLayout root with three included sub-layouts
 * held as nested bindings, plus linear layouts, team, match-time and pitcher text views, a
 * progress bar, a RecyclerView and a ScrollView. inflate builds the view tree and passes it to
 * bind, which looks up each descendant by ID in a fixed order, wraps each included root in its
 * binding, and throws on the first absent view. Several IDs, such as match_time, team_home and
 * hotArticles, are also used by the players-preview layout; R.id constants are app-wide by name,
 * so the same constant resolves in both trees.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class GameDetailPreviewDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HotArticlesMultiplePostsLayoutBinding hotArticles;

    @NonNull
    public final IncludeRlNotAvailableBinding includeRlNotAvailable;

    /**
     * Nested binding for an included header layout; the include ID names that layout's root.
     */
    @NonNull
    public final LlPitchersDataHeaderBinding llFixedPitchersDataHeader;

    @NonNull
    public final LinearLayout llPitchersDataHeaderShadow;

    @NonNull
    public final LinearLayout llPitchersName;

    @NonNull
    public final LinearLayout llPitchersNameShadow;

    @NonNull
    public final LinearLayout llVsTeam;

    @NonNull
    public final LinearLayout llVsTeamsShadow;

    @NonNull
    public final TextView matchTime;

    @NonNull
    public final ProgressBar previewProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as ScrollView, so the view found under scroll_view must be a ScrollView or one of its
     * subclasses, or the assignment in bind throws.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView teamAway;

    @NonNull
    public final TextView teamHome;

    @NonNull
    public final TextView tvPitchersPitcherAway;

    @NonNull
    public final TextView tvPitchersPitcherHome;

    /**
     * Only bind calls this, and only after all sixteen lookups and all three nested binds have
     * completed.
     */
    private GameDetailPreviewDataBinding(@NonNull RelativeLayout rootView,
            @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles,
            @NonNull IncludeRlNotAvailableBinding includeRlNotAvailable,
            @NonNull LlPitchersDataHeaderBinding llFixedPitchersDataHeader,
            @NonNull LinearLayout llPitchersDataHeaderShadow, @NonNull LinearLayout llPitchersName,
            @NonNull LinearLayout llPitchersNameShadow, @NonNull LinearLayout llVsTeam,
            @NonNull LinearLayout llVsTeamsShadow, @NonNull TextView matchTime, @NonNull ProgressBar previewProgressBar,
            @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull TextView teamAway,
            @NonNull TextView teamHome, @NonNull TextView tvPitchersPitcherAway,
            @NonNull TextView tvPitchersPitcherHome) {
        this.rootView = rootView;
        this.hotArticles = hotArticles;
        this.includeRlNotAvailable = includeRlNotAvailable;
        this.llFixedPitchersDataHeader = llFixedPitchersDataHeader;
        this.llPitchersDataHeaderShadow = llPitchersDataHeaderShadow;
        this.llPitchersName = llPitchersName;
        this.llPitchersNameShadow = llPitchersNameShadow;
        this.llVsTeam = llVsTeam;
        this.llVsTeamsShadow = llVsTeamsShadow;
        this.matchTime = matchTime;
        this.previewProgressBar = previewProgressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.teamAway = teamAway;
        this.teamHome = teamHome;
        this.tvPitchersPitcherAway = tvPitchersPitcherAway;
        this.tvPitchersPitcherHome = tvPitchersPitcherHome;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailPreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent LayoutParams and the tree is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailPreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed to the inflater; when a parent exists, it supplies LayoutParams
        // here, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.game_detail_preview_data, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at this call, so callers that attach
            // must pass a parent.
            parent.addView(root);
        }
        // bind runs after any attach, so a lookup failure leaves the root already in the parent.
        return bind(root);
    }

    @NonNull
    public static GameDetailPreviewDataBinding bind(@NonNull View rootView) {
        // Any failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // Each lookup sets id before searching, so at any break id names the view that was not
        // found, and the throw below can report it.
        missingId: {
            id = R.id.hotArticles;
            // findChildViewById searches only the root's descendants; an include's ID matches the
            // included layout's root, which is then wrapped.
            View hotArticles = ViewBindings.findChildViewById(rootView, id);
            if (hotArticles == null) {
                break missingId;
            }
            HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding
                    .bind(hotArticles);

            id = R.id.include_rl_not_available;
            View includeRlNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (includeRlNotAvailable == null) {
                break missingId;
            }
            IncludeRlNotAvailableBinding binding_includeRlNotAvailable = IncludeRlNotAvailableBinding
                    .bind(includeRlNotAvailable);

            id = R.id.ll_fixed_pitchers_data_header;
            // The third included layout is handled the same way: the generic View found by the
            // include ID is handed to its binding's bind before the plain lookups that follow.
            View llFixedPitchersDataHeader = ViewBindings.findChildViewById(rootView, id);
            if (llFixedPitchersDataHeader == null) {
                break missingId;
            }
            LlPitchersDataHeaderBinding binding_llFixedPitchersDataHeader = LlPitchersDataHeaderBinding
                    .bind(llFixedPitchersDataHeader);

            id = R.id.ll_pitchers_data_header_shadow;
            LinearLayout llPitchersDataHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (llPitchersDataHeaderShadow == null) {
                break missingId;
            }

            id = R.id.ll_pitchers_name;
            LinearLayout llPitchersName = ViewBindings.findChildViewById(rootView, id);
            if (llPitchersName == null) {
                break missingId;
            }

            id = R.id.ll_pitchers_name_shadow;
            LinearLayout llPitchersNameShadow = ViewBindings.findChildViewById(rootView, id);
            if (llPitchersNameShadow == null) {
                break missingId;
            }

            id = R.id.ll_vs_team;
            LinearLayout llVsTeam = ViewBindings.findChildViewById(rootView, id);
            if (llVsTeam == null) {
                break missingId;
            }

            id = R.id.ll_vs_teams_shadow;
            LinearLayout llVsTeamsShadow = ViewBindings.findChildViewById(rootView, id);
            if (llVsTeamsShadow == null) {
                break missingId;
            }

            id = R.id.match_time;
            TextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            id = R.id.preview_progress_bar;
            ProgressBar previewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (previewProgressBar == null) {
                break missingId;
            }

            // The ID name is in camel case, unlike most IDs in this layout, and must be used
            // exactly as declared.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.team_away;
            TextView teamAway = ViewBindings.findChildViewById(rootView, id);
            if (teamAway == null) {
                break missingId;
            }

            id = R.id.team_home;
            TextView teamHome = ViewBindings.findChildViewById(rootView, id);
            if (teamHome == null) {
                break missingId;
            }

            id = R.id.tv_pitchers_pitcher_away;
            TextView tvPitchersPitcherAway = ViewBindings.findChildViewById(rootView, id);
            if (tvPitchersPitcherAway == null) {
                break missingId;
            }

            id = R.id.tv_pitchers_pitcher_home;
            TextView tvPitchersPitcherHome = ViewBindings.findChildViewById(rootView, id);
            if (tvPitchersPitcherHome == null) {
                break missingId;
            }

            // The cast of rootView requires a RelativeLayout root; any other root type throws
            // ClassCastException after all lookups have passed.
            return new GameDetailPreviewDataBinding((RelativeLayout) rootView, binding_hotArticles,
                    binding_includeRlNotAvailable, binding_llFixedPitchersDataHeader, llPitchersDataHeaderShadow,
                    llPitchersName, llPitchersNameShadow, llVsTeam, llVsTeamsShadow, matchTime, previewProgressBar,
                    recyclerView, scrollView, teamAway, teamHome, tvPitchersPitcherAway, tvPitchersPitcherHome);
        }
        // Only the first failure in lookup order is reported: with both scroll_view and team_away
        // absent, the message names scroll_view, because it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return; callers cannot receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
