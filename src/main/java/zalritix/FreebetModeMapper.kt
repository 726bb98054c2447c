/*
 * Matches the exact strings only, so other casing or unknown text gives null.
 */
package zalritix

fun String.toFreebetMode(): FreebetMode? = when(this) {
    "Freebet" -> FreebetMode.Freebet
    "RealMoney" -> FreebetMode.RealMoney
    else -> null
}
