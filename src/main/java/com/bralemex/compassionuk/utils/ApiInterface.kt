/*
 * Declares the Retrofit service contract the app uses for its backend calls. A Retrofit instance
 * builds the implementation, and each method returns a Call that the caller must execute or
 * enqueue. Every method except getVimeoVideo takes a controller path segment with encoded set to
 * true. The caller therefore supplies the endpoint path verbatim, and the slashes inside it stay
 * unescaped. Most operations are selected by a view value, sent either as a query parameter or a
 * form field. Authentication is passed per call through an Authorization or x-api-key header, and
 * often an api_key query parameter as well.
 */
package com.bralemex.compassionuk.utils

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.AddressDataModel
import com.bralemex.compassionuk.account_detail.model.GiftAidModel
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.RecurringGiftSubmitModel
import com.bralemex.compassionuk.account_detail.model.RemoveProfilePhotoModel
import com.bralemex.compassionuk.account_detail.model.SearchPostcodeModel
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.activity.model.NavigationModel
import com.bralemex.compassionuk.activity.model.VersionCheckModel
import com.bralemex.compassionuk.appinfo.AppInfoResponse
import com.bralemex.compassionuk.contactus.OfficeTimingModel
import com.bralemex.compassionuk.departure_journey.model.FAQModel
import com.bralemex.compassionuk.departure_journey.model.GraduateCertificateModel
import com.bralemex.compassionuk.faq.model.FaqResponse
import com.bralemex.compassionuk.faq.model.PrivacyResponse
import com.bralemex.compassionuk.gift.model.GiftModel
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.gift.model.RecurringGiftModel
import com.bralemex.compassionuk.gift.model.SendGiftResponse
import com.bralemex.compassionuk.home.model.DraftMessageModel
import com.bralemex.compassionuk.home.model.HomeHeroResponse
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.letter.model.LetterModel
import com.bralemex.compassionuk.letter.model.LetterTemplateModel
import com.bralemex.compassionuk.login.ForgotUsernameResponse
import com.bralemex.compassionuk.login.LoginResponse
import com.bralemex.compassionuk.mycommunity.model.ProjectResponse
import com.bralemex.compassionuk.mylife.model.LearningResponse
import com.bralemex.compassionuk.mylife.model.MyLifeResponse
import com.bralemex.compassionuk.notification.model.NotificationResponse
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.sponsoring.welcome.model.SayHelloModel
import com.bralemex.compassionuk.sponsoring.welcome.model.WhereLiveModel
import com.bralemex.compassionuk.stories.sample_model.BlogDataModel
import com.google.gson.JsonObject
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit reads the annotations on each method to build the request. FormUrlEncoded methods turn
 * each Field into a form entry, and Multipart methods turn each Part into a body part. A query
 * string written into the GET or POST template is kept, and any Query parameters are appended
 * after it. For example, getHomeHero("x", "t", "en") requests x?view=hero&hero_type=t&language=en
 * relative to the base URL. getNoteResponse has five overloads that differ in whether a file part
 * is present, whether it is a single part or a list, and whether a flag part is sent.
 * getGraduationCertificate has two overloads, one with a single image and one with left and right
 * images. Kotlin picks the overload from the argument types at the call site. When changing any
 * parameter, the names inside the annotations must still match what the server expects, because
 * those names, not the Kotlin parameter names, go on the wire.
 */
interface ApiInterface {

    /**
     * The three Int values are appended as query parameters in declaration order. For example, a
     * controller of a/b with 5, 7 and 1 requests a/b?correspondenceid=5&fileid=7&s2b=1. Because
     * the path is encoded, the slash in a/b is sent as-is rather than as %2F. No header is
     * attached, so whatever the endpoint needs must already be in the controller path or the base
     * client. The result type is String, so the raw body reaches the caller through whichever
     * converter the Retrofit instance was built with.
     */
    @GET("{controller}")
    fun getPdfUrl(@Path(value = "controller", encoded = true) controller: String, @Query("correspondenceid") correspondenceid: Int, @Query("fileid") fileid: Int, @Query("s2b") s2b: Int): Call<String>

