package com.bralemex.compassionuk.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Builds a JsonObject from pairs; values may be String, Number, Boolean, JsonElement, List or null. */
fun obj(vararg p: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in p) o.add(k, jsonOf(v))
    return o
}

fun jsonOf(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Collection<*> -> JsonArray().also { a -> v.forEach { a.add(jsonOf(it)) } }
    else -> JsonPrimitive(v.toString())
}

/** Adds a key under its own spelling and with the first letter lower-cased ("Url" and "url"). */
fun JsonObject.both(key: String, v: Any?): JsonObject {
    add(key, jsonOf(v)); add(key.replaceFirstChar { it.lowercase() }, jsonOf(v)); return this
}

fun JsonObject.s(k: String): String = get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
fun JsonObject.i(k: String): Int = get(k)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.arr(k: String): JsonArray = getAsJsonArray(k) ?: JsonArray()
fun JsonObject.o(k: String): JsonObject = getAsJsonObject(k) ?: JsonObject().also { add(k, it) }
fun JsonArray.objs(): List<JsonObject> = map { it.asJsonObject }

/**
 * The one in-memory store of the replacement server, seeded from the data file: supporters,
 * children, letters, gifts and the content lists. Every change the app makes lands here, and the
 * home feed is built from it on each read.
 */
class ServerStore(val data: JsonObject) {
    val supporters = data.arr("supporters").objs()
    val children = data.arr("children").objs()
    val letters = data.arr("letters").objs().toMutableList()
    val gifts = data.arr("gifts").objs().toMutableList()
    val recurring = data.arr("recurringGifts").objs().toMutableList()
    val notifications = data.arr("notifications").objs().toMutableList()
    val tokens = HashSet<String>()
    val drafts = HashMap<String, JsonObject>()
    val pendingLetters = HashMap<Int, JsonObject>()
    val donations = HashMap<Int, JsonObject>()
    val previews = HashMap<String, ByteArray>()
    val uploads = HashMap<String, Pair<String, ByteArray>>()
    val outbox = ArrayList<JsonObject>()
    val feedback = ArrayList<JsonObject>()
    val devices = HashMap<String, JsonObject>()
    val notificationPrefs = HashMap<String, JsonObject>()
    private var nextId = 900001

    init {
        for ((n, l) in letters.withIndex()) { l.addProperty("seq", n); if (!l.has("kind")) l.addProperty("kind", "letter") }
        for (g in gifts) g.addProperty("paid", true)
    }

    fun newId(): Int = nextId++

    fun supporter(id: String?): JsonObject? = supporters.firstOrNull { it.s("contactid") == id }
    fun supporterByUsername(u: String?) = supporters.firstOrNull { it.s("username").equals(u?.trim(), true) }
    fun supporterByToken(t: String?) = supporters.firstOrNull { it.s("webacctoken") == t }
    fun supporterByBlackbaud(b: String?) = supporters.firstOrNull { it.s("blackbaudid") == b }
    fun childrenOf(sid: String) = children.filter { it.s("supporter") == sid }
    fun child(needId: Int) = children.firstOrNull { it.i("NeedId") == needId }
    fun childByKey(key: String?) = children.firstOrNull { it.s("ChildNeedKey").equals(key?.trim(), true) }
    fun letter(cid: Int, fid: Int) = letters.firstOrNull { it.i("correspondenceId") == cid && (fid == 0 || it.i("fileId") == fid) }

    // ---------------------------------------------------------------- dates and URLs

