/*
 * Retrofit endpoints for the user's news: GET returns the article list, and HEAD returns only the
 * response headers.
 */
package news

import com.jaldavex.contentcenter.dto.ContentCenterArticleDto
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD

interface NewsApi {
    @GET(value = "v1/me/news")
    fun getNews(): Single<List<ContentCenterArticleDto>>

    @HEAD(value = "v1/me/news")
    fun headNews(): Single<Response<Void>>
}
