/*
 * Callback pair: one delivers a HotArticleListDataClass, the other reports an empty result.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.dataClass.HotArticleListDataClass

interface OnGetHotArticleListener {
    fun onGetHotArticles(hotArticleListDataClass: HotArticleListDataClass)
    fun onGetHotArticleEmpty()
}
