package analytics6

/**
 * An event in the form one analytics service takes, as a tracker posts it.
 */
interface EventPayload
