/*
 * Gson mapping of one child's summary record. Text fields such as the image URL, status, delivery
 * type and preferred names default to empty strings rather than null, and name reads as empty when
 * unset, so readers get text without null checks. Ids, age, dates and coordinates stay nullable.
 */
package com.bralemex.compassionuk.home.model.hometilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Child {
 @SerializedName("BeneficiaryGlobalId")
 @Expose
 var beneficiaryGlobalId: String =""

 @SerializedName("Id")
 @Expose
 var id: Int? = null

 @SerializedName("ImageUrl")
 @Expose
 var imageUrl: String =""

 @SerializedName("MyCompassionStatus")
 @Expose
 var myCompassionStatus: String =""

 @SerializedName("Name")
 @Expose
 var name: String? = null
  get() {
   return field ?: ""
  }

 @SerializedName("NeedKey")
 @Expose
 var needKey: String? = null

 @SerializedName("PreferredName")
 @Expose
 var preferredName: String = ""

 @SerializedName("ProgramDeliveryType")
 @Expose
 var programDeliveryType: String =""

 @SerializedName("IcpId")
 @Expose
 var icpId: String? = null

 @SerializedName("Age")
 @Expose
 var age: Int? = null

 @SerializedName("BirthDate")
 @Expose
 var birthDate: String? = null

 @SerializedName("City")
 @Expose
 var city: String? = null

 @SerializedName("Country")
 @Expose
 var country: String? = null

 @SerializedName("Gender")
 @Expose
 var gender: String? = null

 @SerializedName("SupporterGroupId")
 @Expose
 var supporterGroupId: Int? = null

 @SerializedName("SupporterGroupPreferredName")
 @Expose
 var supporterGroupPreferredName: String = ""

 @SerializedName("Latitude")
 @Expose
 var latitude: String? = null

 @SerializedName("Longitude")
 @Expose
 var longitude: String? = null
}
