/*
 * Loads a page by int index as one asynchronous String result.
 */
package data.source;

import io.reactivex.Single;

public interface PageLoader {
    Single<String> fetchPage(int i);
}
