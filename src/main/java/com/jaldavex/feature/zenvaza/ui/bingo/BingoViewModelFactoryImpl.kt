/*
 * Adapts BingoViewModelFactory to the BingoViewModel.Factory interface by forwarding create to
 * createViewModel. provideFactory wraps one adapter in a Dagger InstanceFactory, so each get()
 * returns that same object.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

 class BingoViewModelFactoryImpl(private val factory: BingoViewModelFactory) : BingoViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): BingoViewModel =
        factory.createViewModel(savedStateHandle, zenvazaViewModel)

    companion object {
        @JvmStatic
        fun provideFactory(factory: BingoViewModelFactory): Provider<BingoViewModel.Factory> =
            InstanceFactory.create(BingoViewModelFactoryImpl(factory))
    }
}
