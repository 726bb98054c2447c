package app.betting

/**
 * The status of a MyCombi: DefaultTaxPolicy.instance when it is valid, a MyCombiError otherwise.
 */
interface CombiStatus
