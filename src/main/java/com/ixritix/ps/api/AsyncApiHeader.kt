/*
 * Builds an OkHttp client that stamps each request with identification query parameters and
 * headers read from AppPreferencesHelper, and logs every successful response body. Callers use the
 * separately built client, not this instance itself. The first interceptor rewrites the request
 * and passes it on, and the second receives the response to that rewritten request, logs it and
 * returns it unchanged. Preferences are read again on every call, so a newly stored session or
 * token applies from the next request on.
 */
package com.ixritix.ps.api

import android.util.Log
import com.ixritix.ps.helper.AppPreferencesHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit

class AsyncApiHeader: OkHttpClient() {
    var httpClientBuilder: OkHttpClient.Builder
    var httpClient: OkHttpClient

    val client: OkHttpClient
            get() {
                return httpClient
            }

    init {

        // newBuilder copies this default client's settings, so the built client starts from OkHttp
        // defaults plus the timeouts and interceptors added below.
        httpClientBuilder = newBuilder()
        httpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        httpClientBuilder.addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                // The !! throws if no session id is stored. An empty id gives an empty Cookie
                // header, while an id such as abc becomes PHPSESSID=abc.
                val tempSid = AppPreferencesHelper.getSid()!!
                val sid = if (tempSid.isNotEmpty()){
                    "PHPSESSID=$tempSid"
                }else{
                    tempSid
                }
                val originalRequest = chain.request()
                val host = originalRequest.url().host()
                // Request customization: add query parameters and request headers
                val url = originalRequest.url().newBuilder()
                        .host(host)
                        .addQueryParameter("os", "android")
                        .addQueryParameter("app", "livescore")
                        .addQueryParameter("version", AppPreferencesHelper.getAppVersion())
                        .build()

                // addHeader appends rather than replaces, so a header that the caller already set
                // is sent twice.
                val requestBuilder = originalRequest.newBuilder().url(url)
                        .addHeader("access-token", AppPreferencesHelper.getApiAccessToken()!!)
                        .addHeader("Cookie", sid)
                        .addHeader("os", "android")
                        .addHeader("app-name", "ixritixApp")
                        .addHeader("app-version", AppPreferencesHelper.getAppVersion()!!)
                        .addHeader("deviceid", AppPreferencesHelper.getDeviceId()!!)
                        .addHeader("device-model", AppPreferencesHelper.getDeviceModel()!!)
                        .addHeader("device-os-version", AppPreferencesHelper.getDeviceOsVersion()!!)
                        .addHeader("Content-type", "multipart/form-data")
                        .addHeader("build-version", AppPreferencesHelper.getVersionCode()!!)
                val request = requestBuilder.build()

                Log.d("neov", "request ==> ${request.url()}")
                return chain.proceed(request)
            }
        })
        httpClientBuilder.addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                val response = chain.proceed(chain.request())
                try {
                    if (response.isSuccessful) {

                        val responseBody = response.body()!!
                        // Requesting Long.MAX_VALUE pulls the whole body into memory, and reading
                        // a clone of the buffer leaves the original bytes unread for the caller.
                        val source = responseBody.source()
                        source.request(Long.MAX_VALUE)
                        val buffer = source.buffer()
                        val responseBodyString = buffer.clone().readUtf8()

                        Log.d("neov", "ixritix api response ==> $responseBodyString")
                    }
                } catch (e: Exception) {
                    // A failure while logging is swallowed, and the response is returned either
                    // way.
                    e.printStackTrace()
                    System.out.print(e.message)
                }
                return response
            }
        })
        httpClient = httpClientBuilder.build()
    }
}
