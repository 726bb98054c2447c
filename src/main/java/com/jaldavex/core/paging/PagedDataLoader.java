package com.jaldavex.core.paging;

import kotlinx.coroutines.flow.e_2;

public interface PagedDataLoader {
    /**
     * params is an untyped Object, so the caller and the implementation must agree on its type.
     */
    e_2 load(PageRange pageRange, Object params);
}
