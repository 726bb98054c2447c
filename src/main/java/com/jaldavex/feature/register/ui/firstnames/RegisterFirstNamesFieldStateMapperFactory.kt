/*
 * Builds RegisterFirstNamesFieldStateMapper for Dagger, either through get() from a Context
 * provider or directly with createMapper.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context

class RegisterFirstNamesFieldStateMapperFactory(
    private val context: javax.inject.Provider<Context>
) : dagger.internal.Factory<RegisterFirstNamesFieldStateMapper> {
    override fun get(): RegisterFirstNamesFieldStateMapper {
        // The Context is fetched from the provider on each call, and each call returns a new
        // mapper.
        return createMapper(context.get())
    }

    companion object {
        @JvmStatic
        fun create(context: javax.inject.Provider<Context>): RegisterFirstNamesFieldStateMapperFactory {
            return RegisterFirstNamesFieldStateMapperFactory(context)
        }

        @JvmStatic
        fun createMapper(context: Context): RegisterFirstNamesFieldStateMapper {
            return RegisterFirstNamesFieldStateMapper(context)
        }
    }
}
