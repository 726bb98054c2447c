/*
 * Factory that builds a new MoshiConverter on each get from the Moshi its provider supplies;
 * create only stores the provider, and createConverter builds directly.
 */
package app.di3

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

class MoshiConverterProvider(
    private val moshi: Provider<Moshi>
) : Factory<MoshiConverter> {

    override fun get(): MoshiConverter {
        return createConverter(moshi.get())
    }

    companion object {

        @JvmStatic
        fun create(moshi: Provider<Moshi>): MoshiConverterProvider {
            return MoshiConverterProvider(moshi)
        }

        fun createConverter(moshi: Moshi): MoshiConverter {
            return MoshiConverter(moshi)
        }
    }
}
