/*
 * Hosts the Compose chips group inside a classic Android view. The view injects its
 * ChipSelectionState when it is constructed, keeps the current ChipsGroupViewState in Compose
 * state, and renders CustomChipsGroupComponent for the match page.
 */
package com.jaldavex.match.ui.chips

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jaldavex.tactics.themes.TacticsTheme
import io.reactivex.Observable
import javax.inject.Inject
import match.injection.getInjectorFromView

class LayoutCustomChipsGroupView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {

    @Inject
    lateinit var viewModel: ChipSelectionState
    private val chipsDataState: MutableState<ChipsGroupViewState> =
        mutableStateOf(ChipsGroupViewState())

    /**
     * Backed by Compose state, so assigning a new value, directly or through setViewState,
     * recomposes Content.
     */
    var chipsData: ChipsGroupViewState
        get() = chipsDataState.value
        set(value) {
            chipsDataState.value = value
        }

    val selectedSubCategoryRelay: Observable<*>
        get() = viewModel.selectedStatesFlow

    init {
        // This must run in init: viewModel is lateinit, so Content or selectedSubCategoryRelay
        // would throw if used before injection.
        getInjectorFromView().inject(this)
    }

    @Composable
    override fun Content() {
        TacticsTheme {
            CustomChipsGroupComponent(
                viewModel = viewModel,
                chipsGroupViewState = chipsData,
                isFromMatchPage = true,
            )
        }
    }

    fun setViewState(chipsGroupViewState: ChipsGroupViewState) {
        chipsData = chipsGroupViewState
    }
}
