// Stands in for the app's gRPC servers (the offering's services and the gordon sync stream), which
// can't be had: a local server over grpc-okhttp's server transport that answers any method by its
// full name from a data folder, DIR/grpc/<package.Service>/<Method>/, whose files (in name order)
// are the response messages in protobuf text format. The method's kind and messages are those that
// src/main/proto declares (its services); the build's protoc turns the text into bytes and each
// request into text. A unary call gets the first message, a streaming one each in turn and then
// its end; a method the folder doesn't answer ends with UNIMPLEMENTED. Every call is printed.
// It serves over TLS with a certificate it makes when it starts (the JDK's keytool), which it adds
// to this JVM's trust store.
package backend

import com.google.protobuf.CodedInputStream
import io.grpc.HandlerRegistry
import io.grpc.MethodDescriptor
import io.grpc.ServerMethodDefinition
import io.grpc.Status
import io.grpc.TlsServerCredentials
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory

object GrpcBackend {
    private class Rpc(val input: String, val output: String, val clientStreaming: Boolean, val serverStreaming: Boolean)

    private val protoDir = File("src/main/proto").absoluteFile
    private val protocExe = File("target/protoc/protoc.exe").absolutePath
    private val work: File by lazy { Files.createTempDirectory("grpc-stand-in").toFile() }
    private val protos: List<String> by lazy {
        // The well-known types the protos import (google/protobuf/...) come with protobuf-javalite.
        protoDir.listFiles { f -> f.name.endsWith(".proto") }!!.forEach { proto ->
            Regex("import \"(google/protobuf/\\w+\\.proto)\"").findAll(proto.readText()).forEach {
                val name = it.groupValues[1]
                File(work, name).apply { parentFile.mkdirs() }
                    .writeBytes(javaClass.classLoader.getResourceAsStream(name)!!.use(InputStream::readBytes))
            }
        }
        protoDir.list { _, n -> n.endsWith(".proto") }!!.sorted()
    }

    /** Starts the server on [dir]'s answers and has this JVM trust it; returns its host and port. */
    @JvmStatic
    fun start(dir: File): String {
        val methods = readServices()
        val password = "stand-in".toCharArray()
        val keyFile = File(work, "server.p12")
        run(listOf(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "server",
            "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "san=dns:localhost", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", keyFile.path, "-storepass", "stand-in"), ByteArray(0))
        val keys = KeyStore.getInstance(keyFile, password)
        val trusted = System.getProperty("javax.net.ssl.trustStore") ?: File(System.getProperty("java.home"), "lib/security/cacerts").path
        val trust = KeyStore.getInstance(File(trusted), System.getProperty("javax.net.ssl.trustStorePassword")?.toCharArray())
        trust.setCertificateEntry("grpc-stand-in", keys.getCertificate("server"))
        val trustFile = File(work, "trust.keystore")
        trustFile.outputStream().use { trust.store(it, password) }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        System.setProperty("javax.net.ssl.trustStoreType", trust.type)

        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
        val registry = object : HandlerRegistry() {
            override fun lookupMethod(methodName: String, authority: String?): ServerMethodDefinition<*, *> =
                definition(methodName, methods[methodName], File(dir, "grpc/$methodName"))
        }
        val server = OkHttpServerBuilder
            .forPort(InetSocketAddress("localhost", 0), TlsServerCredentials.newBuilder().keyManager(*keyManagers).build())
            .fallbackHandlerRegistry(registry)
            .build().start()
        println("[grpc] localhost:${server.port} answers from ${File(dir, "grpc")}")
        return "localhost:${server.port}"
    }

