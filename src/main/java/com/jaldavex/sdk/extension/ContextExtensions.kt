/*
 * Context extensions that read system bar sizes, resolve drawables, colors and fonts, copy to the
 * clipboard, and launch settings, browser, Play Store, email and chooser intents, plus one that
 * posts notifications. openUrl and startChooser catch ActivityNotFoundException and report success
 * as a Boolean. openPlayStoreListing builds on openUrl, and sendEmail builds on startChooser.
 * fragmentActivity walks wrapper contexts to find a hosting activity.
 */
@file:JvmName("ContextExtensions")

package com.jaldavex.sdk.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import app.display2.CacheSettings
import app.display2.VibratorHelper2

val Context.actionBarHeight: Int
    get() {
        // The TypedArray from obtainStyledAttributes must be recycled after reading. The value
        // defaults to 0 when the theme lacks the attribute and is truncated to whole pixels.
        val styledAttributes =
            theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val height = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()
        return height
    }

val Context.statusBarHeight: Int
    get() {
        // getIdentifier returns 0 when the framework has no such dimension, which the guard below
        // turns into a height of 0.
        val statusBarHeighId = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android",
        )
        return if (statusBarHeighId > 0) resources.getDimensionPixelOffset(statusBarHeighId) else 0
    }

val Context.navigationBarHeight: Int
    get() {
        val navBarHeighId = resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android",
        )
        // getDimensionPixelSize rounds to a whole pixel size, while statusBarHeight uses
        // getDimensionPixelOffset, which truncates.
        return resources.getDimensionPixelSize(navBarHeighId)
    }

/**
 * Get a drawable bitmap from a drawable resource.
 *
 * example:
 * ```
 * val bmp = context.getDrawableBitmap(R.icon.foo)
 * ```
 *
 * @param id the drawable resource ID
 */
fun Context.getDrawableBitmap(id: Int): Bitmap? {
    // Rasterizes the drawable at its intrinsic size; getDrawableCompat asserts non-null, so an
    // unresolvable resource throws instead of returning null.
    return getDrawableCompat(id).toBitmap()
}

/**
 * Get a color from Context.
 *
 * example:
 *
 * ```
 * int color = context.getColorCompat(R.color.red)
 * ```
 *
 * @param id the color resource ID
 * @return color
 */
fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)

/**
 * Get a drawable from Context.
 *
 * Example:
 *
 * ```
 * val drawable = context.getDrawableCompat(R.drawable.icon)
 * ```
 *
 * @param id the drawable resource ID
 * @return drawable
 */
fun Context.getDrawableCompat(id: Int): Drawable = AppCompatResources.getDrawable(this, id)!!

/**
 * Retrieves a typeface with given id
 *
 * @param id file id
 * @param italic if the font is italic
 * @return typeface from the id
 */
fun Context.getTypeface(id: Int, italic: Boolean = false): Typeface {
    // Applies the ITALIC or NORMAL style on top of the family loaded from the font resource.
    val type = Typeface.create(ResourcesCompat.getFont(this, id), if (italic) Typeface.ITALIC else Typeface.NORMAL)
    return type
}

fun Context.copyToClipboard(label: CharSequence, text: CharSequence, toastMessage: CharSequence = "") {
    val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    // If the clipboard service can't be obtained, nothing is copied and no error is raised.
    clipboardManager?.setPrimaryClip(ClipData.newPlainText(label, text))
    // Android 13 and later show their own system confirmation for clipboard copies, so the toast
    // is shown only up to Android 12L.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
    }
    // Always gives haptic feedback, on every API level, using the value from
    // CacheSettings.getSmallCache().
    VibratorHelper2.vibrate(this, CacheSettings.getSmallCache())
}

/**
 * Recurses through each ContextWrapper's baseContext until a FragmentActivity is found. It yields
 * null when the chain ends in a context that is neither.
 */
val Context.fragmentActivity: FragmentActivity?
    get() = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.fragmentActivity
        else -> null
    }

fun Context.openNotificationSettings() {
    val intent = Intent()
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            // From Android O, the public settings action is used, with the package passed in the
            // documented extra.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Adding works like a bitwise OR here because a new Intent starts with no flags.
                // NEW_TASK lets the screen open from a non-activity context.
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        else -> {
            // Before O there is no public constant, so the action and extras are given as literal
            // strings, including the app's uid.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
    }
    // Unlike openUrl, a failure to resolve the activity is not caught here and propagates to the
    // caller.
    startActivity(intent)
}

val Context.isDarkMode
    get() = resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

val Context.isRingerSilent
    get() = (getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_SILENT

val Context.installerPackageName2: String?
    get() {
        // Android R and later use getInstallSourceInfo, earlier versions use the older per-package
        // lookup; either can give null when no installer is recorded.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            packageManager.getInstallerPackageName(packageName)
        }
    }

/** Open url in a browser.
 * @param link link to open
 * @return true if successful
 * */
fun Context.openUrl(link: String): Boolean {
    // Only ActivityNotFoundException is mapped to false; any other exception from parsing or
    // launching propagates.
    try {
        val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(browseIntent)
        return true
    } catch (ignored: ActivityNotFoundException) {
        return false
    }
}

fun Context.openPlayStoreListing(packageName: String): Boolean {
    // Tries the market scheme first and falls back to the https listing when no app handles market
    // links. For example, with no store app installed, the web page opens in a browser.
    var opened = openUrl("market://details?id=$packageName")
    if (!opened) {
        opened = openUrl("https://play.google.com/store/apps/details?id=$packageName")
    }
    return opened
}

fun Context.sendEmail(emailContact: String, pickerTitle: String): Boolean {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.type = "plain/text"
    emailIntent.data = when {
        emailContact.startsWith("mailto:") -> Uri.parse(emailContact)
        else -> Uri.parse("mailto:$emailContact")
    }
    emailIntent.putExtra(Intent.EXTRA_EMAIL, emailContact)

    // Returns false when no app can handle SENDTO for the mailto address.
    return startChooser(emailIntent, pickerTitle)
}

fun Context.showNotification(
    smallIcon: Int,
    title: String,
    text: String,
    notificationId: Int = System.currentTimeMillis().toInt(),
    useBigStyle: Boolean = false,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = getSystemService(NotificationManager::class.java)
        // The channel id and name are both the package name. Creating a channel whose id already
        // exists keeps the existing channel, so repeated calls are fine.
        val channel = NotificationChannel(packageName, packageName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager!!.createNotificationChannel(channel)
    }
    // The channel id given here must match the channel created above on O and later.
    val notificationBuilder = NotificationCompat.Builder(this, packageName)
        .setSmallIcon(smallIcon)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    if (useBigStyle) {
        // BigTextStyle lets the expanded notification show the full text instead of one truncated
        // line.
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle().bigText(text)
        )
    }
    val notification = notificationBuilder.build()
    val notificationManagerCompat = NotificationManagerCompat.from(this)
    notificationManagerCompat.notify(notificationId, notification)
}

fun Context.startChooser(
    target: Intent,
    title: CharSequence?,
): Boolean {
    try {
        // The chooser lets the user pick among matching apps; a null title uses the system
        // default.
        startActivity(Intent.createChooser(target, title))
        return true
    } catch (ignored: ActivityNotFoundException) {
        // no app installed to handle this type of intent
        return false
    }
}
