/*
 * Models the failures a bet placement can end in as a closed set of variants, each carrying the
 * title, content text and call-to-action labels to show, plus a flag or new odds where a variant
 * needs them. Every variant compares, hashes and prints by its fields, so two instances with the
 * same text are interchangeable as UI state, while instances of different variants never compare
 * equal even when their strings match.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import java.math.BigDecimal

/**
 * Sealed, so a when over BetError can list all five variants without an else branch.
 */
sealed class BetError {
    /**
     * GenericError adds isBetSuspended to the shared text fields; the flag takes part in equality,
     * so the same message with and without suspension counts as a different error.
     */
    class GenericError(
        val title: String,
        val content: String,
        val cta: String,
        val isBetSuspended: Boolean,
    ) : BetError() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenericError) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (cta != other.cta) return false
            if (isBetSuspended != other.isBetSuspended) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash folds each field in declaration order with the factor 31, over the same
            // fields equals compares, so equal errors always hash alike.
            var result = title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + cta.hashCode()
            result = 31 * result + isBetSuspended.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints every field by name, as a data class would.
            return "GenericError(title=$title, content=$content, cta=$cta, isBetSuspended=$isBetSuspended)"
        }
    }

    /**
     * BalanceTooLowError is the only variant with two call-to-action labels, a positive and a
     * negative one, and both must match for equality.
     */
    class BalanceTooLowError(
        val title: String,
        val content: String,
        val ctaPositive: String,
        val ctaNegative: String,
    ) : BetError() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BalanceTooLowError) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (ctaPositive != other.ctaPositive) return false
            if (ctaNegative != other.ctaNegative) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + ctaPositive.hashCode()
            result = 31 * result + ctaNegative.hashCode()
            return result
        }

        override fun toString(): String {
            return "BalanceTooLowError(title=$title, content=$content, ctaPositive=$ctaPositive, ctaNegative=$ctaNegative)"
        }

    }

    class UserLimitError(
        val title: String,
        val content: String,
        val cta: String,
    ) : BetError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserLimitError) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (cta != other.cta) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + cta.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserLimitError(title=$title, content=$content, cta=$cta)"
        }
    }

    class MatchAlreadyStartedError(
        val title: String,
        val content: String,
        val cta: String,
    ) : BetError() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MatchAlreadyStartedError) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (cta != other.cta) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + cta.hashCode()
            return result
        }

        override fun toString(): String {
            return "MatchAlreadyStartedError(title=$title, content=$content, cta=$cta)"
        }
    }

    /**
     * ReofferError carries the odds being offered, which may be null.
     */
    class ReofferError(
        val title: String,
        val content: String,
        val cta: String,
        val newOdds: BigDecimal?,
    ) : BetError() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReofferError) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (cta != other.cta) return false
            // BigDecimal equality also compares scale, so new odds of 1.50 and 1.5 make two
            // unequal errors.
            if (newOdds != other.newOdds) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + cta.hashCode()
            // A null newOdds contributes 0, so two reoffers without odds and with the same text
            // hash the same.
            result = 31 * result + (newOdds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ReofferError(title=$title, content=$content, cta=$cta, newOdds=$newOdds)"
        }
    }
}
