/*
 * Screen that shows the event list for one sport, with the shared list behaviour in
 * BaseEventListFragment. newInstance stores the sport, competition and market arguments in the
 * fragment's arguments. onCreate injects the trackers, navigator and factories. The viewModel
 * delegates then use those factories to build the list and AlriTor view models.
 */
package com.jaldavex.offer.competition.ui.alloffer

import android.os.Bundle
import analytics.BettingAnalyticsTracker
import app.injection.offerInjector
import com.jaldavex.architecture.extensions.bindRelayToFragmentLifecycle
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.competition.ui.base.BaseEventListFragment
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.extension.toBundle
import io.reactivex.Observable
import javax.inject.Inject
import match.MatchNavigator

class AllOfferSportFragment :
    BaseEventListFragment<AllOfferSportViewModel>() {

    companion object FragmentFactory {
        /**
         * The bundle holds "sportId" plus whatever createBaseArgs puts in for competitionId and
         * marketTypeCode. Null values for those two are passed through unchanged.
         */
        fun newInstance(sportId: String,
                        competitionId: String?,
                        marketTypeCode: String?): AllOfferSportFragment {
            return AllOfferSportFragment().apply {
                arguments = AllOfferSportViewModel.createArgs(sportId, competitionId, marketTypeCode).toBundle()
            }
        }
    }
    @Inject
    override lateinit var analyticsManager: BettingAnalyticsTracker

    @Inject
    override lateinit var navigator: MatchNavigator

    @Inject
    override lateinit var backToTopManager: BackToTopManager

    @Inject
    lateinit var viewModelFactory: AllOfferSportViewModel.ViewModelFactory

    /**
     * The delegate passes a value to the assisted factory. AllOfferSportViewModel's only assisted
     * parameter is its SavedStateHandle, which must hold the "sportId" put into the arguments by
     * newInstance.
     */
    override val viewModel: AllOfferSportViewModel by viewModel { viewModelFactory.create(it) }

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory

    override val alriTorViewModel: AlriTorViewModel by viewModel {
        alriTorViewModelFactory.create()
    }

    /**
     * One relay is created per fragment instance and bound to this fragment's lifecycle.
     * lifecycleEvents returns that same instance on every read.
     */
    private val eventsFlowable: Observable<*> = com.jakewharton.rxrelay2.PublishRelay.create<lifecycle.FragmentState>().bindRelayToFragmentLifecycle(this) {
        lifecycle()
    }

    override val lifecycleEvents: Observable<*> get() {
        return eventsFlowable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. This sets the lateinit fields and the factories
        // the viewModel delegates need before the base class can read them. Reading them earlier
        // would throw UninitializedPropertyAccessException.
        offerInjector.injectAllOfferSport(this)
        super.onCreate(savedInstanceState)
    }

}
