/*
 * Shows a sponsored child's first letter as a PDF and lets the user download it, open it full
 * screen or start a reply. onViewCreated asks the server for the PDF's URL, streams the bytes on
 * an IO coroutine and renders them into pdfview on the main thread, then reports a
 * "FirstLetterReadDate" event to the welcome journey tracker. strUrl is shared state: the URL
 * callback sets it, retrievePdfStream cleans it in place, and the full-view and download actions
 * read it later. A download first requests permissions, saves the file, then posts a notification
 * whose tap opens the PDF. onDestroyView restores the status bar colour and cancels the tracker
 * call.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ReadYourFirstLetterFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.letter.LetterFullViewActivity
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
 * Inputs come in through the constructor: child supplies the shown name and needKey,
 * correspondenceId and fileId select the PDF on the server, and dateProcessed must match
 * "dd/MM/yyyy HH:mm:ss" for the date label to be filled.
 */
class ReadFirstLetterFragment(
    var child: Child? = null,
    private var correspondenceId: Int = 0,
    private val refreshLetterInterface: RefreshLetterInterface? = null,
    var fileId: Int = 0,
    private var dateProcessed: String = "",
) : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Log tag for the URL request failure and the PDF stream trace.
         */
        private const val TAG = "ReadFirstLetterFragment"
    }

    var binding: ReadYourFirstLetterFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    /**
     * Kept so onDestroyView can cancel the tracker request made in callApi.
     */
    var call: Call<UploadPhotoModel>? = null
    var dialog: Dialog? = null
    /**
     * Empty until the PDF URL response arrives; holds the raw response body until
     * retrievePdfStream strips quotes from it.
     */
    var strUrl: String? = ""

    /**
     * Created lazily on the first successful download and reused for later notifications.
     */
    private var notifyManager: NotificationManager? = null
    /**
     * Filled from the child in onViewCreated before callApi reads it; stays empty when no child
     * was passed.
     */
    var needKey = ""
    /**
     * Session and loader are built here because both need the host activity, which is attached by
     * this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReadYourFirstLetterFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the status bar for this screen; onDestroyView sets it back to letter_blue4.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
                requireActivity(),
            R.color.tranparent_letter
        )

        // Listeners are wired only after the binding exists, since initialize dereferences its
        // views with !!.
        initialize()
        val mChild = child
        if (mChild != null) {
            needKey = CommonHelper.checkString(mChild.needKey)
            binding?.textName!!.text = CommonHelper.checkString(mChild.name)
        }
        // pdfUrlApi starts the loader again; it is stopped once the PDF renders or the stream
        // comes back null.
        loader!!.start()
        pdfUrlApi()
        // Converts day/month/year with time into day, abbreviated month name and year. An empty or
        // differently shaped dateProcessed throws a ParseException, which is caught, so textDate
        // keeps its layout text.
        val simpleFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val requiredFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        try {
            val date = simpleFormat.parse(dateProcessed)
            val strDate = requiredFormat.format(date!!)
            binding?.textDate!!.text = strDate
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // With letters already counted, the label becomes first_letter_sent; onClick only opens
        // the reply screen when the label equals send_a_message_back, so this label also turns the
        // reply tap into a no-op.
        if (LetterFragment.letter_count > 0) {
            binding?.textSendMessage!!.setText(R.string.first_letter_sent)
        } else binding?.textSendMessage!!.setText(R.string.send_a_message_back)
        // Runs after needKey is set above, so the tracker receives the child's key.
        callApi()
    }

    //Api used to get pdf url
    private fun pdfUrlApi() {
        try {
            loader!!.start()
            ApiClient.get()!!.client1!!.create(ApiInterface::class.java).getPdfUrl(
                getString(R.string.pdf_endpoint),
                correspondenceId,
                fileId,
                0
            ).enqueue(object : InternetRequest<String>(loader) {
                override fun onUnsuccessfulRequest(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                }

                override fun onSuccessfulRequest(call: Call<String>, response: Response<String>) {
                    // The body may hold quote characters around the URL; retrievePdfStream removes
                    // them before opening the connection.
                    strUrl = response.body()
                    // The network fetch runs on IO; the result hops to Main because pdfview and
                    // the loader must be touched on the UI thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val inputStream = retrievePdfStream()
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                // Null means the server answered with a non-200 status or the
                                // connection threw, as built in retrievePdfStream.
                                if (inputStream == null) {
                                    loader!!.stop()
                                    ShowToastMsg.showSnackBar(requireActivity(), "Error")
                                    return@launch
                                }
                                // The download row appears only after pdfview reports the document
                                // loaded, so a download cannot be offered for a PDF that failed to
                                // render.
                                binding?.pdfview!!.fromStream(inputStream).onLoad { pages: Int ->
                                    loader!!.stop()
                                    binding?.llDownload!!.visibility = View.VISIBLE
                                }
                                    .load()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun onRequestException(
                    call: Call<String>,
                    response: Response<String>,
                    e: Exception
                ) {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                }

                override fun onRequestFailure(call: Call<String>, t: Throwable) {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "pdfUrlApi: failure", t)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the first-letter read date against the contact id stored in the session and the
     * child's needKey. All four callbacks are empty, so the outcome, success or failure, is
     * ignored.
     */
    fun callApi() {
        call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
            .welcomeJourneyTracker(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "WelcomeJourneyTracker",
                "FirstLetterReadDate",
                sessionManager!!.getString("contactid"),
                needKey,
                getString(R.string.api_key)
            )
        call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
            }

            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>
            ) {
            }

            override fun onRequestException(
                call: Call<UploadPhotoModel?>,
                response: Response<UploadPhotoModel?>,
                e: Exception
            ) {
            }

            override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {

            }
        })
    }


    /**
     * A single listener, this fragment, serves all four views; onClick tells them apart by view
     * id.
     */
    private fun initialize() {
        binding?.imgBack!!.setOnClickListener(this)
        binding?.imgDownload!!.setOnClickListener(this)
        binding?.imgFullView!!.setOnClickListener(this)
        binding?.textSendMessage!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Popping the back stack removes this fragment, which triggers onDestroyView and its
            // status bar reset.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.imgDownload -> {
                requestPermission()
            }
            R.id.imgFullView -> {
                // Opens LetterFullViewActivity with the cleaned URL as the "url" extra; before the
                // URL response arrives that extra is empty.
                openDialog(strUrl)

            }
            R.id.textSendMessage -> {
                // The reply fragment is added, not replaced, over content_frame and pushed onto
                // the back stack, so back returns to this letter with its PDF still rendered.
                if (binding?.textSendMessage!!.text.toString()
                        .equals(resources.getString(R.string.send_a_message_back), true)
                ) {
                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.enter_from_bottom,
                                R.anim.exit_to_top,
                                R.anim.enter_from_top,
                                R.anim.exit_to_bottom
                            )
                            .add(
                                R.id.content_frame,
                                SendFirstLetterFragment(child, refreshLetterInterface)
                            ).addToBackStack("")
                            .commit()
                }
            }
        }
    }


    /**
     * Starts an activity rather than showing a dialog; the URL is passed through as-is.
     */
    private fun openDialog(url: String?) {
        val intent = Intent(requireActivity(), LetterFullViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    //Checking permission
    private fun requestPermission() {
        // From API 33 the download needs notification posting and media image access; older
        // versions ask for external storage read and write instead.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
        // onSameThread delivers the callbacks on the calling thread, and the empty error listener
        // drops permission request errors.
        Dexter.withContext(requireActivity())
            .withPermissions(
                permissionList
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // A permanently denied permission ends the flow with no message, unlike the
                    // partial-grant case below.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        return
                    }
                    // The download starts only when every requested permission is granted.
                    if (report.areAllPermissionsGranted()) {
                        downLoadData(strUrl)
                    } else {
                        ShowToastMsg.showToast(
                            requireContext(),
                            "This app needs permission to use this feature"
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing a rationale.
                    token.continuePermissionRequest()
                }
            }).withErrorListener { }
            .onSameThread()
            .check()
    }

    /**
     * Saves into the app's own Downloads/Compassion folder. mkdir creates only that last level,
     * relying on getExternalFilesDir having made its parent. A null or "failed" result
     * (case-insensitive) ends quietly; otherwise a snackbar and a notification announce the file.
     */
    private fun downLoadData(urlDown: String?) {
        val targetDir =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + "/Compassion"
        val file = File(targetDir)
        if (!file.exists()) {
            file.mkdir()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val resp = downloadFile(urlDown!!, file)


            // Switch back to the main thread to update the UI
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    if (resp == null || resp.equals("failed", true))
                        return@launch

                    ShowToastMsg.showPositiveSnackBar(
                        requireActivity(),
                        getString(R.string.downloadSuccess)
                    )
                    // The channel id and title come from resources, so every download reuses the
                    // same channel.
                    val NOTIFICATION_CHANNEL_ID =
                        requireActivity().getString(R.string.default_notification_channel_id);
                    val channelName =
                        requireActivity().getString(R.string.default_notification_channel_title)
                    if (notifyManager == null) {
                        notifyManager =
                            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    }

                    val builder: NotificationCompat.Builder
                    val bitmap = BitmapFactory.decodeResource(
                        requireActivity().resources,
                        R.drawable.appicon
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel is created once, on first use: low importance, no sound,
                        // with vibration. Later downloads find it and skip creation.
                        if (notifyManager!!.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                            val importance = NotificationManager.IMPORTANCE_LOW
                            val mChannel = NotificationChannel(
                                NOTIFICATION_CHANNEL_ID,
                                channelName,
                                importance
                            )
                            mChannel.enableVibration(true)
                            mChannel.setSound(null, null);
                            mChannel.vibrationPattern =
                                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                            notifyManager!!.createNotificationChannel(mChannel)
                        }

                        builder = NotificationCompat.Builder(
                            requireActivity(),
                            NOTIFICATION_CHANNEL_ID
                        )

                        builder.setContentTitle(requireActivity().resources.getString(R.string.app_name))
                            .setContentText("Download in progress")
                            .setSmallIcon(R.drawable.white_logo).setAutoCancel(true)
                            .setLargeIcon(bitmap)
                    } else {
                        // Before Android O channels do not exist, so the builder is made without
                        // one.
                        builder = NotificationCompat.Builder(requireActivity())

                        builder.setContentTitle(requireActivity().resources.getString(R.string.app_name))
                            .setContentText("Download in progress")
                            .setSmallIcon(R.drawable.white_logo).setAutoCancel(true)
                            .setLargeIcon(bitmap)
                    }


                    // The thread posts progress 0, 50 and 100 at half-second steps, about 1.5
                    // seconds in all, then the finished text with the bar removed. Every post uses
                    // id 1, so each replaces the last. It starts only after the tap intent is
                    // attached below, so every update carries it.
                    val progressThread = Thread {
                        // Sets the progress indicator to a max value, the
                        // current completion percentage, and "determinate"
                        // state
                        var progress: Int
                        for (i in 0..100 step 50) {
                            progress = i
                            builder.setProgress(100, progress, false)
                            notifyManager!!.notify(1, builder.build())
                            try {
                                // Sleep for half a second
                                Thread.sleep(500)
                            } catch (e: InterruptedException) {
                                Log.d("Data", "sleep failure")
                            }
                        }

                        // When the loop is finished, updates the notification
                        builder.setContentText("PDF Downloaded, View /Compassion")
                            .setProgress(0, 0, false)
                        notifyManager!!.notify(1, builder.build())
                    }

                    // resp is the path returned by downloadFile; the tap intent opens that path.
                    val filename = File(resp)
                    // From Android M the file is shared through FileProvider with a read grant
                    // instead of a file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val pdfIntentUri: Uri = FileProvider.getUriForFile(
                            requireActivity(),
                            "com.bralemex.compassionuk.provider",
                            filename
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(pdfIntentUri)
                        // setDataAndType overwrites the data set on the previous line and adds the
                        // PDF MIME type the viewer needs.
                        intent.setDataAndType(pdfIntentUri, "application/pdf")
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        // Android 12 and later require a PendingIntent to declare mutability, so
                        // FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val intentWithFlags = PendingIntent.getActivity(
                                context, 0, intent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            builder.setContentIntent(intentWithFlags)
                        } else {
                            @SuppressLint("UnspecifiedImmutableFlag")
                            val intentWithFlags = PendingIntent.getActivity(
                                context, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            builder.setContentIntent(intentWithFlags)
                        }
                    } else {
                        // Before Android M a plain file URI is used, and the intent runs in a new
                        // task.
                        val pdfIntentUri: Uri = Uri.fromFile(filename)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(pdfIntentUri, "application/pdf")
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        @SuppressLint("UnspecifiedImmutableFlag")
                        val intentWithFlags = PendingIntent.getActivity(
                            context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        builder.setContentIntent(intentWithFlags)

                    }
                    progressThread.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * On Android Q and later the name is epoch seconds plus the text after the URL's last dot,
     * e.g. a URL ending in letter.pdf at 1700000000 seconds gives "1700000000.pdf". A URL with no
     * dot yields the whole URL as the extension. The returned path is computed here, not reported
     * back by PdfDownloader; older versions return DownloadFile's own result.
     */
    private suspend fun downloadFile(url: String, folder: File): String? {
        return CoroutineScope(Dispatchers.IO).async {
            var filePath: String? = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                val filename = timestamp + "." + url.substring(url.lastIndexOf(".") + 1)
                val file = File(folder, filename)
                PdfDownloader.downloadPdf(requireActivity(), url, filename)
                filePath = file.absolutePath
            } else {
                val downloadPdf = DownloadFile()
                filePath = downloadPdf.downloadFileFromUrl(requireContext(), url)
            }
            filePath
        }.await()
    }

    /**
     * Returns an open buffered stream only for HTTP 200, leaving the connection open for pdfview
     * to read; any other status or exception gives null after disconnecting.
     */
    internal suspend fun retrievePdfStream(): InputStream? {
        return CoroutineScope(Dispatchers.IO).async {
            var urlConnection: HttpURLConnection? = null
            var `in`: BufferedInputStream? = null

            try {
                // Each double quote becomes a space and trim removes the ends, so a body sent as a
                // quoted string turns into a bare URL. The cleaned value is written back to
                // strUrl, so full view and download reuse it.
                strUrl = strUrl?.replace('"', ' ')?.trim()
                Log.d(TAG, "First letter retrievePdfStream: $strUrl")
                val url = URL(strUrl)

                urlConnection = withContext(Dispatchers.IO) {
                    url.openConnection()
                } as HttpURLConnection

                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    `in` = BufferedInputStream(urlConnection.inputStream)
                } else {
                    urlConnection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                urlConnection?.disconnect()
            }
            // Null when the PDF could not be fetched; the caller reports the error
            `in`
        }.await()
    }


    /**
     * Runs before super so requireActivity is still valid while the status bar colour is restored.
     */
    override fun onDestroyView() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
                requireActivity(),
            R.color.letter_blue4
        )

        if (call != null) {
            // isExecuted is true once enqueue has run, so cancel is only called on a request that
            // was actually sent.
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }

        super.onDestroyView()
    }

    /**
     * Sends a screen-view event on every resume, including returns from the full view or the reply
     * screen.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(
            Constants.read_first_letter,
            "ReadFirstLetterFragment"
        )
        super.onResume()
    }
}
