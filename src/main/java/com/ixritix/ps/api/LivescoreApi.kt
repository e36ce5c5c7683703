/*
 * Declares three Retrofit suspend calls for match preview data. Each is a GET with query
 * parameters that returns a wrapped Response whose status the caller checks.
 */
package com.ixritix.ps.api

import com.ixritix.ps.Gson.GsonPreviewGameRecord
import com.ixritix.ps.Gson.GsonPreviewPlayers
import com.ixritix.ps.Gson.GsonVsRecord
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LivescoreApi {
    @GET("/api/app/livescore/getPreviewGameRecord")
    suspend fun getPreviewGameRecord(
        @Query("allianceid")  allianceId : Int,
        @Query("officialId")  officialId : String,
        @Query("gamedate")    gameDate   : String,
        @Query("scope")       scope      : String
    ): Response<GsonPreviewGameRecord>

    /**
     * This path has no /api/app prefix. Because of the leading slash, Retrofit resolves each path
     * from the host root and drops any path in the base URL.
     */
    @GET("/livescore/getPreviewPlayers")
    suspend fun getPreviewPlayers(
        @Query("officialId")       officialId      : String,
        @Query("lineupProjected")  lineupProjected : String
    ): Response<GsonPreviewPlayers>

    @GET("/api/app/livescore/vsRecord/v2")
    suspend fun getVsRecord(
        @Query("officialId")  officialId : String
    ): Response<GsonVsRecord>
}
