/*
 * A custom Android button, built on ConstraintLayout, that shows a title, an optional icon and a
 * progress spinner, and draws all of them from one immutable ButtonViewState. Each public setter
 * copies that state with one field changed and calls refreshViewState. That call reapplies the
 * colors for the button's type, the padding and content for its size, which views are visible
 * while loading, and the disabled alpha. Clicks come from a custom touch listener rather than the
 * platform click path. That listener tracks the pressed look and calls onClick when a press is
 * released inside the view, while setOnClickListener only replaces onClick. The init block reads
 * the XML attributes into the first state and only then installs touch handling.
 */
package com.jaldavex.tactics.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import config.DimenResourceAlt
import config.R
import config.Styleable
import config.TextAppearances
import app.databinding.ProgressImageBinding

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this as the parent with attach set to true adds the inflated views as children of
     * this layout. binding.root is therefore the view whose background, foreground and padding the
     * style methods change.
     */
    private val binding = ProgressImageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The touch listener calls this on a release inside the bounds. Until a listener or a lambda
     * is set it is the no-op EmptyAction, so it never has to be null-checked.
     */
    var onClick: () -> Unit = EmptyAction
    /**
     * This is the single source of truth for rendering. Replace it only through copy or
     * setViewState and then call refreshViewState, because mutating it without a refresh leaves
     * the views out of date.
     */
    private var viewState = ButtonViewState()

    var text: String
        get() = binding.titleText.text.toString()
        set(text) {
            // Changing the text does not trigger a refresh, because the text has no effect on
            // colors, padding or visibility.
            binding.titleText.text = text
        }
    var type: ButtonType
        get() = viewState.specs.type
        set(type) {
            // The nested copy keeps size, decoration and padding flag from the current specs and
            // swaps only the type. The refresh then rebuilds every part of the look, not just the
            // colors.
            viewState = viewState.copy(
                specs = viewState.specs.copy(
                    type = type
                )
            )
            refreshViewState()
        }
    var decoration: ButtonDecoration
        get() = viewState.specs.decoration
        set(value) {
            viewState = viewState.copy(
                specs = viewState.specs.copy(
                    decoration = value
                )
            )
            refreshViewState()
        }

    var loading: Boolean
        get() = viewState.loading
        set(value) {
            // While loading is true, the touch listener ignores and passes on all events, and
            // applyLoadingState swaps the content for the spinner.
            viewState = viewState.copy(
                loading = value
            )
            refreshViewState()
        }

    var countdown: Float
        get() = viewState.countdown
        set(value) {
            // Any value above zero puts the countdown drawable in the foreground in applyColors.
            // Zero or a negative value removes it.
            viewState = viewState.copy(
                countdown = value
            )
            refreshViewState()
        }

    /**
     * This overload keeps any styling spans in the CharSequence, unlike the String property setter
     * above.
     */
    fun setText(text: CharSequence) {
        binding.titleText.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        // The super call keeps the platform enabled flag in step with viewState.enabled. The touch
        // listener and the alpha read only viewState.enabled.
        super.setEnabled(enabled)
        viewState = viewState.copy(enabled = enabled)
        refreshViewState()
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The platform listener is never registered, so all clicks go through the touch listener.
        // A null listener leaves a ClickAdapter that does nothing.
        onClick = ClickAdapter(listener, this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // In applyColors the selected background wins over both the pressed and the normal
        // background.
        viewState = viewState.copy(selected = selected)
        refreshViewState()
    }

    fun setViewState(buttonViewState: ButtonViewState) {
        // This replaces the whole state, so any earlier loading, countdown or selection values are
        // dropped unless the new state carries them.
        viewState = buttonViewState
        refreshViewState()
    }

    /**
     * Each dimension is resolved in pixels once, on first use, which happens during init through
     * setViewState, and is cached for the lifetime of the view.
     */
    private val spaceSmall by lazy { resources.getDimensionPixelSize(DimenResourceAlt.space_small) }
    private val spaceXsmall by lazy { resources.getDimensionPixelSize(DimenResourceAlt.space_xsmall) }
    private val spaceXxsmall by lazy { resources.getDimensionPixelSize(DimenResourceAlt.space_xxsmall) }
    private val spaceMedium by lazy { resources.getDimensionPixelSize(DimenResourceAlt.space_medium) }
    private val spaceLarge by lazy { resources.getDimensionPixelSize(DimenResourceAlt.space_large) }
    private val iconSizeXsmall by lazy { resources.getDimensionPixelSize(DimenResourceAlt.icon_size_xsmall) }
    private val iconSizeSmall by lazy { resources.getDimensionPixelSize(DimenResourceAlt.icon_size_small) }
    private val iconSizeMedium by lazy { resources.getDimensionPixelSize(DimenResourceAlt.icon_size_medium) }
    private val iconSizeLarge by lazy { resources.getDimensionPixelSize(DimenResourceAlt.icon_size_large) }

    /**
     * A fresh rounded GradientDrawable is built on every call. applyTypeStyle calls this five
     * times per refresh and per handled press change.
     */
    private fun createBackground(backgroundColor: Int): Drawable {
        return GradientDrawable().apply {
            color = ColorStateList.valueOf(context.getColor(backgroundColor))
            cornerRadius = resources.getDimension(DimenResourceAlt.button_corner_radius)
        }
    }

    private fun setupTouchHandling() {
        var viewBounds = Rect()
        // The listener is the only path to onClick. Its return value consumes the gesture only
        // while the button is enabled and not loading, so otherwise the events fall through
        // unhandled.
        setOnTouchListener { _, event ->
            if (viewState.enabled && !viewState.loading) {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // The bounds are taken in the parent's coordinates at press time. The
                        // checks below add left and top to the view-local event.x and event.y to
                        // compare in the same space. For example, with left=100 and right=300, a
                        // touch at local x=250 maps to 350, which lies outside.
                        viewBounds = Rect(left, top, right, bottom)
                        this.isPressed = true
                        applyTypeStyle()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Dragging outside the press-time bounds clears the pressed look. Moving
                        // back inside does not restore it.
                        if (!viewBounds.contains(left + event.x.toInt(), top + event.y.toInt())) {
                            isPressed = false
                            applyTypeStyle()
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                        applyTypeStyle()
                    }
                    MotionEvent.ACTION_UP -> {
                        if (viewBounds.contains(left + event.x.toInt(), top + event.y.toInt())) {
                            isPressed = false
                            applyTypeStyle()
                            // The click fires only when the finger lifts inside the bounds
                            // recorded at ACTION_DOWN. The pressed state is cleared and the look
                            // redrawn first.
                            onClick()
                        }
                    }
                }
            }
            viewState.enabled && !viewState.loading
        }
    }

    private fun applyDecoration(
        decoration: ButtonDecoration,
        decorationSize: Int,
        decorationIconOnlySize: Int,
        decorationSpace: Int
    ) {
        // With no icon only the spinner is sized. With an icon, layoutDecorationView sizes both
        // the spinner and the icon, and the icon drawable is then loaded with the current theme.
        when (decoration) {
            ButtonDecoration.None -> {
                binding.progressBar.run {
                    val params = layoutParams
                    params.width = decorationSize
                    params.height = decorationSize
                    layoutParams = params
                }
            }

            is ButtonDecoration.Icon -> {
                binding.secondImage.run {
                    layoutDecorationView(
                        decoration,
                        binding.secondImage,
                        decorationSize,
                        decorationSize,
                        decorationSpace
                    )
                    setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, decoration.iconRes,
                            context.theme
                        )
                    )
                }
            }
        }
    }

    /**
     * Large and medium sizes pad the sides more than the top and bottom, using the large or medium
     * space beside the small or extra-small space. XSMALL and SMALL share one padding that uses
     * the extra-small space on all four sides.
     */
    private fun buildPadding(size: ButtonSize) = when (size) {
        ButtonSize.LARGE -> Padding(
            spaceLarge,
            spaceSmall,
            spaceLarge,
            spaceSmall
        )
        ButtonSize.MEDIUM -> Padding(
            spaceMedium,
            spaceXsmall,
            spaceMedium,
            spaceXsmall
        )
        ButtonSize.XSMALL, ButtonSize.SMALL -> Padding(
            spaceXsmall,
            spaceXsmall,
            spaceXsmall,
            spaceXsmall
        )
    }

    private fun applyColors(
        selectedDrawable: Drawable,
        pressedDrawable: Drawable,
        contentColor: Int,
        backgroundDrawable: Drawable,
        countdownDrawable: Drawable
    ) {
        // Selected takes priority over pressed, and pressed takes priority over the plain
        // background. isPressed is the platform flag that the touch listener sets before calling
        // applyTypeStyle.
        binding.root.background = if (viewState.selected) {
            selectedDrawable
        } else {
            if (isPressed) pressedDrawable else backgroundDrawable
        }

        // One content color tints the text, both images and the spinner, so they always match for
        // a given type.
        val tint = ColorStateList.valueOf(context.getColor(contentColor))
        binding.run {
            titleText.setTextColor(context.getColor(contentColor))
            secondImage.imageTintList = tint
            firstImage.imageTintList = tint
            progressBar.indeterminateTintList = tint
        }
        // The countdown drawable is drawn over the content as the foreground, not the background,
        // so it stays visible whatever background the selected or pressed state picks.
        binding.root.foreground =
            if (viewState.countdown > 0) countdownDrawable
            else null
    }

    private fun applyContent(
        textAppearance: Int,
        decorationSize: Int,
        decorationIconOnlySize: Int,
        decorationSpace: Int,
        buttonDecoration: ButtonDecoration
    ) {
        binding.titleText.run {
            TextViewCompat.setTextAppearance(this, textAppearance)
        }
        // Visibility is set before sizing, which runs for every decoration, whether or not it is
        // shown.
        applyLoadingState(buttonDecoration, viewState.loading)
        applyDecoration(
            buttonDecoration, decorationSize, decorationIconOnlySize,
            decorationSpace
        )
    }

    private fun layoutDecorationView(
        decoration: ButtonDecoration,
        view: View,
        progressBarSize: Int,
        decorationSize: Int,
        decorationSpace: Int
    ) {
        // The spinner gets the same square size as the icon, so swapping one for the other while
        // loading keeps the layout steady.
        binding.progressBar.run {
            val params = layoutParams
            params.width = progressBarSize
            params.height = progressBarSize
            layoutParams = params
        }
        view.run {
            // The existing params object is edited and reassigned, which requests a new layout.
            // The Icon branch only changes the end margin, leaving the other margins as they
            // were.
            layoutParams.apply {
                width = decorationSize
                height = decorationSize
                when (decoration) {
                    ButtonDecoration.None -> Unit
                    is ButtonDecoration.Icon -> {
                        // The cast works because children of a ConstraintLayout carry
                        // MarginLayoutParams. A view with plain LayoutParams would throw here.
                        val params = this as ViewGroup.MarginLayoutParams
                        params.setMargins(
                            params.leftMargin, params.topMargin,
                            decorationSpace, params.bottomMargin
                        )
                    }
                }
            }.also { params -> layoutParams = params }
        }
    }

    private fun applySizeStyle() {
        // For example, LARGE gives the large text appearance, a medium-sized icon and an
        // extra-small gap after the icon. XSMALL and SMALL share the small values.
        when (viewState.specs.size) {
            ButtonSize.LARGE -> applyContent(
                textAppearance = TextAppearances.button_large,
                decorationSize = iconSizeMedium,
                decorationIconOnlySize = iconSizeLarge,
                decorationSpace = spaceXsmall,
                buttonDecoration = viewState.specs.decoration
            )
            ButtonSize.MEDIUM -> applyContent(
                textAppearance = TextAppearances.button_medium,
                decorationSize = iconSizeSmall,
                decorationIconOnlySize = iconSizeLarge,
                decorationSpace = spaceXsmall,
                buttonDecoration = viewState.specs.decoration
            )
            ButtonSize.XSMALL, ButtonSize.SMALL -> applyContent(
                textAppearance = TextAppearances.button_small,
                decorationSize = iconSizeXsmall,
                decorationIconOnlySize = iconSizeMedium,
                decorationSpace = spaceXxsmall,
                buttonDecoration = viewState.specs.decoration
            )
        }
    }

    private fun refreshViewState() {
        // Type colors go first, then padding, then size-driven content. Each step reads only
        // viewState, so the order changes no result, and the alpha is applied last.
        applyTypeStyle()
        applyPadding()
        applySizeStyle()
        // A disabled button is drawn at 40% opacity, and the touch listener ignores its events.
        alpha = if (viewState.enabled) {
            1.0f
        } else {
            0.4f
        }
    }

    private fun applyTypeStyle() {
        // Each type maps to five color resources: selected, pressed, content, background and
        // countdown. GHOST and GHOST_ALT use a transparent countdown drawable, so a countdown
        // shows no overlay on them.
        when (viewState.specs.type) {
            ButtonType.PRIMARY -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_primary_selected),
                    pressedDrawable = createBackground(R.color.button_primary_pressed),
                    contentColor = R.color.button_content_primary,
                    backgroundDrawable = createBackground(R.color.button_primary_background),
                    countdownDrawable = createBackground(R.color.button_countdown)
                )
            }
            ButtonType.PRIMARY_ALT -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_primary_alt_selected),
                    pressedDrawable = createBackground(R.color.button_primary_alt_pressed),
                    contentColor = R.color.button_content_primary_alt,
                    backgroundDrawable = createBackground(R.color.button_primary_alt_background),
                    countdownDrawable = createBackground(R.color.button_countdown)
                )
            }
            ButtonType.SECONDARY -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_secondary_selected),
                    pressedDrawable = createBackground(R.color.button_secondary_pressed),
                    contentColor = R.color.button_content_secondary,
                    backgroundDrawable = createBackground(R.color.button_secondary_background),
                    countdownDrawable = createBackground(R.color.button_countdown_alt)
                )
            }
            ButtonType.SECONDARY_ALT -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_secondary_alt_selected),
                    pressedDrawable = createBackground(R.color.button_secondary_alt_pressed),
                    contentColor = R.color.button_content_secondary_alt,
                    backgroundDrawable = createBackground(R.color.button_secondary_alt_background),
                    countdownDrawable = createBackground(R.color.button_countdown)
                )
            }
            ButtonType.TERTIARY -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_tertiary_selected),
                    pressedDrawable = createBackground(R.color.button_tertiary_pressed),
                    contentColor = R.color.button_content_tertiary,
                    backgroundDrawable = createBackground(R.color.button_tertiary_background),
                    countdownDrawable = createBackground(R.color.button_countdown)
                )
            }
            ButtonType.TERTIARY_ALT -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_tertiary_alt_selected),
                    pressedDrawable = createBackground(R.color.button_tertiary_alt_pressed),
                    contentColor = R.color.button_content_primary,
                    backgroundDrawable = createBackground(R.color.button_tertiary_alt_background),
                    countdownDrawable = createBackground(R.color.button_countdown_alt)
                )
            }
            ButtonType.GHOST -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_ghost_selected),
                    pressedDrawable = createBackground(R.color.button_ghost_pressed),
                    contentColor = R.color.button_content_primary_alt,
                    backgroundDrawable = createBackground(R.color.button_ghost_background),
                    countdownDrawable = createBackground(android.R.color.transparent)
                )
            }
            ButtonType.GHOST_ALT -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_ghost_alt_selected),
                    pressedDrawable = createBackground(R.color.button_ghost_alt_pressed),
                    contentColor = R.color.button_content_ghost_alt,
                    backgroundDrawable = createBackground(R.color.button_ghost_alt_background),
                    countdownDrawable = createBackground(android.R.color.transparent)
                )
            }
            ButtonType.CASHOUT -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_cashout_selected),
                    pressedDrawable = createBackground(R.color.button_cashout_pressed),
                    contentColor = R.color.button_content_primary,
                    backgroundDrawable = createBackground(R.color.button_cashout_background),
                    countdownDrawable = createBackground(R.color.button_countdown)
                )
            }
            ButtonType.CASHOUT_ALT -> {
                applyColors(
                    selectedDrawable = createBackground(R.color.button_cashout_alt_selected),
                    pressedDrawable = createBackground(R.color.button_cashout_alt_pressed),
                    contentColor = R.color.button_content_cashout_alt,
                    backgroundDrawable = createBackground(R.color.button_cashout_alt_background),
                    countdownDrawable = createBackground(R.color.button_countdown_alt)
                )
            }
        }
    }

    private fun applyPadding() {
        val padding = buildPadding(viewState.specs.size)
        // With hasHorizontalPadding false the sides get zero padding but the top and bottom keep
        // the size's value. The start and end values are passed as left and right.
        binding.root.setPadding(
            if (viewState.specs.hasHorizontalPadding) padding.start else 0,
            padding.top,
            if (viewState.specs.hasHorizontalPadding) padding.end else 0,
            padding.bottom
        )
    }

    private fun applyLoadingState(
        decoration: ButtonDecoration,
        isLoading: Boolean
    ) {
        // INVISIBLE keeps the title's space, so the button does not shrink while the spinner takes
        // its place. When the button is not loading the spinner is GONE. firstImage is hidden in
        // both branches.
        if (decoration == ButtonDecoration.None) {
            if (isLoading) {
                binding.titleText.visibility = INVISIBLE
                binding.progressBar.visibility = VISIBLE
            } else {
                binding.titleText.visibility = VISIBLE
                binding.progressBar.visibility = GONE
            }
            binding.secondImage.visibility = GONE
            binding.firstImage.visibility = GONE
        } else if (decoration is ButtonDecoration.Icon) {
            if (isLoading) {
                binding.secondImage.visibility = INVISIBLE
                binding.titleText.visibility = INVISIBLE
                binding.progressBar.visibility = VISIBLE
            } else {
                binding.secondImage.visibility = VISIBLE
                binding.titleText.visibility = VISIBLE
                binding.progressBar.visibility = GONE
            }
            binding.firstImage.visibility = GONE
        }
    }

    init {
        // The values come from the XML attributes, then the default style, then the theme, and
        // recycle in the finally block returns the TypedArray even if reading throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleable.Button,
            defStyle, 0
        )
        try {
            val bypassTopAndBottomInsets = typedArray.getText(Styleable.Button_button_text)
            if (bypassTopAndBottomInsets != null) {
                binding.titleText.text = bypassTopAndBottomInsets
            }
            // The index is clamped to zero or above and then used as the ordinal of ButtonType. A
            // missing attribute gives the first constant.
            val buttonTypeId = typedArray.getInt(
                Styleable.Button_button_type, 0
            ).coerceIn(IntRange(0, ButtonType.values().size))
            val type = ButtonType.values()[buttonTypeId]
            val buttonSizeId = typedArray.getInt(
                Styleable.Button_button_size, 0
            ).coerceIn(IntRange(0, ButtonSize.values().size))
            val size = ButtonSize.values()[buttonSizeId]
            val iconResourceId = typedArray.getResourceId(Styleable.Button_button_icon, 0)
            // Only the value 1 gives an icon decoration, using button_icon, which is 0 when unset.
            // Every other value, including a missing attribute, means no decoration.
            val decoration = when (typedArray.getInt(Styleable.Button_button_decoration, 0)) {
                1 -> ButtonDecoration.Icon(iconResourceId)
                else -> ButtonDecoration.None
            }

            val horizontalPadding = typedArray.getBoolean(Styleable.Button_button_horizontal_padding, true)
            val enabled = typedArray.getBoolean(Styleable.Button_button_enabled, true)
            // The setViewState call triggers the first full refresh, which also resolves the lazy
            // dimensions. The binding and viewState initializers above have already run.
            setViewState(
                ButtonViewState(
                    specs = ButtonSpecs(
                        type = type,
                        size = size,
                        decoration = decoration,
                        hasHorizontalPadding = horizontalPadding
                    ),
                    enabled = enabled,
                    countdown = countdown
                )
            )
        } finally {
            typedArray.recycle()
        }
        // The listener is installed only after the first state is applied. Clickability is set so
        // the view takes part in the platform press and accessibility handling.
        isClickable = true
        setupTouchHandling()
    }

    /**
     * This adapts a platform OnClickListener to the onClick function type, and always passes this
     * button as the clicked view.
     */
    private class ClickAdapter(private val listener: View.OnClickListener?, private val button: ButtonView) : () -> Unit {
        override fun invoke() {
            listener?.onClick(button)
        }
    }

    /**
     * As a singleton it lets every button share one no-op default for onClick.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
}
