/*
 * Defines per-country phone input rules as a regex, a length range and a mask; each fixed mask has
 * as many underscores as maxLength.
 */
package registration

import kotlin.text.Regex

sealed class PhoneNumberFormat(
    val regex: Regex,
    val minLength: Int,
    val maxLength: Int,
    val mask: String,
    val hasFixedFormat: Boolean
) {
    object IvoryCoast : PhoneNumberFormat(
        regex = Regex("^[0-9]*$"),
        minLength = 10,
        maxLength = 10,
        mask = "+225 __ __ __ ____",
        hasFixedFormat = true
    )

    object International : PhoneNumberFormat(
        regex = Regex("^[0-9]*$"),
        minLength = 1,
        maxLength = 15,
        mask = "",
        hasFixedFormat = false
    )

    /**
     * The regex also accepts partial input: empty, "0", or "0" followed by 6 or 7 and up to eight
     * more digits, so the length range is checked separately.
     */
    object France : PhoneNumberFormat(
        regex = Regex("^(0([6-7][0-9]{0,8})?)?$"),
        minLength = 10,
        maxLength = 10,
        mask = "__ __ __ __ __",
        hasFixedFormat = true
    )

    object Poland : PhoneNumberFormat(
        regex = Regex("^[0-9]*$"),
        minLength = 9,
        maxLength = 9,
        mask = "+48 ___-___-___",
        hasFixedFormat = true
    )

    /**
     * The regex accepts empty input, or a first digit of 2 or 9 followed by up to eight digits.
     */
    object Portugal : PhoneNumberFormat(
        regex = Regex("^([29][0-9]{0,8})?$"),
        minLength = 9,
        maxLength = 9,
        mask = "+351 ___ ___ ___",
        hasFixedFormat = true
    )
}
