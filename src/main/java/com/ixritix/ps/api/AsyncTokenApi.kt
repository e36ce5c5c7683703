/*
 * Declares a Retrofit GET for an access token that sends three query parameters and returns the
 * raw Response, so callers can check the status.
 */
package com.ixritix.ps.api

import com.ixritix.ps.Gson.GsonToken
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AsyncTokenApi {
    @GET("/token/access")
    suspend fun getTokenAccess(
        @Query("client_id")   clientId     : String,
        @Query("timestamp")   timestamp    : String,
        @Query("token")       token        : String
    ): Response<GsonToken>
}
