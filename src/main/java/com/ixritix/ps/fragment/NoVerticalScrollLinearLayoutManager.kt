/*
 * A LinearLayoutManager that never scrolls vertically, used by LsFragment's game list.
 */
package com.ixritix.ps.fragment

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

internal class NoVerticalScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
