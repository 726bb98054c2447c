package screens

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import retrofit2.Retrofit
import session.RegisterCode
import session.UserSession

@Suppress("UNCHECKED_CAST")
private fun <T> component(name: String): T {
    val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
    return (component.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(component) as Provider<*>).get() as T
}

/**
 * After [serveFrontApi]: its answers also go first in the application's own authenticated client, which the
 * services built at the application's start (missions, personal information...) hold.
 */
fun serveStartedServices() {
    val client = component<OkHttpClient>("authOkHttpClientProvider")
    OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        .set(client, (component<Retrofit>("authFrontRetrofitProvider").callFactory() as OkHttpClient).interceptors + client.interceptors)
}

/** A user logged in on the application's session. */
fun logIn() = component<SessionManager>("sessionManagerProvider")
    .setSession(UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))

/** Lays the screen out as a draw does (Robolectric draws nothing by itself; a lazy list places its items when drawn). Needs @GraphicsMode(NATIVE). */
fun Activity.layOut() = window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
