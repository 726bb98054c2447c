package version

/**
 * A dotted version name such as "1.2.3". Versions compare part by part as numbers; a missing or
 * non-numeric part counts as 0, so "1.2" equals "1.2.0" and is older than "1.10".
 */
class Version(val name: String) : Comparable<Version> {

    private val parts: List<Int> = name.split('.').map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (index in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(index) { 0 }.compareTo(other.parts.getOrElse(index) { 0 })
            if (difference != 0) return difference
        }
        return 0
    }

    override fun toString(): String = name
}
