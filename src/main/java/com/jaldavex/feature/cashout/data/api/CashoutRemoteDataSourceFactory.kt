/*
 * Dagger factory that builds a CashoutRemoteDataSource from providers of Retrofit and
 * CashoutMapper.
 */
package com.jaldavex.feature.cashout.data.api

import cashout.mapper.CashoutMapper
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class CashoutRemoteDataSourceFactory(private val retrofitBetting: Provider<Retrofit>, private val cashoutMapper: Provider<CashoutMapper>): Factory<CashoutRemoteDataSource> {

    /**
     * Each call reads both providers and builds a new data source; the factory keeps no instance.
     */
    override fun get(): CashoutRemoteDataSource = newInstance(retrofitBetting.get(), cashoutMapper.get())


    companion object {

        fun newInstance(retrofitBetting: Retrofit, cashoutMapper: CashoutMapper): CashoutRemoteDataSource = CashoutRemoteDataSource(retrofitBetting, cashoutMapper)

        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
                fun create(retrofitBetting: Provider<Retrofit>, cashoutMapper: Provider<CashoutMapper>): CashoutRemoteDataSourceFactory = CashoutRemoteDataSourceFactory(retrofitBetting, cashoutMapper)
    }
}
