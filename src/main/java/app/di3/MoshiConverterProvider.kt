package app.di3

import com.squareup.moshi.Moshi
import n80.c_2
import n90.a_2

class MoshiConverterProvider(
    private val moshi: a_2<Moshi>
) : c_2<MoshiConverter> {

    /**
     * Each get() wraps the Moshi obtained at that call in a new converter, which is never cached.
     */
    override fun get(): MoshiConverter {
        return createConverter(moshi.get())
    }

    companion object {

        @JvmStatic
        fun create(moshi: a_2<Moshi>): MoshiConverterProvider {
            return MoshiConverterProvider(moshi)
        }

        fun createConverter(moshi: Moshi): MoshiConverter {
            return MoshiConverter(moshi)
        }
    }
}
