// Stand-in for the TSnackbar library (com.androidadvance:topsnackbar), which Maven Central does not
// serve: the resource ids its layout gives the snackbar's views. They are the Material library's
// snackbar ids, which the app's R shares.
package com.androidadvance.topsnackbar

object R {
    object id {
        const val snackbar_text: Int = com.google.android.material.R.id.snackbar_text
    }
}
