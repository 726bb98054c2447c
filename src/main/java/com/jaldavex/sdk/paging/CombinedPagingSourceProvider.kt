/*
 * Supplies the combined source's factory as a Dagger-style Factory. Each call to get resolves both
 * injected providers and builds a new CombinedPagingSourceFactory from them through createFactory.
 */
package com.jaldavex.sdk.paging

import com.jaldavex.core.paging.legacy.PagingPresenter
import dagger.internal.Factory
import javax.inject.Provider

class CombinedPagingSourceProvider(
  private val pagingDataSourceProvider: Provider<PagingPresenter.Factory>,
  private val pollingDataSourceProvider: Provider<PollingPagingDataSource.Factory>
) : Factory<CombinedPagingSource.CombinedPagingSourceFactory> {

  override fun get(): CombinedPagingSource.CombinedPagingSourceFactory =
    createFactory(pagingDataSourceProvider.get(), pollingDataSourceProvider.get())

  companion object {
    // Only wraps the two providers, and nothing is resolved until get is called.
    @JvmStatic
    @Suppress("unused")
    fun create(
      pagingDataSourceProvider: Provider<PagingPresenter.Factory>,
      pollingDataSourceProvider: Provider<PollingPagingDataSource.Factory>
    ): CombinedPagingSourceProvider =
      CombinedPagingSourceProvider(pagingDataSourceProvider, pollingDataSourceProvider)

    // Lets callers that already hold both factories build one directly, without going through
    // providers.
    fun createFactory(
      pagingDataSourceProvider: PagingPresenter.Factory,
      pollingDataSourceProvider: PollingPagingDataSource.Factory
    ) =
      CombinedPagingSource.CombinedPagingSourceFactory(
        pagingDataSourceProvider,
        pollingDataSourceProvider
      )
  }
}
