package com.jaldavex.feature.data.repository

import app.actions.FooterConfig
import footer.FooterRepository
import io.reactivex.Single
import javax.inject.Inject
import links.FooterLink
import app.footer2.FooterLinkMapper
import locale.LanguageCodeHolder
import model.Footer
import regulation6.TelroTra
import data.stream.SingleProvider

/**
 * Serves the footer links, fetching them once and then answering from memory for the life of this
 * instance.
 */
class FooterRepositoryImpl @Inject constructor(
    private val footerApi: FooterRepository,
    private val telroTra: TelroTra,
    private val languageCodeManager: LanguageCodeHolder
) : SingleProvider<List<FooterLink>> {
    // Footer is fetched once, then served from memory
    private var cachedFooter: Footer? = null

    /**
     * Built on first fetch only, so later regulation or language changes are not sent with later
     * requests.
     */
    private val footerParams: Lazy<FooterConfig> = lazy {
        FooterConfig(
            regulation = telroTra.code.lowercase(),
            language = languageCodeManager.getLanguage()
        )
    }

    override fun getSingle(): Single<List<FooterLink>> {
        cachedFooter?.let {
            return Single.just(it.links)
        }
        // A failed fetch leaves cachedFooter null, so the next call tries the network again.
        return footerApi.fetchFooter(config = footerParams.value).map {
            cachedFooter = FooterLinkMapper.toFooterLinks(it)
            cachedFooter!!.links
        }
    }
}
