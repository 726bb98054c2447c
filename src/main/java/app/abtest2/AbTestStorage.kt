package app.abtest2

import app.experiments.Experiment
import kotlinx.coroutines.flow.a0_2

/**
 * Stores the experience names of A/B tests and exposes the updates made to them.
 */
interface AbTestStorage {

    /**
     * Returns the experience name of the [Experiment].
     */
    fun getExperienceName(experiment: Experiment): String?

    /**
     * Updates the experiences names.
     */
    fun saveAbTestUpdates(payload: List<AbTestUpdatePayload>)

    fun saveExperienceName(abTestName: String, newExperienceName: String)

    /**
     * Each emission carries a list, so several tests can change in one batch.
     */
    fun observeUpdates(): a0_2<List<AbTestUpdate>>

    fun removeAbTest(name: String)

    /**
     * One test's name paired with the experience name it switched to.
     */
    data class AbTestUpdate(
        val abTestName: String,
        val newExperienceName: String
    )
}
