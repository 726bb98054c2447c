/*
 * Serves footer dynamic links as a Single. The first successful fetch, made with a config built
 * from the regulation and language, is converted to FooterLinks and stored, and later calls reuse
 * the stored links.
 */
package com.jaldavex.feature.data.repository

import app.actions.FooterConfig
import footer.FooterRepository
import io.reactivex.Single
import javax.inject.Inject
import app.footer.FooterDynamicLink
import app.footer2.toFooterLinks
import locale.LanguageCodeHolder
import app.footer.FooterLinks
import regulation6.TelroTra
import data.stream.SingleProvider

class FooterRepositoryImpl @Inject constructor(
    private val footerApi: FooterRepository,
    private val telroTra: TelroTra,
    private val languageCodeManager: LanguageCodeHolder
) : SingleProvider<List<FooterDynamicLink>> {
    // Footer is fetched once, then served from memory
    private var cachedFooter: FooterLinks? = null

    /**
     * Evaluated on the first fetch only, so the lowercased regulation code and the language are
     * fixed from then on.
     */
    private val footerParams: Lazy<FooterConfig> = lazy {
        FooterConfig(
            regulation = telroTra.code.lowercase(),
            language = languageCodeManager.getLanguage()
        )
    }

    override fun getSingle(): Single<List<FooterDynamicLink>> {
        // The cache is checked when getSingle is called, not on subscription, so each Single
        // obtained before the first fetch emits still calls the API.
        cachedFooter?.let {
            return Single.just(it.links)
        }
        return footerApi.fetchFooter(config = footerParams.value).map {
            cachedFooter = it.toFooterLinks()
            cachedFooter!!.links
        }
    }
}
