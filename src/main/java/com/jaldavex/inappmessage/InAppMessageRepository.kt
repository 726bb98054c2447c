/*
 * Fetches and dismisses in-app messages through a Retrofit API, gated on the session. With no
 * logged-in user, neither call reaches the network: dismissing completes at once and fetching
 * emits an empty list. A fetched DTO becomes a domain message only if an injected mapper can build
 * its template.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.Template
import com.jaldavex.user.SessionManager
import inappmessage.toInAppMessage
import io.reactivex.Completable
import io.reactivex.Single
import logging.Logger
import retrofit2.Retrofit
import app.providers2.Clock

class InAppMessageRepository(
    retrofit: Retrofit,
    private val templateFactories: List<@JvmSuppressWildcards InAppMessageTemplateMapper2>,
    private val userManager: SessionManager,
    private val systemWrapper: Clock,
) {
    private val inAppMessageApi = retrofit.create(InAppMessageApi::class.java)

    private fun InAppMessageDto.buildTemplate(): Template? {
        // Mappers are tried in list order, and the lazy sequence stops at the first non-null
        // template, so later mappers are never asked.
        return templateFactories.asSequence()
            .mapNotNull { it.toTemplate(this) }
            .firstOrNull() ?: run {
            Logger.log(UnsupportedTemplateException("cannot build $this"))
            null
        }
    }

    fun dismissMessage(messageId: String, isAutoDismiss: Boolean): Completable =
        if (userManager.isLoggedIn) inAppMessageApi.deleteMessage(messageId, isAutoDismiss)
        else Completable.complete()

    fun getInAppMessages(): Single<List<InAppMessage>> =
        if (userManager.isLoggedIn) inAppMessageApi.getMessages().map {
            // Null DTOs and DTOs without a template are skipped; for example, three DTOs with one
            // unsupported yield two messages.
            it.mapNotNull { dto ->
                dto?.buildTemplate()?.let { template ->
                    dto.toInAppMessage(systemWrapper, template)
                }
            }
        } else Single.just(emptyList())
}
