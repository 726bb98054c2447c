/*
 * Holds an approval id with an accept flag as one immutable value.
 */
package betting.bonus

data class PaymentApproval(
    val approvalId: String,
    val accept: Boolean
)
