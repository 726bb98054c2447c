package webnavigation

/**
 * How many in-app navigations a web page may still open inside the app before links go back to
 * the regular flow.
 */
enum class InAppNavStrategy {
    NONE,
    ONE,
    MANY,
}
