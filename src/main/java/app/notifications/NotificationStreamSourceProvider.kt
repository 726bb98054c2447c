/*
 * Dagger factory for NotificationStreamSource that pairs an injected coroutine context with the
 * offering stub.
 */
package app.notifications

import com.jaldavex.offering.access.api.OfferingCoroutineStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class NotificationStreamSourceProvider(
	private val ioDispatcher: Provider<CoroutineContext>,
	private val stub: Provider<OfferingCoroutineStub>
) : Factory<NotificationStreamSource> {
	/**
	 * Each call resolves both Providers and returns a new NotificationStreamSource, and nothing is
	 * cached here.
	 */
	override fun get(): NotificationStreamSource {
		return provideStreamSource(ioDispatcher.get(), stub.get())
	}

	companion object {
		@JvmStatic
		fun create(
			ioDispatcher: Provider<CoroutineContext>,
			stub: Provider<OfferingCoroutineStub>
		): NotificationStreamSourceProvider {
			return NotificationStreamSourceProvider(ioDispatcher, stub)
		}

		/**
		 * get uses this constructor path, and so can any caller that already holds the context and
		 * the stub.
		 */
		fun provideStreamSource(
			ioDispatcher: CoroutineContext,
			stub: OfferingCoroutineStub
		): NotificationStreamSource {
			return NotificationStreamSource(ioDispatcher, stub)
		}
	}
}
