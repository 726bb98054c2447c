/*
 * Holds the verification types an account requires, its remaining validation request statuses and
 * an optional day count, plus one shared empty instance.
 */
package account.verification

public data class AccountValidations(
  val accountRequirements: List<VerificationType>,
  val remainingValidations: List<ValidationRequestStatus>,
  val remainingDaysToValidate: Int?,
) {
  /**
   * Computed from the list at construction and kept out of equality.
   */
  public val isAddressRequired: Boolean = VerificationType.ADDRESS in accountRequirements

  public companion object {
    private val EMPTY = AccountValidations(emptyList(), emptyList(), null)

    public fun empty(): AccountValidations = EMPTY
  }
}
