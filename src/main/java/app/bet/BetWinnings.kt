package app.bet

// Amount of the first winning of the given type, or 0.0 if there is none.
fun List<BetWinning>.amountOfType(type: WinningType): Double =
        firstOrNull { it.type == type }?.amount ?: 0.0
