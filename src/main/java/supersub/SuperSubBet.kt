/*
 * Pairs a SuperSub bet's status with its amount as a Double.
 */
package supersub

data class SuperSubBet(val status: SuperSubBetStatus,val amount: Double)
