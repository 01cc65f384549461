// Stand-in for the delivery backend (R.string.base_url = http://localhost:8089/api/, R.string.riders_url
// = http://localhost:8089/riders/) and the thot log server (R.string.thot_elk_endpoint =
// http://localhost:8089/elk/_bulk), none of which can be had here. A JDK HTTP server on 127.0.0.1:8089,
// in-process, serving only the endpoints the app calls; state in StubDelivery, seeded from
// stubs/stubserver-data.json. Started by the start example and the tests.
package com.obtador.delivery.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Clock
import java.util.concurrent.Executors

object StubServer {
    const val PORT = 8089
    /** JVM-wide keys: Robolectric loads this class once per sandbox, but the port is bound once; the copy that last called start() answers. */
    private const val SHARED = "com.obtador.delivery.stubserver.httpServer"
    private const val HANDLER = "com.obtador.delivery.stubserver.handler"

    /** The server's clock (tests may fix it); the seed's relative times are read against it at reset. */
    @JvmStatic var clock: Clock = Clock.systemUTC()

    private val lock = Any()
    private var data: StubDelivery? = null
    private val requestLog = mutableListOf<String>()
    private val handler = HttpHandler { exchange(it) }

    private val delivery: StubDelivery
        get() = data ?: StubDelivery(loadSeed()) { clock }.also { data = it }

