/*
 * Click callbacks for one hot article and for its "more articles" entry; each receives a
 * HotArticleDataClass.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.dataClass.HotArticleDataClass

interface OnHotArticleClickListener {
    fun OnHotArticleClick(hotArticleDataClass: HotArticleDataClass)
    fun OnMoreHotArticlesClick(hotArticleDataClass: HotArticleDataClass)
}
