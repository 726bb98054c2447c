/*
 * Named payload of any type sent on the data stream; it may be null.
 */
package analytics6

data class DataEvent(val name: String, val data: Any?)
