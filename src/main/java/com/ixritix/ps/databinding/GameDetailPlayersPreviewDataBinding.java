/*
 * Wraps the game_detail_players_preview_data layout: a RelativeLayout root with two included
 * sub-layouts, each exposed through its own binding type, plus team text views, a match-time text
 * view, a progress bar, a players RecyclerView and two linear layouts. inflate builds the tree and
 * calls bind; bind finds each descendant by ID in a fixed order, wraps the two included roots in
 * their bindings, and throws on the first view it cannot find. A binding exists only after every
 * lookup has succeeded.
 */
package com.ixritix.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritix.ps.R;

public final class GameDetailPlayersPreviewDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding rather than a plain View, so that layout's children are reached
     * through this object's own fields.
     */
    @NonNull
    public final HotArticlesMultiplePostsLayoutBinding hotArticles;

    @NonNull
    public final IncludeRlNotAvailableBinding includeRlNotAvailable;

    @NonNull
    public final LinearLayout llVsTeam;

    @NonNull
    public final TextView matchTime;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPlayers;

    @NonNull
    public final TextView teamAway;

    @NonNull
    public final TextView teamHome;

    @NonNull
    public final LinearLayout vsTeamShadow;

    /**
     * Private; bind is the only caller, and it calls this only once every view and nested binding
     * is non-null.
     */
    private GameDetailPlayersPreviewDataBinding(@NonNull RelativeLayout rootView,
            @NonNull HotArticlesMultiplePostsLayoutBinding hotArticles,
            @NonNull IncludeRlNotAvailableBinding includeRlNotAvailable, @NonNull LinearLayout llVsTeam,
            @NonNull TextView matchTime, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPlayers,
            @NonNull TextView teamAway, @NonNull TextView teamHome, @NonNull LinearLayout vsTeamShadow) {
        this.rootView = rootView;
        this.hotArticles = hotArticles;
        this.includeRlNotAvailable = includeRlNotAvailable;
        this.llVsTeam = llVsTeam;
        this.matchTime = matchTime;
        this.progressBar = progressBar;
        this.rvPlayers = rvPlayers;
        this.teamAway = teamAway;
        this.teamHome = teamHome;
        this.vsTeamShadow = vsTeamShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailPlayersPreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailPlayersPreviewDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call; addView below does it, and only after the
        // root has been created with the parent's LayoutParams.
        View root = inflater.inflate(R.layout.game_detail_players_preview_data, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailPlayersPreviewDataBinding bind(@NonNull View rootView) {
        // Any failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // A failed lookup breaks to the throw after this block, with id still set to the constant
        // that failed.
        missingId: {
            id = R.id.hotArticles;
            // An include tag's ID labels the included layout's root, so the lookup yields a
            // generic View that is wrapped by the next statement.
            View hotArticles = ViewBindings.findChildViewById(rootView, id);
            if (hotArticles == null) {
                break missingId;
            }
            // The nested bind receives the included root; the next lookup runs only after it
            // returns.
            HotArticlesMultiplePostsLayoutBinding binding_hotArticles = HotArticlesMultiplePostsLayoutBinding
                    .bind(hotArticles);

            id = R.id.include_rl_not_available;
            View includeRlNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (includeRlNotAvailable == null) {
                break missingId;
            }
            IncludeRlNotAvailableBinding binding_includeRlNotAvailable = IncludeRlNotAvailableBinding
                    .bind(includeRlNotAvailable);

            id = R.id.ll_vs_team;
            LinearLayout llVsTeam = ViewBindings.findChildViewById(rootView, id);
            if (llVsTeam == null) {
                break missingId;
            }

            id = R.id.match_time;
            TextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_players;
            RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayers == null) {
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

            id = R.id.vs_team_shadow;
            LinearLayout vsTeamShadow = ViewBindings.findChildViewById(rootView, id);
            if (vsTeamShadow == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new GameDetailPlayersPreviewDataBinding((RelativeLayout) rootView, binding_hotArticles,
                    binding_includeRlNotAvailable, llVsTeam, matchTime, progressBar, rvPlayers, teamAway, teamHome,
                    vsTeamShadow);
        }
        // Reports the first absent view in lookup order; for example, if both match_time and
        // rv_players are absent, the message names match_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
