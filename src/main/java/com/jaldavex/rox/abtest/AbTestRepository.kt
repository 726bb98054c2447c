/*
 * Fetches A/B test assignments from the server and falls back to locally stored ones. fetchAbTests
 * reads the stored results for the requested test names and posts them with the device and user
 * ids under a 1.5 second timeout. Responses that carry an experience replace the stored results,
 * and every response is mapped back to an AbTest using the requested test's experience. If the
 * request fails or times out, each requested test takes its stored experience where one exists and
 * otherwise stays as passed in.
 */
package com.jaldavex.rox.abtest

import abtesting.AbTest
import abtesting.AbTestResult
import abtesting.fromRoxAbTestResponseDto
import abtesting.toAbTest
import abtesting.toRoxAbTestDto
import com.jaldavex.rox.RoxLocalStorage
import com.jaldavex.rox.model.RoxAbTestConfigDto
import com.jaldavex.rox.model.RoxAbTestResponse
import com.jaldavex.rox.network.RoxAbTestApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class AbTestRepository internal constructor(
    private val abTestApiClient: RoxAbTestApiClient,
    private val identificationProvider: RoxLocalStorage,
) {

    suspend fun fetchAbTests(abTests: List<AbTest>): List<AbTest> {
        // Read before the request so the same stored results serve both as the request payload and
        // as the fallback source in the catch block.
        val storedAbTests = identificationProvider.buildAbTestResults(abTests.map { it.name })

        return try {
            withTimeout(ABTEST_TIMEOUT_MS) {
                val responses = abTestApiClient.postAbTestConfig(
                    RoxAbTestConfigDto(
                        deviceId = identificationProvider.getDeviceId(),
                        userId = identificationProvider.getUserId(),
                        abTests = storedAbTests.map(AbTestResult::toRoxAbTestDto)
                    )
                )

                // Storing happens before the mapping below, so stored results are already replaced
                // even if that mapping later throws and the fallback list is returned.
                storeAbTests(mapResponses(responses))

                responses.map {
                    // If a response names no requested test, first throws; the catch below turns
                    // that into the fallback list.
                    it.toAbTest(abTests.first { ab -> ab.name == it.name }.experience)
                }
            }
        } catch (e: Exception) {
            // Caller cancellation is rethrown so it propagates; only the timeout's own
            // cancellation and ordinary failures reach the fallback.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Request failed or timed out: use the locally stored experiences instead
            buildFallbackList(abTests, storedAbTests)
        }
    }

    private fun mapResponses(responses: List<RoxAbTestResponse>) =
        responses.filter { it.experience != null }.map(::fromRoxAbTestResponseDto)

    private fun buildFallbackList(
        abTests: List<AbTest>,
        storedAbTests: List<AbTestResult>
    ) = abTests.map { abTest ->
        storedAbTests.find { it.name == abTest.name }
            ?.let { stored -> stored.experience?.let { AbTest(stored.name, it) } }
            ?: abTest
    }

    private fun storeAbTests(abTests: List<AbTestResult>) {
        identificationProvider.clearAbTests()
        identificationProvider.applyAbTests(abTests)
    }

    companion object {
        private const val ABTEST_TIMEOUT_MS = 1500L
    }
}
