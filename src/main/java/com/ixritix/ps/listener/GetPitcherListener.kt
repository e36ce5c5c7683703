/*
 * Parses a pitcher comparison response, a JSON array of stat objects, into display rows and
 * announces the result on the default EventBus. onComplete rebuilds list and then posts this
 * listener, so subscribers read list from it. Parse failures and Volley errors post a
 * GsonGetPitcherError instead. formatStats reshapes each stat string for enlarged text before it
 * is stored.
 */
package com.ixritix.ps.listener

import android.util.Log

import com.android.volley.VolleyError
import com.ixritix.ps.Gson.GsonGetPitcherError
import com.ixritix.ps.dataClass.PitcherStatsDataClass
import com.ixritix.ps.helper.IxritixHelper

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException

class GetPitcherListener(
    val pitcherAway: String,
    val pitcherHome: String
) : MyVolleyCompleteListener<String> {
    /**
     * If parsing throws partway through, the rows added so far stay here even though only the
     * error is posted.
     */
    var list: MutableList<PitcherStatsDataClass> = mutableListOf()


    override fun onComplete(result: String?): Boolean {
        list.clear()

        if (result != null) {
            Log.d("neov", "pitcher:$result")
        }

        // A null or empty body posts nothing and leaves list empty.
        if ("" != result && result != null) {

            try {
                val jsonArray = JSONArray(result)
                val jsonArrayLength = jsonArray.length()
                for (i in 0 until jsonArrayLength) {
                    val itemObj = jsonArray.getJSONObject(i)
                    if (itemObj != null) {
                        Log.d("neov", "itemObj:$itemObj")
                    }
                    // A "gameLogs" element becomes a header row. Its stat columns carry the
                    // pitcher names and its titleKey marks it, and its other keys are not read.
                    if (itemObj.getString("title") == "gameLogs") {
                        // Strips the "(左)" and "(右)" markers, so "Smith(左)" becomes "Smith".
                        val pitcherAwayName = pitcherAway.replace("\\(左\\)|\\(右\\)".toRegex(), "")
                        val pitcherHomeName = pitcherHome.replace("\\(左\\)|\\(右\\)".toRegex(), "")
                        list.add(
                            PitcherStatsDataClass(
                                title = "逐場出賽紀錄",
                                statsAway = pitcherAwayName,
                                statsHome = pitcherHomeName,
                                avgAway = "",
                                avgHome = "",
                                titleKey = "gameLogs"
                            )
                        )
                    } else {
                        // Any other element must have title, away_stats, home_stats, away_avg and
                        // home_avg. A missing key throws JSONException and stops the loop.
                        val pitcherAwayStats = itemObj.getString("away_stats")
                        val pitcherHomeStats = itemObj.getString("home_stats")

                        val title = itemObj.getString("title")

                        var statsAway = formatStats(pitcherAwayStats)
                        val statsHome = formatStats(pitcherHomeStats)

                        val avgAway = itemObj.getString("away_avg")
                        val avgHome = itemObj.getString("home_avg")

                        list.add(
                            PitcherStatsDataClass(
                                title = title,
                                statsAway = statsAway,
                                statsHome = statsHome,
                                avgAway = avgAway,
                                avgHome = avgHome,
                                titleKey = ""
                            )
                        )
                    }
                }
                // Reached only when every element parsed.
                EventBus.getDefault().post(this)
            } catch (e: JSONException) {
                Log.d("neov", "error:${e.message}")
                EventBus.getDefault().post(GsonGetPitcherError(e.message))

                e.printStackTrace()

            }
        }


        // Returns false whatever the outcome.
        return false
    }

    //投手資料 放大字體後很長，所以放大時候需要換行處理
    //前提是要放大字體，在換行
    private fun formatStats(originalStats: String): String {
        var formattedStats = originalStats

        if(originalStats.isEmpty()){
            return formattedStats
        }

        // The text is split only when enlarged text is on and it contains a comma, and the first
        // two parts go on separate lines. For example, "3.50,120" becomes "3.50," then a newline
        // and "120", because trimIndent drops the outer blank lines and the shared indent.
        if(IxritixHelper.isTextSetBigger() && originalStats.contains(",")) {
            // 使用逗號分隔字符串
            val parts = originalStats.split(",".toRegex())
            // 使用字符串模板，控制格式和縮排
            formattedStats = """
                ${parts[0]},
                ${parts[1]}
                """.trimIndent()
        }
        return formattedStats
    }

    /**
     * This overload ignores its arguments and neither parses nor posts.
     */
    override fun onComplete(result: String?, allianceid: Int): Boolean {

        return false
    }

    /**
     * Volley failures reach subscribers as a GsonGetPitcherError built from the error's string
     * form.
     */
    override fun onError(error: VolleyError): Boolean {
        Log.d("neov", "error:$error")
        val result = GsonGetPitcherError(error.toString())
        EventBus.getDefault().post(result)
        return false
    }
}
