package com.jaldavex.user.notification

import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import notification.NotificationCountEvent

/**
 * Keeps the unread inbox count of the logged-in user. It is fetched again on login and each time
 * the app comes to the foreground, and reset to 0 on logout.
 */
class NotificationManager2(
    private val notificationApiClient: NotificationApiClient,
    private val userManager: SessionManager,
    appLifecycleObserver: AppLifecycleObserver,
) {
    private val countRelay = BehaviorRelay.createDefault(NotificationCountEvent(0))

    init {
        userManager.observeSessionChanges()
            .subscribe { isLoggedIn ->
                if (isLoggedIn) refreshUnreadCount() else countRelay.accept(NotificationCountEvent(0))
            }
            .discard()
        appLifecycleObserver.backgroundEvents()
            .filter { userManager.isLoggedIn }
            .subscribe { refreshUnreadCount() }
            .discard()
    }

    fun observeNotifications(): Observable<NotificationCountEvent> = countRelay.distinctUntilChanged()

    fun refreshNotifications(): Completable = notificationApiClient.fetchUnreadCount()
        .doOnSuccess { countRelay.accept(NotificationCountEvent(it)) }
        .ignoreElement()

    /**
     * Fire and forget: a failed fetch keeps the last count.
     */
    fun refreshUnreadCount() {
        refreshNotifications().onErrorComplete().subscribe().discard()
    }
}
