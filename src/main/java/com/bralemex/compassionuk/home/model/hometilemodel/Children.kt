/*
 * Gson mapping of a child's detail record. It also carries app-side state that no JSON key names:
 * a tab name, description, click and selection flags, an rGAmount and a next installment date.
 * Selection is stored as an Int, read through selected() and written through setSelected(Boolean).
 * month is a computed alias of month1.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Children {
  @SerializedName("Age")
  @Expose
  var age: Int? = null

  @SerializedName("Bio")
  @Expose
  var bio: String? = null

  @SerializedName("BirthDate")
  @Expose
  var birthDate: String? = null

  @SerializedName("BeneficiaryGlobalId")
  @Expose
  var beneficiaryGlobalId: String? = null

  @SerializedName("CommunityDescription")
  @Expose
  var communityDescription: String? = null

  @SerializedName("Country")
  @Expose
  var country: String? = null

  @SerializedName("CountryId")
  @Expose
  var countryId: Int? = null

  @SerializedName("Email")
  @Expose
  var email: String? = null

  @SerializedName("FirstName")
  @Expose
  var firstName: String? = null

  @SerializedName("FullBodyImageURL")
  @Expose
  var fullBodyImageURL: String? = null

  @SerializedName("Gender")
  @Expose
  var gender: String? = null

  @SerializedName("Image")
  @Expose
  var image: String? = null

  @SerializedName("ImageURL")
  @Expose
  var imageURL: String? = null

  @SerializedName("IcpId")
  @Expose
  var icpId: String? = null

  @SerializedName("Latitude")
  @Expose
  var latitude: String? = null

  @SerializedName("Longitude")
  @Expose
  var longitude: String? = null

  /**
   * needId and supporterGroupId default to 0, not null, when their keys are missing, so a missing
   * key and a real 0 read the same.
   */
  @SerializedName("NeedId")
  @Expose
  var needId: Int = 0

  @SerializedName("ProjectName")
  @Expose
  var projectName: String? = null

  @SerializedName("StartDate")
  @Expose
  var startDate: String? = null

  @SerializedName("SupporterId")
  @Expose
  var supporterId: Int? = null


  @SerializedName("SupporterGroupId")
  @Expose
  var supporterGroupId: Int = 0

  @SerializedName("SupporterName")
  @Expose
  var supporterName: String? = null

  @SerializedName("ChildNeedKey")
  @Expose
  var childNeedKey: String =""


  @SerializedName("PreferredName")
   @Expose
   var preferredName: String? = null
  get() {
   return field ?: ""
  }

  @SerializedName("MyCompassionStatus")
  @Expose
  var myCompassionStatus: String =""

  @SerializedName("ProgramDeliveryType")
  @Expose
  var programDeliveryType: String =""

  @SerializedName("SupporterGroupPreferredName")
  @Expose
  var supporterGroupPreferredName: String =""


  //our Model
  var month1: String = ""

  var desc :String = ""

  var tabName: String = ""
  var isClicked = false

/**
 * 0 means not selected, and selected() treats any other value as selected.
 */
private var selected: Int = 0



  var rGAmount: String=""

  var nextInstallmentDate: String=""

fun selected(): Boolean  = selected  != 0

private fun setSelected(selected: Int){
this.selected = selected
 }

/**
 * Maps true to 1 and false to 0, the only values that this public path stores.
 */
fun setSelected(selected: Boolean){
this.selected = if (selected) 1 else 0
 }


/**
 * getrGAmount and setrGAmount have names distinct from the property's own getRGAmount accessor,
 * yet both read and write the same rGAmount field.
 */
fun getrGAmount(): String = rGAmount

fun setrGAmount(rGAmount: String){
 this.rGAmount = rGAmount
}


  /**
   * month has no backing field: reads and writes go to month1, so setting month to "Jan" also
   * makes month1 "Jan".
   */
  var month: String
   get() {
    return month1
   }
     set(month){
      this.month1 = month
    }
}
