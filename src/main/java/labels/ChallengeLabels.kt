package labels

/**
 * String id of the challenge progression bar's pending label.
 */
val ChallengeLabels: Int
    get() = R.string.challenge_progression_bar_pending
