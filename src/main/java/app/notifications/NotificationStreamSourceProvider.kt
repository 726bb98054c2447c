package app.notifications

import com.jaldavex.offering.access.api.OfferingCoroutineStub
import n80.c_2
import n90.a_2
import kotlin.coroutines.CoroutineContext

class NotificationStreamSourceProvider(
	private val ioDispatcher: a_2<CoroutineContext>,
	private val stub: a_2<OfferingCoroutineStub>
) : c_2<NotificationStreamSource> {
	/**
	 * Resolves both holders on each call and returns a new NotificationStreamSource.
	 */
	override fun get(): NotificationStreamSource {
		return provideStreamSource(ioDispatcher.get(), stub.get())
	}

	companion object {
		@JvmStatic
		fun create(
			ioDispatcher: a_2<CoroutineContext>,
			stub: a_2<OfferingCoroutineStub>
		): NotificationStreamSourceProvider {
			return NotificationStreamSourceProvider(ioDispatcher, stub)
		}

		/**
		 * The dispatcher passed here is where the stream and its retries run.
		 */
		fun provideStreamSource(
			ioDispatcher: CoroutineContext,
			stub: OfferingCoroutineStub
		): NotificationStreamSource {
			return NotificationStreamSource(ioDispatcher, stub)
		}
	}
}
