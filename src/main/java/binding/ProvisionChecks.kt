package binding

// Callers call checkNotNull(value, message): dagger.internal.Preconditions.
typealias ProvisionChecks = dagger.internal.Preconditions
