/*
 * Shows a preview of a letter as a PDF downloaded from a URL, Base64-encodes an optional image
 * file and, on send, asks one endpoint for a DbId before submitting the letter to another.
 * onViewCreated builds the shared jsonObject, starts the encoding job and loads the PDF; the
 * encoding job later fills in base64string on the main thread. A send click goes through
 * sendAfterEncoding, which waits for that job, then getLetter, which adds DbId and source to
 * jsonObject, then submitApi. A successful submit calls callUpdateApi, refreshes the caller, pops
 * the back stack and shows a thank-you dialog.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PreviewFragmentBinding
import com.bralemex.compassionuk.databinding.WelcomeLetterThankyouFragmentBinding
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.model.LetterModel
import com.bralemex.compassionuk.sponsoring.welcome.ReadFirstLetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.JsonObject

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response

/**
 * Only the nine-argument constructor sets the values the preview and send paths read. An instance
 * from the no-argument constructor has a null message, so onViewCreated pops the back stack
 * straight away.
 */
class DepartureLetterPreviewFragment : Fragment, View.OnClickListener {
    //For data binding
    var binding: PreviewFragmentBinding? = null

    //Variables declaration
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    var sessionManager: SessionManager? = null
    var call: Call<LetterModel>? = null
    private var callSubmit: Call<String>? = null
    /**
     * Stays null when no file was passed. sendAfterEncoding joins it so that submitApi never sends
     * the body before base64string has been replaced.
     */
    private var encodeJob: Job? = null
    var dialog: Dialog? = null
    var loader: Loader? = null
    private var strContent = ""
    private var strBase64 = ""
    private var strExtension = ""
    private var strTempId = ""
    var imgUrl = ""
    var url = ""
    /**
     * Submit body for submitApi. onViewCreated fills it, the encoding job overwrites base64string,
     * and getLetter adds DbId and source. Gson's addProperty replaces a member with the same name
     * rather than duplicating it.
     */
    var jsonObject = JsonObject()
    var authentication = Authentication()
    var message: Message? = null

    //Constructor used for creating fragment's object
    constructor(
        encoded: File?,
        message: Message?,
        content: String,
        extension: String,
        tempId: String,
        imgUrl: String,
        url: String,
        imageCapture: Int,
        refreshLetterInterface: RefreshLetterInterface?
    ) : super() {
        this.message = message
        strContent = content
        file = encoded
        strTempId = tempId
        strExtension = extension
        this.imgUrl = imgUrl
        this.url = url
        this.imageCapture = imageCapture
        this.refreshLetterInterface = refreshLetterInterface
    }
    /**
     * These properties are declared after the constructor, but their initializers run before the
     * constructor body. The values assigned in the body are therefore kept and not reset to null
     * or 0.
     */
    var file: File? = null
    /**
     * When this is 0 and a file is set, the file is deleted after a successful submit.
     */
    var imageCapture = 0
    var refreshLetterInterface:RefreshLetterInterface?=null
    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because onViewCreated and onClick both call loader!! and expect it
        // to exist.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreviewFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // Every later read of message!!.child!! relies on this guard; without a child the fragment
        // leaves instead of throwing.
        if (message?.child == null) {
            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            return
        }
        initialize()

        jsonObject.addProperty("actionid", "0")
        jsonObject.addProperty("TemplateID", strTempId)
        jsonObject.addProperty("TemplateName", "bc4Prev")
        jsonObject.addProperty("Message", strContent)
        jsonObject.addProperty("MessageTo", CommonHelper.checkString(message!!.child!!.name))
        jsonObject.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObject.addProperty("Need", message!!.child!!.id)
        jsonObject.addProperty("Supportergroup", message!!.child!!.supporterGroupId)
        jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObject.addProperty("pathextension", CommonHelper.checkString(strExtension))
        // On first creation strBase64 is still empty here, so this key only holds a placeholder
        // until the encoding job replaces it.
        jsonObject.addProperty("base64string", CommonHelper.checkString(strBase64))
        if(file!=null) {
            // The JPEG encoding of a full image is slow, so it runs on IO. The result is written
            // on Main so that strBase64 and jsonObject are only changed on the main thread.
            encodeJob = CoroutineScope(Dispatchers.IO).launch {
                 val encoded = compressImage()
                 withContext(Dispatchers.Main) {
                     strBase64 = encoded
                     jsonObject.addProperty("base64string", strBase64)
                 }
            }
        }

