package z80

// The shortened name callers use for gRPC's ManagedChannel (the channel that stubs are built on).
typealias r0_2 = io.grpc.ManagedChannel
