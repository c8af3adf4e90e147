/*
 * Shows one letter from a sponsored child as a PDF, with the child's photo, name and date, a reply
 * button, a full-screen view and a download action. onViewCreated reads the cached HomeResponse
 * JSON from the session and calls initialize to set up the toolbar. It then picks a PDF address in
 * one of two ways: built directly from a resource string plus the letter's newFileName, or fetched
 * from the API by pdfUrlApi. Either way the address lands in strUrl, retrievePdfStream opens it on
 * the IO dispatcher, and the stream is rendered into pdfview on the main thread. strUrl is shared
 * state, also read by the full-view and download clicks; downloading goes requestPermission, then
 * downLoadData, then downloadFile, and ends with a progress notification.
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
import com.bralemex.compassionuk.databinding.LetterFromChildFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.PdfDownloader
import com.bralemex.compassionuk.utils.SessionManager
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
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * If the fragment is built through the empty constructor, message stays null, so onViewCreated
 * only sets up the toolbar and loads no letter, name or date.
 */
class LetterFromChildFragment : Fragment, View.OnClickListener {

    companion object {
        /**
         * Tag for the Log calls in pdfUrlApi and retrievePdfStream.
         */
        private val TAG = "LetterFromChildFragment"
    }

    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var binding: LetterFromChildFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    /**
     * Fetched on the first successful download in downLoadData and reused for later ones.
     */
    private var notifyManager: NotificationManager? = null
    /**
     * Address of the letter PDF. It is assigned by onViewCreated or by pdfUrlApi, cleaned in place
     * by retrievePdfStream, and read by the full-view and download clicks, which pass whatever
     * value it holds at that moment.
     */
    var strUrl: String? = ""

    var dialog: Dialog? = null

    constructor()

    /**
     * Parsed from the session in onViewCreated; supplies the child's last letter date for the
     * reply state and the child lookup used when opening WriteNoteFragment.
     */
    var homeResponse: HomeResponse? = null
    var message: Message? = null
    constructor(message: Message) {
        this.message = message
    }

