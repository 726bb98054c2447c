/*
 * Dagger factory that builds a FirebaseTracker from three providers. get() resolves each provider
 * on every call and constructs a new tracker each time, with no caching in this class. create()
 * and newTracker() give static entry points, and newTracker() takes values that are already
 * resolved.
 */
package com.jaldavex.analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import javax.inject.Provider

class FirebaseTrackerProvider(
    context: Provider<Context>,
    firebaseAnalytics: Provider<FirebaseAnalytics>,
    trackerSet: Provider<Set<FirebaseAnalytics2>>
) : Factory<FirebaseTracker> {

    private val contextProvider: Provider<Context>
    private val analyticsProvider: Provider<FirebaseAnalytics>
    private val trackersProvider: Provider<Set<FirebaseAnalytics2>>

    init {
        this.contextProvider = context
        this.analyticsProvider = firebaseAnalytics
        this.trackersProvider = trackerSet
    }

    override fun get(): FirebaseTracker {
        return newTracker(this.contextProvider.get(), this.analyticsProvider.get(), this.trackersProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            context: Provider<Context>,
            firebaseAnalytics: Provider<FirebaseAnalytics>,
            trackerSet: Provider<Set<FirebaseAnalytics2>>
        ): FirebaseTrackerProvider {
            return FirebaseTrackerProvider(context, firebaseAnalytics, trackerSet)
        }

        fun newTracker(context: Context, firebaseAnalytics: FirebaseAnalytics, trackerSet: Set<FirebaseAnalytics2>): FirebaseTracker {
            return FirebaseTracker(context, firebaseAnalytics, trackerSet)
        }
    }
}
