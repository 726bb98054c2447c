/*
 * A classic-View banner. Init reads the style attributes into specs, then sets padding by
 * placement, text appearance, text color, background and start icon. The color, drawable and
 * spacing fields are lazy and read specs, so they must first be read after specs is assigned in
 * init. A read before that point would keep values built from the default specs.
 */
package com.jaldavex.tactics.banners

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import config.ColorResource
import config.DimenResourceAlt
import config.Styleable
import config.TextAppearances

/**
 * A text view showing a banner whose placement, type and optional start icon are read from
 * its XML attributes.
 */
public class BannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
  /**
   * A placeholder that init replaces before any lazy field reads it.
   */
  private var specs = BannerSpecs(BannerPlacement.FLOATING, BannerType.POSITIVE)
  private val xsmallSpace: Int by lazy {
    resources.getDimensionPixelSize(DimenResourceAlt.xsmallSpace)
  }

  private val smallSpace: Int by lazy {
    resources.getDimensionPixelSize(DimenResourceAlt.smallSpace)
  }

  private val backgroundColor: Int by lazy {
    // The when covers every BannerType, so a new type also needs a case here and in textColor.
    val colorRes = when (specs.type) {
      BannerType.POSITIVE -> ColorResource.positiveBackground
      BannerType.WARNING -> ColorResource.warningBackground
      BannerType.NEGATIVE -> ColorResource.negativeBackground
      BannerType.INFORMATIVE -> ColorResource.informativeBackground
      BannerType.MULTIPLUS -> ColorResource.multiplusBackground
    }
    resources.getColor(colorRes, context.theme)
  }

  private val textColor: Int by lazy {
    val colorRes = when (specs.type) {
      BannerType.POSITIVE -> ColorResource.positiveText
      BannerType.WARNING -> ColorResource.warningText
      BannerType.NEGATIVE -> ColorResource.negativeText
      BannerType.INFORMATIVE -> ColorResource.informativeText
      BannerType.MULTIPLUS -> ColorResource.multiplusText
    }
    resources.getColor(colorRes, context.theme)
  }

  private val backgroundDrawable: GradientDrawable by lazy {
    GradientDrawable().apply {
      color = ColorStateList.valueOf(backgroundColor)

      // Only FLOATING gets rounded corners; STICKY keeps square edges. For enum constants, ===
      // gives the same result as ==.
      if (specs.style === BannerPlacement.FLOATING) {
        cornerRadius = resources.getDimension(DimenResourceAlt.cornerRadius)
      }
    }
  }

  private val startDrawable: Drawable? by lazy {
    val iconType = specs.leftIconType

    if (iconType is LeftIconType.Icon) {
      val drawable = ResourcesCompat.getDrawable(resources, iconType.icon, context.theme)
      if (iconType.applyTintColor && drawable != null) {
        // mutate() comes before setTint so the tint stays off other users of the same loaded
        // drawable.
        drawable.mutate()?.setTint(context.getColor(specs.type.iconResId))
      }
      drawable?.apply {
        // 16dp square icon
        val size = (16 * resources.displayMetrics.density).toInt()
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set here.
        // For example, at density 2.0 the icon is 32 px square.
        setBounds(0, 0, size, size)
      }
      drawable
    } else null
  }

  init {
    context.theme.obtainStyledAttributes(attrs, Styleable.BannerView, defStyleAttr, 0).use {
      // Attribute ints are used as indexes into values(), clamped so that out-of-range numbers
      // fall to the nearest end. For example, 7 becomes index 1.
      val style = BannerPlacement.values()[it.getInt(Styleable.BannerView_style, 0).coerceIn(0..1)]
      val type = BannerType.values()[it.getInt(Styleable.BannerView_type, 0).coerceIn(0..4)]
      val iconTypeValue = it.getInt(Styleable.BannerView_leftIconType, 0).coerceIn(0..1)
      val iconType = it.getResourceId(Styleable.BannerView_leftIcon, 0)
      val applyTintColor = it.getBoolean(Styleable.BannerView_applyTintColor, false)

      val leftIconType: LeftIconType =
        if (iconTypeValue == 1 && iconType != 0) {
          LeftIconType.Icon(iconType, applyTintColor)
        } else {
          LeftIconType.None
        }

      specs = BannerSpecs(style, type, leftIconType)
    }

    // FLOATING pads every side with xsmallSpace; STICKY uses the wider smallSpace on the left and
    // right.
    when (specs.style) {
      BannerPlacement.FLOATING -> setPadding(
        xsmallSpace,
        xsmallSpace,
        xsmallSpace,
        xsmallSpace,
      )

      BannerPlacement.STICKY -> setPadding(
        smallSpace,
        xsmallSpace,
        smallSpace,
        xsmallSpace,
      )
    }

    TextViewCompat.setTextAppearance(this, TextAppearances.banner)
    setTextColor(textColor)
    setBackground(backgroundDrawable)
    setCompoundDrawablePadding(resources.getDimensionPixelSize(DimenResourceAlt.xsmallSpace))
    setCompoundDrawables(startDrawable, null, null, null)
  }

  public companion object
}

@Suppress("NOTHING_TO_INLINE")
private inline fun TypedArray.use(block: (TypedArray) -> Unit) {
  try {
    block(this)
  } finally {
    recycle()
  }
}
