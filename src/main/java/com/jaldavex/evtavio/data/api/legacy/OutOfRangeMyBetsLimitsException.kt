/*
 * Exception whose message shows the given limit followed by ">20".
 */
package com.jaldavex.evtavio.data.api.legacy

class OutOfRangeMyBetsLimitsException(
    limit: Int
) : Exception("EvtaVio limit is out of range: $limit>20")
