/*
 * Declares one request returning a list of OtaVersionDto entries, delivered as a Single.
 */
package com.jaldavex.brimeto.data.api

import com.jaldavex.brimeto.data.model.OtaVersionDto
import app.annotations.HttpGet
import io.reactivex.Single

internal interface OtaTranslationsService {

    @HttpGet("ota-translations")
    fun fetchTranslations(): Single<List<OtaVersionDto>>
}
