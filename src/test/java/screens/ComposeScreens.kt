package screens

import android.app.Activity
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.squareup.moshi.Moshi
import javax.inject.Provider
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import reg.jaldavex.sport.application.JaldavexApplication
import runner.fakeServerRetrofit
import java.time.Duration
import java.util.Collections

/**
 * Frames come at the clock's pace (a loader's endless animation would otherwise keep the looper busy).
 * Compose keeps one UI dispatcher for the main thread across a sandbox's tests, while Robolectric drops the
 * main looper's queue and the choreographer between tests: a frame or dispatch it had asked for would never
 * come. It gets this test's choreographer and forgets what it had scheduled. Call first in each test.
 */
fun freshFrames() {
    ShadowChoreographer.setPaused(true)
    val main = AndroidUiDispatcher.Main
    val choreographer = Choreographer.getInstance()
    fun field(target: Any, name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val dispatcher = main[ContinuationInterceptor]!!
    field(dispatcher, "choreographer").set(dispatcher, choreographer)
    field(dispatcher, "scheduledFrameDispatch").set(dispatcher, false)
    field(dispatcher, "scheduledTrampolineDispatch").set(dispatcher, false)
    main[MonotonicFrameClock]?.let { field(it, "choreographer").set(it, choreographer) }
}

/**
 * The application's authenticated front API (or the component's [api] field; its clients are built on first use) answered by [answer];
 * the requests sent ("METHOD path") go into the returned list.
 */
fun serveFrontApi(api: String = "authFrontRetrofitProvider", answer: (Request) -> Pair<Int, String>): List<String> {
    val requests = Collections.synchronizedList(mutableListOf<String>())
    val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
    fun field(name: String) = component.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val moshi = (field("moshiProvider").get(component) as Provider<*>).get() as Moshi
    val retrofit = fakeServerRetrofit(moshi) { request -> requests += "${request.method} ${request.url.encodedPath}"; answer(request) }
    field(api).set(component, Provider { retrofit })
    return requests
}

/** Frames until [done] (timers on the coroutines' own thread run in between). */
fun frames(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return
        Thread.sleep(2)
    }
}

/**
 * Idles the main looper, the clock standing, until [done]: for work the app hands to its background dispatchers (IO,
 * OkHttp), which comes back to the main thread when it ends. Frames ([frames]) then only draw what is there.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1)
    }
}

private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

fun Activity.nodes() = nodes(window.decorView)

fun Activity.buttons() = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }

fun Activity.isLoading() = nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }

fun Activity.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

fun Activity.shows(vararg texts: String) = texts.all { text -> texts().any { it.equals(text, ignoreCase = true) } }

/** The button showing [text]. */
fun Activity.button(text: String) = buttons().first { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) }
}

/** Clicks [node] and lets the screen settle. */
fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    frames { false }
}
