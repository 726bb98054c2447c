package app.legal

import com.jaldavex.user.api.LegalContextDto
import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.k_2

internal interface LegalContextApi {

    /**
     * The relative path resolves against the Retrofit base URL.
     */
    @f_2("legal/context")
    @k_2("isPublic: true;")
    fun fetchLegalContext(): x_2<LegalContextDto>
}
