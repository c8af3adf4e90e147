/*
 * Receives the result of the address-update call for AddressFormFragment. Every callback first
 * stops the fragment's loader. When the server reports status 1, the trimmed form values are
 * copied into the fragment's shared body, a timestamp is saved in session under "addressChange",
 * and the thank-you dialog opens. Any other status shows the server message, and transport or HTTP
 * failures show a generic toast. Each callback reaches into the fragment's binding, body, loader
 * and sessionManager, and wraps that work in try/catch.
 */
package com.bralemex.compassionuk.account_detail

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call
import retrofit2.Response

class GetNewTokenRequest(
    private val fragment: AddressFormFragment,
    loader: Loader
) : InternetRequest<UploadPhotoModel>(loader) {

    override fun onSuccessfulRequest(
        call: Call<UploadPhotoModel
                >, response: Response<UploadPhotoModel>
    ) {
        try {
            // The loader is stopped before the body is checked, so the spinner ends even when the
            // response has no body. In that case nothing else happens.
            fragment.loader!!.stop()
            if (response.body() != null) {
                val model: UploadPhotoModel = response.body()!!
                // A null status, or any value other than 1, falls through to the snackbar with the
                // server's message.
                if (model.status != null && model.status == 1) {
                    // The form text is read when the response arrives, not when the request was
                    // sent. trim { it <= ' ' } strips leading and trailing spaces and control
                    // characters. If body is null, the safe calls skip every assignment, but the
                    // date is still saved and the dialog still opens.
                    fragment.body?.street1 = fragment.binding!!.edtHouse.text.toString().trim { it <= ' ' }
                    fragment.body?.street2 = fragment.binding!!.edtAddress1.text.toString().trim { it <= ' ' }
                    fragment.body?.street3 = fragment.binding!!.edtAdd2.text.toString().trim { it <= ' ' }
                    fragment.body?.town = fragment.binding!!.edtTown.text.toString().trim { it <= ' ' }
                    fragment.body?.county = fragment.binding!!.edtCountry.text.toString().trim { it <= ' ' }
                    fragment.body?.postcode = fragment.binding!!.edtPostcode.text.toString().trim { it <= ' ' }
                    fragment.body?.country = fragment.countryName
                    // Gives day/month/four-digit-year with a 24-hour time to the second, formatted
                    // in the device's default locale.
                    val dateFormat: DateFormat = SimpleDateFormat(
                        "dd/MM/yyyy HH:mm:ss",
                        Locale.getDefault()
                    )
                    val date = Calendar.getInstance().time
                    val todayDate = dateFormat.format(date)
                    fragment.sessionManager!!.setKey("addressChange", todayDate)
                    fragment.openThankYouDialog()
                } else {
                    ShowToastMsg.showSnackBar(fragment.requireActivity(), model.message)
                }
            }
        } catch (e: Exception) {
            // Covers cases such as a null binding or sessionManager after the view is gone. The
            // error is only printed and the user sees no message.
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<UploadPhotoModel
                >, response: Response<UploadPhotoModel>
    ) {
        try {
            // The response content is ignored. This path matches onRequestException and
            // onRequestFailure: stop the loader, then show the generic went_wrong toast.
            fragment.loader!!.stop()
            ShowToastMsg.showToast(
                fragment.context,
                fragment.resources.getString(R.string.went_wrong)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<UploadPhotoModel
                >, response: Response<UploadPhotoModel>, e: Exception
    ) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(
                fragment.context,
                fragment.resources.getString(R.string.went_wrong)
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(
                fragment.context,
                fragment.resources.getString(R.string.went_wrong)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
