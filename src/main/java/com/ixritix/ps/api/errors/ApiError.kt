/*
 * Holds an error code and its message as immutable values.
 */
package com.ixritix.ps.api.errors

data class ApiError(
        val errorCode: String,
        val errorMsg: String
)
