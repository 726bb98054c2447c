package mission.card

/**
 * One progression icon of a large card: the drawable resource id that LargeCardTopContent paints
 * with painterResource.
 */
typealias IconProgressionState = Int