    /**
     * The JsonObject is serialised as the whole request body. Every key and value the server needs
     * must therefore be placed in it by the caller, since no query, field or header parameters are
     * added here. The same POST-with-JsonObject shape is used by getNotePref, sendLetter and
     * getContactResponse, which differ only in name and declared result type.
     */
    @POST("{controller}")
    fun sendACard(@Path(value = "controller", encoded = true) controller: String, @Body params: JsonObject): Call<String>


    //GET LOGIN RESPONSE
    @FormUrlEncoded
    @POST("{controller}")
    fun getLogin(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("source") source: String,
        @Field("username") user: String,
        @Field("password") pass: String,
        @Field("appversion") appversion: String,
        @Field("view") view: String
    ): Call<LoginResponse>

    //GET APP INFO RESPONSE FROM DEVICE
    @GET("{controller}?view=getData")
    fun getAppInfoResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Query("Device") device: String
    ): Call<List<AppInfoResponse>>

    //GET AUTHORIZATION RESPONSE
    @FormUrlEncoded
    @POST("{controller}")
    fun getAuth(
        @Path(value = "controller", encoded = true) controller: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecretKey: String
    ): Call<AuthResponse>

    //GET FORGOT USERNAME RESPONSE
    @GET("{controller}?view=forgetUsername&action=email_result")
    fun getUsernameResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String, @Query("email") email: String
    ):
            Call<ForgotUsernameResponse>

    //GET FORGOT PASSWORD RESPONSE
    @GET("{controller}?view=forgetPassword&action=password_result")
    fun getPasswordResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String, @Query("username") email: String
    ): Call<ForgotUsernameResponse>

    //GET FAQ RESPONSE
    @GET("{controller}?view=faq")
    fun getFaqResponse(@Path(value = "controller", encoded = true) controller: String): Call<List<FaqResponse>>

    //GET PRIVACY POLICY RESPONSE
    @GET("{controller}?view=custom_page&slug=privacy-policy")
    fun getPrivacy(@Path(value = "controller", encoded = true) controller: String): Call<List<PrivacyResponse>>

    //GET HELP FEEDBACK INSERT RESPONSE
    @GET("{controller}?view=insertFeedbackdata")
    fun helpResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String,
        @Query("userid") userid: String,
        @Query("star") star: String,
        @Query("Whatdidulike") whatdidulike: String,
        @Query("Improveapp") improveapp: String,
        @Query("source") source: String,
        @Query("Appversion") appversion: String,
        @Query("screen") screen: String,
        @Query("contextSource") contextsource: String,
        @Query("method") method: String
    ): Call<String>

    //GET HOME HERO RESPONSE
    @GET("{controller}?view=hero")
    fun getHomeHero(
        @Path(value = "controller", encoded = true) controller: String,
        @Query("hero_type") hero_type: String,
        @Query("language") language: String
    ): Call<List<HomeHeroResponse>>

    //GET NOTIFICATION LIST RESPONSE
    @GET("{controller}?view=notification")
    fun getNotification(@Path(value = "controller", encoded = true) controller: String, @Query("supid") supid: String, @Query("firebase_id") firebase_id: String): Call<List<NotificationResponse>>

    //GET HOME TILE RESPONSE
    @GET("{controller}/{input}?source=Android")
    fun getHome(@Path(value = "controller", encoded = true) controller: String,
                @Header("Authorization") token: String,
                @Path("input") id: String,
                @Query("limit") limit: String,
                @Query("start") start: String,
                @Query("language") language: String
    ): Call<HomeResponse>


    //GET HOME MyLife Recent updates
    @GET("{controller}")
    fun getMyLife(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") token: String,
        @Query("globalId") id: String
    ): Call<MyLifeResponse>

    //POST GIFT A DONATION
    @POST("{controller}?view=getDonation")
    fun getDonation(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") token: String,
        @Body mainJson: JsonObject
    ): Call<GiftModel>

    //GET CHILD LEARNING
    @GET("{controller}?view=child_learning")
    fun getLearning(@Path(value = "controller", encoded = true) controller: String,
                    @Header("Authorization") token: String,
                    @Query("country") country: String
    ): Call<List<LearningResponse>>

    //GET NOTE HERO RESPONSE
    @GET("{controller}?view=hero")
    fun getNoteHero(@Path(value = "controller", encoded = true) controller: String, @Query("id") id: String, @Query("language") language: String): Call<List<HomeHeroResponse>>

    //POST NOTE PREFERENCE
    @POST("{controller}")
    fun getNotePref(@Path(value = "controller", encoded = true) controller: String, @Body params: JsonObject): Call<JsonObject>

    //POST NOTE RESPONSE - Letter To Child
    @Multipart
    @POST("{controller}?view=generatePDFUrl")
    fun getNoteResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String,
        @Part("selected-child") selectedChild: RequestBody,
        @Part("selected-child-sup-grp-id") selectedChildSupGrpId: RequestBody,
        @Part("selected-letter-id") selectedLetterId: RequestBody,
        @Part("letter-copy") letterCopy: RequestBody,
        @Part("selected-letter") selectedLetter: RequestBody,
        @Part("selected-child-sup-grp-name") selectedChildSupGrpName: RequestBody,
        @Part("selected-child-name") selectedChildName: RequestBody,
        @Part file_up1: ArrayList<MultipartBody.Part>,
        @Part("path_info_extension") pathInfoExtension: RequestBody,
        @Part("sup-id") supId: RequestBody
    ): Call<ResponseBody>

    //POST NOTE RESPONSE - Letter To Child
    @Multipart
    @POST("{controller}?view=generatePDFUrl")
    fun getNoteResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String,
        @Part("selected-child") selectedChild: RequestBody,
        @Part("selected-child-sup-grp-id") selectedChildSupGrpId: RequestBody,
        @Part("selected-letter-id") selectedLetterId: RequestBody,
        @Part("letter-copy") letterCopy: RequestBody,
        @Part("selected-letter") selectedLetter: RequestBody,
        @Part("selected-child-sup-grp-name") selectedChildSupGrpName: RequestBody,
        @Part("selected-child-name") selectedChildName: RequestBody,
        @Part file_up1: MultipartBody.Part,
        @Part("path_info_extension") pathInfoExtension: RequestBody,
        @Part("sup-id") supId: RequestBody
    ): Call<ResponseBody>

    //POST NOTE RESPONSE - Letter To Child
    @Multipart
    @POST("{controller}?view=generatePDFUrl")
    fun getNoteResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String,
        @Part("selected-child") selectedChild: RequestBody,
        @Part("selected-child-sup-grp-id") selectedChildSupGrpId: RequestBody,
        @Part("selected-letter-id") selectedLetterId: RequestBody,
        @Part("letter-copy") letterCopy: RequestBody,
        @Part("selected-letter") selectedLetter: RequestBody,
        @Part("selected-child-sup-grp-name") selectedChildSupGrpName: RequestBody,
        @Part("selected-child-name") selectedChildName: RequestBody,
        @Part file_up1: MultipartBody.Part,
        @Part("path_info_extension") pathInfoExtension: RequestBody,
        @Part("flag") flag: RequestBody,
        @Part("sup-id") supId: RequestBody
    ): Call<ResponseBody>


    //POST NOTE RESPONSE - Letter To Child
    @Multipart
    @POST("{controller}?view=generatePDFUrl")
    fun getNoteResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String,
        @Part("selected-child") selectedChild: RequestBody,
        @Part("selected-child-sup-grp-id") selectedChildSupGrpId: RequestBody,
        @Part("selected-letter-id") selectedLetterId: RequestBody,
        @Part("letter-copy") letterCopy: RequestBody,
        @Part("selected-letter") selectedLetter: RequestBody,
        @Part("selected-child-sup-grp-name") selectedChildSupGrpName: RequestBody,
        @Part("selected-child-name") selectedChildName: RequestBody,
        @Part("path_info_extension") pathInfoExtension: RequestBody,
        @Part("sup-id") supId: RequestBody
    ): Call<ResponseBody>

    //POST NOTE RESPONSE - Letter To Child
    @Multipart
    @POST("{controller}?view=generatePDFUrl")
    fun getNoteResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String,
        @Part("selected-child") selectedChild: RequestBody,
        @Part("selected-child-sup-grp-id") selectedChildSupGrpId: RequestBody,
        @Part("selected-letter-id") selectedLetterId: RequestBody,
        @Part("letter-copy") letterCopy: RequestBody,
        @Part("selected-letter") selectedLetter: RequestBody,
        @Part("selected-child-sup-grp-name") selectedChildSupGrpName: RequestBody,
        @Part("selected-child-name") selectedChildName: RequestBody,
        @Part("path_info_extension") pathInfoExtension: RequestBody,
        @Part("flag") flag: RequestBody,
        @Part("sup-id") supId: RequestBody
    ): Call<ResponseBody>

    //GET NAVIGATION MENU RESPONSE
    @GET("{controller}?view=appmenu")
    fun getNavigation(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") authKey: String
    ): Call<List<NavigationModel>>

    //GET GIFT TYPE LIST RESPONSE
    @GET("{controller}")
    fun getGiftType(@Path(value = "controller", encoded = true) controller: String, @Header("Authorization") authKey: String): Call<List<GiftTypeResponse>>

    //SEND GIFT RESPONSE
    @POST("{controller}")
    fun sendGift(@Path(value = "controller", encoded = true) controller: String, @Body jsonObject: JsonObject, @Query("language") language: String,
                 @Query("accept_url") acceptUrl: String,
                 @Query("decline_url") declineUrl: String): Call<SendGiftResponse>

    //GET APP VERSION CHECK RESPONSE
    @GET("{controller}?view=appinfo&Device=Android")
    fun getVersionCheck(@Path(value = "controller", encoded = true) controller: String, @Header("Authorization") authKey: String): Call<List<VersionCheckModel>>


    //SEND DEVICE ID TO NOTIFY
    @FormUrlEncoded
    @POST("{controller}?view=app_notification")
    fun sendDeviceId(
        @Path(value = "controller", encoded = true) controller: String,
        @Field("operation") operation: String,
        @Field("supId") supId: String,
        @Field("deviceId") deviceId: String,
        @Field("firebaseId") firebaseId: String
    ): Call<String>

    //DELETE DEVICE ID
    @FormUrlEncoded
    @POST("{controller}?view=app_notification")
    fun deleteDeviceId(
        @Path(value = "controller", encoded = true) controller: String,
        @Field("operation") operation: String,
        @Field("supId") supId: String,
        @Field("firebaseId") firebaseId: String
    ): Call<String>

    //GET LETTER RESPONSE
    @POST("{controller}?view=getLetter")
    fun getLetter(@Path(value = "controller", encoded = true) controller: String, @Header("Authorization") authKey: String, @Body params: JsonObject): Call<LetterModel>

    //GET LETTER RESPONSE
    @POST("{controller}?view=getLetter")
    fun getLetterDev(@Path(value = "controller", encoded = true) controller: String, @Body params: JsonObject): Call<LetterModel>

    //GET LETTER TEMPLATE
    @FormUrlEncoded
    @POST("{controller}")
    fun getLetterTemplate(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<LetterTemplateModel>

    //SEND LETTER RESPONSE
    @POST("{controller}")
    fun sendLetter(@Path(value = "controller", encoded = true) controller: String, @Body params: JsonObject): Call<String>

    //GET LOGIN RESPONSE
    @FormUrlEncoded
    @POST("{controller}")
    fun login(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") tokenVal: String,
        @Field("source") source: String,
        @Field("username") user: String,
        @Field("password") pass: String,
        @Field("appversion") appversion: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<LoginResponse>


    //POST CARD
    @POST("{controller}")
    fun getCardResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") token: String,
        @Body mainJson: JsonObject
    ): Call<ResponseBody>

    //GET PROJECT LIST RESPONSE
    @GET("{controller}")
    fun getProject(@Path(value = "controller", encoded = true) controller: String, @Header("Authorization") authKey: String, @Query("IcpId") id: String): Call<ProjectResponse>

    //GET Read Notification
    @GET("{controller}")
    fun readNotification(@Path(value = "controller", encoded = true) controller: String, @Query("notification_id") notification_id: String): Call<Int>

    //POST - GRADUATION CERTIFICATE
    @FormUrlEncoded
    @POST("{controller}")
    fun getGraduationCertificate(@Path(value = "controller", encoded = true) controller: String,
                                 @Header("x-api-key") tokenVal: String,
                                 @Field("view") view: String,
                                 @Field("NeedKey") needkey: String,
                                 @Field("single_img") single_img: String,
                                 @Query("api_key") api_key: String): Call<GraduateCertificateModel>

    //POST - GRADUATION CERTIFICATE - LEFT RIGHT IMAGE
    @FormUrlEncoded
    @POST("{controller}")
    fun getGraduationCertificate(@Path(value = "controller", encoded = true) controller: String,
                                 @Header("x-api-key") tokenVal: String,
                                 @Field("view") view: String,
                                 @Field("NeedKey") needkey: String,
                                 @Field("left_image") left_image: String,
                                 @Field("right_image") right_image: String,
                                 @Field("left_year") left_year: String,
                                 @Field("right_year") right_year: String,
                                 @Query("api_key") api_key: String): Call<GraduateCertificateModel>

    //POST UPDATE IMAGE
    @Multipart
    @POST("{controller}")
    fun uploadPhoto(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Part("supporterid") supid: RequestBody,
        @Part("view") view: RequestBody,
        @Part file_up1: MultipartBody.Part,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>


    //POST DEPARTURE FEEDBACK INSERT
    @FormUrlEncoded
    @POST("{controller}")
    fun departureFeedback(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("Appversion") appVersion: String,
        @Field("ContextSource") contextSource: String,
        @Field("Improveapp") improveApp: String,
        @Field("Whatdidulike") whatDidULike: String,
        @Field("source") source: String,
        @Field("star") star: String,
        @Field("type") type: String,
        @Field("userid") userId: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<ProfileDetailModel>

    //POST DEPARTURE FAQ
    @FormUrlEncoded
    @POST("{controller}")
    fun departureFaqApi(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("ReasonforRequest") reasonforRequest: String,
        @Query("api_key") api_key: String
    ): Call<FAQModel>

    //POST REMOVE PROFILE PHOTO
    @FormUrlEncoded
    @POST("{controller}")
    fun removePhoto(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("Authorization") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<RemoveProfilePhotoModel>

    //POST TRACKER API
    @FormUrlEncoded
    @POST("{controller}")
    fun departureJourneyTracker(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("page") page: String,
        @Field("supporterid") supporterid: String,
        @Field("needkey") needkey: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST PRAYER CARD
    @FormUrlEncoded
    @POST("{controller}")
    fun getPrayerCard(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("NeedKey") needkey: String,
        @Field("ImageUrl") imageurl: String,
        @Field("ProgramDeliveryType") programdelivery: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST GET ADDRESS
    @FormUrlEncoded
    @POST("{controller}")
    fun getAddress(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("id") id: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<AddressDataModel>

    //POST UPDATE ADDRESS
    @FormUrlEncoded
    @POST("{controller}")
    fun updateAddress(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("house") house: String,
        @Field("addLine1") addLine1: String,
        @Field("addLine2") addLine2: String,
        @Field("town") town: String,
        @Field("county") county: String,
        @Field("postcode") postcode: String,
        @Field("country") country: String,
        @Field("countryname") countryname: String,
        @Field("oldaddress1") oldaddress1: String,
        @Field("oldaddress2") oldaddress2: String,
        @Field("oldaddress3") oldaddress3: String,
        @Field("oldtown") oldtown: String,
        @Field("oldcounty") oldcounty: String,
        @Field("oldcountry") oldcountry: String,
        @Field("oldpostcode") oldpostcode: String,
        @Field("view") view: String,
        @Field("AppVersion") appVersion: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE EMAIL
    @FormUrlEncoded
    @POST("{controller}")
    fun updateEmail(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("username") username: String,
        @Field("oldemail") oldemail: String,
        @Field("email") email: String,
        @Field("emailconfirm") emailconfirm: String,
        @Field("view") view: String,
        @Field("AppVersion") appVersion: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE EMAIL
    @FormUrlEncoded
    @POST("{controller}")
    fun updateAccountEmail(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("email") email: String,
        @Field("source_email") source_email: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST UPDATE SMS
    @FormUrlEncoded
    @POST("{controller}")
    fun updateAccountSms(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("sms") sms: String,
        @Field("source_sms") source_sms: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST UPDATE PHONE
    @FormUrlEncoded
    @POST("{controller}")
    fun updateAccountPhone(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("phone") phone: String,
        @Field("source_phone") source_phone: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST UPDATE PASSWORD
    @FormUrlEncoded
    @POST("{controller}")
    fun updatePassword(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("password") password: String,
        @Field("newPassword") newPassword: String,
        @Field("newConfirmPassword") newConfirmPassword: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE TELEPHONE
    @FormUrlEncoded
    @POST("{controller}")
    fun updatePhone(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("username") username: String,
        @Field("oldtelephone") oldtelephone: String,
        @Field("telephone") telephone: String,
        @Field("telephoneConfirm") telephoneConfirm: String,
        @Field("view") view: String,
        @Field("AppVersion") appVersion: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE USERNAME
    @FormUrlEncoded
    @POST("{controller}")
    fun updateUsername(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("username") username: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST GET DRAFT MESSAGE
    @FormUrlEncoded
    @POST("{controller}")
    fun getDraftMessage(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("SupporterID") supid: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<DraftMessageModel>

    //POST DELETE DRAFT MESSAGE
    @FormUrlEncoded
    @POST("{controller}")
    fun deleteMessage(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("SupporterID") supid: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE DRAFT MESSAGE
    @FormUrlEncoded
    @POST("{controller}")
    fun upsertMessage(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("Message") message: String,
        @Field("NeedID") needid: String,
        @Field("SupporterGroupID") supgid: String,
        @Field("SupporterID") supid: String,
        @Field("TemplateID") templateid: String,
        @Field("SBCStatus") sbcstatus: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE COMMUNICATION
    @FormUrlEncoded
    @POST("{controller}")
    fun updateCommunication(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("Communications") communications: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST UPDATE NAME
    @FormUrlEncoded
    @POST("{controller}")
    fun updateName(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("title") title: String,
        @Field("titleName") titleName: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("oldtitle") oldtitle: String,
        @Field("oldfirstname") oldfirstname: String,
        @Field("oldlastname") oldlastname: String,
        @Field("changereason") changereason: String,
        @Field("username") username: String,
        @Field("view") view: String,
        @Field("AppVersion") appVersion: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE PAPERLESS
    @FormUrlEncoded
    @POST("{controller}")
    fun updatePaperLess(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("letter") letter: String,
        @Field("emailverification") emailverification: String,
        @Field("supporterid") supid: String,
        @Field("reason") reason: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST UPDATE PRAYER EMAIL
    @FormUrlEncoded
    @POST("{controller}")
    fun updatePrayerEmail(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supid: String,
        @Field("prayeremail") prayeremail: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST UPDATE APP VERSION
    @FormUrlEncoded
    @POST("{controller}")
    fun updateAppVersion(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("appversion") appversion: String,
        @Field("source") source: String,
        @Field("supporterid") supporterid: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE NEWSLETTER
    @FormUrlEncoded
    @POST("{controller}")
    fun updateNewsLetter(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supporterid: String,
        @Field("newsletter") newsletter: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<UpdateMarketingModel>

    //POST GET RECURRING GIFT DETAILS
    @FormUrlEncoded
    @POST("{controller}")
    fun getRecurringGiftDetails(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("BlackbaudId") blackbaudId: String,
        @Query("api_key") api_key: String
    ): Call<RecurringGiftModel>

    //POST GET SPONSORSHIP PREFERENCE
    @FormUrlEncoded
    @POST("{controller}")
    fun getSponsorshipPreference(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supporterid: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<GiftAidModel>

    //POST GET PROFILE DETAIL
    @FormUrlEncoded
    @POST("{controller}")
    fun getProfileDetail(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("supporterid") supporterid: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<ProfileDetailModel>

    //POST GIFT LETTER FEEDBACK INSERT
    @FormUrlEncoded
    @POST("{controller}")
    fun giftLetterFeedback(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("userid") userId: String,
        @Field("type") type: String,
        @Field("star") star: String,
        @Field("Whatdidulike") whatDidULike: String,
        @Field("Improveapp") improveApp: String,
        @Field("source") source: String,
        @Field("Appversion") appVersion: String,
        @Field("view") view: String,
        @Field("ContextSource") contextSource: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST UPDATE SCHEDULED CHILD DEPARTURES
    @FormUrlEncoded
    @POST("{controller}")
    fun updateSchedChildDepartures(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("SchedChildDeparturesID") schedChildDeparturesID: Int,
        @Field("finalgift") finalgift: String,
        @Field("finalletter") finalletter: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //Delete Notification
    @GET("{controller}")
    fun deleteNotification(@Path( value = "controller", encoded = true) controller: String, @Query("view") view: String, @Query("id") notification_id: String): Call<UploadPhotoModel>

    //POST WELCOME JOURNEY TRACKER
    @FormUrlEncoded
    @POST("{controller}")
    fun welcomeJourneyTracker(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("page") page: String,
        @Field("supporterid") supporterid: String,
        @Field("needkey") needkey: String,
        @Query("api_key") api_key: String
    ): Call<UploadPhotoModel>

    //POST BLOG
    @FormUrlEncoded
    @POST("{controller}")
    fun blogApi(
        @Path(value = "controller", encoded = true) controller: String,
        @Query("view") view1: String,
        @Field("postId") postId: String
    ): Call<List<BlogDataModel>>

    //METHOD FOR SEARCH ADDRESS
    @FormUrlEncoded
    @POST("{controller}")
    fun searchPostcode(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("postcode") postcode: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<SearchPostcodeModel>

    //CONTACT US
    @POST("{controller}")
    fun getContactResponse(
        @Path(value = "controller", encoded = true) controller: String,
        @Body params: JsonObject
    ): Call<JsonObject>

    //CREATE RECURRING GIFT BATCH
    @POST("{controller}")
    fun createRecurringGiftBatch(@Path(value = "controller", encoded = true) controller: String, @Body jsonObject: JsonObject): Call<RecurringGiftSubmitModel>

    //GET WHERE I LIVE
    @FormUrlEncoded
    @POST("{controller}")
    fun whereLiveApi(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("country") country: String,
        @Query("api_key") api_key: String
    ): Call<WhereLiveModel>

    //GET MEET ME FAQ
    @FormUrlEncoded
    @POST("{controller}")
    fun meetMeApi(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Query("api_key") api_key: String
    ): Call<List<MeetMeFAQModel>>

    //GET SAY HELLO SUBMIT RESPONSE
    @FormUrlEncoded
    @POST("{controller}")
    fun sayHelloApi(
        @Path(value = "controller", encoded = true) controller: String,
        @Header("x-api-key") tokenVal: String,
        @Field("view") view: String,
        @Field("needid") needid: Int,
        @Field("webacctoken") webacctoken: String,
        @Query("api_key") api_key: String
    ): Call<SayHelloModel>

    //GET CU OFFICE TIMING
    @GET("{controller}")
    fun getCUOfficeTiming(@Path(value = "controller", encoded = true) controller: String, @Query("view") view: String): Call<OfficeTimingModel>

    /**
     * The GET annotation has no relative path, so Retrofit takes the full request address from the
     * Url parameter. An absolute URL there replaces the base URL rather than being appended to it.
     * The Authorization header has a Kotlin default built from the literal prefix "bearer " plus
     * the string resource token_vimeo, read through App.appContext. Kotlin evaluates that default
     * on each call that omits the argument, so Retrofit always receives a concrete header value. A
     * caller can pass its own value to override it.
     */
    @GET
    fun getVimeoVideo(@Url url: String, @Header("Authorization") authKey: String = "bearer " + App.appContext?.getString(R.string.token_vimeo)): Call<VimeoResponse>
}
