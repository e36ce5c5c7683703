/*
 * Turns the live-game JSON in data.pb into display text for the current pitcher, the current
 * batter, and the on-deck and in-hole batters. The init block runs setPitcherData once at
 * construction, which copies string fields into the public vars and then builds combined strings
 * from them. Colored text comes from formatString. Missing keys give empty strings or empty
 * objects, so an absent section shows as blank text instead of failing. A JSONException ends the
 * filling early, and fields assigned after the failing step keep their defaults.
 */
package com.ixritix.ps.dataClass

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ixritix.ps.listener.GetSingleGameListener
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only allianceid and data are constructor properties, so equals, hashCode and copy ignore all the
 * stat vars below.
 */
data class TeamStatBaseballDataClass(val allianceid: Int, val data: GetSingleGameListener.SingleGameViewData) {
    var pitchingName:String=""
    var pitchingEra:String=""
    var pitchingWin:String=""
    var pitchingLose:String=""
    var pitchingPitches:String=""
    var pitchingStrikes:String=""
    var pitchingBalls:String=""
    var pitchingIp:String=""
    var pitchingEr:String=""
    var pitchingHits:String=""
    var pitchingBb:String=""
    var pitchingSo:String=""

    var battingName:String=""
    var battingBatOrder:String=""
    var battingAvg:String=""
    var battingHr:String=""
    var battingRbi:String=""
    var battingAvgVsPitcher:String=""
    var battingHrVsPitcher:String=""
    var battingRbiVsPitcher:String=""
    var battingToday:String=""
    /**
     * Like the other SpannableStringBuilder fields, this is assigned only near the end of
     * setPitcherData.
     */
    lateinit var battingTodayString: SpannableStringBuilder;

    var ondeckName:String=""
    var ondeckBatOrder:String=""
    var ondeckAvg:String=""
    var ondeckHr:String=""
    var ondeckRbi:String=""
    var ondeckToday:String=""
    /**
     * Holds plain text, not a span, because it is built by string concatenation in setPitcherData.
     */
    var ondeckTodayString: String="";

    var inholeName:String=""
    var inholeBatOrder:String=""
    var inholeAvg:String=""
    var inholeHr:String=""
    var inholeRbi:String=""
    var inholeToday:String=""
    var inholeTodayString: String="";

    var pitcherWinLoseString: String="";

    lateinit var battingSeasonStatsString: SpannableStringBuilder;
    lateinit var ondeckSeasonStatsString: SpannableStringBuilder;
    lateinit var inholeSeasonStatsString: SpannableStringBuilder;
    lateinit var battingVsPitcherStatString: SpannableStringBuilder;

    /**
     * These patterns are only used by formatString to pick which character ranges to color.
     */
    val patternSlash: Pattern = Pattern.compile("/");
    val patternHit: Pattern = Pattern.compile("安打|一安|二安|三安|全壘打");
    val patternWalk: Pattern = Pattern.compile("四壞|觸身|故意四壞");

    init {

        setPitcherData()
    }

    /**
     * When the key is present, org.json's getString converts non-string values such as numbers to
     * text. When the key is absent, the result is "".
     */
    private fun getStringValue(obj: JSONObject, key: String):String {
        if (obj.has(key)) {
            return obj.getString(key)
        }
        return ""
    }

    /**
     * Returns a new empty object for an absent key, so later lookups on it give "". A present key
     * whose value is not an object makes getJSONObject throw, which setPitcherData catches.
     */
    private fun getJsonObjectValue(obj: JSONObject, key: String): JSONObject {
        if (obj.has(key)) {
            return obj.getJSONObject(key)
        }
        return JSONObject()
    }

