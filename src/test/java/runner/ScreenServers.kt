package runner

import backend.GrpcBackend
import backend.RestBackend
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.MockWebServer
import reg.jaldavex.sport.di.ApiUrls
import reg.jaldavex.sport.di.ServiceHosts

/**
 * The start command's servers: with `-Dscreen.server=DIR`, the REST stand-in ([RestBackend] over DIR/routes.txt)
 * starts on this machine's loopback and `ApiUrls.baseUrlOverride` (every REST base URL) points at it; the gRPC
 * stand-in ([GrpcBackend] over DIR/grpc, over TLS that this JVM trusts) starts beside it and `ServiceHosts.hostOverride`
 * (the offering and API channels) points at it: the app's own overrides; the device's downloads come from the REST
 * stand-in ([DeviceDownloads]). TestJaldavexApplication calls it before the
 * application's onCreate builds the component; without the property it does nothing.
 */
fun startScreenServers() {
    val dir = File(System.getProperty("screen.server") ?: return)
    val rest = MockWebServer().apply { dispatcher = RestBackend(File(dir, "routes.txt")) }
    rest.start(InetAddress.getLoopbackAddress(), 0)
    println("[server] ${rest.url("/")} answers from $dir/routes.txt")
    setOverride(ApiUrls::class.java, "baseUrlOverride", rest.url("/").toString())
    DeviceDownloads.server = rest.url("/")
    setOverride(ServiceHosts::class.java, "hostOverride", GrpcBackend.start(dir))
}

/** Sets one of the app's static overrides (private, with no setter: the first commit's own fields). */
private fun setOverride(owner: Class<*>, field: String, value: String?) =
    owner.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
