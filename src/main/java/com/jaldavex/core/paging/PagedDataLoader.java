/*
 * Loads data for a PageRange and untyped params, returning a coroutine Flow.
 */
package com.jaldavex.core.paging;

import kotlinx.coroutines.flow.Flow;

public interface PagedDataLoader {
    Flow load(PageRange pageRange, Object params);
}
