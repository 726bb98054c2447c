package data.source;

import io.reactivex.x_2;

public interface PageLoader {
    /**
     * Returns an Rx source for the requested page; the page int is not validated here.
     */
    x_2 fetchPage(int i);
}
