/*
 * Shows one remote image full-screen in a bottom sheet and lets the user save a larger copy of it
 * to shared storage. The URL comes in through the constructor or the saved-instance bundle and is
 * rewritten to bigger size tokens before it is displayed or downloaded. The download button first
 * asks for storage permissions through Dexter. Once they are granted, the download runs on the IO
 * dispatcher and the result comes back to the main thread. Depending on the API level, the image
 * is either written through MediaStore or downloaded to a folder, then media-scanned. A snackbar
 * confirms any result other than "failed".
 */
package com.bralemex.compassionuk.departure_journey

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.DialogImageFullviewBinding
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoSheetFragment : BottomSheetDialogFragment {
    /**
     * Set in onCreateView and always read through safe calls, so touching a view after it is gone
     * does nothing instead of crashing.
     */
    var binding: DialogImageFullviewBinding? = null
    /**
     * Holds the thumbnail URL and is saved under the "imageUrl" key; the download button
     * overwrites it with the enlarged form.
     */
    var imageUrl: String? = null

    constructor() {}
    /**
     * Lets the caller pass the URL directly; the no-argument constructor leaves imageUrl null
     * until onCreate restores it.
     */
    constructor(url: String?) {
        imageUrl = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated through the no-argument constructor has no URL, so the saved bundle
        // supplies it; a URL given to the constructor takes priority.
        if (imageUrl == null) imageUrl = savedInstanceState?.getString("imageUrl")
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageUrl", imageUrl)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet's internal view exists only once the dialog is shown, so the behavior is
        // configured in the show listener.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from<FrameLayout>(bottomSheetInternal)
            // A peek height equal to the full screen height, in pixels, combined with
            // STATE_EXPANDED makes the sheet open at full height instead of partway up.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogImageFullviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set status bar color here
        val window = requireActivity().window
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.black)

        // Requests a larger rendition by tripling the size tokens, e.g. "w_150" becomes "w_450"
        // and "width=150&height=225" becomes "width=450&height=675"; URLs without these tokens
        // pass through unchanged.
        val fullImage = imageUrl!!.replace("w_150", "w_450").replace("width=150&height=225", "width=450&height=675")

        try {
            // Loading failures are caught and printed, so the sheet still opens with its buttons
            // working; the ALL strategy caches both the fetched data and the decoded result.
            Glide.with(activity!!).load(fullImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.imgProfile!!)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

        binding?.imgBack?.setOnClickListener {
            dismiss()
        }

        binding?.imgDownload?.setOnClickListener {
            // Applies the same rewrite as the displayed image so the saved file is the larger one;
            // repeated clicks change nothing further because "w_150" no longer matches.
            imageUrl = imageUrl!!.replace("w_150", "w_450")
            imageUrl = imageUrl!!.replace("width=150&height=225", "width=450&height=675")
            requestPermission()
        }
    }

    /**
     * Entry point from the download button; it calls downLoadData only when every requested
     * permission is granted, and otherwise shows a toast when a permission is denied but not
     * permanently.
     */
    private fun requestPermission() {
        // API 33 and up ask for READ_MEDIA_IMAGES (saving posts no notification); older versions
        // ask for the legacy storage read/write pair.
        val list: MutableList<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            mutableListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        Dexter.withContext(requireActivity())
            .withPermissions(list)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.isAnyPermissionPermanentlyDenied) {
                    } else if (report.areAllPermissionsGranted()) {
                        downLoadData()
                    } else {
                        ShowToastMsg.showToast(
                            requireContext(),
                            "This app needs permission to use this feature"
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing the token shows the system dialog again instead of a custom
                    // rationale.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
        }
            .onSameThread()
            .check()
    }

    /**
     * Must be called after the permissions are granted; it starts the download and then reports
     * the outcome on the main thread.
     */
    private fun downLoadData() {
        //create folder if does not exist
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On versions below Q the Compassion folder under the external storage root is created
            // before the download starts.
            val root = Environment.getExternalStorageDirectory().path.toString()
            val file = File("$root/Compassion")
            if (!file.exists()) {
                file.mkdir()
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val imagePath: String? = downloadFile()

            // The snackbar touches views, so the result is handled on the Main dispatcher; the
            // try/catch also covers getString failing if the fragment has been detached meanwhile.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // A null path or the "failed" marker, in any letter case, means the save did
                    // not happen, so no snackbar or scan is done.
                    if (imagePath != null && !imagePath.equals("failed", true)) {
                        ShowToastMsg.showSnackBarDialog(
                            binding?.rlMain,
                            getString(R.string.downloadSuccess)
                        )
                        scanner(imagePath)
                    }
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }

            }

        }


    }

    /**
     * On Q and above, it fetches a bitmap and saves it through MediaStore; below Q, it hands the
     * URL to downloadFileFromUrl and returns that call's result.
     */
    private suspend fun downloadFile(): String {
        return CoroutineScope(Dispatchers.IO).async {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val download = DownloadFile()
                return@async saveMediaToStorage(download.getBitmapFromFileUrl(requireActivity(), imageUrl!!)!!)
            } else {
                val download = DownloadFile()
                return@async download.downloadFileFromUrl(requireActivity(), imageUrl!!)
            }
        }.await()
    }

    /**
     * Skips scanning when the fragment is no longer attached, because MediaScannerConnection needs
     * a context.
     */
    fun scanner(path: String) {
        if (activity != null) {
            MediaScannerConnection.scanFile(
                activity, arrayOf(path.toString()),
                null
            ) { s, uri -> Log.i("TAG", "Finished scanning photo sheet fragment $s") }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a millisecond-timestamp name, e.g.
     * "1700000000000.jpg". On Q and above it goes through a MediaStore row; below Q it goes to the
     * Compassion folder. It returns the path, or "failed" when no stream could be opened or
     * compressing throws.
     */
    private suspend fun saveMediaToStorage(bitmap: Bitmap): String {
        return CoroutineScope(Dispatchers.IO).async {


            //Generating a file name
            val filename = "${System.currentTimeMillis()}.jpg"

            //Output stream
            var fos: OutputStream? = null
            var imagePath: String = String()
            //For devices running android >= Q
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //getting the contentResolver
                activity?.contentResolver?.also { resolver ->

                    //Content resolver will process the contentvalues
                    val contentValues = ContentValues().apply {

                        //putting file information in content values
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        // The relative path places the file in the shared Pictures collection
                        // without needing a file path.
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }

                    //Inserting the contentValues to contentResolver and getting the Uri
                    val imageUri: Uri? =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // For a MediaStore insert this is the path part of the content Uri, not a
                    // filesystem path.
                    imagePath = imageUri?.path ?: String()

                    //Opening an outputstream with the Uri that we got
                    fos =
                        try {
                            // A null Uri from insert, or a missing target, leaves fos null, so the
                            // method ends with "failed".
                            imageUri?.let { resolver.openOutputStream(it) }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            null
                        }
                }
            } else {
                //These for devices running on android < Q
                val root = Environment.getExternalStorageDirectory().path.toString()
                val file = File("$root/Compassion")
                if (!file.exists()) {
                    file.mkdir()
                }

                val image = File(file, filename)
                imagePath = image.path
                // If the file cannot be created, for example because the folder is missing, the
                // exception is caught and the null stream leads to "failed".
                fos = try {
                    withContext(Dispatchers.IO) {
                        FileOutputStream(image)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // use closes the stream whether compress succeeds or throws.
            fos?.use {
                try {
                    //Finally writing the bitmap to the output stream that we opened
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    if (activity != null) {
                        MediaScannerConnection.scanFile(
                            activity, arrayOf(imagePath.toString()),
                            null
                        ) { path, uri ->
                            Log.i(
                                "ExternalStorage",
                                "Scanned $path:"
                            )
                        }
                    }
                    // Exits the async block with the path; on an exception the catch value
                    // "failed" becomes the block's result instead.
                    return@async imagePath
                } catch (exp: Exception) {
                    exp.printStackTrace()
                    "failed"
                }
            } ?: "failed"

        }.await()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the sheet closes on M and above, FLAG_LAYOUT_NO_LIMITS is set on the activity
        // window.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }
}
