/*
 * Builds a BetSlipResponseMapper from the real combo, error and suggested-selection mappers plus a
 * FeatureFlipManager whose store and remote client give nothing back, then feeds updateBetSlip one
 * response at a time. Every test starts from the same slip of two valid selections and one combi
 * and checks the slip returned. A response sets either a payload or notifications, never both
 * here, so each test shows one path through the mapper.
 */
package alleto

import app.betting.BetError
import app.betting.DefaultTaxPolicy
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.MyCombiError
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import app.network.NetworkMonitor
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.offering.access.api.ComboSelectionProto
import com.jaldavex.offering.access.api.JalvedorProto
import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.offering.access.api.OfferingAccessProto.ComboSelectionErrorType
import com.jaldavex.offering.access.api.PellaDexProto.BetOutcome
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import runner.fakeServerRetrofit
import storage.PreferencesStore

/** The slip stream's messages on the slip: a payload updates the slip's own selections and replaces its combis, notifications patch odds and statuses. */
@RunWith(RobolectricTestRunner::class)
class BetSlipResponseMapperTest {
    /** Nothing stored: flags keep their defaults. */
    private val store = ObjectDataStore::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                // The proxy looks only at the return type, never at the method or its arguments:
                // Single calls answer false, Maybe calls are empty and Completable calls complete
                // at once.
                Single::class.java -> Single.just(false)
                Maybe::class.java -> Maybe.empty<Any>()
                Completable::class.java -> Completable.complete()
                else -> false
            }
        })
    }
    /**
     * The flip repository's API client talks to a fake server whose handler returns status 500
     * with an empty body, so no flag value comes from remote either.
     */
    private val flips = FeatureFlipManager(
        PreferencesStore(store),
        FeatureFlipRepository.Factory(ExceptionReporter(emptySet()),
            FeatureFlipApiClient(fakeServerRetrofit { 500 to "" }, AppBuildConstantsProvider.getInstance().get())),
        AppLifecycleObserver(), NetworkMonitor(RuntimeEnvironment.getApplication()),
    )
    /**
     * One error mapper instance serves both the combo mapper and the response mapper, so combo
     * errors map the same way on both paths.
     */
    private val errors = ComboSelectionErrorMapper()
    private val mapper = BetSlipResponseMapper(ComboSelectionGrpcMapper(errors), errors, SuggestedSelectionMapper(), flips)

    /**
     * Every slip selection starts VALID with its own event id, so any other status or odds in a
     * result comes from the message.
     */
    private fun selection(id: String, event: String, odds: Double) =
        Selection2(id, MoneyFactory.of(odds), Event(event, false, SportType.UNKNOWN, 0L), status = SelectionStatus.VALID)

    /**
     * Returns the builder, not a built message, so callers can still add odds, keys or the live
     * flag.
     */
    private fun proto(id: Long, status: OfferingAccessProto.SelectionStatus) =
        ComboSelectionProto.Selection.newBuilder().setId(id).setStatus(status)

    /**
     * Selection 1 (event 10, odds 1.5), selection 2 (event 20, odds 3.0), and one combi on event
     * 10 holding selection 1 at 5.0.
     */
    private val slip = BetSlip(
        selections = listOf(selection("1", "10", 1.5), selection("2", "20", 3.0)),
        myCombis = listOf(MyCombi("10", false, MoneyFactory.of(5.0), selectionIds = listOf("1"))),
    )

    @Test
    fun aPayloadUpdatesOnlyTheSlipsSelectionsAndReplacesItsCombis() {
        // Selection 1 comes suspended at 1.8 with key "k" and live; selection 9 is not in the
        // slip; the combo on event 20 holds selection 2 at 4.0 with a not-combinable error.
        val payload = JalvedorProto.SelectionsPayload.newBuilder()
            .addSelections(proto(1, OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED)
                .setOdds(1.8).addKeys("k").setIsLive(true))
            .addSelections(proto(9, OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE).setOdds(7.0))
            .addComboSelections(ComboSelectionProto.ComboSelection.newBuilder().setEventId(20).setOdds(4.0)
                .addSelections(proto(2, OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE))
                .setError(BetOutcome.newBuilder().setErrorType(ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE)
                    .setDescription("not combinable")))
        val updated = mapper.updateBetSlip(slip, GetJalvedorSelectionsWithNotificationsResponse.newBuilder().setPayload(payload).build())

        val (first, second) = updated.selections
        // Still two: selection 9 from the payload is not added to the slip.
        assertEquals(2, updated.selections.size)
        assertEquals(MoneyFactory.of(1.8), first.odds)
        assertEquals(SelectionStatus.SUSPENDED, first.status)
        assertEquals(listOf("k"), first.keys)
        assertEquals(true, first.event.isLive)
        // No odds in the update: the slip's odds stay.
        assertEquals(MoneyFactory.of(3.0), second.odds)
        // Selection 2 sits only inside the combo, not in the payload's own selection list, and
        // keeps its VALID status.
        assertEquals(SelectionStatus.VALID, second.status)
        // The event-10 combi is gone; the new one takes event id 20 as the string "20", odds 4.0,
        // the error type and description, and selection ids from its nested selections.
        assertEquals(
            listOf(MyCombi("20", false, MoneyFactory.of(4.0), MyCombiError(BetError.NOT_COMBINABLE_SELECTION, "not combinable"), listOf("2"))),
            updated.myCombis,
        )
    }

    @Test
    fun notificationsPatchASelectionAndTheCombiOfTheSameSelections() {
        // Selection 2 moves to 3.4 and closed; the combi notification carries event 10, odds 6.0
        // and selection 1.
        val notifications = JalvedorProto.Notifications.newBuilder()
            .addNotifications(JalvedorProto.Notification.newBuilder().setSelectionNotification(
                NotificationProto.SelectionNotification.newBuilder().setSelectionId(2).setOdds(3.4)
                    .setStatus(OfferingAccessProto.SelectionStatus.SELECTION_STATUS_CLOSED)))
            .addNotifications(JalvedorProto.Notification.newBuilder().setMycombiNotification(
                JalvedorProto.MyCombiProto.newBuilder().setEventId(10).setOdds(6.0)
                    .addSelections(proto(1, OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE))))
        val updated = mapper.updateBetSlip(slip, GetJalvedorSelectionsWithNotificationsResponse.newBuilder().setNotifications(notifications).build())

        assertEquals(MoneyFactory.of(3.4), updated.selections[1].odds)
        assertEquals(SelectionStatus.CLOSED, updated.selections[1].status)
        // Selection 1 keeps 1.5: the selection notification matches by id and targets only
        // selection 2.
        assertEquals(MoneyFactory.of(1.5), updated.selections[0].odds)
        // The combi keeps its event "10" and selection ids ["1"] and takes the notified odds 6.0.
        assertEquals(listOf(MyCombi("10", false, MoneyFactory.of(6.0), DefaultTaxPolicy.instance, listOf("1"))), updated.myCombis)
    }

    @Test
    fun aCombiNotificationPatchesOnlyTheCombiOfItsSelections() {
        // A second combi on the same event 10 but holding selection 3, so matching by event id
        // alone would patch both.
        val twoCombis = slip.copy(myCombis = slip.myCombis + MyCombi("10", false, MoneyFactory.of(2.0), selectionIds = listOf("3")))
        val notifications = JalvedorProto.Notifications.newBuilder()
            .addNotifications(JalvedorProto.Notification.newBuilder().setMycombiNotification(
                JalvedorProto.MyCombiProto.newBuilder().setEventId(10).setOdds(6.0)
                    .addSelections(proto(1, OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE))))
        val updated = mapper.updateBetSlip(twoCombis, GetJalvedorSelectionsWithNotificationsResponse.newBuilder().setNotifications(notifications).build())

        // Only the combi whose selections match changes; the other is compared with itself,
        // unchanged and still second.
        assertEquals(listOf(MyCombi("10", false, MoneyFactory.of(6.0), DefaultTaxPolicy.instance, listOf("1")), twoCombis.myCombis[1]), updated.myCombis)
    }
}
