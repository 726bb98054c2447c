/*
 * Merges one server response into an existing bet slip. A payload response rebuilds the combis and
 * suggested selections from the payload and updates the slip's selections from it; a notifications
 * response folds each notification in order onto the current selections, combis and suggested
 * selections. The slip's selection list is never grown or shrunk, only its entries replaced.
 * Suggested selections are kept only while the feature flip is on.
 */
package alleto

import app.betting.BetSlip
import app.betting.BetResult2
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory
import app.betting.MyCombi
import betting.Selection
import app.betting.SelectionStatus
import com.jaldavex.offering.access.api.JalvedorProto
import com.jaldavex.offering.access.api.JalvedorProto.Notification.NotificationCase
import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.offering.access.api.ComboSelectionProto
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.detailOrNull
import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class BetSlipResponseMapper(
    private val comboSelectionGrpcMapper: ComboSelectionGrpcMapper,
    private val comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
    private val suggestedGrpcMapper: SuggestedSelectionMapper,
    private val featureFlipManager: FeatureFlipManager,
) {

    /**
     * A combi matches when its event id equals the notification's, each of its selection ids
     * appears among the notification's selections and both counts are equal: combi [1, 2] matches
     * a notification with selections 1 and 2, not one with 1, 2 and 3. The first match wins.
     */
    private fun findMatchingCombo(notification: JalvedorProto.MyCombiProto, myCombis: List<MyCombi>): MyCombi? {
        return myCombis.find { combi ->
            combi.eventId == notification.eventId.toString() &&
                    combi.selectionIds.all { id ->
                        notification.selectionsList?.any { it.id.toString() == id } ?: false
                    } &&
                    combi.selectionIds.size == notification.selectionsCount
        }
    }

    private fun List<MyCombi>.applyComboNotifications(notifications: List<JalvedorProto.Notification>): List<MyCombi> {
        // The fold passes on the list updated so far, so a later notification for the same combi
        // overrides the odds and status set by an earlier one.
        val result = notifications.fold(this) { combis, notification ->
            val myCombi = notification.takeIf { it.hasMycombiNotification() }?.mycombiNotification
                ?: return@fold combis

            // A notification for a combi not in the slip is dropped.
            val matchingCombo = findMatchingCombo(myCombi, combis) ?: return@fold combis

            // Without a mapped detail the status falls back to DefaultTaxPolicy.instance.
            val updatedCombo = matchingCombo.copy(
                odds = myCombi.odds.let(MoneyFactory::of),
                status = myCombi.detailOrNull?.let(comboSelectionErrorGrpcMapper::map)
                    ?: DefaultTaxPolicy.instance,
            )

            // Only the matched combi takes the updated
            // value.
            combis.map { combi ->
                if (combi === matchingCombo) {
                    // The check is by identity, so another combi equal to it by value keeps its
                    // old data.
                    updatedCombo
                } else {
                    combi
                }
            }
        }
        return result
    }

    private fun List<Selection>.applySelectionUpdates(
        selections: List<ComboSelectionProto.Selection>,
    ): List<Selection> {
        // Walks the slip's own selections, so updates for ids the slip lacks are ignored and order
        // and count stay as they were.
        return map { existingSelection ->
            val updatedSelection = selections.find {
                // Slip ids are strings and proto ids numbers, so the proto id is compared as text;
                // the first update with that id is used.
                it.id.toString() == existingSelection.id
            }

            if (updatedSelection != null) {
                // Odds change only when the update carries them; status, keys, single-only,
                // my-combi availability and the event's live flag always come from the update. The
                // result is an index into BetResult2's values, so a missing result or an index
                // past the last value gives NOT_SET.
                existingSelection.copy(
                    odds = updatedSelection
                        .takeIf { it.hasOdds() }
                        ?.odds
                        ?.let(MoneyFactory::of)
                        ?: existingSelection.odds,
                    status = updatedSelection.status.toSelectionStatus(),
                    keys = updatedSelection.keysList,
                    result = updatedSelection.takeIf { it.hasResult() }?.result?.let { BetResult2.values().getOrNull(it) } ?: BetResult2.NOT_SET,
                    isSingleOnly = updatedSelection.isSingleOnly,
                    isAvailableForMyCombi = updatedSelection.isAvailableForMyCombi,
                    event = existingSelection.event.copy(isLive = updatedSelection.isLive),
                )
            } else {
                // A selection with no update stays the same instance.
                existingSelection
            }
        }
    }

    private fun List<Selection>.applyPayload(payload: JalvedorProto.SelectionsPayload): List<Selection> {
        // Selections nested in the payload's combis come first, so when an id is also sent
        // directly, distinctBy keeps the combi's copy.
        val selectionsFromOptimized = payload.comboSelectionsList
            .flatMap { optimizedSelections -> optimizedSelections.selectionsList }
        val selectionsFromDirect = payload.selectionsList

        // Combine both sources and remove duplicates
        val allSelections = (selectionsFromOptimized + selectionsFromDirect)
            .distinctBy { it.id }

        return applySelectionUpdates(allSelections)
    }


    /**
     * Only odds and status change; every slip entry with that id is updated.
     */
    private fun List<Selection>.applySelectionNotification(
        notification: NotificationProto.SelectionNotification,
    ): List<Selection> {
        return map { existingSelection ->
            if (existingSelection.id == notification.selectionId.toString()) {
                existingSelection.copy(
                    odds = MoneyFactory.of(notification.odds),
                    status = notification.status.toSelectionStatus(),
                )
            } else {
                existingSelection
            }
        }
    }

    private fun List<Selection>.applyNotifications(notifications: List<JalvedorProto.Notification>): List<Selection> {
        // Each notification is applied to the result of the previous one, in list order.
        val result = notifications.fold(this) { selections, notification ->
            val result = when (notification.notificationCase) {
                // Selection notifications also update suggested selections in updateBetSlip.
                NotificationCase.SELECTION_NOTIFICATION ->
                    selections.applySelectionNotification(notification.selectionNotification)
                NotificationCase.MYCOMBI_NOTIFICATION -> {
                    // A my-combi notification carries full selections, so it goes through the same
                    // update as a payload.
                    selections.applySelectionUpdates(notification.mycombiNotification.selectionsList)
                }

                NotificationCase.NOTIFICATION_NOT_SET -> selections
                // The case comes from a Java getter and is not known to be non-null, so the when
                // covers null as well and leaves the list unchanged.
                null -> selections
            }
            result
        }
        return result
    }

    private fun List<Selection>.applySuggestedNotifications(
        notifications: List<JalvedorProto.Notification>,
    ): List<Selection> {
        // Only selection notifications touch suggested selections; other notifications, and ids
        // not among them, leave the list as it is.
        val result = notifications.fold(this) { suggestedSelections, notification ->
            val suggestedSelection = notification.takeIf { it.hasSelectionNotification() }
                ?.selectionNotification
                ?: return@fold suggestedSelections

            val existingSelection =
                suggestedSelections.find { it.id == suggestedSelection.selectionId.toString() }
                    ?: return@fold suggestedSelections

            val updatedSelection = existingSelection.copy(
                odds = MoneyFactory.of(suggestedSelection.odds),
                status = suggestedSelection.status.toSelectionStatus(),
            )

            // Every suggested entry with that id takes the new odds and status.
            suggestedSelections.map { selection ->
                if (selection.id == updatedSelection.id) updatedSelection else selection
            }
        }
        return result
    }

    /**
     * UNRECOGNIZED is what protobuf gives for a status number it does not know; it maps to NONE
     * like the unspecified status.
     */
    private fun OfferingAccessProto.SelectionStatus.toSelectionStatus(): SelectionStatus {
        return when (this) {
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE -> SelectionStatus.VALID
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED -> SelectionStatus.SUSPENDED
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_CLOSED -> SelectionStatus.CLOSED
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED,
            OfferingAccessProto.SelectionStatus.UNRECOGNIZED,
                -> SelectionStatus.NONE
        }
    }

    /**
     * run exposes the slip's fields, and copy keeps every field other than these three.
     */
    fun updateBetSlip(
        betSlip: BetSlip,
        jalvedorSelectionsResponse: GetJalvedorSelectionsWithNotificationsResponse,
    ) = betSlip.run {
        copy(

            selections = when (jalvedorSelectionsResponse.responseCase) {
                // Any other response case, such as none set, keeps the slip's lists as they are.
                GetJalvedorSelectionsWithNotificationsResponse.ResponseCase.PAYLOAD -> {
                    selections.applyPayload(jalvedorSelectionsResponse.payload)
                }

                GetJalvedorSelectionsWithNotificationsResponse.ResponseCase.NOTIFICATIONS -> {
                    selections.applyNotifications(jalvedorSelectionsResponse.notifications.notificationsList)
                }

                else -> selections
            },

            myCombis = when (jalvedorSelectionsResponse.responseCase) {
                // Combis are rebuilt from the payload rather than merged, so a combi absent from
                // it leaves the slip.
                GetJalvedorSelectionsWithNotificationsResponse.ResponseCase.PAYLOAD -> {
                    jalvedorSelectionsResponse.payload.comboSelectionsList.map(comboSelectionGrpcMapper::map)
                }

                GetJalvedorSelectionsWithNotificationsResponse.ResponseCase.NOTIFICATIONS -> {
                    myCombis.applyComboNotifications(jalvedorSelectionsResponse.notifications.notificationsList)
                }

                else -> myCombis
            },

            suggestedSelections = if (featureFlipManager.suggestedBetInJalvedorFrontEnabled.isEnabled()) {
                // The flip is read on each call; while it is off, suggested selections are cleared
                // whatever the response.
                when (jalvedorSelectionsResponse.responseCase) {
                    GetJalvedorSelectionsWithNotificationsResponse.ResponseCase.PAYLOAD -> jalvedorSelectionsResponse.payload
                        .suggestedSelectionList.map(suggestedGrpcMapper::map)

                    GetJalvedorSelectionsWithNotificationsResponse.ResponseCase.NOTIFICATIONS -> suggestedSelections
                        .applySuggestedNotifications(
                            jalvedorSelectionsResponse.notifications.notificationsList
                        )

                    else -> suggestedSelections
                }
            } else emptyList(),

            )
    }
}
