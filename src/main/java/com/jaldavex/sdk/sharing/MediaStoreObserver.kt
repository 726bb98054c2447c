/*
 * Turns changes to the MediaStore external images table into an Observable of Unit events. Because
 * of share, the content observer is registered when the first subscriber arrives and unregistered
 * when the last one disposes, so all current subscribers share one registration.
 */
package com.jaldavex.sdk.sharing

import android.content.ContentResolver
import android.database.ContentObserver
import android.provider.MediaStore
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Observes gallery changes
 */
class MediaStoreObserver(
    private val contentResolver: ContentResolver,
) {

    private val changeRelay = PublishRelay.create<Unit>()
    private val changes = changeRelay
        .doOnSubscribe { registerObserver() }
        .doOnDispose { unregisterObserver() }
        .doOnTerminate { unregisterObserver() }
        .share()

    /**
     * With a null handler, onChange is called on a binder thread, so subscribers get events off
     * the main thread.
     */
    private val observer = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            changeRelay.accept(Unit)
        }
    }

    fun getChanges(): Observable<Unit> {
        return changes
    }

    private fun registerObserver() {
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
    }

    private fun unregisterObserver() {
        contentResolver.unregisterContentObserver(observer)
    }
}