        // The stream is read on IO, but the PDF view is fed on Main because views may only be
        // touched on the main thread. The loader stops once the document has loaded or the
        // download has failed.
        CoroutineScope(Dispatchers.IO).launch {
            // Returns either null or a stream over bytes already held in memory, so the connection
            // is closed before the view reads it.
            val stream = retrievePdfStream()
            CoroutineScope(Dispatchers.Main).launch {
                if (stream == null) {
                    loader!!.stop()
                    try {
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@launch
                }
                // onLoad stops the loader only after the PDF view has finished loading the
                // document.
                binding?.pdfview!!.fromStream(stream).onLoad {
                    loader!!.stop()
                }.load()
            }
        }
        try {
            loader!!.start()
        }catch (e:Exception){e.printStackTrace()}

    }
    /**
     * Returns null on any exception or on a status other than 200. The caller then stops the
     * loader instead of loading the view.
     */
    private suspend fun retrievePdfStream(): InputStream? {
        // The async block is awaited straight away, so the caller simply suspends until the
        // download ends. Any exception inside is caught, and the result stays null.
        val deferred = CoroutineScope(Dispatchers.IO).async {
            var inputStream: InputStream ? =null
            try {
                // Double quotes become spaces and trim removes only those at the ends. A value
                // wrapped in quotes therefore loses them, but a quote in the middle would leave a
                // space inside the URL.
                url = url.replace("\"", " ").trim()
                Log.d("TAG", "retrievePdfStream: $url")
                val pdfUrl = URL(url)
                val httpURLConnection = withContext(Dispatchers.IO) {
                    pdfUrl.openConnection()
                } as HttpURLConnection
                try {
                    if (httpURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
                         // The whole body is read into a byte array so the returned stream stays
                         // readable after disconnect runs in the finally block.
                         inputStream = BufferedInputStream(httpURLConnection.inputStream).use {
                             ByteArrayInputStream(it.readBytes())
                         }
                    }
                } finally {
                    httpURLConnection.disconnect()
                }
            }catch (e:Exception){e.printStackTrace()}
            inputStream
        }
        return deferred.await()
    }

