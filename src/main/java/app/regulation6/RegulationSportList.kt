package app.regulation6

import abtestprovider.AbTestProvider
import app.experiments.AccountActivationWorkflow
import app.experiments.Experiment
import app.experiments.LobbyLiftingWorkflow
import dagger.internal.Factory as ExperimentListSource
import regulation6.TelroTra

class RegulationSportList constructor(private val telroTra: TelroTra) :
    ExperimentListSource<List<Any>>, AbTestProvider {
    /**
     * Exhaustive with no else, so a new TelroTra value stops compilation until it is mapped
     * here.
     */
    override fun get(): List<Experiment> =
        when (telroTra) {
            TelroTra.FR -> listOf(AccountActivationWorkflow.INSTANCE)
            TelroTra.PT -> listOf(LobbyLiftingWorkflow.INSTANCE)
            TelroTra.PL,
            TelroTra.COM,
            TelroTra.CI -> {
                emptyList()
            }
        }
}
