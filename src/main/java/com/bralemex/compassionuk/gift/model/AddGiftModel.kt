/*
 * One gift line item built by one of three constructors that share the same first seven arguments
 * and differ only in which Boolean flag they set. Every constructor assigns each lateinit field.
 */
package com.bralemex.compassionuk.gift.model

class AddGiftModel {
    var giftTypeId = 0
    lateinit var needKey: String
    lateinit var giftType: String
    lateinit var childname: String
    lateinit var giftAmt: String
    lateinit var donationType: String
    lateinit var childkey: String
    /**
     * Set only by the second constructor; false otherwise.
     */
    var isRecurringPresent = false
    lateinit var gender: String
    /**
     * No constructor sets this, so it stays empty unless assigned later.
     */
    var boosterFlag = ""
    /**
     * Set only by the third constructor. AddDataModel uses it to split gifts into recurring and
     * one-off lists.
     */
    var isRecurring = false

    constructor(
        childname: String,
        giftAmt: String,
        donationType: String,
        giftType: String,
        giftTypeId: Int,
        needKey: String,
        childkey: String,
        gender: String
    ) {
        this.giftTypeId = giftTypeId
        this.needKey = needKey
        this.giftType = giftType
        this.childname = childname
        this.giftAmt = giftAmt
        this.donationType = donationType
        this.childkey = childkey
        this.gender = gender
    }

    /**
     * Told apart from the next constructor only by order: here gender comes before the Boolean,
     * which sets isRecurringPresent.
     */
    constructor(
        childname: String,
        giftAmt: String,
        donationType: String,
        giftType: String,
        giftTypeId: Int,
        needKey: String,
        childkey: String,
        gender: String,
        isRecurringPresent: Boolean
    ) {
        this.giftTypeId = giftTypeId
        this.needKey = needKey
        this.giftType = giftType
        this.childname = childname
        this.giftAmt = giftAmt
        this.donationType = donationType
        this.childkey = childkey
        this.isRecurringPresent = isRecurringPresent
        this.gender = gender
    }

    /**
     * The Boolean comes before gender here and sets isRecurring.
     */
    constructor(
        childname: String,
        giftAmt: String,
        donationType: String,
        giftType: String,
        giftTypeId: Int,
        needKey: String,
        childkey: String,
        isRecurring: Boolean,
        gender: String
    ) {
        this.giftTypeId = giftTypeId
        this.needKey = needKey
        this.giftType = giftType
        this.childname = childname
        this.giftAmt = giftAmt
        this.donationType = donationType
        this.childkey = childkey
        this.isRecurring = isRecurring
        this.gender = gender
    }
}
