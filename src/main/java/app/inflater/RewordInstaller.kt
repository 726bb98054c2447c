/*
 * Owns the single TransformerRegistry used by the inflater interceptor. It is built lazily on
 * first access, so the default transformers and two tab creators are added once, before any
 * lookup.
 */
package app.inflater

import app.reword.tabs.PlainTabFactory
import app.reword.tabs.ReworderTabFactory
import dev.b3nedikt.reword.transformer.a_2
import dev.b3nedikt.reword.transformer.b_2
import dev.b3nedikt.reword.transformer.c_2
import dev.b3nedikt.reword.transformer.d_2
import dev.b3nedikt.reword.transformer.e_2
import dev.b3nedikt.reword.transformer.f_2
import dev.b3nedikt.reword.transformer.g_2
import dev.b3nedikt.reword.transformer.h_2
import dev.b3nedikt.reword.transformer.i_2
import dev.b3nedikt.reword.transformer.j_2
import dev.b3nedikt.reword.transformer.k_2

object RewordInstaller {
    val registry: TransformerRegistry by lazy {
        TransformerRegistry().apply {
            // Fallback lookups scan the map in insertion order. Adding a transformer whose b() key
            // already exists replaces the old one but keeps its original position.
            addTransformer(i_2)
            addTransformer(j_2)
            addTransformer(b_2)
            addTransformer(c_2)
            addTransformer(h_2)
            addTransformer(d_2)
            addTransformer(e_2)
            addTransformer(f_2)
            addTransformer(a_2)
            addTransformer(g_2)
            // Creators are matched by tag name in list order, so ReworderTabFactory is tried
            // before PlainTabFactory.
            addViewCreator(ReworderTabFactory)
            addViewCreator(PlainTabFactory)
        }
    }

    /**
     * Reading registry here builds the lazy defaults first, so transformers added later can
     * replace a default with the same key.
     */
    @JvmStatic
    fun registerTransformers(vararg viewTransformer: k_2<*>) {
        viewTransformer.forEach {
            registry.addTransformer(it)
        }
    }
}