    private fun setPitcherData() {
        try {

            var pitcher = getJsonObjectValue(data.pb, "pitcher")
            var pitcherToday = getJsonObjectValue(pitcher, "today")

            var batter = getJsonObjectValue(data.pb, "batter")
            var batterToday = getJsonObjectValue(batter, "today")
            var batterVsPitcher = getJsonObjectValue(batter, "vsPitcher")

            var batterOnDeck = getJsonObjectValue(data.pb, "batterOnDeck")
            var batterInHole = getJsonObjectValue(data.pb, "batterInHole")

            pitchingName = getStringValue(pitcher, "name")
            pitchingEra = getStringValue(pitcher, "era")
            pitchingWin = getStringValue(pitcher, "win")
            pitchingLose = getStringValue(pitcher, "lose")
            pitchingPitches = getStringValue(pitcherToday, "pitches")
            pitchingStrikes = getStringValue(pitcherToday, "strikes")
            pitchingBalls = getStringValue(pitcherToday, "balls")
            pitchingIp = getStringValue(pitcherToday, "ip")
            pitchingEr = getStringValue(pitcherToday, "er")
            pitchingHits = getStringValue(pitcherToday, "hits")
            pitchingBb = getStringValue(pitcherToday, "bb")
            pitchingSo = getStringValue(pitcherToday, "so")

            battingName = getStringValue(batter, "name")
            battingBatOrder = getStringValue(batter, "batOrder")
            battingAvg = getStringValue(batter, "avg")
            battingHr = getStringValue(batter, "hr")
            battingRbi = getStringValue(batter, "rbi")
            battingAvgVsPitcher = getStringValue(batterVsPitcher, "avg")
            battingHrVsPitcher = getStringValue(batterVsPitcher, "hr")
            battingRbiVsPitcher = getStringValue(batterVsPitcher, "rbi")


            // Join today's at-bat results, separated by " / "
            battingToday = "";
            // An empty-string value is skipped. Any other non-array value is treated as an
            // empty history.
            if (batterToday.has("batHistory") && batterToday.getString("batHistory") != "") {
                // optJSONArray returns null for a value that is not an array, and this becomes an
                // empty array, so no results are added.
                var batHistory: JSONArray = batterToday.optJSONArray("batHistory") ?: JSONArray();
                val length = batHistory.length()

                for (i in 0 until length) {
                    // If an element is not an object, getJSONObject throws, and the method skips
                    // every field after this point.
                    val actor = batHistory.getJSONObject(i)
                    battingToday = battingToday+actor.optString("result");

                    // Adds the separator between entries but not after the last one: results A and
                    // B give "A / B".
                    if(i!=batHistory.length()-1)
                        battingToday = "$battingToday"+" / ";
                }
            }

            ondeckName = getStringValue(batterOnDeck, "name")
            ondeckBatOrder = getStringValue(batterOnDeck, "batOrder")
            ondeckAvg = getStringValue(batterOnDeck, "avg")
            ondeckHr = getStringValue(batterOnDeck, "hr")
            ondeckRbi = getStringValue(batterOnDeck, "rbi")
            ondeckToday= getStringValue(batterOnDeck, "today");

            inholeName = getStringValue(batterInHole, "name")
            inholeBatOrder = getStringValue(batterInHole, "batOrder")
            inholeAvg = getStringValue(batterInHole, "avg")
            inholeHr = getStringValue(batterInHole, "hr")
            inholeRbi = getStringValue(batterInHole, "rbi")
            inholeToday= getStringValue(batterInHole, "today");


            // For example, win "5" and lose "3" give "5勝3敗". If both are missing, only the two
            // suffix characters remain.
            pitcherWinLoseString =pitchingWin+"勝"+pitchingLose+"敗"


            // When the average contains "-", the text stays on one line. Otherwise a newline goes
            // before the RBI part, e.g. "0.300 / 全壘打10 \n/ 打點50".
            if(battingAvg.contains("-"))
                battingSeasonStatsString = formatString("$battingAvg /全壘打$battingHr /打點$battingRbi","/");
            else
                battingSeasonStatsString = formatString("$battingAvg / 全壘打$battingHr \n/ 打點$battingRbi","/");

            // The on-deck and in-hole lines always use the single-line form.
            ondeckSeasonStatsString =formatString("$ondeckAvg /全壘打$ondeckHr /打點$ondeckRbi","/");
            inholeSeasonStatsString=formatString("$inholeAvg /全壘打$inholeHr /打點$inholeRbi","/");
            // Always uses the two-line form, whatever the average value is.
            battingVsPitcherStatString =formatString("$battingAvgVsPitcher / 全壘打$battingHrVsPitcher \n/ 打點$battingRbiVsPitcher","/");

            // Both branches call formatString, so the field is always set once this line runs. A
            // whitespace-only history becomes an empty builder.
            battingTodayString =if (!battingToday.isBlank()) formatString("$battingToday","battingToday") else formatString("","battingToday");
            ondeckTodayString="今日 $ondeckToday";
            inholeTodayString="今日 $inholeToday";

        } catch (e: JSONException) {

            e.printStackTrace()

        }
    }

    // Colors slashes grey; for "battingToday" also colors hits red and walks green
    private fun formatString(originalText: String,target: String): SpannableStringBuilder {
        val spannableString  = SpannableStringBuilder(originalText);
        // Slashes are greyed for both "/" and "battingToday". Any other target gets an uncolored
        // copy.
        if(target=="/" || target=="battingToday")
        {
            val matcher = patternSlash.matcher(originalText)
            while (matcher.find()) {
                // Matcher offsets come from originalText, and the builder holds the same text, so
                // the span indices line up.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#E0E0E0")),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if(target=="battingToday")
        {
            // Hit results are colored red and walk results green. Each is a separate pass over the
            // same text.
            val matcher2 = patternHit.matcher(originalText)
            while (matcher2.find()) {
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF5151")),
                    matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val matcher3 = patternWalk.matcher(originalText)
            while (matcher3.find()) {
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#009900")),
                    matcher3.start(), matcher3.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString;
    }
}
