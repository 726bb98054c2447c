/*
 * Queues analytics events and sends them in batches every five seconds through a RepeatingTimer.
 * enqueue adds an event and starts the timer if it is not running. Each tick drains the queue,
 * attaches the current experiences to every event and posts the batch. A failed batch of fewer
 * than 100 events goes back on the queue; larger ones are logged and dropped. storeEvents saves
 * the experiences and restarts the timer, which sends a batch at once.
 */
package com.jaldavex.rox.batching

import abtesting.AbTest
import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.model.RoxEventDto
import com.jaldavex.rox.network.RoxEventsApiClient
import java.util.concurrent.LinkedBlockingQueue
import kotlin.time.Duration.Companion.seconds

class RoxBatchingManager(
    private val analyticsApiClient: RoxEventsApiClient,
    private val abTestRepository: AbTestRepository,
    schedulerProvider: RepeatingTimer.Provider,
) {
    private val queue = LinkedBlockingQueue<RoxEventDto>()
    private val scheduler = schedulerProvider.get(flushInterval, ::sendBatch)

    fun enqueue(event: RoxEventDto) {
        try {
            queue.put(event)
        } catch (e: InterruptedException) {
            timber.log.Timber.e(e)
        }

        scheduleIfIdle()
    }

    suspend fun storeEvents(abTests: List<AbTest>) {
        abTestRepository.saveExperiences(abTests.map { it.experience })
        scheduler.start()
    }

    private fun scheduleIfIdle() {
        if (scheduler.isStopped()) {
            scheduler.start()
        }
    }

    private suspend fun sendBatch() {
        var capturedEvents = mutableListOf<RoxEventDto>()
        // drainTo moves only what is queued now, so events enqueued while this batch is being sent
        // wait for the next tick.
        queue.drainTo(capturedEvents)
        if (capturedEvents.isEmpty()) return

        capturedEvents.forEach {
            // loadExperiences is called again for each event, so every event in the batch gets its
            // own call's result.
            it.abTest = abTestRepository.loadExperiences()
        }

        val eventsWereSent = analyticsApiClient.sendEvents(capturedEvents)

        // Unsent events are re-queued only while the batch stays below 100 events
        if (!eventsWereSent && capturedEvents.size < 100) {
            queue.addAll(capturedEvents)
        } else if (!eventsWereSent) {
            timber.log.Timber.e(FullQueueException())
        }

        capturedEvents.clear()
    }

    class FullQueueException : Exception("Queue is full, dropping events")

    private companion object {
        private val flushInterval = 5.seconds
    }
}
