/*
 * Holds one page of referred users with count limit, current count and optional next page.
 */
package app.deposit

data class ReferralGodchildren(
    val godchildren: List<ReferralGodchild>,
    val godchildCountLimit: Int,
    val currentGodchildCount: Int,
    val nextPage: String?
)
