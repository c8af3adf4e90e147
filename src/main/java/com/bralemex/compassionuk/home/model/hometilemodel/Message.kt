/*
 * Models one home-feed message parsed by Gson, with an optional nested object for each tile kind
 * such as blog, prayer point, child or letter. Equality compares blog titles, or else prayer point
 * titles, ignoring case. showRead and showWrite decide from departureInfo alone and throw if it is
 * null. getWelcomeJourneyData searches a list it is given rather than this message.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message {

    @SerializedName("Url")
    @Expose
    var url: String = ""

    @SerializedName("DepartureInfo")
    @Expose
    var departureInfo: DepartureInfo? = null

    @SerializedName("DepartureJourneyTracker")
    @Expose
    var departureJourneyTracker: DepartureJourneyTracker? = null

    @SerializedName("WelcomeJourneyTracker")
    @Expose
    var welcomeJourneyTracker: WelcomeJourneyTracker = WelcomeJourneyTracker()

    @SerializedName("SubType")
    @Expose
    var subType: String? = null

    @SerializedName("ActionDestination")
    @Expose
    var actionDestination: String? = null

    @SerializedName("DisplayOrder")
    @Expose
    var displayOrder: Int? = null

    @SerializedName("SortOrder")
    @Expose
    var sortOrder: Int? = null

    @SerializedName("SequenceNumber")
    @Expose
    var sequenceNumber: Int? = null

    @SerializedName("Body")
    @Expose
    var body: String? = null

    @SerializedName("S2BSent")
    @Expose
    var s2BSent: Boolean? = null

    @SerializedName("ActionText")
    @Expose
    var actionText: String? = null

    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("Type")
    @Expose
    var type: String? = null

    @SerializedName("Weather")
    @Expose
    var weather: Weather? = null

    @SerializedName("Draft")
    @Expose
    var draft: Draft? = null

    @SerializedName("Votd")
    @Expose
    var votd: String? = null

    @SerializedName("Images")
    @Expose
    var images: List<Image>? = null

    @SerializedName("Appeal")
    @Expose
    var appeal: Appeal? = null

    @SerializedName("Gift")
    @Expose
    var gift: Gift? = null

    @SerializedName("Podcast")
    @Expose
    var podcast: Podcast? = null

    @SerializedName("Child")
    @Expose
    var child: Child? = null

    @SerializedName("Letter")
    @Expose
    var letter: Letter? = null

    @SerializedName("Time")
    @Expose
    var time: Time? = null

    @SerializedName("PrayerPoint")
    @Expose
    var prayerPoint: PrayerPoint? = null

    @SerializedName("Blog")
    @Expose
    var blog: Blog? = null

    @SerializedName("Instagram")
    @Expose
    var instagram: Instagram? = null

    @SerializedName("Video")
    @Expose
    var video: Video? = null

    @SerializedName("Location")
    @Expose
    var location: Location? = null

    var isShowGiftDialog: Boolean = false

    var text: String = ""

    var data: String = "No"

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true;
        }
        if (other is Message)
            return isEqual(other)
        else
            return false
    }

    /**
     * Blogs are compared only when both messages have one; if either lacks a blog, prayer points
     * are compared instead. Kotlin's nullable equals treats two null titles as equal. Example: a
     * blog titled "Hope" matches one titled "HOPE".
     */
    fun isEqual(toMessage: Message): Boolean {
        // Messages match by blog title, otherwise by prayer point title
        return if (toMessage.blog != null && this.blog != null) {
            toMessage.blog?.title.equals(this.blog?.title, true)
        } else if (toMessage.prayerPoint != null && this.prayerPoint != null) {
            toMessage.prayerPoint?.title.equals(this.prayerPoint?.title, true)
        } else {
            return false
        }
    }

    /**
     * Throws if departureInfo is null. Returns true only when finalB2SComm reads "True" in any
     * letter case, such as "TRUE"; null or any other text gives false.
     */
    fun showRead(): Boolean {
        if (this.departureInfo!!.finalB2SComm != null &&
            this.departureInfo!!.finalB2SComm.equals("True", true)
        )
            return true
        else
            return false
    }

    /**
     * True only when s2BComm reads "True" ignoring case, no S2B date is recorded (null or empty)
     * and schedChildDeparturesID is set and non-zero. Example: "true", "", 42 gives true; the same
     * with ID 0 gives false. Every other combination returns false.
     */
    fun showWrite(): Boolean {
        return if (this.departureInfo!!.s2BComm != null &&
            this.departureInfo!!.s2BComm.equals("True", true) &&
            (this.departureInfo!!.s2BCommDate == null || this.departureInfo!!.s2BCommDate!!.isEmpty()) &&
            (this.departureInfo!!.schedChildDeparturesID != null && this.departureInfo!!.schedChildDeparturesID != 0)
        )
            true
        else if (this.departureInfo!!.s2BComm != null &&
            !this.departureInfo!!.s2BComm.equals("True", true) &&
            (this.departureInfo!!.s2BCommDate != null && this.departureInfo!!.s2BCommDate!!.isEmpty())
        )
            false
        else
            false
    }

    /**
     * Ignores this message and scans the list in order, returning the first whose subType is CH0_2
     * in any case, whose child id equals needId and whose welcome tracker has a null or empty
     * landing page date. An empty list or no match gives null.
     */
    fun getWelcomeJourneyData(needId: Int, messages: List<Message>): Message? {
        messages.forEach {
            if (it.subType.equals("CH0_2", true) && it.child != null && it.child!!.id != null
                && it.child!!.id == needId
                && it.welcomeJourneyTracker != null && ((it.welcomeJourneyTracker?.landingPageDate != null &&
                        it.welcomeJourneyTracker?.landingPageDate!!.isEmpty()) ||
                        (it.welcomeJourneyTracker?.landingPageDate == null))
            ) {
                return it
            }
        }
        return null
    }
}
