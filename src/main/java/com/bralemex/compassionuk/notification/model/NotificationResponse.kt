/*
 * Holds one notification record as Gson reads it from JSON: each field is filled by reflection
 * from the upper-case key in its @SerializedName, so the Kotlin names can change but the key
 * strings cannot. Every value, flags and display order included, is a nullable String that stays
 * null when its key is missing from the JSON. Three fields are public properties, and the rest are
 * private and reached only through the hand-written get/set pairs below, which Gson does not call.
 */
package com.bralemex.compassionuk.notification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has no constructor arguments, so Gson can create the instance first and then set its fields.
 */
class NotificationResponse {

    @SerializedName("CREATED_BY")
    @Expose
    private var createdBy: String? = null

    @SerializedName("CREATED_ON")
    @Expose
    private var createdOn: String? = null

    /**
     * Public, unlike most fields here, so Kotlin callers use it as the property dATA instead of
     * through a method pair; iS_READ and pOST_TITLE work the same way.
     */
    @SerializedName("DATA")
    @Expose
    var dATA: String? = null

    @SerializedName("DESTINATION")
    @Expose
    private var destination: String? = null

    /**
     * Kept as text, so any sorting on this value compares characters, not numbers: "10" sorts
     * before "9" unless the caller converts it first.
     */
    @SerializedName("DISPLAY_ORDER")
    @Expose
    private var displayOrder: String? = null

    @SerializedName("HERO")
    @Expose
    private var hero: String? = null

    @SerializedName("ID")
    @Expose
    private var id: String? = null

    /**
     * A flag carried as a String, not a Boolean; callers must compare against the exact text in
     * the JSON, and null means the key was absent.
     */
    @SerializedName("IS_DELETED")
    @Expose
    private var isDeleted: String? = null

    /**
     * Also text, so code that tests or marks read state works on the raw String.
     */
    @SerializedName("IS_READ")
    @Expose
    var iS_READ: String? = null

    @SerializedName("MESSAGE_BODY")
    @Expose
    private var messageBody: String? = null

    @SerializedName("SUPPORTER_ID")
    @Expose
    private var supporterId: String? = null

    @SerializedName("SUPPORTER_NAME")
    @Expose
    private var supporterName: String? = null

    @SerializedName("MESSAGE_TITLE")
    @Expose
    private var messageTitle: String? = null

    @SerializedName("MESSAGE_TYPE")
    @Expose
    private var messageType: String? = null

    @SerializedName("NEEDKEY")
    @Expose
    private var needKey: String? = null

    @SerializedName("OA_BRAND_ID")
    @Expose
    private var oaBrandId: String? = null

    @SerializedName("OA_ID")
    @Expose
    private var oaId: String? = null

    @SerializedName("POST_TITLE")
    @Expose
    var pOST_TITLE: String? = null

    @SerializedName("SEND_NOTIFICATION")
    @Expose
    private var sendNotification: String? = null

    @SerializedName("STATUS")
    @Expose
    private var status: String? = null

    @SerializedName("UPDATED_BY")
    @Expose
    private var updatedBy: String? = null

    @SerializedName("UPDATED_ON")
    @Expose
    private var updatedOn: String? = null

    @SerializedName("USER_ID")
    @Expose
    private var userId: String? = null

    @SerializedName("CHILD_NAME")
    @Expose
    private var childName: String? = null

    @SerializedName("CHILD_IMAGE")
    @Expose
    private var childImage: String? = null

    /**
     * Plain methods, not Kotlin property accessors, so callers write getcHILDIMAGE() rather than a
     * property name; each pair only reads or replaces its private field with no checks, and
     * passing null clears it.
     */
    fun getcHILDIMAGE(): String? {
        return childImage
    }

    fun setcHILDIMAGE(childImage: String?) {
        this.childImage = childImage
    }

    fun getcHILDNAME(): String? {
        return childName
    }

    fun setcHILDNAME(childName: String?) {
        this.childName = childName
    }

    fun getcREATEDBY(): String? {
        return createdBy
    }

    fun setcREATEDBY(createdBy: String?) {
        this.createdBy = createdBy
    }

    fun getcREATEDON(): String? {
        return createdOn
    }

    fun setcREATEDON(createdOn: String?) {
        this.createdOn = createdOn
    }

    fun getdESTINATION(): String? {
        return destination
    }

    fun setdESTINATION(destination: String?) {
        this.destination = destination
    }

    fun getdISPLAYORDER(): String? {
        return displayOrder
    }

    fun setdISPLAYORDER(displayOrder: String?) {
        this.displayOrder = displayOrder
    }

    fun gethERO(): String? {
        return hero
    }

    fun sethERO(hero: String?) {
        this.hero = hero
    }

    /**
     * The record's key as text; nothing here checks it for null or uniqueness.
     */
    fun getiD(): String? {
        return id
    }

    fun setiD(id: String?) {
        this.id = id
    }

    fun getiSDELETED(): String? {
        return isDeleted
    }

    fun setiSDELETED(isDeleted: String?) {
        this.isDeleted = isDeleted
    }

    fun getmESSAGEBODY(): String? {
        return messageBody
    }

    fun setmESSAGEBODY(messageBody: String?) {
        this.messageBody = messageBody
    }

    fun getmESSAGETITLE(): String? {
        return messageTitle
    }

    fun setmESSAGETITLE(messageTitle: String?) {
        this.messageTitle = messageTitle
    }

    fun getmESSAGETYPE(): String? {
        return messageType
    }

    fun setmESSAGETYPE(messageType: String?) {
        this.messageType = messageType
    }

    fun getnEEDKEY(): String? {
        return needKey
    }

    fun setnEEDKEY(needKey: String?) {
        this.needKey = needKey
    }

    fun getoABRANDID(): String? {
        return oaBrandId
    }

    fun setoABRANDID(oaBrandId: String?) {
        this.oaBrandId = oaBrandId
    }

    fun getoAID(): String? {
        return oaId
    }

    fun setoAID(oaId: String?) {
        this.oaId = oaId
    }

    fun getsENDNOTIFICATION(): String? {
        return sendNotification
    }

    fun setsENDNOTIFICATION(sendNotification: String?) {
        this.sendNotification = sendNotification
    }

    fun getsTATUS(): String? {
        return status
    }

    fun setsTATUS(status: String?) {
        this.status = status
    }

    fun getsUPPORTERID(): String? {
        return supporterId
    }

    fun setsUPPORTERID(supporterId: String?) {
        this.supporterId = supporterId
    }

    fun getsUPPORTERNAME(): String? {
        return supporterName
    }

    fun setsUPPORTERNAME(supporterName: String?) {
        this.supporterName = supporterName
    }

    fun getuPDATEDBY(): String? {
        return updatedBy
    }

    fun setuPDATEDBY(updatedBy: String?) {
        this.updatedBy = updatedBy
    }

    fun getuPDATEDON(): String? {
        return updatedOn
    }

    fun setuPDATEDON(updatedOn: String?) {
        this.updatedOn = updatedOn
    }

    fun getuSERID(): String? {
        return userId
    }

    fun setuSERID(userId: String?) {
        this.userId = userId
    }
}
