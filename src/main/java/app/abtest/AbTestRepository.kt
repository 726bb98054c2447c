package app.abtest

import app.abtest2.AbTestStorage
import app.experiments.Experiment
import app.experiments.AccountActivationWorkflow
import app.experiments.ExperimentAbTest
import app.experiments.LobbyLiftingWorkflow
import app.preferences.keys.PreferenceKey
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.LocalStorage

/**
 * Default [AbTestStorage] implementation with a single [storage.LocalStorage] instance.
 */
internal class AbTestRepository(
    private val abTestSharedPreferences: LocalStorage
) : AbTestStorage {

    /**
     * Built once at construction. Each test reads its stored experience here, so later changes to
     * storage made elsewhere are not picked up. Lookups below ignore names missing from this map.
     */
    private val abTestsByName = mapOf(
        AccountActivationWorkflow.INSTANCE.name to createAbTest(
            AccountActivationWorkflow.INSTANCE,
            accountActivationExperiment
        ),
        LobbyLiftingWorkflow.INSTANCE.name to createAbTest(
            LobbyLiftingWorkflow.INSTANCE,
            casinoLobbyExperiment
        )
    )

    /**
     * Must be declared after abTestsByName, because initializers run in order. Replay 1 gives new
     * collectors the current list at once. DROP_OLDEST means tryEmit never fails and only the
     * latest list is kept.
     */
    private val mutableChanges = MutableSharedFlow<List<ExperimentAbTest>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(abTestsByName.values.toList()) }

    override val changes: SharedFlow<List<ExperimentAbTest>> = mutableChanges

    private fun createAbTest(abTest: Experiment, preferenceKey: PreferenceKey.StringPreferenceKey): ExperimentAbTest {
        val result = ExperimentAbTest(
            preferenceKey = preferenceKey,
            abTestName = abTest.name,
            abTestKey = abTest.name,
            experiences = (listOf(abTest.variant) + abTest.variants).map { it.name }
        )

        // With no stored value, the test falls back to its default experience.
        result.experienceName = abTestSharedPreferences.getValue(preferenceKey)
            ?: result.defaultExperienceName

        return result
    }

    private fun emitChanges() {
        mutableChanges.tryEmit(abTestsByName.values.toList())
    }

    /**
     * Removing stores the default experience rather than deleting the key, and still emits a
     * change.
     */
    override fun removeAbTest(abTestName: String) {
        val existingTest = abTestsByName[abTestName] ?: return
        saveExperienceName(abTestName, existingTest.defaultExperienceName)
    }

    override fun getExperienceName(experiment: Experiment) = getExperienceOrEmpty(experiment.name)

    override fun saveExperienceName(
        abTestName: String,
        experienceName: String
    ) {
        // Unknown names return without writing or emitting. The value is persisted before the
        // in-memory state changes and collectors are notified.
        val test = abTestsByName[abTestName] ?: return
        abTestSharedPreferences.setValue(test.preferenceKey, experienceName)
        test.experienceName = experienceName
        emitChanges()
    }

    override fun saveAbTestUpdates(items: List<AbTestStorage.AbTestUpdate>) {
        items.forEach {
            // Unknown entries are skipped, and the other updates still apply.
            val test = abTestsByName[it.abTestName] ?: return@forEach
            abTestSharedPreferences.setValue(test.preferenceKey, it.newExperienceName)
            test.experienceName = it.newExperienceName
        }
        // Emits once after the whole batch, even when the list is empty or nothing matched.
        emitChanges()
    }

    /**
     * Each change of the stored tests, as the test names paired with their current experiences.
     */
    override fun observeUpdates(): Flow<List<AbTestStorage.AbTestUpdate>> =
        changes.map { tests -> tests.map { AbTestStorage.AbTestUpdate(it.abTestName, it.experienceName) } }

    /**
     * An unknown test name yields an empty string.
     */
    fun getExperienceOrEmpty(abTestName: String) = abTestsByName[abTestName]?.experienceName.orEmpty()

    companion object {
        private val accountActivationExperiment = object : PreferenceKey.StringPreferenceKey {
            override val name: String
                // DO NOT change name of this key. We store the experience names with this key.
                // Should we change the name, the stored experiences would be lost.
                get() = "abtest:accountactivationworkflow"
        }

        private val casinoLobbyExperiment = object : PreferenceKey.StringPreferenceKey {
            override val name: String
                // DO NOT change name of this key. We store the experience names with this key.
                // Should we change the name, the stored experiences would be lost.
                get() = "abtest:casinoLobbyLifting"
        }
    }
}
