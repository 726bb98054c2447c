/*
 * Shows a frameless dialog holding a Compose tooltip pinned to a screen point, and plays a balance
 * and particle animation when a claim is made. newInstance stores the point and balance type in
 * the arguments. onCreate injects the factories, so the lazily built view models can only be read
 * after it. onCreateView inflates the frame and builds the tooltip, whose Compose content is
 * driven by MissionClaimViewModel. onViewCreated then turns that model's view effects into
 * dismissing the dialog, closing the tooltip or starting the coin animation.
 */
package com.jaldavex.mission.ui.claim

import android.app.Dialog
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.ComposeLayoutBinding
import app.ui.binding.FrameBinding
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.mission.R
import com.jaldavex.mission.model.Mission
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.sdk.android.tooltip.Tooltip
import com.jaldavex.sdk.android.tooltip.Tooltip.TooltipPosition
import com.jaldavex.sdk.android.tooltip.Tooltip.TooltipView
import com.jaldavex.sdk.android.tooltip.TooltipAnchor
import com.jaldavex.sdk.extension.getColorCompat
import com.jaldavex.sdk.extension.statusBarHeight
import com.jaldavex.sdk.extension.setClipRecursive
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.navigation.SafeTransactionHost
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import errorreporting.ExceptionReporter
import app.mission.injectorForFragment
import javax.inject.Inject
import logging.logNonFatal
import rewards.RewardType
import com.jaldavex.mission.ui.claim.MissionClaimTooltipAction.CloseTooltip
import com.jaldavex.mission.ui.claim.MissionClaimTooltipAction.Dismiss
import com.jaldavex.mission.ui.claim.MissionClaimTooltipAction.StartCoinAnimation
import styles.R as StylesR
import theme.R as ThemeR

class MissionClaimDialogFragment : SafeTransactionHost() {

    @Inject
    lateinit var viewModelFactory: MissionClaimViewModel.Factory

    @Inject
    lateinit var tracker: ExceptionReporter

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    /**
     * Built lazily through the injected factory, which passes on the delegate's parameter. Reading
     * it before injection in onCreate would fail on the uninitialized lateinit factory.
     */
    private val viewModel: MissionClaimViewModel by viewModel {
        viewModelFactory.create(it)
    }

    /**
     * Whenever this factory block runs, it reports a non-fatal error and builds a fallback header
     * model from a default JaldavexToolbarConfiguration.
     */
    private val headerViewModel: MainHeaderViewModel by viewModel {
        logNonFatal(IllegalStateException("Header Activity ViewModel has not been properly instantiated by the activiy and misses appropriate configuration"))
        mainHeaderViewModelFactory.create(JaldavexToolbarConfiguration())
    }

    /**
     * Uses the typed getParcelable on Android 13 and later, and a cast on older versions. If the
     * key is missing or holds another type, the result is null and the non-null assertion throws
     * on first use, in startParticles.
     */
    private val balanceType by lazy {
        val arguments = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(KEY_BALANCE_TYPE, BalanceType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>(KEY_BALANCE_TYPE) as? BalanceType
        }
        parcelable!!
    }

    /**
     * Read the same way as balanceType. Its first use is in setUpTooltip, so a missing point makes
     * onCreateView throw.
     */
    private val targetPoint by lazy {
        val arguments = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(KEY_TARGET_POINT, PointF::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>(KEY_TARGET_POINT) as? PointF
        }
        parcelable!!
    }
    private val verticalOffset by lazy {
        resources.getDimensionPixelSize(ThemeR.dimen.vertical_offset)
    }
    /**
     * Taken from the mission_claim_tooltip_offset_y dimension. It sets the tooltip's offsetY and
     * is also part of the downward shift of the particle start point.
     */
    private val horizontalOffset by lazy { resources.getDimensionPixelSize(R.dimen.mission_claim_tooltip_offset_y) }
    private var tooltip: TooltipView? = null
    /**
     * The two bindings are valid only between onCreateView and onDestroyView, which clears them.
     */
    private var contentBinding: FrameBinding? = null
    private var tooltipBinding: ComposeLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectorForFragment().injectMissionClaim(this)
        // STYLE_NO_FRAME drops the dialog's standard frame, leaving the look to the given style.
        setStyle(STYLE_NO_FRAME, StylesR.style.MissionClaimDialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Swaps the default dialog for one that ignores the back button.
        return NonDismissibleDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentBinding = FrameBinding.inflate(inflater, container, false)
        val root = contentBinding!!.root
        // Must run after contentBinding is set, because setUpTooltip inflates into its container.
        setUpTooltip()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        tooltipBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles effects coming from the view model, which is shared with the Compose tooltip
        // content.
        viewModel.observeViewEffectsOnFragment(this) { action ->
            when (action) {
                is Dismiss -> {
                    dismissSafely()
                }

                is CloseTooltip -> {
                    tooltip?.dismiss()
                }

                is StartCoinAnimation -> {
                    startParticles(action.startPosition, action.rewardAmount, action.animationResId)
                }
            }
        }
    }

