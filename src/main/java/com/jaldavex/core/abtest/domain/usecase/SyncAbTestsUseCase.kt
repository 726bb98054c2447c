package com.jaldavex.core.abtest.domain.usecase

import abtestprovider.AbTestProvider
import app.abtest2.AbTestStorage
import com.jaldavex.rox.RoxManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import logging.Logger

class SyncAbTestsUseCase(
    private val abTestRepository: AbTestStorage,
    private val abTestProvider: AbTestProvider,
    private val rox: RoxManager
) {

    /**
     * This method sync AB Tests from the App to ROX SDK
     * and then stores the updated AB Tests returned by ROX in the repository
     */
    fun execute(): Single<Unit> {
        return Single
            .create<Unit> { syncAbTests(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun syncAbTests(emitter: SingleEmitter<Unit>) {
        try {
            abTestProvider.get()
                .map { AbTestMapperKt.toDomain(it) }
                .run {
                    rox.syncAbTests(this) { abTestUpdates ->
                        abTestRepository.saveAbTestUpdates(
                            abTestUpdates.map { AbTestStorage.AbTestUpdate(it.name, it.experience) }
                        )
                        // Success is signalled only after the save call returns; if rox never
                        // invokes this callback, the Single never emits.
                        emitter.onSuccess(Unit)
                    }
                }
        } catch (e: RoxNotInitializedException) {
            Logger.d(e)
            emitter.onError(e)
        }
    }
}
