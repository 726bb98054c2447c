package com.jaldavex.account.features.exclusion.domain

/**
 * The outcome of a reactivation request.
 */
data class ReactivateAccount(val isSuccess: Boolean, val reactivationDate: String?)
