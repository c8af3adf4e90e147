/*
 * Stand-in for the sponsor app's own API server (not the real one, which cannot be had): a small
 * local replacement that answers what the app asks of its server, as the app's code defines it.
 * It serves every base URL of the app's settings (src/main/res/values/strings_server.xml) on one
 * port of 127.0.0.1: the token endpoint, the hub (/hub/), the CMS (/cms/), the web site (/site/),
 * the version check (/app/), the form "action" controllers (/action/), the letter previews
 * (/letters/), the video metadata (/vimeo/), the CDN-style images, files and media, and a billing
 * stand-in (/pay/ and the gift payment page) that takes no payment and always answers unpaid.
 *
 * Start alone:  java -cp <classes>:<class path> com.bralemex.compassionuk.server.ApiServer [port] [data file]
 * In tests:     ApiServer.start() ... ApiServer.stop()
 */
package com.bralemex.compassionuk.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID

object ApiServer {
    /** The port the app's server settings name; a system property or the first argument may change it. */
    const val DEFAULT_PORT = 18080
    const val PORT_PROPERTY = "stub.server.port"
    const val DATA_PROPERTY = "stub.server.data"
    const val DEFAULT_DATA = "stubs/server-data.json"

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    lateinit var store: ServerStore
        private set

    fun port(): Int = System.getProperty(PORT_PROPERTY)?.toIntOrNull() ?: DEFAULT_PORT
    fun dataFile(): File = File(System.getProperty(DATA_PROPERTY) ?: DEFAULT_DATA)

    /** Starts the server on 127.0.0.1:[port] with a store freshly seeded from [data]. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = port(), data: File = dataFile()): HttpServer {
        stop()
        store = ServerStore.load(data)
        val s = bind(port)
        s.createContext("/") { ex -> handle(ex) }
        s.executor = null
        s.start()
        server = s
        return s
    }

    /** Waits while another test run on this machine holds the port (its tests take turns). */
    private fun bind(port: Int): HttpServer {
        val until = System.currentTimeMillis() + 15 * 60_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(200)
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.getOrNull(0)?.toIntOrNull() ?: port()
        val data = args.getOrNull(1)?.let { File(it) } ?: dataFile()
        start(port, data)
        println("API server stand-in listening on http://127.0.0.1:$port/ (data ${data.path})")
    }

    // ================================================================ HTTP plumbing

