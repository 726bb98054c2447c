/*
 * Builds a tag widget on a LinearLayoutCompat from an inflated image-and-text layout, styled from
 * XML attributes or later from code. The init block reads the text, type, size and icon attributes
 * into a TagSpecs and passes it to setTagSpecs. setTagSpecs maps the type to text, tint and
 * background color resources, and maps the size to a text appearance and a vertical padding.
 * applyStyle then writes all of these onto the view in one pass and picks which of two image slots
 * shows the icon. Each call rebuilds the background and icon drawables, so setTagSpecs can be
 * called again at any time to restyle the tag.
 */
package com.jaldavex.tactics.tags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.databinding.ImageTextBinding
import config.AnalyticsScreen
import com.jaldavex.tactics.tags.TagSize.*
import com.jaldavex.tactics.tags.TagStyle.*

@Suppress("MagicNumber")
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyle) {

    // Pixel size of the left and right padding that applyStyle sets; it is lazy, so the dimension
    // is first read during the styling pass in init.
    private val spaceXxsmall by lazy {
        resources.getDimensionPixelSize(R.dimen.space_xxsmall)
    }
    // Pixel size that getHorizontalPadding returns for every size except LARGE; it ends up as top
    // and bottom padding.
    private val spaceXxxsmall by lazy {
        resources.getDimensionPixelSize(R.dimen.space_xxxsmall)
    }

    // Inflated with this view as the parent, so the text view and both image views live inside
    // this layout. It must be declared before init, which writes to it.
    private val binding =
        ImageTextBinding.inflate(LayoutInflater.from(context), this)

    // Gives callers direct access to the text view; a text appearance or color set through it is
    // replaced by the next setTagSpecs call.
    val label: TextView by lazy {
        binding.textView
    }

    init {
        TagSpecs()
        // Reads the TagView styleable attributes, with defStyle as the default style attribute;
        // the run block evaluates to the TagSpecs built inside the try.
        val specs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TagView,
            defStyle,
            0
        ).run {
            try {
                // Text is assigned only when the attribute is present, so a missing attribute
                // leaves whatever the inflated layout holds.
                getText(R.styleable.TagView_text)?.let { text ->
                    binding.textView.text = text
                }
                // Out-of-range integers are clamped before indexing entries: a type value of 30
                // becomes 23 and a size of -1 becomes 0, so the first entry is the fallback for an
                // absent attribute. A resource id of 0, the default when no icon is set, yields
                // NoDecoration.
                TagSpecs(
                    type = TagStyle.entries[getInt(R.styleable.TagView_type, 0).coerceIn(0..23)],
                    size = TagSize.entries[getInt(R.styleable.TagView_size, 0).coerceIn(0..3)],
                    decoration = getResourceId(R.styleable.TagView_icon, 0).let { res ->
                        if (res > 0) TagDecoration.ResourceIcon(res) else TagDecoration.NoDecoration
                    }
                )
            } finally {
                // Placed in finally so the TypedArray is recycled even if building the specs
                // throws.
                recycle()
            }
        }
        // XML-built tags are styled through the same public method that callers use later, so
        // equal specs give the same look either way.
        setTagSpecs(specs = specs)
    }

    // Builds a new rounded rectangle on each call, filled with the resolved color resource and
    // rounded by the corner_radius dimension; repeated setTagSpecs calls each allocate one.
    private fun createBackground(
        @ColorRes backgroundColor: Int
    ): Drawable =
        GradientDrawable().apply {
            color = ColorStateList.valueOf(context.getColor(backgroundColor))
            cornerRadius = resources.getDimension(R.dimen.corner_radius)
        }

    // Returns null both for NoDecoration and when the drawable resource cannot be loaded;
    // applyStyle treats both cases as no icon and hides both image views.
    private fun createDecoration(
        decoration: TagDecoration,
        @ColorRes tint: Int
    ): Drawable? =
        when (decoration) {
            is TagDecoration.NoDecoration -> null
            is TagDecoration.ResourceIcon -> ResourcesCompat.getDrawable(resources, decoration.resId, context.theme)
                ?.mutate()
                ?.also {
                    // The drawable is mutated before tinting, so the tint stays on this instance
                    // and does not reach other drawables sharing the same resource state.
                    it.setTint(context.getColor(tint))
                }
        }

    // Maps each size to a text appearance style resource; every branch of setTagSpecs passes this
    // as textAppearance, so text styling depends only on TagSize.
    @StyleRes
    private fun getIconSize(size: TagSize) = when (size) {
        XSMALL -> R.style.text_appearance_xsmall
        SMALL -> R.style.text_appearance_small
        LARGE -> R.style.text_appearance_large
        XLARGE -> R.style.text_appearance_xlarge
    }

    // Every branch of setTagSpecs passes this result as verticalPadding: LARGE gets 0, so it sits
    // flush top and bottom, and the other three sizes get spaceXxxsmall.
    private fun getHorizontalPadding(size: TagSize) = when (size) {
        XSMALL, SMALL, XLARGE -> spaceXxxsmall
        LARGE -> 0
    }

    // Writes a complete look in one call, so a restyle replaces the background, icon, text color,
    // text appearance and padding left by the earlier call.
    private fun applyStyle(
        @StyleRes textAppearance: Int,
        @ColorRes textColor: Int,
        startDrawable: Drawable?,
        backgroundDrawable: Drawable?,
        @Px
        verticalPadding: Int,
        isSmallIcon: Boolean,
    ) {
        // The appearance is applied before the color because a text appearance can carry its own
        // text color; setting the color afterwards makes the type's color win.
        TextViewCompat.setTextAppearance(binding.textView, textAppearance)
        binding.textView.setTextColor(context.getColor(textColor))
        // Replaces the view background; a null drawable leaves the tag with no background.
        background = backgroundDrawable
        // When there is an icon, exactly one image slot is shown: secondImage when isSmallIcon is
        // true (XSMALL), firstImage otherwise. Both receive the same drawable, so the hidden slot
        // holds it too.
        if (startDrawable != null) {
            binding.firstImage.isVisible = !isSmallIcon
            binding.firstImage.setImageDrawable(startDrawable)

            binding.secondImage.isVisible = isSmallIcon
            binding.secondImage.setImageDrawable(startDrawable)
        } else {
            // Without an icon, both slots are hidden and only the text remains.
            binding.firstImage.isVisible = false
            binding.secondImage.isVisible = false
        }
        // Horizontal padding is always spaceXxsmall on both sides; only the vertical padding
        // varies, for example 0 for LARGE. This replaces any padding set in XML.
        setPadding(
            spaceXxsmall,
            verticalPadding,
            spaceXxsmall,
            verticalPadding
        )
    }

    // Every branch uses the same text appearance, vertical padding and small-icon rule, all
    // derived from the size; the types differ only in text color, icon tint and background color
    // resource. Types listed together in one branch, such as NEUTRAL_ALT and STRONG_ALT, render
    // identically.
    fun setTagSpecs(specs: TagSpecs) {
        when (specs.type) {
            NEUTRAL ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textNeutral,
                    startDrawable = createDecoration(specs.decoration, AnalyticsScreen.tintNeutral),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgNeutral),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Default text and tint over the cancelled background.
            CANCELLED ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgCancelled),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Same neutral text and tint as NEUTRAL, over the alternate cancelled background.
            CANCELLED_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textNeutral,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintNeutral
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgCancelledAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            STRONG ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgStrong),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Shares bgAlt with POSITIVE_ALT, WARNING_ALT, NEGATIVE_ALT and INFORMATION_ALT; these
            // branches differ only in text and tint color.
            NEUTRAL_ALT, STRONG_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textNeutralAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintNeutralAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            POSITIVE ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgPositive),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            POSITIVE_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textPositiveAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintPositiveAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Both soft variants use the alternate positive text and tint over the soft positive
            // background.
            POSITIVE_SOFT, POSITIVE_SOFT_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textPositiveAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintPositiveAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgPositiveSoft),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            WARNING ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgWarning),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Uses the alternate warning text and tint, the same pair as SUPER_LIVE, over the
            // shared bgAlt background.
            WARNING_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textWarningAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintWarningAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            NEGATIVE ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgNegative),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            NEGATIVE_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textNegativeAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintNegativeAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            IMPORTANT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgImportant),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Like CANCELLED_ALT, this type has its own alternate background rather than the
            // shared bgAlt.
            IMPORTANT_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textImportantAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintImportantAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgImportantAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            INFORMATION ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgInformation),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            INFORMATION_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textInformationAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintInformationAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgAlt),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // SCORE and SCORE_ALT share this branch, so choosing the _ALT value changes nothing in
            // this view.
            SCORE, SCORE_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgScore),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Both variants use the warning-alternate text and tint over the super-live
            // background.
            SUPER_LIVE, SUPER_LIVE_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textWarningAlt,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.tintWarningAlt
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgSuperLive),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )

            // Both cashout variants use default text over the cashout background.
            CASHOUT, CASHOUT_ALT ->
                applyStyle(
                    textAppearance = getIconSize(specs.size),
                    textColor = AnalyticsScreen.textDefault,
                    startDrawable = createDecoration(
                        specs.decoration,
                        AnalyticsScreen.textDefault
                    ),
                    backgroundDrawable = createBackground(AnalyticsScreen.bgCashout),
                    verticalPadding = getHorizontalPadding(specs.size),
                    isSmallIcon = specs.size == XSMALL
                )
        }
    }
}
