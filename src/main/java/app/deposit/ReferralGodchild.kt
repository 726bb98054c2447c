/*
 * Holds one referred user's name, registration date and deposit status.
 */
package app.deposit

import java.util.Date

data class ReferralGodchild(
    val name: String,
    val registerDate: Date,
    val status: DepositStatus
)