    /** Starts serving on 127.0.0.1:8089 if nothing does yet, and makes this copy of the class answer; idempotent. */
    @JvmStatic fun start(): StubServer = synchronized(lock) {
        val props = System.getProperties()
        props[HANDLER] = handler
        if (props[SHARED] == null) {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0)
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
            server.createContext("/") { (System.getProperties()[HANDLER] as HttpHandler).handle(it) }
            val starter = Thread { server.start() }.apply { isDaemon = true } // a daemon dispatcher lets the JVM end
            starter.start(); starter.join()
            props[SHARED] = server
        }
        delivery
        this
    }

    /** Stops serving and frees the port. */
    @JvmStatic fun stop() = synchronized(lock) {
        System.getProperties().remove(HANDLER)
        (System.getProperties().remove(SHARED) as? HttpServer)?.stop(0)
        Unit
    }

    /** Back to the seed: drivers, shifts, tours, tokens, locations, push tokens, logs and the request log. */
    @JvmStatic fun reset() = synchronized(lock) {
        data = null; requestLog.clear(); delivery; Unit
    }

    // -------------------------------------------------------------- for the tests and the start example

    /** Every request served, as "METHOD /path body". */
    @JvmStatic fun requests(): List<String> = synchronized(lock) { requestLog.toList() }
    @JvmStatic fun locations(phone: String): List<StubLocation> = synchronized(lock) { delivery.driver(phone).locations.toList() }
    @JvmStatic fun pushTokens(phone: String): List<String> = synchronized(lock) { delivery.driver(phone).pushTokens.toList() }
    /** The log documents shipped to the Elasticsearch bulk endpoint, one JSON object each. */
    @JvmStatic fun shippedLogs(): List<String> = synchronized(lock) { delivery.shippedLogs.toList() }
    @JvmStatic fun state(phone: String): String = synchronized(lock) { delivery.stateOf(delivery.driver(phone)) }
    @JvmStatic fun workerId(phone: String): Int = synchronized(lock) { delivery.driver(phone).id }
    /** Makes every access token invalid (the next call gets 401 and the app refreshes); refreshToo also revokes refresh tokens. */
    @JvmStatic @JvmOverloads fun expireAccessTokens(refreshToo: Boolean = false) = synchronized(lock) { delivery.expireTokens(refreshToo) }
    /** Puts the driver in one of the StateModel states at once (not RETURN_HUB). */
    @JvmStatic fun forceState(phone: String, state: String) = synchronized(lock) { delivery.force(delivery.driver(phone), state) }

    // -------------------------------------------------------------- HTTP

    private fun loadSeed(): Map<String, Any?> {
        val file = File(System.getProperty("stubserver.data") ?: "stubs/stubserver-data.json")
        val text = if (file.isFile) file.readText() else StubServer::class.java.getResourceAsStream("/stubserver-data.json")
            ?.use { it.readBytes().toString(Charsets.UTF_8) } ?: error("stubserver-data.json not found (working dir ${File("").absolutePath})")
        @Suppress("UNCHECKED_CAST")
        return StubJson.parse(text) as Map<String, Any?>
    }

    private fun exchange(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val path = ex.requestURI.path
            val reply = synchronized(lock) {
                requestLog += "${ex.requestMethod} $path $body".trim()
                if (requestLog.size > 5000) requestLog.subList(0, 1000).clear()
                try {
                    route(ex.requestMethod, path.split('/').filter { it.isNotEmpty() }, ex.requestHeaders.getFirst("Authorization"), body)
                } catch (e: Exception) {
                    StubReply(500, mapOf("code" to "SERVER_ERROR", "message" to e.toString()))
                }
            }
            if (reply.body == null) {
                ex.sendResponseHeaders(reply.status, -1)
            } else {
                val bytes = StubJson.write(reply.body).toByteArray(Charsets.UTF_8)
                ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(reply.status, bytes.size.toLong())
                ex.responseBody.write(bytes)
            }
        } finally {
            ex.close()
        }
    }

    private fun fail(status: Int, code: String, message: String) = StubReply(status, mapOf("code" to code, "message" to message))

    private fun route(method: String, seg: List<String>, authorization: String?, text: String): StubReply {
        val d = delivery
        val call = "$method " + seg.drop(1).joinToString("/")
        @Suppress("UNCHECKED_CAST")
        val json = { runCatching { StubJson.parse(text) as? Map<String, Any?> }.getOrNull().orEmpty() }
        val notFound = fail(404, "NOT_FOUND", "no endpoint $method /${seg.joinToString("/")}")
        return when (seg.firstOrNull()) {
            "elk" -> if (call == "POST _bulk") d.bulk(text) else notFound
            "api" -> {
                if (call == "POST login") return d.login(json())
                if (call == "POST reset_password") return d.resetPassword(json())
                val reply = d.authenticate(authorization)?.let { driver ->
                    when {
                        call == "POST devices" -> d.postDevice(driver, json())
                        call == "GET faq" -> d.faq()
                        call == "GET statistics" -> d.statistics(driver)
                        call == "GET depots" -> d.depots()
                        call == "GET fortnights" -> d.fortnightList(driver)
                        method == "GET" && seg.size == 4 && seg[1] == "fortnights" -> d.fortnight(driver, seg[2].toIntOrNull(), seg[3].toIntOrNull())
                        call == "GET shifts/future" -> d.bookedShifts(driver)
                        else -> notFound
                    }
                } ?: fail(401, "UNAUTHORIZED", "missing, unknown or expired bearer token")
                // the statistics client reads its error nested under "error"
                if (seg.getOrNull(1) == "statistics" && reply.status >= 400) StubReply(reply.status, mapOf("error" to reply.body)) else reply
            }
            "riders" -> {
                val driver = d.authenticate(authorization) ?: return fail(401, "UNAUTHORIZED", "missing, unknown or expired bearer token")
                val s = seg.drop(1)
                when {
                    method == "GET" && s.size == 2 && s[0] == "qrcode" -> return d.qrCode(s[1])
                    s.size >= 3 && (s[0] == "worker" || s.take(2) == listOf("state", "worker")) -> Unit
                    else -> return notFound
                }
                val idIndex = if (s[0] == "state") 2 else 1
                if (s[idIndex].toIntOrNull() != driver.id) return fail(403, "WORKER_FORBIDDEN", "the token is not worker ${s[idIndex]}'s")
                val rest = "$method ${s[0]}/" + s.drop(idIndex + 1).joinToString("/")
                when {
                    rest == "GET state/" -> d.state(driver)
                    rest == "GET worker/bag-collection" -> d.bagCollection(driver)
                    rest == "PUT worker/bags-collected" -> d.bagsCollected(driver)
                    rest.startsWith("PUT worker/locate-at-hub/") && s.size == 4 -> d.locateAtHub(driver, s[3].toIntOrNull() ?: -1)
                    rest.startsWith("PUT worker/on-duty/") && s.size == 4 -> d.onDuty(driver, s[3].toIntOrNull() ?: -1)
                    rest == "GET worker/current-tour/tasks/next-address" -> d.nextAddress(driver)
                    rest == "PUT worker/tour-summarized" -> d.tourSummarized(driver)
                    rest == "GET worker/tour-summary" -> d.tourSummary(driver)
                    method == "PUT" && s.size == 5 && s[2] == "task" && s[4] == "done" -> d.closeTask(driver, s[3].toIntOrNull() ?: -1, null)
                    method == "PUT" && s.size == 5 && s[2] == "task" && s[4] == "failed" -> d.closeTask(driver, s[3].toIntOrNull() ?: -1, json())
                    rest == "PUT worker/off-duty" -> d.offDuty(driver)
                    rest == "PUT worker/locate" -> d.locate(driver, json())
                    rest == "GET worker/duty-status" -> d.dutyStatus(driver)
                    rest == "GET worker/upcoming-shift" -> d.upcomingShift(driver)
                    rest == "GET worker/current-tour-metadata" -> d.tourMetadata(driver)
                    else -> notFound
                }
            }
            else -> notFound
        }
    }
}
