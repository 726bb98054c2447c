package names

/**
 * Factory to create names
 */
abstract class NameFactory {

    companion object {

        /**
         * Creates a new name.
         */
        @JvmStatic
        fun create(name: String): Name {
            // Every call builds a new Name; nothing is cached or shared.
            return Name(name)
        }
    }
}
