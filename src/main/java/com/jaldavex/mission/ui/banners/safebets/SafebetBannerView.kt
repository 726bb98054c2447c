/*
 * Hosts the safebet banner's Compose content inside a classic Android view. The init block fills
 * the injected view model factory. The view model is built lazily on first use, and building it
 * also registers a listener that starts the view model and cancels its scope as the view attaches
 * to and detaches from a window. Callers push state through bindMissionState. On attach, the view
 * also listens for view model effects and opens the mission rules dialog when asked.
 */
package com.jaldavex.mission.ui.banners.safebets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.FragmentActivity
import app.mission.injectorForView
import com.jaldavex.architecture.extensions.observeViewEffectsOnBaseView
import com.jaldavex.mission.ui.banners.BannerEffect
import com.jaldavex.mission.ui.rules.MissionRulesDialogActivity
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class SafebetBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModelFactory: SafebetBannerViewModel.SafebetBannerViewModelProvider

    // The view model is started and stopped with the view's window attachment.
    private val viewModel by lazy {
        // Content, bindMissionState and onAttachedToWindow all read viewModel, and the first of
        // them builds it. This needs viewModelFactory to be injected already, because reading an
        // unset lateinit property throws.
        viewModelFactory.get().apply {
            this@SafebetBannerView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        onInit()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelScope()
                    }
                }
            )
        }
    }

    init {
        // isInEditMode is true in layout previews, so injection is skipped there.
        if (!isInEditMode) injectorForView().injectSafebetBanner(this)
    }

    @Composable
    override fun Content() {
        TacticsTheme {
            SafebetBannerComponent(viewModel)
        }
    }

    fun bindMissionState(
        state: SafebetBannerViewState,
        missionId: String?,
        missionConcreteId: String?,
    ) = viewModel.bind(state, missionId, missionConcreteId)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewModel.observeViewEffectsOnBaseView(this) { effect ->
            when (effect) {
                is BannerEffect.ShowRulesEffect -> {
                    (context as? FragmentActivity)?.startActivity(
                        MissionRulesDialogActivity.createIntent(
                            context,
                            effect.missionId
                        )
                    )
                }
            }
        }
    }
}
