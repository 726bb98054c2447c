/*
 * Named event; a null params map means the event has no parameters.
 */
package analytics6

data class Event(val name: String, val params: Map<String, Any?>? = null)
