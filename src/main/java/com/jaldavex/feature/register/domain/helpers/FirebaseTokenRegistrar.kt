/*
 * Fetches the current Firebase Cloud Messaging token asynchronously and, when it arrives,
 * registers it with the injected RoxManager along with the device language and the caller's app
 * id. The two Rox exceptions are caught and logged, so they never reach the caller. A failed token
 * fetch only logs a warning.
 */
package com.jaldavex.feature.register.domain.helpers

import com.jaldavex.rox.RoxManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import com.jaldavex.rox.exception.RoxSendPushException
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger
import java.util.Locale

class FirebaseTokenRegistrar (private val rox: RoxManager) {

    fun sendToken(appId:String) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {token->
               try {

                   Logger.debug("Sending Firebase token $token")
                   // The language is read when the token arrives, not when sendToken is called,
                   // and is an ISO code such as "en".
                   rox.registerPush(
                       token,
                       Locale.getDefault().language,
                       appId
                   )

               } catch (e: RoxNotInitializedException) {
                   Logger.error(e)
               } catch (e: RoxSendPushException) {
                   Logger.error(e)
               }
            }.addOnFailureListener(::logTokenError)
    }

    private fun logTokenError(exception: Exception) {
        Logger.warn("No Firebase token")
    }

}
