package screens

import com.jaldavex.documents.api.DocumentsService
import com.squareup.moshi.Moshi
import javax.inject.Provider
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import runner.fakeServerRetrofit

/**
 * The documents' service (on the kong API) answered by [answer], in the application's one document
 * manager (the start already built it over the kong API's Retrofit). The requests sent ("METHOD path")
 * go into the returned list, each request itself into [sent].
 */
fun serveDocumentsApi(sent: MutableList<Request> = mutableListOf(), answer: (Request) -> Pair<Int, String>): List<String> {
    val requests = mutableListOf<String>()
    val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
    fun field(target: Any, name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val moshi = (field(component, "moshiProvider").get(component) as Provider<*>).get() as Moshi
    val retrofit = fakeServerRetrofit(moshi) { request ->
        requests += "${request.method} ${request.url.encodedPath}"; sent += request; answer(request)
    }
    val manager = (field(component, "documentManagerProvider").get(component) as Provider<*>).get()!!
    val client = field(manager, "documentApiClient").get(manager)
    field(client, "api").set(client, retrofit.create(DocumentsService::class.java))
    return requests
}