    class Req(val ex: HttpExchange, val path: List<String>, val query: Map<String, String>, val body: ByteArray) {
        val method: String = ex.requestMethod.uppercase()
        val contentType: String = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val base: String = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}")
        val form: Map<String, String> by lazy { if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(String(body, Charsets.UTF_8)) else emptyMap() }
        val parts: List<ServerFiles.Part> by lazy { if (contentType.startsWith("multipart/")) ServerFiles.multipart(body, contentType) else emptyList() }
        val json: JsonObject by lazy { try { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject } catch (e: Exception) { JsonObject() } }
        fun header(n: String): String? = ex.requestHeaders.getFirst(n)
        /** A form field, a multipart text part or a query value, in that order. */
        fun p(n: String): String = form[n] ?: parts.firstOrNull { it.name == n && it.filename == null }?.text() ?: query[n] ?: ""
        val view: String get() = p("view")
    }

    class Res(val code: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

    private fun json(v: Any?, code: Int = 200) = Res(code, "application/json; charset=utf-8", gson.toJson(jsonOf(v)).toByteArray(Charsets.UTF_8))
    private fun text(t: String, code: Int = 200) = Res(code, "text/plain; charset=utf-8", t.toByteArray(Charsets.UTF_8))
    private fun html(title: String, body: String, code: Int = 200, head: String = "") = Res(code, "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">$head<title>${esc(title)}</title></head><body style=\"font-family:sans-serif;margin:16px\"><h1>${esc(title)}</h1>$body</body></html>".toByteArray(Charsets.UTF_8))
    private fun bytes(type: String, b: ByteArray) = Res(200, type, b)
    private fun notFound(what: String = "Not found") = json(obj("status" to 0, "message" to what), 404)
    private fun unauthorized() = json(obj("error" to "invalid_token", "message" to "Missing or invalid access token"), 401)
    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    fun parseQuery(q: String?): Map<String, String> {
        val m = LinkedHashMap<String, String>()
        if (q.isNullOrEmpty()) return m
        for (pair in q.split("&")) {
            if (pair.isEmpty()) continue
            val k = pair.substringBefore("=")
            val v = if (pair.contains("=")) pair.substringAfter("=") else ""
            try { m[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8") } catch (e: Exception) { m[k] = v }
        }
        return m
    }

    /** When the last request was answered (tests wait for the app's requests to settle). */
    @Volatile
    var lastRequest = 0L

    private fun handle(ex: HttpExchange) {
        val res = try {
            val uri = ex.requestURI
            val path = (uri.rawPath ?: "/").split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
            val req = Req(ex, path, parseQuery(uri.rawQuery), ex.requestBody.readBytes())
            synchronized(this) { route(req) }
        } catch (e: Exception) {
            e.printStackTrace()
            json(obj("status" to 0, "message" to "Server error: ${e.message}"), 500)
        }
        res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", res.type)
        if (ex.requestMethod.equals("HEAD", true)) { ex.sendResponseHeaders(res.code, -1); ex.close(); return }
        ex.sendResponseHeaders(res.code, if (res.bytes.isEmpty()) -1 else res.bytes.size.toLong())
        ex.responseBody.use { it.write(res.bytes) }
        lastRequest = System.currentTimeMillis()
    }

    // ================================================================ auth

    /** A Bearer token issued by the token endpoint. */
    private fun bearerOk(r: Req): Boolean {
        val h = r.header("Authorization")?.trim() ?: return false
        return h.startsWith("Bearer ", ignoreCase = true) && store.tokens.contains(h.substringAfterLast(' ').trim())
    }

    /** The static app key of the action controllers, as x-api-key (or as Authorization for removeProfile). */
    private fun keyOk(r: Req): Boolean {
        val key = store.data.s("headerKey")
        return r.header("x-api-key") == key || r.header("Authorization")?.trim() == key
    }

    // ================================================================ routing

    private fun route(r: Req): Res {
        val p = r.path
        val first = p.firstOrNull() ?: return siteIndex(r)
        if (Regex("^[a-z]{1,2}_[^/]*$").matches(first)) return imageFor(p.drop(1).joinToString("/"), p.take(1))
        return when (first) {
            "hub" -> hub(r, p.drop(1))
            "cms", "site", "app" -> when {
                p.getOrNull(1) == "api.php" -> views(r)
                first == "cms" && p.drop(1) == listOf("notification", "read") -> readNotification(r)
                first == "site" && p.getOrNull(1) == "wp-content" -> imageFor(p.drop(1).joinToString("/"), emptyList())
                first == "site" -> site(r, p.drop(1))
                else -> notFound()
            }
            "action" -> if (!keyOk(r)) unauthorized() else when (p.getOrNull(1)) {
                "login.php" -> login(r)
                "account.php", "profile.php" -> actions(r)
                else -> notFound()
            }
            "letters" -> letters(r, p.drop(1))
            "vimeo" -> vimeo(r, p.lastOrNull() ?: "")
            "cdn" -> imageFor(p.drop(1).filter { it != "image" && it != "upload" && !Regex("^v\\d+$").matches(it) && !Regex("^[a-z]{1,2}_.*").matches(it) }.joinToString("/"),
                p.filter { Regex("^[a-z]{1,2}_.*").matches(it) })
            "files" -> files(r, p.drop(1))
            "media" -> bytes("audio/mpeg", ServerFiles.mp3(if (p.lastOrNull() == "radio.mp3") 30 else 5))
            "pay" -> payment(r, p.getOrNull(1) ?: "")
            else -> notFound()
        }
    }

    // ================================================================ client 1: the hub

    private fun hub(r: Req, p: List<String>): Res {
        val route = p.joinToString("/")
        return when {
            route == "oauth/token" -> token(r)
            p.size == 3 && route.startsWith("myhub/supporter/") -> if (!bearerOk(r)) unauthorized() else home(r, p[2])
            route == "child/bio" -> if (!bearerOk(r)) unauthorized() else myLife(r)
            route == "gift/types" -> if (!bearerOk(r)) unauthorized() else giftTypes(r)
            route == "child/project" -> if (!bearerOk(r)) unauthorized() else project(r)
            route == "letters/pdf-url" -> pdfUrl(r)
            route == "letters/card" -> sendCard(r)
            route == "letters/letter" -> sendLetter(r)
            route == "gift/send" || route.startsWith("gift/send/") -> sendGift(r, p.getOrNull(2))
            route == "supporter/notification-preferences" -> notificationPrefs(r)
            route == "supporter/contact" -> contact(r)
            route == "gift/recurring-batch" -> recurringBatch(r)
            p.size == 3 && p[0] == "RightNowFetchServices" && p[1] == "SupporterLetters" -> letterPdf(p[2])
            else -> notFound()
        }
    }

    /** Client-credentials grant: a known client id and secret get a new access token. */
    private fun token(r: Req): Res {
        if (r.p("grant_type") != "client_credentials") return json(obj("error" to "unsupported_grant_type"), 400)
        val client = store.data.arr("clients").objs().firstOrNull { it.s("id") == r.p("client_id") && it.s("secret") == r.p("client_secret") }
            ?: return json(obj("error" to "invalid_client"), 401)
        // The new token stays in store.tokens until start reloads the store, and bearerOk accepts
        // it with no expiry or scope check. So a token here keeps working after the 3600 seconds
        // that expires_in reports, whereas under the OAuth 2.0 standard that field gives the
        // token's lifetime.
        val t = UUID.randomUUID().toString().replace("-", "")
        store.tokens.add(t)
        return json(obj("access_token" to t, "accessToken" to t, "token_type" to "bearer", "expires_in" to 3600, "scope" to r.p("scope"), "client_id" to client.s("id")))
    }

    private fun home(r: Req, input: String): Res {
        if (input != "0" && store.supporter(input) == null) return notFound("No such supporter")
        return json(store.home(r.base, input, r.query["start"]?.toIntOrNull() ?: 0, r.query["limit"]?.toIntOrNull() ?: 1000))
    }

    private fun myLife(r: Req): Res {
        val c = store.children.firstOrNull { it.s("BeneficiaryGlobalId") == r.query["globalId"] }
            ?: return json(obj("ChildbioServiceResult" to obj("Error" to "Child not found", "BeneficiaryResponseList" to emptyList<Any>())))
        val h = c.o("household")
        val members = h.arr("members").objs().map { obj("HouseholdMemberRole" to it.s("role"), "IsCaregiver" to it.get("caregiver").asBoolean, "IsPrimaryCaregiver" to it.get("caregiver").asBoolean, "Name" to it.s("role")) }
        val household = obj("MaleGuardianOccupation" to h.s("MaleGuardianOccupation"), "FemaleGuardianOccupation" to h.s("FemaleGuardianOccupation"),
            "BeneficiaryHouseholdMemberList" to members, "Household_Name" to c.s("FirstName").substringAfter(' ') + " household")
        val b = obj("Beneficiary_GlobalID" to c.s("BeneficiaryGlobalId"), "FirstName" to c.s("FirstName"), "PreferredName" to c.s("PreferredName"),
            "Age" to c.s("Age"), "Gender" to c.s("Gender"), "Country" to c.s("Country"), "ICP_ID" to c.s("IcpId"), "ICP_Name" to c.s("ProjectName"),
            "ThingsILike" to c.arr("thingsILike"), "FavoriteSchoolSubject" to c.arr("favouriteSubjects"),
            "NotEnrolledInEducationReason" to c.s("notEnrolledReason").ifEmpty { null }, "GradeLevelUS_Name" to c.s("gradeLevel"),
            "ProgramDeliveryType" to c.s("ProgramDeliveryType"), "bio" to c.s("Bio"), "BeneficiaryHouseholdList" to listOf(household))
        return json(obj("ChildbioServiceResult" to obj("actionid" to "0", "Error" to "", "globalid" to c.s("BeneficiaryGlobalId"), "icpid" to c.s("IcpId"), "BeneficiaryResponseList" to listOf(b))))
    }

    private fun project(r: Req): Res {
        val c = store.children.firstOrNull { it.s("IcpId") == r.query["IcpId"] }
            ?: return json(obj("ProjectServiceResult" to obj("Error" to "Project not found", "ICPResponseList" to emptyList<Any>())))
        val pr = c.o("project").deepCopy()
        pr.addProperty("ICP_ID", c.s("IcpId"))
        return json(obj("ProjectServiceResult" to obj("Error" to "", "ICPResponseList" to listOf(pr))))
    }

    private fun giftTypes(r: Req) = json(store.data.arr("funds").objs().map { f ->
        f.deepCopy().also { it.addProperty("ImageIcon", "gift"); it.addProperty("ImageURL", store.image(r.base, "w_96", "funds/${f.s("Id")}.png")) }
    })

    private fun pdfUrl(r: Req): Res {
        val l = store.letter(r.query["correspondenceid"]?.toIntOrNull() ?: 0, r.query["fileid"]?.toIntOrNull() ?: 0)
            ?: return text("Letter not found", 404)
        return text(store.letterPdfUrl(r.base, l))
    }

    private fun letterPdf(name: String): Res {
        val ids = name.removeSuffix(".pdf").split("_")
        val l = store.letter(ids.getOrNull(0)?.toIntOrNull() ?: -1, ids.getOrNull(1)?.toIntOrNull() ?: -1) ?: return notFound("Letter not found")
        val c = store.child(l.i("needId"))
        val title = if (l.s("direction") == "in") "Letter from ${c?.s("PreferredName")}" else "Letter to ${c?.s("PreferredName")}"
        return bytes("application/pdf", ServerFiles.pdf("$title - ${store.dmy(l.s("date")).substringBefore(' ')}", l.s("text"), store.letterImages(l)))
    }

    /** The stored request of an allocated DbId, or the body itself. */
    private fun pending(dbId: Int?, body: JsonObject): JsonObject = dbId?.let { store.pendingLetters.remove(it) } ?: body

    private fun scalar(e: JsonElement?): String = when {
        e == null || e.isJsonNull -> ""
        e.isJsonArray -> e.asJsonArray.firstOrNull()?.let { scalar(it) } ?: ""
        else -> e.asString
    }

    private fun decodeImage(b64: String): List<ByteArray> = if (b64.isBlank()) emptyList() else
        try { listOf(java.util.Base64.getMimeDecoder().decode(b64)) } catch (e: Exception) { emptyList() }

    private fun sendCard(r: Req): Res {
        val b = r.json
        val needId = scalar(b.get("Need")).toIntOrNull() ?: return text("Card not submitted: no child")
        if (store.child(needId) == null) return text("Card not submitted: unknown child")
        pending(scalar(b.get("DbId")).toIntOrNull(), b)
        store.addOutgoing(needId, scalar(b.get("Message")), "card", scalar(b.get("TemplateID")), decodeImage(scalar(b.get("base64string"))))
        return text("Card Submitted")
    }

    private fun sendLetter(r: Req): Res {
        val b = r.json
        val needId = scalar(b.get("Need")).toIntOrNull() ?: return text("Letter not submitted: no child")
        if (store.child(needId) == null) return text("Letter not submitted: unknown child")
        pending(scalar(b.get("DbId")).toIntOrNull(), b)
        val l = store.addOutgoing(needId, scalar(b.get("Message")), "letter", scalar(b.get("TemplateID")), decodeImage(scalar(b.get("base64string"))))
        if (store.child(needId)!!.has("departure")) l.addProperty("farewellReply", true)
        return text("Letter Submitted")
    }

    /**
     * The gift payment step. GET is the payment page the app opens in a browser: this billing
     * stand-in takes no payment, leaves the donation unpaid and sends the app's decline link.
     * POST answers the same way, with no "received" result.
     */
    private fun sendGift(r: Req, donationId: String?): Res {
        val ids = donationId?.let { listOf(it) } ?: r.json.arr("LastInsertedDonationId").map { it.asString }
        ids.forEach { id -> store.donations[id.toIntOrNull() ?: -1]?.addProperty("status", "unpaid") }
        if (r.method == "GET") {
            val decline = r.query["decline_url"] ?: ""
            return html("Payment", "<p>This local stand-in for the payment service takes no payments. Donation ${esc(ids.joinToString())} has not been paid.</p>" +
                "<p><a href=\"${esc(decline)}\">Return to the app</a></p>", head = "<meta http-equiv=\"refresh\" content=\"2;url=${esc(decline)}\">")
        }
        return json(obj("SendAGiftPublishResult" to "Payment not taken: donation ${ids.joinToString()} is awaiting payment"))
    }

    /** The web payment pages of the card and farewell gift links: unpaid, back with the app's cancel link. */
    private fun payment(r: Req, kind: String): Res {
        val back = "compassionappuk://CancelDDDonation"
        val what = if (kind == "farewell") "farewell gift" else "gift"
        return html("Payment", "<p>This local stand-in for the payment service takes no payments. Your $what has not been paid.</p>" +
            "<p><a href=\"$back\">Return to the app</a></p>", head = "<meta http-equiv=\"refresh\" content=\"2;url=$back\">")
    }

    private fun notificationPrefs(r: Req): Res {
        val b = r.json
        store.notificationPrefs[b.s("SupporterId")] = b
        return json(obj("status" to "1", "message" to "Notification preferences saved", "appchild" to b.s("appchild"), "appinfo" to b.s("appinfo")))
    }

    private fun contact(r: Req): Res {
        val b = r.json
        if (b.s("email").isBlank() || b.s("question").isBlank()) return json(obj("status" to "0", "message" to "Please give your email and question"))
        store.feedback.add(b.deepCopy().also { it.addProperty("kind", "contact"); it.addProperty("date", store.iso()) })
        return json(obj("status" to "1", "message" to "Thank you, we will reply by email"))
    }

    private fun recurringBatch(r: Req): Res {
        val b = r.json
        val s = store.supporterByBlackbaud(b.s("Lookupid"))
        val c = store.childByKey(b.s("Needkey"))
        // A gift to a fund (the Christmas Appeal) has no child.
        val result = if (s == null || (c == null && (b.s("Needkey").isNotEmpty() || b.s("Designation") != "Christmas")) || (b.s("Amount").toDoubleOrNull() ?: 0.0) <= 0) obj("status" to 0, "message" to "Could not set up the recurring gift")
        else {
            annualGift(s.s("contactid"), c?.s("ChildNeedKey") ?: "", b.s("Designation"), b.s("Amount"), b.s("boosterFlag"))
            obj("status" to 1, "message" to "Recurring gift set up")
        }
        return json(obj("CreateRGBatchResult" to result, "createRGBatchResult" to result))
    }

    /** Stores an annual gift as My Giving lists it, next due a year from now. */
    private fun annualGift(supporter: String, needKey: String, designation: String, amount: String, booster: String): JsonObject {
        val next = store.now().plusYears(1).toLocalDate()
        return obj("supporter" to supporter, "needKey" to needKey, "type" to "Annual $designation Gift", "amount" to amount, "frequency" to "Annually",
            "next" to String.format("%02d/%02d/%d", next.dayOfMonth, next.monthValue, next.year), "booster" to booster).also { store.recurring.add(it) }
    }

    // ================================================================ clients 2, 3, 4: "?view=" controllers

    private fun views(r: Req): Res {
        val bearerViews = setOf("child_learning", "appmenu", "forgetUsername", "forgetPassword", "insertFeedbackdata", "getDonation", "generatePDFUrl", "appinfo")
        if (r.view in bearerViews && !bearerOk(r)) return unauthorized()
        if (r.view == "getLetter" && r.header("Authorization") != null && !bearerOk(r)) return unauthorized()
        val d = store.data
        return when (r.view) {
            "getData" -> json(listOf(obj("VERSION" to d.o("app").s("version"), "DEVICE" to (r.query["Device"] ?: "android"), "URL" to "${r.base}/site/page/welcome", "APP_FEATURES" to features(r))))
            "appinfo" -> json(listOf(obj("MINIMUM_VERSION" to d.o("app").s("minimumVersion"), "VERSION" to d.o("app").s("version"), "URL" to "${r.base}/site/page/welcome", "DEVICE" to "Android", "APP_FEATURES" to features(r))))
            "faq" -> json(d.arr("faq").objs().mapIndexed { n, f -> cms(n, f.s("title"), f.s("body")) })
            "custom_page" -> json(if (r.query["slug"] == "privacy-policy") listOf(cms(0, "Privacy policy", d.s("privacy")).also { it.addProperty("SLUG", "privacy-policy") }) else emptyList())
            "appmenu" -> json(d.arr("menu").objs().mapIndexed { n, m -> obj("ID" to "${n + 1}", "DISPLAY_ORDER" to "${n + 1}", "MENU_KEY" to m.s("key"), "MENU_NAME" to m.s("name"),
                "MENU_DESCRIPTION" to m.s("name"), "MENU_ICON" to m.s("icon"), "MENU_STATUS" to m.s("status"), "CREATED_ON" to "2025-01-01 00:00:00", "UPDATED_ON" to "2025-01-01 00:00:00",
                "OA_ID" to "1", "OA_BRAND_ID" to "1", "USER_ID" to "1", "CREATED_BY" to "1", "UPDATED_BY" to "1", "IS_DELETED" to "0") })
            "child_learning" -> json(d.arr("learning").objs().filter { it.s("country").equals(r.query["country"], true) }.mapIndexed { n, l ->
                obj("ID" to "${n + 1}", "IMAGE" to store.image(r.base, "w_600", "learning/${l.s("country").lowercase()}.png"), "PROJECT_ID" to "",
                    "SUMMARY" to l.s("summary"), "SCHEDULE" to l.arr("schedule").objs().map { obj("TIME" to it.s("time"), "TITLE" to it.s("title"), "DESCRIPTION" to it.s("desc")) })
            })
            "hero" -> json(d.arr("heroes").objs().filter { r.query["id"]?.let { id -> it.s("ID") == id } ?: (r.query["hero_type"] == null || it.s("HERO_TYPE") == r.query["hero_type"]) }
                .map { h -> h.deepCopy().also { it.addProperty("HERO_IMAGE", store.image(r.base, "w_600", "heroes/${h.s("ID")}.png")) } })
            "notification" -> json(store.notifications.filter { it.s("supporter") == r.query["supid"] }.map { n ->
                val c = store.childByKey(n.s("needKey"))
                obj("ID" to n.s("ID"), "IS_READ" to n.s("read"), "DATA" to n.s("data"), "DESTINATION" to n.s("destination"), "HERO" to n.s("hero"), "NEEDKEY" to n.s("needKey"),
                    "POST_TITLE" to n.s("title"), "MESSAGE_TITLE" to n.s("title"), "MESSAGE_BODY" to n.s("body"), "MESSAGE_TYPE" to n.s("destination"),
                    "CREATED_ON" to n.s("date"), "CHILD_NAME" to (c?.s("PreferredName") ?: ""), "CHILD_IMAGE" to (c?.let { store.childImage(r.base, it) } ?: ""),
                    "SUPPORTER_ID" to n.s("supporter"), "STATUS" to "1", "SEND_NOTIFICATION" to "1", "DISPLAY_ORDER" to "0", "IS_DELETED" to "0")
            })
            "deleteNotification" -> {
                val removed = store.notifications.removeIf { it.s("ID") == r.query["id"] }
                json(obj("status" to (if (removed) 1 else 0), "responceCode" to "200", "message" to if (removed) "Notification deleted" else "No such notification"))
            }
            "app_notification" -> deviceRegistration(r)
            "forgetUsername" -> forgotUsername(r)
            "forgetPassword" -> forgotPassword(r)
            "insertFeedbackdata" -> {
                store.feedback.add(obj("kind" to "app", "userid" to r.p("userid"), "star" to r.p("star"), "liked" to r.p("Whatdidulike"),
                    "improve" to r.p("Improveapp"), "screen" to r.p("screen"), "context" to r.p("contextSource"), "date" to store.iso()))
                text("1")
            }
            "getDonation" -> donation(r)
            "getLetter" -> {
                val id = store.newId()
                store.pendingLetters[id] = r.json
                json(obj("DbId" to listOf(id)))
            }
            "generatePDFUrl" -> notePreview(r)
            "getBlogInfo" -> blog(r)
            "getCUKOfficeTimming" -> json(obj("CUK_Office_Timming_Text1" to d.o("officeHours").s("text1"), "CUK_Office_Timming_Text2" to d.o("officeHours").s("text2")))
            else -> notFound("Unknown view ${r.view}")
        }
    }

    private fun features(r: Req) = store.data.o("app").arr("features").objs().mapIndexed { n, f ->
        obj("image" to store.image(r.base, "w_200", "features/${n + 1}.png"), "title" to f.s("title"), "body" to f.s("body"))
    }

    private fun cms(n: Int, title: String, body: String) = obj("ID" to "${n + 1}", "TITLE" to title, "DESCRIPTION" to body, "DISPLAY_ORDER" to "${n + 1}",
        "CREATED_BY" to "1", "CREATED_ON" to "2025-01-01 00:00:00", "IS_DELETED" to "0", "OA_BRAND_ID" to "1", "OA_ID" to "1",
        "UPDATED_BY" to "1", "UPDATED_ON" to "2025-01-01 00:00:00", "USER_ID" to "1", "selected" to 0)

    private fun readNotification(r: Req): Res {
        val n = store.notifications.firstOrNull { it.s("ID") == r.query["notification_id"] } ?: return text("0")
        n.addProperty("read", "1")
        return text("1")
    }

    private fun deviceRegistration(r: Req): Res {
        val firebase = r.p("firebaseId")
        if (r.p("operation").lowercase() in setOf("delete", "remove", "logout", "unregister") || r.p("deviceId").isEmpty()) {
            store.devices.remove(firebase)
        } else {
            store.devices[firebase] = obj("supporter" to r.p("supId"), "deviceId" to r.p("deviceId"), "firebaseId" to firebase, "date" to store.iso())
        }
        return text("1")
    }

    private fun forgotUsername(r: Req): Res {
        val email = r.query["email"]?.trim() ?: ""
        val s = store.supporters.firstOrNull { it.s("email").equals(email, true) }
            ?: return json(obj("status" to 1, "message" to "We could not find an account with that email address."))
        // No email is sent here: the message is only appended to store.outbox, where a test can
        // read it, although the reply tells the app it has been emailed.
        store.outbox.add(obj("to" to s.s("email"), "subject" to "Your username", "body" to "Your username is ${s.s("username")}"))
        return json(obj("status" to 0, "message" to "We have emailed your username to ${s.s("email")}."))
    }

    private fun forgotPassword(r: Req): Res {
        val s = store.supporterByUsername(r.query["username"])
            ?: return json(obj("status" to 1, "message" to "We could not find an account with that username."))
        // As with the username reminder, the reset message only goes into store.outbox; no mail
        // leaves the server and no reset link is created.
        store.outbox.add(obj("to" to s.s("email"), "subject" to "Reset your password", "body" to "Reset link for ${s.s("username")}"))
        return json(obj("status" to 0, "message" to "We have emailed a link to reset your password to ${s.s("email")}."))
    }

    /** Step 1 of a gift: records each gift line as an unpaid gift, under one donation id. */
    private fun donation(r: Req): Res {
        val b = r.json
        val s = store.supporter(b.s("supporter")) ?: return json(obj("Gift" to emptyList<Int>(), "Donation" to emptyList<Int>(), "message" to "Unknown supporter"))
        val donationId = store.newId()
        val giftIds = ArrayList<Int>()
        val needs = b.arr("need").map { it.asInt }
        val keys = b.arr("childkey").map { it.asString }
        val types = store.data.o("giftTypes")
        for ((n, t) in b.arr("gifttype").withIndex()) {
            val key = keys.getOrNull(n)
            val c = key?.let { store.childByKey(it) } ?: needs.getOrNull(n)?.let { store.child(it) }
            val name = types.s(t.asString).ifEmpty { b.arr("gifttypetext").toList().getOrNull(n)?.asString ?: "Gift" }
            val id = store.newId(); giftIds.add(id)
            store.gifts.add(obj("id" to "R-$id", "needId" to (c?.i("NeedId") ?: 0), "supporter" to s.s("contactid"), "date" to store.iso(),
                "amount" to (b.arr("giftamount").toList().getOrNull(n)?.asString ?: "0"), "designation" to name, "giftType" to name,
                "stages" to emptyList<String>(), "paid" to false, "donation" to donationId))
        }
        for ((n, a) in b.arr("appealtype").withIndex()) {
            val fund = store.data.arr("funds").objs().firstOrNull { it.i("Id") == a.asInt }
            val id = store.newId(); giftIds.add(id)
            store.gifts.add(obj("id" to "R-$id", "needId" to 0, "supporter" to s.s("contactid"), "date" to store.iso(),
                "amount" to (b.arr("appealamount").toList().getOrNull(n)?.asString ?: "0"), "designation" to (fund?.s("FundName") ?: "Appeal"),
                "giftType" to (fund?.s("FundName") ?: "Appeal"), "stages" to emptyList<String>(), "paid" to false, "donation" to donationId))
        }
        val annual = b.arr("Amount")
        if (giftIds.isEmpty() && annual.isEmpty) return json(obj("Gift" to emptyList<Int>(), "Donation" to emptyList<Int>(), "message" to "No gift lines"))
        // The basket's annual gifts are kept with the donation, unpaid like its lines.
        for ((n, a) in annual.withIndex()) annualGift(s.s("contactid"), store.childByKey(scalar(b.arr("Needkey").toList().getOrNull(n)))?.s("ChildNeedKey") ?: "",
            scalar(b.arr("Designation").toList().getOrNull(n)), a.asString, scalar(b.arr("boosterFlag").toList().getOrNull(n)))
            .also { it.addProperty("paid", false); it.addProperty("donation", donationId) }
        store.donations[donationId] = obj("supporter" to s.s("contactid"), "gifts" to giftIds, "status" to "unpaid", "supporterGroup" to b.s("supportergroup"))
        return json(obj("Gift" to giftIds, "Donation" to listOf(donationId)))
    }

    /** A letter preview from the write-a-letter form: a PDF of the text and the attached images. */
    private fun notePreview(r: Req): Res {
        val c = store.childByKey(r.p("selected-child"))
        val text = r.p("letter-copy")
        val images = r.parts.filter { it.filename != null && (it.name == "file_upl[]" || it.name == "file_upl") }.map { it.data }
        val id = UUID.randomUUID().toString().substring(0, 12)
        val childName = r.p("selected-child-name").ifEmpty { c?.s("PreferredName") ?: "" }
        store.previews[id] = ServerFiles.pdf("Letter to $childName (preview)", "$text\n\nFrom ${r.p("selected-child-sup-grp-name")}", images)
        return text("${r.base}/letters/previews/$id.pdf")
    }

    private fun blog(r: Req): Res {
        val id = r.p("postId")
        val st = store.data.arr("stories").objs().firstOrNull { it.s("id") == id } ?: return json(emptyList<Any>())
        return json(listOf(obj("Id" to st.s("id"), "blog_title" to st.s("title"), "blog_subtitle" to st.s("subtitle"),
            "blog_image" to store.image(r.base, "w_600", "blog/${st.s("id")}.png"), "secondary_img_url" to store.image(r.base, "w_600", "blog/${st.s("id")}-2.png"),
            "tertiary_img_url" to store.image(r.base, "w_600", "blog/${st.s("id")}-3.png"), "data" to st.s("body").replace("{base}", r.base),
            "customField" to st.s("customField"), "posted_by" to "Sponsor team", "blog_date" to st.s("date"))))
    }

    // ================================================================ client 7: action controllers

    private fun login(r: Req): Res {
        val s = store.supporterByUsername(r.p("username"))
        if (r.p("username").isBlank() || r.p("password").isEmpty()) return json(obj("error" to "Please enter your username and password"))
        if (s == null || s.s("password") != r.p("password")) return json(obj("error" to "The username or password is incorrect"))
        if (s.s("activation") != "1") return json(obj("error" to "Your account is not activated yet"))
        return json(store.login(s))
    }

    private fun ok(message: String, extra: JsonObject? = null): Res {
        val o = obj("status" to 1, "responceCode" to "200", "message" to message)
        extra?.entrySet()?.forEach { o.add(it.key, it.value) }
        return json(o)
    }

    private fun fail(message: String) = json(obj("status" to 0, "responceCode" to "400", "message" to message))

    private fun actions(r: Req): Res {
        val sid = r.p("supporterid").ifEmpty { r.p("SupporterID") }
        val s = store.supporter(sid)
        val d = store.data
        return when (r.view) {
            "viewAccountDetails" -> s?.let { json(store.profile(it)) } ?: notFound("No such supporter")
            "uploadProfile" -> {
                val f = r.parts.firstOrNull { it.name == "file_upload" } ?: return fail("No photo received")
                s ?: return fail("No such supporter")
                val ext = when { f.data.size > 3 && f.data[1] == 'P'.code.toByte() -> "png"; else -> "jpg" }
                val name = "profile-$sid-${store.newId()}.$ext"
                store.uploads[name] = (if (ext == "png") "image/png" else "image/jpeg") to f.data
                s.addProperty("photo", "${r.base}/files/uploads/$name")
                ok("Photo updated", obj("url" to s.s("photo")))
            }
            "removeProfile" -> { s ?: return fail("No such supporter"); s.addProperty("photo", ""); ok("Photo removed") }
            "postCodeLookup" -> if (r.p("id").isNotEmpty()) addressDetail(r.p("id")) else postcodeSearch(r.p("postcode"))
            "updateAddress" -> {
                s ?: return fail("No such supporter")
                if (r.p("house").isBlank() || r.p("town").isBlank() || r.p("postcode").isBlank()) return fail("Please give the first line of the address, the town and the postcode")
                s.addProperty("street1", r.p("house")); s.addProperty("street2", r.p("addLine1")); s.addProperty("street3", r.p("addLine2"))
                s.addProperty("town", r.p("town")); s.addProperty("county", r.p("county")); s.addProperty("postcode", r.p("postcode").uppercase())
                s.addProperty("country", r.p("countryname").ifEmpty { s.s("country") }); s.addProperty("countryId", r.p("country"))
                ok("Address updated")
            }
            "updateEmailPhone" -> {
                s ?: return fail("No such supporter")
                if (r.form.containsKey("email")) {
                    val e = r.p("email").trim()
                    if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(e)) return fail("Please enter a valid email address")
                    if (e != r.p("emailconfirm").trim()) return fail("The email addresses do not match")
                    if (store.supporters.any { it !== s && it.s("email").equals(e, true) }) return fail("That email address is already in use")
                    s.addProperty("email", e); ok("Email address updated")
                } else {
                    val t = r.p("telephone").trim()
                    if (t.count { it.isDigit() } < 6) return fail("Please enter a valid phone number")
                    if (t != r.p("telephoneConfirm").trim()) return fail("The phone numbers do not match")
                    s.addProperty("phone", t); ok("Phone number updated")
                }
            }
            "updatePassword" -> {
                s ?: return fail("No such supporter")
                if (s.s("password") != r.p("password")) return fail("Your current password is not correct")
                if (r.p("newPassword").isEmpty()) return fail("Please enter a new password")
                if (r.p("newPassword") != r.p("newConfirmPassword")) return fail("The new passwords do not match")
                s.addProperty("password", r.p("newPassword")); ok("Password updated")
            }
            "updateUsername" -> {
                s ?: return fail("No such supporter")
                val u = r.p("username").trim()
                if (u.isEmpty()) return fail("Please enter a username")
                if (store.supporters.any { it !== s && it.s("username").equals(u, true) }) return fail("That username is already taken")
                s.addProperty("username", u); ok("Username updated")
            }
            "updateName" -> {
                s ?: return fail("No such supporter")
                if (r.p("firstName").isBlank() || r.p("lastName").isBlank()) return fail("Please enter your first and last name")
                s.addProperty("titleid", r.p("title")); s.addProperty("title", r.p("titleName"))
                s.addProperty("firstname", r.p("firstName").trim()); s.addProperty("lastname", r.p("lastName").trim())
                ok("Name updated")
            }
            "updateMarketingPermissions" -> {
                s ?: return json(obj("success" to "false", "message" to "No such supporter"))
                val fields = mapOf("email" to "marketingEmail", "sms" to "marketingSMS", "phone" to "marketingPhone",
                    "Communications" to "volunteerCommunication", "prayeremail" to "prayerEmail", "newsletter" to "monthlyNewsletter")
                var changed = false
                for ((f, key) in fields) if (r.form.containsKey(f)) { s.addProperty(key, r.p(f)); changed = true }
                if (r.form.containsKey("letter")) {
                    s.addProperty("goPaperless", if (r.p("letter") == "1") "Yes" else "No"); s.addProperty("paperlessReason", r.p("reason")); changed = true
                }
                json(obj("success" to changed.toString(), "message" to if (changed) "Preferences updated" else "Nothing to update"))
            }
            "GetS2BCommDraft" -> {
                val dr = store.drafts[sid] ?: return json(obj("status" to 1, "data" to null))
                val c = store.child(dr.i("NeedID"))
                json(obj("status" to 1, "data" to obj("Type" to "Letter", "SubType" to "LE1", "Title" to "Draft", "Body" to dr.s("Message"), "Url" to "",
                    "Draft" to store.draftRecord(dr), "Child" to if (c != null && s != null) store.childRef(r.base, c, s) else null)))
            }
            "DeleteS2BCommDraft" -> if (store.drafts.remove(sid) != null) ok("Draft deleted") else fail("There is no draft")
            "UpsertS2BCommDraft" -> {
                s ?: return fail("No such supporter")
                val needId = r.p("NeedID").toIntOrNull()
                if (needId == null || store.child(needId) == null) return fail("Please choose a child")
                val tid = r.p("TemplateID").ifEmpty { "16" }
                val tpl = d.arr("letterTemplates").objs().firstOrNull { it.s("template_id") == tid }
                store.drafts[sid] = obj("ID" to (store.drafts[sid]?.i("ID") ?: store.newId()), "Message" to r.p("Message"), "NeedID" to needId,
                    "TemplateID" to (tid.toIntOrNull() ?: 16), "TemplateUrl" to (tpl?.let { store.image(r.base, "w_600", "templates/$tid.png") } ?: ""),
                    "CreatedTime" to store.spaced(store.iso()), "SBCStatus" to (r.p("SBCStatus").toIntOrNull() ?: 2),
                    "SupporterGroupID" to (r.p("SupporterGroupID").toIntOrNull() ?: s.i("supporterGroupId")), "SupporterID" to (sid.toIntOrNull() ?: 0))
                ok("Draft saved")
            }
            "GetRecurringGiftDetails" -> {
                val sp = store.supporterByBlackbaud(r.p("BlackbaudId"))
                json(obj("RecurringGift" to store.recurring.filter { sp != null && it.s("supporter") == sp.s("contactid") }.map { g ->
                    obj("Frequency" to g.s("frequency"), "NextInstallmentDate" to g.s("next"), "RGAmount" to g.s("amount"), "RecurringGiftType" to g.s("type"),
                        "ChildNeedKey" to g.s("needKey"), "ChildPreferredName" to (store.childByKey(g.s("needKey"))?.s("PreferredName") ?: ""))
                }))
            }
            "GetDynamicLetterTemplates" -> json(obj("Letter_Template" to d.arr("letterTemplates").objs().map { t ->
                t.deepCopy().also { it.addProperty("template_url", store.image(r.base, "w_600", "templates/${t.s("template_id")}.png")) }
            }))
            "GraduationCard" -> {
                val c = store.childByKey(r.p("NeedKey")) ?: return json(obj("status" to 404, "Header_msg" to "Child not found"))
                json(obj("status" to 200, "URL" to "${r.base}/files/cards/graduation-${c.s("ChildNeedKey").lowercase()}.png", "Header_msg" to "Congratulations ${c.s("PreferredName")}!",
                    "Description_msg" to "${c.s("PreferredName")} has graduated.", "size-img" to "800x600"))
            }
            "updateAppVersion" -> { s?.addProperty("appversion", r.p("appversion")); ok("App version saved") }
            "getSponsorshipPreference" -> s?.let { json(obj("responceCode" to "200", "giftaid" to it.s("giftaid"), "goPaperless" to it.s("goPaperless"), "message" to "")) }
                ?: json(obj("responceCode" to "404", "message" to "No such supporter"))
            "DepartureJourneyTracker", "WelcomeJourneyTracker" -> {
                val c = store.childByKey(r.p("needkey")) ?: return fail("Child not found")
                if (r.p("page").isEmpty()) return fail("No page given")
                // A reminder is stored for a week on, as the app keeps it after sending the tracker.
                val reminder = r.p("page") in setOf("SendInAppNotificationDate", "SendFarewellGiftReminderDate")
                c.o(if (r.view == "WelcomeJourneyTracker") "welcomeTracker" else "departureTracker").addProperty(r.p("page"), store.dmy(store.iso(if (reminder) store.now().plusDays(7) else store.now())))
                ok("Tracker updated")
            }
            "DepartureJourneyFaq" -> {
                val faq = d.arr("departureFaq").objs().map { it.deepCopy() }
                json(obj("FAQ" to faq, "Letter_FAQ" to faq))
            }
            "CreateDepartureFeedbackIncident", "CreateLetterGiftFBIncident" -> {
                val sp = store.supporter(r.p("userid")) ?: return fail("No such supporter")
                store.feedback.add(obj("kind" to r.p("type"), "userid" to r.p("userid"), "star" to r.p("star"), "liked" to r.p("Whatdidulike"),
                    "improve" to r.p("Improveapp"), "context" to r.p("ContextSource"), "date" to store.iso()))
                when (r.p("type")) { "Gift" -> sp.addProperty("feedbackdategift", store.dashDmy(store.iso())); "Letter" -> sp.addProperty("feedbackdatesbc", store.dashDmy(store.iso())) }
                ok("Thank you for your feedback")
            }
            "UpdateSchedChildDepartures" -> {
                val c = store.children.firstOrNull { it.has("departure") && it.o("departure").i("SchedChildDeparturesID") == r.p("SchedChildDeparturesID").toIntOrNull() }
                    ?: return fail("No such departure")
                val dep = c.o("departure")
                if (r.p("finalgift") == "1") { dep.addProperty("FinalGift", "True"); dep.addProperty("FinalGiftDate", store.dmy(store.iso())) }
                if (r.p("finalletter") == "1") { dep.addProperty("FinalLetter", "True"); dep.addProperty("S2BComm", "True"); dep.addProperty("S2BCommDate", store.dmy(store.iso())) }
                ok("Departure updated")
            }
            "PrayerCard" -> {
                val c = store.childByKey(r.p("NeedKey")) ?: return json(obj("status" to 404, "message" to "Child not found"))
                json(obj("status" to 200, "responceCode" to "200", "message" to "Prayer card ready", "url" to "${r.base}/files/cards/prayer-${c.s("ChildNeedKey").lowercase()}.png"))
            }
            "sayHello" -> sayHello(r)
            "whereIlive" -> {
                val country = d.o("whereILive").getAsJsonObject(r.p("country"))
                json(obj("country_stats" to (country?.arr("stats")?.objs() ?: emptyList()).mapIndexed { n, st ->
                    obj("country_fact_text" to st.s("text"), "country_fact_percentage" to st.s("pct"), "background_image" to store.image(r.base, "w_600", "countries/${r.p("country").lowercase()}-$n.png"))
                }, "home_images" to (1..3).map { obj("country_images" to store.image(r.base, "w_600", "countries/${r.p("country").lowercase()}-home-$it.png")) },
                    "faq" to d.o("whereILive").arr("faq")))
            }
            "meetMe" -> json(d.arr("meetMe"))
            else -> notFound("Unknown view ${r.view}")
        }
    }

    private fun postcodeSearch(postcode: String): Res {
        val key = postcode.trim().uppercase().replace(Regex("\\s+"), " ")
        val list = store.data.o("postcodes").entrySet().firstOrNull { it.key.replace(" ", "") == key.replace(" ", "") }?.value?.asJsonArray?.map { it.asJsonObject }
            ?: return json(obj("addresses" to listOf(obj("id" to "", "description" to "", "message" to "Invalid Postcode"))))
        return json(obj("addresses" to list.map { a -> obj("id" to a.s("id"), "description" to listOf(a.s("line1"), a.s("line2"), a.s("town")).filter { it.isNotEmpty() }.joinToString(", "), "message" to "") }))
    }

    private fun addressDetail(id: String): Res {
        for ((pc, list) in store.data.o("postcodes").entrySet()) for (a in list.asJsonArray.map { it.asJsonObject }) if (a.s("id") == id) {
            return json(obj("items" to listOf(obj("udprn" to id, "company" to "", "line1" to a.s("line1"), "line2" to a.s("line2"), "line3" to a.s("line3"),
                "postTown" to a.s("town"), "postcode" to pc, "county" to a.s("county"), "countryName" to "UNITED KINGDOM",
                "line_1" to a.s("line1"), "line_2" to a.s("line2"), "line_3" to a.s("line3"), "post_town" to a.s("town"), "country_name" to "UNITED KINGDOM"))))
        }
        return json(obj("items" to emptyList<Any>()))
    }

    private fun sayHello(r: Req): Res {
        val s = store.supporterByToken(r.p("webacctoken"))
        val needId = r.p("needid").toIntOrNull() ?: 0
        val faq = store.data.arr("sayHelloFaq")
        if (s == null || store.childrenOf(s.s("contactid")).none { it.i("NeedId") == needId }) return json(obj("CurrentLetterStatus" to null, "faq" to faq))
        val mine = store.letters.filter { it.i("needId") == needId }
        val last = mine.filter { it.s("direction") == "in" }.maxByOrNull { it.s("date") }
        return json(obj("CurrentLetterStatus" to obj("fileid" to (last?.i("fileId") ?: 0), "correspondanceid" to (last?.i("correspondenceId") ?: 0),
            "dateprocessed" to (last?.let { store.dmy(it.s("date")) } ?: ""), "correspondanceURL" to (last?.let { store.letterPdfUrl(r.base, it) } ?: ""),
            "S2B_letter_count" to mine.count { it.s("direction") == "out" }, "child_letter_count" to mine.count { it.s("direction") == "in" }), "faq" to faq))
    }

    // ================================================================ letter previews (server_url_letter)

    private fun letters(r: Req, p: List<String>): Res {
        val route = p.joinToString("/")
        return when {
            route == "preview/images" -> {
                if (!bearerOk(r)) return unauthorized()
                val files = r.parts.filter { it.filename != null && it.name == "letterImagesToSend[]" }
                if (files.isEmpty()) return json(obj("status" to 0, "message" to "No images received"), 400)
                json(files.map { f ->
                    val ext = f.filename!!.substringAfterLast('.', "jpg").lowercase()
                    val name = "uploads/${store.newId()}.$ext"
                    store.uploads[name] = (f.contentType ?: "image/jpeg") to f.data
                    name
                })
            }
            route == "preview/generate" -> {
                if (!bearerOk(r)) return unauthorized()
                val b = r.json
                val c = store.childByKey(b.s("childNeedKey"))
                val imgs = try { JsonParser.parseString(b.s("images").ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject.s("imgPath") } } catch (e: Exception) { emptyList() }
                val s = store.supporter(b.s("supporterId"))
                val id = UUID.randomUUID().toString().substring(0, 12)
                store.previews[id] = ServerFiles.pdf("Card to ${c?.s("PreferredName") ?: "your child"} (preview)",
                    "${b.s("letterMessage")}\n\nFrom ${s?.s("firstname") ?: ""}", imgs.mapNotNull { store.uploads[it]?.second })
                text("previews/$id.pdf")
            }
            p.size == 2 && p[0] == "previews" -> store.previews[p[1].removeSuffix(".pdf")]?.let { bytes("application/pdf", it) } ?: notFound()
            p.size == 2 && p[0] == "uploads" -> store.uploads[route]?.let { bytes(it.first, it.second) } ?: notFound()
            else -> notFound()
        }
    }

    // ================================================================ video metadata, files, images, pages

    private fun vimeo(r: Req, id: String): Res {
        if (r.header("Authorization")?.substringAfterLast(' ') != store.data.s("videoToken")) return unauthorized()
        if (store.data.arr("vimeo").none { it.asString == id }) return notFound("No such video")
        // Both renditions point to this server's /media route, which answers any name other than
        // radio.mp3 with a 5-second MP3. So the app gets audio labelled 360p and 240p, whereas the
        // Vimeo API's files list links to video files of those heights.
        return json(obj("files" to listOf(obj("link" to "${r.base}/media/video-$id.mp3", "rendition" to "360p", "height" to 360),
            obj("link" to "${r.base}/media/video-$id-low.mp3", "rendition" to "240p", "height" to 240))))
    }

    private fun files(r: Req, p: List<String>): Res {
        val name = p.lastOrNull() ?: return notFound()
        return when (p.firstOrNull()) {
            "letters" -> letterPdf(name)
            "uploads" -> store.uploads[name]?.let { bytes(it.first, it.second) } ?: notFound()
            "cards" -> {
                val key = name.substringAfter('-').substringBefore('.')
                val c = store.childByKey(key) ?: return notFound()
                bytes("image/png", ServerFiles.png(if (name.startsWith("graduation")) 800 else 400, if (name.startsWith("graduation")) 600 else 400,
                    c.s("colour").toIntOrNull(16) ?: 0x888888, circle = name.startsWith("prayer")))
            }
            else -> {
                val report = store.data.o("reports").s(name.removeSuffix(".pdf"))
                if (report.isEmpty()) notFound() else bytes("application/pdf", ServerFiles.pdf(report.substringBefore(':'), report))
            }
        }
    }

    /** CDN-style images: a solid PNG, sized by w_/h_ transformations, coloured by the child or the name. */
    private fun imageFor(publicId: String, transformations: List<String>): Res {
        var w = 0; var h = 0
        for (t in transformations.joinToString(",").split(",")) {
            if (t.startsWith("w_")) w = t.substring(2).toIntOrNull() ?: 0
            if (t.startsWith("h_")) h = t.substring(2).toIntOrNull() ?: 0
        }
        if (w <= 0) w = if (h > 0) h else 300
        if (h <= 0) h = w
        w = w.coerceIn(8, 1200); h = h.coerceIn(8, 1200)
        val child = store.children.firstOrNull { publicId.contains(it.s("ChildNeedKey"), ignoreCase = true) }
        // The picture is one colour: the child's stored colour when the public id contains a
        // ChildNeedKey, or else a colour taken from the id's hash. Masking with 0x7F7F7F and
        // setting 0x404040 keeps each channel between 0x40 and 0x7F. Only w_, h_ and r_max have
        // any effect; other transformations are ignored, unlike an image CDN, which applies them
        // to a stored picture.
        val colour = child?.s("colour")?.toIntOrNull(16) ?: ((publicId.hashCode() and 0x7F7F7F) or 0x404040)
        val circle = transformations.any { it.contains("r_max") }
        return bytes("image/png", ServerFiles.png(w, h, colour, circle))
    }

    private fun siteIndex(r: Req) = html("Sponsor app server", "<p>Local stand-in API server.</p>")

    private fun site(r: Req, p: List<String>): Res {
        val d = store.data
        return when (p.firstOrNull()) {
            null -> {
                val st = d.arr("stories").objs().firstOrNull { it.s("id") == r.query["p"] }
                if (st != null) html(st.s("title"), "<h3>${esc(st.s("subtitle"))}</h3>${st.s("body").replace("{base}", r.base)}")
                else html("Child sponsorship", d.arr("stories").objs().joinToString("") { "<p><a href=\"/site/?p=${it.s("id")}\">${esc(it.s("title"))}</a></p>" })
            }
            "page" -> {
                val t = d.o("pages").s(p.getOrNull(1) ?: "")
                if (t.isEmpty()) html("Not found", "<p>No such page.</p>", 404) else html(t.substringBefore(':').substringBefore('.'), "<p>${esc(t)}</p>")
            }
            "gift-aid" -> giftAidPage(r)
            else -> notFound()
        }
    }

    /** The Gift Aid declaration page the app opens in a web view; declaring changes the stored status. */
    private fun giftAidPage(r: Req): Res {
        val s = store.supporterByToken(r.p("token")) ?: return html("Gift Aid", "<p>We could not find your account. Please sign in again.</p>", 404)
        if (r.method == "POST" && r.p("declare") == "Yes") s.addProperty("giftaid", "Yes")
        val token = URLEncoder.encode(s.s("webacctoken"), "UTF-8")
        return if (s.s("giftaid") == "Yes") html("Gift Aid", "<p>Thank you, ${esc(s.s("firstname"))}. Your gifts are Gift Aided.</p>")
        else html("Gift Aid", "<p>${esc(s.s("firstname"))}, as a UK taxpayer you can add 25% to your gifts at no cost to you.</p>" +
            "<form method=\"post\" action=\"/site/gift-aid\"><input type=\"hidden\" name=\"token\" value=\"$token\">" +
            "<input type=\"hidden\" name=\"declare\" value=\"Yes\"><button type=\"submit\">Yes, Gift Aid my gifts</button></form>")
    }
}
