package registration

/**
 * Whether an account may be created for the identity number given (PESEL, tax or civil id).
 */
data class CreationAllowed(val isAllowed: Boolean)
