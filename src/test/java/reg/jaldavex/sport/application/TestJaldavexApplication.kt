package reg.jaldavex.sport.application

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import dagger.internal.DoubleCheck
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import retrofit2.Retrofit
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.reflect.Method

/**
 * The host's part of the start: Robolectric takes this class (its `Test` + application name rule) in
 * place of the manifest's JaldavexApplication and does first what a device does before the
 * application's onCreate: it records the app as installed (no installer, as a sideloaded build),
 * starts the manifest's content providers (FirebaseInitProvider: the default FirebaseApp), which
 * Robolectric itself only starts on first use, and has a bind to one of the manifest's services
 * (the Firebase sessions' SessionLifecycleService, the streaming players) create that service when it
 * comes, as a device does (Robolectric's real bound services; the app's own take its component).
 * A device starts each process afresh: androidx.startup's initializer and the process lifecycle (static, kept
 * across a sandbox's tests) start again here, so the provider attaches ProcessLifecycleOwner to this application.
 * When a test ends its process ends too: threads it left running (network logging, pollers) log through Timber,
 * so its trees go and none of them reaches Firebase while the next test's application starts; RxJava's schedulers
 * (static, kept across a sandbox's tests) stop its pollers. The HTTP clients its component built end with it: their
 * dispatchers' threads (each idles a minute after its last call) and pooled connections (its cache stays open: a late call
 * of the ended test would throw on a closed cache, off the IOExceptions the app handles).
 */
class TestJaldavexApplication : JaldavexApplication(), TestLifecycleApplication {
    override fun onCreate() {
        // Crashlytics (set up once by the providers below) hands an uncaught exception on to the handler it found, or
        // ends the JVM when there was none: here, as a device's runtime, it is written out and ends its thread, not the JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}\n${e.stackTraceToString()}")
        }
        shadowOf(packageManager).setInstallSourceInfo(packageName, null, null)
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_SERVICES)
        System.setProperty("robolectric.bindRealServices", "true")
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) = process.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process))
            .forEach { (name, value) -> set(name, value) }
        info.providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        runner.startScreenServers() // the start command's stand-ins (-Dscreen.server), before the component is built
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        Timber.uprootAll()
        // Its Rx pollers' threads end with it (their late errors go nowhere); the next application gets fresh schedulers.
        RxJavaPlugins.setErrorHandler { }
        Schedulers.shutdown()
        Schedulers.start()
        // Its clients (the component's singletons and the Retrofits over them) end with it.
        val component = runCatching { appComponent }.getOrNull() ?: return
        val instance = DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }
        component.javaClass.declaredFields.mapNotNull { field ->
            when (val held = field.apply { isAccessible = true }.get(component).let { if (it is DoubleCheck<*>) instance.get(it) else it }) {
                is OkHttpClient -> held
                is Retrofit -> held.callFactory() as? OkHttpClient
                else -> null
            }
        }.distinct().forEach { client ->
            client.dispatcher.executorService.shutdown()
            client.connectionPool.evictAll()
        }
    }
}