    /**
     * Loader and SessionManager are built here from the attached activity; onViewCreated and the
     * request callbacks dereference both with !!, so they must exist before the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding = LetterFromChildFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Gson to retrieve data from session in HomeResponse
        val gson = Gson()
        // If the session holds no "homedata", Gson returns null, and the reply-date step below
        // throws into the outer catch, leaving the reply button in its layout state.
        homeResponse = gson.fromJson(
                sessionManager!!.getString("homedata"),
                HomeResponse::class.java
        )

        //initialize function is called
        initialize()

        // Any failure below, such as a null child, a missing id or an unparsable date, ends the
        // rest of the setup silently through this catch.
        try {
            if (message != null) {
                // Letters whose letterType equals "322" (ignoring case) and that have a non-empty
                // newFileName are read straight from a URL made of the third_party_letter string
                // plus that file name; other letters go through pdfUrlApi.
                if (message?.letter != null && message?.letter?.letterType != null && message!!.letter!!.letterType.equals(
                                "322",
                                true
                        ) && message?.letter?.newFileName != null && message!!.letter!!.newFileName!!.isNotEmpty()
                ) {

                    loader!!.start()
                    strUrl =
                            resources.getString(R.string.third_party_letter) + message!!.letter!!.newFileName
                    // The stream is opened on IO because Android forbids network access on the
                    // main thread; the nested Main launch is needed because pdfview and the loader
                    // may only be touched on the UI thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val stream = retrievePdfStream()
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                if (stream == null) {
                                    loader!!.stop()
                                    ShowToastMsg.showSnackBar(
                                        requireActivity(),
                                        "Error"
                                    )
                                    return@launch
                                }
                                // The loader is stopped and the download row shown only inside
                                // onLoad, so downloading is offered only after the PDF has
                                // rendered.
                                binding!!.pdfview.fromStream(stream)
                                        .onLoad {
                                            loader!!.stop()
                                            binding!!.llDownload.visibility = View.VISIBLE
                                        }
                                        .load()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                } else if (message!!.letter != null) {
                    pdfUrlApi()
                }

               // These lines run as soon as loading has started, not after it finishes, so the
               // header fills in while the PDF is still loading.
               Glide.with(requireActivity()).load(message!!.child!!.imageUrl)
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(binding!!.imgProfile)
               binding!!.textName.text = message!!.child!!.name
                // The same raw date string is shown through CommonHelper.convertDate and also
                // parsed with the dd/MM/yyyy HH:mm:ss pattern for the reply check; a string in
                // another format throws here and skips the reply button.
                if (message!!.letter != null && message!!.letter!!.date != null) {
                    binding!!.textDate.text =
                            CommonHelper.convertDate(message!!.letter!!.date)

                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val messageDate = simpleDateFormat.parse(message!!.letter!!.date!!)!!
                    val messageMillis = messageDate.time

                    val childId = message!!.child!!.id!!
                    // When the child has no recorded last letter date (null or empty), the reply
                    // button keeps its layout visibility.
                    val replyDate = homeResponse!!.getLastLetterDate(childId)
                    if (!replyDate.isNullOrEmpty()) {
                        val lastReplyDate = simpleDateFormat.parse(homeResponse!!.getLastLetterDate(childId)!!)!!
                        val replyMillis = lastReplyDate.time
                        // Worked case: if the last reply parses to 1,000 ms and this letter to
                        // 2,000 ms, the letter is newer, so "Reply" is enabled; a reply at 2,000
                        // ms or later shows a disabled "Reply Sent".
                        if (replyMillis < messageMillis) {
                            binding!!.textReply.visibility = View.VISIBLE
                            binding!!.cvReply.visibility = View.VISIBLE
                            binding!!.textReply.text = "Reply"
                            binding!!.textReply.isEnabled = true
                        } else {
                            binding!!.textReply.visibility = View.VISIBLE
                            binding!!.cvReply.visibility = View.VISIBLE
                            binding!!.textReply.text = "Reply Sent"
                            binding!!.textReply.isEnabled = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the API for the PDF address, passing the pdf_endpoint string, the letter's
     * correspondenceId and fileId, and 0. A null id throws from !! synchronously, inside
     * onViewCreated's try. The response body becomes strUrl.
     */
    private fun pdfUrlApi() {
        loader!!.start()
        val apiInterface = ApiClient.get()!!.client1!!.create(
            ApiInterface::class.java
        )
        val call = apiInterface.getPdfUrl(
            getString(R.string.pdf_endpoint),
            message!!.letter!!.correspondenceId!!,
            message!!.letter!!.fileId!!,
            0
        )
        call.enqueue(object : InternetRequest<String?>(loader) {
            // requireActivity throws IllegalStateException if the response arrives after the
            // fragment has detached; the catch absorbs that, so a late failure does nothing.
            override fun onRequestFailure(call: Call<String?>, t: Throwable) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(), getString(
                            R.string.went_wrong
                        )
                    )

                    Log.e(
                        TAG,
                        "pdfUrlApi: failure",
                        t
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<String?>,
                response: Response<String?>,
                e: Exception
            ) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(), getString(
                            R.string.went_wrong
                        )
                    )
                    Log.e(
                        TAG,
                        "pdfUrlApi: failure",
                        e
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // On success, the body string is the PDF address, and the same stream-and-render
            // sequence as the direct path in onViewCreated follows.
            override fun onSuccessfulRequest(
                call: Call<String?>,
                response: Response<String?>
            ) {
                try {
                    Log.i(
                        TAG,
                        "pdfUrlApi: [" + response.code() + "] " + Gson().toJson(response.body())
                    )

                    // Started again so the loader covers the stream fetch; it is stopped either by
                    // the null-stream branch or by the onLoad callback.
                    loader!!.start()
                    strUrl = response.body()

                    CoroutineScope(Dispatchers.IO).launch {
                        val stream = retrievePdfStream()
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                if (stream == null) {
                                    loader!!.stop()
                                    ShowToastMsg.showSnackBar(requireActivity(), "Error")
                                    return@launch
                                }
                                binding!!.pdfview.fromStream(stream)
                                    .onLoad {
                                        loader!!.stop()
                                        binding!!.llDownload.visibility = View.VISIBLE
                                    }
                                    .load()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A non-successful response only shows the generic error snackbar; no PDF is loaded
            // and the download row stays hidden.
            override fun onUnsuccessfulRequest(
                call: Call<String?>,
                response: Response<String?>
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


        })
    }

    /**
     * Hides the activity toolbar, shows the fragment's own toolbar in letter_blue1, locks the
     * drawer closed and wires the click listeners. onDestroy later resets the status bar colour to
     * colorPrimary.
     */
    private fun initialize() {
        val window = requireActivity().window
        // Android applies statusBarColor only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue1)

        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar
        binding!!.customToolbar.rlToolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.letter_blue1))

        drawer = requireActivity().findViewById<View>(R.id.drawer_layout) as DrawerLayout
        toolbar!!.visibility = View.GONE

        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.letterfromyourchild)
        // The generic title stays unless the child is known; the preferred name is passed through
        // CommonHelper.checkString before being placed into the template.
        if (message != null && message!!.child != null) {
            binding!!.customToolbar.textTitle.text = resources.getString(R.string.letterfrom_child, CommonHelper.checkString(message!!.child!!.preferredName))
        }
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.imgDownload.setOnClickListener(this)
        binding!!.imgFullView.setOnClickListener(this)
        binding!!.textReply.setOnClickListener(this)
    }

