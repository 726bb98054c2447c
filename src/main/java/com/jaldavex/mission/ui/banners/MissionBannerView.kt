/*
 * Custom frame layout that shows one mission banner, choosing between the regular and the safebet
 * child banner from view model state. Construction inflates the binding and, outside edit mode,
 * injects the view model factory. The view model is built only on first use, which must come after
 * that injection. bind stores the foreground stream and starts mission observation,
 * onAttachedToWindow renders each state, and clearBannerForeground drops the stream and stops the
 * subscription.
 */
package com.jaldavex.mission.ui.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.sdk.extension.setVisible
import app.ui.binding.BannersBinding
import app.mission.injectorForView
import io.reactivex.Observable
import javax.inject.Inject

class MissionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModelFactory: MissionBannerViewModel.MissionBannerViewModelFactory

    private var bannerForegroundObservable: Observable<Boolean>? = null

    /**
     * Building the view model also registers an attach listener, so from then on each attach calls
     * onInit and each detach cancels its scope.
     */
    private val viewModelLazy: MissionBannerViewModel by lazy {
        viewModelFactory.create().also { vm ->
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    vm.onInit()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    vm.cancelScope()
                }
            })
        }
    }

    private val binding: BannersBinding = BannersBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        if (!isInEditMode) {
            injectorForView().injectMissionBanner(this)
        }
    }

    /**
     * Renders after this pass a null foreground stream to the regular banner, and bind must be
     * called again to restart mission observation.
     */
    fun clearBannerForeground() {
        bannerForegroundObservable = null
        viewModelLazy.dispose()
    }

    fun bind(
        selector: MissionBannerCallback,
        originConcreteMissionId: String?,
        bannerForegroundObs: Observable<Boolean>
    ) {
        this.bannerForegroundObservable = bannerForegroundObs
        viewModelLazy.observeMissions(selector, originConcreteMissionId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each state sets the visibility of the whole view and of both children. A child is
        // rebound only when its state is non-null, so a hidden child keeps its last bound content.
        observeViewStatesOnView(viewModelLazy, this) { state ->
            setVisible(state.isBannerVisible)
            binding.regularBanner.setVisible(state.isChallengeBannerVisible)
            binding.safebetBanner.setVisible(state.isSafebetBannerVisible)
            state.regularBannerViewState?.let {
                binding.regularBanner.bindState(
                    it,
                    state.missionId,
                    state.missionConcreteId,
                    bannerForegroundObservable
                )
            }
            state.safebetBannerViewState?.let {
                binding.safebetBanner.bindMissionState(
                    it,
                    state.missionId,
                    state.missionConcreteId
                )
            }
        }
    }
}
