/*
 * Dagger factory for MoshiJsonConverter. get resolves the Moshi provider on each call and builds a
 * new converter around it, while newInstance takes a ready Moshi instance.
 */
package leaderboard.mapping

import com.squareup.moshi.Moshi
import provider.Provider

class MoshiConverterProvider(private val moshi: Provider<Moshi>) : dagger.internal.Factory<MoshiJsonConverter> {
    override fun get(): MoshiJsonConverter {
        return newInstance(moshi.get())
    }

    companion object {
        @JvmStatic
        fun create(moshi: Provider<Moshi>): MoshiConverterProvider {
            return MoshiConverterProvider(moshi)
        }

        fun newInstance(moshi: Moshi): MoshiJsonConverter {
            return MoshiJsonConverter(moshi)
        }
    }
}
