/*
 * Extension properties that fetch the StreamingInjector from the application object. Each cast
 * throws ClassCastException if the application does not implement StreamingComponentProvider.
 */
package app.streaming.di

import android.app.Activity
import android.app.Service
import android.view.View

val Activity.streamingInjector: StreamingInjector
    get() = (applicationContext as StreamingComponentProvider).streamingInjector

val Service.streamingInjector: StreamingInjector
    get() = (applicationContext as StreamingComponentProvider).streamingInjector

/**
 * A View has no application context of its own, so this one goes through its context.
 */
val View.streamingInjector: StreamingInjector
    get() = (context.applicationContext as StreamingComponentProvider).streamingInjector
