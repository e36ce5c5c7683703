/*
 * Builds the player panel for one match from a JSON object holding "injuries" and "lineup" arrays,
 * then posts this listener on the default EventBus so subscribers read list. AllianceEnum checks
 * on allianceid decide which sections appear. Each enabled section starts with a title row,
 * followed by one row per array element, or by a single placeholder row when the array is empty.
 * The first field of every PlayerStatsDataClass row tags its kind. On a parse failure the list
 * falls back to title and placeholder rows and is still posted, so this path never posts an error
 * object.
 */
package com.ixritix.ps.listener

import android.util.Log

import com.android.volley.VolleyError
import com.ixritix.ps.dataClass.PlayerStatsDataClass
import com.ixritix.ps.enums.AllianceEnum

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetPlayerListener(
    val allianceid: Int
) : MyVolleyCompleteListener<String> {
    /**
     * Cleared at the start of each onComplete, then filled in display order: the injuries section
     * before the lineup section.
     */
    var list: MutableList<PlayerStatsDataClass> = mutableListOf()

    override fun onComplete(result: String?): Boolean {
        // Becomes true only after a fully parsed list has been posted; every other path returns
        // false.
        var listbool = false
        list.clear()
        // Title and placeholder rows are made fresh on each call, with scores 0f and flags false
        // because they carry no figures. The injuries placeholder shares the "injuries" tag with
        // real injury rows, while the lineup placeholder has its own "lineupEmpty" tag. Both
        // placeholders show "無" on each side.
        var injuriesTitle = PlayerStatsDataClass(
            "injuriesTitle",
            "", "", "", "", "", "",
            0f, 0f, false, false
        )
        var lineupTitle = PlayerStatsDataClass(
            "lineupTitle",
            "", "", "", "", "", "",
            0f, 0f, false, false
        )
        var injuriesEmpty = PlayerStatsDataClass(
            "injuries",
            "無", "無", "", "",
            "", "", 0f, 0f, false, false
        )
        var lineupEmpty = PlayerStatsDataClass(
            "lineupEmpty",
            "無", "無", "",
            "", "", "", 0f, 0f, false, false
        )

        // A null or empty body skips parsing and posting, leaving list empty.
        if ("" != result && result != null) {
            try {
                val obj = JSONObject(result)
                //傷停名單
                val jsonArrayInjuries = obj.getString("injuries")
                //先發名單
                val jsonArrayLineup = obj.getString("lineup")

                val jsonArrayInjuriesLength = JSONArray(jsonArrayInjuries)
                val jsonArrayLineupLength = JSONArray(jsonArrayLineup)


                // The injury section is added only when AllianceEnum allows it for this
                // allianceid, although both arrays have already been parsed either way.
                if (AllianceEnum.isPlayersHasInjuries(allianceid)) {
                    list!!.add(injuriesTitle)
                    if (jsonArrayInjuriesLength.length() == 0) {
                        list!!.add(injuriesEmpty)
                    } else {
                        //傷停名單集合
                        val jsonArrayLength = jsonArrayInjuriesLength.length()
                        // Each element yields one row pairing an away entry with a home entry, and
                        // either side may be JSON null.
                        for (i in 0 until jsonArrayLength) {
                            val homeObj: JSONObject?
                            val awayObj: JSONObject?
                            val injuriesObj = jsonArrayInjuriesLength.getJSONObject(i)
                            //home
                            if ("null" != injuriesObj.getString("home")) {
                                homeObj = injuriesObj.getJSONObject("home")
                            } else {
                                homeObj = null
                            }
                            //away
                            if ("null" != injuriesObj.getString("away")) {
                                awayObj = injuriesObj.getJSONObject("away")
                            } else {
                                awayObj = null
                            }


                            // Filled from the side's cht, en and pos keys. A present side missing
                            // any of these keys throws JSONException, and the whole list falls
                            // back to placeholders.
                            var awayChtName: String
                            var awayEnName: String
                            var awayPosName: String
                            var homeChtName: String
                            var homeEnName: String
                            var homePosName: String

                            if (awayObj != null) {
                                if (awayObj.getString("cht") != null) {
                                    awayChtName = awayObj.getString("cht")
                                } else {
                                    awayChtName = ""
                                }
                                if (awayObj.getString("en") != null) {
                                    awayEnName = awayObj.getString("en")
                                } else {
                                    awayEnName = ""
                                }
                                if (awayObj.getString("pos") != null) {
                                    awayPosName = awayObj.getString("pos")
                                } else {
                                    awayPosName = ""
                                }
                            } else {
                                // An absent side shows "無" only in the first row and stays blank
                                // in later rows, so the column reads "無" once. For example, two
                                // rows with away null in both give away names "無" then "".
                                if (i == 0) {
                                    awayChtName = "無"
                                } else {
                                    awayChtName = ""
                                }
                                awayEnName = ""
                                awayPosName = ""

                            }

                            // A present side whose three fields are all empty strings gets the
                            // same treatment: "無" in the first row only.
                            if (awayChtName == "" && awayEnName == "" && awayPosName == "") {
                                if (i == 0) {
                                    awayChtName = "無"
                                }
                            }


                            if (homeObj != null) {
                                if (homeObj.getString("cht") != null) {
                                    homeChtName = homeObj.getString("cht")
                                } else {
                                    homeChtName = ""
                                }
                                if (homeObj.getString("en") != null) {
                                    homeEnName = homeObj.getString("en")
                                } else {
                                    homeEnName = ""
                                }
                                if (homeObj.getString("pos") != null) {
                                    homePosName = homeObj.getString("pos")
                                } else {
                                    homePosName = ""
                                }
                            } else {
                                if (i == 0) {
                                    homeChtName = "無"
                                } else {
                                    homeChtName = ""
                                }
                                homeEnName = ""
                                homePosName = ""

                            }

                            if (homeChtName == "" && homeEnName == "" && homePosName == "") {
                                if (i == 0) {
                                    homeChtName = "無"
                                }
                            }


                            // Injury rows carry no score, so the scores are 0f and the flags
                            // false.
                            val itemGetRanking = PlayerStatsDataClass(
                                "injuries",
                                awayChtName,
                                homeChtName,
                                awayEnName,
                                homeEnName,
                                awayPosName,
                                homePosName, 0f, 0f, false, false
                            )
                            list!!.add(itemGetRanking)
                        }

                    }
                }

                //獨立判斷先發陣容
                if (AllianceEnum.isPlayersHasLineup(allianceid)) {
                    // The lineup title is added after any injury rows and does not depend on
                    // whether the injuries section was shown.
                    list!!.add(lineupTitle)
                    if (jsonArrayLineupLength.length() == 0) {
                        list!!.add(lineupEmpty)
                    } else {

                        //先發名單集合
                        val jsonArrayLength = jsonArrayLineupLength.length()
                        // Each element must hold away and home objects, each with cht, en, pos, a
                        // numeric score and an isScoreHigh boolean. Any missing or mistyped value
                        // throws JSONException, and the list then drops to placeholders.
                        for (i in 0 until jsonArrayLength) {
                            val lineupObj = jsonArrayLineupLength.getJSONObject(i)

                            var awayChtName: String
                            var awayEnName: String
                            var awayPosName: String
                            var awayScore: Float
                            var awayIsScoreHigh: Boolean
                            var homeChtName: String
                            var homeEnName: String
                            var homePosName: String
                            var homeScore: Float
                            var homeIsScoreHigh: Boolean

                            val awayObj = lineupObj.getJSONObject("away")
                            val homeObj = lineupObj.getJSONObject("home")

                            if (awayObj != null) {
                                if (awayObj.getString("cht") != null) {
                                    awayChtName = awayObj.getString("cht")
                                } else {
                                    awayChtName = ""
                                }
                                if (awayObj.getString("en") != null) {
                                    awayEnName = awayObj.getString("en")
                                } else {
                                    awayEnName = ""
                                }
                                if (awayObj.getString("pos") != null) {
                                    awayPosName = awayObj.getString("pos")
                                } else {
                                    awayPosName = ""
                                }
                                // score is read as a double and narrowed to Float, so 12.5 stays
                                // 12.5. isScoreHigh is taken from the response as given, not
                                // computed here.
                                awayScore = awayObj.getDouble("score").toFloat()
                                awayIsScoreHigh = awayObj.getBoolean("isScoreHigh")
                            } else {
                                if (i == 0) {
                                    awayChtName = "無"
                                } else {
                                    awayChtName = ""
                                }
                                awayEnName = ""
                                awayPosName = ""
                                awayScore = 0f
                                awayIsScoreHigh = false

                            }


                            if (homeObj != null) {
                                if (homeObj.getString("cht") != null) {
                                    homeChtName = homeObj.getString("cht")
                                } else {
                                    homeChtName = ""
                                }
                                if (homeObj.getString("en") != null) {
                                    homeEnName = homeObj.getString("en")
                                } else {
                                    homeEnName = ""
                                }
                                if (homeObj.getString("pos") != null) {
                                    homePosName = homeObj.getString("pos")
                                } else {
                                    homePosName = ""
                                }
                                homeScore = homeObj.getDouble("score").toFloat()
                                homeIsScoreHigh = homeObj.getBoolean("isScoreHigh")

                            } else {
                                if (i == 0) {
                                    homeChtName = "無"
                                } else {
                                    homeChtName = ""
                                }
                                homeEnName = ""
                                homePosName = ""
                                homeScore = 0f
                                homeIsScoreHigh = false
                            }


                            // Lineup rows are tagged "lineup" and, unlike injury rows, carry both
                            // scores and both flags.
                            val itemGetRanking = PlayerStatsDataClass(
                                "lineup",
                                awayChtName,
                                homeChtName,
                                awayEnName,
                                homeEnName,
                                awayPosName,
                                homePosName, awayScore, homeScore, awayIsScoreHigh, homeIsScoreHigh
                            )
                            list!!.add(itemGetRanking)
                        }
                    }
                }

                // Posted before listbool is set, when list already holds every row.
                EventBus.getDefault().post(this)

                listbool = true

            } catch (e: JSONException) {
                // Rows already added are discarded, and only title plus placeholder rows for the
                // enabled sections are rebuilt. This listener is still posted, so the screen shows
                // "無" rather than partial data, while the method returns false.
                e.printStackTrace()
                listbool = false
                list.clear()
                if (AllianceEnum.isPlayersHasInjuries(allianceid)) {
                    list!!.add(injuriesTitle)
                    list!!.add(injuriesEmpty)
                }
                if (AllianceEnum.isPlayersHasLineup(allianceid)) {
                    list!!.add(lineupTitle)
                    list!!.add(lineupEmpty)
                }
                EventBus.getDefault().post(this)

            }

        }
        return listbool
    }

    /**
     * This overload ignores its arguments and neither parses nor posts.
     */
    override fun onComplete(result: String?, allianceid: Int): Boolean {

        return false
    }

    /**
     * Network errors are only logged. Nothing is posted and list is untouched, so subscribers
     * receive no notice.
     */
    override fun onError(error: VolleyError): Boolean {
        Log.d("neov", "error:$error")
        return false
    }
}