    fun now(): LocalDateTime = LocalDateTime.now().withNano(0)
    fun iso(t: LocalDateTime = now()): String = t.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    private fun parse(iso: String): LocalDateTime? = try { LocalDateTime.parse(iso) } catch (e: Exception) { null }
    /** "dd/MM/yyyy HH:mm:ss", the form most screens parse. */
    fun dmy(iso: String): String = parse(iso)?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")) ?: ""
    fun dashDmy(iso: String): String = parse(iso)?.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")) ?: ""
    fun spaced(iso: String): String = parse(iso)?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) ?: ""
    private fun day(iso: String): String = parse(iso)?.format(DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.UK)) ?: ""

    /** Image URLs keep the CDN shape the app edits: the transformation is '/'-segment 3. */
    fun image(base: String, t: String, path: String) = "$base/$t/$path"
    fun childImage(base: String, c: JsonObject) = image(base, "w_300", "children/${c.s("ChildNeedKey").lowercase()}.png")
    fun childPhotos(base: String, c: JsonObject): List<JsonObject> = c.arr("photos").mapIndexed { n, d ->
        JsonObject().both("Url", image(base, "w_150", "children/${c.s("ChildNeedKey").lowercase()}-${n + 1}.png")).both("Date", dmy(d.asString))
    }
    fun letterPdfUrl(base: String, l: JsonObject) = "$base/files/letters/${l.i("correspondenceId")}_${l.i("fileId")}.pdf"

    // ---------------------------------------------------------------- records the app reads

    fun login(s: JsonObject) = obj(
        "error" to "0", "contactid" to s.s("contactid"), "userid" to s.s("userid"), "titleid" to s.s("titleid"),
        "firstname" to s.s("firstname"), "lastname" to s.s("lastname"), "yearofbirth" to s.s("yearofbirth"),
        "email" to s.s("email"), "status" to s.s("status"), "activation" to s.s("activation"),
        "mobilephone" to s.s("phone"), "country" to s.s("country"), "town" to s.s("town"), "photo" to s.s("photo"),
        "webacctoken" to s.s("webacctoken"), "lastLogOffTime" to s.s("lastLogOffTime"), "username" to s.s("username")
    )

    fun profile(s: JsonObject) = obj(
        "photo" to s.s("photo"), "title" to s.s("title"), "titleid" to s.s("titleid"), "firstname" to s.s("firstname"),
        "lastname" to s.s("lastname"), "username" to s.s("username"), "email" to s.s("email"), "phone" to s.s("phone"),
        "webacctoken" to s.s("webacctoken"), "street1" to s.s("street1"), "street2" to s.s("street2"),
        "street3" to s.s("street3"), "town" to s.s("town"), "county" to s.s("county"), "postcode" to s.s("postcode"),
        "country" to s.s("country"), "marketingEmail" to s.s("marketingEmail"), "marketingPhone" to s.s("marketingPhone"),
        "marketingSMS" to s.s("marketingSMS"), "prayerEmail" to s.s("prayerEmail"),
        "monthlyNewsletter" to s.s("monthlyNewsletter"), "volunteerCommunication" to s.s("volunteerCommunication")
    )

    fun childrenEntry(base: String, c: JsonObject, s: JsonObject) = obj(
        "NeedId" to c.i("NeedId"), "ChildNeedKey" to c.s("ChildNeedKey"), "FirstName" to c.s("FirstName"),
        "PreferredName" to c.s("PreferredName"), "Age" to c.i("Age"), "BirthDate" to dmy(c.s("BirthDate")),
        "Gender" to c.s("Gender"), "Bio" to c.s("Bio"), "BeneficiaryGlobalId" to c.s("BeneficiaryGlobalId"),
        "CommunityDescription" to c.s("CommunityDescription"), "Country" to c.s("Country"), "CountryId" to c.i("CountryId"),
        "Email" to "", "Image" to "children/${c.s("ChildNeedKey").lowercase()}",
        "ImageURL" to childImage(base, c), "FullBodyImageURL" to image(base, "w_400,h_800", "children/${c.s("ChildNeedKey").lowercase()}-full.png"),
        "IcpId" to c.s("IcpId"), "ProjectName" to c.s("ProjectName"), "Latitude" to c.s("Latitude"), "Longitude" to c.s("Longitude"),
        "StartDate" to dmy(c.s("StartDate")), "SupporterId" to s.s("contactid").toIntOrNull(),
        "SupporterGroupId" to s.i("supporterGroupId"), "SupporterName" to "${s.s("firstname")} ${s.s("lastname")}",
        "SupporterGroupPreferredName" to "${s.s("firstname")} ${s.s("lastname")}",
        "MyCompassionStatus" to c.s("MyCompassionStatus"), "ProgramDeliveryType" to c.s("ProgramDeliveryType")
    )

    fun childRef(base: String, c: JsonObject, s: JsonObject) = obj(
        "Id" to c.i("NeedId"), "NeedKey" to c.s("ChildNeedKey"), "Name" to c.s("FirstName"), "PreferredName" to c.s("PreferredName"),
        "ImageUrl" to childImage(base, c), "BeneficiaryGlobalId" to c.s("BeneficiaryGlobalId"),
        "MyCompassionStatus" to c.s("MyCompassionStatus"), "ProgramDeliveryType" to c.s("ProgramDeliveryType"),
        "IcpId" to c.s("IcpId"), "Age" to c.i("Age"), "BirthDate" to dmy(c.s("BirthDate")), "City" to c.s("City"),
        "Country" to c.s("Country"), "Gender" to c.s("Gender"), "SupporterGroupId" to s.i("supporterGroupId"),
        "SupporterGroupPreferredName" to "${s.s("firstname")} ${s.s("lastname")}",
        "Latitude" to c.s("Latitude"), "Longitude" to c.s("Longitude")
    )

    private fun location(c: JsonObject) = JsonObject()
        .both("Latitude", c.s("Latitude").toDoubleOrNull() ?: 0.0).both("Longitude", c.s("Longitude").toDoubleOrNull() ?: 0.0)

    fun draftRecord(d: JsonObject) = obj(
        "ID" to d.i("ID"), "Message" to d.s("Message"), "NeedID" to d.i("NeedID"), "TemplateID" to d.i("TemplateID"),
        "TemplateUrl" to d.s("TemplateUrl"), "CreatedTime" to d.s("CreatedTime"), "SBCStatus" to d.i("SBCStatus"),
        "SBCStatusLookupName" to "Draft", "SupporterGroupID" to d.i("SupporterGroupID"), "SupporterID" to d.i("SupporterID")
    )

    // ---------------------------------------------------------------- the home feed

    /** The HomeResponse for supporter [sid] ("0" or unknown = signed out), built from the store. */
    fun home(base: String, sid: String, start: Int, limit: Int): JsonObject {
        val s = supporter(sid)
        val msgs = ArrayList<JsonObject>()
        fun msg(type: String, sub: String, title: String, body: String, vararg extra: Pair<String, Any?>): JsonObject {
            val m = obj("Type" to type, "SubType" to sub, "Title" to title, "Body" to body, "ActionText" to null, "ActionDestination" to "",
                "Url" to "", "DisplayOrder" to msgs.size + 1, "SortOrder" to msgs.size + 1, "SequenceNumber" to msgs.size + 1, "S2BSent" to false, "Votd" to "")
            for ((k, v) in extra) m.add(k, jsonOf(v))
            msgs.add(m); return m
        }
        fun story(st: JsonObject) {
            val sub = when (st.s("kind")) { "news" -> "ST_T2"; "prayer" -> "PR2"; else -> "ST_T1" }
            msg(if (sub == "PR2") "Prayer" else "Story", sub, st.s("title"), st.s("subtitle"), "Url" to "$base/site/?p=${st.s("id")}",
                "Blog" to JsonObject().both("Url", "$base/site/?p=${st.s("id")}").both("Title", st.s("title")).both("ImageUrl", image(base, "w_600", "blog/${st.s("id")}.png")))
        }
        val mine = s?.let { childrenOf(it.s("contactid")) } ?: emptyList()
        if (s != null) {
            val sidNo = s.s("contactid")
            val active = mine.filter { it.s("MyCompassionStatus") == "0" }
            msg("Child", "CH0_1", "Gift Aid", "Your Gift Aid status is <STATUS>. Tap to check your declaration.", "ActionText" to "Check")
            for (c in mine.filter { it.get("welcome")?.asBoolean == true })
                msg("Child", "CH0", "Welcome ${c.s("PreferredName")}", "Thank you for sponsoring ${c.s("PreferredName")}. Find out what happens next.", "Child" to childRef(base, c, s))
            msg("Child", "CH3", "Your letters", "Write to your children and read their letters.")
            msg("Child", "CH4", "Send a gift", "A gift for a birthday, a family or a project.")
            for (c in mine) {
                val ref = childRef(base, c, s)
                val name = c.s("PreferredName")
                msg("Child", "CH1", name, "${c.s("Age")} years old, ${c.s("Country")}", "Child" to ref, "Images" to childPhotos(base, c), "Location" to location(c), "ActionText" to "See ${name}'s page")
                if (c.arr("photos").size() > 0)
                    msg("Child", if (c.get("welcome")?.asBoolean == true) "CH-T1" else "CH2", "Photos of $name", "See how $name has grown.", "Child" to ref, "Images" to childPhotos(base, c), "ActionText" to "See photos")
                if (c.get("welcome")?.asBoolean == true) {
                    msg("Child", "CH0_2", "Welcome $name", "Start your journey with $name.", "Child" to ref, "WelcomeJourneyTracker" to c.o("welcomeTracker"), "ActionText" to "Start")
                    msg("Child", "CH_T2", "Get to know $name", "Your first months with $name.", "Child" to ref, "WelcomeJourneyTracker" to c.o("welcomeTracker"))
                }
                if (c.has("departure"))
                    msg("Child", "CH0_3", c.o("departure").s("Heading"), c.o("departure").s("short_description"), "Child" to ref, "Images" to childPhotos(base, c),
                        "DepartureInfo" to departureInfo(c), "DepartureJourneyTracker" to c.o("departureTracker"), "ActionText" to "Find out more")
                val years = java.time.Period.between(LocalDateTime.parse(c.s("StartDate")).toLocalDate(), now().toLocalDate()).years
                if (years > 0 && !LocalDateTime.parse(c.s("StartDate")).plusYears(years.toLong()).isBefore(now().minusDays(60)))
                    msg("Child", "CHM", "$years year${if (years > 1) "s" else ""} with $name", "Thank you for sponsoring $name since ${day(c.s("StartDate"))}.",
                        "Child" to ref, "Url" to "$base/site/page/milestone", "ActionText" to "Read more")
                val w = c.o("weather")
                val zone = java.time.ZoneId.of(c.s("timeZone"))
                val home = java.time.ZoneId.of(s.s("timeZone"))
                val t = java.time.ZonedDateTime.now()
                val weather = obj("ChildTemperature" to w.get("ChildTemperature").asDouble + 273.15, "ChildWeather" to w.s("ChildWeather"),
                    "UserTemperature" to w.get("UserTemperature").asDouble + 273.15, "UserWeather" to w.s("UserWeather"))
                val time = obj("UserTime" to t.withZoneSameInstant(home).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")),
                    "UserTimeOffset" to home.rules.getOffset(t.toInstant()).totalSeconds.toString(),
                    "ChildTime" to t.withZoneSameInstant(zone).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")),
                    "ChildTimezone" to c.s("timeZone"), "ChildTimeOffset" to zone.rules.getOffset(t.toInstant()).totalSeconds.toString())
                if (c in active) {
                    msg("Community", "CO1", "Where $name lives", "${c.s("City")}, ${c.s("Country")}", "Child" to ref, "Location" to location(c))
                    msg("Community", "CO2", "Weather in ${c.s("City")}", "${w.s("ChildWeather")}, ${w.s("ChildTemperature").substringBefore('.')}°C", "Child" to ref, "Weather" to weather)
                    msg("Community", "CO3", "Time in ${c.s("City")}", "", "Child" to ref, "Time" to time, "ActionText" to "See ${c.s("City")}")
                }
                msg("Community", "CO4", "${c.s("City")} today", "${w.s("ChildWeather")}, ${w.s("ChildTemperature").substringBefore('.')}°C", "Child" to ref, "Location" to location(c),
                    "Weather" to weather, "Time" to time)
                val draft = drafts[sidNo]?.takeIf { it.i("NeedID") == c.i("NeedId") }
                msg("Letter", "LE1", "Write to $name", if (draft != null) "You have a letter to $name waiting to be sent." else "$name would love to hear from you.",
                    "Child" to ref, "Draft" to draft?.let { draftRecord(it) }, "S2BSent" to letters.any { it.i("needId") == c.i("NeedId") && it.s("direction") == "out" }, "ActionText" to "Write")
                val lastIn = letters.filter { it.i("needId") == c.i("NeedId") && it.s("direction") == "in" }.maxOfOrNull { it.s("date") }
                if (lastIn != null && letters.none { it.i("needId") == c.i("NeedId") && it.s("direction") == "out" && it.s("date") > lastIn })
                    msg("Letter", "LE_T3", "Reply to $name", "$name would love to hear back from you.", "Child" to ref, "ActionText" to "Reply")
                for (u in data.arr("updates").objs().filter { it.i("needId") == c.i("NeedId") })
                    msg("Letter", "LE_T4", u.s("title"), u.s("body"), "Child" to ref, "Url" to "$base/site/page/${u.s("page")}", "ActionText" to "Read",
                        "Letter" to obj("Date" to dmy(u.s("date")), "newFileName" to "${u.s("page")}.pdf"))
                if (c in active) {
                    val birthday = LocalDateTime.parse(c.s("BirthDate")).toLocalDate().withYear(now().year).let { if (it.isBefore(now().toLocalDate())) it.plusYears(1) else it }
                    if (!birthday.isAfter(now().toLocalDate().plusDays(60)))
                        msg("Giving", "GI3", "$name's birthday", "$name turns ${c.i("Age") + 1} on ${day(birthday.atStartOfDay().toString())}. Send a birthday gift.", "Child" to ref, "ActionText" to "Give")
                    val given = gifts.filter { it.i("needId") == c.i("NeedId") }
                    if (given.none { it.s("date") > iso(now().minusYears(1)) })
                        msg("Giving", "GI4", "A gift for $name", "A family gift helps $name's family with what they need most.", "Child" to ref, "ActionText" to "Give")
                    if (given.any { it.arr("stages").any { st -> st.asString == "received" } })
                        msg("Giving", "GI_T1", "$name received your gift", "Thank you! Send $name another gift.", "Child" to ref, "ActionText" to "Give again")
                }
                if (c.has("unpaidAmount"))
                    msg("Giving", "GI7", "Sponsorship awaiting payment", "£${c.i("unpaidAmount")} of $name's sponsorship is awaiting payment.", "Child" to ref, "ActionText" to "Pay now")
            }
            val sent = letters.filter { l -> mine.any { it.i("NeedId") == l.i("needId") } }.sortedByDescending { it.s("date") }
            for (l in sent) {
                val c = child(l.i("needId"))!!
                val ref = childRef(base, c, s)
                if (l.s("direction") == "in") {
                    msg("Letter", "LE_T1", "A letter from ${c.s("PreferredName")}", "${c.s("PreferredName")} wrote to you on ${day(l.s("date"))}",
                        "Child" to ref, "Letter" to letterRecord(l, false), "Url" to letterPdfUrl(base, l), "ActionText" to "Read")
                } else {
                    val body = "You sent this message on ${day(l.s("date"))}"
                    msg("Letter", "LE_T2", "Your ${l.s("kind")} to ${c.s("PreferredName")}", body, "Child" to ref, "Letter" to letterRecord(l, true), "S2BSent" to true, "ActionText" to "View")
                    msg("Letter", "TR_L1", "Letter tracker", "Follow your ${l.s("kind")} to ${c.s("PreferredName")}", "Child" to ref, "Letter" to letterRecord(l, true), "ActionText" to "Track")
                }
            }
            for (g in gifts.filter { g -> mine.any { it.i("NeedId") == g.i("needId") } || g.s("supporter") == sidNo }.sortedByDescending { it.s("date") }) {
                val c = child(g.i("needId"))
                msg("Giving", "TR_G1", "Gift tracker", if (g.get("paid").asBoolean) "Your ${g.s("giftType")} of £${g.s("amount")}" else "Your ${g.s("giftType")} of £${g.s("amount")} is awaiting payment",
                    "Child" to c?.let { childRef(base, it, s) }, "Gift" to giftRecord(g, s), "ActionText" to "Track")
            }
            val fund = data.arr("funds").objs().first()
            msg("Giving", "GI1", fund.s("FundName"), fund.s("FundDescription"), "Appeal" to obj("FundId" to fund.i("Id"), "FundType" to fund.s("FundName")), "ActionText" to "Give")
            msg("Giving", "GI5", "Compassion", "A gift where the need is greatest.", "ActionText" to "Give")
            msg("Giving", "MI0", "Christmas Appeal", "Give a Christmas gift to every child and send your children a greeting.", "ActionText" to "Find out more")
            msg("Misc", "MI2", "Tell us what you think", "Help us make the app better.", "Url" to "$base/site/page/feedback")
        } else {
            msg("Misc", "MI1", "Sign in", "Sign in to see your sponsored children, letters and gifts.", "ActionText" to "Sign in")
        }
        // The prayer points, as the Pray tab picks them: each child's prayer between the verses,
        // then the prayers of the departing and departed children (DisplayOrder 100, for notifications).
        fun prayer(c: JsonObject, p: JsonObject) = msg("Prayer", "PR1", p.s("Title"), p.s("Body").replace(Regex("<[^>]*>"), ""), "Child" to childRef(base, c, s!!),
            "PrayerPoint" to JsonObject().both("Title", p.s("Title")).both("Body", p.s("Body")))
        val verses = data.arr("verses").map { it.asString }.toMutableList()
        fun verse() = verses.removeFirstOrNull()?.let { msg("Prayer", "PR_T2", "A verse to pray", it, "Votd" to it) }
        val praying = mine.filter { it.s("MyCompassionStatus") != "2" }
        for (c in praying) { prayer(c, c.o("prayer")); verse() }
        while (verses.isNotEmpty()) verse()
        for (c in mine.filter { it.getAsJsonObject("departure")?.has("prayer") == true }) prayer(c, c.o("departure").o("prayer")).addProperty("DisplayOrder", 100)
        for (st in data.arr("stories").objs()) story(st)
        for (p in data.arr("instagram").objs())
            msg("Prayer", "PR_T1", p.s("caption"), "", "Instagram" to obj("user_full_name" to p.s("user"), "user_profile_picture" to image(base, "w_96", "instagram/profile.png"),
                "likes_count" to p.i("likes"), "caption_text" to p.s("caption"), "images_standard_resolution_url" to image(base, "w_600", "instagram/${p.s("id")}.png")))
        msg("Radio", "Radio", "Radio", "Listen to the radio live.", "ActionDestination" to "Listen live")
        for (p in data.arr("podcasts").objs())
            msg("Story", "ST_T3", p.s("title"), p.s("description"), "Podcast" to JsonObject().both("Id", p.s("id")).both("Title", p.s("title"))
                .both("Url", "$base/media/podcast-${p.s("id")}.mp3").both("Description", p.s("description")).both("ThumbnailUrl", image(base, "w_300", "podcasts/${p.s("id")}.png")))
        for (v in data.arr("videos").objs())
            msg("Story", "ST1", v.s("title"), v.s("description"), "Video" to JsonObject().both("Id", v.s("id")).both("Title", v.s("title"))
                .both("Url", "https://www.youtube.com/watch?v=${v.s("youtube")}").both("Description", v.s("description")).both("CreatedTime", v.s("date"))
                .both("CTA_Type", v.s("cta")).both("Select_Gift_Designation", v.s("designation")).also { it.addProperty("cta_Type", v.s("cta")); it.addProperty("select_Gift_Designation", v.s("designation")) })
        val page = msgs.drop(start.coerceAtLeast(0)).take(if (limit <= 0) msgs.size else limit)
        val amounts = s?.arr("christmasDonationAmounts")?.map { it.asInt } ?: listOf(10, 20, 30)
        return obj(
            "Messages" to page, "Children" to (s?.let { sp -> mine.map { childrenEntry(base, it, sp) } } ?: emptyList<JsonObject>()),
            "UnpaidChildren" to (s?.let { sp -> mine.filter { it.has("unpaidAmount") }.map { childrenEntry(base, it, sp) } } ?: emptyList<JsonObject>()),
            "UnpaidAmounts" to mine.filter { it.has("unpaidAmount") }.map { it.i("unpaidAmount") },
            "Start" to start, "Size" to msgs.size, "Limit" to limit, "SupporterId" to (s?.s("contactid")?.toIntOrNull() ?: 0),
            "SupporterGroupId" to (s?.i("supporterGroupId") ?: 0), "ddFlag" to (s?.get("ddFlag")?.asBoolean ?: false),
            "christmasDonationAmount1" to amounts[0], "christmasDonationAmount2" to amounts[1], "christmasDonationAmount3" to amounts[2],
            "lastLogOffTime" to (s?.s("lastLogOffTime") ?: ""), "webacctoken" to (s?.s("webacctoken") ?: ""),
            "blackbaudid" to (s?.s("blackbaudid") ?: ""), "feedbackdategift" to (s?.s("feedbackdategift") ?: ""),
            "feedbackdatesbc" to (s?.s("feedbackdatesbc") ?: ""), "_Links" to JsonObject()
        )
    }

    fun letterRecord(l: JsonObject, out: Boolean): JsonObject {
        val stages = l.arr("stages").map { it.asString }
        val dates = l.o("stageDates")
        fun stage(name: String) = if (stages.contains(name)) dmy(dates.s(name).ifEmpty { l.s("date") }) else ""
        return obj(
            "FileID" to l.i("fileId"), "FileName" to "${l.i("correspondenceId")}_${l.i("fileId")}.pdf", "Date" to dmy(l.s("date")),
            "CorrespondenceID" to l.i("correspondenceId"), "Type" to (l.get("type")?.asInt ?: 1), "Message" to l.s("text"),
            "newFileName" to "${l.i("correspondenceId")}_${l.i("fileId")}.pdf", "letterType" to (if (out) "S2B" else "B2S"),
            "ConnectReceived" to stage("received"), "ConnectFOTranslationQueue" to stage("translation"),
            "ConnectCompositionProcess" to stage("composition"), "ConnectPrintedAndSentToICP" to stage("printed"),
            "ConnectQCUnsuccessful" to "", "ConnectTCUnsuccessful" to "", "SBCDelay" to "", "SBCDelayReason" to "", "IsDelayed" to "No"
        )
    }

    fun giftRecord(g: JsonObject, s: JsonObject): JsonObject {
        val stages = g.arr("stages").map { it.asString }
        fun stage(name: String) = if (stages.contains(name)) g.s("date") else ""
        val paid = g.get("paid").asBoolean
        return obj(
            "PartnerGiftID" to g.s("id"), "PartnerGiftDate" to g.s("date"), "AmountInOriginatingCurrency" to g.s("amount"),
            "DesignationName" to g.s("designation"), "GiftType" to g.s("giftType"), "ClearedBank" to (if (stages.contains("cleared")) "Yes" else ""),
            "ConstituentLookupID" to s.s("blackbaudid"), "GiftDelay" to (if (paid) "" else "True"),
            "GiftDelayReason" to (if (paid) "" else "Awaiting payment"), "GiftErrorMessageAttributeValue" to "",
            "GiftReceivedbyChildAttributeValue" to stage("received"), "GiftTransmittedtoGMCAttributeValue" to stage("transmitted"),
            "IsDelayed" to (if (paid) "No" else "Yes"), "ReceipentID" to (child(g.i("needId"))?.s("ChildNeedKey") ?: ""),
            "SupporterGlobalID" to s.s("contactid"), "UndeliverableGiftReason" to ""
        )
    }

    fun departureInfo(c: JsonObject): JsonObject {
        val d = c.o("departure").deepCopy()
        val farewell = letters.firstOrNull { it.i("needId") == c.i("NeedId") && it.get("farewell")?.asBoolean == true }
        if (farewell != null) {
            d.add("Final_Letter", JsonObject().both("Date", dmy(farewell.s("date"))).both("FileID", farewell.i("fileId"))
                .both("CorrespondenceID", farewell.i("correspondenceId")).also { it.addProperty("fileID", farewell.i("fileId")); it.addProperty("correspondenceID", farewell.i("correspondenceId")) })
        }
        return d
    }

    // ---------------------------------------------------------------- changes

    /** Adds a letter or card the supporter sent; it shows in the feed as LE_T2 and TR_L1. */
    fun addOutgoing(needId: Int, text: String, kind: String, templateId: String, images: List<ByteArray>): JsonObject {
        val l = obj("direction" to "out", "needId" to needId, "correspondenceId" to newId(), "fileId" to newId(),
            "date" to iso(), "text" to text, "kind" to kind, "templateId" to templateId, "stages" to listOf("received"))
        l.o("stageDates").addProperty("received", iso())
        l.add("images", JsonArray().also { a -> images.forEach { a.add(java.util.Base64.getEncoder().encodeToString(it)) } })
        letters.add(l)
        return l
    }

    fun letterImages(l: JsonObject): List<ByteArray> = l.arr("images").map { java.util.Base64.getDecoder().decode(it.asString) }

    companion object {
        fun load(file: File): ServerStore = ServerStore(JsonParser.parseString(file.readText()).asJsonObject)
    }
}
