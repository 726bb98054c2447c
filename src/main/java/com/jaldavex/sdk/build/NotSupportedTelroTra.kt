/*
 * Signals an unsupported TelroTra value and names it in the message.
 */
package com.jaldavex.sdk.build

import regulation6.TelroTra

class NotSupportedTelroTra(private val telroTra: TelroTra) :
    IllegalStateException("Not supported regulation: $telroTra")
