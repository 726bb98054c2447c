/*
 * Keeps the in-app message list in memory and serves per-screen, priority-sorted views of it.
 * Session changes drive fetching: logging in loads messages, after a 1000 ms delay on first login,
 * and logging out wipes all local state. Each background event refetches after 300 ms if the user
 * is logged in. Every successful fetch replaces the list in messagesSubject, and
 * observeMessagesForScreen combines that list with mission data and the local consumed and hidden
 * id sets to find each screen's eligible messages. display and markConsumed feed those sets, and
 * display also reports dismissals to the repository.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.sdk.rx.toOptional
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.mission.mapping.MissionStatus
import app.providers2.Clock

class InAppMessageManager @Inject constructor(
    private val inAppCommunicationApiClient: InAppMessageRepository,
    userManager: SessionManager,
    private val shouldDelayMessageFetchUseCase: FirstLoginState,
    private val missionManager: MissionCoreManager,
    appLifecycleObserver: AppLifecycleObserver,
    private val systemWrapper: Clock
) {
    /**
     * Starts with an empty list so findMessage and combineLatest always have a current value to
     * read.
     */
    private val messagesSubject = BehaviorSubject.createDefault<List<InAppMessage>>(emptyList())

    /**
     * Ids that display has already reported to the repository; only logout clears it, so each
     * non-CTA dismissal is sent at most once per session.
     */
    private val shownIdentifiers = mutableSetOf<String>()

    /**
     * Survives refetches because only logout clears it, so a consumed message stays filtered out
     * even if the server returns it again.
     */
    private val consumedIdentifiers = mutableSetOf<String>()

    /**
     * Emptied on every successful fetch and checked only when a screen asks for
     * filterConsumedUntilNextFetch.
     */
    private val hiddenUntilNextFetch = mutableSetOf<String>()

    private fun clearHiddenMessages() {
        hiddenUntilNextFetch.clear()
    }

    private val casinoHomepageSubject = BehaviorRelay.createDefault(false)

    val casinoHomepageState: Observable<Boolean> = casinoHomepageSubject

    init {
        // distinctUntilChanged skips repeated session values, switchMapMaybe drops an in-flight
        // fetch when the state flips, and onErrorComplete keeps a failed fetch from ending this
        // subscription.
        userManager.observeSessionChanges()
            .distinctUntilChanged()
            .switchMapMaybe {
                if (it) {
                    fetchMessagesOrDelay().ignoreElement().onErrorComplete().toMaybe<Unit>()
                } else {
                    clearAllState()
                    Maybe.empty()
                }
            }.subscribe().discard()

        // A new background event cancels a pending delayed fetch and starts another.
        appLifecycleObserver.backgroundEvents().switchMapMaybe {
            if (userManager.isLoggedIn) {
                fetchAfterDelay().ignoreElement().onErrorComplete().toMaybe<Unit>()
            } else {
                Maybe.empty()
            }
        }.subscribe().discard()
    }

    companion object {
        private val TERMINAL_STATES = listOf(MissionStatus.FINISHED, MissionStatus.DECLINED, MissionStatus.ERROR)
        /**
         * Shared by all instances; observeMessagesForScreen writes each screen's latest sorted
         * list here, and clearAllState empties it.
         */
        val screenCache: MutableMap<String, List<InAppMessage>> =
            LinkedHashMap()
    }

    private fun clearAllState() {
        consumedIdentifiers.clear()
        shownIdentifiers.clear()
        screenCache.clear()
        messagesSubject.onNext(emptyList())
    }

    private fun isMessageEligible(
        message: InAppMessage, screenName: String, missions: List<Mission>,
        filterConsumedUntilNextFetch: Boolean
    ): Boolean {
        // Example: maxDisplayCount 0 is never eligible while -1 is; a message with no
        // userMissionId passes the mission check, but one whose mission is missing from the list
        // or is FINISHED, DECLINED or ERROR fails it.
        return (message.screens.contains("*") || message.screens.contains(screenName)) &&
                !consumedIdentifiers.contains(message.identifier) &&
                (!filterConsumedUntilNextFetch || !hiddenUntilNextFetch.contains(message.identifier)) &&
                message.expirationLocalTimestampMs > systemWrapper.now() &&
                message.maxDisplayCount != 0 &&
                message.userMissionId?.let { userMissionId ->
                    // A linked mission must exist and must not be in a terminal state
                    missions.find { mission -> mission.identifier == userMissionId }
                        ?.let { mission -> !TERMINAL_STATES.contains(mission.status) } ?: false
                } ?: true
    }

    /**
     * Example: a non-CTA display of a message with maxDisplayCount 3 calls dismissMessage(id,
     * false) once and records the id, so later displays send nothing; a CTA click with
     * ctaDefinitiveAck sends dismissMessage(id, true) on every click; maxDisplayCount -1 without a
     * click, or a click without the ack, sends nothing.
     */
    fun display(message: InAppMessage, isCtaClick: Boolean = false) {
        val isDisplayed = shownIdentifiers.contains(message.identifier)
        val isNotConsumable = !isCtaClick && message.maxDisplayCount != -1
        val isDefinitiveDelete = isCtaClick && message.ctaDefinitiveAck

        // Updated on every call, whether or not a dismissal follows.
        casinoHomepageSubject.accept(
            message.screens.contains("*") || message.screens.contains("Homepage/Casino")
        )

        if (isDefinitiveDelete || isNotConsumable && !isDisplayed) {
            inAppCommunicationApiClient.dismissMessage(message.identifier, isDefinitiveDelete)
                .subscribe()
                .discard()
            shownIdentifiers.add(message.identifier)
        }
    }

    fun markConsumed(inAppMessageIdentifier: String) {
        // add returns false for a duplicate id, so repeat calls stop here.
        if (!consumedIdentifiers.add(inAppMessageIdentifier)) return // Already consumed
        // Re-emits only when the consumed id was actually in the current list, which avoids
        // emitting an identical list.
        messagesSubject.value
            ?.filter { consumedIdentifiers.contains(it.identifier).not() }
            ?.takeIf { filteredNewList -> filteredNewList.size != messagesSubject.value?.size }
            ?.let { filteredNewList ->
                messagesSubject.onNext(filteredNewList)
            }
    }

    /**
     * Takes a snapshot of the current list and emits nothing, so open screen streams only drop
     * these messages on their next upstream emission.
     */
    fun hideMatching(filter: (InAppMessage) -> Boolean) {
        hiddenUntilNextFetch.addAll(
            messagesSubject.value?.filter(filter)?.map { it.identifier } ?: emptyList()
        )
    }

    fun fetchMessages(): Single<List<InAppMessage>> {
        return inAppCommunicationApiClient.getInAppMessages()
            .doOnSuccess { messages ->
                clearHiddenMessages()
                // Hidden ids are cleared before the new list is emitted, so the fresh list is not
                // filtered by them; a failed fetch leaves the list untouched and the error reaches
                // the caller.
                messagesSubject.onNext(messages)
            }
    }

    private fun fetchAfterDelay(ms: Long = 300L): Single<List<InAppMessage>> {
        return Completable.timer(ms, TimeUnit.MILLISECONDS).andThen(fetchMessages())
    }

    fun fetchMessagesOrDelay(): Single<List<InAppMessage>> {
        return when {
            // First login waits 1000 ms instead of the 300 ms default used after backgrounding.
            shouldDelayMessageFetchUseCase.isFirstLogin() -> fetchAfterDelay(1000)
            else -> fetchMessages()
        }
    }

    fun findMessage(messageIdentifier: String): Single<Optional<InAppMessage>> {
        // The subject always holds a value, so this emits the current list's match at once;
        // Optional.Empty is only the fallback if the subject completes empty.
        return messagesSubject.map { inAppMessages ->
            inAppMessages.find { it.identifier == messageIdentifier }.toOptional()
        }.first(Optional.Empty)
    }

    fun observeMessagesForScreen(
        screenName: String,
        filterConsumedUntilNextFetch: Boolean = false
    ): Observable<List<InAppMessage>> {
        // combineLatest emits nothing until all three sources have emitted once, and a false from
        // the third source yields an empty list.
        return Observable.combineLatest(
            messagesSubject,
            missionManager.getClaimableMissionsStream(),
            missionManager.getLeaderboardApiClient
        ) { messages, missions, areMissionsAvailable ->
            if (!areMissionsAvailable) return@combineLatest emptyList()
            // The comparator arguments are swapped so higher priority comes first: priorities 1,
            // 5, 3 come out as 5, 3, 1.
            messages
                .filter { message ->
                    isMessageEligible(
                        message,
                        screenName,
                        missions,
                        filterConsumedUntilNextFetch
                    )
                }
                .sortedWith { m1, m2 -> compareValues(m2.priority, m1.priority) }
                .also { screenCache[screenName] = it }
        }.distinctUntilChanged()
    }
}
