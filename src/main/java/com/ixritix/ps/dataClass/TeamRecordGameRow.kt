/*
 * Copies one game's record fields out of a JSONObject into nullable strings at construction, so a
 * key that is absent or JSON null ends up as null. TeamRecordGameRowList reads the pitcher and
 * result fields to set its flags and filters rows on away and home.
 */
package com.ixritix.ps.dataClass

import org.json.JSONException
import org.json.JSONObject

data class TeamRecordGameRow(val recordObj:JSONObject){

        var gameTime: String? = null
        var preStart: String? = null
        var away: String? = null
        var home: String? = null
        var scoreAway: String? = null
        var scoreHome: String? = null
        //ＭＬＢ勝投、敗投
        var pitcherAway: String? = null
        var pitcherHome: String? = null

        /**
         * Each winner_ and bet_ pair holds the result and bet keys that share one prefix;
         * winner_pk has no bet key read.
         */
        var winner_iahead: String? = null
        var bet_iahead: String? = null

        var winner_ibig : String? = null
        var bet_ibig: String? = null

        var winner_ahead: String? = null
        var bet_ahead: String? = null

        var winner_pk: String? = null

        var winner_big: String? = null
        var bet_big: String? = null

        init {
            fetchData()
        }
    fun fetchData(){
            try {

                gameTime = getValueIfKeyExist("game_time")
                preStart = getValueIfKeyExist("pre_start")

                // Only the first three characters are kept, e.g. "ABCDEF" becomes "ABC", so
                // callers filtering by team name must compare against that shortened form.
                away =  getValueIfKeyExist("away")?.take(3)
                home =  getValueIfKeyExist("home")?.take(3)

                scoreAway =  getValueIfKeyExist("score_away")
                scoreHome = getValueIfKeyExist("score_home")

                //ＭＬＢ勝投、敗投
                pitcherAway = getValueIfKeyExist("pitcher_away")
                pitcherHome = getValueIfKeyExist("pitcher_home")

                winner_iahead = getValueIfKeyExist("iahead_result")
                bet_iahead = getValueIfKeyExist("iahead_bet")

                winner_ibig = getValueIfKeyExist("ibig_result")
                bet_ibig = getValueIfKeyExist("ibig_bet")

                winner_ahead = getValueIfKeyExist("ahead_result")
                bet_ahead = getValueIfKeyExist("ahead_bet")

                winner_pk = getValueIfKeyExist("pk_result")

                winner_big = getValueIfKeyExist("big_result")
                bet_big = getValueIfKeyExist("big_bet")


            } catch (e: JSONException) {
                // Any parse error is rethrown as a new JSONException with a fixed message.
                throw JSONException("紀錄 json 解析錯誤")
            }
        }
        //檢查後台沒有給的資料（Null），以及轉換後安全取資料
        private fun getValueIfKeyExist(key:String):String?{
            // Together the two checks return null both for a missing key and for a key whose value
            // is JSON null.
            if (recordObj.has(key) && !recordObj.isNull(key)){
                return  recordObj.getString(key)
            }
            return null
        }
}
