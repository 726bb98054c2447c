package com.jaldavex.sdk.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.jaldavex.inappmessage.ui.generic.NavigationEvent

/**
 * Opens the event's deeplink from [activity] inside the app (ACTION_VIEW limited to the app's own
 * package), with the event's source under the "source" extra.
 */
fun NavigationEvent.GoToDeeplinkEvent.handleDeeplink(activity: Activity) {
    activity.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            .setPackage(activity.packageName)
            .putExtra("source", sourceName),
    )
}
