/*
 * Handles the reply to a note preview request: on success it logs the status code and body, takes
 * the body text as the PDF address and opens a PreviewFragment over the note screen. That fragment
 * also gets the note fragment's file, child, typed text, extension, template id, image address and
 * capture. All failure paths show the same went-wrong snackbar inside a try, so a detached
 * fragment only prints its error.
 */
package com.bralemex.compassionuk.letter

import android.util.Log
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class WriteNotePreviewRequest(private val fragment: WriteNoteFragment, loader: Loader) :
    InternetRequest<ResponseBody>(loader) {
    override fun onSuccessfulRequest(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            Log.i(
                WriteNoteFragment.TAG,
                "previewApi: [" + response.code() + "] " + Gson().toJson(response.body())
            )
            // Unlike the card preview, no base address is prepended: the body text is used whole
            // and a null body gives an empty address; string() consumes the body, so it is read
            // once here.
            val pdfUrl = if (response.body() != null) response.body()!!.string() else ""
            // The preview is added rather than replacing, and with the back stack entry Back pops
            // it with the reversed slide animations and returns to the note screen.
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
            // Any error, such as a null binding or a detached fragment, is printed, the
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
            // The log comes after the snackbar, so if requireActivity throws the error is only
            // printed and this line is skipped.
            Log.e(WriteNoteFragment.TAG, "previewApi: failure", e)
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
            Log.e(WriteNoteFragment.TAG, "previewApi: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
