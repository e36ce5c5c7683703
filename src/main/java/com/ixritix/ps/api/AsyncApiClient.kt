/*
 * Wraps the Retrofit calls to a livescore API and a token-access API, and renews the API token
 * when a response body reports a token error. Each fetch method sends its request and returns at
 * once on code 400 or any unsuccessful status. Otherwise it checks the body's error code, and a
 * token error makes a new token, runs getTokenAccess and repeats the same request. getTokenAccess
 * locks on the companion object so that only one caller sends the renewal request while the others
 * poll the shared isGettingTokenAccess flag. The Retrofit instance, the client instance and that
 * flag all live in the companion.
 */
package com.ixritix.ps.api

import android.util.Log

import com.ixritix.ps.Gson.GsonPreviewGameRecord
import com.ixritix.ps.Gson.GsonPreviewPlayers
import com.ixritix.ps.Gson.GsonVsRecord
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.IxritixHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AsyncApiClient {
    companion object {
        /**
         * Built once, when the companion is first used, from the ApiConfig base URL, the client
         * from AsyncApiHeader and a Gson converter.
         */
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiConfig.getApiUrl())
            .client(AsyncApiHeader().client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        var asyncApiClient: AsyncApiClient? = null
        /**
         * Creates the single client lazily on the first call and returns the same instance
         * afterwards.
         */
        fun getInstance(): AsyncApiClient {
            if (asyncApiClient == null) asyncApiClient = AsyncApiClient()
            return asyncApiClient!!
        }

        /**
         * Shared by every caller: true while one coroutine has a renewal request in flight, and
         * the others wait on it.
         */
        var isGettingTokenAccess = false

    }

    private val asyncTokenApi = retrofit.create(AsyncTokenApi::class.java)
    private val livescoreApi = retrofit.create(LivescoreApi::class.java)

    private var isTokenError = false
    private var reGetToken = false

    /**
     * Counts getTokenAccess attempts; it goes back to 0 after a granted renewal or a call to
     * resetTokenRetryCount.
     */
    private var tokenRetryCount = 0

    fun resetTokenRetryCount() {
        tokenRetryCount = 0
    }

    // Error codes that mean the API token has to be renewed
    private fun isTokenError(errorCode: String?, isTokenAccess: Boolean?): Boolean {
        // A missing error code or a missing isTokenAccess flag means no token error, even if the
        // code would otherwise match.
        if (errorCode == null) return false
        if (isTokenAccess == null) return false
        val tokenError = when (errorCode) {
            "0104" -> true
            "0102" -> true
            "0103" -> true
            "0101" -> true
            else -> false
        }
        // Besides answering, a match makes a new token and sets isTokenError, so the next
        // getTokenAccess starts a renewal.
        if (tokenError) {
            IxritixHelper.getInstance().makeToken()
            isTokenError = true
        }
        return tokenError
    }

    suspend fun getTokenAccess() {
        // Starting from 0, calls 1 to 21 each raise the count, up to 21; the 22nd call sees 21 >
        // 20 and returns without renewing.
        if (tokenRetryCount > 20) return
        tokenRetryCount += 1
        var startRenewal = false
        // The check and the setting of the flag happen together under the lock, so only one caller
        // starts the renewal and the rest take the waiting branch.
        synchronized(AsyncApiClient) {
            if (isTokenError) if (!isGettingTokenAccess) reGetToken = true
            if (reGetToken && !isGettingTokenAccess) {
                isGettingTokenAccess = true
                startRenewal = true
            }
        }

        if (startRenewal) {
            withContext(Dispatchers.IO) {
                isGettingTokenAccess = true
                // On an exception the flag is cleared so that waiters stop polling, and the error
                // is passed on to the caller.
                val response = try {
                    delay((0..500).random().toLong())
                    val deviceId = AppPreferencesHelper.getDeviceId()!!
                    // The Unix seconds the token was made with, so the server can check it.
                    val time = IxritixHelper.getInstance().tokenTimeStamp
                    val apiAccessToken = AppPreferencesHelper.getApiAccessToken()
                    asyncTokenApi.getTokenAccess(deviceId, time, apiAccessToken!!)
                } catch (e: Exception) {
                    isGettingTokenAccess = false
                    throw e
                }
                // A null body or failed status simply retries. An access value of false makes a
                // new token first, then retries. Either way, the retry count bounds the recursion.
                withContext(Dispatchers.Default) {
                    if (response.body() == null) {
                        isGettingTokenAccess = false
                        getTokenAccess()
                    } else if (!response.isSuccessful) {
                        isGettingTokenAccess = false
                        getTokenAccess()
                    } else if (response.body()!!.access != null && !response.body()!!.access) {
                        isGettingTokenAccess = false
                        reGetToken = true
                        isTokenError = true
                        IxritixHelper.getInstance().makeToken()
                        getTokenAccess()
                    } else if (response.body()!!.access) {
                        // A granted access clears all token state and stores the returned sid, if
                        // there is one.
                        tokenRetryCount = 0
                        reGetToken = false
                        isTokenError = false
                        isGettingTokenAccess = false
                        val sid = response.body()!!.sid
                        if (sid != null) AppPreferencesHelper.saveSid(sid)
                    }
                }
            }
        } else {
            // Another call is renewing the token, so its result is waited for instead of
            // retrying with the old one.
            while (isGettingTokenAccess) delay(100)
        }
    }


    suspend fun getPreviewPlayers(officialId: String) : Response<GsonPreviewPlayers> {
        val getPreviewPlayers = livescoreApi.getPreviewPlayers(officialId, "1")
        if (getPreviewPlayers.code() == 400) {
            Log.d("neov", "AsyncApiClient, getPreviewPlayers(): response::: code 400")
            return getPreviewPlayers
        }
        if (!getPreviewPlayers.isSuccessful) {
            return getPreviewPlayers
        }
        Log.d("neov", "AsyncApiClient, getPreviewPlayers(): response.isSuccessful")

        val body = getPreviewPlayers.body()
        if (body != null) {
            if (isTokenError(body.error, body.isTokenAccess)) {
                getTokenAccess()
                // Once renewals are exhausted, the response that carries the token error is
                // returned as it is; otherwise the request is repeated and may recurse again.
                if (tokenRetryCount > 20) return getPreviewPlayers
                return getPreviewPlayers(officialId)
            }
        }
        return getPreviewPlayers
    }

    /**
     * Follows the same status check, token check and retry path as getPreviewPlayers.
     */
    suspend fun getVsRecord(officialId: String) : Response<GsonVsRecord> {
        val getVsRecord = livescoreApi.getVsRecord(officialId)
        if (getVsRecord.code() == 400) {
            Log.d("neov", "AsyncApiClient, getVsRecord(): response::: code 400")
            return getVsRecord
        }
        if (!getVsRecord.isSuccessful) {
            return getVsRecord
        }
        Log.d("neov", "AsyncApiClient, getVsRecord(): response.isSuccessful")

        val body = getVsRecord.body()
        if (body != null) {
            if (isTokenError(body.error, body.isTokenAccess)) {
                getTokenAccess()
                if (tokenRetryCount > 20) return getVsRecord
                return getVsRecord(officialId)
            }
        }
        return getVsRecord
    }

    suspend fun getPreviewGameRecord(allianceId: Int, gameDate: String, officialId: String) : Response<GsonPreviewGameRecord> {
        var scope = "iahead|ahead|ibig|big|stats|adv"
        // For a baseball alliance the scope becomes
        // "iahead|ahead|ibig|big|stats|adv|teamHitting|lineup".
        if (AllianceEnum.isBaseball(allianceId)) scope += "|teamHitting|lineup"
        Log.d("neov", "allianceid:$allianceId, gameDate:$gameDate, officialId:$officialId, scopr:$scope")
        val getPreviewGameRecord = livescoreApi.getPreviewGameRecord(allianceId, officialId, gameDate, scope)
        if (getPreviewGameRecord.code() == 400) {
            Log.d("neov", "AsyncApiClient, getPreviewGameRecord(): response::: code 400")
            return getPreviewGameRecord
        }
        if (!getPreviewGameRecord.isSuccessful) {
            return getPreviewGameRecord
        }
        Log.d("neov", "AsyncApiClient, getPreviewGameRecord(): response.isSuccessful")

        val body = getPreviewGameRecord.body()
        if (body != null) {
            if (isTokenError(body.error, body.isTokenAccess)) {
                getTokenAccess()
                // The recursive call rebuilds the scope from the same alliance ID, so the retry
                // asks for the same data.
                if (tokenRetryCount > 20) return getPreviewGameRecord
                return getPreviewGameRecord(allianceId, gameDate, officialId)
            }
        }
        return getPreviewGameRecord
    }
}