    /** Method used for initialization  */
    private fun initialize() {
        //status bar status change

        val window = requireActivity().window
        // Setting statusBarColor only has an effect when the window draws the system bar
        // backgrounds, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue1)
        //getting toolbar and drawer object using activity
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.letter_blue1
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        //Hiding parent toolbar
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.preview)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Locking the drawer closed stops it being swiped open over the preview.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.imgCancel.setOnClickListener(this)
        binding!!.textSend.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back and cancel behave the same way: each pops one entry off the activity's back
            // stack.
            R.id.imgBack, R.id.imgCancel -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .popBackStack()
            }
            R.id.textSend -> {
                loader!!.start()
                // With env "2" the letter is sent once the image is encoded. Any other value shows
                // a test-mode snackbar and sends after 1500 ms, also once the image is encoded.
                if (getString(R.string.env).equals("2", true)) {
                    sendAfterEncoding()
                } else {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        "Test Mode: Your letter/card will not be processed"
                    )
                    // The delayed send goes through the same path as the other branch, so it still
                    // waits for the image encoding.
                    Handler(Looper.getMainLooper()).postDelayed({ sendAfterEncoding() }, 1500)
                }
            }
        }
    }

    /**
     * encodeJob?.join() does nothing when there is no job, so without an image the letter is sent
     * at once. The isAdded check matters because the 1500 ms delay or the join can outlast the
     * fragment, and getLetter calls getString and requireActivity.
     */
    private fun sendAfterEncoding() {
        CoroutineScope(Dispatchers.Main).launch {
            encodeJob?.join()
            if (isAdded) getLetter()
        }
    }

    /**
     * Builds a separate body, jsonObject1, with the same fields but an empty base64string and
     * source set to android. The image is never sent in this request, only later with jsonObject
     * in submitApi. The request is only made after Authentication hands back a token.
     */
    private fun getLetter() {
        loader!!.start()
        val jsonObject1 = JsonObject()
        jsonObject1.addProperty("actionid", "0")
        jsonObject1.addProperty("TemplateID", strTempId)
        jsonObject1.addProperty("TemplateName", "bc4Prev")
        jsonObject1.addProperty("Message", strContent)
        jsonObject1.addProperty("MessageTo", CommonHelper.checkString(message!!.child!!.name))
        jsonObject1.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObject1.addProperty("Need", message!!.child!!.id)
        jsonObject1.addProperty("Supportergroup", message!!.child!!.supporterGroupId)
        jsonObject1.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObject1.addProperty("pathextension", strExtension)
        jsonObject1.addProperty("source", "android")
        jsonObject1.addProperty("base64string", "")
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface =
                    ApiClient.get()!!.client3!!.create(ApiInterface::class.java)
                apiInterface.getLetterDev(getString(R.string.get_letter_endpoint), jsonObject1)
                    .enqueue(object : InternetRequest<LetterModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<LetterModel>,
                        response: Response<LetterModel>
                    ) {
                        try {

                            // Only the first dbId is used. A null body or an empty dbId throws
                            // here, the catch answers as to an unsuccessful reply, and submitApi
                            // is not called.
                            jsonObject.addProperty("DbId", response.body()!!.dbId!![0])
                            jsonObject.addProperty("source", "android")
                            submitApi()

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // This calls its own override below, so a malformed reply stops the
                            // loader and shows the same snackbar as a failed one.
                            onUnsuccessfulRequest(call, response)
                        }
                    }

                    override fun onRequestException(
                        call: Call<LetterModel>,
                        response: Response<LetterModel>,
                        e: Exception
                    ) {
                        // All three failure paths stop the loader and show the same snackbar. The
                        // try guards against requireActivity throwing once the fragment is
                        // detached.
                        loader?.stop()
                        try {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<LetterModel>,
                        response: Response<LetterModel>
                    ) {
                        loader?.stop()
                        try {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<LetterModel>, t: Throwable) {
                        loader?.stop()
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
        })
    }
    /**
     * Decodes the whole file into a bitmap, compresses it as JPEG at quality 100 and
     * Base64-encodes the bytes. With Base64.DEFAULT the output contains line breaks. recycle frees
     * the bitmap's pixel memory as soon as the string exists.
     */
    private suspend fun compressImage(): String {
        val deferred = CoroutineScope(Dispatchers.IO).async {

            val bitmap = BitmapFactory.decodeFile(file!!.absolutePath)
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val b64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
            bitmap.recycle()
            b64
        }
        return deferred.await()
    }

    fun submitApi() {
        // Already set in getLetter's success handler; adding it again only overwrites the member
        // with the same value.
        jsonObject.addProperty("source", "android")
        loader!!.start()
        val call = ApiClient.get()!!.client1!!.create(
            ApiInterface::class.java
        ).sendLetter(
            getString(R.string.send_letter_endpoint),
            jsonObject
        )
        call.enqueue(object : InternetRequest<String>(loader) {
            // A reply only counts as success when the HTTP status is successful and the body,
            // after quotes are turned to spaces and trimmed, equals Letter Submitted ignoring
            // case. For example, a quoted Letter Submitted becomes Letter Submitted and succeeds.
            // A null body makes msg null, equals returns false, and the reply is treated as
            // unsuccessful.
            override fun isSuccess(call: Call<String>, response: Response<String>): Boolean {

                val msg = response.body()?.replace("\"", " ")?.trim()
                return (response.isSuccessful && msg.equals("Letter Submitted", true))
            }

            override fun onSuccessfulRequest(call: Call<String>, response: Response<String>) {
                try {
                    // Must run before the back stack is popped, because callUpdateApi reads
                    // strings and message while the fragment is still attached.
                    callUpdateApi()
                    refreshLetterInterface!!.onRefresh(true)
                    // Two entries are popped normally and three when a ReadFirstLetterFragment is
                    // among the manager's fragments. popBackStack only queues each pop, so the
                    // fragment is still attached when requireContext builds the dialog below.
                    var popFragmentCount = 2
                    (requireActivity() as AppCompatActivity).supportFragmentManager.fragments.forEach {
                        if(it is ReadFirstLetterFragment){
                            popFragmentCount = 3
                        }
                    }
                    for(i in 0 until popFragmentCount){
                        (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
                    }
                    dialog= Dialog(requireContext())

                    // The transparent background lets the inflated layout's own background show.
                    // The layout params below then stretch the dialog to the full window.
                    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    var popupBinding = WelcomeLetterThankyouFragmentBinding.inflate(
                        LayoutInflater.from(requireActivity()),
                        null, false
                    )
                    dialog!!.setContentView(popupBinding.root)
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(dialog!!.window!!.attributes)
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    dialog!!.window!!.attributes = layoutParams
                    // With both cancel paths disabled, the dialog can only be dismissed by
                    // clicking llHub.
                    dialog!!.setCanceledOnTouchOutside(false)
                    dialog!!.setCancelable(false)
                    // The image file is deleted only when imageCapture is 0. For example,
                    // imageCapture 1 with a file keeps it, and imageCapture 0 with a null file
                    // skips the delete.
                    if(imageCapture==0&& file!=null){
                        file!!.delete()
                    }

                    popupBinding.llHub.setOnClickListener { view ->
                            dialog!!.dismiss()

                        }

                    dialog!!.show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // Reached when isSuccess returns false. Like the other submit failures, it only shows
            // a snackbar and keeps jsonObject as it is, so pressing send again repeats the whole
            // chain.
            override fun onUnsuccessfulRequest(call: Call<String>, response: Response<String>) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(call: Call<String>, response: Response<String>, e: Exception) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<String>, t: Throwable) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the sched departure update without waiting for it: all four callbacks are empty, so
     * the outcome never reaches the user or changes the flow in submitApi.
     */
    private fun callUpdateApi() {
        try {
            // The strings and the id are read here, on the main thread, while the fragment is
            // still attached; a null departure info or id throws into the catch below. The try
            // inside the thread catches what the thread itself throws.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            // With this id and the constants "0" and "1" in place, the call is fully set up before
            // the thread starts.
            val schedId = message!!.departureInfo!!.schedChildDeparturesID!!
            // The thread only creates the interface and enqueues the call; enqueue itself runs the
            // request asynchronously and delivers the callbacks.
            Thread {
                try {
                val apiInterface =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                apiInterface.updateSchedChildDepartures(
                    endpoint,
                    xApiKey,
                    "UpdateSchedChildDepartures",
                    schedId,
                    "0",
                    "1",
                    apiKey
                ).enqueue(object : InternetRequest<UploadPhotoModel?>() {
                    override fun onSuccessfulRequest(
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

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>
                    ) {
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {
                    }
                })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Method called when fragment is detached from activity  */
    override fun onDetach() {
        super.onDetach()
        // Each call is cancelled only if it has been set and already executed.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        if (callSubmit != null && callSubmit!!.isExecuted) {
            callSubmit!!.cancel()
        }
        // Lets Authentication drop any token request still running, so its callback cannot start
        // getLetter after detach.
        authentication.destroyCall()
    }

    override fun onResume() {
        // Reports the screen view on every resume, including a return to this screen from another,
        // not only on first display.
        ShowToastMsg.sendScreenView(
            Constants.send_letter_preview,
            "DepartureLetterPreviewFragment"
        )
        super.onResume()
    }
}
