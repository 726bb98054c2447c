/*
 * Receives the AppsFlyer SDK's attribution callbacks and passes the conversion data on to Rox, the
 * acquisition coordinator and the register interactor. On success it first sets the Rox origin,
 * then restarts acquisition with the parsed partner and area, and then copies the source,
 * referral, voucher and affiliate values onto the register interactor. A failed conversion
 * restarts acquisition with empty partner data. Attribution failures are only logged, and app-open
 * attribution is ignored.
 */
package reg.jaldavex.sport.application.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.acquisition.domain.PartnerData
import com.jaldavex.analytics.appsflyer.AppsFlyerDataParser
import com.jaldavex.analytics.rox.RoxParameters
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.rox.RoxManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import model.RoxOrigin
import locale.SiteCodeHolder
import logging.Logger
import registration.Affiliate

class JaldavexAppsFlyerConversionListener(
    private val registerManager: RegisterInteractor,
    private val welcomeOfferManager: AcquisitionCoordinator,
    private val roxAppsFlyerDataProvider: RoxParameters,
    private val siteCodeManager: SiteCodeHolder,
    private val rox: RoxManager
) : AppsFlyerConversionListener {

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
    }

    override fun onAttributionFailure(s: String) {
        // The local exception type wraps the SDK's failure string so that the logger receives a
        // throwable instead of a bare message.
        class AttributionFailureException(message: String) : Exception(message)
        Logger.d(AttributionFailureException(s))
    }

    override fun onConversionDataFail(s: String) {
        class ConversionDataFailException(message: String) : Exception(message)
        // Both partner fields are null here, which matches what the success path passes when
        // neither a partner nor an area is found.
        welcomeOfferManager.restartAcquisition(PartnerData(null, null))
        Logger.d(ConversionDataFailException(s))
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        // A RoxNotInitializedException is only logged, so the partner, code and affiliate steps
        // below still run.
        try {
            AppsFlyerDataParser.getOrigin(conversionData)?.let {
                val roxOrigin = RoxOrigin.fromValue(it)
                val parameters = AppsFlyerDataParser.buildParameters(conversionData, siteCodeManager.getSite())
                rox.setOrigin(roxOrigin, parameters )

                // Rox receives the parameters for every parsed origin, but only a non-organic
                // origin also stores them with the Rox parameter provider.
                if (roxOrigin == RoxOrigin.NON_ORGANIC) {
                    roxAppsFlyerDataProvider.setParameters(parameters)
                }
            }
        } catch(e: RoxNotInitializedException) {
            Logger.d(e)
        }

        val partner = AppsFlyerDataParser.getPartner(conversionData, siteCodeManager.getSite())
        val area = AppsFlyerDataParser.getArea(conversionData)
        val partnerData = PartnerData(partner, area)

        // The interactor's partner data is set only when both values exist, yet restartAcquisition
        // below still gets the partial object, for example a partner with a null area.
        if (partner != null && area != null) {
            registerManager.partnerData = partnerData
        }

        welcomeOfferManager.restartAcquisition(partnerData)

        // Each of these three fields is overwritten only when the conversion data holds a value,
        // so an earlier value survives a missing key.
        AppsFlyerDataParser.getSourceId(conversionData)?.let {
            registerManager.sourceId = it
        }

        AppsFlyerDataParser.getReferralCode(conversionData)?.let {
            registerManager.referralCode = it
        }
        AppsFlyerDataParser.getVoucherCode(conversionData)?.let {
            registerManager.voucherCode = it
        }

        // An affiliate exists only when both type and id parse; if either is missing,
        // registerParams is set to null and any earlier affiliate is cleared.
        val affiliate = AppsFlyerDataParser.getAffiliateType(conversionData)?.let { affiliateType ->
            AppsFlyerDataParser.getAffiliateId(conversionData)?.let { affiliateId ->
                Affiliate(affiliateType,
                    affiliateId
                )
            }
        }
        registerManager.registerParams = affiliate
    }
}