    private fun definition(name: String, rpc: Rpc?, folder: File): ServerMethodDefinition<ByteArray, ByteArray> {
        val bytes = object : MethodDescriptor.Marshaller<ByteArray> {
            override fun stream(value: ByteArray): InputStream = ByteArrayInputStream(value)
            override fun parse(stream: InputStream): ByteArray = stream.readBytes()
        }
        val type = when {
            rpc == null -> MethodDescriptor.MethodType.UNKNOWN
            rpc.clientStreaming && rpc.serverStreaming -> MethodDescriptor.MethodType.BIDI_STREAMING
            rpc.clientStreaming -> MethodDescriptor.MethodType.CLIENT_STREAMING
            rpc.serverStreaming -> MethodDescriptor.MethodType.SERVER_STREAMING
            else -> MethodDescriptor.MethodType.UNARY
        }
        val method = MethodDescriptor.newBuilder(bytes, bytes).setFullMethodName(name).setType(type).build()
        return ServerMethodDefinition.create(method, ServerCalls.asyncBidiStreamingCall<ByteArray, ByteArray> { out ->
            object : StreamObserver<ByteArray> {
                var answered = false
                var ended = false

                override fun onNext(request: ByteArray) {
                    val text = protoc(listOf(if (rpc == null) "--decode_raw" else "--decode=${rpc.input}"), request).decodeToString()
                    val files = folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
                    val outcome = when {
                        answered -> "(a further request of the call)"
                        rpc == null -> "not answered: src/main/proto declares no such method -> UNIMPLEMENTED"
                        files.isEmpty() -> "not answered: no answer in $folder -> UNIMPLEMENTED"
                        else -> try {
                            val answers = (if (rpc.serverStreaming) files else files.take(1))
                                .map { protoc(listOf("--encode=${rpc.output}"), it.readBytes()) }
                            answers.forEach(out::onNext)
                            "answered: ${answers.size} message(s) from $folder"
                        } catch (e: IllegalStateException) {
                            "not answered: ${e.message} -> INTERNAL"
                        }
                    }
                    println("[grpc] $name\n" + text.trimEnd().ifEmpty { "(empty message)" }.prependIndent("  ") + "\n  -> $outcome")
                    if (answered) return
                    answered = true
                    val status = if (outcome.endsWith("UNIMPLEMENTED")) Status.UNIMPLEMENTED else Status.INTERNAL
                    when {
                        outcome.startsWith("not answered") -> out.onError(status.withDescription(outcome).asRuntimeException())
                        rpc?.clientStreaming == true -> return
                        else -> out.onCompleted()
                    }
                    ended = true
                }

                override fun onError(t: Throwable) {}

                override fun onCompleted() {
                    if (!ended) out.onCompleted()
                    ended = true
                }
            }
        })
    }

    /** Runs protoc on src/main/proto (its files, unless [args] decode raw) with [input] on its standard input. */
    private fun protoc(args: List<String>, input: ByteArray): ByteArray =
        run(listOf(protocExe, "-I.", "-I${work.path}") + args + (if ("--decode_raw" in args) emptyList() else protos), input)

    /** Runs [command] in src/main/proto with [input]; its output, or an IllegalStateException with its errors. */
    private fun run(command: List<String>, input: ByteArray): ByteArray {
        val process = ProcessBuilder(command).directory(protoDir).start()
        process.outputStream.use { it.write(input) }
        val output = process.inputStream.readBytes()
        val errors = process.errorStream.readBytes().decodeToString()
        check(process.waitFor() == 0) { "${command.joinToString(" ")}: $errors" }
        return output
    }

    /** The services that src/main/proto declares, by full method name, read from protoc's descriptor set. */
    private fun readServices(): Map<String, Rpc> {
        val set = File(work, "services.pb")
        protoc(listOf("--include_imports", "--descriptor_set_out=${set.path}"), ByteArray(0))
        val methods = HashMap<String, Rpc>()
        for (file in fields(set.readBytes()).filter { it.first == 1 }.map { fields(it.second as ByteArray) }) {
            val pkg = file.string(2)
            for (service in file.filter { it.first == 6 }.map { fields(it.second as ByteArray) }) {
                for (m in service.filter { it.first == 2 }.map { fields(it.second as ByteArray) }) {
                    val fullName = listOf(pkg, service.string(1)).filter { it.isNotEmpty() }.joinToString(".") + "/" + m.string(1)
                    methods[fullName] = Rpc(m.string(2).removePrefix("."), m.string(3).removePrefix("."),
                        m.any { it.first == 5 && it.second == 1L }, m.any { it.first == 6 && it.second == 1L })
                }
            }
        }
        return methods
    }

    private fun List<Pair<Int, Any>>.string(field: Int) = (firstOrNull { it.first == field }?.second as ByteArray?)?.decodeToString().orEmpty()

    /** A message's fields in wire order: number to value (a varint as Long, a length-delimited field as its bytes). */
    private fun fields(bytes: ByteArray): List<Pair<Int, Any>> {
        val input = CodedInputStream.newInstance(bytes)
        val fields = ArrayList<Pair<Int, Any>>()
        while (true) {
            val tag = input.readTag()
            when {
                tag == 0 -> return fields
                tag and 7 == 0 -> fields += (tag ushr 3) to input.readInt64()
                tag and 7 == 2 -> fields += (tag ushr 3) to input.readByteArray()
                else -> input.skipField(tag)
            }
        }
    }
}
