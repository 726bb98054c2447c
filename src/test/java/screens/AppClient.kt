package screens

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import session.RegisterCode
import session.UserSession

/**
 * After [serveFrontApi]: its answers also go first in the application's own authenticated client, which the
 * services built at the application's start hold (the betting, front and Kong Retrofits, missions, winnings, the slip...),
 * or in the component's [field] (the plain "okHttpClientProvider": the CDN's market data).
 */
fun serveStartedServices(field: String = "authOkHttpClientProvider") {
    val client = bound<OkHttpClient>(field)
    OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        .set(client, (bound<Retrofit>("authFrontRetrofitProvider").callFactory() as OkHttpClient).interceptors + client.interceptors)
}

/** A user logged in on the application's session. */
fun logIn() = bound<SessionManager>("sessionManagerProvider")
    .setSession(UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))

/** Lays the screen out as a draw does (Robolectric draws nothing by itself; a lazy list places its items when drawn). Needs @GraphicsMode(NATIVE). */
fun Activity.layOut() = window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
