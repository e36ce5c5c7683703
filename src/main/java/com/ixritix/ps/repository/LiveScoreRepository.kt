/*
 * A singleton for live-score data. Game-list and single-game requests are deferred with
 * Handler().post and handed to DataHelper, whose results do not return through this object. The
 * preview, head-to-head and game-record lookups are suspend calls that forward straight to
 * AsyncApiClient. They return the Retrofit Response unchanged, so the caller checks whether it
 * succeeded and reads its body.
 */
package com.ixritix.ps.repository

import android.os.Handler
import android.util.Log
import com.ixritix.ps.Gson.GsonPreviewGameRecord
import com.ixritix.ps.Gson.GsonPreviewPlayers
import com.ixritix.ps.Gson.GsonVsRecord
import com.ixritix.ps.api.AsyncApiClient
import com.ixritix.ps.helper.DataHelper
import retrofit2.Response

object LiveScoreRepository {

    var lastGameListFetchAllianceid = 0

    fun getGameList(allianceid: Int,
                    gamedate: String,
                    position: Int) {
        Log.d("neov", "LiveScoreRepository, getGameList(), gamedate:" + gamedate + ", position:" + position)
        // Records the alliance of the latest game-list request before the request is posted.
        this.lastGameListFetchAllianceid = allianceid

        Handler().post({
            DataHelper.getInstance().getLsList(allianceid, gamedate, position)
        })
    }

    fun getSingleGame(allianceid: Int, officialId: String) {

        Handler().post({
            DataHelper.getInstance().getSingleGame(allianceid, officialId)
        })
    }

    /**
     * Must be called from a coroutine. HTTP errors arrive as a non-successful Response rather than
     * being handled here.
     */
    suspend fun getPreviewPlayers(officialId: String): Response<GsonPreviewPlayers> {
        return AsyncApiClient.getInstance().getPreviewPlayers(officialId)
    }

    suspend fun getVsRecord(officialId: String): Response<GsonVsRecord> {
        return AsyncApiClient.getInstance().getVsRecord(officialId)
    }

    suspend fun getPreviewGameRecord(allianceId: Int,
                                     gameDate: String,
                                     officialId: String): Response<GsonPreviewGameRecord> {
        return AsyncApiClient.getInstance().getPreviewGameRecord(allianceId, gameDate, officialId)
    }

}
