/*
 * Adapts OutrightDataSourceCreator to the OutrightDataSource.Factory interface by forwarding each
 * create call to it. provideFactory builds one such adapter and wraps it in Dagger's
 * InstanceFactory, so every get on that provider returns the same adapter.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class OutrightDataSourceCreator_Factory internal constructor(delegateFactory: OutrightDataSourceCreator) : OutrightDataSource.Factory {
  private val delegateFactory: OutrightDataSourceCreator

  init {
    this.delegateFactory = delegateFactory
  }

  public override fun create(competitionId: Long): OutrightDataSource = delegateFactory.create(competitionId)

  public companion object {
    @JvmStatic
    public fun provideFactory(delegateFactory: OutrightDataSourceCreator): Provider<OutrightDataSource.Factory> = InstanceFactory.create(OutrightDataSourceCreator_Factory(delegateFactory))
  }
}
