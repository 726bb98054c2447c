/*
 * Holds optional long and short name values as Ints, each null unless given.
 */
package period.type

data class PeriodTypeRes(
    val longName: Int? = null,
    val shortName: Int? = null,
)
