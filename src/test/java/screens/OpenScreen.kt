package screens

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import runner.Screen
import javax.inject.Provider

/** Opens [type] with [intent] as the application's component builds it, settles it and returns what the screen shows. */
fun open(type: Class<out Activity>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): String {
    Robolectric.buildActivity(type, intent).setup()
    return Screen().apply { settle() }.describe().also(::println)
}

/** What the application's one component binds under its provider field [name] (the same instance its screens get). */
@Suppress("UNCHECKED_CAST")
fun <T> bound(name: String): T {
    val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
    val provider = component.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(component)
    return (provider as Provider<*>).get() as T
}

/** The user answers the first start's consent pop-up, when it shows: a full-screen modal dialog, no tap reaches the screen under it. */
fun Screen.answerConsent(): Screen = apply { if ("\"Your privacy\"" in describe()) perform("click:Continue without accepting", follow = false) }