    /**
     * Dispatches on the ids whose listeners were registered in initialize.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgDownload -> {
                requestPermission()
            }
            R.id.imgFullView -> {
                // Passes the current strUrl as the "url" extra to LetterFullViewActivity.
                openDialog(strUrl)
            }
            R.id.textReply -> {
                // Does nothing if homeResponse failed to parse or the child is not found in it.
                homeResponse?.let {
                    if(homeResponse!!.getChild(message!!.child!!.id!!) != null){
                        // The note screen is added over content_frame, not replaced, and put on
                        // the back stack; this fragment stays alive underneath and reappears when
                        // the user goes back.
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                            )
                            .add(R.id.content_frame, WriteNoteFragment(homeResponse!!.getChild(message!!.child!!.id!!),"0","",0))
                            .addToBackStack("")
                            .commit()
                    }
                }


            }
        }
    }

    private fun openDialog(strUrl: String?) {
        val intent = Intent(requireActivity(), LetterFullViewActivity::class.java)
        intent.putExtra("url", strUrl)
        startActivity(intent)

    }

    /**
     * Asks for notification and media-image access on API 33 and above, and external storage
     * read/write below that. The download starts only when every permission is granted. If any
     * permission is permanently denied, nothing happens and no message is shown. A rationale
     * request simply continues, so the system dialog shows again. onSameThread delivers the
     * callbacks on the calling thread.
     */
    private fun requestPermission() {
        Dexter.withContext(requireActivity())
                .withPermissions(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        mutableListOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.READ_MEDIA_IMAGES,
                        )
                    } else {
                        mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (!report.isAnyPermissionPermanentlyDenied) {
                            if (report.areAllPermissionsGranted()) {
                                downLoadData(strUrl)
                            } else {
                                ShowToastMsg.showToast(
                                        requireContext(),
                                        "This app needs permission to use this feature"
                                )
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                }).withErrorListener { }.onSameThread().check()
    }

