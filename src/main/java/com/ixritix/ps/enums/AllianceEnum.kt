/*
 * Lists sports leagues by numeric id with a full and a short Chinese display name, and answers
 * feature questions about an id. Every companion check looks up a raw aid against a hand-written
 * list of entries, so an unknown id gives false, null or an empty string, never an error. The
 * default league is picked from the current month.
 */
package com.ixritix.ps.enums

import com.ixritix.ps.helper.CommonHelper

/**
 * aid values are neither sequential nor in declaration order, so lookups must match on aid, never
 * on ordinal. All 21 declared aids are distinct. shortName defaults to "", but every entry sets
 * it.
 */
enum class AllianceEnum(val aid:Int, val aname:String, val shortName:String = "") {

    MLB(1,"MLB", "MLB"),
    NPB(2,"日本職棒", "日棒"),
    CPBL(6,"中華職棒", "中職"),
    KBO(9,"韓國職棒", "韓棒"),
    ABL(83,"澳洲職棒","澳棒"),
    INTERBASEBALL(114,"國際棒球","國際棒球"),
    NBA(3,"NBA", "NBA"),
    WNBA(7,"WNBA", "WNBA"),
    EURO(8,"歐洲職籃", "歐籃"),
    KBL(92,"韓國職籃", "韓籃"),
    CBA(94,"中國職籃", "中籃"),
    Bleague(97,"日本職籃", "日籃"),
    Pleague(16,"P+", "P+"),
    TOne(18,"T1", "T1"),
    SBL(89,"SBL", "SBL"),
    NBL(12,"澳洲職籃","澳籃"),
    INTERBASKETBALL(110, "國際籃賽", "國際籃賽"),
    SOCCER(4,"足球", "足球"),
    NHL(91,"NHL冰球", "NHL冰球"),
    KHL(87,"俄羅斯冰球", "俄冰"),
    NFL(93,"美式足球", "美足");

    companion object {

        /**
         * Each check builds a new list per call and uses contains. NFL (93) is in none of the four
         * sport groups, so isBaseball, isBasketball, isSoccer and isHockey all return false for
         * it.
         */
        fun isBaseball(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.MLB.aid,
                AllianceEnum.NPB.aid,
                AllianceEnum.CPBL.aid,
                AllianceEnum.KBO.aid,
                AllianceEnum.ABL.aid,
                AllianceEnum.INTERBASEBALL.aid
            ).contains(aid)
        }

        fun isBasketball(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.NBA.aid,
                AllianceEnum.WNBA.aid,
                AllianceEnum.EURO.aid,
                AllianceEnum.NBL.aid,
                AllianceEnum.Pleague.aid,
                AllianceEnum.TOne.aid,
                AllianceEnum.KBL.aid,
                AllianceEnum.CBA.aid,
                AllianceEnum.Bleague.aid,
                AllianceEnum.SBL.aid,
                AllianceEnum.INTERBASKETBALL.aid
            ).contains(aid)
        }

        fun isSoccer(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.SOCCER.aid
            ).contains(aid)
        }

        fun isHockey(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.NHL.aid,
                AllianceEnum.KHL.aid
            ).contains(aid)
        }

        /**
         * Ignores aid and returns true for every id, even one that matches no entry.
         */
        fun isHasPbp(aid: Int): Boolean{
            /**所有賽事有逐局得分*/
            return true
        }

        /**
         * Covers only four baseball leagues; ABL (83) and INTERBASEBALL (114) are baseball but
         * return false here.
         */
        fun isHasStartPitcher(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.MLB.aid,
                AllianceEnum.NPB.aid,
                AllianceEnum.CPBL.aid,
                AllianceEnum.KBO.aid
            ).contains(aid)
        }

        fun isHasTeamStat(aid: Int): Boolean{
            /**所有賽事有戰況*/
            return true
        }

        /**
         * No id is in both this list and the one in isOnlyInternationalLottery. An id in neither,
         * such as NBA (3), returns false from both.
         */
        fun isOnlyOfficialLottery(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.SOCCER.aid,
                AllianceEnum.CPBL.aid,
                AllianceEnum.SBL.aid
            ).contains(aid)
        }

        fun isOnlyInternationalLottery(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.NHL.aid,
                AllianceEnum.KHL.aid,
                AllianceEnum.NFL.aid
            ).contains(aid)
        }

        /**
         * Only CPBL (6) returns true.
         */
        fun isUseBasicPlayer(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.CPBL.aid
            ).contains(aid)
        }

        /**
         * Covers baseball except ABL (83).
         */
        fun isHasTeamHitting(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.MLB.aid,
                AllianceEnum.NPB.aid,
                AllianceEnum.CPBL.aid,
                AllianceEnum.KBO.aid,
                AllianceEnum.INTERBASEBALL.aid
            ).contains(aid)
        }

        fun isPlayersHasInjuries(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.NBA.aid,
                AllianceEnum.CBA.aid
            ).contains(aid)
        }

        fun isPlayersHasLineup(aid: Int): Boolean{
            return arrayListOf(
                AllianceEnum.NBA.aid
            ).contains(aid)
        }

        /**
         * Returns the first entry whose aid matches, or null. It behaves the same as
         * getAllianceEnumById.
         */
        fun fromAllianceid(aid: Int): AllianceEnum?{
            AllianceEnum.values().forEach {
                if(it.aid == aid){
                    return it
                }
            }
            return null
        }

        // 4月至10月預設MLB，其餘月份預設NBA
        val defaultAlliance : AllianceEnum
            get() {
                // !! throws if getSystemDate returns null. substring(4,6) expects a string with at
                // least six characters, whose characters at index 4 and 5 are the two-digit month.
                val currentDate = CommonHelper.getSystemDate(0)!!
                val month = currentDate.substring(4,6).toInt()
                // The range is inclusive: month "03" → 3 → NBA, "04" → 4 → MLB, "10" → 10 → MLB,
                // "11" → 11 → NBA.
                return if(month in 4..10) MLB else NBA
            }

        /** 取得賽事的名稱 */
        fun getNameById(id: Int): String{
            // The scan does not stop at a match, but aids are unique, so at most one entry sets
            // name. An unknown id returns "".
            var name = ""
            values().forEach {
                if(it.aid == id){
                    name = it.aname
                }
            }
            return name
        }

        /** 取得賽事的簡稱 */
        fun getShortNameById(id: Int): String{
            // Same scan as getNameById, but it returns shortName; an unknown id gives "".
            var name = ""
            values().forEach {
                if(it.aid == id){
                    name = it.shortName
                }
            }
            return name
        }

        /** 取得賽事的Enum */
        fun getAllianceEnumById(id: Int): AllianceEnum?{
            // Returns the first matching entry or null.
            values().forEach {
                if(it.aid == id){
                    return it
                }
            }
            return null
        }

    }
}
