/*
 * Implements Provider by building a new stateless PagingPresenter.Factory on every get call;
 * create is JvmStatic so Java callers can get a provider without naming Companion.
 */
package com.jaldavex.core.paging.legacy

import provider.Provider

public class PagingPresenterProvider : Provider<PagingPresenter.Factory> {

    @Suppress("RedundantVisibilityModifier")
    override fun get(): PagingPresenter.Factory {
        return createFactory()
    }

    public companion object {

        @Suppress("RedundantVisibilityModifier")
        public fun createFactory(): PagingPresenter.Factory = PagingPresenter.Factory()

        @Suppress("RedundantVisibilityModifier")
        @JvmStatic
        public fun create(): PagingPresenterProvider = PagingPresenterProvider()
    }
}
