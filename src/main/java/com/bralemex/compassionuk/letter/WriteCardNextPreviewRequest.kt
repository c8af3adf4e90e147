/*
 * Handles the reply to a card preview request: on success it joins a base address from resources
 * with the body text into a PDF address and opens a PreviewFragment over the card screen. That
 * fragment gets the address plus the writing fragment's file, child, typed text, extension,
 * template id, image address and capture. Every failure path shows the same went-wrong snackbar
 * inside its own try, so a detached fragment cannot crash the callback.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class WriteCardNextPreviewRequest(private val fragment: WriteCardNextFragment, loader: Loader) :
    InternetRequest<ResponseBody>(loader) {
    override fun onSuccessfulRequest(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            // The base comes from a string resource and the body is appended as is, so a base of
            // "X/" and a body of "a.pdf" give "X/a.pdf"; a null body leaves only the base.
            var pdfUrl: String = fragment.getString(R.string.server_url_letter)
            if (response.body() != null) {
                // string() reads the whole body stream, which can be read only once.
                pdfUrl += response.body()?.string()
            }

            // add keeps the writing screen under the preview, and the back stack entry lets Back
            // return to it with the enter_from_left and exit_to_right pop animations.
            fragment.requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right,
                )
                .add(
                    R.id.content_frame,
                    PreviewFragment(
                        fragment.file,
                        fragment.children,
                        fragment.binding!!.edtContent.text.toString(),
                        fragment.extension,
                        fragment.tempId,
                        fragment.imgUrl,
                        pdfUrl,
                        fragment.imageCapture,
                    ),
                )
                .addToBackStack("").commit()
        } catch (e: Exception) {
            // Any error here, such as a null binding or a detached fragment, is printed, the
            // unsuccessful reply's snackbar shows while the fragment is attached, and no preview
            // opens.
            e.printStackTrace()
            onUnsuccessfulRequest(call, response)
        }
    }

    override fun onUnsuccessfulRequest(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            ShowToastMsg.showSnackBar(
                fragment.requireActivity(),
                fragment.getString(R.string.went_wrong),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>,
        e: Exception,
    ) {
        try {
            ShowToastMsg.showSnackBar(
                fragment.requireActivity(),
                fragment.getString(R.string.went_wrong),
            )
            // The log follows the snackbar, so when requireActivity throws on a detached fragment
            // the error is printed but this log line is skipped.
            Log.e(WriteCardNextFragment.TAG, "previewApi: failure", e)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<ResponseBody>, t: Throwable) {
        try {
            ShowToastMsg.showSnackBar(
                fragment.requireActivity(),
                fragment.getString(R.string.went_wrong),
            )
            Log.e(WriteCardNextFragment.TAG, "previewApi: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
