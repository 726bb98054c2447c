/*
 * Returns the fetcher's blackboxSingle result unchanged as the provided Single.
 */
package analytics.rox2

import app.registration2.IovationBlackboxFetcher
import io.reactivex.Single

object IOvationModule {

	@JvmStatic
	fun provideIOvationClient(iOvationHelper: IovationBlackboxFetcher): Single<*> {
		return iOvationHelper.blackboxSingle()
	}
}
