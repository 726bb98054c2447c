/*
 * An Exception subclass that carries only a message and no cause.
 */
package com.jaldavex.sdk.paging

class PollingPagingDataSourceException(msg: String) : Exception(msg)
