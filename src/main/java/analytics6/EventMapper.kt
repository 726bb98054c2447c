/*
 * Pairs a name with a function mapping one nullable value to another.
 */
package analytics6

class EventMapper(val name: String, val transform: (Any?) -> Any?)
