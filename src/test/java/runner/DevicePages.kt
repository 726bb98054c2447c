package runner

import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.WeakHashMap
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The pages of the app's web views (Robolectric's web view runs none): each address a web view loads is told once
 * ([loaded]), and [callScript] calls what the app added with `addJavascriptInterface`, as the loaded page's script does.
 */
class DevicePages {
    private val told = WeakHashMap<WebView, String>()

    /** What the [webViews] loaded since last asked: a page's address, or the script a `javascript:` address runs in it. */
    fun loaded(webViews: List<WebView>): List<String> = webViews.mapNotNull { webView ->
        val url = shadowOf(webView).lastLoadedUrl ?: return@mapNotNull null
        if (told[webView] == url) return@mapNotNull null
        told[webView] = url
        if (url.startsWith("javascript:")) "page runs: ${url.removePrefix("javascript:")}" else "page: $url"
    }

    /**
     * `NAME.METHOD(ARGS)`: calls METHOD (a `@JavascriptInterface` method) of what the app added under NAME to the top web
     * view that has it, with the script's ARGS (JavaScript literals: 'text' or "text", numbers, true, false, null), on
     * the web view's bridge thread as a page's call runs; returns what it answered to the page.
     */
    fun callScript(webViews: List<WebView>, call: String): Any? {
        val (name, methodName, argsText) = Regex("""^\s*(\w+)\.(\w+)\((.*)\)\s*;?\s*$""").find(call)?.destructured
            ?: error("a script call is NAME.METHOD(ARGS): \"$call\"")
        val target = webViews.asReversed().firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface(name) }
            ?: error("no web view shown has \"$name\" (addJavascriptInterface)")
        val args = literals(argsText)
        val method = target.javaClass.methods.firstOrNull { it.name == methodName && it.parameterCount == args.size && bridged(it) }
            ?: error("\"$name\" has no @JavascriptInterface $methodName with ${args.size} arguments")
        var answer: Any? = null
        var failure: Throwable? = null
        thread(name = "JavaBridge") {
            try {
                answer = method.invoke(target, *args.zip(method.parameterTypes) { value, type -> convert(value, type) }.toTypedArray())
            } catch (e: InvocationTargetException) {
                failure = e.targetException
            }
        }.join()
        failure?.let { throw IllegalStateException("$name.$methodName failed in the app", it) }
        return answer
    }

    /** Whether a page may call [method]: it, or the interface method it implements, is a @JavascriptInterface one. */
    private fun bridged(method: Method): Boolean = method.isAnnotationPresent(JavascriptInterface::class.java) ||
        generateSequence(method.declaringClass) { it.superclass }.flatMap { it.interfaces.asSequence() }.any {
            runCatching { it.getMethod(method.name, *method.parameterTypes) }.getOrNull()?.isAnnotationPresent(JavascriptInterface::class.java) == true
        }

    /** The script's arguments: quoted texts (with \-escapes), true/false, null/undefined, numbers. */
    private fun literals(text: String): List<Any?> {
        val values = mutableListOf<Any?>()
        var i = 0
        while (i < text.length) {
            while (i < text.length && (text[i].isWhitespace() || text[i] == ',')) i++
            if (i >= text.length) break
            val c = text[i]
            if (c == '\'' || c == '"') {
                val out = StringBuilder()
                i++
                while (i < text.length && text[i] != c) {
                    if (text[i] == '\\' && i + 1 < text.length) i++
                    out.append(text[i++])
                }
                i++
                values += out.toString()
            } else {
                val end = text.indexOf(',', i).let { if (it < 0) text.length else it }
                val word = text.substring(i, end).trim()
                i = end
                values += when (word) {
                    "true" -> true
                    "false" -> false
                    "null", "undefined" -> null
                    else -> word.toDoubleOrNull() ?: error("not a JavaScript literal: $word")
                }
            }
        }
        return values
    }

    /** A script's value as the bridge hands it to a Java parameter of [type]. */
    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value == null -> if (type.isPrimitive) convert(0.0, type) else null
        type == String::class.java -> if (value is Double && value % 1 == 0.0) value.toLong().toString() else value.toString()
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value == true
        value !is Double -> error("$value is not a number for a $type parameter")
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> value.toInt()
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> value.toLong()
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> value.toFloat()
        else -> value
    }
}
