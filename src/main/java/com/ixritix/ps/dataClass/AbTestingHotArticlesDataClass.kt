/*
 * Holds the hot-articles A/B test settings: a raw JSON string plus version, refresh rate and
 * referral path strings. The version string is matched against fixed values to give an article
 * count and a HotArticlesGroup. The JSON, parsed once at construction, supplies the on/off flag.
 * The same key names label the values in both the plain-text error report and the Gson-built JSON
 * remark.
 */
package com.ixritix.ps.dataClass

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixritix.ps.enums.HotArticlesGroup
import org.json.JSONObject

data class AbTestingHotArticlesDataClass(val abtesting:String
                                         , val hotArticlesVersion:String
                                         , val hotArticlesRefreshRate:String
                                         , val hotArticlesReferralPath:String
                                         , val token:String) {


    private val keyAbTesting = "livescore_abtesting"
    private val keyVersion = "hotArticles_version"
    private val keyRefreshRate = "hotArticles_refreshRate"
    private val keyReferralPath = "hotArticles_referralPath"
    private val keyHotArticlesAbTestingPower = "hotArticles"

    private var abTestingJsonObj: JSONObject? = null

    init {
        if (this.abtesting.isNotEmpty()) {
            // A non-empty string that is not valid JSON makes the org.json constructor throw, so
            // construction fails. An empty string leaves the object null, and isAbTestingOn then
            // returns false.
            abTestingJsonObj = JSONObject(abtesting)
        }
    }

    val isVersionDisable get() = hotArticlesVersion == "disable"
    val isVersionMultiplePosts get() = hotArticlesVersion == "multiplePosts"
    val isVersionMultiplePostsHot5 get() = hotArticlesVersion == "multiplePosts_hot5"
    val isVersionMultiplePostsRecom3 get() = hotArticlesVersion == "multiplePosts_recom3"
    val isVersionMultiplePostsRecom5 get() = hotArticlesVersion == "multiplePosts_recom5"
    val isVersionMultiplePostsRecom10 get() = hotArticlesVersion == "multiplePosts_recom10"
    val isVersionMultiplePostsHot10 get() = hotArticlesVersion == "multiplePosts_hot10"
    val isHasMultiplePosts get() = articlesCount > 0
    /**
     * For example, "multiplePosts_hot5" gives 5, while both "multiplePosts" and
     * "multiplePosts_recom3" give 3. "disable", or any unmatched string, gives 0, which makes
     * isHasMultiplePosts false.
     */
    val articlesCount: Int get() { //回傳取得幾則新聞
        if (isVersionMultiplePostsRecom10 || isVersionMultiplePostsHot10) { return 10 }
        if (isVersionMultiplePostsHot5 || isVersionMultiplePostsRecom5) { return 5 }
        if (isVersionMultiplePostsRecom3 || isVersionMultiplePosts) { return 3 }
        return 0
    }
    /**
     * Unmatched versions, "disable" included, fall back to MultiplePosts, so use isVersionDisable
     * or articlesCount to tell a disabled version from an enabled one.
     */
    val group: HotArticlesGroup get() {
        if (isVersionMultiplePosts) return HotArticlesGroup.MultiplePosts
        if (isVersionMultiplePostsHot5) return HotArticlesGroup.MultiplePostsHot5
        if (isVersionMultiplePostsRecom3) return HotArticlesGroup.MultiplePostsRecom3
        if (isVersionMultiplePostsRecom5) return HotArticlesGroup.MultiplePostsRecom5
        if (isVersionMultiplePostsRecom10) return HotArticlesGroup.MultiplePostsRecom10
        if (isVersionMultiplePostsHot10) return HotArticlesGroup.MultiplePostsHot10
        return HotArticlesGroup.MultiplePosts
    }

    val isPathToWeb get() = hotArticlesReferralPath == "web"
    val isPathAuto get() = hotArticlesReferralPath == "auto"


    val isAbTestingOn: Boolean get() {
        abTestingJsonObj?.let {
            if (it.has(keyHotArticlesAbTestingPower)) {
                // The value must be a JSON boolean; a string such as "true" makes the cast throw.
                return (it.get(keyHotArticlesAbTestingPower) as Boolean)
            }
        }
        return false
    }

    /**
     * The text starts with two blank lines and puts one "key: value" pair on each line; the token
     * is left out.
     */
    fun toErrorReportMailAttachedContent(appVersion:String): String {
        var attachedContent = "\n\nappVersion: $appVersion \n "
        attachedContent += keyAbTesting + ": $abtesting \n "
        attachedContent += keyVersion + ": $hotArticlesVersion \n "
        attachedContent += keyRefreshRate + ": $hotArticlesRefreshRate \n "
        attachedContent += keyReferralPath + ": $hotArticlesReferralPath \n"
        return attachedContent
    }

    /**
     * Gson serialises the same four values as a flat JSON object, without the token.
     */
    fun toActionLogRemark(): String {
        val remark = JsonObject()
        remark.addProperty(keyAbTesting, abtesting)
        remark.addProperty(keyVersion, hotArticlesVersion)
        remark.addProperty(keyRefreshRate, hotArticlesRefreshRate)
        remark.addProperty(keyReferralPath, hotArticlesReferralPath)
        return Gson().toJson(remark)
    }
}
