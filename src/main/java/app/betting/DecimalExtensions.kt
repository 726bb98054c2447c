package app.betting

// Kotlin forms of MoneyFactory and StakeResolver that the bet-slip code calls.

fun Double.toDecimal(): Decimal = MoneyFactory.of(this)

fun Int.toDecimal(): Decimal = MoneyFactory.ofInt(this)

fun zeroDecimal(): Decimal = MoneyFactory.zero

val Decimal?.orZero: Decimal
    get() = MoneyFactory.orZero(this)

fun Bonus2?.resolveStake(): Decimal = StakeResolver.resolveStake(this)
