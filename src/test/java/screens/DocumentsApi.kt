package screens

import com.jaldavex.documents.api.DocumentsService
import com.squareup.moshi.Moshi
import okhttp3.Request
import runner.fakeServerRetrofit

/**
 * The documents' service (on the kong API) answered by [answer], in the application's one document
 * manager (the start already built it over the kong API's Retrofit). The requests sent ("METHOD path")
 * go into the returned list, each request itself into [sent].
 */
fun serveDocumentsApi(sent: MutableList<Request> = mutableListOf(), answer: (Request) -> Pair<Int, String>): List<String> {
    val requests = mutableListOf<String>()
    fun field(target: Any, name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val moshi = bound<Moshi>("moshiProvider")
    val retrofit = fakeServerRetrofit(moshi) { request ->
        requests += "${request.method} ${request.url.encodedPath}"; sent += request; answer(request)
    }
    val manager = bound<Any>("documentManagerProvider")
    val client = field(manager, "documentApiClient").get(manager)
    field(client, "api").set(client, retrofit.create(DocumentsService::class.java))
    return requests
}
