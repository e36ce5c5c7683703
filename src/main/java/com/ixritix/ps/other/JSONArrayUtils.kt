/*
 * Builds new JSON arrays with values placed before the receiver's elements, leaving the receiver
 * unchanged; [b, c].addPrefix(a) gives [a, b, c].
 */
package com.ixritix.ps.other

import org.json.JSONArray

fun JSONArray.addPrefix(addValue: Any): JSONArray{
    return JSONArray().also {
        it.put(addValue)
        for (i in 0 until this.length()) {
            it.put(this.get(i))
        }
    }
}

fun JSONArray.addPrefixArray(addValue: Array<Any>): JSONArray {
    return JSONArray().also {
        for (v in addValue){
            it.put(v)
        }
        for (i in 0 until this.length()) {
            it.put(this.get(i))
        }
    }
}
