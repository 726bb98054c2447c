package exclusion

/**
 * Which exclusion flow a screen runs: self-exclusion or account closure. Passed in screen
 * arguments, so it stays a plain (serializable) enum.
 */
enum class ExclusionType {
    SELF_EXCLUSION,
    ACCOUNT_CLOSURE,
}
