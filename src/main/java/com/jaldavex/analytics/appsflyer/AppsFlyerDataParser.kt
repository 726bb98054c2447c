package com.jaldavex.analytics.appsflyer

/**
 * Reads the fields the app uses from AppsFlyer conversion data. af_status is AppsFlyer's own
 * "Organic" / "Non-organic" key; the other keys are the deep-link parameters the campaigns carry.
 * A missing or blank value reads as null.
 */
object AppsFlyerDataParser {

    private const val KEY_STATUS = "af_status"
    private const val KEY_PARTNER = "partner"
    private const val KEY_AREA = "area"
    private const val KEY_SOURCE_ID = "source_id"
    private const val KEY_REFERRAL_CODE = "referral_code"
    private const val KEY_VOUCHER_CODE = "voucher_code"
    private const val KEY_AFFILIATE_TYPE = "affiliate_type"
    private const val KEY_AFFILIATE_ID = "affiliate_id"
    private const val KEY_SITE = "site"

    private fun Map<String, Any>.read(key: String): String? =
        get(key)?.toString()?.takeIf { it.isNotBlank() }

    fun getOrigin(data: Map<String, Any>): String? = data.read(KEY_STATUS)

    /**
     * Every conversion field as text, with the site the install is attributed to.
     */
    fun buildParameters(data: Map<String, Any>, site: String): Map<String?, String?> =
        data.mapValues { it.value.toString() } + (KEY_SITE to site)

    /**
     * The partner code as the campaign gives it; the caller's site does not change it.
     */
    fun getPartner(data: Map<String, Any>, site: String): String? =
        data.read(KEY_PARTNER)

    fun getArea(data: Map<String, Any>): String? = data.read(KEY_AREA)

    fun getSourceId(data: Map<String, Any>): String? = data.read(KEY_SOURCE_ID)

    fun getReferralCode(data: Map<String, Any>): String? = data.read(KEY_REFERRAL_CODE)

    fun getVoucherCode(data: Map<String, Any>): String? = data.read(KEY_VOUCHER_CODE)

    fun getAffiliateType(data: Map<String, Any>): String? = data.read(KEY_AFFILIATE_TYPE)

    fun getAffiliateId(data: Map<String, Any>): String? = data.read(KEY_AFFILIATE_ID)
}
