/*
 * Maps numeric combo-selection error codes to enum constants; fromCode scans values() in
 * declaration order and returns the first constant whose code matches.
 */
package app.bet.model

enum class ComboSelectionError(val code: Int) {
  UNKNOWN(0),
  NOT_COMBINABLE_SELECTION(2),
  NON_COMPATIBLE_SELECTIONS(3),
  ALL_SELECTIONS_SUSPENDED(4),
  MAX_SELECTIONS_ALLOWED(7);

  companion object {
    fun fromCode(code: Int): ComboSelectionError {
      var result: ComboSelectionError? = null
      val values = ComboSelectionError.values()
      var index = 0
      while (index < values.size) {
        if (values[index].code == code) {
          result = values[index]
          break
        } else {
          ++index
        }
      }

      // No match, for example code 5, falls back to UNKNOWN.
      if (result == null) {
        result = UNKNOWN
      }

      return result
    }
  }
}
