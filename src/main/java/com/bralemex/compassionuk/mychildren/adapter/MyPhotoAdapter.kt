/*
 * Shows a list of photo records in a RecyclerView where one row at a time is selected, highlighted
 * and given a download button. Each bind asks for a larger image by rewriting the URL, formats the
 * record's date and wires the click handlers: tapping the photo moves the selection, the full-view
 * button opens a full-screen dialog, and the download button runs a Dexter permission check. Once
 * permission is granted, the image is fetched on an IO coroutine. It is saved either as a file in
 * a Compassion folder or through MediaStore, depending on API level, and then passed to the media
 * scanner with a success snackbar on the main thread.
 */
package com.bralemex.compassionuk.mychildren.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowMyphotoBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Image
import com.bralemex.compassionuk.utils.CommonHelper.checkString
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The selection is stored on the Image objects themselves through their selected flags, which the
 * adapter changes in place.
 */
class MyPhotoAdapter(var context: Context, private var imageList: List<Image>?) :
    RecyclerView.Adapter<MyPhotoAdapter.MyViewHolder>() {
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowMyphotoBinding = RowMyphotoBinding.bind(itemView)
    }

    /**
     * Holds the most recently opened full-view dialog; each full-view click replaces it with a new
     * Dialog.
     */
    var dialog: Dialog? = null

    /**
     * Marks the first photo as selected, so on first display the top row is highlighted and shows
     * its download button; a null or empty list is left alone.
     */
    init {
        if (imageList != null && imageList!!.isNotEmpty()) {
            imageList!![0].selected = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val myView = LayoutInflater.from(context).inflate(R.layout.row_myphoto, parent, false)
        return MyViewHolder(myView)
    }


    /**
     * Overwritten on every bind, so after a scroll it holds the URL of whichever row was bound
     * last; the click handlers below build their own URLs instead of reading it.
     */
    var imageUrl = ""
    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Ask for the larger rendition of the photo
        imageUrl = checkString(imageList!![position].url)
            .replace("w_150", "w_450").replace("width=150&height=225", "width=450&height=675")

        try {
            Glide.with(context).load(checkString(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgProfile)
            val inFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            val loc = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            // Dates in the "dd-MM-yyyy HH:mm:ss" form are parsed with that pattern, and anything
            // else is tried as "dd/MM/yyyy HH:mm:ss". If both fail, or the date is null, the
            // exception is caught below and the date text stays empty for this bind.
            holder.binding.textDate.text = ""
            // For example "05-03-2021 10:00:00" passes isValid and flg formats it as "05 Mar 2021"
            // in an English locale, while "05/03/2021 10:00:00" fails isValid and is parsed by
            // loc.
            val date = if (isValid(imageList!![position].date)) {
                inFormat.parse(imageList?.get(position)?.date!!)
            } else {
                loc.parse(imageList?.get(position)?.date!!)
            }
            val flg = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // The first row shows the latest-photo label in place of its date.
            if (position == 0) {
                holder.binding.textDate.text=context.resources.getString(R.string.latest_photo)
            }else{
                holder.binding.textDate.text= flg.format(date!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // INVISIBLE rather than GONE keeps the space the download area takes in the layout.
        if (imageList!![position].selected()){
            holder.binding.rlImage.setBackgroundColor(
                ContextCompat.getColor(context, R.color.yellow_1))
            holder.binding.rlDownload.visibility = VISIBLE
        }else{
            holder.binding.rlImage.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white))
            holder.binding.rlDownload.visibility = INVISIBLE
        }
        // The listeners capture the position of this bind. changeFlag clears every other row's
        // flag, and notifyDataSetChanged rebinds all rows, so the old selection loses its yellow
        // background while the new one gains it.
        holder.binding.imgProfile.setOnClickListener {
            changeFlag(position)
            notifyDataSetChanged()
        }
        holder.binding.imgDownload.setOnClickListener {
            try {
                // Uses the same URL rewrite as the displayed image, so the 450-wide rendition is
                // downloaded: a URL containing "w_150" is requested with "w_450".
                requestPermission(checkString(imageList!![position].url)
                    .replace("w_150", "w_450")
                    .replace("width=150&height=225", "width=450&height=675"))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        holder.binding.imgFullView.setOnClickListener {
            // A new dialog is built per click. Its window is stretched to MATCH_PARENT in both
            // directions and given a transparent background so only the enlarged image shows, and
            // tapping that image dismisses it.
            dialog = Dialog(context)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setContentView(R.layout.dialog_image)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog!!.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog!!.window!!.attributes = lp
            val imgProfile: ImageView = dialog!!.findViewById(R.id.imgProfile)
            val photo = checkString(imageList!![position].url)
            val imgUrl = photo.replace("w_150", "w_450").replace("width=150&height=225", "width=450&height=675")
            try {
                Glide.with(context).load(checkString(imgUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgProfile)
            }catch (e:Exception){
                e.printStackTrace()
            }
            imgProfile.setOnClickListener {
                dialog!!.dismiss()
            }
            dialog!!.show()
        }
    }

    private fun requestPermission(strUrl: String) {
        val permissions: List<String>
        // From API 33, READ_MEDIA_IMAGES replaces the storage permissions. Saving posts no
        // notification, so none is asked for. Every listed permission must be granted before
        // downloading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            permissions = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // onSameThread delivers the listener callbacks on the calling thread, which is the UI
        // thread of the click, so the toast and downLoadData start there.
        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // Nothing is done when a permission is permanently denied
                    } else if (report.areAllPermissionsGranted()) {
                        downLoadData(strUrl)
                    } else {
                        ShowToastMsg.showToast(context,
                            "This app needs permission to use this feature")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    // Continuing the request instead of cancelling it lets the system permission
                    // dialog appear again without an explanation screen.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { error: DexterError? ->
            }
            .onSameThread()
            .check()
    }

    private fun downLoadData(urlDown: String) {
        Log.d("TAG", "downLoadData: $urlDown")
        // Before Android Q files go to a Compassion folder at the root of external storage; mkdir
        // creates only that single level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val fileDir = Environment.getExternalStorageDirectory().path + "/" + "Compassion"
            val folder = File(fileDir)
            if (!folder.exists()) {
                folder.mkdir()
            }
        }
        // The download runs on an IO coroutine, and the result is handed to a Main coroutine for
        // the snackbar and scanner. A null path, or the text "failed" in any letter case, means
        // nothing is shown.
        CoroutineScope(Dispatchers.IO).launch {
            val path = downloadFile(urlDown)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    if (path!=null && !path.equals("failed",true)){
                        ShowToastMsg.showPositiveSnackBar(context, context.getString(R.string.downloadSuccess))
                        scanner(path)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Picks the save route by API level. Before Q, the DownloadFile helper fetches and stores the
     * URL itself. From Q, the image is fetched as a Bitmap and written through saveMediaToStorage,
     * and a null bitmap yields null, so downLoadData shows no message.
     */
    private suspend fun downloadFile(url: String): String? {
        return CoroutineScope(Dispatchers.IO).async {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val downloadFile = DownloadFile()
                downloadFile.downloadFileFromUrl(context,url)
            } else {
                val downloadFile = DownloadFile()
                val bitmap = downloadFile.getBitmapFromFileUrl(context,url)
                bitmap?.let { saveMediaToStorage(it) }
            }
        }.await()
    }

    /**
     * Asks the media scanner to index the saved path so it shows in gallery apps; the callback
     * only logs the scanned path.
     */
    fun scanner(path : String){
        if (context !=null){
            MediaScannerConnection.scanFile(context, arrayOf(path), null) { s: String?, uri: Uri ->
                Log.i(
                    "TAG",
                    "Finished scanning My Photo Adapter: " + s
                )
            }
        }
    }

    private suspend fun saveMediaToStorage(bitmap: Bitmap): String? {
        return CoroutineScope(Dispatchers.IO).async {
            // Names the file by the current time in milliseconds, for example 1234567890123.jpg,
            // so downloads made at different milliseconds never share a name.
            val filename = "${System.currentTimeMillis()}.jpg"
            var fos: OutputStream? = null
            var path : String? = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver?.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }

                    // From Q the image is inserted into MediaStore under Pictures. If the insert
                    // or openOutputStream fails, fos stays null and the method returns "failed".
                    // Here path is only the URI's path part, not a file system path.
                    val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = imageUri?.let {
                        try {
                            resolver.openOutputStream(it)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            null
                        }
                    }
                    path = imageUri?.path
                }
            } else {
                val fileDir = Environment.getExternalStorageDirectory().path + "/" + "Compassion"
                val folder = File(fileDir)
                if (!folder.exists()) {
                    folder.mkdir()
                }
                val image = File(fileDir, filename)
                path = image.path
                fos = withContext(Dispatchers.IO) {
                    try {
                        FileOutputStream(image)
                    }catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                }
            }
            // use closes the stream after JPEG compression at quality 100, even if compress
            // throws. The result is the saved path, or "failed" when compression or scanning
            // throws.
            if (fos!=null){
                try{
                    fos?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    if (context !=null){
                        MediaScannerConnection.scanFile(context, arrayOf(path), null) { s: String?, uri: Uri ->
                            Log.i(
                                "ExternalStorage",
                                "Scanned " + s + ":"
                            )
                        }
                    }
                    path
                }catch (e:Exception){
                    e.printStackTrace()
                    "failed"
                }
            }else {
                "failed"
            }
        }.await()
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int {
        return imageList?.size ?: 0
    }

    /**
     * Leaves exactly one item selected when position is in range: position 2 in a list of four
     * gives false, false, true, false. An out-of-range position clears every flag.
     */
    fun changeFlag(position: Int) {
        if (imageList != null) {
            for (s in imageList!!.indices) {
                imageList!![s].selected = position == s
            }
        }
    }

    companion object {

        /**
         * True only when the text parses with the dash pattern. SimpleDateFormat.parse reads from
         * the start and ignores trailing text, so "05-03-2021 10:00:00 UTC" also counts as valid,
         * while a slash-separated date throws ParseException and gives false.
         */
        fun isValid(value: String?): Boolean {
            try {
                val inFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                inFormat.parse(value!!)
            } catch (e: ParseException) {
                return false
            }
            return true
        }
    }
}
