package suggestedstakes

import android.content.SharedPreferences

/**
 * The stakes placed for each bet type, kept in the app's preferences with how often each was placed
 * ("stake:count" pairs): the suggestions are the most placed ones first.
 */
class SuggestedStakesPreferences(private val preferences: SharedPreferences) : SuggestedStakesRepository {

    private fun counts(betType: String): Map<Double, Int> =
        preferences.getString(KEY + betType, null).orEmpty().split(',').filter { it.isNotEmpty() }
            .associate { it.substringBefore(':').toDouble() to it.substringAfter(':').toInt() }

    override fun getSuggestedStakes(betType: String): List<Double> =
        counts(betType).entries.sortedByDescending { it.value }.map { it.key }

    override fun saveStakes(stakes: List<*>, betType: String) {
        val counts = counts(betType).toMutableMap()
        stakes.mapNotNull { (it as? Number)?.toDouble() }.filter { it > 0.0 }.forEach { counts[it] = (counts[it] ?: 0) + 1 }
        preferences.edit().putString(KEY + betType, counts.entries.joinToString(",") { "${it.key}:${it.value}" }).apply()
    }

    private companion object {
        // GUESS: the preference key; nothing else reads it.
        const val KEY = "suggested_stakes_"
    }
}
