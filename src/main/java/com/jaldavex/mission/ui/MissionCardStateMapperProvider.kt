/*
 * Dagger factory that builds a MissionCardStateMapper from a Context provider. get() resolves the
 * Context and builds a new mapper on every call, and create only wraps the provider.
 */
package com.jaldavex.mission.ui

import android.content.Context

class MissionCardStateMapperProvider(
    private val context: javax.inject.Provider<Context>
) : dagger.internal.Factory<MissionCardStateMapper> {

    override fun get(): MissionCardStateMapper {
        return createMissionCardMapper(
            context = context.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(context: javax.inject.Provider<Context>) = MissionCardStateMapperProvider(
            context = context
        )

        fun createMissionCardMapper(context: Context) = MissionCardStateMapper(
            context = context
        )
    }
}
