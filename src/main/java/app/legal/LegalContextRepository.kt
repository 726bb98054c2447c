/*
 * Creates the Retrofit API once, when the repository is built; observeLegalContext returns a
 * Single that maps the fetched DTO into a LegalContext.
 */
package app.legal

import com.jaldavex.user.api.LegalContextDto
import io.reactivex.Single
import retrofit2.Retrofit

class LegalContextRepository(
    retrofit: Retrofit,
) {

    private val api: LegalContextApi = retrofit.create(LegalContextApi::class.java)

    fun observeLegalContext(): Single<LegalContext> {
        return api.fetchLegalContext().map(LegalContextDto::toLegalContext)
    }
}
