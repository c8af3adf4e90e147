/*
 * Shows a child's farewell letter as a full-screen bottom sheet: the child's name and photo, the
 * letter's date, a scrollable rendering of the letter PDF, and buttons to go back, open a full
 * view or download. onViewCreated starts a looping three-dot loader, asks the PDF endpoint for the
 * letter's URL, opens that URL on an IO coroutine and hands the stream to the PDF view on the main
 * thread, then sends a departure journey tracker event. strUrl is the shared state: the URL
 * response sets it, retrievePdfStream cleans it, and the full-view and download buttons read it.
 * Download asks for permissions, saves the file on an IO coroutine, then shows a progress
 * notification that opens the saved PDF.
 */
package com.bralemex.compassionuk.departure_journey

import android.Manifest
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ReadDepartureLetterFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.LetterFullViewActivity
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.PdfDownloader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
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
 * Needs a no-argument constructor as well as the two-argument one below, because the framework
 * recreates fragments through it. After such a recreation message and refreshLetterInterface are
 * null, so no child details are shown and the PDF request is sent with IDs of 0.
 */
class ReadDepartureLetterFragment() : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Null until onCreateView inflates it; almost every method below dereferences it with !!, so
     * those methods must only run while the view exists.
     */
    var binding : ReadDepartureLetterFragmentBinding ?= null
    var sessionManager: SessionManager? = null
    /**
     * Six animations for the three loader dots: one fade-in and one fade-out per dot, chained
     * together by listeners in initialize.
     */
    var fading1: Animation? = null
    var fading2: Animation? = null
    var fading3: Animation? = null
    var fadeOut1: Animation? = null
    var fadeOut2: Animation? = null
    var fadeOut3: Animation? = null
    /**
     * Toggles between 0 and 1 each cycle so view1 swaps between the maroon and dark blue circles;
     * flag2 does the same for view3's light blue and green circles.
     */
    var flag1 = 0
    var flag2 = 0
    var notifyManager: NotificationManager? = null
    /**
     * Starts empty; it is set from the URL endpoint's response body and then rewritten without
     * quote characters by retrievePdfStream. Tapping full view or download before that has
     * happened uses whatever value it holds at the time.
     */
    var strUrl: String? = ""
    /**
     * Taken from the child in onViewCreated before callApi runs, so the tracker request carries
     * it; it stays empty when the message has no child.
     */
    var needKey= ""
    var message: Message? = null
    private var refreshLetterInterface: RefreshLetterInterface? = null
    /**
     * Kept as a field so onDestroyView can cancel the tracker request.
     */
    var call: retrofit2.Call<UploadPhotoModel> ?= null

    companion object {
        private val TAG = ReadDepartureLetterFragment::class.java.simpleName
    }

    /**
     * Keeps the letter message and the refresh callback in fields. They are not saved in the
     * arguments bundle, so they exist only on the instance built here.
     */
    constructor(
        message: Message?,
        refreshLetterInterface: RefreshLetterInterface?
    ):this(){
        this.message = message
        this.refreshLetterInterface = refreshLetterInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view work, because callApi reads the contact id from it with !!.
        sessionManager = SessionManager(requireActivity())
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    /**
     * Opens the sheet at full size. When the dialog is shown, the peek height is set to the whole
     * screen height in pixels and the state is set to expanded, so the sheet covers the screen
     * rather than stopping partway up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val dialog2 = dialog1 as BottomSheetDialog
            // design_bottom_sheet is the frame the Material bottom sheet dialog wraps its content
            // in; BottomSheetBehavior is attached to that frame.
            val bottomSheet: FrameLayout = dialog2.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            val height = displayMetrics.heightPixels
            behaviour.peekHeight = height
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReadDepartureLetterFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first, because it sets up the click listeners and the loader animation on the
        // binding that the steps below use.
        initialize()

        val childs = message?.child
        if (childs != null) {
            // CommonHelper.checkString is applied to every child field before it is shown or sent,
            // so these lines never pass a raw child value.
            needKey = CommonHelper.checkString(childs.needKey)
            binding!!.textName.text = CommonHelper.checkString(childs.name)

            Glide.with(context!!)
                .load(CommonHelper.checkString(childs.imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgProfile)

        }
        start()
        pdfUrlApi()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The PDF view is stretched to the full height of the document inside the scroll view,
            // so scrolling the outer view does not scroll the PDF view itself. Calling loadPages
            // on every scroll change lets the PDF view render the pages that have just come into
            // view.
            binding!!.scrollView!!.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                binding!!.pdfview.loadPages()
            }
        }
        // The letter date arrives as day/month/year with a 24-hour time and is shown as the day,
        // the short month name and the year, without the time. The month name follows the device
        // locale. Any parse failure is caught below and leaves the date text as it was.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val sdf1 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        if (message != null) {
            if(message!!.departureInfo!=null) {
                if(message!!.departureInfo!!.final_Letter?.date!=null) {
                    try {
                        val received = message?.departureInfo?.final_Letter?.date!!
                        val receivedTime = sdf.parse(received)
                        binding!!.textDate!!.text = sdf1.format(receivedTime!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Called after needKey has been filled in from the child, so the tracker event includes
        // it.
        callApi()

    }

    /**
     * Requests the letter's download URL as a plain string, using the final letter's
     * correspondence and file IDs (0 and 0 when there is no final letter). On success, the PDF
     * bytes are fetched on an IO coroutine and the stream is loaded into the PDF view on the main
     * thread. The three failure callbacks show a generic error snackbar.
     */
    private fun pdfUrlApi(){
        var correspondenceID=0
        var fileID=0
        if(message?.departureInfo?.final_Letter!=null) {
            correspondenceID=message?.departureInfo?.final_Letter?.correspondenceID!!
            fileID=message?.departureInfo?.final_Letter?.fileID!!
        }
        start()
        val client = ApiClient.get()!!
        val apiService = client.client1!!.create(
            ApiInterface::class.java
        )


        val callPDF = apiService.getPdfUrl(getString(R.string.pdf_endpoint),correspondenceID, fileID,0)
        callPDF.enqueue(object : InternetRequest<String>(){
            override fun onSuccessfulRequest(call: retrofit2.Call<String>, response: retrofit2.Response<String>) {
                try {

                    Log.i(TAG, "pdfUrlApi: [${response.code()}] " + Gson().toJson(response.body()))
                    // The raw body is stored first; retrievePdfStream then strips its quotes and
                    // writes the cleaned value back here.
                    strUrl = response.body()
                    CoroutineScope(Dispatchers.IO).launch {
                        val inputStream: InputStream? = retrievePdfStream()
                        // Goes back to the main thread because the PDF view, the loader and the
                        // snackbar are all view operations.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                // A null stream means the URL gave a non-200 response or threw
                                // while connecting, so the loader is hidden and a short error is
                                // shown instead.
                                if(inputStream==null)
                                {
                                    stop()
                                    ShowToastMsg.showSnackBar(requireActivity(),"Error")
                                    return@launch
                                }
                                // onLoad receives the page count. Once it fires, the loader is
                                // hidden, the download row appears, and the view's height is set
                                // to the sum of all page heights. For example, three pages of 800
                                // px each make the view 2400 px tall, so the outer scroll view
                                // scrolls the whole letter.
                                binding!!.pdfview.fromStream(inputStream).onLoad {
                                    stop()
                                    binding!!.llDownload.visibility=View.VISIBLE
                                    // Stretch the view to the total height of all pages
                                    var height = 0f
                                    for (i in 0 until it) {
                                        height += binding!!.pdfview.getPageSize(i).height
                                    }
                                    val layoutParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height.toInt())
                                    binding!!.pdfview.setLayoutParams(layoutParams)
                                    }.enableDoubletap(false).load()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(call: retrofit2.Call<String>, response: retrofit2.Response<String>) {
                try {
                    ShowToastMsg.showSnackBarErrorDialog(binding?.clMain,getString(R.string.went_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: retrofit2.Call<String>,
                response: retrofit2.Response<String>,
                e: Exception
            ) {
                try {
                    Log.e(TAG, "pdfUrlApi: failure", e)
                    ShowToastMsg.showSnackBarErrorDialog(binding?.clMain,getString(R.string.went_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: retrofit2.Call<String>, t: Throwable) {
                try {
                    ShowToastMsg.showSnackBarErrorDialog(binding?.clMain,getString(R.string.went_wrong))
                    Log.e(TAG, "pdfUrlApi: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the ReadFarewellLetterDate event of the DepartureJourneyTracker, with the contact id
     * from the session and the child's needKey. All four callbacks are empty, so nothing on screen
     * depends on the outcome.
     */
    fun callApi(){

        val client = ApiClient.get()!!
        val apiService = client.client7!!.create(
            ApiInterface::class.java
        )

        call = apiService.welcomeJourneyTracker(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key),
            "DepartureJourneyTracker",
            "ReadFarewellLetterDate",
            sessionManager!!.getString("contactid"),
            needKey ,
            getString(R.string.api_key)
            )

        call!!.enqueue(object : InternetRequest<UploadPhotoModel>(){

            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>
            ) {

            }

            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>
            ) {


            }

            override fun onRequestException(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>,
                e: Exception
            ) {

            }

            override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {

            }

        })
    }

    /**
     * Wires the three buttons and builds the loader: a loop in which each dot fades in, and the
     * next dot's fade begins when the previous dot starts fading out. The sequence runs view1,
     * view2, view3 and then back to view1, and each dot is hidden when the next one takes over. On
     * each pass round the loop, view1 and view3 switch colour.
     */
    private fun initialize(){
        binding!!.imgBack.setOnClickListener(this)
        binding!!.imgDownload.setOnClickListener(this)
        binding!!.imgFullView.setOnClickListener(this)
        fading1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fadeOut1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)

        // Picks view1's first colour; with flag1 at 0 this gives maroon and sets flag1 to 1, so
        // the next pass in fadeOut3 gives dark blue.
        if (flag1 == 0) {
            binding!!.view1.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.maroon_circle)
            flag1 = 1
        } else {
            binding!!.view1.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
            flag1 = 0
        }
        binding!!.view1.startAnimation(fading1)

        fading1!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding!!.view2.visibility = View.GONE
                // view3 is only hidden here if its fade-out has not yet begun; this check is made
                // when view1 starts fading in.
                if (!fadeOut3!!.hasStarted()) {
                    binding!!.view3.visibility = View.GONE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                binding!!.view1.startAnimation(fadeOut1)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        fadeOut1!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding!!.view2.visibility = View.VISIBLE
                binding!!.view2.startAnimation(fading2)

            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        fading2!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding!!.view1.visibility = View.GONE
                binding!!.view2.startAnimation(fadeOut2)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeOut2!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Alternates view3's colour on each cycle before it fades in: light blue when
                // flag2 is 0, green when it is 1.
                if (flag2 == 0) {
                    binding!!.view3.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.lightblue_circle)
                    flag2 = 1
                } else {
                    binding!!.view3.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.green_circle)
                    flag2 = 0
                }

                binding!!.view3.visibility = View.VISIBLE
                binding!!.view3.startAnimation(fading3)
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fading3!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding!!.view2.visibility = View.GONE
                binding!!.view3.startAnimation(fadeOut3)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeOut3!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Recolours view1 and starts its fade-in again, which closes the loop; it runs
                // until the view is torn down.
                if (flag1 == 0) {
                    binding!!.view1.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.maroon_circle)
                    flag1 = 1
                } else {
                    binding!!.view1.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
                    flag1 = 0
                }
                binding!!.view1.visibility = View.VISIBLE
                binding!!.view1.startAnimation(fading1)
            }

            override fun onAnimationEnd(animation: Animation) {
                binding!!.view3.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Started again now that every listener is attached, so the chain of fades runs from
        // view1.
        binding!!.view1.startAnimation(fading1)
    }

    /**
     * Shows the loader row; stop hides it, and that happens only once the PDF has loaded or its
     * stream comes back null.
     */
    fun start() {
        binding!!.llLoader.visibility = View.VISIBLE
    }

    fun stop() {
        binding!!.llLoader.visibility = View.GONE
    }


    override fun onClick(view: View) {
        when(view.id){
            R.id.imgBack -> {
                dismiss()
            }
            R.id.imgDownload -> {
                requestPermission()
            }
            R.id.imgFullView -> {
                // Passes the current strUrl under the "url" extra; before the URL request has
                // finished, this is still the empty string.
                openDialog(strUrl)
            }

        }
    }

    private fun openDialog(strUrl: String?) {
        val intent = Intent(requireActivity(), LetterFullViewActivity::class.java)
        intent.putExtra("url", strUrl)
        startActivity(intent)
    }

    /**
     * Asks for the permissions that the running API level needs: notifications and media images on
     * 33 and above, external storage read and write below that. The download starts only when
     * every permission is granted. A permanently denied permission ends the request silently, and
     * a partial grant shows a toast.
     */
    private fun requestPermission() {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        Dexter.withContext(requireActivity())
            .withPermissions(
                permissions
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.isAnyPermissionPermanentlyDenied) {
                        return
                    }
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
                    permissions: List<PermissionRequest?>,
                    token: PermissionToken
                ) {
                    // Continues without showing a rationale, so the system permission prompt
                    // appears again straight away.
                    token.continuePermissionRequest()
                }
            }).withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError) {}
            })
            .onSameThread()
            .check()
    }


    /**
     * Makes sure a Compassion folder exists under the app's external Downloads directory,
     * downloads the file off the main thread, and on success shows a snackbar and a notification
     * whose tap opens the saved PDF. A null result, or the string "failed" in any letter case,
     * counts as failure and shows nothing.
     */
    private fun downLoadData(urlDown: String?) {
        try {
            val outputFile =
                File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + "/Compassion")
            if (outputFile.exists().not()) {
                outputFile.mkdir()
            }
            CoroutineScope(Dispatchers.IO).launch {
                val string = downloadFile(urlDown!!, outputFile)
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        if (string != null && string.equals("failed",true).not()) {
                            ShowToastMsg.showSnackBarDialog(binding?.clMain,getString(R.string.downloadSuccess))

                            // Reuses one notification manager across downloads. On Android 8 and
                            // above, the channel is created only the first time, at low importance
                            // with vibration and no sound, because posting a notification there
                            // needs an existing channel.
                            val channelId = resources.getString(R.string.default_notification_channel_id)
                            val channelName =
                                resources.getString(R.string.default_notification_channel_title)
                            if (notifyManager == null) {
                                notifyManager =
                                    requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                            }
                            val bitmap = BitmapFactory.decodeResource(
                                resources, R.drawable.appicon
                            )

                            val notificationBuilder: NotificationCompat.Builder
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val importance = NotificationManager.IMPORTANCE_LOW
                                if (notifyManager!!.getNotificationChannel(channelId) == null) {
                                    val notificationChannel =
                                        NotificationChannel(channelId, channelName, importance)
                                    notificationChannel.enableVibration(true)
                                    notificationChannel.setSound(null, null)
                                    notificationChannel.vibrationPattern = longArrayOf(
                                        100, 200, 300, 400, 500, 400, 300, 200, 400
                                    )
                                    notifyManager!!.createNotificationChannel(notificationChannel)
                                }
                                notificationBuilder = NotificationCompat.Builder(context!!, channelId)
                                notificationBuilder.setContentTitle(resources.getString(R.string.app_name))
                                    .setContentText("Download in progress").setSmallIcon(
                                        R.drawable.white_logo
                                    ).setAutoCancel(true).setLargeIcon(bitmap)
                            } else {
                                notificationBuilder = NotificationCompat.Builder(requireActivity(), channelId)
                                notificationBuilder.setContentTitle(resources.getString(R.string.app_name))
                                    .setContentText("Download in progress").setSmallIcon(
                                        R.drawable.white_logo
                                    ).setAutoCancel(true).setLargeIcon(bitmap)
                            }
                            // Shows a timed progress bar that is independent of the real download:
                            // values 0, 50 and 100, posted 500 ms apart under notification id 1 so
                            // each post replaces the last, followed by the finished text with the
                            // bar removed. It takes about 1.5 s in total.
                            val runnable =
                                Runnable {
                                    val iterator = 0..100 step 50
                                    for (incr in iterator) {
                                        // Sets the progress indicator to a max value, the
                                        // current completion percentage, and "determinate"
                                        // state
                                        notificationBuilder.setProgress(100, incr, false)
                                        // Displays the progress bar.
                                        notifyManager!!.notify(1, notificationBuilder.build())
                                        // Sleeps the thread, simulating an operation
                                        // that takes time
                                        try {
                                            Thread.sleep((5 * 100).toLong())
                                        } catch (e: InterruptedException) {
                                            Log.d("Data", "sleep failure")
                                        }
                                    }
                                    // When the loop is finished, updates the notification
                                    notificationBuilder.setContentText("PDF Downloaded, View /Compassion")
                                        // Removes the progress bar
                                        .setProgress(0, 0, false)
                                    notifyManager!!.notify(1, notificationBuilder.build())
                                }
                            // Starts the thread by calling the run() method in its Runnable
                            Thread(runnable).start()
                            // The content intent is set on the same builder the progress thread is
                            // building from, so notifications built after this point carry the tap
                            // action that opens the file.
                            val file = File(string)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val pdfIntent = Intent(Intent.ACTION_VIEW)
                                // On M and above, the file is shared through the app's
                                // FileProvider as a content URI with read permission granted,
                                // instead of a raw file URI. On Android 12 and above the
                                // PendingIntent must state whether it is mutable, so
                                // FLAG_IMMUTABLE is added there.
                                val uri = FileProvider.getUriForFile(context!!, "com.bralemex.compassionuk.provider", file)
                                pdfIntent.data = uri
                                pdfIntent.setDataAndType(uri, "application/pdf")
                                pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    PendingIntent.getActivity(
                                        context,
                                        0,
                                        pdfIntent,
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                } else {
                                    PendingIntent.getActivity(
                                        context, 0, pdfIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                }
                                notificationBuilder.setContentIntent(intent)
                            } else {
                                val pdfIntent = Intent(Intent.ACTION_VIEW)
                                pdfIntent.setDataAndType(Uri.fromFile(file), "application/pdf")
                                pdfIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                val pendingIntent = PendingIntent.getActivity(
                                    context, 0, pdfIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                notificationBuilder.setContentIntent(pendingIntent)
                            }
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
      * Returns the path of the saved file, or the helper's result string, to downLoadData. On
      * Android 10 and above, the name is the current time in whole seconds plus the URL's text
      * after its last dot; for example, 1700000000123 ms and a URL ending in .pdf give
      * 1700000000.pdf. PdfDownloader gets that name, and the path returned is that name inside
      * folderPath. Below Android 10, DownloadFile chooses where to save and what to return.
      */
     private suspend fun downloadFile(url : String ,folderPath: File):String? {
         val deferred = CoroutineScope(Dispatchers.IO).async {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                 val fileName = "${System.currentTimeMillis()/1000}.${url.substring(url.lastIndexOf(".")+1)}"
                 val oStream = File(folderPath, fileName)

                 PdfDownloader.downloadPdf(requireActivity() , url , fileName)
                 return@async oStream.absolutePath
             }else{
                 val downloadFile = DownloadFile()

                 return@async downloadFile.downloadFileFromUrl(requireContext(),url)
             }
         }
         return deferred.await()

    }

    /**
     * Cancels the pending tracker request.
     */
    override fun onDestroyView() {
        // isExecuted is read with !!, and the cancel happens only once enqueue has run; super is
        // called last, after the request is dealt with.
        if(call != null){
            if(call?.isExecuted!!) {
                call?.cancel()
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Records a screen view against the read_first_letter constant every time the sheet
        // becomes visible again, not only the first time.
        ShowToastMsg.sendScreenView(Constants.read_first_letter,"ReadDepartureLetterFragment")
        super.onResume()
    }

/**
 * Opens an HTTP connection to strUrl on IO and returns a buffered stream of the body for a 200
 * response. It returns null for any other response code or any exception, disconnecting in those
 * cases. On success the connection is left open, because the PDF view reads from the stream
 * afterwards.
 */
suspend fun retrievePdfStream(): InputStream? {
     val deferred = CoroutineScope(Dispatchers.IO).async {
         var inputStream: BufferedInputStream? = null
         var connection: HttpURLConnection? = null
         try {
             // The URL endpoint's body may come with quote characters. They are replaced with
             // spaces and trimmed off the ends, so a quoted URL string becomes the bare URL. The
             // cleaned value is logged and stored back in strUrl for the full-view and download
             // buttons.
             val url = URL(strUrl?.replace('"',' ')?.trim().also {
                 Log.d(TAG, "Farewell letter retrievePdfStream: $it")
             }.also { it1 -> strUrl = it1 })
             val urlConnection: HttpURLConnection = withContext(Dispatchers.IO) {
                 url.openConnection()
             } as HttpURLConnection
             connection = urlConnection
             if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                 inputStream = BufferedInputStream(urlConnection.inputStream)
             } else {
                 urlConnection.disconnect()
             }
         } catch (e: Exception) {
             e.printStackTrace()
             connection?.disconnect()
         }
         inputStream
     }
     return deferred.await()
}
}
