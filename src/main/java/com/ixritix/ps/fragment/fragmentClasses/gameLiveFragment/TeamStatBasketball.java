/*
 * Builds and then keeps up to date a basketball team statistics table inside the given
 * RelativeLayout. showSingleGameData is the entry point for each game snapshot: the first snapshot
 * with a non-null ts array turns the section on, and each call after that parses ts into row data
 * objects. When the table has no rows yet they are created on the table's message queue; once
 * isTableReady is true, later calls only rewrite text, color and weight of the existing cells
 * through the handler. Cells are kept in two TextView arrays indexed by row position, and several
 * fields are reused as scratch space by these methods.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.ixritix.ps.R;
import com.ixritix.ps.enums.GameStatus;
import com.ixritix.ps.helper.IxritixHelper;
import com.ixritix.ps.listener.GetSingleGameListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamStatBasketball {
    private TableLayout tableTeamStat;
    private RelativeLayout rlTeamStat;
    private TextView tvTeamStatHome;
    private TextView tvTeamStatAway;
    private String awayName;
    private String homeName;
    /**
     * Turned on by the first snapshot carrying team stats and never turned off; later snapshots
     * without stats just hide the section.
     */
    private boolean isHasTeamStat = false;

    // 記分板的資料
    private List<TeamStatBasketballTableRowData> tmpTeamStatTableRowsList;
    /**
     * Rows the table was built from; created in initTeamStat and replaced by a copy of each parsed
     * list.
     */
    private List<TeamStatBasketballTableRowData> teamStatTableRowsList;

    /**
     * Set once every row has been added to the table; until then compareTeamStatData does nothing.
     */
    private boolean isTableReady = false;

    private Context context;
    private int allianceid;
    //TextView的陣列
    private TextView[] tvs;
    /**
     * This array and tvs are indexed by row * 4 plus 1 to 4: tvs uses the score slots (+1 away, +2
     * home) and tvPlusList the plus slots (+3 away, +4 home).
     */
    private TextView[] tvPlusList;

    //自定義生成的物件
    private TextView recyclableTextView;
    private LinearLayout tableRowTeamStat;
    private TeamStatBasketballTableRowData tableRowData;

    //記分板所使用到的常數


    private final int dp10;
    private final int dp32;
    private final int dp48;
    private final int dp120;

    /**
     * Scratch ids recomputed for each row; e.g. row 2 gives away 9, home 10, away plus 11, home
     * plus 12.
     */
    private int tvAwayId;
    private int tvHomeId;
    private int tvAwayPlusId;
    private int tvHomePlusId;

    private Handler handler = new Handler();

    private boolean isTeamStatSet = false;

    private Typeface originalTypeFace = null;
    private Typeface typefaceWeight600 = null;
    private Typeface typefaceWeight400 = null;

    private TableLayout.LayoutParams recyclerTextViewLayoiut = null;

    //比分顏色
    private ColorStateList textColorNormal;
    private ColorStateList textColorBetter;

    public TeamStatBasketball(Context context, int allianceid, RelativeLayout rlTeamStat,
                              String awayName, String homeName) {
        // Only the application context is kept, for creating views and reading colors later; the
        // dp sizes below are computed from the caller's context.
        this.context = context.getApplicationContext();
        this.allianceid = allianceid;
        this.rlTeamStat = rlTeamStat;
        this.awayName = awayName;
        this.homeName = homeName;
        // findViews needs rlTeamStat, so it must follow the assignment above.
        this.findViews();

        //依據裝置螢幕的DPI計算出對照的尺寸
        dp10 = (int) IxritixHelper.convertDpToPixel(10, context);
        dp32 = (int) IxritixHelper.convertDpToPixel(32, context);
        dp48 = (int) IxritixHelper.convertDpToPixel(48, context);
        dp120 = (int) IxritixHelper.convertDpToPixel(120, context);
    }

    /**
     * Drops held references; afterwards generateTeamStatTable adds no rows because context is
     * null, and compareTeamStatData makes a new Handler if asked to update.
     */
    public void onDestroy() {
        if (context != null)
            context = null;
        if (handler != null)
            handler = null;
        if (recyclerTextViewLayoiut != null)
            recyclerTextViewLayoiut = null;
        if (typefaceWeight600 != null)
            typefaceWeight600 = null;
        if (typefaceWeight400 != null)
            typefaceWeight400 = null;
    }

    private void findViews() {
        tvTeamStatAway = rlTeamStat.findViewById(R.id.tvTeamStatAway);
        tvTeamStatHome = rlTeamStat.findViewById(R.id.tvTeamStatHome);
        tableTeamStat = rlTeamStat.findViewById(R.id.tableTeamStat);


        //作NPE的風險但是實際上在這地方應該不需要作null pointer exception的條件守護。
        originalTypeFace = tvTeamStatAway.getTypeface();
        // The weight-based Typeface.create overload exists only from API 28, so below that the
        // weight fields stay null and setTextBold and setTextNormal fall back to style flags.
        if (Build.VERSION.SDK_INT >= 28) {
            this.typefaceWeight600 = Typeface.create(originalTypeFace, 600, false);
            this.typefaceWeight400 = Typeface.create(originalTypeFace, 400, false);
        }
        // One LayoutParams instance with weight 1 is shared by every cell that receives layout
        // params in buildTextView; as a LinearLayout.LayoutParams subtype it is accepted by the
        // row LinearLayouts.
        this.recyclerTextViewLayoiut = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.MATCH_PARENT, 1);
    }

    private void initTeamStat() {
        if (isHasTeamStat) {
            rlTeamStat.setVisibility(View.VISIBLE);
            tvTeamStatAway.setText(awayName);
            tvTeamStatHome.setText(homeName);

            // Colors are loaded here, before any cell is built, because buildTextView and the
            // update pass read them.
            textColorNormal = AppCompatResources.getColorStateList(context, R.color.team_record_text_normal);
            textColorBetter = AppCompatResources.getColorStateList(context, R.color.team_record_text_winner_team_pk);
            // generateTeamStatTable reads this list, so it must exist before the first table
            // build.
            if (teamStatTableRowsList == null) {
                teamStatTableRowsList = new ArrayList<>();
            }
        } else {
            rlTeamStat.setVisibility(View.GONE);
        }
    }

    public void showSingleGameData(GetSingleGameListener.SingleGameViewData s) {
        //只有第一次執行要作初始設定
        if (!isTeamStatSet && s.ts != null) {
            isTeamStatSet = true;
            isHasTeamStat = true;
            initTeamStat();
        }

        if (isHasTeamStat) {
            // Visible only while the game is playing or completed; any other status hides the
            // section, though the rows are still parsed and applied below.
            if (s.ss == GameStatus.COMPLETED.getStatus() || s.ss == GameStatus.PLAYING.getStatus()) {
                rlTeamStat.setVisibility(View.VISIBLE);
            } else {
                rlTeamStat.setVisibility(View.GONE);
            }

            if (tmpTeamStatTableRowsList != null && !tmpTeamStatTableRowsList.isEmpty()) {
                tmpTeamStatTableRowsList.clear();
            }
            //建立tmp Team List
            tmpTeamStatTableRowsList = new ArrayList<>();
            if (s.ts != null) {
                JSONArray jsonArrays = s.ts;
                for (int j = 0; j < jsonArrays.length(); j++) {
                    try {
                        // A missing key leaves that field as an empty string; an entry that is not
                        // an object throws JSONException and only that entry is skipped.
                        JSONObject jsonObject = jsonArrays.getJSONObject(j);
                        String title = "";
                        if (jsonObject.has("title")) {
                            title = jsonObject.getString("title");
                        }
                        String away = "";
                        if (jsonObject.has("away")) {
                            away = jsonObject.getString("away");
                        }
                        String home = "";
                        if (jsonObject.has("home")) {
                            home = jsonObject.getString("home");
                        }
                        String addon = "";
                        if (jsonObject.has("addon")) {
                            addon = jsonObject.getString("addon");
                        }
                        String awayPlus = "";
                        if (jsonObject.has("away_plus")) {
                            awayPlus = jsonObject.getString("away_plus");
                        }
                        String hmoePlus = "";
                        if (jsonObject.has("home_plus")) {
                            hmoePlus = jsonObject.getString("home_plus");
                        }
                        tableRowData = new TeamStatBasketballTableRowData(title, away, home, addon, awayPlus, hmoePlus);
                        tmpTeamStatTableRowsList.add(tableRowData);
                    } catch (JSONException je) {
                        Log.d("neov", "teamStat json 解析錯誤");
                    }
                }
            }
            // No rows yet builds the table, existing rows are updated in place, and an empty parse
            // hides the section. While the build is still queued the child count is 0, so a second
            // call reaches generateTeamStatTable again and returns at its guard.
            if (!tmpTeamStatTableRowsList.isEmpty() && tableTeamStat.getChildCount() == 0) {
                generateTeamStatTable(tmpTeamStatTableRowsList);
            } else if (!tmpTeamStatTableRowsList.isEmpty() && tableTeamStat.getChildCount() != 0) {
                compareTeamStatData(tmpTeamStatTableRowsList);
            } else if (tmpTeamStatTableRowsList.isEmpty()) {
                rlTeamStat.setVisibility(View.GONE);
            }
        }
    }

    private void generateTeamStatTable(List<TeamStatBasketballTableRowData> list) {
        // teamStatTableRowsList is filled synchronously below, before the posted build runs, so
        // this guard blocks a second build even while the first is still queued.
        if (isTableReady || !this.teamStatTableRowsList.isEmpty()) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        this.teamStatTableRowsList = new ArrayList<>(list);
        if (this.tvs == null) {
            // Sized once for the first row count: the highest index used is 4n, e.g. 3 rows use up
            // to slot 12 of 22.
            this.tvs = new TextView[this.teamStatTableRowsList.size() * 4 + 10];
        }
        if (this.tvPlusList == null) {
            this.tvPlusList = new TextView[this.teamStatTableRowsList.size() * 4 + 10];
        }
        //主執行緒非同步請求
        tableTeamStat.post(() -> {
            //按照所輸入的每一個資料的size逐一進行產生table row裡面的單元格

            final TableRow.LayoutParams tableRowTeamStatLaysoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, dp48);

            // Each row becomes a horizontal LinearLayout with five cells in order: away plus, away
            // score, title, home score, home plus.
            for (int i = 0; i < this.teamStatTableRowsList.size(); i++) {
                int k = i * 4;

                //同一個資料單元row中，對應的button給定唯一的ID
                tvAwayId = k + 1;
                tvHomeId = tvAwayId + 1;
                tvAwayPlusId = tvHomeId + 1;
                tvHomePlusId = tvAwayPlusId + 1;

                tableRowData = this.teamStatTableRowsList.get(i);
                // The winner string decides both the color chosen in buildTextView and whether the
                // score is made bold.
                String winnner = tableRowData.calculateAndGetScoreWinner();

                // With context null after onDestroy no row is added, so the child count check
                // below leaves isTableReady false.
                if (context != null) {
                    tableRowTeamStat = new LinearLayout(context);
                    tableRowTeamStat.setOrientation(LinearLayout.HORIZONTAL);

                    tableRowTeamStat.setLayoutParams(tableRowTeamStatLaysoutParams);

                    //set team stat row view background
                    tableRowTeamStat.setBackgroundResource(R.drawable.game_team_record_table_row_border);

                    recyclableTextView = buildTextView("away_plus", tableRowData.getAwayPlus(), "", true);
                    recyclableTextView.setPadding(0, 0, dp10, 0);
                    tableRowTeamStat.addView(recyclableTextView);
                    tvPlusList[tvAwayPlusId] = recyclableTextView;

                    // Score cells get the weighted layout params only when the row has no plus
                    // values.
                    recyclableTextView = buildTextView("away", tableRowData.getScoreAwayString(), winnner, !tableRowData.isHasPlus());
                    if (winnner.equals("away")) {
                        setTextBold(recyclableTextView);
                    }
                    tableRowTeamStat.addView(recyclableTextView);
                    tvs[tvAwayId] = recyclableTextView;

                    recyclableTextView = buildTextView("title", tableRowData.getTitle(), "", false);
                    tableRowTeamStat.addView(recyclableTextView);

                    recyclableTextView = buildTextView("home", tableRowData.getScoreHomeString(), winnner, !tableRowData.isHasPlus());
                    if (winnner.equals("home")) {
                        setTextBold(recyclableTextView);
                    }
                    tableRowTeamStat.addView(recyclableTextView);
                    tvs[tvHomeId] = recyclableTextView;

                    recyclableTextView = buildTextView("home_plus", tableRowData.getHomePlus(), "", true);
                    recyclableTextView.setPadding(dp10, 0, 0, 0);
                    tableRowTeamStat.addView(recyclableTextView);
                    tvPlusList[tvHomePlusId] = recyclableTextView;

                    //set component identifier for later update
                    tableRowData.setTextViewIdAway(tvAwayId);
                    tableRowData.setTextViewIdHome(tvHomeId);
                    tableRowData.setTextViewIdAwayPlus(tvAwayPlusId);
                    tableRowData.setTextViewIdHomePlus(tvHomePlusId);

                    tableTeamStat.addView(tableRowTeamStat);
                }
            }
            if (tableTeamStat.getChildCount() == this.teamStatTableRowsList.size()) {
                isTableReady = true;
            }
        });
    }

    private void setTextBold(TextView tv) {
        if (Build.VERSION.SDK_INT >= 28) {
            // Weight 600 replaces the typeface; below API 28 the bold style flag is applied to the
            // current typeface instead.
            tv.setTypeface(typefaceWeight600);
        } else {
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        }
    }

    private void setTextNormal(TextView tv) {
        if (Build.VERSION.SDK_INT >= 28) {
            tv.setTypeface(typefaceWeight400);
        } else {
            tv.setTypeface(Typeface.create(tv.getTypeface(), Typeface.NORMAL));
        }
    }

    private void compareTeamStatData(List<TeamStatBasketballTableRowData> list) {
        // Updates wait until the posted build has added every row.
        if (!isTableReady)
            return;

        if (tableTeamStat.getChildCount() == 0) {
            generateTeamStatTable(list);
            return;
        }

        //複製回去原本的List container
        this.teamStatTableRowsList = new ArrayList<>(list);

        for (int i = 0; i < this.teamStatTableRowsList.size(); i++) {
            tableRowData = list.get(i);

            this.teamStatTableRowsList.get(i).setScoreAway(tableRowData.getScoreAway());
            this.teamStatTableRowsList.get(i).setScoreHome(tableRowData.getScoreHome());
            this.teamStatTableRowsList.get(i).setAwayPlus(tableRowData.getAwayPlus());
            this.teamStatTableRowsList.get(i).setHomePlus(tableRowData.getHomePlus());
        }

        // Recreated here because onDestroy may have nulled it.
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(() -> {
            // Bounded by both the new list and the rows on screen, so extra parsed rows are
            // ignored and rows beyond a shorter list keep their old values.
            for (int i = 0; i < teamStatTableRowsList.size() && i < tableTeamStat.getChildCount(); i++) {
                int k = i * 4;

                //同一個資料單元row中，對應的button給定唯一的ID
                tvAwayId = k + 1;
                tvHomeId = tvAwayId + 1;
                tvAwayPlusId = tvHomeId + 1;
                tvHomePlusId = tvAwayPlusId + 1;

                tvs[tvAwayId].setText(makePercent16Dp(teamStatTableRowsList.get(i).getScoreAwayString()));
                // Each score cell is fully reset on every pass: the winner side gets the better
                // color and bold, the other side the normal color and weight, so a lead that
                // changes hands updates both cells.
                if (teamStatTableRowsList.get(i).getScoreWinner().equals("away")) {
                    tvs[tvAwayId].setTextColor(textColorBetter);
                    setTextBold(tvs[tvAwayId]);
                } else {
                    tvs[tvAwayId].setTextColor(textColorNormal);
                    setTextNormal(tvs[tvAwayId]);
                }
                tvPlusList[tvAwayPlusId].setText(teamStatTableRowsList.get(i).getAwayPlus());

                tvs[tvHomeId].setText(makePercent16Dp(teamStatTableRowsList.get(i).getScoreHomeString()));
                if (teamStatTableRowsList.get(i).getScoreWinner().equals("home")) {
                    tvs[tvHomeId].setTextColor(textColorBetter);
                    setTextBold(tvs[tvHomeId]);
                } else {
                    tvs[tvHomeId].setTextColor(textColorNormal);
                    setTextNormal(tvs[tvHomeId]);
                }
                tvPlusList[tvHomePlusId].setText(teamStatTableRowsList.get(i).getHomePlus());
            }
        });
    }

    private TextView buildTextView(String style, String text, String winner, boolean setLayoutParamsFlag) {
        // Defaults: start gravity, size 16, no minimum width, a minimum height of 48dp and the
        // normal color; the switch overrides them per style and an unknown style keeps them all.
        int textViewMinWidth = 0;
        int textViewGravity = Gravity.START;
        int textViewTextSize = 16;
        int textViewMinHeigth = dp48;
        ColorStateList colorStateList = textColorNormal;

        switch (style) {
            case "title":
                textViewMinWidth = dp120;
                textViewGravity = Gravity.CENTER;
                break;
            case "away":
                textViewMinWidth = dp32;
                textViewGravity = Gravity.END;
                // A score cell takes the better color only when winner names its own side.
                if (winner.equals("away"))
                    colorStateList = textColorBetter;
                break;
            case "home":
                textViewMinWidth = dp32;
                if (winner.equals("home"))
                    colorStateList = textColorBetter;
                break;
            case "away_plus":
                // Plus cells use a smaller size of 14 and no minimum width; e.g. away_plus ends up
                // 14dp, end-aligned and vertically centered.
                textViewTextSize = 14;
                textViewMinWidth = 0;
                textViewGravity = Gravity.END;
                break;
            case "home_plus":
                textViewTextSize = 14;
                textViewMinWidth = 0;
                break;
        }
        // The new view is also left in the recyclableTextView field, which the callers overwrite
        // on the next cell.
        recyclableTextView = new TextView(context);
        recyclableTextView.setMinWidth(textViewMinWidth);
        recyclableTextView.setMinHeight(textViewMinHeigth);
        // Score text is sized in sp and then passed to IxritixHelper with 24 and 16. Every other
        // cell uses dp, so it ignores the user's font scale.
        if (!style.equals("away") && !style.equals("home")) {
            recyclableTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textViewTextSize);
        } else {
            recyclableTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewTextSize);
            IxritixHelper.setFixedTextSizeByScaledRatio(recyclableTextView, 24F, 16F);
        }
        recyclableTextView.setTextColor(colorStateList);
        // The style gravity is always combined with vertical centering within the 48dp minimum
        // height.
        recyclableTextView.setGravity(textViewGravity | Gravity.CENTER_VERTICAL);
        if (Build.VERSION.SDK_INT >= 28) {
            recyclableTextView.setTypeface(typefaceWeight400);
        } else {
            recyclableTextView.setTypeface(recyclableTextView.getTypeface(), Typeface.NORMAL);
        }
        recyclableTextView.setText(makePercent16Dp(text));
        // Only cells flagged by the caller share the weight-1 params; the others get the row's
        // default params when added to it.
        if (setLayoutParamsFlag) {
            recyclableTextView.setLayoutParams(recyclerTextViewLayoiut);
        }
        return recyclableTextView;
    }


    private SpannableString makePercent16Dp(String string) {
        // Whenever the text contains %, the span resizes its final character to 16dp, whatever
        // position the % holds; e.g. "45%" gets the span on index 2 to 3. Text without % is
        // returned unstyled.
        SpannableString spannableString = new SpannableString(string);
        if (string.contains("%")) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
