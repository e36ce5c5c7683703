/*
 * Keeps a list of hot articles and returns random picks from it; plain picks are capped at ten,
 * and recommendations draw only from the first 25 entries.
 */
package com.ixritix.ps.dataClass

data class HotArticleListDataClass(
    /**
     * @property list 熱門文章列表
     */
    var list: List<HotArticleDataClass>
) {

    val maxHotArticleAmount = 10

    /**
     * 以亂數方式獲取熱門文章
     * @param amount 熱門文章數量（預設3則）
     */
    fun getArticle(amount: Int = 3): List<HotArticleDataClass> {
        var realAmount = if (amount > list.size) list.size else amount
        // With amount 15 and 12 articles, this gives 12, then 10.
        realAmount = if (realAmount > maxHotArticleAmount) maxHotArticleAmount else realAmount
        return list.shuffled().subList(0, realAmount)
    }

    /**
     * 以亂數方式獲取推薦熱熱門文章
     * @param amount 推薦熱門文章數量（預設3則）
     */
    fun getArticleRecommand(amount: Int = 3): List<HotArticleDataClass> {
        var realList = list
        if (list.size > 25) {
            realList = list.subList(0, 25)
        }
        val realAmount = if (realList.size < amount) realList.size else amount
        // shuffled() returns a new list, so the stored order stays as it was and the same first 25
        // are used on every call.
        return realList.shuffled().subList(0, realAmount)
    }
}
