/*
 * Draws a clickable icon button whose look comes entirely from one ButtonModel state object. The
 * constructor turns the XML attributes into a first state. Each later change replaces that state
 * and runs refreshViewState, which recolours, re-pads and resizes the icon and spinner. These
 * changes come through setViewState, the decoration, loading and type properties, or setEnabled
 * and setSelected. A touch listener tracks the press itself: it sets isPressed, repaints through
 * updateColors and calls onClick when the finger lifts inside the bounds seen at ACTION_DOWN.
 * While the state is disabled or loading, touches are neither handled nor consumed.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import app.databinding.ImageProgressBinding
import res.ColorResourceAlt
import res.DimenResourceAlt
import res.Styleable

/**
 * A custom view that represents an icon button.
 *
 * This view uses a [ButtonModel] as ViewState to manage its state.
 */
class IconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It is
     * declared before init so it already exists when init first calls setViewState.
     */
    private val binding = ImageProgressBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs on ACTION_UP inside the press bounds; setOnClickListener replaces it, and by default
     * nothing happens.
     */
    var onClick: () -> Unit = {}

    /**
     * Placeholder state holding icon 0, which updateIconSizes treats as no drawable; init replaces
     * it from the XML attributes.
     */
    private var viewState: ButtonModel = ButtonModel(ButtonConfig(icon = 0))

    /**
     * Padding and icon dimensions are read from resources on first use and cached for the life of
     * the view; updatePadding and updateIconSizes choose among them by button size.
     */
    private val spaceXxxsmall: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.spaceXxxsmall)
    }

    private val spaceXxsmall: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.spaceXxsmall)
    }

    private val spaceXsmall: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.spaceXsmall)
    }

    private val iconSizeXsmall: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.iconSizeXsmall)
    }

    private val iconSizeSmall: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.iconSizeSmall)
    }

    private val iconSizeMedium: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.iconSizeMedium)
    }

    private val iconSizeLarge: Int by lazy {
        resources.getDimensionPixelSize(DimenResourceAlt.iconSizeLarge)
    }

    init {
        // The TypedArray must be recycled, so the finally block frees it even if building the
        // state throws.
        context.theme.obtainStyledAttributes(attrs, Styleable.iconButtonView, defStyle, 0)
            .apply {
                try {
                    // Type and size arrive as enum ordinals; values out of range are clamped, not
                    // rejected.
                    val type = getInt(Styleable.iconButtonViewType, 0)
                    val size = getInt(Styleable.iconButtonViewSize, 0)
                    // A drawable resource id that becomes the icon, 0 when the attribute is
                    // absent.
                    val decoration = getResourceId(Styleable.iconButtonViewDecoration, 0)
                    val enabled = getBoolean(Styleable.iconButtonViewEnabled, true)

                    // coerceIn clamps each ordinal into its entry range: with the twelve icon
                    // types, 99 becomes 11, the last entry, and -1 becomes 0; size likewise clamps
                    // into its four entries.
                    setViewState(
                        ButtonModel(
                            config = ButtonConfig(
                                icon = decoration,
                                type = IconButtonType.entries[type.coerceIn(
                                    IconButtonType.entries.indices,
                                )],
                                size = ButtonSize2.entries[size.coerceIn(
                                    ButtonSize2.entries.indices,
                                )],
                            ),
                            enabled = enabled,
                        ),
                    )
                } finally {
                    recycle()
                }
            }

        isClickable = true
        // Installed once; the listener reads viewState on every event, so later state changes take
        // effect without reinstalling it.
        setupTouchListener()
    }

    /**
     * Creates a [Drawable] with the given background color and corner radius.
     *
     * @param backgroundColorRes The resource ID of the background color.
     * @param cornerRadiusRes The resource ID of the corner radius dimension.
     * @return The created [Drawable].
     */
    private fun createBackground(backgroundColorRes: Int, cornerRadiusRes: Int): Drawable {
        // A new GradientDrawable is built on every call, so each repaint gets its own drawable
        // instead of changing a shared one.
        val gradientDrawable = GradientDrawable().apply {
            // The colour id is resolved through the context and wrapped as a single-colour state
            // list; the radius is a dimension in pixels.
            color = ColorStateList.valueOf(context.getColor(backgroundColorRes))
            cornerRadius = resources.getDimension(cornerRadiusRes)
        }

        return gradientDrawable
    }

    @Suppress("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Bounds captured on ACTION_DOWN and kept for the following events of the gesture
        var viewBounds = Rect()
        // Returning true consumes the whole gesture; when disabled or loading, the listener
        // changes nothing and returns false, so no press is shown.
        setOnTouchListener { view, event ->
            if (viewState.enabled && viewState.loading.not()) {
                // Masking strips the pointer index bits so only the action code is compared.
                val action = event.action and MotionEvent.ACTION_MASK

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Bounds are in the parent's coordinates, taken from the view's left, top,
                        // right and bottom, so the touch points below are shifted by left and top
                        // to match.
                        viewBounds = Rect(view.left, view.top, view.right, view.bottom)
                        this.isPressed = true
                        updateColors()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // event.x and event.y are relative to the view; adding left and top moves
                        // them into the parent's frame, e.g. left 100, right 200 and x 30 test
                        // 130, which lies inside.
                        if (!viewBounds.contains(view.left + event.x.toInt(), view.top + event.y.toInt())) {
                            this.isPressed = false
                            updateColors()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // onClick fires only when the finger lifts inside the bounds captured at
                        // ACTION_DOWN; the pressed look is cleared first so the repaint happens
                        // before the callback runs.
                        if (viewBounds.contains(view.left + event.x.toInt(), view.top + event.y.toInt())) {
                            this.isPressed = false
                            updateColors()
                            onClick()
                        }
                    }
                    // A cancelled gesture, for example one taken over by a scrolling parent,
                    // clears the press without clicking.
                    MotionEvent.ACTION_CANCEL -> {
                        this.isPressed = false
                        updateColors()
                    }
                }
            }

            // The same condition as above decides whether the event is consumed, so a disabled or
            // loading button lets touches pass to the view's own handling.
            viewState.enabled && viewState.loading.not()
        }
    }

    private fun updateIconSizes() {
        // LARGE and MEDIUM share the large icon, SMALL uses the medium icon and XSMALL the small
        // one.
        val iconSize = when (viewState.config.size) {
            ButtonSize2.LARGE -> iconSizeLarge
            ButtonSize2.MEDIUM -> iconSizeLarge
            ButtonSize2.SMALL -> iconSizeMedium
            ButtonSize2.XSMALL -> iconSizeSmall
        }

        // The spinner is one or two steps smaller than the icon; a SMALL button shows a medium
        // icon or an extra-small spinner.
        val progressIconSize = when (viewState.config.size) {
            ButtonSize2.LARGE -> iconSizeMedium
            ButtonSize2.MEDIUM -> iconSizeSmall
            ButtonSize2.SMALL -> iconSizeXsmall
            ButtonSize2.XSMALL -> iconSizeXsmall
        }

        // Invisible rather than gone, so the hidden view keeps its place in the layout while the
        // other is shown.
        binding.image.isInvisible = viewState.loading
        binding.progressBar.isInvisible = viewState.loading.not()

        // An icon id of 0 maps to a null drawable, clearing the image instead of looking up an
        // invalid resource.
        binding.image.setImageDrawable(
            viewState.config.icon.takeIf { it != 0 }?.let {
                ResourcesCompat.getDrawable(
                    resources,
                    it,
                    context.theme,
                )
            },
        )

        // Reassigning the changed params makes the view request a new layout, which changing the
        // object alone would not do.
        with(binding.progressBar.layoutParams) {
            width = progressIconSize
            height = progressIconSize
            binding.progressBar.layoutParams = this
        }

        with(binding.image.layoutParams) {
            width = iconSize
            height = iconSize
            binding.image.layoutParams = this
        }
    }

    /**
     * Applies every visual aspect of viewState; the touch listener calls only updateColors, since
     * a press changes nothing else.
     */
    private fun refreshViewState() {
        updateColors()
        updatePadding()
        updateIconSizes()
        // Disabled buttons are faded rather than recoloured.
        alpha = if (viewState.enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    private fun updateColors() {
        // Only XSMALL gets the smaller corner radius; all other sizes share one.
        val cornerRadiusRes = when (viewState.config.size) {
            ButtonSize2.LARGE -> DimenResourceAlt.cornerRadius
            ButtonSize2.MEDIUM -> DimenResourceAlt.cornerRadius
            ButtonSize2.SMALL -> DimenResourceAlt.cornerRadius
            ButtonSize2.XSMALL -> DimenResourceAlt.cornerRadiusXsmall
        }

        val type = viewState.config.type

        // Colour used while the state is selected; each table here maps all twelve types, and
        // several types share a resource.
        val backgroundColorRes = when (type) {
            IconButtonType.PRIMARY -> ColorResourceAlt.primarySelectedBackground
            IconButtonType.PRIMARY_ALT -> ColorResourceAlt.primaryAltSelectedBackground
            IconButtonType.TERTIARY -> ColorResourceAlt.tertiarySelectedBackground
            IconButtonType.TERTIARY_ALT -> ColorResourceAlt.tertiaryAltSelectedBackground
            IconButtonType.GHOST_PRIMARY -> ColorResourceAlt.ghostPrimarySelectedBackground
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResourceAlt.ghostAltSelectedBackground
            IconButtonType.GHOST_SECONDARY -> ColorResourceAlt.ghostSelectedBackground
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResourceAlt.ghostAltSelectedBackground
            IconButtonType.GHOST_TERTIARY -> ColorResourceAlt.ghostSelectedBackground
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResourceAlt.ghostAltSelectedBackground
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResourceAlt.ghostSelectedBackground
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResourceAlt.ghostAltSelectedBackground
        }

        // Colour used while the view's isPressed flag is set, which the touch listener sets during
        // a press.
        val pressedBackgroundColorRes = when (type) {
            IconButtonType.PRIMARY -> ColorResourceAlt.primaryPressedBackground
            IconButtonType.PRIMARY_ALT -> ColorResourceAlt.primaryAltPressedBackground
            IconButtonType.TERTIARY -> ColorResourceAlt.tertiaryPressedBackground
            IconButtonType.TERTIARY_ALT -> ColorResourceAlt.tertiaryAltPressedBackground
            IconButtonType.GHOST_PRIMARY -> ColorResourceAlt.ghostPrimaryPressedBackground
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResourceAlt.ghostAltPressedBackground
            IconButtonType.GHOST_SECONDARY -> ColorResourceAlt.ghostPressedBackground
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResourceAlt.ghostAltPressedBackground
            IconButtonType.GHOST_TERTIARY -> ColorResourceAlt.ghostPressedBackground
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResourceAlt.ghostAltPressedBackground
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResourceAlt.ghostPressedBackground
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResourceAlt.ghostAltPressedBackground
        }

        val defaultBackgroundColorRes = when (type) {
            IconButtonType.PRIMARY -> ColorResourceAlt.primaryBackground
            IconButtonType.PRIMARY_ALT -> ColorResourceAlt.primaryAltBackground
            IconButtonType.TERTIARY -> ColorResourceAlt.tertiaryBackground
            IconButtonType.TERTIARY_ALT -> ColorResourceAlt.tertiaryAltBackground
            IconButtonType.GHOST_PRIMARY -> ColorResourceAlt.ghostBackground
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResourceAlt.ghostAltBackground
            IconButtonType.GHOST_SECONDARY -> ColorResourceAlt.ghostBackground
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResourceAlt.ghostAltBackground
            IconButtonType.GHOST_TERTIARY -> ColorResourceAlt.ghostBackground
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResourceAlt.ghostAltBackground
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResourceAlt.ghostBackground
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResourceAlt.ghostAltBackground
        }

        // Matches the spinner colours below except for the two ICON_ONLY types, which get no tint.
        val tintColorRes = when (type) {
            IconButtonType.PRIMARY -> ColorResourceAlt.primaryIcon
            IconButtonType.PRIMARY_ALT -> ColorResourceAlt.primaryAltIcon
            IconButtonType.TERTIARY -> ColorResourceAlt.tertiaryIcon
            IconButtonType.TERTIARY_ALT -> ColorResourceAlt.primaryIcon
            IconButtonType.GHOST_PRIMARY -> ColorResourceAlt.primaryAltIcon
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResourceAlt.primaryIcon
            IconButtonType.GHOST_SECONDARY -> ColorResourceAlt.tertiaryIcon
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResourceAlt.primaryIcon
            IconButtonType.GHOST_TERTIARY -> ColorResourceAlt.ghostTertiaryIcon
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResourceAlt.ghostTertiaryAltIcon
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> null
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> null
        }

        // Spinner colour. Unlike the tint it is never null, so the ICON_ONLY types still get a
        // coloured spinner.
        val indeterminateColorRes = when (type) {
            IconButtonType.PRIMARY -> ColorResourceAlt.primaryIcon
            IconButtonType.PRIMARY_ALT -> ColorResourceAlt.primaryAltIcon
            IconButtonType.TERTIARY -> ColorResourceAlt.tertiaryIcon
            IconButtonType.TERTIARY_ALT -> ColorResourceAlt.primaryIcon
            IconButtonType.GHOST_PRIMARY -> ColorResourceAlt.primaryAltIcon
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResourceAlt.primaryIcon
            IconButtonType.GHOST_SECONDARY -> ColorResourceAlt.tertiaryIcon
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResourceAlt.primaryIcon
            IconButtonType.GHOST_TERTIARY -> ColorResourceAlt.ghostTertiaryIcon
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResourceAlt.ghostTertiaryAltIcon
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResourceAlt.tertiaryIcon
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResourceAlt.primaryIcon
        }

        // Selected takes precedence over pressed, and pressed over default, so a selected button
        // shows no press feedback.
        binding.root.background = when {
            viewState.selected -> createBackground(backgroundColorRes, cornerRadiusRes)
            isPressed -> createBackground(pressedBackgroundColorRes, cornerRadiusRes)
            else -> createBackground(defaultBackgroundColorRes, cornerRadiusRes)
        }

        // The two ICON_ONLY types clear the tint, so the drawable's own colours show.
        binding.image.imageTintList = tintColorRes?.let {
            ColorStateList.valueOf(context.getColor(it))
        }

        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(context.getColor(indeterminateColorRes))
    }

    private fun updatePadding() {
        // Equal padding on all four sides: LARGE gets the extra-small space, MEDIUM and SMALL the
        // xx-small one, XSMALL the xxx-small one.
        val padding = when (viewState.config.size) {
            ButtonSize2.LARGE -> spaceXsmall
            ButtonSize2.MEDIUM -> spaceXxsmall
            ButtonSize2.SMALL -> spaceXxsmall
            ButtonSize2.XSMALL -> spaceXxxsmall
        }

        binding.root.setPadding(padding, padding, padding, padding)
    }

    /**
     * [decoration] the Button icon
     */
    var decoration: Int
        get() = viewState.config.icon
        set(value) {
            // Data-class copies keep the other fields, so setting the icon leaves type, size,
            // loading and enabled untouched, then refreshes everything.
            setViewState(viewState.copy(config = viewState.config.copy(icon = value)))
        }

    /**
     * [loading] the button state to internally show spinner instead of icon
     */
    var loading: Boolean
        get() = viewState.loading
        set(value) {
            // Loading swaps the icon for the spinner and also blocks touches, since the listener
            // checks it on each event.
            setViewState(viewState.copy(loading = value))
        }

    /**
     * [type] the Button type for colors. see [IconButtonType]
     */
    var type: IconButtonType
        get() = viewState.config.type
        set(value) {
            // Only the colours depend on type, but the full refresh still runs.
            setViewState(viewState.copy(config = viewState.config.copy(type = value)))
        }

    override fun setEnabled(enabled: Boolean) {
        // The framework flag is updated first, then the same value is copied into viewState, which
        // the touch listener and the alpha read.
        super.setEnabled(enabled)
        setViewState(viewState.copy(enabled = enabled))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The framework listener is not passed to super; it is wrapped into onClick, so it runs
        // only through the touch listener's ACTION_UP path, and null leaves a no-op.
        onClick = { l?.onClick(this) }
    }

    override fun setSelected(selected: Boolean) {
        // As with setEnabled, the framework flag and viewState are kept in step; selected drives
        // the background in updateColors.
        super.setSelected(selected)
        setViewState(viewState.copy(selected = selected))
    }

    /**
     * [setViewState] to configure the Button UI
     *
     * @param viewState the fully configured [ButtonModel]
     */
    fun setViewState(viewState: ButtonModel) {
        // Replaces the whole state at once; the property setters change one field by copying the
        // current model first.
        this.viewState = viewState
        refreshViewState()
    }

    companion object {

        /**
         * Alpha applied in refreshViewState: fully opaque when enabled, 0.4 when disabled.
         */
        private const val ENABLED_ALPHA = 1f
        private const val DISABLED_ALPHA = 0.4f
    }
}