    /**
     * Ensures a Compassion folder exists in the app's external Downloads directory, downloads on
     * IO, then reports success and posts the notification on Main. A null external files dir
     * throws from !! into the outer catch.
     */
    private fun downLoadData(urlDown: String?) {
        try {
            val folder = File(
                (requireActivity().getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                ))!!.path + "/Compassion"
            )
            if (!folder.exists()) {
                // mkdir creates only this last level, which is enough because the parent directory
                // comes from getExternalFilesDir.
                folder.mkdir()
            }
            CoroutineScope(Dispatchers.IO).launch {
                val process = downloadFile(urlDown!!, folder)
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // Counts as success only when a path came back and it is not "failed"
                        // (ignoring case); any other result returns with no message or
                        // notification.
                        if (process != null && !process.equals(
                                "failed",
                                ignoreCase = true
                            )
                        ) {
                            ShowToastMsg.showPositiveSnackBar(
                                requireActivity(),
                                getString(R.string.downloadSuccess)
                            )
                        } else {
                            return@launch
                        }
                        val channelId = resources.getString(R.string.default_notification_channel_id)
                        val channelTitle = resources.getString(R.string.default_notification_channel_title)
                        if (notifyManager == null) {
                            notifyManager =
                                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        }
                        val bitmap = BitmapFactory.decodeResource(
                            resources, R.drawable.appicon
                        )
                        val builder: NotificationCompat.Builder
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On API 26 and above the channel is created only once, with low
                            // importance, no sound and a custom vibration pattern; later downloads
                            // reuse it.
                            if (notifyManager!!.getNotificationChannel(channelId) == null) {
                                val notificationChannel = NotificationChannel(
                                    channelId,
                                    channelTitle,
                                    NotificationManager.IMPORTANCE_LOW
                                )
                                notificationChannel.enableVibration(true)
                                notificationChannel.setSound(null, null)
                                notificationChannel.vibrationPattern =
                                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                                notifyManager!!.createNotificationChannel(notificationChannel)
                            }
                            builder = NotificationCompat.Builder(requireActivity(), channelId)
                            builder
                                .setContentTitle(resources.getString(R.string.app_name))  // required
                                .setContentText("Download in progress")  // required
                                .setSmallIcon(R.drawable.white_logo)  // required
                                .setAutoCancel(true)
                                .setLargeIcon(bitmap)
                        } else {
                            builder = NotificationCompat.Builder(requireActivity())
                            builder
                                .setContentTitle(resources.getString(R.string.app_name))  // required
                                .setContentText("Download in progress")  // required
                                .setSmallIcon(R.drawable.white_logo)  // required
                                .setAutoCancel(true)
                                .setLargeIcon(bitmap)
                        }
                        // The file is already saved at this point. The loop steps i through 0, 50
                        // and 100, posting notification id 1 with that progress and pausing 500 ms
                        // each time, then switches the text to the completion message and clears
                        // the bar.
                        Thread {
                            var i: Int = 0
                            while (i <= 100) {
                                builder.setProgress(100, i, false)
                                notifyManager!!.notify(1, builder.build())
                                try {
                                    Thread.sleep(500)
                                } catch (e: java.lang.InterruptedException) {
                                    Log.d("Data", "sleep failure")
                                }
                                i += 50
                            }
                            builder.setContentText("PDF Downloaded, View /Compassion")
                                .setProgress(0, 0, false)
                            notifyManager!!.notify(1, builder.build())
                        }.start()
                        // The builder is shared with the thread above, so the tap action appears
                        // only on notifications that thread builds after this point.
                        val pdfFile = File(process)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API 23 and above the file is exposed through FileProvider with
                            // the given authority and a read grant. getUriForFile throws
                            // IllegalArgumentException if the file lies outside that provider's
                            // configured paths, and the catch below swallows it.
                            val pdfUri = FileProvider.getUriForFile(
                                requireActivity(),
                                "com.bralemex.compassionuk.provider",
                                pdfFile
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(pdfUri)
                            // setDataAndType replaces the data set on the line above and adds the
                            // PDF MIME type.
                            intent.setDataAndType(pdfUri, "application/pdf")
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // FLAG_MUTABLE or FLAG_IMMUTABLE is a mandatory flag in Android 12 (API level 31) and above
                            val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                            val pendingIntent = PendingIntent.getActivity(
                                context,
                                0, intent, flag
                            )
                            builder.setContentIntent(pendingIntent)
                        } else {
                            // Below API 23, a plain file Uri is used with a new-task flag and no
                            // read grant.
                            val pdfUri = Uri.fromFile(pdfFile)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(pdfUri, "application/pdf")
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            val pendingIntent = PendingIntent.getActivity(
                                context,
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            builder.setContentIntent(pendingIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * On API 29 and above, names the file by epoch seconds plus the text after the last '.' of
      * the URL: a URL ending "letter.pdf" at 1,700,000,000 s gives "1700000000.pdf". A URL with no
      * '.' makes substring(0) return the whole URL as the extension. It hands the name to
      * PdfDownloader and returns that name's path inside folder. Older versions return whatever
      * DownloadFile.downloadFileFromUrl returns.
      */
     private suspend fun downloadFile(url: String, folder: File): String? = CoroutineScope(Dispatchers.IO).async {
            var path: String? = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val millis = System.currentTimeMillis() / 1000
                val fileExt = url.substring(url.lastIndexOf(".") + 1)
                val fileName = "$millis."+fileExt
                val file = File(folder, fileName)
                PdfDownloader.downloadPdf(requireActivity(),url, fileName)
                path = file.absolutePath
            } else {
                val downloadFile = DownloadFile()
                path = downloadFile.downloadFileFromUrl(requireContext(), url)
            }

            return@async path
    }.await()

    /**
     * Opens strUrl and returns a buffered stream only for an HTTP 200 response. Any other status,
     * or any exception, gives null, which both callers turn into an "Error" snackbar. The
     * connection is left open because pdfview reads the stream afterwards.
     */
    suspend fun retrievePdfStream(): InputStream? {
            // run in coroutine
        return CoroutineScope(Dispatchers.IO).async {
                try {
                    // Strips quote characters the API body may carry: `"abc.pdf"` becomes `
                    // abc.pdf ` and then, after trim, `abc.pdf`. The cleaned value is written back
                    // to the shared field, so later full-view and download clicks use it too.
                    strUrl = strUrl?.replace('"',' ')?.trim()
                    Log.d(TAG, "retrievePdfStream: "+strUrl)
                    // A null or malformed address throws here, and a non-HTTP URL fails the
                    // HttpURLConnection cast; both end in the catch and return null.
                    val u = URL(strUrl)
                    val conn = withContext(Dispatchers.IO) {
                        u.openConnection()
                    }
                    val con = conn as HttpURLConnection
                    var inputStream : InputStream?= null

                    if (con.responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = BufferedInputStream(con.inputStream)
                    }
                    inputStream
                } catch (e: Exception) {
                    e.printStackTrace()
                   null
                }
            }.await()
    }

    override fun onResume() {
        // Sends the screen-view event on every resume, including returns from the note screen or
        // the full-view activity.
        ShowToastMsg.sendScreenView(Constants.letter_from_child,"LetterFromChildFragment")
        super.onResume()
    }

    /**
     * onDestroy still runs while the fragment is attached, so requireActivity works here. It
     * restores the colorPrimary status bar, undoing the letter_blue1 colour set in initialize.
     */
    override fun onDestroy() {
        super.onDestroy()
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }


}
