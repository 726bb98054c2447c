package runner

import android.app.Activity
import android.app.ActivityThread
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The host's part of running the app under Robolectric, as a device and a finger do: starts an activity, lets its work
 * settle, follows the activities it starts, prints what the screen shows (the view tree and the Compose semantics),
 * writes a PNG of it and performs a user's actions on it. After each step it does what a device does: a finished
 * activity is destroyed (its result goes to the one below, which comes back as the screen), a covered activity is
 * paused and stopped and resumes once on top again, the top window has window focus, each shown window is laid out
 * and drawn; an intent that leaves the app and a permission request are printed.
 */
class Screen(
    /** Each step also lasts a second of real time, as a user's look at the screen (work on other threads comes back meanwhile). */
    private val userPace: Boolean = false,
) {
    var activity: Activity? = null
        private set

    /** The last intent the screens started (an activity of the app, or another app's: a web page...). */
    var started: Intent? = null
        private set

    /** Online (the start command given a server): the network callbacks the app registered that heard it come up. */
    private var heard: MutableSet<ConnectivityManager.NetworkCallback>? = null

    /** The permission request the system prompt shows (the activity that asked, its request); `allow` or `deny` answers it. */
    private var asked: Pair<Activity, ShadowActivity.PermissionsRequest>? = null
    private val answered = Collections.newSetFromMap(IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>())

    /** The pages the web views loaded (told once each), and the page scripts' calls into the app. */
    private val pages = DevicePages()

    /** The biometric prompt told last (each new one is told once). */
    private var prompted: Any? = null

    /** Starts [className] (else the manifest's launcher) with [extras] as string extras (key=value). */
    fun start(className: String?, extras: Map<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        val intent = if (className.isNullOrBlank()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity; pass -Dscreen.activity=CLASS")
        } else {
            Intent().setClassName(app, className)
        }
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        start(intent)
    }

    /** Starts the activity [intent] names, with its extras (as a caller in the app builds it); the one it covers pauses first. */
    fun start(intent: Intent) {
        launch(intent)
        settle()
    }

    /** Opens [uri] as a tapped link does: a VIEW intent (BROWSABLE) started at the app's activity that the manifest resolves it to. */
    fun open(uri: String) {
        val link = resolved(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE))
        check(link.component != null) { "no activity of the app takes the link $uri" }
        start(link)
    }

    /**
     * Puts the activity [intent] names on the stack as a device does: NEW_TASK|CLEAR_TASK finishes every activity first;
     * CLEAR_TOP finishes those above the last one of its class, which takes the intent (onNewIntent) with SINGLE_TOP and
     * is else finished too; SINGLE_TOP gives it to the top activity when it is of its class. Else a new activity goes on
     * top (the one it covers pauses first).
     */
    private fun launch(intent: Intent) {
        val live = stack().filter { !it.isFinishing }
        val flags = intent.flags
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val own = live.indexOfLast { it.componentName == intent.component }
        if (flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            live.forEach { it.finish() }
        } else if (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && own >= 0) {
            live.drop(own + 1).forEach { it.finish() }
            if (singleTop) return newIntent(live[own], intent)
            live[own].finish()
        } else if (singleTop && own >= 0 && own == live.lastIndex) {
            return newIntent(live[own], intent)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack().lastOrNull { !it.isFinishing }?.let(::pause)
        activity = Robolectric.buildActivity(type, intent).setup().get()
    }

    /** [target] takes [intent] as a device gives it to an activity already there: paused, onNewIntent, then resumed on top. */
    private fun newIntent(target: Activity, intent: Intent) {
        pause(target)
        controller(target)?.newIntent(intent)
        activity = target
    }

    /** [intent] with the app's activity that the manifest resolves it to, when it names none (else as it is). */
    private fun resolved(intent: Intent): Intent {
        val app = RuntimeEnvironment.getApplication()
        if (intent.component != null || (intent.`package` ?: app.packageName) != app.packageName) return intent
        val info = app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo ?: return intent
        return Intent(intent).setClassName(info.packageName, info.name)
    }

    /**
     * Runs what is due on the main looper for a while, prints the intents that leave the app, then opens the activity
     * started last, if any (and [follow]); else does what a device does between steps, and settles again when an
     * activity went or came back.
     */
    fun settle(follow: Boolean = true) {
        repeat(5) {
            var frames = 0
            // At a user's pace, work that came back from other threads meanwhile (an answer) keeps the step going.
            while (frames < 20 || (userPace && frames < 100 && !shadowOf(Looper.getMainLooper()).isIdle)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                animationFrame()
                if (userPace) Thread.sleep(50)
                frames++
            }
            val app = RuntimeEnvironment.getApplication()
            val intents = generateSequence { shadowOf(app).nextStartedActivity }.map(::resolved).toList()
            intents.filter { it.component?.packageName != app.packageName && it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
                .forEach { println("-> leaves the app: ${address(it)}") }
            val next = intents.lastOrNull()
            if (next != null) started = next
            // Every activity of the app started in the step goes on the stack in turn, the last one on top.
            val own = intents.filter { it.component?.packageName == app.packageName }
            if (follow && own.isNotEmpty()) {
                own.forEach {
                    println("-> started ${it.component!!.className}")
                    launch(it)
                }
                return settle()
            }
            if (!asDevice()) return
        }
    }

    /** The device goes online: its default network has internet, and the app's network callbacks hear it come up. */
    fun goOnline() {
        heard = mutableSetOf()
        hearNetwork()
    }

    private fun hearNetwork() {
        val heard = heard ?: return
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(network)
        if (heard.isNotEmpty() && heard.containsAll(shadow.networkCallbacks)) return
        heard += shadow.networkCallbacks
        shadow.setNetworkCallbacksEnabled(true)
        shadow.setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also { capabilities ->
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
                .forEach { shadowOf(capabilities).addCapability(it) }
        })
    }

    /**
     * Between two steps, as a device: the network comes to new callbacks; a finished activity pauses, the one below it
     * comes back (with the result it asked for), then the finished one is stopped and destroyed (the app's last one
     * stays); the top activity is resumed, those it covers paused, and stopped unless all above them are translucent; a
     * new permission request shows; the top window has focus. True when an activity went or came back, or focus moved.
     */
    private fun asDevice(): Boolean {
        hearNetwork()
        var changed = false
        for (gone in stack().filter { it.isFinishing }) {
            val controller = controller(gone) ?: continue
            // The app's last activity stays the screen (finished) for what it showed last.
            val next = stack().lastOrNull { !it.isFinishing } ?: continue
            pause(gone)
            if (stage(next) == Stage.STOPPED) controller(next)?.restart()
            if (forResult(gone.intent) && stack().indexOf(next) < stack().indexOf(gone)) shadowOf(next).receiveResult(gone.intent, shadowOf(gone).resultCode, shadowOf(gone).resultIntent)
            stop(gone)
            controller.destroy()
            changed = true
        }
        val live = stack().filter { !it.isFinishing }
        var inSight = true
        live.asReversed().forEachIndexed { i, it ->
            if (i == 0) {
                changed = resume(it) || changed
            } else {
                pause(it)
                if (!inSight) stop(it)
            }
            inSight = inSight && translucent(it)
        }
        if (activity?.isFinishing == true) live.lastOrNull()?.let { activity = it }
        live.lastOrNull()?.let { top ->
            val request = shadowOf(top).lastRequestedPermission
            if (request != null && request !in answered && asked?.second !== request) {
                asked = top to request
                println("-> permission request: ${request.requestedPermissions.joinToString()} (allow / deny)")
            }
        }
        deviceNews()
        return focus() || changed
    }

    /** What the device shows beside the app's windows: the pages its web views load, the system's biometric prompt. */
    private fun deviceNews() {
        pages.loaded(views().filterIsInstance<WebView>()).forEach { println("-> $it") }
        val prompt = biometricPrompt()
        if (prompt != null && prompt !== prompted) println("-> biometric prompt: ${prompt.describe()}")
        prompted = prompt
    }

    /** While a view animation runs, each frame draws the windows (a view animation steps when its view is drawn). */
    private fun animationFrame() {
        if (views().none { it.animation?.hasEnded() == false }) return
        roots().forEach { root ->
            ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
        }
        draw()
    }

    /** The activities not destroyed that have a window, bottom to top (in the order their windows were added). */
    private fun stack(): List<Activity> {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val windows = windows()
        return Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
            .map { it to windows.indexOf(it.window?.peekDecorView()) }.filter { it.second >= 0 }.sortedBy { it.second }.map { it.first }
    }

    private fun stage(activity: Activity) = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity)

    /** The controller Robolectric built [activity] with (null for one built otherwise). */
    private fun controller(activity: Activity) =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>?

    private fun pause(activity: Activity) {
        if (stage(activity) == Stage.RESUMED) controller(activity)?.pause()
    }

    private fun stop(activity: Activity) {
        if (stage(activity) == Stage.PAUSED) controller(activity)?.stop()
    }

    private fun resume(activity: Activity): Boolean {
        val controller = controller(activity) ?: return false
        when (stage(activity)) {
            Stage.STOPPED -> controller.restart().resume()
            Stage.PAUSED, Stage.STARTED -> controller.resume()
            else -> return false
        }
        return true
    }

    /** A translucent or floating activity (a dialog's theme) leaves the one below it in sight. */
    private fun translucent(activity: Activity) = activity.theme
        .obtainStyledAttributes(intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent).sortedArray())
        .let { attrs -> (attrs.getBoolean(0, false) || attrs.getBoolean(1, false)).also { attrs.recycle() } }

    /** Whether [intent] was started for a result (its caller gets the finished activity's result). */
    private fun forResult(intent: Intent): Boolean {
        val instrumentation = Shadow.extract<ShadowInstrumentation>((RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation)
        val requests = ShadowInstrumentation::class.java.getDeclaredField("intentRequestCodeMap").apply { isAccessible = true }
            .get(instrumentation) as Map<*, *>
        return Intent.FilterComparison(intent) in requests
    }

    /** The top window that takes focus has window focus, the others lose it, as on a device. True when it moved. */
    private fun focus(): Boolean {
        val top = roots().lastOrNull {
            ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
        }
        val moved = windows().filter { root -> root.parent != null && root.hasWindowFocus() != (root === top) }
        moved.forEach { Shadow.extract<ShadowViewRootImpl>(it.parent).callWindowFocusChanged(it === top) }
        shadowOf(Looper.getMainLooper()).idle()
        return moved.isNotEmpty()
    }

    private fun address(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type,
        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java), intent.component?.flattenToShortString(),
        intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "(${address(it)})" }).joinToString(" ")

    /** Every window added, bottom to top. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** The windows shown, bottom to top: those of the lowest activity not stopped and above it (a stopped one is out of sight). */
    private fun roots(): List<View> {
        val windows = windows()
        val bottom = stack().firstOrNull { stage(it) != Stage.STOPPED }?.let { windows.indexOf(it.window.decorView) } ?: 0
        return windows.drop(bottom).filter { it.isShown }.ifEmpty { listOfNotNull(activity?.window?.decorView) }
    }

    /** Lays out and draws every shown window, as a frame does (a lazy list places its items when drawn); needs @GraphicsMode(NATIVE). */
    fun draw() = roots()
        .filter { it.width > 0 && it.height > 0 && ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE }
        .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** The view tree (texts, hints, descriptions), the Compose semantics (texts, buttons, fields), disabled controls, a permission prompt. */
    fun describe(): String {
        draw()
        val out = StringBuilder("== ${activity?.javaClass?.name}${if (activity?.isFinishing == true) " (finished)" else ""}\n")
        roots().forEach { describeView(it, 0, out) }
        asked?.let { out.append("[system] permission request: ${it.second.requestedPermissions.joinToString()} (allow / deny)\n") }
        biometricPrompt()?.let { out.append("[system] biometric prompt: ${it.describe()}\n") }
        return out.toString()
    }

    private fun describeView(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val parts = mutableListOf<String>()
        if (view is EditText) parts += "field"
        if (view is TextView && !view.text.isNullOrEmpty()) parts += "\"${view.text}\""
        if (view is TextView && !view.hint.isNullOrEmpty()) parts += "hint=\"${view.hint}\""
        if (!view.contentDescription.isNullOrEmpty()) parts += "desc=\"${view.contentDescription}\""
        if (view.isClickable && view !is ViewGroup) parts += "clickable"
        if (view.id > 0) runCatching { parts += "#" + view.resources.getResourceEntryName(view.id) }
        if (!view.isEnabled) parts += "disabled"
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (parts.isNotEmpty()) out.append(' ').append(parts.joinToString(" "))
        out.append('\n')
        // A Compose root shows its semantics, then the views it hosts (AndroidView: fragments, players).
        if (view is ViewRootForTest) describeNode(view.semanticsOwner.rootSemanticsNode, depth + 1, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) describeView(view.getChildAt(i), depth + 1, out)
    }

    private fun describeNode(node: SemanticsNode, depth: Int, out: StringBuilder) {
        val c = node.config
        val parts = mutableListOf<String>()
        c.getOrNull(SemanticsProperties.Role)?.let { parts += it.toString().lowercase() }
        if (c.contains(SemanticsActions.SetText)) parts += "field"
        c.getOrNull(SemanticsProperties.EditableText)?.let { parts += "value=\"$it\"" }
        c.getOrNull(SemanticsProperties.Text)?.let { t -> parts += t.joinToString(" ") { "\"$it\"" } }
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc=\"${it.joinToString(" ")}\"" }
        c.getOrNull(SemanticsProperties.TestTag)?.let { parts += "tag=$it" }
        if (c.contains(SemanticsActions.OnClick)) parts += "clickable"
        if (c.contains(SemanticsProperties.Disabled)) parts += "disabled"
        var d = depth
        if (parts.isNotEmpty()) {
            out.append("  ".repeat(depth)).append("[compose] ").append(parts.joinToString(" ")).append('\n')
            d++
        }
        node.children.forEach { describeNode(it, d, out) }
    }

    /** Draws the top window into [file] as a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(file: File) {
        val view = roots().lastOrNull() ?: return
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Hardware-accelerated as on a device (Robolectric's renderer, as its PixelCopy draws; offscreen layers, clear blends), else in software.
        val hardware = Class.forName("org.robolectric.shadows.HardwareRenderingScreenshot")
        if (hardware.getDeclaredMethod("canTakeScreenshot", View::class.java).apply { isAccessible = true }.invoke(null, view) == true)
            hardware.getDeclaredMethod("takeScreenshot", View::class.java, Bitmap::class.java).apply { isAccessible = true }.invoke(null, view, bitmap)
        else view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * One action: `click:TEXT` (a text, description, tag or id; `TEXT#N` the N-th in reading order), `tap:X,Y` (a point of
     * the screen's picture), `swipe:left|right|up|down` (the largest scrolling container that way), `type:FIELD=TEXT` (FIELD: a hint, label, text or id name;
     * empty for the first field), `scroll:TEXT` (scrolls the screen's scrolling container until TEXT shows), `back` (the
     * device's back key), `allow` / `deny` (answers the biometric prompt, else the permission prompt),
     * `script:NAME.METHOD(ARGS)` (the loaded page's script calls the app's NAME interface).
     */
    fun perform(action: String, follow: Boolean = true) {
        val verb = action.substringBefore(':').trim()
        val arg = action.substringAfter(':', "").trim()
        when (verb) {
            "back" -> backKey()
            "click" -> click(arg)
            "type" -> {
                val field = arg.substringBefore('=')
                val text = arg.substringAfter('=')
                check(typeView(field, text) || typeNode(field, text)) { "no field \"$field\"" }
            }
            "scroll" -> scroll(arg)
            "tap" -> tapAt(arg)
            "swipe" -> swipe(arg)
            "allow", "deny" -> if (biometricPrompt() != null) answerBiometricPrompt(verb == "allow") else answer(verb == "allow")
            "script" -> pages.callScript(views().filterIsInstance<WebView>(), arg)?.let { println("-> the app answered the page: $it") }
            else -> error("unknown action \"$action\" (click:TEXT[#N], type:FIELD=TEXT, scroll:TEXT, tap:X,Y, swipe:WAY, back, allow, deny, script:NAME.METHOD(ARGS))")
        }
        settle(follow)
    }

    /** The back key, down and up, to the window that has focus (a dialog's, else the activity's own back handling). */
    private fun backKey() {
        val window = roots().lastOrNull { it.hasWindowFocus() } ?: roots().lastOrNull() ?: error("no window takes the back key")
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    /** The user's answer to the permission prompt: the permissions granted or denied, the asking activity told. */
    private fun answer(allow: Boolean) {
        val (activity, request) = asked ?: error("no permission request is shown")
        val permissions = request.requestedPermissions
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        answered += request
        asked = null
        activity.onRequestPermissionsResult(request.requestCode, permissions,
            IntArray(permissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    private fun views(): List<View> = roots().flatMap { all(it) }

    /** The address the screen's web view loaded last (null without a web view or a load). */
    fun loadedUrl(): String? = activity?.let { all(it.window.decorView) }.orEmpty().filterIsInstance<WebView>().firstOrNull()
        ?.let { shadowOf(it).lastLoadedUrl }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun shows(view: View, s: String) =
        (view is TextView && (view.text?.toString() == s || view.hint?.toString() == s)) ||
            view.contentDescription?.toString() == s ||
            (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == s)

    /** A control showing what a click looks for: where it shows on the screen (empty out of sight), whether it is enabled, its tap, its window. */
    private class Control(val bounds: Rect, val enabled: Boolean, val window: View, val tap: () -> Boolean)

    /** The controls showing [s], in drawing order (bottom to top): views, and the Compose nodes with a click action. */
    private fun controls(s: String): List<Control> = views().flatMap { view ->
        val window = IntArray(2).also(view.rootView::getLocationOnScreen)
        val own = if (view.isShown && shows(view, s)) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            val bounds = Rect().takeIf(view::getGlobalVisibleRect)?.apply { offset(window[0], window[1]) } ?: Rect()
            listOf(Control(bounds, (target ?: view).isEnabled, view.rootView) { target?.performClick() == true || tap(view) })
        } else emptyList()
        own + if (view is ViewRootForTest) nodeControls(view, s) else emptyList()
    }

    /** The Compose nodes with a click action that show [s]; with none, the one drawn on top where a text showing [s] is. */
    private fun nodeControls(root: ViewRootForTest, s: String): List<Control> {
        val all = allNodes(root.semanticsOwner.rootSemanticsNode)
        val clickable = all.filter { it.config.contains(SemanticsActions.OnClick) }
        val at = IntArray(2).also((root as View).rootView::getLocationOnScreen)
        return clickable.filter { nodeShows(it, s) }.ifEmpty {
            all.filter { nodeShows(it, s) && !it.boundsInWindow.isEmpty }
                .mapNotNull { shown -> clickable.lastOrNull { it.boundsInWindow.contains(shown.boundsInWindow.center) } }.distinct()
        }.map { node ->
            val b = node.boundsInWindow
            Control(Rect(b.left.toInt() + at[0], b.top.toInt() + at[1], b.right.toInt() + at[0], b.bottom.toInt() + at[1]),
                !node.config.contains(SemanticsProperties.Disabled), (root as View).rootView,
            ) { node.config[SemanticsActions.OnClick].action?.invoke() ?: false }
        }
    }

    /**
     * A finger's tap on [arg] (TEXT, or TEXT#N: the N-th control showing TEXT in reading order): where it lands, the
     * matching control drawn on top takes it; a disabled one, or one under a modal dialog, does nothing.
     */
    private fun click(arg: String) {
        val n = arg.substringAfterLast('#', "").toIntOrNull()
        val s = if (n != null) arg.substringBeforeLast('#') else arg
        val controls = controls(s)
        val covered = underDialogs()
        val shown = controls.filter { !it.bounds.isEmpty && it.window !in covered }
        check(shown.isNotEmpty() || controls.all { it.bounds.isEmpty }) { "\"$s\" is under a modal dialog: a tap on it does nothing" }
        val first = if (n != null) {
            val places = shown.map { it.bounds }.distinct().sortedWith(compareBy({ it.top }, { it.left }))
            val place = places.getOrNull(n - 1) ?: error("no control #$n shows \"$s\" (${places.size} do)")
            shown.first { it.bounds == place }
        } else shown.firstOrNull() ?: controls.firstOrNull() ?: error("nothing to click shows \"$s\"")
        val control = shown.lastOrNull { it.bounds.contains(first.bounds.centerX(), first.bounds.centerY()) } ?: first
        check(control.enabled) { "\"$s\" is disabled: a tap on it does nothing" }
        check(control.tap()) { "nothing to click shows \"$s\"" }
    }

    /**
     * The shown windows that a modal dialog's window (a Dialog's, a DialogFragment's: a touch-modal application window)
     * lies above: it takes every touch, so none reaches them. A stacked activity's own window is no dialog.
     */
    private fun underDialogs(): Set<View> {
        val windows = windows()
        val roots = roots()
        val dialogs = roots.filter { root ->
            val params = root.layoutParams as? WindowManager.LayoutParams ?: return@filter false
            params.type == WindowManager.LayoutParams.TYPE_APPLICATION &&
                params.flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
        }
        return roots.filterTo(mutableSetOf()) { window ->
            val at = place(window, windows)
            dialogs.any { it !== window && compareValuesBy(place(it, windows), at, { p -> p.first }, { p -> p.second }) > 0 }
        }
    }

    /**
     * Where [window] lies among [windows] (bottom to top), as a device stacks them: a dialog's with the activity it
     * belongs to, just above that activity's window (under the activities started after it), else in the order added.
     */
    private fun place(window: View, windows: List<View>): Pair<Int, Int> {
        var context = window.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        val own = windows.indexOf(window)
        val owner = (context as? Activity)?.window?.peekDecorView()?.let(windows::indexOf) ?: -1
        return (if (owner >= 0) owner else own) to own
    }

    /** A finger's tap at the view's centre, through its window (for views that take touches, not clicks). */
    private fun tap(view: View): Boolean {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).all { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).let { view.rootView.dispatchTouchEvent(it).also { _ -> it.recycle() } }
        }
    }

    /**
     * Swipes the screen's scrolling container (the largest that scrolls vertically: a lazy list, a recycler, a scroll
     * view) by most of its height until [s] shows in sight, or fails once its end is reached.
     */
    private fun scroll(s: String) {
        repeat(200) {
            draw()
            if (views().any { it.isShown && shows(it, s) && it.getGlobalVisibleRect(Rect()) } ||
                nodes().any { nodeShows(it, s) && !it.boundsInWindow.isEmpty }) return
            val swipe = swipes().maxByOrNull { it.first }?.second ?: error("nothing on the screen scrolls to \"$s\"")
            check(swipe()) { "scrolled to the end: nothing shows \"$s\"" }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        }
        error("\"$s\" never shows")
    }

    /** The vertical scrolling containers shown, each with its area and its swipe (false at its end). */
    private fun swipes(): List<Pair<Float, () -> Boolean>> =
        nodes().filter { it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
            .map { node ->
                val range = node.config[SemanticsProperties.VerticalScrollAxisRange]
                val bounds = node.boundsInWindow
                bounds.width * bounds.height to {
                    range.value() < range.maxValue() &&
                        node.config[SemanticsActions.ScrollBy].action?.invoke(0f, bounds.height * 0.8f) == true
                }
            } + views().filter { it.isShown && it !is ViewRootForTest && (it.canScrollVertically(1) || it.canScrollVertically(-1)) }
            .map { view ->
                val bounds = Rect().also { view.getGlobalVisibleRect(it) }
                bounds.width() * bounds.height().toFloat() to {
                    view.canScrollVertically(1).also { more ->
                        val by = bounds.height() * 4 / 5
                        if (more && view is AbsListView) view.scrollListBy(by) else if (more) view.scrollBy(0, by)
                    }
                }
            }

    /** The window a touch at ([x], [y]) on the screen goes to: the top touchable one it lands on, or a touch-modal one above it. */
    private fun touched(x: Int, y: Int): View? = roots().lastOrNull { root ->
        val flags = (root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
        val at = IntArray(2).also(root::getLocationOnScreen)
        // A window that is not focusable is not touch-modal either, as on a device.
        val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
        flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
            (modal || Rect(at[0], at[1], at[0] + root.width, at[1] + root.height).contains(x, y))
    }

    /** A finger on [window]: down at the first point (window coordinates), through the others 16 ms apart, up at the last. */
    private fun finger(window: View, points: List<PointF>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, point ->
            if (i > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val properties = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER })
            val coords = arrayOf(MotionEvent.PointerCoords().apply { x = point.x; y = point.y; pressure = 1f; size = 1f })
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, properties, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** A finger's tap at `X,Y` of the screen's picture (the top window's pixels), to the window the touch goes to. */
    private fun tapAt(arg: String) {
        val (x, y) = arg.split(',').map { it.trim().toInt() }.takeIf { it.size == 2 } ?: error("tap:X,Y, not \"$arg\"")
        val top = roots().lastOrNull() ?: error("no window shows")
        val at = IntArray(2).also(top::getLocationOnScreen)
        val window = touched(at[0] + x, at[1] + y) ?: error("no window takes a tap at $x,$y")
        val own = IntArray(2).also(window::getLocationOnScreen)
        val point = PointF((at[0] + x - own[0]).toFloat(), (at[1] + y - own[1]).toFloat())
        finger(window, listOf(point, point))
    }

    /**
     * A finger's swipe [way] (`left`, `right`, `up`, `down`: the way the finger moves) across most of the screen's largest
     * container that scrolls that axis (a pager, a horizontal list, a lazy list, a recycler, a scroll view).
     */
    private fun swipe(way: String) {
        val horizontal = when (way) {
            "left", "right" -> true
            "up", "down" -> false
            else -> error("swipe:left|right|up|down, not \"$way\"")
        }
        draw()
        val (window, area) = scrollers(horizontal).filter { (window, area) ->
            val at = IntArray(2).also(window::getLocationOnScreen)
            touched(at[0] + area.centerX(), at[1] + area.centerY()) === window
        }.maxByOrNull { it.second.width() * it.second.height().toLong() } ?: error("nothing on the screen scrolls $way")
        val (from, to) = when (way) {
            "left" -> PointF(area.left + area.width() * 0.9f, area.exactCenterY()) to PointF(area.left + area.width() * 0.1f, area.exactCenterY())
            "right" -> PointF(area.left + area.width() * 0.1f, area.exactCenterY()) to PointF(area.left + area.width() * 0.9f, area.exactCenterY())
            "up" -> PointF(area.exactCenterX(), area.top + area.height() * 0.9f) to PointF(area.exactCenterX(), area.top + area.height() * 0.1f)
            else -> PointF(area.exactCenterX(), area.top + area.height() * 0.1f) to PointF(area.exactCenterX(), area.top + area.height() * 0.9f)
        }
        finger(window, (0..10).map { PointF(from.x + (to.x - from.x) * it / 10, from.y + (to.y - from.y) * it / 10) })
        // The content comes to rest over the next frames (a pager's page settles as it is drawn).
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            draw()
        }
    }

    /** The shown containers that scroll [horizontal]ly (else vertically), each with its window and its area in that window. */
    private fun scrollers(horizontal: Boolean): List<Pair<View, Rect>> =
        roots().flatMap { root ->
            all(root).filterIsInstance<ViewRootForTest>().flatMap { allNodes(it.semanticsOwner.rootSemanticsNode) }.mapNotNull { node ->
                val range = node.config.getOrNull(
                    if (horizontal) SemanticsProperties.HorizontalScrollAxisRange else SemanticsProperties.VerticalScrollAxisRange)
                val b = node.boundsInWindow
                if (range == null || range.maxValue() <= 0f || b.isEmpty) null
                else root to Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
            }
        } + views().filter {
            it.isShown && it !is ViewRootForTest &&
                if (horizontal) it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) else it.canScrollVertically(1) || it.canScrollVertically(-1)
        }.map { view -> view.rootView to Rect().also { view.getGlobalVisibleRect(it) } }

    private fun typeView(field: String, text: String): Boolean {
        val edit = views().filterIsInstance<EditText>().firstOrNull { it.isShown && (field.isEmpty() || shows(it, field)) }
            ?: return false
        edit.requestFocus()
        edit.setText(text)
        return true
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { allNodes(it.semanticsOwner.rootSemanticsNode) }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    private fun nodeShows(node: SemanticsNode, s: String): Boolean {
        val c = node.config
        return c.getOrNull(SemanticsProperties.Text)?.any { it.text == s } == true ||
            c.getOrNull(SemanticsProperties.ContentDescription)?.contains(s) == true ||
            c.getOrNull(SemanticsProperties.EditableText)?.text == s ||
            c.getOrNull(SemanticsProperties.TestTag) == s
    }

    private fun typeNode(field: String, text: String): Boolean {
        val node = nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) && (field.isEmpty() || nodeShows(it, field)) }
            ?: return false
        return node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
    }
}
