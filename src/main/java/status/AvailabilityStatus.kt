package status

/** A selection's availability under the name some files import it by. */
typealias AvailabilityStatus = availability.AvailabilityStatus
