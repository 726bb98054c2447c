/*
 * Holds the state and actions for the exclusion screen. On creation it sets the shared title
 * header and fills in two option items. Later it turns back presses and option taps into
 * ExclusionEffect values that the activity acts on. The result of option 0 depends on the injected
 * TelroTra value, and option 1 always asks for support.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderConfiguration.LeftButton
import com.jaldavex.toolbar.TitleHeaderViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import regulation6.TelroTra
import strings.StringIds

class ResponsibleGamingExclusionViewModel @AssistedInject constructor(
    appContext: Context,
    private val telroTra: TelroTra,
    @Assisted headerViewModel: TitleHeaderViewModel,
) : ActivityBaseViewModel<ResponsibleGamingExclusionViewState, ExclusionEffect>(
    appContext,
    ResponsibleGamingExclusionViewState()
) {
    init {
        headerViewModel.setConfiguration(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(
                    StringIds.m_account_exclude
                ),
                leftButton = LeftButton.BACK,
            )
        )

        // Item order matters. The question item sits at index 0 and the contact item at index 1,
        // and these are the indices onOptionSelected branches on.
        updateViewState {
            it.copy(
                items = listOf(
                    ExclusionItemViewState(
                        text = getString(StringIds.m_exclude_question)
                    ),
                    ExclusionItemViewState(
                        text = getString(StringIds.m_exclude_contact)
                    )
                )
            )
        }
    }

    fun onBack() {
        sendEffect(ExclusionEffect.Close)
    }

    /**
     * For example, index 0 with TelroTra.PL sends Poland, which the activity routes to
     * openSelfExclusionPl. Index 0 with an unlisted value sends nothing, and indices other than 0
     * and 1 are ignored.
     */
    fun onOptionSelected(index: Int) {
        when (index) {
            0 -> {
                when (telroTra) {
                    TelroTra.PT,
                    TelroTra.CI,
                    TelroTra.COM ->
                        sendEffect(ExclusionEffect.External)
                    TelroTra.PL -> sendEffect(ExclusionEffect.Poland)
                    TelroTra.FR -> ensureNotNull()
                    else -> Unit
                }
            }
            1 -> sendEffect(ExclusionEffect.Support)
        }
    }

    companion object

    /**
     * Dagger supplies appContext and telroTra from the graph. The caller passes in the header view
     * model, as the activity's view model factory does.
     */
    @AssistedFactory
    interface Factory {
        fun create(titleHeaderViewModel: TitleHeaderViewModel): ResponsibleGamingExclusionViewModel
    }
}
