/*
 * Shows a two-column, away versus home preview of injured players and expected starters for one
 * game, as a single RecyclerView list. onCreate reads official_id and allianceid from the host
 * activity's intent extras. onActivityCreated binds the views, fills in the team names and game
 * time, and starts the request through MyApiVolleyTask with a FetchPreviewPlayersDataListener. The
 * adapter is given that listener's own list, so onComplete(String) and onError refill the list in
 * place and call notifyDataSetChanged instead of replacing the adapter. Both of those callbacks
 * hide the progress bar, and onResume reads its visibility to decide whether the data still has to
 * be fetched.
 */
package com.ixritix.ps.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.ixritix.ps.MyApiVolleyTask;
import com.ixritix.ps.R;
import com.ixritix.ps.enums.AllianceEnum;
import com.ixritix.ps.helper.IxritixHelper;
import com.ixritix.ps.listener.MyVolleyCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamePlayersPreviewDataFragment extends Fragment {
    private Activity activity;
    private Bundle bundle;
    /**
     * official_id is sent with every preview request. jsonString keeps the last non-empty response
     * text that onComplete parsed.
     */
    private String official_id, jsonString;
    /**
     * Read with Bundle.getInt, so a missing extra becomes 0. The AllianceEnum checks use it to
     * decide whether the injuries section, the lineup section, or both appear at all.
     */
    private Integer allianceid;
    /**
     * padding[i] holds i dp converted to pixels for this activity. It covers 0 to 119 dp and is
     * filled once in onActivityCreated. For example, padding[8] is the pixel size of 8 dp.
     */
    private int[] padding = new int[120];

    private TextView textView_teamNameAway, textView_teamNameHome,
            textView_gameTime;
    private RequestQueue mQueue;
    /**
     * The tag that onPause and onStop pass to cancelAll on the queue.
     */
    public static final String requestTag = "volleyTag";
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    /**
     * Shadow under the team header. The scroll listener shows it only while the first row is
     * scrolled out of view.
     */
    private LinearLayout linearLayout_previewDataVsTeamShadow;

    /**
     * One row of the list. sectionKey is "injuriesTitle", "lineupTitle", "injuries", "lineupEmpty"
     * or "lineup", and it decides which part of the item layout onBindViewHolder shows. The cht,
     * en and pos fields carry either injury or lineup data depending on that key. The score and
     * isScoreHigh fields are filled only for "lineup" rows and are 0 and false otherwise.
     */
    private class ListViewData {
        public String chtAway, chtHome, enAway, enHome, sectionKey, posAway,
                posHome;
        public float scoreAway, scoreHome;
        public boolean isScoreHighAway, isScoreHighHome;

        public ListViewData(String sectionKey, String chtAway, String chtHome,
                            String enAway, String enHome, String posAway, String posHome,
                            float scoreAway, float scoreHome, boolean isScoreHighAway,
                            boolean isScoreHighHome) {
            this.chtAway = chtAway;
            this.chtHome = chtHome;
            this.enAway = enAway;
            this.enHome = enHome;
            this.sectionKey = sectionKey;
            this.posAway = posAway;
            this.posHome = posHome;
            this.scoreAway = scoreAway;
            this.scoreHome = scoreHome;
            this.isScoreHighAway = isScoreHighAway;
            this.isScoreHighHome = isScoreHighHome;
        }
    }

    /**
     * Callbacks for the preview request. The list it owns is the same instance the adapter reads,
     * so the list must only be cleared and refilled, never reassigned.
     */
    public class FetchPreviewPlayersDataListener implements
            MyVolleyCompleteListener<String> {
        /**
         * Rebuilt by each onComplete(String) or onError call, in display order: an optional
         * injuries section, then an optional lineup section.
         */
        List<ListViewData> list = new ArrayList<ListViewData>();

        /**
         * Parses the response into rows and returns true only when every step of the parse
         * succeeded. On a parse error the list is rebuilt with placeholder sections, and the
         * method returns false.
         */
        @Override
        public boolean onComplete(String output) {
            boolean isSuccess;
            list.clear();
            // The empty-string test is written as "".equals(output), so a null output reaches the
            // null test without throwing. Either case skips parsing and leaves the list empty.
            if (!"".equals(output) && output != null) {
                jsonString = output;
                // Template rows. The title rows show only a heading. The "injuries" and
                // "lineupEmpty" rows show 無 on both sides and stand for an empty section. The same
                // objects are reused by the catch block below.
                ListViewData playersPreviewInjuriesTitle = new ListViewData(
                        "injuriesTitle", "", "", "", "", "", "", 0, 0, false,
                        false);
                ListViewData playersPreviewLineupTitle = new ListViewData(
                        "lineupTitle", "", "", "", "", "", "", 0, 0, false,
                        false);
                ListViewData playersPreviewInjuries = new ListViewData(
                        "injuries", "無", "無", "", "", "", "", 0, 0, false, false);
                ListViewData playersPreviewLineup = new ListViewData(
                        "lineupEmpty", "無", "無", "", "", "", "", 0, 0, false,
                        false);
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    // Both keys must be present. Each value is taken as text and parsed again as
                    // an array, so a missing key or a value that does not parse as an array throws
                    // JSONException and sends control to the catch block.
                    String jsonObjInjuries = jsonObj.getString("injuries");// 各球隊欄位
                    String jsonObjLineup = jsonObj.getString("lineup");// 各球隊欄位

                    JSONArray jsonObjArrayInjuries = new JSONArray(
                            jsonObjInjuries);
                    JSONArray jsonObjArrayLineup = new JSONArray(jsonObjLineup);
                    JSONObject objLineupAway, objLineupHome, objInjuriesAway, objInjuriesHome;

                    // When this alliance has no injury data, the whole section is omitted, with
                    // neither a title nor placeholder rows.
                    boolean isAllianceHashInjuries = AllianceEnum.Companion
                            .isPlayersHasInjuries(allianceid);
                    if (isAllianceHashInjuries) {
                        list.add(playersPreviewInjuriesTitle);
                        // An empty array gives exactly one placeholder row with 無 on both sides.
                        if (jsonObjArrayInjuries.length() != 0) {
                            for (int i = 0; i < jsonObjArrayInjuries.length(); ++i) {
                                JSONObject json = jsonObjArrayInjuries
                                        .getJSONObject(i);

                                String textInjuriesChtAway = "";
                                String textInjuriesEnAway = "";
                                String textInjuriesPosAway = "";
                                String textInjuriesChtHome = "";
                                String textInjuriesEnHome = "";
                                String textInjuriesPosHome = "";

                                // A side whose value reads as the text "null" counts as no player
                                // on that row. This covers a JSON null and a string "null" alike.
                                objInjuriesHome = json.getString("home")
                                        .equals("null") ? null : json
                                        .getJSONObject("home");

                                objInjuriesAway = json.getString("away")
                                        .equals("null") ? null : json
                                        .getJSONObject("away");

                                if (objInjuriesAway != null) {
                                    // org.json's getString throws when a key is missing, so each
                                    // present side must carry cht, en and pos, or the whole parse
                                    // falls back to the catch block.
                                    textInjuriesChtAway = objInjuriesAway
                                            .getString("cht") != null ? objInjuriesAway
                                            .getString("cht") : "";
                                    textInjuriesEnAway = objInjuriesAway
                                            .getString("en") != null ? objInjuriesAway
                                            .getString("en") : "";
                                    textInjuriesPosAway = objInjuriesAway
                                            .getString("pos") != null ? objInjuriesAway
                                            .getString("pos") : "";
                                } else if (i == 0) {
                                    textInjuriesChtAway = "無";
                                }
                                // A side that is present but has all three fields empty is also
                                // shown as 無, again only on row 0.
                                if (textInjuriesChtAway.equals("")
                                        && textInjuriesEnAway.equals("")
                                        && textInjuriesPosAway.equals("")
                                        && i == 0) {
                                    textInjuriesChtAway = "無";
                                }

                                if (objInjuriesHome != null) {
                                    textInjuriesChtHome = objInjuriesHome
                                            .getString("cht") != null ? objInjuriesHome
                                            .getString("cht") : "";
                                    textInjuriesEnHome = objInjuriesHome
                                            .getString("en") != null ? objInjuriesHome
                                            .getString("en") : "";
                                    textInjuriesPosHome = objInjuriesHome
                                            .getString("pos") != null ? objInjuriesHome
                                            .getString("pos") : "";
                                } else if (i == 0) {
                                    textInjuriesChtHome = "無";
                                }
                                if (textInjuriesChtHome.equals("")
                                        && textInjuriesEnHome.equals("")
                                        && textInjuriesPosHome.equals("")
                                        && i == 0) {
                                    textInjuriesChtHome = "無";
                                }
                                // The injury row has no scores, so it passes 0 and false for them.
                                ListViewData injuries = new ListViewData(
                                        "injuries", textInjuriesChtAway,
                                        textInjuriesChtHome, textInjuriesEnAway,
                                        textInjuriesEnHome, textInjuriesPosAway,
                                        textInjuriesPosHome, 0, 0, false, false);
                                list.add(injuries);
                            }
                        } else {
                            list.add(playersPreviewInjuries);
                        }
                    }

                    boolean isAllianceHashLineup = AllianceEnum.Companion
                            .isPlayersHasLineup(allianceid);
                    if (isAllianceHashLineup) {
                        // The lineup section follows the injuries section in the same list, so its
                        // title row comes right after the last injury row.
                        list.add(playersPreviewLineupTitle);
                        if (jsonObjArrayLineup.length() != 0) {
                            for (int i = 0; i < jsonObjArrayLineup.length(); ++i) {
                                JSONObject json = jsonObjArrayLineup
                                        .getJSONObject(i);

                                float scoreAvgAway, scoreAvgHome;
                                boolean isScoreHighAway, isScoreHighHome;
                                String textLineupChtAway = "", textLineupEnAway = "", textLineupPosAway = "";
                                String textLineupChtHome = "", textLineupEnHome = "", textLineupPosHome = "";
                                // A JSON null side is read as no player for this row. A missing
                                // "away" or "home", or any other non-object value, throws
                                // JSONException. That abandons the whole parse and goes to the
                                // catch block.
                                objLineupAway = json.getString("away")
                                        .equals("null") ? null : json
                                        .getJSONObject("away");

                                objLineupHome = json.getString("home")
                                        .equals("null") ? null : json
                                        .getJSONObject("home");

                                if (objLineupAway != null) {
                                    textLineupChtAway = objLineupAway
                                            .getString("cht") != null ? objLineupAway
                                            .getString("cht") : "";
                                    textLineupEnAway = objLineupAway
                                            .getString("en") != null ? objLineupAway
                                            .getString("en") : "";
                                    textLineupPosAway = objLineupAway
                                            .getString("pos") != null ? objLineupAway
                                            .getString("pos") : "";
                                    // Lineup sides must also carry a numeric score and a boolean
                                    // isScoreHigh, or getDouble and getBoolean throw. The double
                                    // is narrowed to float for display.
                                    scoreAvgAway = (float) objLineupAway
                                            .getDouble("score");
                                    isScoreHighAway = objLineupAway
                                            .getBoolean("isScoreHigh");
                                } else {
                                    // As with injuries, only row 0 gets 無 for a missing side. A
                                    // missing side's score is stored as 0, which the adapter
                                    // displays as "0.0".
                                    if (i == 0)
                                        textLineupChtAway = "無";
                                    scoreAvgAway = 0;
                                    isScoreHighAway = false;
                                }

                                if (objLineupHome != null) {
                                    textLineupChtHome = objLineupHome
                                            .getString("cht") != null ? objLineupHome
                                            .getString("cht") : "";
                                    textLineupEnHome = objLineupHome
                                            .getString("en") != null ? objLineupHome
                                            .getString("en") : "";
                                    textLineupPosHome = objLineupHome
                                            .getString("pos") != null ? objLineupHome
                                            .getString("pos") : "";
                                    scoreAvgHome = (float) objLineupHome
                                            .getDouble("score");
                                    isScoreHighHome = objLineupHome
                                            .getBoolean("isScoreHigh");
                                } else {
                                    if (i == 0)
                                        textLineupChtHome = "無";
                                    scoreAvgHome = 0;
                                    isScoreHighHome = false;
                                }
                                ListViewData lineup = new ListViewData("lineup",
                                        textLineupChtAway, textLineupChtHome,
                                        textLineupEnAway, textLineupEnHome,
                                        textLineupPosAway, textLineupPosHome,
                                        scoreAvgAway, scoreAvgHome,
                                        isScoreHighAway, isScoreHighHome);
                                list.add(lineup);
                            }
                        } else {
                            list.add(playersPreviewLineup);
                        }
                    }
                    // Hiding the bar also marks the data as arrived for onResume.
                    progressBar.setVisibility(View.GONE);
                    isSuccess = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    list.clear();
                    if (AllianceEnum.Companion.isPlayersHasInjuries(allianceid)) {
                        list.add(playersPreviewInjuriesTitle);
                        list.add(playersPreviewInjuries);
                    }
                    if (AllianceEnum.Companion.isPlayersHasLineup(allianceid)) {
                        list.add(playersPreviewLineupTitle);
                        list.add(playersPreviewLineup);
                    }
                    progressBar.setVisibility(View.GONE);
                    isSuccess = false;
                }
            } else {
                // Null or empty output leaves the list with no rows at all, not placeholders.
                progressBar.setVisibility(View.GONE);
                isSuccess = false;
            }
            // The adapter wraps this same list, so this notification redraws it from the rows just
            // rebuilt.
            mRecyclerView.getAdapter().notifyDataSetChanged();
            return isSuccess;
        }

        @Override
        public boolean onError(VolleyError error) {
            // Reports failure by returning false. The list is replaced with the fallback rows.
            Log.d("neov", "error:" + error);
            // Builds the same rows as the templates in onComplete with new objects, because those
            // templates are locals of onComplete.
            list.clear();
            if (AllianceEnum.Companion.isPlayersHasInjuries(allianceid)) {
                list.add(new ListViewData("injuriesTitle", "", "", "", "", "", "", 0, 0, false,
                        false));
                list.add(new ListViewData("injuries", "無", "無", "", "", "", "", 0, 0, false,
                        false));
            }
            if (AllianceEnum.Companion.isPlayersHasLineup(allianceid)) {
                list.add(new ListViewData("lineupTitle", "", "", "", "", "", "", 0, 0, false,
                        false));
                list.add(new ListViewData("lineupEmpty", "無", "無", "", "", "", "", 0, 0, false,
                        false));
            }
            // Hiding the bar here means onResume will not send the request again after an error.
            progressBar.setVisibility(View.GONE);
            mRecyclerView.getAdapter().notifyDataSetChanged();
            return false;
        }

        /**
         * Leaves the list and the progress bar untouched.
         */
        @Override
        public boolean onComplete(String output, int typeNum) {
            return false;
        }

    }

    /**
     * Created once in onActivityCreated. onResume reuses it for a new request, so the adapter's
     * list stays the same instance.
     */
    private FetchPreviewPlayersDataListener getPreviewPlayersDataTaskCompleteListener;
    /**
     * Set by onPause and cleared by onResume. It lets onResume tell a return from pause apart from
     * the first resume.
     */
    private boolean isPaused;
    /**
     * Toggles the header shadow after every scroll, based on the first visible row.
     */
    private RecyclerView.OnScrollListener listOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 移動後 最上面的 view 位置。
            super.onScrolled(recyclerView, dx, dy);

            int visibleItem = mLinearLayoutManager
                    .findFirstVisibleItemPosition();
            // Position 0 means the top row is visible, so the shadow is hidden. An empty list
            // gives RecyclerView.NO_POSITION (-1), which also hides it.
            if (visibleItem > 0) {
                linearLayout_previewDataVsTeamShadow.setVisibility(View.VISIBLE);
            } else {
                linearLayout_previewDataVsTeamShadow.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Arguments come from the host activity's intent extras, not from fragment arguments. If the
     * intent has no extras, bundle is null and getString throws NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this.getActivity();
        bundle = activity.getIntent().getExtras();
        official_id = bundle.getString("official_id");
        allianceid = bundle.getInt("allianceid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.players_preview_data, container, false);
    }

    /**
     * Sets up the queue and the views, then issues the request and attaches the adapter. Views are
     * found through the activity, so these IDs must resolve in the activity's view hierarchy by
     * this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If this runs again on the same instance, the old queue is stopped before a new one
        // replaces it.
        if (mQueue != null) {
            mQueue.stop();
        }
        mQueue = Volley.newRequestQueue(activity);
        // Fills padding[0..119] with dp-to-pixel values for this activity's display.
        for (int i = 0; i < padding.length; i++) {
            padding[i] = (int) IxritixHelper.convertDpToPixel(i, activity);
        }
        linearLayout_previewDataVsTeamShadow = (LinearLayout) activity
                .findViewById(R.id.players_preview_data_vs_team_shadow);

        textView_teamNameAway = (TextView) activity
                .findViewById(R.id.players_preview_team_away);

        textView_teamNameHome = (TextView) activity
                .findViewById(R.id.players_preview_team_home);

        textView_gameTime = (TextView) activity
                .findViewById(R.id.players_preview_match_time);
        progressBar = (ProgressBar) activity
                .findViewById(R.id.players_preview_progress_bar);
        mRecyclerView = (RecyclerView) activity
                .findViewById(R.id.players_preview_data_recyclerView);
        // A vertical LinearLayoutManager. The scroll listener asks it for the first visible
        // position.
        mLinearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        textView_teamNameAway.setText(bundle.getString("teamNameAway"));
        textView_teamNameHome.setText(bundle.getString("teamNameHome"));
        textView_gameTime.setText(bundle.getString("gameTime"));
        getPreviewPlayersDataTaskCompleteListener = new FetchPreviewPlayersDataListener();
        // The request starts before the adapter is attached. The results land in the listener's
        // list, which the adapter is given next.
        new MyApiVolleyTask<>(activity,
                getPreviewPlayersDataTaskCompleteListener).getPreviewPlayersData(mQueue, official_id);
        // The adapter keeps this reference, so it sees every later clear and refill.
        List<ListViewData> mData = getPreviewPlayersDataTaskCompleteListener.list;
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(activity,
                mData);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(listOnScrollListener);
    }

    /**
     * Binds every ListViewData row to one item layout. Each layout has a section-title text and
     * separate injury and lineup blocks, and sectionKey decides which of them is visible.
     */
    private class RecyclerViewDataAdapter extends
            RecyclerView.Adapter<RecyclerViewDataAdapter.ViewHolder> {

        private List<ListViewData> mData;
        private LayoutInflater mInflater;
        private Context mContext;

        public RecyclerViewDataAdapter(final Context context,
                                       final List<ListViewData> data) {
            mInflater = LayoutInflater.from(context);
            this.mContext = context;
            // The list is held by reference and never copied, so changes made by the listener show
            // up after notifyDataSetChanged.
            this.mData = data;
        }

        /**
         * Holds every text view of both the injury block and the lineup block, since one layout
         * serves every row kind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            FrameLayout flPlayersPreviewDataList;
            TextView txPlayersPreviewSectionTitle;
            LinearLayout llPlayersPreviewInjuries;
            TextView txPlayersPreviewInjuriesChtAway,
                    txPlayersPreviewInjuriesEnAway,
                    txPlayersPreviewInjuriesPosAway,
                    txPlayersPreviewInjuriesChtHome,
                    txPlayersPreviewInjuriesEnHome,
                    txPlayersPreviewInjuriesPosHome, txPlayersPreviewLineupChtAway,
                    txPlayersPreviewLineupEnAway, txPlayersPreviewLineupPosAway,
                    txPlayersPreviewLineupChtHome,
                    txPlayersPreviewLineupEnHome, txPlayersPreviewLineupPosHome,
                    txPlayersPreviewLineupScoreAway,
                    txPlayersPreviewLineupScoreHome;
            LinearLayout llPlayersPreviewLineup;

            public ViewHolder(View itemView) {
                super(itemView);
                flPlayersPreviewDataList = (FrameLayout) itemView
                        .findViewById(R.id.fl_players_preview_data_list);
                txPlayersPreviewSectionTitle = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_section_title);
                llPlayersPreviewInjuries = (LinearLayout) itemView
                        .findViewById(R.id.ll_players_preview_injuries);
                llPlayersPreviewLineup = (LinearLayout) itemView
                        .findViewById(R.id.ll_players_preview_lineup);

                txPlayersPreviewInjuriesChtAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_injuries_cht_away);
                txPlayersPreviewInjuriesChtHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_injuries_cht_home);
                txPlayersPreviewInjuriesEnAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_injuries_en_away);
                txPlayersPreviewInjuriesEnHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_injuries_en_home);
                txPlayersPreviewInjuriesPosAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_injuries_pos_away);
                txPlayersPreviewInjuriesPosHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_injuries_pos_home);

                txPlayersPreviewLineupChtAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_cht_away);
                txPlayersPreviewLineupChtHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_cht_home);
                txPlayersPreviewLineupEnAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_en_away);
                txPlayersPreviewLineupEnHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_en_home);
                txPlayersPreviewLineupPosAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_pos_away);
                txPlayersPreviewLineupPosHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_pos_home);
                txPlayersPreviewLineupScoreAway = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_score_away);
                txPlayersPreviewLineupScoreHome = (TextView) itemView
                        .findViewById(R.id.tx_players_preview_lineup_score_home);
            }

        }

        /**
         * Falls back to the default, so every row uses one view type and the same layout. Binding
         * switches the row kind by changing visibility.
         */
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            ViewHolder mViewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.game_players_preview_list_item, parent, false));
            // All four sides get padding[0], the pixel value for 0 dp.
            mViewHolder.flPlayersPreviewDataList.setPadding(padding[0],
                    padding[0], padding[0], padding[0]);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            ListViewData data = mData.get(position);

            // Both title rows and "lineupEmpty" use the section-title view. "lineupEmpty"
            // therefore appears as a heading reading 尚未公布, while the "injuries" placeholder row
            // shows its 無 in the injury block.
            if (data.sectionKey.equals("injuriesTitle")
                    || data.sectionKey.equals("lineupTitle")
                    || data.sectionKey.equals("lineupEmpty")) {
                holder.llPlayersPreviewInjuries.setVisibility(View.GONE);
                holder.llPlayersPreviewLineup.setVisibility(View.GONE);
                holder.txPlayersPreviewSectionTitle.setVisibility(View.VISIBLE);
            } else if (data.sectionKey.equals("injuries")) {
                holder.txPlayersPreviewSectionTitle.setVisibility(View.GONE);
                holder.llPlayersPreviewInjuries.setVisibility(View.VISIBLE);
                holder.llPlayersPreviewLineup.setVisibility(View.GONE);
            } else if (data.sectionKey.equals("lineup")) {
                holder.txPlayersPreviewSectionTitle.setVisibility(View.GONE);
                holder.llPlayersPreviewInjuries.setVisibility(View.GONE);
                holder.llPlayersPreviewLineup.setVisibility(View.VISIBLE);
            }
            // The heading text is set for every row. Rows that are not titles get an empty string,
            // so a recycled holder does not keep an old heading.
            if (data.sectionKey.equals("injuriesTitle")) {
                holder.txPlayersPreviewSectionTitle.setText("傷兵名單 / 位置");
            } else if (data.sectionKey.equals("lineupTitle")) {
                holder.txPlayersPreviewSectionTitle.setText("預定先發 / 平均得分");
            } else if (data.sectionKey.equals("lineupEmpty")) {
                holder.txPlayersPreviewSectionTitle.setText("尚未公布");
            } else {
                holder.txPlayersPreviewSectionTitle.setText("");
            }
            // The name fields are written into the injury views and the lineup views for every
            // row. Only the visible block matters, and writing both keeps recycled holders from
            // showing text left from an earlier row.
            holder.txPlayersPreviewInjuriesChtAway.setText(data.chtAway);
            holder.txPlayersPreviewInjuriesChtHome.setText(data.chtHome);
            holder.txPlayersPreviewInjuriesEnAway.setText(data.enAway);
            holder.txPlayersPreviewInjuriesEnHome.setText(data.enHome);
            // Positions go only into the block that matches the row kind. The other block's
            // position views are blanked for the same recycling reason.
            if (data.sectionKey.equals("injuries")) {
                holder.txPlayersPreviewInjuriesPosAway.setText(data.posAway);
                holder.txPlayersPreviewInjuriesPosHome.setText(data.posHome);

                holder.txPlayersPreviewLineupPosAway.setText("");
                holder.txPlayersPreviewLineupPosHome.setText("");
            } else if (data.sectionKey.equals("lineup")) {
                holder.txPlayersPreviewInjuriesPosAway.setText("");
                holder.txPlayersPreviewInjuriesPosHome.setText("");

                holder.txPlayersPreviewLineupPosAway.setText(data.posAway);
                holder.txPlayersPreviewLineupPosHome.setText(data.posHome);
            } else {
                holder.txPlayersPreviewLineupPosAway.setText("");
                holder.txPlayersPreviewLineupPosHome.setText("");
                holder.txPlayersPreviewLineupPosAway.setText(data.posAway);
                holder.txPlayersPreviewLineupPosHome.setText(data.posHome);
            }
            holder.txPlayersPreviewLineupChtAway.setText(data.chtAway);
            holder.txPlayersPreviewLineupChtHome.setText(data.chtHome);
            holder.txPlayersPreviewLineupEnAway.setText(data.enAway);
            holder.txPlayersPreviewLineupEnHome.setText(data.enHome);
            // Scores appear in Float.toString form, so 12.5f shows as "12.5" and a missing
            // player's 0 shows as "0.0". isScoreHigh is not used here.
            holder.txPlayersPreviewLineupScoreAway.setText(Float
                    .toString(data.scoreAway));
            holder.txPlayersPreviewLineupScoreHome.setText(Float
                    .toString(data.scoreHome));
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no list was given.
            return mData != null ? mData.size() : 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a queue only when none exists, so a resume after onActivityCreated reuses the
        // existing one. After a pause the queue is started again, and the data is requested
        // again if it had not arrived yet.
        if (mQueue == null)
            mQueue = Volley.newRequestQueue(activity);
        else if (isPaused) {
            isPaused = false;
            mQueue.start();
            // Both onComplete(String) and onError hide the progress bar, so a visible bar means
            // neither callback ran before the pause. The same listener is reused, so its list and
            // the adapter stay linked.
            if (progressBar.getVisibility() == View.VISIBLE)
                new MyApiVolleyTask<>(activity,
                        getPreviewPlayersDataTaskCompleteListener).getPreviewPlayersData(mQueue, official_id);
        }
    }

    /**
     * Stops the queue, cancels requests carrying requestTag so their callbacks do not run while
     * paused, and sets isPaused so onResume restarts the queue and fetches again if needed.
     */
    @Override
    public void onPause() {
        mQueue.stop();
        isPaused = true;
        if (mQueue != null) {
            mQueue.cancelAll(requestTag);
        }
        super.onPause();
    }

    /**
     * Cancels any tagged requests again, including ones queued after onPause.
     */
    @Override
    public void onStop() {
        if (mQueue != null) {
            mQueue.cancelAll(requestTag);
        }
        super.onStop();
    }
}
