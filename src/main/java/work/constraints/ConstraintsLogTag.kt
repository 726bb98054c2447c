/*
 * Holds the log tag shared by the constraint-tracking classes, built with Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

object ConstraintsLogTag {

    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
