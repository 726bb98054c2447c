package app.abtest2

import app.experiments.Experiment
import app.experiments.ExperimentAbTest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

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
    fun saveAbTestUpdates(payload: List<AbTestUpdate>)

    fun saveExperienceName(abTestName: String, newExperienceName: String)

    /**
     * Each emission carries a list, so several tests can change in one batch.
     */
    fun observeUpdates(): Flow<List<AbTestUpdate>>

    /**
     * The stored A/B tests with their chosen experiences, emitted again after each change.
     */
    val changes: SharedFlow<List<ExperimentAbTest>>

    fun removeAbTest(name: String)

    /**
     * One test's name paired with the experience name it switched to.
     */
    data class AbTestUpdate(
        val abTestName: String,
        val newExperienceName: String
    )
}
