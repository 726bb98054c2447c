/*
 * Compose-backed Android view that renders the regular mission banner from a
 * RegularBannerViewModel obtained through an injected provider. Callers push data in with
 * bindState, which forwards it to the view model and then subscribes to the view model's
 * foreground stream; that subscription is bound to the view and set up again on reattach. While
 * attached, the view also listens for view effects and opens the mission rules screen when asked.
 */
package com.jaldavex.mission.ui.banners.regulars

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
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

class RegularBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    lateinit var viewModelFactory: RegularBannerViewModel.RegularBannerViewModelProvider

    private var foregroundDisposable: Disposable? = null

    init {
        // Injection is skipped in layout edit mode; there viewModelFactory stays uninitialised, so
        // any access to viewModel would throw.
        if (!isInEditMode) {
            injectorForView().injectRegularBanner(this)
        }
    }

    /**
     * Created on first access, which needs viewModelFactory to be injected already; the same
     * instance is then kept for the view's lifetime. Its attach listener starts the view model on
     * each attach and cancels its scope on each detach.
     */
    private val viewModel: RegularBannerViewModel by lazy {
        viewModelFactory.get().apply {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    onInit()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelScope()
                }

            })
        }
    }

    @Composable
    override fun Content() {
        TacticsTheme {
            RegularBannerComponent(viewModel)
        }
    }

    fun bindState(
        state: RegularBannerViewState,
        missionId: String?,
        missionConcreteId: String?,
        bannerForegroundObs: Observable<Boolean>?
    ) {
        viewModel.show(state, missionId, missionConcreteId, bannerForegroundObs)
        // Must come after show, which stores the foreground observable that observeForeground
        // reads; in the other order the new observable would be missed.
        subscribeForeground()
    }

    private fun subscribeForeground() {
        // Disposing the previous subscription keeps repeated bindState calls from stacking timers
        // that act on stale state.
        foregroundDisposable?.dispose()
        foregroundDisposable = viewModel.observeForeground()
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-null disposable means bindState has run before; bindView ends the stream on
        // detach, so this restores it after reattachment.
        if (foregroundDisposable != null) {
            subscribeForeground()
        }

        viewModel.observeViewEffectsOnBaseView(this) { effect ->
            if (effect is BannerEffect.ShowRulesEffect) {
                // The rules screen opens only when the context is a FragmentActivity; otherwise
                // the effect is dropped.
                val bgContext = context as? FragmentActivity
                bgContext?.let {
                    val intent = MissionRulesDialogActivity.createIntent(context, effect.missionId)
                    it.startActivity(intent)
                }
            }
        }
    }
}
