/*
 * Adds a suspend image handler to WriteCardNextFragment. It runs retrofitApi with the token on the
 * IO dispatcher and waits for the result. A 200 reply with a body is parsed as a JSON array of
 * strings and passed to previewApi. Any other reply closes the body, then stops the loader and
 * shows a snackbar on the main dispatcher.
 */
package com.bralemex.compassionuk.letter

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.utils.ShowToastMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray

// Loads the image list with the new token and previews it, or reports an error on the main thread
suspend fun WriteCardNextFragment.handleImageApiToken(token: String?) {
    val apiCall = CoroutineScope(Dispatchers.IO).async {
        // token!! throws here if Authentication handed over a null token.
        retrofitApi(token!!)
    }
    val response = apiCall.await()
    if (response.code == 200 && response.body != null) {
            // The body can be read only once, so its text is kept before it is closed; for example
            // ["x","y"] gives a two-item list in array order.
            val json = response.body!!.string()
            val array = ArrayList<String>()
            response.body?.close()

            val jsonArray = JSONArray(json)

            val size = jsonArray.length()

            for (i in 0 until size) {

                array.add(jsonArray.getString(i))

            }
            previewApi(array)

    } else {
        response.body?.close()
        try {
            CoroutineScope(Dispatchers.Main).launch {
                loader!!.stop()
                ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
