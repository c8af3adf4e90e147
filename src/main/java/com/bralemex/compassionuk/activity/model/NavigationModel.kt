/*
 * Holds one navigation menu entry that Gson reads from or writes to JSON. Each property is bound
 * to an upper-case key through @SerializedName. Every property is a non-null String that starts as
 * an empty string, so a key missing from the JSON leaves "" rather than null when Gson builds the
 * object through its no-argument constructor. The getters and setters only read and write the
 * backing field.
 */
package com.bralemex.compassionuk.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NavigationModel {

    @Expose
    @SerializedName("ID")
    var iD: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * The order is kept as text, so sorting by this value compares strings, and "10" sorts before
     * "9".
     */
    @Expose
    @SerializedName("DISPLAY_ORDER")
    var dISPLAYORDER: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("MENU_KEY")
    var mENUKEY: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("MENU_NAME")
    var mENUNAME: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("MENU_DESCRIPTION")
    var mENUDESCRIPTION: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("MENU_ICON")
    var mENUICON: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("CREATED_ON")
    var cREATEDON: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("UPDATED_ON")
    var uPDATEDON: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("OA_ID")
    var oAID: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("OA_BRAND_ID")
    var oABRANDID: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("USER_ID")
    var uSERID: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("CREATED_BY")
    var cREATEDBY: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("UPDATED_BY")
    var uPDATEDBY: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("IS_DELETED")
    var iSDELETED: String = ""
        get() = field
        set(value) {
            field = value
        }

    @Expose
    @SerializedName("MENU_STATUS")
    var MENU_STATUS: String = ""
        get() = field
        set(value) {
            field = value
        }

}
