/*
 * A reference string and its date; version may be null.
 */
package app.bet

import java.util.Date

data class BetReference(
    val reference: String,
    val date: Date,
    val isSystem: Boolean,
    val version: Int?
)
