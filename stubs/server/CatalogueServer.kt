// Stand-in for the maker's remote phones API: a small HTTP server on loopback that serves
// ApiService's calls from catalogue.json (next to this file), for tests and the README's start.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object CatalogueServer {
    /** The port R.string.base_url names. */
    const val PORT = 8765
    const val PAGE_SIZE = 2
    // Kept in a system property, so one server serves every class loader in the JVM.
    private const val KEY = "catalogue.server"

    private val catalogue: JsonObject by lazy {
        JsonParser.parseString(File("stubs/server/catalogue.json").readText()).asJsonObject
    }

    /** Starts the server once per JVM; later calls do nothing. */
    @Synchronized
    fun start(port: Int = PORT) {
        if (System.getProperties()[KEY] != null) return
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { serve(it) }
        server.start()
        System.getProperties()[KEY] = server
    }

    @Synchronized
    fun stop() {
        (System.getProperties().remove(KEY) as? HttpServer)?.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val page = exchange.requestURI.query?.substringAfter("page=")?.toIntOrNull() ?: 1
        val devices = catalogue["devices"].asJsonArray.map { it.asJsonObject }
        val body: JsonElement? = when {
            path == listOf("brands") -> list("count" to catalogue["brands"].asJsonArray.size(), "data" to catalogue["brands"])
            path == listOf("deals") -> catalogue["deals"]
            path == listOf("devices") -> list("data" to array(devices.map { d ->
                JsonObject().apply { add("name", d["name"]); add("url", d["url"]); add("logo", d["img"]) }
            }))
            path.size == 2 && path[0] == "devices" -> devices.firstOrNull { it["url"].asString == path[1] }?.let { d ->
                JsonObject().apply {
                    add("title", d["name"]); add("img", d["img"]); add("img_url", d["img"]); add("spec_detail", d["specs"])
                }
            }
            path.size == 2 && path[0] == "brands" -> devices.filter { it["brand"].asString == path[1] }.let { all ->
                val from = (page - 1) * PAGE_SIZE
                JsonObject().apply {
                    add("data", array(all.drop(from).take(PAGE_SIZE).map { d ->
                        JsonObject().apply { listOf("name", "img", "url", "description").forEach { add(it, d[it]) } }
                    }))
                    addProperty("next", if (from + PAGE_SIZE < all.size) "brands/${path[1]}?page=${page + 1}" else null)
                }
            }
            else -> null
        }
        val bytes = (body ?: JsonNull.INSTANCE).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun list(vararg fields: Pair<String, Any>) = JsonObject().apply {
        addProperty("code", 200); addProperty("message", "OK")
        fields.forEach { (k, v) -> if (v is JsonElement) add(k, v) else addProperty(k, v as Number) }
    }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
}
