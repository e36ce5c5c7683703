/*
 * Pairs a GsonHotArticles payload with an alliance id as one read-only value object.
 */
package com.ixritix.ps.eventBusEvents

import com.ixritix.ps.Gson.GsonHotArticles

data class HotArticlesEvent(val gson: GsonHotArticles, val allianceid: Int)
