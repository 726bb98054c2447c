/*
 * Static helpers that classify URLs by scheme prefix and split a URL's query into a key-to-value
 * map; each prefix test returns false for null.
 */
package com.jaldavex.androidsportmodule.core.webview;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

abstract class UrlParser {
    static HashMap parseQuery(String url) throws URISyntaxException {
        HashMap hashMap = new HashMap<>();
        // getQuery returns the decoded query, so an encoded "%26" becomes "&" and then splits as a
        // separator.
        String query = new URI(url).getQuery();
        if (query == null || query.isEmpty()) {
            return hashMap;
        }
        // A key without "=" maps to "", only the text between the first and second "=" is kept, so
        // "a=b=c" yields a -> "b", and a repeated key keeps its last value.
        if (!query.contains("&")) {
            String[] split = query.split("=");
            hashMap.put(split[0], split.length > 1 ? split[1] : "");
        } else {
            for (String pair : query.split("&")) {
                String[] split2 = pair.split("=");
                hashMap.put(split2[0], split2.length > 1 ? split2[1] : "");
            }
        }
        return hashMap;
    }

    static boolean isIosUrl(String url) {
        return url != null && url.startsWith("ios://?");
    }

    static boolean isMailto(String url) {
        return url != null && url.startsWith("mailto:");
    }

    static boolean isTel(String url) {
        return url != null && url.startsWith("tel:");
    }

    static boolean isXamUrl(String url) {
        return url != null && url.startsWith("xam://?");
    }
}
