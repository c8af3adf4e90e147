/*
 * Shows one letter as a PDF inside the screen, with the child's photo, name and date above it, and
 * offers a full-screen view and a download. onViewCreated either builds the PDF URL directly
 * (letter type 2) or asks the server for it through pdfUrlApi. Both routes store it in strUrl,
 * open it with retrievePdfStream on an IO coroutine, and hand the stream to the PDF view on the
 * main thread. Full view and download both read strUrl too, so they act on whatever URL the last
 * load left there. A download goes requestPermission, then downLoadData, then downloadFile, and
 * ends in a notification whose tap opens the saved file.
 */
package com.bralemex.compassionuk.letter

import android.Manifest
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterPdfFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.PdfDownloader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * message drives everything shown; when it is null, only the toolbar setup in initialize runs and
 * no PDF or header data is loaded.
 */
class LetterPdfFragment(var message: Message? = null) : Fragment(), View.OnClickListener {
    var binding: LetterPdfFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var loader: Loader? = null
    var dialog: Dialog? = null
    var notifyManager: NotificationManager? = null
    /**
     * Holds the built URL or the API body, then its quote-stripped, trimmed form once
     * retrievePdfStream has run; openDialog and downLoadData read it as it stands at click time.
     */
    var strUrl: String? = ""
    /**
     * Read only in onDestroy here; at its initial 0 the status bar colour set in initialize is
     * reset there.
     */
    var flag: Int = 0
    /**
     * 2 marks the route where the URL is built locally from the letter ids; 0 marks the route
     * where pdfUrlApi fetches it.
     */
    var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it already exists when onViewCreated or pdfUrlApi call start() on
        // it.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LetterPdfFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, so it must come after onCreateView has inflated the layout.
        initialize()
        try
        {
            if(message != null)
            {
                 // Only letters whose type is 2 get a locally built URL; every other letter,
                 // including one with no letter object, goes through pdfUrlApi.
                 if(message!!.letter != null &&
                     message!!.letter!!.type  == 2)
                     {
                         type = 2
                         loader!!.start()
                         val url = resources.getString(R.string.server_url_1)
                         val cId = message!!.letter!!.correspondenceId
                         val fId = message!!.letter!!.fileId

                         // For example, correspondenceId 12 and fileId 34 give the server URL,
                         // then the fixed letters path, then "12_34.pdf"; a null id is written as
                         // "null".
                         strUrl = url + "/RightNowFetchServices/SupporterLetters/" +
                                 cId + "_" + fId + ".pdf"
                         // The network read runs on IO and the view work is posted to Main,
                         // because the PDF view must be touched on the UI thread.
                         CoroutineScope(Dispatchers.IO).launch {
                             val inputStream = retrievePdfStream()
                             CoroutineScope(Dispatchers.Main).launch {
                                 try
                                 {
                                     // A null stream means a non-200 reply or an exception in
                                     // retrievePdfStream; the code then reports it and falls back
                                     // to asking the API for the URL.
                                     if (inputStream == null) {
                                         loader!!.stop()
                                         ShowToastMsg.showSnackBar(requireActivity(), "Error")
                                         // type is set to 0 before the fallback, so the type == 2
                                         // check in pdfUrlApi's null-stream branch does not call
                                         // pdfUrlApi again.
                                         if(type == 2) { type = 0; pdfUrlApi() }
                                         return@launch
                                     }
                                     // The loader is stopped and the download row shown only in
                                     // onLoad, so the download control appears only after a
                                     // document has rendered.
                                     binding!!.pdfview.fromStream(inputStream)
                                         .onLoad {
                                             loader!!.stop()
                                             binding!!.llDownload.visibility =  View.VISIBLE
                                         }
                                         .load()


                                 }
                                 catch (es:Exception)
                                 {
                                     es.printStackTrace()
                                 }

                             }
                         }
                     }
                 else
                     {
                         type = 0
                         pdfUrlApi()
                     }
                // child!! throws when the message has no child; the outer catch then skips the
                // name and date, while a PDF load already launched above goes on.
                Glide.with(requireActivity())
                    .load(message!!.child!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding?.imgProfile!!)
                binding?.textName!!.text = message!!.child!!.name
                if (message!!.letter != null &&
                    message!!.letter!!.date != null
                ) {
                    // The date line is filled only when both letter and date exist; otherwise it
                    // keeps its layout value.
                    binding?.textDate!!.text = com.bralemex.compassionuk.utils.CommonHelper.convertDate(message!!.letter!!.date)
                }
            }

        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * Asks the server for the letter's PDF URL, then streams it the same way as the type-2 route;
     * ids default to 0 when the letter or either id is missing.
     */
    fun pdfUrlApi()
    {
        var cId = 0
        var fId = 0
        if(message != null)
        {
            if(message!!.letter != null)
            {
                cId = message!!.letter!!.correspondenceId ?: 0
                fId = message!!.letter!!.fileId ?: 0
            }
        }

        // The loader is started here; on success it is stopped in onLoad or in the null-stream
        // branch below.
        loader!!.start()
        val apiInterface: ApiInterface =
            ApiClient.get()!!.client1!!.create(ApiInterface::class.java)

        // The endpoint comes from a string resource and the call is enqueued, so the callbacks
        // below arrive later through InternetRequest.
        apiInterface.getPdfUrl(getString(R.string.pdf_endpoint), cId, fId, 1).enqueue(object :
            InternetRequest<String>(loader) {

            override fun onSuccessfulRequest(
                call: Call<String>,
                response: Response<String>,
            ) {
                try {

                    Log.i(
                        TAG, "pdfUrlApi: [" + response.code() + "] " + Gson().toJson(
                            response.body()
                        )
                    )
                    // The raw body becomes the URL; any double quotes around it are removed later
                    // in retrievePdfStream before it is parsed.
                    strUrl = response.body()
                    CoroutineScope(Dispatchers.IO).launch {
                        val inputStream = retrievePdfStream()

                        CoroutineScope(Dispatchers.Main).launch {
                            try
                            {
                                if (inputStream == null) {
                                    loader!!.stop()
                                    ShowToastMsg.showSnackBar(requireActivity(), "Error")
                                    // Reached with type 0 from both routes in onViewCreated, so
                                    // this repeat call is made only if type is 2 at this point.
                                    if(type == 2) { pdfUrlApi() }
                                    return@launch
                                }
                                binding!!.pdfview.fromStream(inputStream)
                                    .onLoad {
                                        loader!!.stop()
                                        binding!!.llDownload.visibility =  View.VISIBLE
                                    }
                                    .load()


                            }
                            catch (es:Exception)
                            {
                                es.printStackTrace()
                            }

                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This and the two failure callbacks below only report the problem; none of them
            // retries or sets strUrl.
            override fun onUnsuccessfulRequest(
                call: Call<String>,
                response: Response<String>,
            ) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<String>,
                response: Response<String>,
                e: Exception,
            ) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "pdfUrlApi: failure", e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<String>, t: Throwable) {
                try {

                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "pdfUrlApi: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Hides the activity's own toolbar and locks its drawer closed, so the binding's custom
     * toolbar acts as this screen's header; it assumes the activity has both views.
     */
    private fun initialize() {

        requireActivity().window.apply {
            // The flag lets the window paint the status bar, which the statusBarColor set on the
            // next line needs to show.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.letter_blue1
            )
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!
            .setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.letter_blue1))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text =
            (resources.getString(R.string.lettertoyourchild))
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Locked closed so the drawer cannot be swiped open over the letter view.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.imgDownload.setOnClickListener(this)
        binding!!.imgFullView.setOnClickListener(this)

    }


    /**
     * Only the three views registered in initialize route here; any other id does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            R.id.imgDownload -> {
                // Downloading is gated behind the permission check; downLoadData runs only from
                // its listener.
                requestPermission()

            }

            R.id.imgFullView -> {
                // Passes the current strUrl, which is still empty or not yet cleaned if tapped
                // before a load has finished.
                openDialog(strUrl)
            }
        }
    }

    /**
     * Starts LetterFullViewActivity with the URL under the "url" extra; a null URL is passed as it
     * is.
     */
    private fun openDialog(strUrl: String?) {

        val intent = Intent(requireActivity(), LetterFullViewActivity::class.java)
        intent.putExtra("url", strUrl)
        startActivity(intent)


    }


    /**
     * Requests a set of permissions that depends on the OS level and starts the download only when
     * the user grants all of them.
     */
    private fun requestPermission() {
        Dexter.withContext(requireActivity()).withPermissions(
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
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // A permanently denied permission ends the flow silently; a plain denial shows a
                // toast, and only full approval downloads.
                if (report.isAnyPermissionPermanentlyDenied) {

                } else if (report.areAllPermissionsGranted()) {

                    downLoadData(strUrl)

                } else {
                    ShowToastMsg.showToast(requireContext(), "This app needs permission to use this feature")
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>,
                token: PermissionToken,
            ) {
                // Continuing the token lets the system permission dialog show again instead of
                // stopping the request.
                token.continuePermissionRequest()
            }
        }).withErrorListener {

        }.onSameThread().check()


    }

    private fun downLoadData(urlDown: String?) {
        // The folder is the one PdfDownloader writes to, under the app's Download folder. mkdir
        // creates only the last level, and its result is not checked.
        val path = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + "/Compassion"
        //creating folder on device.
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdir()
        }

        // The file is fetched on IO; the result is then handled on Main, where snackbars,
        // resources and notifications are used.
        CoroutineScope(Dispatchers.IO).launch {
            val download = downloadFile(urlDown!!, dir)


            CoroutineScope(Dispatchers.Main).launch {

                try
                {
                        // Success means any non-null result other than "failed", compared without
                        // case; on Android 10 and above downloadFile returns a path whenever
                        // PdfDownloader returns without throwing.
                        if ((download!=null) && !download.equals("failed",true)) {

                            ShowToastMsg.showPositiveSnackBar(requireActivity(), getString(R.string.downloadSuccess))
                            val notificationChannelID: String
                            val notificationChannelName: String
                            try {
                                notificationChannelID = resources.getString(R.string.default_notification_channel_id)
                                notificationChannelName = resources.getString(R.string.default_notification_channel_title)
                                // The manager is looked up once and cached in the field for later
                                // downloads.
                                if (notifyManager == null)
                                    notifyManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                val icon = BitmapFactory.decodeResource(this@LetterPdfFragment.resources,
                                    R.drawable.appicon)

                                lateinit var notificationBuilder: NotificationCompat.Builder

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // On Android 8 and above a notification needs a channel; it is
                                    // created only when no channel with this id exists yet.
                                    if (notifyManager!!.getNotificationChannel(notificationChannelID) == null) {
                                        val notificationChannel = NotificationChannel(notificationChannelID, notificationChannelName, NotificationManager.IMPORTANCE_LOW)
                                        notificationChannel.enableVibration(true)
                                        notificationChannel.setSound(null, null)
                                        notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                                        notifyManager!!.createNotificationChannel(notificationChannel)
                                    }
                                    notificationBuilder = NotificationCompat.Builder(requireActivity(), notificationChannelID)
                                        .setContentTitle(resources.getString(R.string.app_name))
                                        .setContentText("Download in progress")
                                        .setSmallIcon(R.drawable.white_logo)
                                        .setAutoCancel(true)
                                        .setLargeIcon(icon)
                                } else {
                                    // Below Android 8 the builder is made without a channel id,
                                    // since channels do not exist there.
                                    notificationBuilder = NotificationCompat.Builder(requireActivity())
                                        .setContentTitle(resources.getString(R.string.app_name))
                                        .setContentText("Download in progress")
                                        .setSmallIcon(R.drawable.white_logo)
                                        .setAutoCancel(true)
                                        .setLargeIcon(icon)
                                }

                                // The download has already finished when this runs, so a worker
                                // thread steps the bar on a timer and then swaps in the finished
                                // text.
                                Thread(Runnable {
                                    var Incr: Int
                                    Incr = 0
                                    // Incr takes 0, 50 and 100, so the bar is posted three times
                                    // about 500 ms apart before the final notice.
                                    while (Incr <= 100) {
                                        notificationBuilder.setProgress(100, Incr, false)
                                        notifyManager!!.notify(1, notificationBuilder.build())
                                        try {
                                            Thread.sleep(500)
                                        } catch (e: InterruptedException) {
                                            Log.d("Data", "sleep failure")
                                        }

                                        // Update the progress bar
                                        Incr += 50
                                    }
                                    // When the loop is finished, updates the notification
                                    notificationBuilder.setContentText("PDF Downloaded, View /Compassion") // Removes the progress bar
                                        .setProgress(0, 0, false)
                                    // The same id 1 is reused, so each notify replaces the
                                    // previous notification rather than adding a new one.
                                    notifyManager!!.notify(1, notificationBuilder.build())
                                }).start()


                                // intent that opens the downloaded pdf from the notification
                                val pdfFile = File(download)
                                // On Android 6 and above the file is shared through FileProvider;
                                // the authority string must match a provider declared in the
                                // manifest.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    val pdfFileUri = FileProvider.getUriForFile(
                                        requireActivity(),
                                        "com.bralemex.compassionuk.provider",
                                        pdfFile
                                    )
                                    val intentUrl = Intent(Intent.ACTION_VIEW)
                                    intentUrl.data = pdfFileUri
                                    intentUrl.setDataAndType(pdfFileUri, "application/pdf")
                                    // Assigning flags replaces any earlier value and grants the
                                    // viewer read access to the content URI.
                                    intentUrl.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    // The worker thread shares this builder, so notifications it
                                    // builds after this call open the PDF when tapped; Android 12
                                    // and above require the immutable flag.
                                    notificationBuilder.setContentIntent(
                                        if (Build.VERSION.SDK_INT
                                            >= Build.VERSION_CODES.S
                                        ) {
                                            PendingIntent.getActivity(
                                                context, 0,
                                                intentUrl, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                            )
                                        } else PendingIntent.getActivity(
                                            context, 0, intentUrl,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        )
                                    )


                                } else {
                                    // Below Android 6 a plain file URI is used, and NEW_TASK lets
                                    // the viewer start from outside an activity.
                                    val pdfFileUri = Uri.fromFile(pdfFile)
                                    val intentUrl = Intent(Intent.ACTION_VIEW)
                                    intentUrl.setDataAndType(pdfFileUri, "application/pdf")
                                    intentUrl.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    notificationBuilder.setContentIntent(
                                        PendingIntent.getActivity(
                                            context,
                                            0, intentUrl, PendingIntent.FLAG_UPDATE_CURRENT
                                        )
                                    )

                                }


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                } catch (e:java.lang.Exception)
                {
                    e.printStackTrace()
                }
            }


        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Puts back the primary status bar colour replaced in initialize; the hidden toolbar and
        // drawer lock are not reset here.
        if (flag == 0) {
            requireActivity().window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            }
        }
    }

    /**
     * Saves the file at fileUrl and returns a path string; the async block is awaited, so the
     * caller gets the result only once the save has finished.
     */
    private suspend fun downloadFile(fileUrl: String, folderPath: File): String? {

        val result = CoroutineScope(Dispatchers.IO).async {
            return@async if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The name is the epoch time in seconds plus the text after the last dot; for
                // 5,000,999 ms and a URL ending ".pdf" it is "5000.pdf". With no dot, the whole
                // URL becomes the extension.
                val fileName = "${(System.currentTimeMillis() / 1000)}." + fileUrl.substring(
                    fileUrl.lastIndexOf(".") + 1
                )
                val file = File(folderPath, fileName)
                // On Android 10 and above PdfDownloader does the saving, and the path below is
                // built from the same name whatever it returns.
                PdfDownloader.downloadPdf(requireActivity(), fileUrl, fileName)
                file.absolutePath

            } else {

                // Below Android 10 the returned value comes from DownloadFile as it is, including
                // any "failed" result that downLoadData checks for.
                return@async DownloadFile().downloadFileFromUrl(requireContext(), fileUrl)

            }
        }

        return result.await()
    }

    /**
     * Opens strUrl and returns a buffered stream only for an HTTP 200 reply; any other code, a bad
     * or null URL, or an I/O error gives null.
     */
    suspend fun retrievePdfStream(): InputStream? {
        val result = CoroutineScope(Dispatchers.IO).async {
            var urlConnection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
                // Writes back to the field, so later readers see the cleaned URL: a body of
                // "a.pdf" wrapped in double quotes becomes " a.pdf " and then "a.pdf".
                strUrl = strUrl?.replace('"', ' ')
                strUrl = strUrl?.trim()
                Log.d(TAG, "retrievePdfStream: $strUrl")
                val url = URL(strUrl)
                urlConnection = withContext(Dispatchers.IO) { url.openConnection() } as HttpURLConnection
                // Reading responseCode sends the request; any code other than 200 disconnects and
                // leaves the stream null.
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    // The connection is left open on success because the returned stream reads
                    // from it; the PDF view then consumes it.
                    inputStream = BufferedInputStream(urlConnection.inputStream)
                } else {
                    urlConnection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                urlConnection?.disconnect()
            }
            return@async inputStream
        }
        return result.await()
    }

    override fun onResume() {
        // Reports this screen under the letter_pdf name each time it comes back to the foreground.
        ShowToastMsg.sendScreenView(
            Constants.letter_pdf,
            "LetterPdfFragment"
        )
        super.onResume()
    }

    companion object {
        private const val TAG = "LetterPdfFragment"
    }
}
