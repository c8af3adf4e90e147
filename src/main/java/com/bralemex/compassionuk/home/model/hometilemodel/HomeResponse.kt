/*
 * Holds the home feed as Gson maps it: a list of message tiles plus the sponsored children, paging
 * counts, donation amounts and account strings, and answers the screens' queries over it. Nearly
 * every query walks messages in server order and picks tiles by type or subType, mostly ignoring
 * case, then by child id, need key or URL. It returns either a new list or the first match. Shared
 * helpers gather tiles by type or subtype, and filter then runs a MyPredicate over them. Most
 * methods use messages or children with !!, so both must be deserialized first; methods wrapped in
 * try/catch turn such failures into null or an empty list. getDepartureData and
 * getHomeBasedPopupChildData write flags back onto the objects they return.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import android.content.Context
import android.util.Log
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.MyPredicate
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.TimeShow
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeResponse {
    /**
     * The tile list every query scans. When it is null, any method that reaches messages!! outside
     * a try block throws a NullPointerException; methods whose loop sits inside a try return null
     * or an empty list instead.
     */
    @SerializedName("Messages")
    @Expose
    var messages: List<Message>? = null

    @SerializedName("christmasDonationAmount1")
    @Expose
    var christmasDonationAmount1: Int? = null

    @SerializedName("christmasDonationAmount3")
    @Expose
    var christmasDonationAmount3: Int? = null

    @SerializedName("christmasDonationAmount2")
    @Expose
    var christmasDonationAmount2: Int? = null

    @SerializedName("ddFlag")
    @Expose
    var ddFlag: Boolean? = null

    /**
     * Unlike the other lists, this starts as an empty list, so a response whose JSON lacks the
     * Children key still lets getChild and getChildDate loop without throwing.
     */
    @SerializedName("Children")
    @Expose
    var children: List<Children>? = ArrayList<Children>()

    @SerializedName("Start")
    @Expose
    var start: Int? = null

    @SerializedName("Size")
    @Expose
    var size: Int? = null

    @SerializedName("Limit")
    @Expose
    var limit: Int? = null

    @SerializedName("SupporterId")
    @Expose
    var supporterId: Int? = null

    @SerializedName("SupporterGroupId")
    @Expose
    var supporterGroupId: Int? = null

    @SerializedName("lastLogOffTime")
    @Expose
    var lastLogOffTime: String? = null

    @SerializedName("UnpaidChildren")
    @Expose
    var unpaidChildren: List<Children>? = null

    @SerializedName("UnpaidAmounts")
    @Expose
    var unpaidAmounts: List<Int>? = null

    @SerializedName("_Links")
    @Expose
    var links: Links? = null

    @SerializedName("webacctoken")
    @Expose
    var webacctoken: String? = null

    @SerializedName("blackbaudid")
    @Expose
    var blackbaudid: String = ""

    @SerializedName("feedbackdategift")
    @Expose
    var feedbackdategift: String = ""

    @SerializedName("feedbackdatesbc")
    @Expose
    var feedbackdatesbc: String = ""

    /**
     * Collects images from every message whose child id equals needId, in message order. Only the
     * first image seen for each URL is kept, and arrImages records the URLs already taken.
     * Example: two tiles for child 7 that both carry an image at the same URL yield one image.
     * Messages with no child or no images are passed over.
     */
    fun getchildImages(needId: Int): ArrayList<Image> {
        var lstImages: ArrayList<Image> = ArrayList<Image>()
        var arrImages: ArrayList<String?> = ArrayList<String?>()

        for (i in messages!!) {
            if (i.child != null) {
                if (i.child!!.id != null && i.child!!.id == needId) {
                    if (i.images != null) {
                        for (j in i.images!!) {
                            if (!arrImages.contains(j.url)) {
                                lstImages.add(j)
                                arrImages.add(j.url!!)
                            }
                        }
                    }
                }
            }
        }

        return lstImages
    }

    /**
     * Returns every tile whose type is Letter in any case, except those with subtype LE_T3. The
     * subtype check is case-sensitive, so a lower-case le_t3 tile is kept.
     */
    fun getChildLetter(): List<Message> {
        var lstMessages: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.type.equals("Letter", true)) {
                if (i.subType != "LE_T3") {
                    lstMessages.add(i)
                }
            }
        }
        return lstMessages
    }

    /**
     * Uses the same selection as getChildLetter, narrowed to one child id. child!! runs for every
     * Letter tile that is not LE_T3, so each such tile must carry a child.
     */
    fun getChildLetterById(needId: Int): List<Message> {
        var lstMessages: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.type.equals("Letter", true)) {
                if (i.subType != "LE_T3") {
                    if (i.child!!.id != null && i.child!!.id == needId) {
                        lstMessages.add(i)
                    }
                }
            }
        }
        return lstMessages
    }

    /**
     * data picks the direction: 1 selects received letters (LE_T1), and any other value selects
     * sent letters (LE_T2 or TR_L1). The subtype test uses List.contains and so is case-sensitive,
     * while the Letter type test ignores case. Example: data 0 keeps a Letter tile with subtype
     * TR_L1 for needId.
     */
    fun filterSentReceivedLetter(needId: Int, data: Int): List<Message> {
        val receivedLetter = arrayOf("LE_T1")
        val sentLetter = arrayOf("LE_T2", "TR_L1")
        var lstMessages: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.type.equals("Letter", true)) {
                if (listOf<String>(*(if (data == 1) receivedLetter else sentLetter)).contains(i.subType)) {
                    if (i.child!!.id != null && i.child!!.id == needId) {
                        lstMessages.add(i)
                    }
                }
            }
        }
        return lstMessages
    }

    /**
     * Counts one child's letters with the same direction rule as filterSentReceivedLetter, except
     * that the sent set here holds LE_T2 alone, so TR_L1 tiles are not counted. The count comes
     * back as decimal text, "0" when nothing matches.
     */
    fun getLetterCount(needId: Int, data: Int): String {
        val receivedLetter = arrayOf("LE_T1")
        val sentLetter = arrayOf("LE_T2")
        var count = 0
        for (i in messages!!) {
            if (i.type.equals("Letter", true)) {
                if (listOf<String>(*(if (data == 1) receivedLetter else sentLetter)).contains(i.subType)) {
                    if (i.child!!.id != null && i.child!!.id == needId) {
                        count += 1
                    }
                }
            }
        }
        return count.toString()
    }

    /**
     * Returns the first Letter tile whose letter correspondenceId equals the number parsed from
     * correspondenceID. The parse runs inside the loop, so a non-numeric argument throws
     * NumberFormatException only once a letter with a correspondence id is reached. If no such
     * letter exists, the result is null.
     */
    fun getChildLetterByCorrespondenceId(correspondenceID: String): Message? {
        for (i in messages!!) {
            if (i.type.equals("Letter", true) && i.letter != null && i.letter!!.correspondenceId != null) {
                if (i.letter!!.correspondenceId == correspondenceID.toInt()) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Matches tracker tiles (subtype TR_L1) by comparing the correspondence id as text, ignoring
     * case, so 42 matches "42". A null argument never matches.
     */
    fun getLetterTrackerData(correspondenceID: String?): Message? {
        for (i in messages!!) {
            if (i.subType.equals("TR_L1", true) && i.letter != null && i.letter!!.correspondenceId != null) {
                if (i.letter!!.correspondenceId.toString().equals(correspondenceID, true)) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Returns the first TR_G1 tile whose partnerGiftID equals revenueId, ignoring case. A null
     * revenueId never matches, because partnerGiftID has already been checked to be non-null.
     */
    fun getGiftTrackerData(revenueId: String?): Message? {
        for (i in messages!!) {
            if (i.subType.equals("TR_G1", true) && i.gift != null && i.gift!!.partnerGiftID != null) {
                if (i.gift!!.partnerGiftID.equals(revenueId, true)) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Case-insensitive membership test used by both tile gatherers. A null subtype never matches,
     * because every array entry is non-null, and an empty array always yields false.
     */
    private fun contains(subtypes: Array<String>, subtype: String?): Boolean {
        for (subtype1: String in subtypes) {
            if (subtype1.equals(subtype, true)) return true
        }
        return false
    }

    /**
     * Returns the Prayer-type tiles, in message order, that ChildPrayerListPredicate(needId)
     * accepts.
     */
    fun getChildPrayerList(needId: Int): List<Message> {
        return this.filter(this.getTilesFromTypes(arrayOf("Prayer")), ChildPrayerListPredicate(needId))
    }

    /**
     * Returns tiles of one subtype, ignoring case, minus any whose blog URL equals url. Tiles with
     * no blog are kept. Kotlin's nullable equals treats two nulls as equal, so a null subType
     * selects tiles that have no subtype. Any exception, such as a null messages, yields null
     * rather than a list.
     */
    fun getFilterData(url: String?, subType: String?): List<Message>? {
        try {
            val lstMessages: ArrayList<Message> = ArrayList<Message>()
            for (i in messages!!) {
                if (i.subType.equals(subType, true)) {
                    if (i.blog != null && i.blog!!.url.equals(url, true)) {
                        continue
                    }
                    lstMessages.add(i)
                }
            }
            return lstMessages
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Works like getFilterData but for several subtypes. The inner loop visits every entry of
     * subType for each tile, so a tile matching two entries, such as "PR1" and "pr1", is added
     * twice. The continue only skips that one entry.
     */
    fun getPrayerFilterData(url: String?, subType: Array<String>): List<Message>? {
        try {
            val lstMessages: ArrayList<Message> = ArrayList<Message>()
            for (i in messages!!) {
                for (type in subType) {
                    if (i.subType.equals(type, true)) {
                        if (i.blog != null && i.blog!!.url.equals(url, true)) {
                            continue
                        }
                        lstMessages.add(i)
                    }
                }
            }
            return lstMessages
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns tiles of type Story or Radio, or with any of the listed story and prayer subtypes
     * (all compared ignoring case), except those whose blog URL equals url. Tiles without a blog
     * are kept, and any exception yields null.
     */
    fun getStory(url: String?): List<Message>? {
        try {
            val lstMessages: ArrayList<Message> = ArrayList<Message>()
            for (i in messages!!) {
                if (i.type.equals("Story", true) || i.type.equals("Radio", true) ||
                    i.subType.equals("PR2", true) || i.subType.equals("ST_T1", true) ||
                    i.subType.equals("ST_T2", true) || i.subType.equals("ST1", true) ||
                    i.subType.equals("prayers", true) || i.subType.equals("loved", true) ||
                    i.subType.equals("PR_T1", true) || i.subType.equals("PR_T2", true)
                ) {
                    if (i.blog != null && i.blog!!.url.equals(url, true)) {
                        continue
                    }
                    lstMessages.add(i)
                }
            }
            return lstMessages
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a run of tiles with changing subtypes from the Story and Prayer tiles, in message
     * order. Each tile is compared only with the subtype last added, and the first repeat ends the
     * walk. Example: subtypes ST_T1, PR2, PR2, ST_T1 give [ST_T1, PR2], while ST_T1, PR2, ST_T1
     * give all three. Skipped tiles do not update subType.
     */
    val prayerPoint: ArrayList<Message>
        get() {
            val message: List<Message> = this.getTilesFromTypes(arrayOf<String>("Story", "Prayer"))
            // Drops tiles with no subtype before the walk, so the comparison below never sees a
            // null tile subtype.
            val predicate: MyPredicate<Message> = object : MyPredicate<Message> {
                override fun test(t: Message): Boolean = t.subType != null
            }
            val newlist: List<Message> = this.filter(message, predicate)
            val lstMessages: ArrayList<Message> = ArrayList<Message>()
            var subType: String = ""
            val iterator: Iterator<Message> = newlist.iterator()
            while (iterator.hasNext()) {
                val i: Message = iterator.next()
                if (subType.equals(i.subType, true)) {
                    break
                } else {
                    // PR1 tiles with displayOrder 100 are left out here; getPrayerData(needKey)
                    // looks up exactly those tiles.
                    if (i.subType.equals("PR1", true)) {
                        if (i.displayOrder != null && i.displayOrder == 100) {
                            continue
                        }
                    }
                    // A PR1 tile is also left out when its child's myCompassionStatus is "2" in
                    // any case. PR1 tiles with no child or no status are kept.
                    if (i.subType.equals("PR1", true)) {
                        if (i.child != null && i.child!!.myCompassionStatus != null && i.child!!.myCompassionStatus
                                .equals("2", true)
                        ) {
                            continue
                        } else {
                            lstMessages.add(i)
                            subType = i.subType.toString()
                        }
                    } else {
                        lstMessages.add(i)
                        subType = i.subType.toString()
                    }
                }
            }
            return lstMessages
        }

    /**
     * Returns CO3 and CO4 tiles that pass TimePredicate(needId). CO4 also feeds getWeather, so one
     * CO4 tile can reach both predicates.
     */
    fun getTime(needId: Int): List<Message> {
        return this.filter(this.getTilesFromSubtypes(arrayOf("CO3", "CO4")), TimePredicate(needId))
    }

    /**
     * Returns CH0_2 tiles that pass WelcomeTilePredicate(needId).
     */
    fun getWelcomeTile(needId: Int): List<Message> {
        return this.filter(this.getTilesFromSubtypes(arrayOf("CH0_2")), WelcomeTilePredicate(needId))
    }

    /**
     * Returns CH0_3 tiles that pass DepartureTilePredicate(needId).
     */
    fun getDepartureTile(needId: Int): List<Message> {
        return this.filter(this.getTilesFromSubtypes(arrayOf("CH0_3")), DepartureTilePredicate(needId))
    }

    /**
     * Returns CO2 and CO4 tiles that pass WeatherPredicate(needId).
     */
    fun getWeather(needId: Int): List<Message> {
        return this.filter(this.getTilesFromSubtypes(arrayOf("CO2", "CO4")), WeatherPredicate(needId))
    }

    /**
     * Returns Giving-type tiles that pass ChildGiftPredicate(needId). Unlike the subtype-based
     * getters, a null messages throws here, because getTilesFromTypes has no try block.
     */
    fun getChildGift(needId: Int): List<Message> {
        return this.filter(this.getTilesFromTypes(arrayOf("Giving")), ChildGiftPredicate(needId))
    }

    /**
     * Returns all GI5 tiles. A null messages gives an empty list, because getTilesFromSubtypes
     * catches the exception.
     */
    val compassionText: List<Message>
        get() {
            return this.getTilesFromSubtypes(arrayOf<String>("GI5"))

        }

    /**
     * Returns ST_T1, ST_T2 and PR2 tiles in message order, not grouped by subtype.
     */
    val singleStory: List<Message>
        get() {
            return this.getTilesFromSubtypes(arrayOf<String>("ST_T1", "ST_T2", "PR2"))

        }

    /**
     * Returns the first tile in message order whose subtype is ST_T1, ST_T2 or PR2. The result is
     * null when none exists or when messages is null.
     */
    val story: Message?
        get() {
            try {
                for (i in messages!!) {
                    if (i.subType.equals("ST_T1", true) || i.subType.equals(
                            "ST_T2",
                            true
                        ) || i.subType.equals("PR2", true)
                    ) {
                        return i

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * Returns the first ST1 tile whose video id equals id, ignoring case. An ST1 tile with no
     * video makes video!! throw inside the try, which ends the search and returns null even if a
     * later tile would match.
     */
    fun getVideoFromId(id: String?): Message? {
        try {
            for (i in messages!!) {
                if (i.subType.equals("ST1", true)) {
                    if (i.video!!.id.equals(id, true)) {
                        return i
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Returns ST_T1, ST_T2 and PR2 tiles that pass BlogStoryPredicate(title). Both helpers it
     * calls already catch their own exceptions.
     */
    fun getBlogStory(title: String?): List<Message>? {
        try {
            return this.filter(this.getTilesFromSubtypes(arrayOf("ST_T1", "ST_T2", "PR2")), BlogStoryPredicate(title))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns Story-type tiles other than ST1 whose blog URL differs from url, ignoring case.
     * Unlike getFilterData, tiles without a blog are dropped rather than kept.
     */
    fun getStoryData(url: String?): List<Message>? {
        try {
            var lstMessages: ArrayList<Message> = ArrayList<Message>()
            for (i in messages!!) {
                if (i.type.equals("Story", true)) {
                    if (i.blog != null && !i.blog!!.url.equals(url, true)) {
                        if (!i.subType.equals("ST1", true)) {
                            lstMessages.add(i)
                        }
                    }
                }
            }
            return lstMessages
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns Story-type ST1 tiles that have a video whose URL differs from url, ignoring case.
     * Tiles with no video are dropped.
     */
    fun getStoryVideoData(url: String?): List<Message>? {
        try {
            var lstMessages: ArrayList<Message> = ArrayList<Message>()
            for (i in messages!!) {
                if (i.type.equals("Story", true)) {
                    if (i.subType.equals("ST1", true) && i.video != null) {
                        if (!i.video!!.url.equals(url, true)) {
                            lstMessages.add(i)
                        }
                    }
                }
            }
            return lstMessages
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns tiles whose type is in types, in message order. There is no try block here, so a
     * null messages throws to the caller, unlike getTilesFromSubtypes.
     */
    private fun getTilesFromTypes(types: Array<String>): List<Message> {
        val tilesFromTypes: MutableList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (contains(types, i.type)) {
                tilesFromTypes.add(i)
            }
        }
        return tilesFromTypes
    }

    /**
     * Finds the first departure tile (CH0_3) that should open a prompt for a child whose
     * myCompassionStatus is "1". A tile qualifies in one of two ways. First, when no journey step
     * has a date yet and the in-app notification date is either absent or already reached. Second,
     * when some step has a date, the farewell gift reminder date has been reached, and a final
     * gift is expected but not recorded; in that case isShowGiftDialog is also set.
     */
    fun getDepartureData(): Message? {
        for (i in messages?.indices!!) {
            // Clears the flag on each tile visited. The loop returns at the first qualifying tile,
            // so tiles after it keep whatever flag an earlier call left.
            messages!![i].isShowGiftDialog = false/*to reset data*/
            if (messages?.get(i)?.subType.equals("CH0_3", true)) {
                // Only tiles whose child has status "1" (any case) and a departureJourneyTracker
                // take part; every other CH0_3 tile is passed over.
                if (messages?.get(i)?.child?.myCompassionStatus != null && messages!![i].child!!.myCompassionStatus.equals("1", true)) {
                    if (messages!![i].departureJourneyTracker != null) {
                        // Checks that all eleven step date fields are null or empty. A single
                        // filled date sends the tile to the gift reminder branch instead.
                        if ((messages!![i].departureJourneyTracker!!.departureGiftHubDate == null || messages!![i].departureJourneyTracker!!.departureGiftHubDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.departureReasonDate == null || messages!![i].departureJourneyTracker!!.departureReasonDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.landingPageDate == null || messages!![i].departureJourneyTracker!!.landingPageDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.readFarewellLetterDate == null || messages!![i].departureJourneyTracker!!.readFarewellLetterDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate == null || messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.thankYouDate == null || messages!![i].departureJourneyTracker!!.thankYouDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.writeFarewellLetterReminderDate == null || messages!![i].departureJourneyTracker!!.writeFarewellLetterReminderDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourGiftsDate == null || messages!![i].departureJourneyTracker!!.yourGiftsDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourImpactDate == null || messages!![i].departureJourneyTracker!!.yourImpactDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourLettersDate == null || messages!![i].departureJourneyTracker!!.yourLettersDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourPhotosDate == null || messages!![i].departureJourneyTracker!!.yourPhotosDate!!.length == 0)) {
                            /* No departure journey step has a date yet */
                            if (messages!![i].departureJourneyTracker!!.sendInAppNotificationDate != null && !messages!![i].departureJourneyTracker!!.sendInAppNotificationDate.equals("", true)) {
                                // sdf1 reads the stored timestamp, day first with a 24-hour time.
                                // sdf keeps only day, month and year and is used to drop the time.
                                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                                val sdf1 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                                val c = Calendar.getInstance()
                                var date: Date? = null
                                var date1: Date? = null
                                try {
                                    date1 = sdf1.parse(messages?.get(i)?.departureJourneyTracker?.sendInAppNotificationDate!!)
                                    date = sdf.parse(sdf.format(c.time))
                                    // Formatting and reparsing with sdf cuts both values to
                                    // midnight. So a notification at 18:30 checked at 09:00 on the
                                    // same day compares equal and counts as reached.
                                    date1 = sdf.parse(sdf.format(date1!!))
                                } catch (e1: ParseException) {
                                    e1.printStackTrace()
                                }
                                /* Today is on or after the in-app notification date */
                                if (!date!!.before(date1) || date == date1) {
                                    // Repeats the all-steps-empty test from the outer branch on
                                    // the same tracker, so it holds whenever this point is
                                    // reached.
                                    if ((messages!![i].departureJourneyTracker!!.departureGiftHubDate == null || messages!![i].departureJourneyTracker!!.departureGiftHubDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.departureReasonDate == null || messages!![i].departureJourneyTracker!!.departureReasonDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.landingPageDate == null || messages!![i].departureJourneyTracker!!.landingPageDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.readFarewellLetterDate == null || messages!![i].departureJourneyTracker!!.readFarewellLetterDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate == null || messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.thankYouDate == null || messages!![i].departureJourneyTracker!!.thankYouDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.writeFarewellLetterReminderDate == null || messages!![i].departureJourneyTracker!!.writeFarewellLetterReminderDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourGiftsDate == null || messages!![i].departureJourneyTracker!!.yourGiftsDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourImpactDate == null || messages!![i].departureJourneyTracker!!.yourImpactDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourLettersDate == null || messages!![i].departureJourneyTracker!!.yourLettersDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourPhotosDate == null || messages!![i].departureJourneyTracker!!.yourPhotosDate!!.length == 0)) {
                                        return messages!![i]
                                    }
                                }
                            } else {
                                // No notification date is stored, so the tile is returned as soon
                                // as no step has a date.
                                if ((messages!![i].departureJourneyTracker!!.departureGiftHubDate == null || messages!![i].departureJourneyTracker!!.departureGiftHubDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.departureReasonDate == null || messages!![i].departureJourneyTracker!!.departureReasonDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.landingPageDate == null || messages!![i].departureJourneyTracker!!.landingPageDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.readFarewellLetterDate == null || messages!![i].departureJourneyTracker!!.readFarewellLetterDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate == null || messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.thankYouDate == null || messages!![i].departureJourneyTracker!!.thankYouDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.writeFarewellLetterReminderDate == null || messages!![i].departureJourneyTracker!!.writeFarewellLetterReminderDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourGiftsDate == null || messages!![i].departureJourneyTracker!!.yourGiftsDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourImpactDate == null || messages!![i].departureJourneyTracker!!.yourImpactDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourLettersDate == null || messages!![i].departureJourneyTracker!!.yourLettersDate!!.length == 0) && (messages!![i].departureJourneyTracker!!.yourPhotosDate == null || messages!![i].departureJourneyTracker!!.yourPhotosDate!!.length == 0)) {
                                    return messages!![i]
                                }
                            }
                        } else {
                            // At least one step has a date. Here only the farewell gift reminder
                            // date decides the outcome, using the same day-level comparison as
                            // above.
                            if (messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate != null && !messages!![i].departureJourneyTracker!!.sendFarewellGiftReminderDate.equals("", true)) {
                                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                                val sdf1 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                                val c = Calendar.getInstance()
                                var date: Date? = null
                                var date1: Date? = null
                                try {
                                    date1 = sdf1.parse(messages?.get(i)?.departureJourneyTracker?.sendFarewellGiftReminderDate!!)
                                    date = sdf.parse(sdf.format(c.time))
                                    date1 = sdf.parse(sdf.format(date1!!))
                                } catch (e1: ParseException) {
                                    e1.printStackTrace()
                                }
                                /* Today is on or after the farewell gift reminder date */
                                if (!date!!.before(date1) || date == date1) {
                                    /* Final gift expected but not given yet: show the gift dialog */
                                    if (messages!![i].departureInfo!!.finalGift != null && messages!![i].departureInfo!!.finalGift.equals("True", true) && (messages!![i].departureInfo!!.finalGiftDate == null || messages!![i].departureInfo!!.finalGiftDate!!.length == 0)) {
                                        // finalGift is compared with "True" ignoring case, and
                                        // departureInfo!! requires every tile reaching this test
                                        // to carry that object. This is the only place the flag
                                        // becomes true.
                                        messages!![i].isShowGiftDialog = true
                                        return messages!![i]
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The result is null when no CH0_3 tile qualifies, including when messages is empty.
        return null
    }


    /**
     * Returns tiles whose subtype is in subtypes, in message order. Exceptions are caught, so a
     * null messages yields an empty list, and getTime, getWeather and the other subtype getters
     * receive that list instead of an exception.
     */
    private fun getTilesFromSubtypes(subtypes: Array<String>): List<Message> {
        val tilesFromSubtypes: MutableList<Message> = java.util.ArrayList<Message>()
        try {
            for (i in messages!!) {
                if (contains(subtypes, i.subType)) {
                    tilesFromSubtypes.add(i)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tilesFromSubtypes
    }

    /**
     * Keeps the elements for which predicate.test returns true, in their original order. If the
     * predicate throws, the loop stops and the matches gathered so far are returned.
     */
    private fun filter(toFilter: List<Message>, predicate: MyPredicate<Message>): List<Message> {
        val filtered: MutableList<Message> = java.util.ArrayList()
        try {
            for (x in toFilter) {
                if (predicate.test(x))
                    filtered.add(x)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return filtered
    }


    /**
     * Returns the first child whose childNeedKey equals needKey, ignoring case. Kotlin's nullable
     * equals treats two nulls as equal, so a null needKey returns the first child without a need
     * key.
     */
    fun getChildDate(needKey: String?): Children? {

        for (i in 0 until children!!.size) {

            if (children!![i].childNeedKey.equals(needKey, true))
                return children!![i]

        }
        return null
    }

    /**
     * Returns all CH0_2 tiles for the given need key, compared ignoring case. A CH0_2 tile with no
     * child makes child!! throw.
     */
    fun getMessageDate(needKey: String?): List<Message> {
        val getOneMessage = java.util.ArrayList<Message>()
        for (i in 0 until messages!!.size) {

            if (messages!![i].subType.equals("CH0_2", true)) {

                if (messages!![i].child!!.needKey.equals(needKey, true)) {
                    getOneMessage.add(messages!![i])

                }
            }

        }
        return getOneMessage
    }

    /**
     * Returns a list holding at most one tile: the first CH0_3 tile for needKey.
     * getMessageDeparture below performs the same search but returns the tile itself, or null.
     */
    fun getMessageDepartureDate(needKey: String?): List<Message> {
        val getOneMessage = java.util.ArrayList<Message>()
        for (i in 0 until messages!!.size) {

            if (messages!![i].subType.equals("CH0_3", true)) {

                if (messages!![i].child!!.needKey.equals(needKey, true)) {
                    getOneMessage.add(messages!![i])
                    return getOneMessage
                }
            }

        }
        return getOneMessage
    }

    fun getMessageDeparture(needKey: String?): Message? {

        for (i in 0 until messages!!.size) {

            if (messages!![i].subType.equals("CH0_3", true)) {

                if (messages!![i].child!!.needKey.equals(needKey, true)) {
                    return messages!![i]

                }
            }

        }
        return null
    }

    /**
     * Returns the first PR1 tile with displayOrder 100 for needKey, ignoring case; these are the
     * tiles prayerPoint leaves out. child!! runs only for PR1 tiles with that display order.
     */
    fun getPrayerData(needKey: String?): Message? {
        for (i in 0 until messages!!.size) {

            if (messages!![i].subType.equals("PR1", true)) {

                if (messages!![i].displayOrder != null && messages!![i].displayOrder == 100) {
                    if (messages!![i].child!!.needKey.equals(
                            needKey,
                            true
                        )
                    ) {
                        return messages!![i]

                    }
                }
            }

        }
        return null
    }

    /**
     * Returns tiles of type Child, Letter, Community or Giving, excluding subtypes GI1, GI5, CH0,
     * TR_L1 and TR_G1, all compared ignoring case and kept in message order.
     */
    fun getMyChildrenData(): List<Message> {
        var lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.type.equals("Child", true) ||
                i.type.equals("Letter", true) ||
                i.type.equals("Community", true) ||
                i.type.equals("Giving", true)
            ) {
                if (!i.subType.equals("GI1", true) && !i.subType.equals(
                        "GI5",
                        true
                    ) && !i.subType.equals("CH0", true) && !i.subType.equals("TR_L1", true) && !i.subType.equals(
                        "TR_G1",
                        true
                    )
                ) {
                    lstMessage.add(i)
                }
            }
        }
        return lstMessage
    }

    /**
     * Returns tiles for one child id, skipping tiles without a child. The myCompassionStatus
     * argument, not the tile's own child status, picks the rule. For "1" or "2", only Letter tiles
     * and CH2 or CH0_3 tiles are kept, minus LE_T3 and LE1. For any other value, including null,
     * everything is kept except Prayer tiles and subtypes GI1, GI5, LE_T3 and CH0.
     */
    fun getSponsoringData(needId: Int, myCompassionStatus: String?): List<Message> {
        var lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.child != null) {
                if (myCompassionStatus != null && (myCompassionStatus.equals("2", true) || myCompassionStatus.equals("1", true))) {

                    if (i.child!!.id != null && i.child!!.id == needId) {
                        if (i.type.equals("Letter", true) || i.subType.equals("CH2", true) || i.subType.equals("CH0_3", true)) {
                            if (!i.subType.equals("LE_T3",true) && !i.subType.equals("LE1",true))
                                lstMessage.add(i)
                        }
                    }
                } else {
                    if (i.child!!.id != null && i.child!!.id == needId) {
                        if (!i.type.equals("Prayer", true) && !i.subType.equals(
                                "GI1",
                                true
                            ) && !i.subType.equals("GI5", true) && !i.subType.equals(
                                "LE_T3",
                                true
                            ) && !i.subType.equals("CH0", true)
                        ) {
                            lstMessage.add(i)
                        }
                    }
                }
            }
        }
        return lstMessage
    }

    /**
     * Returns the last child whose needId equals needId, because the loop never stops early; with
     * two children sharing needId 5, the second is returned. children!! throws if the list is
     * null.
     */
    fun getChild(needId: Int): Children? {
        var result: Children? = null
        for (child: Children in children!!) {
            if (child.needId == needId) {
                result = child
            }
        }
        return result
    }

    /**
     * Returns children whose myCompassionStatus is neither "1" nor "2", ignoring case; children
     * with no status are included. A null list gives an empty result.
     */
    fun getNonDepartedChild(): List<Children> {
        val arrChildren = java.util.ArrayList<Children>()
        if (children != null) {
            for (i in 0 until children!!.size) {

                if (children?.get(i)?.myCompassionStatus != null && (children!![i].myCompassionStatus.equals(
                        "1", true
                    ) || children!![i].myCompassionStatus.equals("2", true))
                ) {
                } else {
                    arrChildren.add(children!![i])
                }
            }
        }
        return arrChildren
    }

    /*children whose status is "2" are left out*/
    fun getTabChildren(): List<Children> {
        // A null status or status "1" keeps the child, and a null children list gives an empty
        // result.
        val arrChildren = java.util.ArrayList<Children>()
        if (children != null) {
            for (i in 0 until children!!.size) {

                if (children?.get(i)?.myCompassionStatus != null && children!![i].myCompassionStatus.equals(
                        "2", true
                    )
                ) {
                } else {
                    arrChildren.add(children!![i])

                }
            }
        }
        return arrChildren
    }

    /**
     * Returns the first Home Based child (compared ignoring case) whose TimeShow.getMonthCount
     * result is exactly 3, 6 or 12 months with at most 14 days, and for whom the stored session
     * list holds no entry for that month. The chosen child's month field is set to "3", "6" or
     * "12" before it is returned. context must not be null.
     */
    fun getHomeBasedPopupChildData(context: Context?): Children? {

        var homebasedMonth = arrayListOf<Children>()
        val time = TimeShow()
        // A stored list replaces the empty default; without one, no child is suppressed.
        if (SessionManager(context!!).getHomeBasedChildren()!=null) {
            homebasedMonth = SessionManager(context).getHomeBasedChildren() as ArrayList<Children>
        }
        if (children != null) {
            for (i in 0 until children!!.size) {
                var childStartDate: String? = ""


                if (children!![i].startDate != null && children!![i].startDate!!.isNotEmpty()){
                    childStartDate = time.getMonthCount(children!![i].startDate)
                }

                var months: Int = 0
                var days: Int = 0
                if (childStartDate != null && childStartDate.isNotEmpty()) {
                    // The month count must hold at least two integers separated by '-'. For
                    // example, "6-10" gives months 6 and days 10 and qualifies, while "6-15" does
                    // not. A blank or missing startDate leaves both at 0, which never qualifies.
                    var monthAndDays = childStartDate.split("-").toTypedArray()
                    months = monthAndDays[0].toInt()
                    days = monthAndDays[1].toInt()
                }
                var gHomeBaseFlag = false
                // Children with other delivery types are never chosen, though their month count is
                // still computed above.
                if (children?.get(i)?.programDeliveryType != null && children!![i].programDeliveryType.equals("Home Based", true)) {
                    for (j in homebasedMonth.indices) {
                        // A session entry with the same need key and a month equal to the month count
                        // suppresses this child for that month.
                        if (children!![i].childNeedKey.equals(homebasedMonth[j].childNeedKey, true)) {
                            if (homebasedMonth[j].month != null && homebasedMonth[j].month!!.isNotEmpty()){
                                if (homebasedMonth[j].month.equals(
                                        months.toString(),
                                        true
                                    )
                                ) gHomeBaseFlag = true
                            }
                        }
                    }

                    if (!gHomeBaseFlag) {
                        // Example: a count of "12-3" sets month "12" and returns this child,
                        // unless a session entry for the same need key already holds "12". A count
                        // of "4-2" matches no milestone, and the loop moves on.
                        if (months == 3 && days <= 14) {
                            children!![i].month = "3"
                            return children!![i]
                        } else if (months == 6 && days <= 14) {
                            children!![i].month = "6"
                            return children!![i]
                        } else if (months == 12 && days <= 14) {
                            children!![i].month = "12"
                            return children!![i]
                        }
                    }
                }

            }
        }
        return null
    }

    /**
     * Turns the body of the first LE_T2 tile for the child into a display line. Every "sent"
     * becomes "last wrote to", even inside a longer word, and "this message " is removed; both
     * replacements are case-sensitive. Returns an empty string when no tile matches, and a
     * matching tile with no body throws.
     */
    fun getLeT2Data(needId: Int): String {
        var message = ""
        for (i in messages!!) {
            if (i.subType.equals("LE_T2", true) && i.child != null) {
                if (i.child!!.id != null && i.child!!.id == needId) {
                    message = i.body!!
                    message = message.replace("sent", "last wrote to")
                    message = message.replace("this message ", "")
                    return message
                }
            }
        }

        return message
    }

    /**
     * Only the first LE_T2 for the child that has a letter is checked. The first space-separated
     * token of its date must split on "/" into at least three parts. Part 1 is compared with the
     * current month and part 2 with the current year. For example, a letter dated "05/02/2025"
     * checked in 06/2025 gives month_diff 6 - 2 = 4 and year_diff 0, so diff is 4 and the
     * result is true. A letter dated in a later month than the current one counts as 0 months.
     */
    fun getLeT2LetterDate(needId: Int): Boolean {

        for (i in messages!!) {
            if (i.subType.equals("LE_T2", true) && i.child != null) {
                if (i.child!!.id != null && i.child!!.id == needId) {
                    if (i.letter != null) {
                        var date1: String
                        date1 = CommonHelper.checkString(i.letter!!.date)
                        val arrDate1 = date1.split(" ").toTypedArray()

                        var timestamp: String? = null
                        val sdf = SimpleDateFormat("MM/yyyy", Locale.getDefault())
                        // Formats the current month and year as digits, so "06" parses to 6 below.
                        timestamp = sdf.format(Calendar.getInstance().time)
                        val arrCurrentDate = timestamp.split("/").toTypedArray()
                        // Anything after the first space is ignored; arrDate1[0] holds only the
                        // date part.
                        val arrDate = arrDate1[0].split("/").toTypedArray()

                        val month_diff = arrCurrentDate[0].toInt() - arrDate[1].toInt()
                        val year_diff = arrCurrentDate[1].toInt() - arrDate[2].toInt()
                        // Months since the letter; one dated after the current month counts as none.
                        val diff = month_diff + year_diff * 12
                        // The test is strictly more than 3: a letter from month 3 checked in month
                        // 6 of the same year gives 3 and returns false.
                        return diff > 3
                    }
                }
            }
        }

        return false
    }

    /**
     * Returns PR_T1 and PR_T2 tiles in message order.
     */
    val instagramData: ArrayList<Message>
        get() {
            val lstData: ArrayList<Message> = arrayListOf()
            for (i in messages!!) {
                if (i.subType.equals("PR_T1", true) || i.subType.equals("PR_T2", true)) {
                    lstData.add(i)

                }
            }
            return lstData
        }

    /**
     * Returns every ST_T3 tile in message order.
     */
    val podcastData: ArrayList<Message>
        get() {
            val lstData: ArrayList<Message> = arrayListOf()
            for (i in messages!!) {
                if (i.subType.equals("ST_T3", true)) {
                    lstData.add(i)

                }
            }
            return lstData
        }

    /**
     * Returns the first ST_T3 tile whose podcast id equals id, ignoring case. An ST_T3 tile with
     * no podcast ends the search with null.
     */
    fun getPodcastFromId(id: String?): Message? {
        try {
            for (i in messages!!) {
                if (i.subType.equals("ST_T3", true)) {
                    if (i.podcast!!.id.equals(id, true)) {
                        return i
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns at most the first two ST_T2 tiles in message order; the size check after each add
     * stops the loop at two. Each tile's blog image URL is logged, and blog!! throws for an ST_T2
     * tile without a blog, outside any try.
     */
    fun getNewsData(): ArrayList<Message> {

        var lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.subType.equals("ST_T2", true)) {
                Log.d("TAG", "getNewsData: url :: "+i.blog!!.imageUrl+" ")
                lstMessage.add(i)
                if (lstMessage.size > 1)break
            }
        }
        return lstMessage
    }

    /**
     * Returns at most the first two PR2 tiles. Unlike getPrayerData(needKey), this overload takes
     * no key.
     */
    fun getPrayerData(): ArrayList<Message> {
        var lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.subType.equals("PR2", true)) {
                lstMessage.add(i)
                if (lstMessage!!.size > 1)break
            }
        }
        return lstMessage
    }

    /**
     * Returns at most the first two ST_T1 tiles in message order.
     */
    fun getStoriesData(): ArrayList<Message> {
        var lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.subType.equals("ST_T1", true)) {
                lstMessage.add(i)
                if (lstMessage!!.size > 1)break
            }
        }
        return lstMessage
    }

    /**
     * Returns at most the first four ST1 tiles, because the break needs a size above 3.
     */
    fun getVideoData(): ArrayList<Message> {
        var lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.subType.equals("ST1", true)) {
                lstMessage.add(i)
                if (lstMessage!!.size > 3)break
            }
        }
        return lstMessage
    }

    /**
     * Returns the first CH0_1 tile, or null when there is none.
     */
    fun getGiftAidData(): Message? {
        for (i in messages!!) {
            if (i.subType.equals("CH0_1", true)) {
                return i
            }
        }
        return null
    }

    /**
     * Returns the first MI1 tile, or null when there is none.
     */
    fun getLoginData(): Message? {
        for (i in messages!!) {
            if (i.subType.equals("MI1", true)) {
                return i
            }
        }
        return null
    }

    /**
     * Returns the first MI2 tile, or null when there is none.
     */
    fun getFeedbackData(): Message? {
        for (i in messages!!) {
            if (i.subType.equals("MI2", true)) {
                return i
            }
        }
        return null
    }

    /**
     * Returns every CH0 tile in message order; getMyChildrenData and getSponsoringData leave this
     * subtype out.
     */
    fun getNewSponsorshipData(): ArrayList<Message> {
        val lstMessage: ArrayList<Message> = ArrayList<Message>()
        for (i in messages!!) {
            if (i.subType.equals("CH0", true)) {
                lstMessage.add(i)
            }
        }
        return lstMessage
    }

    /**
     * Returns the letter date of the first LE_T2 tile for the child. When none matches, the result
     * is an empty string rather than null, though a matching letter with a null date yields null.
     * An LE_T2 tile without a child, or a matching one without a letter, throws.
     */
    fun getLastLetterDate(needId: Int): String? {
        for (i in messages!!) {
            if (i.subType.equals("LE_T2", true)) {
                if (i.child!!.id != null && i.child!!.id == needId) {
                    return i.letter!!.date
                }
            }
        }

        return ""
    }

}
