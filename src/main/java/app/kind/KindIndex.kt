/*
 * Maps a package name and class name onto one of the registered kinds, reading the class-name
 * suffix as an arity. Kinds are grouped by package once, at construction, so a lookup only tries
 * candidates from the same package, in list order. The companion holds one shared default index
 * over four kinds.
 */
package app.kind

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind as Kind
import kotlin.reflect.jvm.internal.impl.name.FqName

class KindIndex(private val kinds: List<Kind>) {

    private val kindsByPackage = kinds.groupBy { it.packageFqName }

    fun findKind(packageFqName: FqName, className: String): Kind? {
        return findKindWithArity(packageFqName, className)?.kind
    }

    fun findKindWithArity(packageFqName: FqName, className: String): KindWithArity? {
        val kindCandidates = kindsByPackage[packageFqName] ?: return null
        // The first candidate whose prefix matches and whose remaining suffix is all digits wins.
        // For example, with a prefix P, the class P12 gives arity 12, while PX falls through to
        // the next candidate.
        for (candidate in kindCandidates) {
            if (className.startsWith(candidate.classNamePrefix)) {
                val arity = parseArity(className.substring(candidate.classNamePrefix.length))
                if (arity != null) return KindWithArity(candidate, arity)
            }
        }
        return null
    }

    // Accepts only a non-empty run of decimal digits.
    private fun parseArity(token: String): Int? {
        if (token.isEmpty()) return null
        var value = 0
        for (ch in token) {
            // Any non-digit character lands outside 0..9 after subtracting '0'. For example, 'a'
            // gives 49, so the whole token is rejected.
            val d = ch - '0'
            if (d !in 0..9) return null
            value = value * 10 + d
        }
        return value
    }

    data class KindWithArity(val kind: Kind, val arity: Int)

    companion object {
        private val defaultRegistry = KindIndex(
            listOf(
                Kind.Function.INSTANCE,
                Kind.SuspendFunction.INSTANCE,
                Kind.KFunction.INSTANCE,
                Kind.KSuspendFunction.INSTANCE
            )
        )

        @JvmStatic
        fun getDefault(): KindIndex = defaultRegistry
    }
}
