// Stand-in for PersistentCookieJar's SetCookieCache (com.github.franmontiel:PersistentCookieJar,
// not served by Maven Central): the cookies of the running app, one per name/domain/path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.List;
import okhttp3.Cookie;

public class SetCookieCache {
    private final List<Cookie> cookies = new ArrayList<>();

    public synchronized void addAll(List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain())
                    && c.path().equals(cookie.path()));
            cookies.add(cookie);
        }
    }

    public synchronized List<Cookie> all() {
        return new ArrayList<>(cookies);
    }

    public synchronized void remove(Cookie cookie) {
        cookies.remove(cookie);
    }

    public synchronized void clear() {
        cookies.clear();
    }
}
