// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served by Maven Central):
// keeps the persistent cookies in the app's shared preferences as their header strings.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String url = entry.getKey().substring(0, entry.getKey().indexOf('|'));
            HttpUrl httpUrl = HttpUrl.parse(url);
            Cookie cookie = httpUrl == null ? null : Cookie.parse(httpUrl, String.valueOf(entry.getValue()));
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        // Each cookie is stored as its Set-Cookie string, where the library stores an encoded
        // serialized cookie; loadAll parses that string back against the URL taken from the key.
        for (Cookie cookie : cookies) editor.putString(key(cookie), cookie.toString());
        editor.apply();
    }

    public void removeAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) editor.remove(key(cookie));
        editor.apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
