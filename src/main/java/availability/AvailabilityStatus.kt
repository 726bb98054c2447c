package availability

/** Whether a selection can be bet on now, is suspended for a moment, or is not offered. */
enum class AvailabilityStatus {
    Available,
    Suspended,
    NotAvailable,
}
