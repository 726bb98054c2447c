/*
 * Wraps a SyncRequest builder behind a private constructor: setValue writes the row key and build2
 * returns the built request.
 */
package grpc

import grpc.SyncProto.SyncRequest

class RequestBuilderHolder private constructor(
    private val builder: SyncRequest.Builder
) {
    companion object {

        fun create(
            builder: SyncRequest.Builder,
        ): RequestBuilderHolder = RequestBuilderHolder(builder)
    }

    fun build2(): SyncRequest = builder.build()

    fun setValue(value: String) {
        builder.rowKey = value
    }
}
