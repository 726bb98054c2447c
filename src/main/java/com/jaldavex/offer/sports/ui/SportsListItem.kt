/*
 * Describes each kind of row the sports list can show, as immutable values. Each subclass is a
 * data class, so rows compare by their properties. Sections carry their own layout flags, such as
 * corners, separators and margins. Section and sub-section rows carry a SportsAction that
 * identifies what was tapped. Each subclass overrides toString with a short label.
 */
package com.jaldavex.offer.sports.ui

import com.jaldavex.sdk.viewstate.TextViewState

sealed class SportsListItem {

    /**
     * Every property has a default, so callers name only the ones that differ. With no arguments
     * the row has no icons, empty text, a hidden countdown, a downward arrow and a SportAction for
     * sport id "0".
     */
    data class SectionItem(
        val firstIconRes: Int = 0,
        val firstIconVisible: Boolean = false,
        val secondIconRes: Int = 0,
        val displayImage: Boolean = false,
        val firstIconUrl: String = "",
        val secondIconUrl: String = "",
        val secondIconVisible: Boolean = false,
        val text: String = "",
        val countdownValue: TextViewState = TextViewState(false),
        val arrowVisible: Boolean = false,
        val expanded: Boolean = false,
        val arrowRotation: Float = ArrowDirection.DOWN.rotation,
        val bottomSeparatorVisible: Boolean = false,
        val marginTop: Int = 0,
        val bottomRoundedCorner: Boolean = false,
        val topRoundedCorner: Boolean = false,
        val metadata: SportsAction = SportsAction.SportAction("0"),
        val fromDetails: Boolean = false
    ) : SportsListItem() {

        /**
         * Some labels differ from the property names: arrowVisible prints as isArrowVisible,
         * expanded as isExpand and fromDetails as isFromDetails. Equality and hashCode still come
         * from the data class and cover every property.
         */
        override fun toString(): String =
            "Section(firstIconRes=$firstIconRes, firstIconVisible=$firstIconVisible, " +
                "secondIconRes=$secondIconRes, displayImage=$displayImage, firstIconUrl=$firstIconUrl, " +
                "secondIconUrl=$secondIconUrl, secondIconVisible=$secondIconVisible, text=$text, " +
                "countdownValue=$countdownValue, isArrowVisible=$arrowVisible, isExpand=$expanded, " +
                "arrowRotation=$arrowRotation, bottomSeparatorVisible=$bottomSeparatorVisible, " +
                "marginTop=$marginTop, bottomRoundedCorner=$bottomRoundedCorner, " +
                "topRoundedCorner=$topRoundedCorner, metadata=$metadata, isFromDetails=$fromDetails)"

        /**
         * Rotation values are in degrees and feed arrowRotation. DOWN (90) is the default, and UP
         * (270) turns the arrow half a turn from it.
         */
        enum class ArrowDirection(val rotation: Float) {
            UP(270f), DOWN(90f)
        }
    }

    /**
     * A row nested under a section. Unlike SectionItem it has no defaults, so every flag and the
     * action must be passed.
     */
    data class SubSectionItem(
        val text: String,
        val topSeparatorVisible: Boolean,
        val bottomRoundedCorner: Boolean,
        val bottomSeparatorVisible: Boolean,
        val metadata: SportsAction
    ) : SportsListItem() {

        override fun toString(): String =
            "SubSection(text=$text, topSeparatorVisible=$topSeparatorVisible, " +
                "bottomRoundedCorner=$bottomRoundedCorner, bottomSeparatorVisible=$bottomSeparatorVisible, " +
                "metadata=$metadata)"
    }

    data class SectionTurfItem(
        val text: String,
        val buttonText: String
    ) : SportsListItem() {

        override fun toString(): String = "SectionTurf(text=$text, buttonText=$buttonText)"
    }

    data class TitleItem(
        val text: String = "",
        val secondTextViewState: TextViewState = TextViewState(false)
    ) : SportsListItem() {

        override fun toString(): String = "Title(text=$text, secondTextViewState=$secondTextViewState)"
    }
}
