/*
 * Requests a fixed game's script and turns the JSON body into a ScriptUrlResult. getScriptUrl
 * calls the real endpoint for DisplayMode.REAL and the fun endpoint for every other mode, and
 * mapToScriptUrl then reads FullPathScriptUrl from the body. A body that cannot be parsed does not
 * fail the Single; it yields ScriptUrlResult("", null). Network errors still reach subscribers as
 * errors, because map only sees successful bodies.
 */
package com.jaldavex.oblavia.domain

import app.display.DisplayMode
import app.display.ScriptUrlResult
import io.reactivex.Single
import app.errors2.reportThrowable
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

class OblaViaApiClient(
    kongRetrofit: Retrofit
) {
    private val oblaViaApi: OblaViaApi = kongRetrofit.create(OblaViaApi::class.java)

    fun getScriptUrl(gameMode: DisplayMode) = gameMode
        .let {
            if (it == DisplayMode.REAL) {
                oblaViaApi.getRealGameScript(TV_BET_GAME_ID)
            } else {
                oblaViaApi.getFunGameScript(TV_BET_GAME_ID)
            }
        }
        .mapToScriptUrl {
            IllegalStateException(
                   "No javascript script url (FullPathScriptUrl) param in the json response " +
                           "for TvBet and game mode : $gameMode"
               ).reportThrowable()
        }

    private fun Single<ResponseBody>.mapToScriptUrl(
        onError: () -> Unit
    ): Single<ScriptUrlResult> = this
        .map {
            try {
                val jsonResponse = it.string()
                // A missing key or malformed JSON makes JSONObject throw JSONException. That path
                // reports through onError and returns the empty result early, so the body is
                // dropped.
                val scriptUrl = try {
                    JSONObject(jsonResponse)["FullPathScriptUrl"].toString()
                } catch (e: JSONException) {
                    onError()
                    return@map ScriptUrlResult("", null)
                }
                ScriptUrlResult(jsonResponse, scriptUrl)
            } catch (e: Exception) {
                timber.log.Timber.e(OblaViaParsingException())
                ScriptUrlResult("", null)
            }
        }

    private companion object {
        // Id of the TvBet game whose script is requested
        private const val TV_BET_GAME_ID = "c7efda95-2e7b-4be6-8cc6-b452dee325d2"
    }
}
