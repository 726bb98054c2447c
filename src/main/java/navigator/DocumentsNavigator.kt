package navigator

/** The documents flow's navigator under the other name some files import it by. */
typealias DocumentsNavigator = navigation.DocumentsNavigator
