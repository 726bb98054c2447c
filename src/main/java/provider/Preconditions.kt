package provider

// Callers call checkNotNull(...): dagger.internal.Preconditions.
typealias Preconditions = dagger.internal.Preconditions
