/*
 * Wraps NewsApi. The count is parsed from the HEAD response headers and is 0 when parseTotalCount
 * returns null; the articles come from GET, with each DTO mapped through ArticleMapper.
 */
package news

import app.media.ArticleMapper
import app.media.ContentCenterArticle
import com.jaldavex.sdk.paging.parseTotalCount
import io.reactivex.Single
import retrofit2.Retrofit

class NewsRepository(retrofit: Retrofit) {
    private val newsApi: NewsApi = retrofit.create(NewsApi::class.java)

    fun getNewsCount(): Single<Int> =
        newsApi.headNews().map { parseTotalCount(it.headers()) ?: 0 }

    fun getArticles(): Single<List<ContentCenterArticle>> =
        newsApi.getNews().map { articles ->
            articles.map {
                ArticleMapper.fromDto(it)
            }
        }
}
