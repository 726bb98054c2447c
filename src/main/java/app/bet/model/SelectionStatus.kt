/*
 * Lists selection states, each paired with the integer value it is represented by.
 */
package app.bet.model

enum class SelectionStatus(val value: Int) {
  NONE(0),
  VALID(1),
  SUSPENDED(2),
  ENDED(3),
  INVISIBLE(4);

  companion object
}
