package runner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of running the app under Robolectric: starts an activity, lets its work
 * settle, follows the activities it starts, prints what the screen shows (the view tree and
 * the Compose semantics), writes a PNG of it and performs a user's actions on it.
 */
class Screen {
    var activity: Activity? = null
        private set

    /** The last intent the screens started (an activity of the app, or another app's: a web page...). */
    var started: Intent? = null
        private set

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

    /** Starts the activity [intent] names, with its extras (as a caller in the app builds it). */
    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
    }

    /** Runs what is due on the main looper for a while, then opens the activity started last, if any (and [follow]). */
    fun settle(follow: Boolean = true) {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        var next: Intent? = null
        while (true) next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
        if (next != null) started = next
        if (follow && next?.component != null) {
            println("-> started ${next.component!!.className}")
            start(next)
        }
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).filter { it.isShown }.ifEmpty { listOfNotNull(activity?.window?.decorView) }
    }

    /** The view tree (texts, hints, descriptions) and the Compose semantics (texts, buttons, fields). */
    fun describe(): String {
        val out = StringBuilder("== ${activity?.javaClass?.name}${if (activity?.isFinishing == true) " (finished)" else ""}\n")
        roots().forEach { describeView(it, 0, out) }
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
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** One action: `click:TEXT` (a text or content description), `type:FIELD=TEXT` (FIELD: a hint, label, text or id name; empty for the first field), `back`. */
    fun perform(action: String, follow: Boolean = true) {
        val verb = action.substringBefore(':').trim()
        val arg = action.substringAfter(':', "").trim()
        when (verb) {
            "back" -> (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity?.onBackPressed()
            "click" -> check(clickView(arg) || clickNode(arg)) { "nothing to click shows \"$arg\"" }
            "type" -> {
                val field = arg.substringBefore('=')
                val text = arg.substringAfter('=')
                check(typeView(field, text) || typeNode(field, text)) { "no field \"$field\"" }
            }
            else -> error("unknown action \"$action\" (click:TEXT, type:FIELD=TEXT, back)")
        }
        settle(follow)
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

    private fun clickView(s: String): Boolean {
        val shown = views().firstOrNull { it.isShown && shows(it, s) } ?: return false
        var view: View? = shown
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() == true || tap(shown)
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

    private fun clickNode(s: String): Boolean {
        val node = nodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && nodeShows(it, s) } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    private fun typeNode(field: String, text: String): Boolean {
        val node = nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) && (field.isEmpty() || nodeShows(it, field)) }
            ?: return false
        return node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
    }
}
