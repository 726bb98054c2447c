/*
 * Holds the user's consent as two flags, publicity and audience, in a relay that starts from the
 * stored categories and later takes values only from the SDK callback in ConsentListener.
 * acceptAll, rejectAll and saveConsent send each category key with "1" or "0" to BalanceManager,
 * and do not touch the relay themselves. The new state reaches consentSource, publicityChanges and
 * audienceChanges once onConsentUpdated fires. The init block registers the listener before
 * calling initialize, and runs both on the io scheduler.
 */
package app.consent

import android.content.Context
import com.jaldavex.sdk.extension.discard
import com.jakewharton.rxrelay2.BehaviorRelay
import consent.ConsentCategory
import f80.BalanceManager
import f80.BetSlipViewModel2
import f80.ConsentCallback
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.Logger

class ConsentManager(
    appContext: Context,
) {

    /**
     * Must be declared before consentRelay, because that field's initializer calls
     * readStoredConsent, which reads context; in the other order context would still be null.
     */
    private val context = appContext
    private val consentRelay = BehaviorRelay.createDefault(readStoredConsent())
    val consentSource = consentRelay as Observable<ConsentValue>

    init {
        Completable.fromCallable {
            BalanceManager.getInstance().addConsentListener(ConsentListener(this))
            BalanceManager.getInstance().initialize(5606, 2, context)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
            .discard()
    }

    private object PublicitySelector : (ConsentValue) -> Boolean {
        override fun invoke(s: ConsentValue): Boolean = s.publicity
    }

    /**
     * Emits the current publicity flag, then only when it flips; a change to audience alone emits
     * nothing here.
     */
    val publicityChanges = consentSource.map(PublicitySelector::invoke).distinctUntilChanged()

    private object AudienceSelector : (ConsentValue) -> Boolean {
        override fun invoke(s: ConsentValue): Boolean = s.audience
    }

    val audienceChanges = consentSource.map(AudienceSelector::invoke).distinctUntilChanged()

    fun acceptAll() {
        saveConsent(ConsentValue(publicity = true, audience = true))
    }

    fun rejectAll() {
        saveConsent(ConsentValue(publicity = false, audience = false))
    }

    /**
     * A flag is true only if the stored categories hold that category's key, "PRIVACY_CAT_" plus
     * its id.
     */
    fun readStoredConsent(): ConsentValue {
        val categories = BetSlipViewModel2.getStoredCategories(context)

        return ConsentValue(
            publicity = categories.contains(buildCategoryKey(ConsentCategory.PUBLICITY.id)),
            audience = categories.contains(buildCategoryKey(ConsentCategory.AUDIENCE.id)),
        )
    }

    fun hasStoredConsent(): Boolean {
        return BetSlipViewModel2.hasStoredConsent(context)
    }

    fun isOptedOut(): Boolean {
        return BetSlipViewModel2.isOptedOut(context)
    }

    /**
     * Subscribers see this state only after the SDK reports it back through onConsentUpdated.
     */
    fun saveConsent(consent: ConsentValue) {
        val payload = mapOf(
            buildCategoryKey(ConsentCategory.PUBLICITY.id) to consent.publicity.toFlag(),
            buildCategoryKey(ConsentCategory.AUDIENCE.id) to consent.audience.toFlag(),
        )

        BalanceManager.getInstance().updateConsents(payload)
    }

    private fun buildCategoryKey(categoryId: Int): String {
        return "PRIVACY_CAT_$categoryId"
    }

    private fun Boolean.toFlag(): String = if (this) "1" else "0"

    private fun String?.isFlagSet(): Boolean = this == "1"

    private class ConsentListener(
        private val consentManager: ConsentManager,
    ) : ConsentCallback {
        /**
         * A null map or a missing key gives false, and so does any value other than "1".
         */
        override fun onConsentUpdated(map: Map<String?, String?>?) {
            Logger.debug("ZentaTix consentUpdated $map")
            // Supplies the ConsentManager receiver needed to call the member extension isFlagSet
            // from this nested, non-inner class.
            with(consentManager) {
                consentManager.consentRelay.accept(
                    ConsentValue(
                        publicity = map?.get(consentManager.buildCategoryKey(ConsentCategory.PUBLICITY.id)).isFlagSet(),
                        audience = map?.get(consentManager.buildCategoryKey(ConsentCategory.AUDIENCE.id)).isFlagSet(),
                    ),
                )
            }
        }

        override fun onConsentOutdated() {
            Logger.debug("ZentaTix consentOutdated")
        }
    }

    companion object
}
