// Stand-in for the app's REST servers (its backend can't be had): the dispatcher of okhttp's MockWebServer,
// which answers each request from the routes file of a data folder that the person running the app writes
// (README "Run the app on a screen"). No answer is written here; every request is printed as it comes.
package backend

import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * [routes]: one route a line, `METHOD PATH-REGEX CODE [FILE]` (`#` starts a comment). The first route whose
 * method is the request's and whose regex is found in its path with query answers it: the code, FILE's bytes
 * as the body (FILE.headers, `Name: value` lines, adds response headers; a FILE ending in `.headers` gives
 * headers only), FILE relative to the routes file. More `CODE [FILE]` after the first are served in turn,
 * the last one repeating. A request that no route answers gets 404.
 */
class RestBackend(private val routes: File) : Dispatcher() {
    private class Route(val method: String, val path: Regex, val answers: List<Pair<Int, String?>>) {
        var served = 0
    }

    private val table = routes.readLines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }.map { line ->
        val words = line.split(Regex("\\s+"))
        val answers = mutableListOf<Pair<Int, String?>>()
        words.drop(2).forEach { word ->
            val code = word.toIntOrNull()
            if (code != null) answers += code to null else answers[answers.lastIndex] = answers.last().first to word
        }
        Route(words[0], Regex(words[1]), answers)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val asked = "${request.method} ${request.path}\n" + request.body.readUtf8().let { if (it.isEmpty()) "" else "  $it\n" }
        val (route, n) = synchronized(this) {
            table.firstOrNull { it.method == request.method && it.path.containsMatchIn(request.path.orEmpty()) }
                ?.let { it to it.served++ } ?: (null to 0)
        }
        if (route == null) return MockResponse().setResponseCode(404).also { println("[server] $asked  -> unanswered (404)") }
        val (code, name) = route.answers[minOf(n, route.answers.lastIndex)]
        val response = MockResponse().setResponseCode(code)
        val file = name?.let { File(routes.parentFile, it) }
        val headers = file?.let { if (it.name.endsWith(".headers")) it else File("${it.path}.headers") }
        headers?.takeIf { it.isFile }?.readLines()?.filter { ':' in it }?.forEach { response.addHeader(it) }
        if (file != null && file != headers && request.method != "HEAD") {
            if (file.isFile) response.setBody(okio.Buffer().write(file.readBytes())) else println("[server] $name: no such file, answered without a body")
        }
        val turn = if (route.answers.size > 1) " (answer ${minOf(n, route.answers.lastIndex) + 1} of ${route.answers.size})" else ""
        println("[server] $asked  -> $code${name?.let { " $it" }.orEmpty()}$turn")
        return response
    }
}
