/*
 * Shows a prayer screen for one sponsored child and lets the user download a generated prayer card
 * image to shared storage. When the view is created, three network calls start in parallel. The
 * card call stores the download `url`, the tracker call stamps the child's prayer date in the
 * cached home data, and the hello call keeps `sayHelloModel` for the letter screen. A tap on
 * download asks for permissions, then fetches and saves the image on an IO coroutine. The UI is
 * updated on the main thread, and a notification is posted that opens the saved file in the app's
 * `MainActivity`.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.WelcomePrayerFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.model.SayHelloModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Response

/**
 * The empty primary constructor is the one the framework uses to recreate a fragment, so after
 * such a recreation `child`, `flag` and `updateDateInterface` are back to their defaults (null, 0,
 * null).
 */
class PrayerFragment() : Fragment(),View.OnClickListener {
    /**
     * Set in `onCreateView`, so every view access below depends on the view being alive; the `!!`
     * calls throw if it is null.
     */
    var binding : WelcomePrayerFragmentBinding? = null
    var sessionManager : SessionManager? = null
    var loader : Loader? = null
    /**
     * Looked up lazily on the first successful download and reused for later notifications.
     */
    private var notifyManager: NotificationManager? = null
    /**
     * Holds the URI of the last saved image. `saveImage` sets it, and `downLoadData` only builds a
     * FileProvider URI when it is still null, so a value set earlier is reused for the
     * notification intent.
     */
    private var sampleUri: Uri? = null
    var gsonBuilder: GsonBuilder = GsonBuilder()
    /**
     * Created from `gsonBuilder` in `onCreate`, and used to parse the cached home data in
     * `callApi`.
     */
    var gson: Gson? = null
    /**
     * Only the tracker call from `callApi` is kept here, so it is the only request that
     * `onDestroyView` can cancel.
     */
    var call: Call<UploadPhotoModel>? = null
    /**
     * Starts empty and is filled only by a successful `callImageApi` response with status 200.
     * Until then `downLoadData` does nothing.
     */
    var url: String? = ""
    /**
     * Read from `child` in `onViewCreated` before any request starts, because both `callImageApi`
     * and `callApi` send it.
     */
    var needKey: String = ""
    var child: Child? = null
    /**
     * Filled asynchronously by `callSayHelloApi`. It is still null if the user opens the letter
     * screen before that response arrives.
     */
    var sayHelloModel: SayHelloModel? = null
    /**
     * 0 hides `imgDot`, and any other value shows it. It is also passed on unchanged to
     * `LetterFragment`.
     */
    var flag = 0
    /**
     * Receives the updated welcome-journey tracker after the prayer date is recorded, either from
     * this screen or from `LetterFragment`.
     */
    var updateDateInterface: UpdateDateInteface? = null
    constructor(message: Child?,flag: Int) : this() {
        this.child = message
        this.flag = flag
    }
    constructor(message: Child?,flag: Int, updateDateInterface: UpdateDateInteface?) : this() {
        this.child= message
        this.flag = flag
        this.updateDateInterface= updateDateInterface
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `gson` must exist before any network callback runs, since `callApi` uses it to parse the
        // cached home data.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelcomePrayerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Recolours the status bar for this screen. `onDestroyView` sets it back to `yellow_5`
        // when the view goes away.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.marron_3)
        // The loader started here is stopped only by the prayer card callbacks in `callImageApi`,
        // whatever their outcome.
        loader = Loader(requireActivity())
        initialize()
        if (flag==0){
            binding?.imgDot!!.visibility = View.GONE
        }else{
            binding?.imgDot!!.visibility = View.VISIBLE
        }
        if (child!= null){
            needKey = CommonHelper.checkString(child!!.needKey)
            val name = CommonHelper.checkString(child!!.name)
            // Shrinks the title for longer names. For example, a 12-character name fails the first
            // test and passes the second, so it gets 23sp, while names over 20 characters get
            // 20sp.
            if (name.length <= 10) {
                binding?.textTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            } else if (name.length <= 15) {
                binding?.textTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
            } else if (name.length <= 20) {
                binding?.textTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            } else {
                binding?.textTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            // Marquee scrolling only runs on a selected single-line view, which is why the title
            // is also selected and set to one line.
            binding?.textTitle!!.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding?.textTitle!!.setText(resources.getString(R.string.pray_for_name,name))
            binding?.textTitle!!.setSelected(true)
            binding?.textTitle!!.setSingleLine(true)
            binding?.textDesc!!.setText(resources.getString(R.string.prayer_desc1,child!!.name))
        }
        // `needKey` is already set at this point, so the calls below send the child's key. All
        // three are enqueued in parallel, and their responses may arrive in any order.
        loader?.start()
        callImageApi()
        callApi()
        callSayHelloApi()
    }

    private fun initialize(){
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textContactUs!!.setOnClickListener(this)
        binding?.llDownload!!.setOnClickListener(this)
        // The background image is cached on disk in every form Glide produces, so later visits
        // need no decode from resources.
        Glide.with(requireActivity())
            .load(R.drawable.photo_background_pray)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding!!.imgBG)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.imgBack -> {
                // Pops whatever transaction is on top of the back stack, which returns to the
                // screen that added this fragment.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.llDownload -> {
                requestPermission()
            }
            R.id.textContactUs -> {
                // `add` keeps this fragment's view alive under the letter screen. Back navigation
                // returns here because the transaction is on the back stack.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame,LetterFragment(child,flag,sayHelloModel, object : UpdateDateInteface {
                        // Forwards the letter screen's date update to this fragment's own
                        // listener, if one was supplied.
                        override fun updateDate(date: WelcomeJourneyTracker) {
                            if (updateDateInterface!= null){
                                updateDateInterface!!.updateDate(date)
                            }
                        }

                    })).addToBackStack("")
                    .commit()
            }
        }
    }


    private fun requestPermission() {
        // Android 13 and later ask for notification and media-image access, and older versions ask
        // for external storage read and write. The list is built at call time from the running SDK
        // level.
        Dexter.withContext(requireActivity())
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mutableListOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    mutableListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // If any permission is permanently denied, nothing happens at all: no download
                    // and no message. Otherwise the download runs only when every requested
                    // permission is granted.
                    if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            downLoadData()
                        } else {
                            ShowToastMsg.showToast(
                                requireContext(),
                                "This app needs permission to use this feature"
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing an explanation
                    // first.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { }
            .onSameThread()
            .check()
    }

    private fun downLoadData() {
        // An empty or null `url` means the prayer card response has not yet supplied a link, so
        // the tap is silently ignored.
        if (url!= null && url!!.isNotEmpty()) {
            // Before Android 10, a Compassion folder is created in the external storage root.
            // `mkdir` creates only that one level and returns false without throwing if it fails.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val rootFolder = Environment.getExternalStorageDirectory().path
                val dstFolderPath = "$rootFolder/Compassion"
                val destinationFolder = File(dstFolderPath)
                if (!destinationFolder.exists()) {
                    destinationFolder.mkdir()
                }
            }

            // IO launch
            CoroutineScope(Dispatchers.IO).launch {
                // Any exception during fetch or save becomes a null path, which the UI step below
                // treats as nothing to show.
                val filePath = try {
                    downloadFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // UI launch
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        if (filePath!= null){
                            // "failed" is the marker that `saveImage` returns when no URI was
                            // produced. Only other non-null paths count as a success.
                            if (!filePath.equals("failed", ignoreCase = true)) {
                                binding!!.imgDownload.setImageResource(R.drawable.ic_icon_download_green)
                                binding!!.textDownload.text = "Downloaded"
                                binding!!.textDownload.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.green_1
                                    )
                                )
                                ShowToastMsg.showPositiveSnackBar(
                                    requireActivity(),
                                    getString(R.string.prayerdownloadSuccess)
                                )
                                try {
                                    // Registers the saved path with the media scanner so gallery
                                    // apps can list it.
                                    scanner(filePath)
                                    val CHANNEL_ID =
                                        resources.getString(R.string.default_notification_channel_id)
                                    val CHANNEL_NAME =
                                        resources.getString(R.string.default_notification_channel_title)
                                    // The channel is created only when it does not already exist.
                                    // Android 8 and later require a channel for every
                                    // notification, and its settings cannot be changed after
                                    // creation.
                                    if (notifyManager == null) {
                                        notifyManager =
                                            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    }
                                    val mLargeIconForNotification = BitmapFactory.decodeResource(
                                        requireActivity().getResources(),
                                        R.drawable.appicon
                                    )
                                    val mBuilder: NotificationCompat.Builder
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Create the NotificationChannel
                                        if (notifyManager!!.getNotificationChannel(CHANNEL_ID) == null)
                                        {
                                            // Low importance means no sound; the sound is also
                                            // explicitly nulled, while vibration is enabled with a
                                            // fixed pattern.
                                            val mChannel = NotificationChannel(
                                                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
                                            )
                                            mChannel.enableVibration(true)
                                            mChannel.setSound(null, null)
                                            mChannel.vibrationPattern = longArrayOf(
                                                100,
                                                200,
                                                300,
                                                400,
                                                500,
                                                400,
                                                300,
                                                200,
                                                400
                                            )
                                            notifyManager!!.createNotificationChannel(mChannel)
                                        }
                                        mBuilder = NotificationCompat.Builder(requireActivity(), CHANNEL_ID)
                                        mBuilder.setContentTitle(requireActivity().getResources().getString(R.string.app_name))
                                            .setContentText("Download in progress")
                                            .setSmallIcon(R.drawable.white_logo)
                                            .setAutoCancel(true)
                                            .setLargeIcon(
                                                mLargeIconForNotification
                                            )
                                    } else {
                                        // Below Android 8 the builder has no channel id. That
                                        // constructor is deprecated but still accepted on those
                                        // versions.
                                        mBuilder = NotificationCompat.Builder(requireActivity())
                                        mBuilder.setContentTitle(requireActivity().getResources().getString(R.string.app_name))
                                            .setContentText("Download in progress")
                                            .setSmallIcon(R.drawable.white_logo)
                                            .setAutoCancel(true)
                                            .setLargeIcon(
                                                mLargeIconForNotification
                                            )
                                    }
                                    // The progress loop runs on its own thread so its sleeps do
                                    // not block the main thread. The thread only starts at the end
                                    // of this block, after the content intent has been attached to
                                    // `mBuilder`.
                                    val progressThread = Thread {
                                        run {
                                            var i = 0
                                            // `i` goes 0, 50, 100, so three progress updates are
                                            // posted about half a second apart. After that the
                                            // final "downloaded" text replaces them, using the
                                            // same notification id 1.
                                            while (i <= 100) {
                                                // Sets the progress indicator to a max value, the
                                                // current completion percentage, and "determinate"
                                                // state
                                                mBuilder.setProgress(100, i, false)
                                                // Displays the progress bar.
                                                notifyManager!!.notify(1, mBuilder.build())
                                                // Sleeps the thread, simulating an operation
                                                // that takes time
                                                try {
                                                    Thread.sleep((500 * 1).toLong())
                                                } catch (e: InterruptedException) {
                                                    Log.d("Data", "sleep failure")
                                                }
                                                i += 50
                                            }
                                        }
                                        // When the loop is finished, updates the notification
                                        mBuilder.setContentText("Prayer Card Downloaded, View /Compassion")
                                            .setProgress(0, 0, false)
                                        notifyManager!!.notify(1, mBuilder.build())
                                    }

                                    val file = File(filePath)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (sampleUri == null)
                                            sampleUri = FileProvider.getUriForFile(
                                                requireActivity(),
                                                "com.bralemex.compassionuk.provider",
                                                file
                                            )
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = sampleUri

                                        // resolve the MIME type from the file extension
                                        var type: String? = null
                                        val extension =
                                            MimeTypeMap.getFileExtensionFromUrl(sampleUri.toString())
                                        if (extension != null) {
                                            if (MimeTypeMap.getSingleton().hasExtension(
                                                    MimeTypeMap.getFileExtensionFromUrl(sampleUri.toString())
                                                )
                                            ) {
                                                type = MimeTypeMap.getSingleton()
                                                    .getMimeTypeFromExtension(
                                                        MimeTypeMap.getFileExtensionFromUrl(
                                                            sampleUri.toString()
                                                        )
                                                    )
                                            }
                                        }
                                        if (type == null) {
                                            type = "image/*"
                                        }
                                        intent.setDataAndType(sampleUri, type)
                                        // The intent targets the app's own `MainActivity`
                                        // explicitly, rather than letting the system pick an
                                        // external viewer.
                                        intent.setComponent(
                                            ComponentName(
                                                requireActivity().packageName,
                                                requireActivity().packageName + ".MainActivity"
                                            )
                                        )
                                        // `setFlags` replaces any earlier flags, leaving only the
                                        // read grant, so the target activity can read the content
                                        // URI.
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, sampleUri)
                                        val pending =
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                PendingIntent.getActivity(
                                                    context,
                                                    0,
                                                    intent,
                                                    PendingIntent.FLAG_MUTABLE
                                                )
                                            } else {
                                                PendingIntent.getActivity(
                                                    context,
                                                    0,
                                                    intent,
                                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                                )
                                            }
                                        mBuilder.setContentIntent(pending)
                                    } else {
                                        val uri = Uri.fromFile(file)
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        // resolve the MIME type from the file extension
                                        var type: String? = null
                                        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                                        if (extension != null) {
                                            if (MimeTypeMap.getSingleton().hasExtension(
                                                    MimeTypeMap.getFileExtensionFromUrl(
                                                        uri.toString()
                                                    )
                                                )
                                            ) {
                                                type = MimeTypeMap.getSingleton()
                                                    .getMimeTypeFromExtension(
                                                        MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                                                    )
                                            }
                                        }
                                        if (type == null) {
                                            type = "*/*"
                                        }
                                        intent.setDataAndType(uri, type)
                                        // `NEW_TASK` is added here only; the newer branch starts
                                        // an explicit component instead.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        val pending = PendingIntent.getActivity(
                                            context,
                                            0,
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        )
                                        mBuilder.setContentIntent(pending)
                                    }
                                    // Starting the thread only after the content intent is set
                                    // means every posted update, including the final one, opens
                                    // the file when tapped.
                                    progressThread.start()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }


    /**
     * Returns a filesystem path, "failed", an empty string, or null. Which one depends on the SDK
     * level and whether a context is still attached. The nested `async` plus `await` just runs the
     * body on the IO dispatcher and suspends until it finishes.
     */
    private suspend fun downloadFile() : String? {
        return CoroutineScope(Dispatchers.IO).async {
            // Before Android 10, `DownloadFile` both fetches and stores the file and returns its
            // path. From Android 10 on, the bitmap is fetched here and then written through
            // `saveImage` into MediaStore.
            return@async if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (url!= null) {
                    DownloadFile().downloadFileFromUrl(
                        requireContext(),
                        url!!
                    )
                }else null
            }
            else {
                if (context!= null && url != null) {
                    val bitmap = DownloadFile().getBitmapFromFileUrl(
                        requireActivity(),
                        url!!
                    )
                    // The file name comes from the current epoch milliseconds, so repeated
                    // downloads do not overwrite each other. For example, a time value of 1000
                    // gives "1000.png".
                    val displayName = System.currentTimeMillis().toString() + ".png"
                    // A null bitmap or a null save result throws here. `downLoadData` catches that
                    // and turns it into a null path.
                    saveImage(activity, bitmap!!, "Compassion", displayName)!!
                }else ""
            }
        }.await()
    }



    /**
     * Fire-and-forget scan request; the completion callback ignores both the path and the URI it
     * receives.
     */
    fun scanner(path: String) {
            MediaScannerConnection.scanFile(
                activity, arrayOf(path), null
            ) { _, _ -> }
    }

    /**
     * Writes `bitmap` as a PNG under Pictures/`folderName`, then returns the URI path and stores
     * the URI in `sampleUri`. It returns "failed" when no URI exists, and throws `IOException`
     * when the record cannot be created or the compression fails.
     */
    private fun saveImage(context: Context?, bitmap: Bitmap, folderName: String, fileName: String): String? {
        var uri: Uri? = null
        var fos: OutputStream? = null
        var image: File? = null

        try {
            // From Android 10, the file is written through a MediaStore insert with a relative
            // path, so no storage permission or direct file path is needed. Older versions write
            // directly to the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = requireActivity().contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName
                )
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                // `insert` returns null when the provider cannot create the row, so that case is
                // turned into an exception before any stream is opened.
                if (uri == null) throw IOException("Failed to create new MediaStore record.")

                fos = resolver.openOutputStream(uri)
            } else {
                val imagesDir = File(
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}" +
                            File.separator + folderName
                )
                if (!imagesDir.exists()) imagesDir.mkdir()
                // On this branch `.png` is appended to `fileName`. A name that already ends in
                // ".png" therefore becomes "x.png.png", while the MediaStore branch uses the name
                // as given.
                image = File(imagesDir, "$fileName.png")
                fos = FileOutputStream(image)
            }

            // Quality 100 is ignored for lossless PNG. A false result from `compress` throws, so a
            // stream that was only partly written is never reported as saved.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos!!))
                throw IOException("Failed to save bitmap.")
            else {
                fos.flush()
                fos.close()
            }
        } finally {
            // Closes the stream on every path, including when an exception is thrown. On success
            // it has already been closed once above.
            fos?.close()
        }

        if (image != null) {
            MediaScannerConnection.scanFile(context, arrayOf(image.toString()), null, null)
            uri = Uri.fromFile(image)
        }
        return if (uri != null) {
            sampleUri = uri
            // For a content URI this returns just the URI's path component, not a filesystem path.
            // `downLoadData` still uses it as a file path for scanning and for building `File`.
            uri.path
        } else {
            "failed"
        }

    }

    override fun onDestroyView() {
        // Restores the status bar colour for the screen underneath, before the view is torn down.
        val window: Window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.yellow_5)

        // Only the tracker request is cancelled here. The prayer card and hello requests are not
        // stored, so their callbacks can still arrive after the view is gone.
        if (call!= null){
            if(call!!.isExecuted) {
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    /**
     * Records on the server that the prayer step was reached for this contact and `needKey`. After
     * a successful reply, the same step is mirrored into the locally cached home data.
     */
    fun callApi(){
        val apiInterface: ApiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        call = apiInterface.welcomeJourneyTracker(
            getString(R.string.profile_detail_endpoint), getString(R.string.x_api_key),
            "WelcomeJourneyTracker",
            "PrayerDate",
            sessionManager!!.getString("contactid"), needKey,getString(R.string.api_key)
        )
        // Success only logs the body and does not check it. Every other outcome is ignored, so the
        // local prayer date is not updated in those cases.
        call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
                try {
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    // The cached "homedata" JSON is parsed, the first welcome tile for this child
                    // gets its `prayerDate` set to now, and the whole object is saved back. This
                    // keeps the local copy in step without a fresh home request.
                    val homeResponse: HomeResponse = gson!!.fromJson(
                        sessionManager!!.getString("homedata"),
                        HomeResponse::class.java
                    )
                    val today = Calendar.getInstance().time
                    // The format is day/month/year followed by 24-hour time, using the device's
                    // default locale. Any parse error, missing tile or null `child` id falls into
                    // the catch below, and then the listener is not notified.
                    val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker.prayerDate = formatter.format(today)
                    sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
                    if (updateDateInterface!= null){
                        updateDateInterface!!.updateDate(homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) { }

            override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) { }
            override fun onRequestException(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>,
                e: Exception
            ) {

            }
        })
    }


    /**
     * Builds a resized image URL for the child and asks the server for a prayer card. The returned
     * link is kept in `url` for a later download. Any failure while building leaves `imageUrl`
     * empty, and the request is still sent.
     */
    private fun callImageApi(){
        var programDeliveryType: String = ""
        var imageUrl = ""
        try {
            val originImagePath = child!!.imageUrl
            val originArray = originImagePath.split("/").toTypedArray()
            val stringBuilder = StringBuilder()
            for (s in originArray.indices) {
                if (s == 3) {
                    originArray[s] =
                        "w_235,h_235,c_thumb,c_crop,g_face,r_max"
                }
                if (s == originArray.size - 1) {
                    stringBuilder.append(originArray[s])
                } else {
                    stringBuilder.append(originArray[s])
                    stringBuilder.append("/")
                }
            }
            val builtPath = stringBuilder.toString()
            imageUrl = stringBuilder.toString()
                .substring(0, builtPath.lastIndexOf('.')) + ".png"
            if (child?.programDeliveryType != null) {
                programDeliveryType = child!!.programDeliveryType
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        val apiInterface: ApiInterface = ApiClient.get()!!.client7!!.create(
            ApiInterface::class.java
        )
            apiInterface.getPrayerCard(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key),
                "PrayerCard",
                needKey,imageUrl,
                programDeliveryType,
            getString(R.string.api_key)
        ).enqueue(object : InternetRequest<UploadPhotoModel?>() {
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
                try {
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    loader?.stop()
                    // Only status 200 stores a link. Other statuses leave `url` as it was, which
                    // means an empty `url` keeps the download button inactive.
                    if (response.body()?.status != null && response.body()?.status == 200) {
                        url = response.body()?.url!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Each outcome stops the loader, so the spinner started in `onViewCreated` never
            // outlives this request.
            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
                loader?.stop()
            }

            override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {
                loader?.stop()
            }

            override fun onRequestException(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>,
                e: Exception
            ) {
                loader?.stop()
            }
        })

    }


    /**
     * Fetches hello data for the child using the stored web access token. Only a non-null
     * successful body is kept; every other outcome leaves `sayHelloModel` unchanged.
     */
    private fun callSayHelloApi(){
        try {
            val apiInterface: ApiInterface = ApiClient.get()!!.client7!!.create(
                ApiInterface::class.java
            )
            apiInterface.sayHelloApi(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "sayHello",
                child!!.id!!,
                sessionManager!!.getString("webacctoken"),
                getString(R.string.api_key)
            ).enqueue(object : InternetRequest<SayHelloModel?>() {
                override fun onSuccessfulRequest(
                    call: Call<SayHelloModel?>,
                    response: Response<SayHelloModel?>
                ) {
                    try {
                        Log.e("responseWelcome", Gson().toJson(response.body()))
                        if (response.body()!= null) {
                            sayHelloModel = response.body()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onUnsuccessfulRequest(
                    call: Call<SayHelloModel?>,
                    response: Response<SayHelloModel?>
                ) {

                }

                override fun onRequestFailure(call: Call<SayHelloModel?>, t: Throwable) {

                }

                override fun onRequestException(
                    call: Call<SayHelloModel?>,
                    response: Response<SayHelloModel?>,
                    e: Exception
                ) {

                }
            })
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onResume() {
        // Reports a screen view each time the fragment resumes, which includes returning from the
        // letter screen.
        ShowToastMsg.sendScreenView(Constants.welcome_prayer,"PrayerFragment")
        super.onResume()
    }

}
