/*
 * Turns an edit-bet state into four card lists plus a footer and a header. Each list is
 * deduplicated by id before it is mapped, keeping the first occurrence. Corner flags link
 * neighbouring lists, so slip selections with slip MyCombis, and bet selections with bet MyCombis,
 * each form one rounded block. Card building goes to the injected selection and MyCombi mappers
 * and the footer to the footer mapper; the header title and spacing are decided here.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import androidx.compose.ui.unit.dp
import app.jalvedor.state.EditBetState
import app.jalvedor.state.MyCombiState
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.betting.ZalriTix
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.feature.galsavex.ui.footer.FooterViewStateMapper
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper
import com.jaldavex.sdk.extension.mapIndexedIsFirstAndLast
import theme.ExtendedSpacing
import javax.inject.Inject

/**
 * Maps an [EditBetState] to an [EditBetViewState]:
 * - one card per selection and per MyCombi of the slip
 * - one card per selection and per MyCombi of the edited bet, marked as unselected
 * plus the footer and the section header.
 */
class EditBetViewStateMapper @Inject constructor(
    private val appContext: Context,
    private val multipleCardConverter: SelectionStateMapper,
    private val myCombiCardConverter: MyCombiCardViewStateMapper,
    private val editBetFooterConverter: FooterViewStateMapper
) {

    fun map(
        state: EditBetState,
        settings: ZalriTix
    ): EditBetViewState {
        // The last selection closes the block only when no slip MyCombi follows. For example, with
        // 2 selections and 1 MyCombi, both selections get isLast false and the MyCombi rounds the
        // bottom.
        val selectionViewStates = state.selections.distinctBy {
            it.selection.id
        }.mapIndexedIsFirstAndLast { isFirst, isLast, item ->
            multipleCardConverter.toViewState(
                selectionState = item,
                settings = settings,
                isFirst = isFirst,
                isLast = isLast && state.myCombis.isEmpty()
            )
        }

        // This mirrors the selection rule: the first MyCombi rounds its top only when no slip
        // selection comes before it.
        val combiViewStates = state.myCombis.distinctBy {
            it.event.id
        }.mapIndexedIsFirstAndLast { isFirst, isLast, item ->
            myCombiCardConverter.map(
                myCombiState = item,
                settings = settings,
                isRoundedTop = isFirst && state.selections.isEmpty(),
                isRoundedBottom = isLast
            )
        }

        // Selections of the edited bet that are not part of one of its MyCombis
        val unselectedSelectionViewStates = state.bet.selections.distinctBy {
            it.id
        }.filter { selection ->
            state.bet.myCombis.flatMap { myCombi -> myCombi.selectionIds }.none {
                it == selection.id
            }
        }.mapIndexedIsFirstAndLast { isFirst, isLast, item ->
            multipleCardConverter.toViewState(
                selectionState = SelectionState(
                    selection = item,
                    error = SelectionAvailability.NONE
                ),
                settings = settings,
                isFirst = isFirst,
                isLast = isLast && state.bet.myCombis.isEmpty(),
                isSettled = true
            )
        }

        // A MyCombi of the edited bet comes first only when every bet selection belongs to a MyCombi
        val unselectedCombiViewStates = state.bet.myCombis.mapNotNull { combi ->
            state.bet.selections.firstOrNull { it.event.id == combi.eventId }?.let { selection ->
                MyCombiState(selection.event, combi.odds, state.bet.selections.filter { combi.selectionIds.contains(it.id) }, combi.status, combi.result)
            }
        }.distinctBy {
            // A MyCombi is rebuilt only if some bet selection shares its event id; otherwise
            // mapNotNull skips it. Its selections are the bet selections whose ids it lists.
            it.event.id
        }.mapIndexedIsFirstAndLast { isFirst, isLast, item ->
            myCombiCardConverter.map(
                myCombiState = item,
                settings = settings,
                isRoundedTop = isFirst && state.bet.selections.distinctBy { it.id }.all { selection ->
                    state.bet.myCombis.flatMap { combi ->
                        combi.selectionIds
                    }.contains(selection.id)
                },
                isRoundedBottom = isLast,
                isEditedMyCombi = true
            )
        }

        // The footer mapper receives the whole state, not the cards mapped above.
        val footerState = editBetFooterConverter.toViewState(
            state = state,
            settings = settings
        )

        val sectionViewState = EditBetSectionViewState(
            text = if (state.bet.selections.size == 1 && state.bet.myCombis.isEmpty()) {
                appContext.getString(BetSlipStrings.editBetTitleSingle)
            } else {
                appContext.getString(BetSlipStrings.editBetTitle)
            },
            paddingTop = if (state.selections.isEmpty() && state.myCombis.isEmpty()) {
                0.dp
            } else {
                ExtendedSpacing.Large.dp
            }
        )

        // Slip cards and edited-bet cards go to separate fields and are never merged.
        return EditBetViewState(
            multipleCards = selectionViewStates,
            myCombiCards = combiViewStates,
            betMultipleCards = unselectedSelectionViewStates,
            betMyCombiCards = unselectedCombiViewStates,
            footerViewState = footerState,
            editBetSectionViewState = sectionViewState
        )
    }
}
