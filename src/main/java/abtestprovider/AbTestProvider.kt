package abtestprovider

import app.experiments.Experiment

/**
 * Gives the A/B tests the app runs (for the current regulation), to be synced with ROX.
 */
fun interface AbTestProvider {
    fun get(): List<Experiment>
}
