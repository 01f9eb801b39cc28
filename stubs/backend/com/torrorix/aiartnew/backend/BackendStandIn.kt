// Stand-in for the AI Art backend (the real server is not available): a real HTTP server on 127.0.0.1 keeping accounts, diamonds, drawn images, a video queue and a gallery.
package com.torrorix.aiartnew.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.GradientPaint
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.awt.image.ConvolveOp
import java.awt.image.Kernel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BackendStandIn(val port: Int = 8090) {
    class VideoTask(val id: String, val prompt: String, val promptTranslated: String, val width: Int, val height: Int, val imageUrl: String) {
        var status = 0          // 0 in queue, 1 in progress, 2 done
        var isRead = 1          // 1 unread, 2 read
        var videoUrl = ""
    }

    class Account(val deviceId: String, val referralLink: String) {
        @Volatile var diamonds = 0
        @Volatile var fcmToken: String? = null
        @Volatile var lastFreeClaimMillis: Long? = null
        val videoTasks = mutableListOf<VideoTask>()   // newest first; guarded by the server's lock
    }

    private class Reply(val code: Int, val bytes: ByteArray, val type: String = "application/json; charset=utf-8")
    private class Call(val groups: List<String>, val body: ByteArray, val query: Map<String, String>, val deviceId: String,
                       val contentType: String, var account: Account? = null)
    private class Route(val method: String, val pattern: Regex, val open: Boolean, val run: (Call) -> Reply)

    @Volatile var now: () -> Long = { System.currentTimeMillis() }
    @Volatile var failGallery = false
    @Volatile var campaignReferralEnabled = true
    val functionFlags: MutableMap<String, Boolean> = java.util.Collections.synchronizedMap(linkedMapOf(
        "generation_enable" to true, "restyle_enable" to true, "flux_enable" to true, "sd35_enable" to false, "text2video_enable" to true))

    private val lock = Any()
    private val accounts = linkedMapOf<String, Account>()
    private val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val _signIns = mutableListOf<String>()
    private val _analytics = mutableListOf<Triple<String, String, Int>>()
    private val _fcmTokens = mutableListOf<String>()
    private val _requests = mutableListOf<String>()
    private val _generateRequests = mutableListOf<Map<String, Any?>>()
    private var counter = 0
    private val gallery = mutableListOf<Pair<String, Boolean>>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    val baseUrl: String get() = "http://127.0.0.1:${server?.address?.port ?: port}/"
    val signIns: List<String> get() = synchronized(lock) { _signIns.toList() }
    val analyticsRecords: List<Triple<String, String, Int>> get() = synchronized(lock) { _analytics.toList() }  // deviceId, event, bytes
    val analyticsEvents: List<Pair<String, String>> get() = analyticsRecords.map { it.first to it.second }
    val fcmTokens: List<String> get() = synchronized(lock) { _fcmTokens.toList() }
    val requests: List<String> get() = synchronized(lock) { _requests.toList() }
    val generateRequests: List<Map<String, Any?>> get() = synchronized(lock) { _generateRequests.toList() }

    fun account(deviceId: String): Account? = synchronized(lock) { accounts[deviceId] }

    fun start(): BackendStandIn {
        System.setProperty("java.awt.headless", "true")
        if (gallery.isEmpty()) drawStartImages()
        val srv = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        srv.createContext("/") { handle(it) }
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }.also { srv.executor = it }
        srv.start()
        server = srv
        return this
    }

    fun stop() {
        server?.stop(0); server = null
        executor?.shutdownNow(); executor = null
    }

    // ---- HTTP plumbing ----

    private val routes = listOf(
        Route("POST", Regex("/auth/sign_in"), true, ::signIn),
        Route("POST", Regex("/analytics/([^/]+)"), true, ::analytics),
        Route("GET", Regex("/files/([^/]+)"), true) { c -> files[c.groups[0]]?.let { Reply(200, it, mimeOf(c.groups[0])) } ?: fail(404, "no such file") },
        Route("GET", Regex("/gallery"), true, ::gallery),
        Route("GET", Regex("/config"), false, ::config),
        Route("POST", Regex("/fcm_token"), false, ::fcmToken),
        Route("POST", Regex("/generate"), false) { c -> generate(c, video = false) },
        Route("POST", Regex("/text2video"), false) { c -> generate(c, video = true) },
        Route("POST", Regex("/upload_image"), false, ::upload),
        Route("GET", Regex("/video_tasks"), false, ::videoTasks),
        Route("GET", Regex("/video_tasks/unread_count"), false) { c ->
            ok("unread_video_count" to synchronized(lock) { c.account!!.videoTasks.count { it.status == 2 && it.isRead == 1 } })
        },
        Route("POST", Regex("/video_tasks/([^/]+)/read"), false, ::markRead),
        Route("POST", Regex("/diamonds/free"), false, ::freeDiamonds),
        Route("POST", Regex("/diamonds/ad_reward"), false) { c -> diamondsReply(200, c.account!!, addDiamonds(c.account!!, 10)) },
        Route("POST", Regex("/diamonds/purchase"), false) { c -> diamondsReply(4030, c.account!!, 0) },  // cannot verify with Google Play: never credits
    )

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path
            synchronized(lock) { _requests += "${ex.requestMethod} $path" }
            val body = ex.requestBody.readBytes()
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val (route, match) = routes.firstNotNullOfOrNull { r -> r.pattern.matchEntire(path)?.takeIf { r.method == ex.requestMethod }?.let { r to it } }
                ?: return respond(ex, fail(404, "not found"))
            val call = Call(match.groupValues.drop(1), body, query, ex.requestHeaders.getFirst("device-id") ?: "", ex.requestHeaders.getFirst("Content-Type") ?: "")
            if (!route.open) call.account = account(call.deviceId) ?: return respond(ex, fail(401, "unknown device-id"))  // nothing is created
            route.run(call)
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        respond(ex, reply)
    }

    private fun respond(ex: HttpExchange, reply: Reply) {
        try {
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.sendResponseHeaders(reply.code, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
            if (reply.bytes.isNotEmpty()) ex.responseBody.use { it.write(reply.bytes) }
        } finally { ex.close() }
    }

    private fun json(code: Int, value: Any?) = Reply(code, gson.toJson(value).toByteArray())
    private fun ok(vararg fields: Pair<String, Any?>) = json(200, linkedMapOf<String, Any?>("status" to 200, *fields))
    private fun fail(code: Int, message: String) = json(code, linkedMapOf("status" to code, "error_message" to message))
    private fun url(name: String) = baseUrl + "files/" + name
    private fun mimeOf(name: String) = when (name.substringAfterLast('.')) { "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "image/jpeg" }
    private fun nextId() = synchronized(lock) { ++counter }
    private fun store(name: String, bytes: ByteArray): String { files[name] = bytes; return url(name) }

    private fun parseJson(body: ByteArray): Map<String, Any?> {
        fun conv(e: JsonElement): Any? = when {
            e.isJsonNull -> null
            e.isJsonObject -> e.asJsonObject.entrySet().associate { it.key to conv(it.value) }
            e.isJsonArray -> e.asJsonArray.map { conv(it) }
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            e.asJsonPrimitive.isNumber -> e.asDouble.let { d -> if (d % 1.0 == 0.0 && abs(d) < Int.MAX_VALUE) d.toInt() else d }
            else -> e.asString
        }
        val text = String(body, Charsets.UTF_8).ifBlank { "{}" }
        @Suppress("UNCHECKED_CAST")
        return (runCatching { conv(JsonParser.parseString(text)) }.getOrNull() as? Map<String, Any?>) ?: emptyMap()
    }
    private fun Map<String, Any?>.str(k: String) = this[k]?.toString()
    private fun Map<String, Any?>.int(k: String) = (this[k] as? Number)?.toInt()

    // ---- accounts, config, diamonds ----

    private fun signIn(c: Call): Reply {
        val id = parseJson(c.body).str("device_id")?.takeIf { it.isNotBlank() } ?: c.deviceId.takeIf { it.isNotBlank() }
            ?: return fail(400, "device_id missing")
        synchronized(lock) {
            if (id !in accounts) {
                val chars = ('a'..'z') + ('0'..'9')
                var code: String
                do { code = (1..8).map { chars.random() }.joinToString("") } while (accounts.values.any { it.referralLink.endsWith("/$code") })
                accounts[id] = Account(id, "${baseUrl}invite/$code")
            }
            _signIns += id
        }
        return ok()
    }

    private fun analytics(c: Call): Reply {
        synchronized(lock) { _analytics += Triple(c.deviceId, c.groups[0], c.body.size) }
        return Reply(200, ByteArray(0))
    }

    private fun fcmToken(c: Call): Reply {
        val token = parseJson(c.body).str("fcm_token") ?: return fail(400, "fcm_token missing")
        synchronized(lock) { c.account!!.fcmToken = token; _fcmTokens += token }
        return ok()
    }

    private fun freeSecondsLeft(a: Account): Int {
        val last = a.lastFreeClaimMillis ?: return 0
        val left = last + DAY_MS - now()
        return if (left <= 0) 0 else ((left + 999) / 1000).toInt()
    }

    private fun addDiamonds(a: Account, n: Int): Int = synchronized(lock) { a.diamonds += n; n }

    private fun diamondsReply(status: Int, a: Account, added: Int) = json(200, linkedMapOf(
        "status" to status, "diamonds" to a.diamonds, "added_diamonds" to added, "free_diamonds_available_in" to freeSecondsLeft(a)))

    private fun freeDiamonds(c: Call): Reply = synchronized(lock) {
        val a = c.account!!
        if (freeSecondsLeft(a) > 0) return diamondsReply(4003, a, 0)
        a.lastFreeClaimMillis = now()
        diamondsReply(200, a, addDiamonds(a, FREE_DIAMONDS))
    }

    private fun config(c: Call): Reply {
        val a = c.account!!
        fun models(group: String, ids: List<String>, cost: Int) = mapOf("models" to ids.map { id ->
            mapOf("id" to id, "name" to title(id), "thumbnail_url" to url("thumb_${group}_$id.jpg"), "cost" to cost) })
        return ok(
            "account_info" to mapOf("diamonds" to a.diamonds, "free_diamonds_available_in" to freeSecondsLeft(a), "referral_link" to a.referralLink),
            "model_info" to models("model", MODELS, COSTS.getValue("text2image")),
            "restyle_model_info" to models("restyle", RESTYLE_MODELS, COSTS.getValue("restyle")),
            "function_info" to synchronized(functionFlags) { functionFlags.toMap() },
            "app_config_info" to mapOf("minimum_app_version" to 1, "restyle_demo_image" to url("restyle_demo.jpg"),
                "campaign_referral_50_diamond_enabled" to campaignReferralEnabled),
            "flux_model_info" to models("flux", FLUX_MODELS, COSTS.getValue("text2image_flux")),
            "text2video_model_info" to models("text2video", VIDEO_MODELS, 40),
        )
    }

    private fun gallery(c: Call): Reply {
        if (failGallery) return fail(500, "gallery unavailable")
        val page = c.query["page"]?.toIntOrNull() ?: 0
        val items = if (page < 0) emptyList() else gallery.drop(page * PAGE_SIZE).take(PAGE_SIZE)
        return json(200, items.map { mapOf("image_url" to url(it.first), "is_4k" to it.second) })
    }

    // ---- generation ----

    private fun generate(c: Call, video: Boolean): Reply {
        val req = parseJson(c.body)
        synchronized(lock) { _generateRequests += req }
        val a = c.account!!
        val workType = req.str("work_type") ?: ""
        fun result(status: Int, message: String, images: List<String> = emptyList()) =
            json(200, linkedMapOf("status" to status, "error_message" to message, "images" to images, "diamonds" to a.diamonds))
        val vw = req.int("video_width") ?: 512
        val vh = req.int("video_height") ?: 512
        val cost = if (video) videoCost(vw, vh) else COSTS[workType] ?: return result(400, "unknown work_type '$workType'")
        val prompt = req.str("prompt")?.takeIf { it.isNotBlank() } ?: req.str("prompt_en") ?: ""
        if (a.diamonds < cost) return result(4002, "not enough diamonds")
        if ("$prompt ${req.str("prompt_en")}".lowercase().split(Regex("[^\\p{L}\\p{N}]+")).any { it in BLOCKLIST }) return result(4001, "prompt violates the content policy")
        val source = if (video || workType !in SOURCE_TYPES) null else {
            val name = req.str("image_prompt_url")?.substringAfterLast("/files/", "")?.takeIf { it.isNotEmpty() }
            val img = name?.let { files[it] }?.let(::decode) ?: return result(400, "source image missing or not an image")
            if (workType == "scale_4k" && max(img.width, img.height) * 4 > MAX_SIDE) return result(400, "source image too large for 4x")
            if (workType == "scale_4k") img else fit(img, 1536)
        }
        synchronized(lock) { if (a.diamonds < cost) return result(4002, "not enough diamonds"); a.diamonds -= cost }
        val n = nextId()
        if (video) {
            val thumb = store("video_thumb_$n.jpg", jpeg(drawPrompt(vw, vh, prompt)))
            synchronized(lock) { a.videoTasks.add(0, VideoTask("$n", req.str("prompt") ?: "", req.str("prompt_en") ?: "", vw, vh, thumb)) }
            return result(200, "")
        }
        val w = (req.int("width") ?: 1024).coerceIn(64, 2048)
        val h = (req.int("height") ?: 1024).coerceIn(64, 2048)
        val image = when (workType) {
            "text2image_with_face", "text2image_flux_with_face" -> drawPrompt(w, h, prompt).also { composeFace(it, source!!) }
            "img_pix2pix" -> pix2pix(source!!, prompt)
            "scale_4k" -> scale(source!!, 4)
            "restyle" -> restyle(source!!, req.str("model_name") ?: "")
            else -> drawPrompt(w, h, prompt)
        }
        return result(200, "", listOf(store("img_$n.jpg", jpeg(image))))
    }

    private fun upload(c: Call): Reply {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(c.contentType)?.groupValues?.get(1) ?: return json(400, mapOf("status" to 400, "file_path" to null))
        val data = multipartFile(c.body, boundary) ?: return json(400, mapOf("status" to 400, "file_path" to null))
        val ext = if (data.size > 4 && data[1] == 'P'.code.toByte() && data[2] == 'N'.code.toByte()) "png" else "jpg"
        return ok("file_path" to store("upload_${nextId()}.$ext", data))
    }

    /** The bytes of the part named "file" of a multipart/form-data body. */
    private fun multipartFile(body: ByteArray, boundary: String): ByteArray? {
        val delim = "--$boundary".toByteArray()
        var start = indexOf(body, delim, 0)
        while (start >= 0) {
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (headersEnd < 0) return null
            val headers = String(body, start, headersEnd - start, Charsets.ISO_8859_1)
            val next = indexOf(body, "\r\n".toByteArray() + delim, headersEnd + 4)
            if (next < 0) return null
            if (Regex("[;\\s]name=\"file\"", RegexOption.IGNORE_CASE).containsMatchIn(headers)) return body.copyOfRange(headersEnd + 4, next)
            start = next + 2
        }
        return null
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }

    // ---- video tasks ----

    private fun videoTasks(c: Call): Reply = synchronized(lock) {
        val a = c.account!!
        val queued = a.videoTasks.filter { it.status == 0 }.reversed()   // oldest first
        val items = a.videoTasks.map { t ->
            val qi = if (t.status == 0) queued.indexOf(t) else 0
            mapOf("item_id" to "item_${t.id}", "status" to t.status, "queue_index" to qi,
                "eta" to when (t.status) { 0 -> 60 * (qi + 1); 1 -> 30; else -> 0 },
                "video_task" to mapOf("id" to t.id, "video_url" to t.videoUrl, "image_url" to t.imageUrl, "width" to t.width,
                    "height" to t.height, "is_read" to t.isRead, "prompt" to t.prompt, "prompt_translated" to t.promptTranslated))
        }
        val reply = json(200, linkedMapOf("status" to 200, "error_message" to null, "video_tasks" to items, "diamonds" to a.diamonds))
        for (t in a.videoTasks.filter { it.status < 2 }) {       // this call advances every unfinished task one step
            t.status++
            if (t.status == 2) t.videoUrl = store("video_${t.id}.mp4", placeholderMp4(t.prompt))
        }
        reply
    }

    private fun markRead(c: Call): Reply = synchronized(lock) {
        val t = c.account!!.videoTasks.firstOrNull { it.id == c.groups[0] } ?: return fail(404, "no such video task")
        t.isRead = 2
        ok()
    }

    /** A small file starting with a minimal MP4 `ftyp` box followed by a `free` box of padding. */
    private fun placeholderMp4(prompt: String): ByteArray {
        val out = ByteArrayOutputStream()
        fun int(v: Int) = out.write(byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte()))
        int(24); out.write("ftypisom".toByteArray()); int(0x200); out.write("isommp41".toByteArray())
        val pad = prompt.toByteArray().copyOf(4096)
        int(8 + pad.size); out.write("free".toByteArray()); out.write(pad)
        return out.toByteArray()
    }

    // ---- images ----

    private fun drawStartImages() {
        for ((group, ids) in listOf("model" to MODELS, "restyle" to RESTYLE_MODELS, "flux" to FLUX_MODELS, "text2video" to VIDEO_MODELS))
            for (id in ids) files["thumb_${group}_$id.jpg"] = jpeg(drawPrompt(256, 256, title(id)))
        files["restyle_demo.jpg"] = jpeg(drawFace(512, 512))
        for (i in 0 until GALLERY_SIZE) {
            val name = "gallery_$i.jpg"
            files[name] = jpeg(drawPrompt(512, 512 + (i % 3) * 128, GALLERY_PROMPTS[i % GALLERY_PROMPTS.size] + " #${i + 1}"))
            gallery += name to (i % 4 == 0)
        }
    }

    private fun hashColor(s: String) = Color.getHSBColor((s.hashCode() and 0xffff) / 65535f, 0.65f, 0.9f)

    private fun drawPrompt(w: Int, h: Int, prompt: String): BufferedImage {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        val words = prompt.lowercase().split(Regex("\\s+")).filter { it.isNotBlank() }.ifEmpty { listOf("empty") }
        g.paint = GradientPaint(0f, 0f, hashColor(words.first()), w.toFloat(), h.toFloat(), hashColor(words.last() + "#"))
        g.fillRect(0, 0, w, h)
        val rnd = java.util.Random(prompt.hashCode().toLong())
        for (word in words.take(8)) {
            val c = hashColor(word.reversed())
            g.color = Color(c.red, c.green, c.blue, 150)
            val s = (min(w, h) * (0.1 + rnd.nextDouble() * 0.25)).toInt()
            val x = rnd.nextInt(max(1, w - s)); val y = rnd.nextInt(max(1, h - s))
            if (rnd.nextBoolean()) g.fillOval(x, y, s, s) else g.fillRect(x, y, s, s)
        }
        val fontSize = max(10, min(w, h) / 18)
        g.font = Font(Font.SANS_SERIF, Font.BOLD, fontSize)
        val lines = prompt.chunked(max(8, w / (fontSize * 6 / 10))).take(4)
        g.color = Color(0, 0, 0, 120)
        g.fillRect(0, h - (lines.size + 1) * fontSize * 6 / 5, w, h)
        g.color = Color.WHITE
        lines.forEachIndexed { i, line -> g.drawString(line, fontSize / 2, h - (lines.size - i) * fontSize * 6 / 5 + fontSize / 3) }
        g.dispose()
        return img
    }

    private fun drawFace(w: Int, h: Int): BufferedImage {
        val img = drawPrompt(w, h, "portrait demo")
        val g = img.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = Color(240, 200, 170); g.fillOval(w / 4, h / 6, w / 2, h * 2 / 3)
        g.color = Color(60, 40, 30); g.fillOval(w * 3 / 8, h * 2 / 5, w / 14, h / 14); g.fillOval(w * 9 / 16, h * 2 / 5, w / 14, h / 14)
        g.stroke = BasicStroke(w / 80f); g.drawArc(w * 3 / 8, h / 2, w / 4, h / 6, 200, 140)
        g.dispose()
        return img
    }

    private fun composeFace(target: BufferedImage, face: BufferedImage) {
        val side = min(target.width, target.height) * 2 / 5
        val scale = side.toDouble() / max(face.width, face.height)
        val fw = max(1, (face.width * scale).toInt()); val fh = max(1, (face.height * scale).toInt())
        val x = (target.width - fw) / 2; val y = (target.height - fh) / 2
        val g = target.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        g.color = Color.WHITE; g.fillRect(x - 6, y - 6, fw + 12, fh + 12)
        g.drawImage(face, x, y, fw, fh, null)
        g.dispose()
    }

    private fun scale(src: BufferedImage, factor: Int): BufferedImage {
        val out = BufferedImage(src.width * factor, src.height * factor, BufferedImage.TYPE_INT_RGB)
        val g = out.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY)
        g.drawImage(src, 0, 0, out.width, out.height, null)
        g.dispose()
        return out
    }

    private fun fit(src: BufferedImage, maxSide: Int): BufferedImage {
        val s = maxSide.toDouble() / max(src.width, src.height)
        if (s >= 1.0) return src
        val out = BufferedImage(max(1, (src.width * s).toInt()), max(1, (src.height * s).toInt()), BufferedImage.TYPE_INT_RGB)
        val g = out.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        g.drawImage(src, 0, 0, out.width, out.height, null); g.dispose()
        return out
    }

    /** Applies [f] (r, g, b) -> rgb to every pixel of a copy of [src]. */
    private fun mapPixels(src: BufferedImage, f: (Int, Int, Int) -> Int): BufferedImage {
        val w = src.width; val h = src.height
        val px = src.getRGB(0, 0, w, h, null, 0, w)
        for (i in px.indices) { val p = px[i]; px[i] = f((p shr 16) and 255, (p shr 8) and 255, p and 255) }
        return BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).also { it.setRGB(0, 0, w, h, px, 0, w) }
    }

    private fun rgb(r: Int, g: Int, b: Int) = (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255)
    private fun hsb(r: Int, g: Int, b: Int, dh: Float = 0f, sMul: Float = 1f): Int {
        val hsb = Color.RGBtoHSB(r, g, b, null)
        return Color.HSBtoRGB(hsb[0] + dh, (hsb[1] * sMul).coerceIn(0f, 1f), hsb[2]) and 0xffffff
    }

    private fun pix2pix(src: BufferedImage, prompt: String): BufferedImage {
        val tint = hashColor(prompt)
        val shift = 0.25f + (prompt.hashCode() and 0xff) / 512f
        return mapPixels(src) { r, g, b ->
            val p = hsb(r, g, b, dh = shift, sMul = 1.3f)
            rgb(((p shr 16 and 255) * 3 + tint.red) / 4, ((p shr 8 and 255) * 3 + tint.green) / 4, ((p and 255) * 3 + tint.blue) / 4)
        }
    }

    private fun restyle(src: BufferedImage, model: String): BufferedImage = when (model) {
        "anime" -> mapPixels(src) { r, g, b -> hsb(r / 64 * 85, g / 64 * 85, b / 64 * 85, sMul = 1.3f) }
        "cartoon" -> {
            val w = src.width; val h = src.height
            val px = src.getRGB(0, 0, w, h, null, 0, w)
            val lum = IntArray(px.size) { ((px[it] shr 16 and 255) * 3 + (px[it] shr 8 and 255) * 6 + (px[it] and 255)) / 10 }
            val poster = mapPixels(src) { r, g, b -> rgb(r / 48 * 48 + 24, g / 48 * 48 + 24, b / 48 * 48 + 24) }
            for (y in 1 until h - 1) for (x in 1 until w - 1) {
                val edge = abs(lum[y * w + x + 1] - lum[y * w + x - 1]) + abs(lum[(y + 1) * w + x] - lum[(y - 1) * w + x])
                if (edge > 60) poster.setRGB(x, y, 0x141414)
            }
            poster
        }
        "claymation" -> {
            val k = FloatArray(9) { 1f / 9 }   // separable 9x9 box blur
            val rows = ConvolveOp(Kernel(9, 1, k), ConvolveOp.EDGE_NO_OP, null).filter(src, null)
            val blurred = ConvolveOp(Kernel(1, 9, k), ConvolveOp.EDGE_NO_OP, null).filter(rows, null)
            mapPixels(blurred) { r, g, b -> hsb(r, g, b, sMul = 1.6f) }
        }
        "samaritan" -> mapPixels(src) { r, g, b ->
            rgb((r * .393 + g * .769 + b * .189).toInt(), (r * .349 + g * .686 + b * .168).toInt(), (r * .272 + g * .534 + b * .131).toInt())
        }
        else -> mapPixels(src) { r, g, b -> val l = (r * 3 + g * 6 + b) / 10; rgb(l, l, l) }
    }

    private fun decode(bytes: ByteArray): BufferedImage? = runCatching {
        val img = ImageIO.read(ByteArrayInputStream(bytes)) ?: return null
        if (img.type == BufferedImage.TYPE_INT_RGB) img
        else BufferedImage(img.width, img.height, BufferedImage.TYPE_INT_RGB).also { val g = it.createGraphics(); g.drawImage(img, 0, 0, null); g.dispose() }
    }.getOrNull()

    private fun jpeg(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray()

    companion object {
        const val FREE_DIAMONDS = 30
        const val DAY_MS = 24 * 60 * 60 * 1000L
        const val PAGE_SIZE = 10
        const val GALLERY_SIZE = 24
        const val MAX_SIDE = 8192
        val COSTS = mapOf("text2image" to 2, "text2image_with_face" to 4, "img_pix2pix" to 2, "scale_4k" to 4,
            "text2image_flux" to 6, "text2image_flux_with_face" to 8, "text2image_sd35" to 4, "restyle" to 4)
        val SOURCE_TYPES = setOf("text2image_with_face", "text2image_flux_with_face", "img_pix2pix", "scale_4k", "restyle")
        val BLOCKLIST = setOf("nsfw", "nude", "nudity", "naked", "gore", "blood", "porn", "sex")
        val MODELS = listOf("general", "anime", "cartoon", "masterpiece", "person")
        val RESTYLE_MODELS = listOf("anime", "cartoon", "claymation", "samaritan")
        val FLUX_MODELS = listOf("flux_dev", "flux_schnell")
        val VIDEO_MODELS = listOf("wan", "hunyuan")
        val GALLERY_PROMPTS = listOf("sunset over the sea", "a cat astronaut", "misty mountain village", "neon city at night",
            "forest spirit", "retro robot portrait", "desert caravan", "underwater palace")

        /** The text2video cost as the app computes it from the video shape. */
        fun videoCost(w: Int, h: Int): Int = when {
            w == h -> 40
            max(w, h).toDouble() / max(1, min(w, h)) <= 1.34 -> 60
            else -> 80
        }

        fun title(id: String) = id.split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }
    }
}

fun main(args: Array<String>) {
    val backend = BackendStandIn(args.firstOrNull()?.toIntOrNull() ?: 8090).start()
    println("AI Art backend stand-in listening on ${backend.baseUrl}")
    Thread.currentThread().join()
}
