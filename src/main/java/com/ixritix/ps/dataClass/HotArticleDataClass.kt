/*
 * Holds one hot forum post and builds what the list shows for it: a color for its post-type label,
 * two tracking links to the forum, and a styled title. The color is chosen once at construction
 * from postType, and any type not listed falls back to grey. getSubjectWithPostTypeAhead uses that
 * color to tint the label it places in front of the subject. Both link builders take the same
 * parameters and add location as a screen parameter only when it is non-empty.
 */
package com.ixritix.ps.dataClass

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ixritix.ps.enums.HotArticlesGroup
import java.util.regex.Pattern

data class HotArticleDataClass (
    val postType: String,
    val postUserAvatar: String,
    val postUserName: String,
    val pushcount: String,
    val replyCount: String,
    val subject: String,
    val subjectid: String,
    val viewtimes: String
) {
    //文章類別對應顏色
    val gameTypeColor = when(postType) {
        "新聞" -> "#5851cc" //紫色
        "感謝" -> "#009900" //綠色
        "亮單" -> "#f23518" //紅色
        "分析" -> "#0277bd" //深藍色
        "Live" -> "#ff8c19" //橙色
        else -> "#757575" //灰色
    }

    //網頁文章連結
    fun getArticleLink (allianceid: Int, dmd: String, group: HotArticlesGroup, location: String = "") : String {
        // The if-expression is the last operand of the concatenation. With subjectid "123", dmd
        // "abc", allianceid 1 and no location, the query ends at the utm_medium value without a
        // screen parameter.
        return "https://www.forumhost.example/forumdetail.php?" +
                "subjectid=${subjectid}" +
                "&dmd=${dmd}" +
                "&allianceid=${allianceid}" +
                "&from=MHA" +
                "&utm_source=livescoreApp_android" +
                "&utm_medium=${group.hotArticleGroup}" +
                if (location.isNotEmpty()) "&screen=${location}" else ""
    }

    //更多熱門文章連結
    fun getMoreArticleLink (allianceid: Int, dmd: String, group: HotArticlesGroup, location: String = "") : String {
        return "https://www.forumhost.example/forum.php?" +
                "&allianceid=${allianceid}" +
                "&dmd=${dmd}" +
                "&from=MHA" +
                "&utm_source=livescoreApp_android" +
                "&utm_medium=${group.hotArticleGroup}" +
                if (location.isNotEmpty()) "&screen=${location}" else ""
    }

    //獲取標題+標籤(postType)類別  ex: 新聞  中華職棒
    fun getSubjectWithPostTypeAhead() : SpannableStringBuilder {
        // A blank type returns the bare subject with no span, so Color.parseColor is never called.
        if (postType.isBlank()) {
            return SpannableStringBuilder(subject)
        }
        // Two spaces separate the label from the subject: type "新聞" with subject "X" gives "新聞
        // X", and the span then covers indices 0 to 2.
        val targetText = "${postType}  ${subject}"
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(gameTypeColor))
        val spanBuilder = SpannableStringBuilder(targetText)
        // The type is compiled as a pattern and only its first match is colored. Because
        // targetText starts with postType, a plain-text type matches at index 0.
        val pattern = Pattern.compile(postType)

        val matcher = pattern.matcher(targetText)
        if (matcher.find()) {
            // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the label does not
            // take its color.
            spanBuilder.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanBuilder
    }
}
