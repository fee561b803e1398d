// Stand-in for the config server radio.example, which can't be had here. It answers over HTTPS on
// 127.0.0.1:443 with a certificate for radio.example (radio.example.p12): the given config file at
// /json/mix/config.json, any other path from the file of that name beside it, and 404 for a file
// that does not exist. The JVM settings in pom.xml point radio.example here (hosts) and trust it.
package stubs

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class ConfigServer(private val config: File) : Dispatcher() {
    private val server = MockWebServer()

    fun start() {
        val password = "changeit".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        File("stubs/radio.example.p12").inputStream().use { keyStore.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagers.init(keyStore, password)
        val tls = SSLContext.getInstance("TLS")
        tls.init(keyManagers.keyManagers, null, null)
        server.useHttps(tls.socketFactory, false)
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 443)
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?')
        val file = if (path == "/json/mix/config.json") config else File(config.parentFile, path.substringAfterLast('/'))
        if (!file.isFile) return MockResponse().setResponseCode(404)
        return MockResponse().setBody(Buffer().write(file.readBytes()))
    }
}