    private fun setUpTooltip() {
        // The inflated view is not added to the container here. It becomes the tooltip's content
        // through attachTo below.
        tooltipBinding = ComposeLayoutBinding.inflate(layoutInflater, contentBinding!!.container, false)
        tooltipBinding!!.composeView.setContent {
            TacticsTheme {
                MissionClaimTooltipComponent(viewModel)
            }
        }
        // The anchor is a zero-size Rect at the target point, truncated to ints. For example,
        // (120.7, 300.2) becomes Rect(120, 300, 120, 300). The tooltip spans the full width below
        // it, with no arrow, and is neither auto-dismissed nor clickable. Closing it is left to
        // the CloseTooltip effect.
        tooltip = Tooltip.create(
            this,
            TooltipAnchor(
                Rect(
                    targetPoint.x.toInt(),
                    targetPoint.y.toInt(),
                    targetPoint.x.toInt(),
                    targetPoint.y.toInt(),
                ),
            ),
        )
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .offsetX(resources.getDimensionPixelSize(R.dimen.mission_claim_tooltip_offset_x))
            .arrow(false)
            .offsetY(horizontalOffset)
            .padding(resources.getDimensionPixelSize(R.dimen.mission_claim_tooltip_padding))
            .maxWidth(resources.displayMetrics.widthPixels)
            .spacing(verticalOffset)
            .margins(0, 0, 0, 0)
            .position(TooltipPosition.BOTTOM)
            .autoDismiss(false)
            .clickable(false)
            .background(requireContext().getColorCompat(ThemeR.color.tooltip_background))
            .attachTo(tooltipBinding!!.root)
            .show()
        (dialog?.window?.decorView as? ViewGroup)?.apply { setClipRecursive(false) }
    }

    private fun startParticles(startPosition: PointF, amount: Double?, animationResId: Int) {
        // Reading the lazy value here is where a missing BALANCE_TYPE argument would throw.
        val balanceTypeParam: BalanceType = balanceType
        // The particle start point is shifted down by verticalOffset + horizontalOffset + status
        // bar height. With 16, 8 and 24 px, a start y of 100 becomes 148 and x is unchanged. A
        // null amount animates a balance delta of 0.0. viewModel.onClaimClicked runs as the
        // loading-animation callback.
        headerViewModel.animateBalance(
            balanceType = balanceTypeParam,
            delta = amount ?: 0.0,
            onTargetReached = { endPosition ->
                val offset = PointF(
                    0f,
                    verticalOffset + horizontalOffset + requireContext().statusBarHeight.toFloat(),
                )
                val shiftedStartPosition = PointF(startPosition.x, startPosition.y).apply {
                    // The offset is applied to a copy, so the startPosition passed in by the
                    // effect is not changed.
                    offset(offset.x, offset.y)
                }
                requireContext().startActivity(
                    ParticlesActivity.createIntent(
                        requireContext(),
                        startPosition = shiftedStartPosition,
                        endPosition = endPosition,
                        lottieRes = animationResId,
                    ),
                )
            },
            onStartLoadingAnimation = viewModel::onClaimClicked,
        )
    }

    companion object {

        private const val KEY_MISSION = "MISSION"

        private const val KEY_TARGET_POINT = "TARGET_POINT"

        private const val KEY_CLAIMABLE_TYPE = "CLAIMABLE_TYPE"

        private const val KEY_BALANCE_TYPE = "BALANCE_TYPE"

        /**
         * The fragment later reads TARGET_POINT and BALANCE_TYPE back from these arguments with
         * non-null assertions, so it should be created through this method.
         */
        fun newInstance(
            mission: Mission,
            targetPoint: PointF,
            claimableType: RewardType,
            balanceType: BalanceType,
        ) = MissionClaimDialogFragment()
            .apply {
                arguments = bundleOf(
                    KEY_MISSION to mission,
                    KEY_TARGET_POINT to targetPoint,
                    KEY_CLAIMABLE_TYPE to claimableType,
                    KEY_BALANCE_TYPE to balanceType,
                )
            }
    }

    /**
     * onBackPressed does not call super, so the back button leaves the dialog open. The frame then
     * stays until a Dismiss effect arrives.
     */
    private class NonDismissibleDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        /**
         * Matches the platform's deprecation of Dialog.onBackPressed so the override compiles
         * without warnings.
         */
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // Disallow back button
        }
    }
}
