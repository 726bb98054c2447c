/*
 * Throwable carrying replacement odds; data class equality compares only newOdds.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import java.math.BigDecimal

data class ReOfferException(val newOdds: BigDecimal) : Throwable()
