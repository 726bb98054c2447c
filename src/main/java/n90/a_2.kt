package n90

// The shortened/duplicate name callers use for javax.inject.Provider.
typealias a_2<T> = javax.inject.Provider<T>
