/*
 * Marks the photos step of the departure journey as reached. When the tracker call succeeds, it
 * stamps the current time into the child's departure tracker in the session's cached home data,
 * saves that data back, and passes the updated tracker to the fragment's callback if one is set.
 * Failure, unsuccessful and exception callbacks do nothing.
 */
package com.bralemex.compassionuk.departure_journey

import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.InternetRequest
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeparturePhotoRequest(private val fragment: DeparturePhotosFragment) :
    InternetRequest<UploadPhotoModel>() {
    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {

    }

    override fun onSuccessfulRequest(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>,
    ) {
        try {
            // The pattern gives a two-digit day and month, a four-digit year and 24-hour time, in
            // the device's default locale.
            val df =  SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            var homeResponse = fragment.gson!!.fromJson(fragment.sessionManager!!.getString("homedata"), HomeResponse::class.java)
            // Uses the first departure tile for the child's id. Any null reached by the !! chain,
            // or a failed lookup, jumps to the catch before setKey runs, so the stored home data
            // stays unchanged.
            homeResponse.getDepartureTile(fragment.message!!.child!!.id!!)[0].departureJourneyTracker!!.yourPhotosDate = df.format(Calendar.getInstance().time)

            fragment.sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
            if (fragment.updateDateInterface != null){
                fragment.updateDateInterface!!.updateDate(homeResponse.getDepartureTile(fragment.message!!.child!!.id!!)[0].departureJourneyTracker)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>,
    ) {


    }

    override fun onRequestException(
        call: Call<UploadPhotoModel>,
        response: Response<UploadPhotoModel>,
        ex: Exception,
    ) {

    }


}
