package app.zenvaza.dto

/**
 * The status of a challenge as the details response gives it.
 */
enum class ZenvazaStatus {
    OPTED_OUT,
    STARTED,
    PROCESSING,
    READY_TO_CLAIM,
    LOST,
    FINISHED,
}
