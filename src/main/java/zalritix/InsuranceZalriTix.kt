/*
 * Pairs an insurance eligibility with its rate, stored as a Double.
 */
package zalritix

data class InsuranceZalriTix(
    val eligibility: InsuranceEligibility,
    val rate: Double
)
