/*
 * Wraps a BetSlipFactories value whose string form decides equality, hashing and toString; the
 * String constructor parses text through AllBetsScreen.
 */
package token

class Token(val value: BetSlipFactories) {

    val stringValue: String
        get() = value.asString()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Token) {
            return false
        }
        if (this === other) return true
        // other is already known to be a Token here, so the cast and the !! cannot fail.
        val otherValue = other as Token?
        return this.stringValue == otherValue!!.stringValue
    }

    override fun hashCode(): Int = this.stringValue.hashCode()

    override fun toString(): String = this.stringValue

    companion object {
    }

    constructor(s: String) : this(AllBetsScreen.getInstance().parse(s));
}
