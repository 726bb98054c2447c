/*
 * Inline value class that gives a payment URL string its own distinct type.
 */
package app.payment2

import kotlin.jvm.JvmInline

@JvmInline
value class PaymentUrl(
    val value: String
)
