/*
 * Handles the reply to the final card submission that PreviewFragment.submitCard sends. isSuccess
 * accepts a reply only by its status and body text. On success the back stack is cleared, the
 * image file may be deleted, and a full-screen thank-you dialog opens whose hub link calls
 * homeMainApi. Every failure callback shows the went_wrong snackbar.
 */
package com.bralemex.compassionuk.letter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterThankyouFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class SubmitCardRequest(private val fragment: PreviewFragment, loader: Loader?) :
    InternetRequest<String>(loader) {
    /**
     * Quotes are replaced by spaces and the text is trimmed before a case-insensitive match.
     * Example: a quoted "card submitted" body returns true; a 2xx body of Error returns false, as
     * does any non-2xx status or a null body.
     */
    override fun isSuccess(call: Call<String>, response: Response<String>): Boolean {
        val res = response.body()?.replace(oldChar = '"', newChar = ' ')?.trim()
        return if (response.isSuccessful) res.equals("Card Submitted", true) else false
    }

    override fun onSuccessfulRequest(call: Call<String>, response: Response<String>) {
        try {
            Log.i(PreviewFragment.TAG, "submitcard: [${response.code()}] ${Gson().toJson(response.body())}")
            val activity = fragment.activity as AppCompatActivity
            // popBackStack with null and INCLUSIVE only schedules removal of all entries, this
            // fragment included. The fragment's context used below is therefore still available.
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The dialog is stored on the fragment so that HomeMainRequest can dismiss it once the
            // home data loads.
            fragment.dialog = Dialog(fragment.context!!)
            fragment.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val inflater = fragment.requireActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val dialogBinding = LetterThankyouFragmentBinding.inflate(inflater, null, false)
            fragment.dialog!!.setContentView(dialogBinding.root)
            // Starting from the current window attributes keeps the other settings while width and
            // height become MATCH_PARENT, which gives a full-screen dialog.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(fragment.dialog!!.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            fragment.dialog!!.window!!.attributes = lp
            // With both cancel options off, an outside touch or back does not close the dialog; it
            // is left through the hub link and homeMainApi.
            fragment.dialog!!.setCanceledOnTouchOutside(false)
            fragment.dialog!!.setCancelable(false)
            // After a successful send, imageCapture 0 with a file present deletes the file; any
            // other imageCapture value keeps it.
            if (fragment.imageCapture == 0 && fragment.file != null) {
                fragment.file!!.delete()
            }
            // Each tap starts a new home request through the fragment, which uses its stored
            // hostActivity for the fragment swap.
            dialogBinding.llHub.setOnClickListener {
                fragment.homeMainApi()
            }
            fragment.dialog!!.show()
            ShowToastMsg.sendScreenView(Constants.letter_thank_you, PreviewFragment.TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(call: Call<String>, response: Response<String>) {
        try {
            // Only the snackbar is shown; the dialog and back stack are untouched, so the user
            // stays on the preview.
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<String>,
        response: Response<String>,
        e: Exception
    ) {
        try {
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
            // The exception is logged under PreviewFragment's tag with the label submitted.
            Log.e(PreviewFragment.TAG, "submitted: failure", e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No HTTP response exists here; the Throwable is logged under PreviewFragment's tag.
     */
    override fun onRequestFailure(call: Call<String>, t: Throwable) {
        try {
            ShowToastMsg.showSnackBar(fragment.requireActivity(), fragment.getString(R.string.went_wrong))
            Log.e(PreviewFragment.TAG, "submitted: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
