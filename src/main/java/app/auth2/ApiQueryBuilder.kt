package app.auth2

import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.errors2.reportThrowable
import java.util.Locale

/**
 * @param applicationId - application id
 * @param siteCodeManager - site code holder
 * @param languageCodeManager - language code holder
 * @param countryCodeManager - country code holder
 */
class ApiQueryBuilder(
    private val applicationId: Int,
    private val siteCodeManager: SiteCodeHolder,
    private val languageCodeManager: LanguageCodeHolder,
    private val countryCodeManager: CountryCodeHolder,
) {
    /**
     * Create query params
     *
     * @param offset - value that should be serialized as "Offset" query param
     * @param limit - value that should be serialized as "Limit" query param
     * @param otherParams - all other params
     *
     * Builds API query parameters for calls.
     */
    fun buildQueryParams(
        offset: Int? = null,
        limit: Int? = null,
        vararg otherParams: Pair<String, String>,
    ): Map<String, String> {
        var validatedOffset = offset
        var validatedLimit = limit

        // A negative offset or limit is reported, then both are forced to 0, so one bad value also
        // zeroes the other.
        if (offset != null && offset < 0) {
            IllegalStateException("Offset is negative (offset = $offset)").reportThrowable()
            validatedOffset = 0
            validatedLimit = 0
        }
        if (limit != null && limit < 0) {
            IllegalStateException("Limit is negative (limit = $limit)").reportThrowable()
            validatedOffset = 0
            validatedLimit = 0
        }

        // Keys and values are lowercased with Locale.ROOT so the result does not vary with the
        // device locale.
        val queryParams: MutableMap<String, String> = mutableMapOf(
            "Application".lowercase(Locale.ROOT) to applicationId.toString(),
            "CountryCode".lowercase(Locale.ROOT) to countryCodeManager.getCode().lowercase(Locale.ROOT),
            "SiteCode".lowercase(Locale.ROOT) to siteCodeManager.getSite().lowercase(Locale.ROOT),
            "Language".lowercase(Locale.ROOT) to languageCodeManager.getLanguage().lowercase(Locale.ROOT)
        )

        // Paging params are added only when both offset and limit are given; either one alone is
        // dropped.
        if (validatedOffset != null && validatedLimit != null) {
            queryParams["Limit".lowercase(Locale.ROOT)] = validatedLimit.toString()
            queryParams["Offset".lowercase(Locale.ROOT)] = validatedOffset.toString()
        }

        // Pairs with an empty key or value are skipped. Keys are not lowercased, and a matching
        // key overwrites a default above.
        otherParams.forEach { param ->
            if (param.first.isNotEmpty() && param.second.isNotEmpty()) {
                queryParams[param.first] = param.second
            }
        }

        // Returns a read-only copy, so later changes to queryParams are not seen.
        return queryParams.toMap()
    }
}
