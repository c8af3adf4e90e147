/*
 * Shows a downloaded PDF preview of a letter and, on Send, submits the letter in two requests.
 * onViewCreated builds the shared jsonObject body, starts an optional background Base64 encoding
 * of the image file, and starts the PDF download. Tapping Send calls getLetter, which posts a
 * second, separate body and copies the first returned dbId into jsonObject before submitApi posts
 * jsonObject. A successful submit pops the letter screens and shows a thank-you dialog, whose
 * second hub option runs homeMainApi to cache fresh home data and replace the content with
 * HomeFragment. The loader and jsonObject are shared by all these steps, so onCreate must run
 * before any of them.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PreviewFragmentBinding
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.letter.model.LetterModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * When file is non-null it is encoded into base64string. After a successful submit it is deleted
 * only when imageCapture is 0. url is the PDF preview source. pageFlag 1 selects the second hub
 * option of the thank-you dialog, and any other value selects the first.
 */
class SendLetterPreviewFragment @SuppressLint("SetTextI18n") constructor(
    var file: File?,
    var children: Child?,
    private var strContent: String,
    private var strExtension: String,
    private var strTempId: String,
    var imgUrl: String,
    var url: String?,
    var imageCapture: Int,
    var refreshLetterInterface: RefreshLetterInterface?,
    var pageFlag: Int
) : Fragment(), View.OnClickListener {

    /**
     * The thank-you dialog is created in submitApi's success handler. It is closed by the first
     * hub option, or by homeMainApi after the home data has been refreshed.
     */
    var dialog: Dialog? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var sessionManager: SessionManager? = null
    /**
     * This stays empty until compressImage finishes, so a Send tapped before then submits an empty
     * base64string.
     */
    private var strBase64: String = ""
    /**
     * This body is used for the preview and is later posted by submitApi. getLetter adds DbId and
     * source to it before that post.
     */
    var jsonObject: JsonObject = JsonObject()
    var loader: Loader? = null
    var call: Call<LetterModel>? = null
    var authentication = Authentication()
    var hostActivity: Context? = null
    var binding: PreviewFragmentBinding? = null
    /**
     * Holds the submit call so onDetach can cancel it.
     */
    private var callSubmit: Call<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is created here, before onViewCreated and onClick reach it through !!.
        loader = Loader(this.requireActivity())
        hostActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreviewFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before the MessageFrom and SupporterId lines below, which dereference
        // it with !!.
        sessionManager = SessionManager(requireActivity())
        initialize()
        if (file != null) {
            // The encoding runs on an IO thread, but the result is written into jsonObject only on
            // the main thread. Because of this, every change to the body happens on one thread.
            CoroutineScope(Dispatchers.IO).launch {
                val encoded = compressImage()
                withContext(Dispatchers.Main) {
                    strBase64 = encoded
                    // The main-thread block can only run after onViewCreated returns. By then
                    // base64string has already been added as an empty placeholder further down,
                    // and addProperty replaces that value here.
                    jsonObject.addProperty("base64string", strBase64)
                }
            }
        }
        // Set data in API body
        jsonObject.addProperty("actionid", "0")
        jsonObject.addProperty("TemplateID", strTempId)
        jsonObject.addProperty("TemplateName", "bc4Prev")
        jsonObject.addProperty("Message", strContent)
        // MessageTo is omitted entirely when children is null, so the key is absent rather than
        // null.
        children?.let {
            jsonObject.addProperty("MessageTo", CommonHelper.checkString(it.name))
        }
        jsonObject.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        if (children != null) {
            if (children!!.id != null) {
                jsonObject.addProperty("Need", children!!.id)
            }
        }
        if (children != null) {
            if (children!!.supporterGroupId != null) {
                jsonObject.addProperty("Supportergroup", children!!.supporterGroupId)
            }
        }
        jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObject.addProperty("pathextension", strExtension)
        jsonObject.addProperty("base64string", strBase64)
        // url must be non-null at this point. The !! throws before the preview is ever requested.
        Log.e("url", url!!)
        previewApi()
        try {
            // The loader starts after the preview download is launched and is stopped by the PDF
            // onLoad callback, or when no stream was obtained. Errors from starting it are printed
            // and otherwise ignored.
            loader!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decodes the whole file into a bitmap, re-encodes it as JPEG at quality 100 and
     * Base64-encodes the bytes. Base64.DEFAULT wraps the output with line breaks. Callers must
     * ensure that file is non-null and decodable.
     */
    private suspend fun compressImage(): String {
        val noteImage = CoroutineScope(Dispatchers.IO).async {
            val bitmap = BitmapFactory.decodeFile(file!!.absolutePath)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            val base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
            // Frees the bitmap's pixel memory once its bytes have been copied out.
            bitmap.recycle()
            return@async base64String
        }
        return noteImage.await()
    }

    /**
     * Returns a buffered stream over the response body only for HTTP 200. Any other status, or any
     * exception, yields null.
     */
    private suspend fun retrievePdfStream(): InputStream? {
        val deferred = CoroutineScope(Dispatchers.IO)
            .async {
                var inputStream: InputStream? = null
                try {
                    // The field itself is rewritten. Each double quote becomes a space and the
                    // ends are trimmed. For example, a value wrapped in quotes, "abc", becomes
                    // abc. Quotes inside the value stay as spaces.
                    url = url?.replace('"', ' ')?.trim()
                    Log.d(TAG, "retrievePdfStream: $url")
                    val urlConn = URL(url)
                    val httpConn = withContext(Dispatchers.IO) {
                        urlConn.openConnection()
                    } as HttpURLConnection
                    // Reading responseCode performs the request. The stream is opened only on 200.
                    if (httpConn.responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = BufferedInputStream(httpConn.inputStream)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return@async inputStream
            }
        return deferred.await()
    }

    /**
     * The download runs on an IO coroutine, and only the result is handed to the main thread.
     */
    private fun previewApi() {
        CoroutineScope(Dispatchers.IO).launch {
            val input = retrievePdfStream()
            // The PDF view is touched only on the main thread. The loader started in onViewCreated
            // stops when the document finishes loading, or at once when no stream was obtained.
            CoroutineScope(Dispatchers.Main).launch {
                if (input == null) loader!!.stop()
                binding?.pdfview!!.fromStream(input).onLoad {
                    loader!!.stop()
                }.load()
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun initialize() {
        // The status bar is tinted to match the fragment's own toolbar colour.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue1)
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar!!.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.letter_blue1
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden so that only the fragment's custom toolbar shows.
        toolbar!!.visibility = View.GONE
        binding?.customToolbar!!.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar!!.textTitle.text = resources.getString(R.string.preview)
        binding?.customToolbar!!.imgBack.setOnClickListener(this)
        // The navigation drawer is locked closed while this screen is shown. Nothing in this class
        // unlocks it again.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.imgCancel!!.setOnClickListener(this)
        binding?.textSend!!.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {
        when (view.id) {
            // Back and Cancel each pop one back-stack entry, without sending anything.
            R.id.imgBack, R.id.imgCancel -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack();
            }

            R.id.textSend -> {
                loader!!.start()
                // When the env string equals "2" (ignoring case), the letter is requested at once.
                // Otherwise a test-mode snackbar is shown and the same request runs 1500 ms later
                // on the main looper.
                if (getString(R.string.env).equals("2", true)) {
                    getLetter()
                } else {
                    ShowToastMsg.showSnackBar(
                        requireActivity(), "Test Mode: Your letter/card will not be processed"
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        getLetter()
                    }, 1500)
                }
            }
        }
    }

    /**
     * Posts a separate letter body, then passes the first returned dbId on to submitApi. Every
     * failure path stops the loader and shows the went_wrong snackbar.
     */
    @SuppressLint("LogNotTimber")
    private fun getLetter() {
        loader!!.start()
        val jsonObjectLetter = JsonObject()
        jsonObjectLetter.addProperty("actionid", "0")
        jsonObjectLetter.addProperty("TemplateID", strTempId)
        jsonObjectLetter.addProperty("TemplateName", "bc4Prev")
        jsonObjectLetter.addProperty("Message", strContent)
        // Unlike the preview body, this body adds MessageTo, Need and Supportergroup even when
        // children is null. base64string is always empty in this body.
        jsonObjectLetter.addProperty("MessageTo", children?.name)
        jsonObjectLetter.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObjectLetter.addProperty("Need", children?.id)
        jsonObjectLetter.addProperty("Supportergroup", children?.supporterGroupId)
        jsonObjectLetter.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObjectLetter.addProperty("pathextension", strExtension)
        jsonObjectLetter.addProperty("source", "android")
        jsonObjectLetter.addProperty("base64string", "")
        Log.i("jsonObjectLetter", jsonObjectLetter.toString())

        // The request is built and sent only from the getNewToken callback. Nothing is posted
        // until Authentication delivers a token.
        authentication.getToken(object : Authentication.response {
            @SuppressLint("NewApi")
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)
                apiInterface.getLetterDev(
                    getString(R.string.get_letter_endpoint), jsonObjectLetter
                ).enqueue(object : InternetRequest<LetterModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<LetterModel>, response: Response<LetterModel>
                    ) {
                        try {
                            Log.i(
                                TAG,
                                "getLetter: [${response.code()}] ${Gson().toJson(response.body())}"
                            )
                            // The first element of dbId is copied into the preview body built in
                            // onViewCreated, and only then is it submitted. A null body or an
                            // empty list is answered as an unsuccessful reply, and submitApi is
                            // not reached.
                            val dbId = response.body()?.dbId?.firstOrNull()
                            if (dbId == null) {
                                // Reuses this callback's own failure handler, so the loader stops
                                // and the went_wrong snackbar appears.
                                onUnsuccessfulRequest(call, response)
                                return
                            }
                            // addProperty replaces any earlier DbId, so a repeated Send submits
                            // only the latest id.
                            jsonObject.addProperty("DbId", dbId)
                            jsonObject.addProperty("source", "android")
                            submitApi()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<LetterModel>, response: Response<LetterModel>
                    ) {
                        // requireActivity throws once the fragment is detached. The try block
                        // keeps a late reply from crashing, at the cost of showing no message.
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(), getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    @SuppressLint("LogNotTimber")
                    override fun onRequestException(
                        call: Call<LetterModel>, response: Response<LetterModel>, e: Exception
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(), getString(R.string.went_wrong)
                            )
                            Log.e(TAG, "getLetter: failure", e)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    @SuppressLint("LogNotTimber")
                    override fun onRequestFailure(call: Call<LetterModel>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(), getString(R.string.went_wrong)
                            )
                            Log.e(TAG, "getLetter: failure", t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

        })
    }

    /**
     * Posts jsonObject through client1. Only a reply that passes isSuccess reaches the dialog and
     * navigation. All three failure handlers show the went_wrong snackbar and log.
     */
    fun submitApi() {
        jsonObject.addProperty("source", "android")
        loader!!.start()
        val apiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
        val submitCall = apiInterface.sendLetter(getString(R.string.send_letter_endpoint), jsonObject)
        // Stored so onDetach can cancel it.
        callSubmit = submitCall
        submitCall.enqueue(object : InternetRequest<String>(loader) {
            // Success needs both a 2xx status and a body reading Letter Submitted (case ignored)
            // once quotes become spaces and the ends are trimmed. For example, "\"Letter
            // Submitted\"" becomes " Letter Submitted ", then Letter Submitted, which gives true.
            // A null body makes message null, and equals then returns false.
            override fun isSuccess(call: Call<String>, response: Response<String>): Boolean {
                val message = response.body()?.replace('"', ' ')?.trim()
                return response.isSuccessful && message.equals("Letter Submitted", true)
            }

            @SuppressLint("LogNotTimber")
            override fun onSuccessfulRequest(call: Call<String>, response: Response<String>) {
                try {
                    Log.i(
                        TAG,
                        "submitApi: [${response.code()}] ${Gson().toJson(response.body())}"
                    )
                    // refreshLetterInterface must be non-null. Otherwise the !! throws into the
                    // catch block below, and neither the pops nor the dialog happen.
                    refreshLetterInterface!!.onRefresh(true)
                    // One more screen is popped when the first letter screen is in the stack
                    var popFragmentCount = 2
                    // The fragment list is scanned before any pop takes effect, so it still
                    // reflects the current stack.
                    for (fragment in (requireActivity() as AppCompatActivity).supportFragmentManager.fragments) {
                        if (fragment is ReadFirstLetterFragment) {
                            popFragmentCount = 3
                        }
                    }
                    // popBackStack only queues each pop. Two or three pops are queued here and run
                    // together later.
                    for (i in 0 until popFragmentCount) {
                        (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack();
                    }
                    // The fragment is still attached at this point because the pops are only
                    // queued, so context is non-null.
                    dialog = Dialog(context!!)
                    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog!!.setContentView(R.layout.welcome_letter_thankyou_fragment)
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(dialog!!.window!!.attributes)
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    dialog!!.window!!.attributes = lp
                    // Together with setCancelable(false), this stops an outside touch or Back from
                    // closing the dialog. Only the hub options can close it.
                    dialog!!.setCanceledOnTouchOutside(false)
                    dialog!!.setCancelable(false)
                    val llHub = dialog!!.findViewById<LinearLayout>(R.id.llHub)
                    val llHub2 = dialog!!.findViewById<LinearLayout>(R.id.llHub2)
                    // pageFlag 1 shows llHub2, which refreshes home data. Any other value shows
                    // llHub, which only dismisses the dialog.
                    if (pageFlag == 1) {
                        llHub.visibility = View.GONE
                        llHub2.visibility = View.VISIBLE
                    } else {
                        llHub.visibility = View.VISIBLE
                        llHub2.visibility = View.GONE
                    }
                    // Delete the local image file once the letter is submitted
                    if (imageCapture == 0 && file != null) {
                        file!!.delete()
                    }
                    llHub.setOnClickListener {
                        dialog!!.dismiss()
                    }
                    llHub2.setOnClickListener {
                        // If the home request fails, the loader stops but the dialog stays open,
                        // so the option can be tapped again.
                        homeMainApi()
                    }
                    dialog!!.show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @SuppressLint("LogNotTimber")
            override fun onRequestException(
                call: Call<String>, response: Response<String>, e: Exception
            ) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "submitApi: failure", e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @SuppressLint("LogNotTimber")
            override fun onUnsuccessfulRequest(call: Call<String>, response: Response<String>) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "submitApi: unsuccessful [${response.code()}]")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @SuppressLint("LogNotTimber")
            override fun onRequestFailure(call: Call<String>, t: Throwable) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "submitApi: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches home data with a fresh token. On success it stores the data and its timestamp in the
     * session, then shows HomeFragment. Failures only stop the loader.
     */
    private fun homeMainApi() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                // contactid is sent only when isLoggedIn equals "true" ignoring case. A null or
                // other value sends "0" instead.
                val callHomeApi: Call<HomeResponse> = if (sessionManager != null && sessionManager!!.getString(
                        "isLoggedIn"
                    ) != null && sessionManager!!.getString("isLoggedIn")
                        .equals("true", true)
                ) {
                    // Resources are read through App.appContext rather than through this fragment.
                    apiInterface.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        sessionManager!!.getString("contactid"),
                        "1000",
                        "0",
                        Locale.getDefault().language
                    )
                } else {
                    apiInterface.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        "0",
                        "1000",
                        "0",
                        Locale.getDefault().language
                    )
                }
                callHomeApi.enqueue(object : InternetRequest<HomeResponse>() {
                    override fun onSuccessfulRequest(
                        call: Call<HomeResponse>, response: Response<HomeResponse>
                    ) {
                        try {
                            loader!!.stop()
                            // The raw body is cached as JSON under homedata. refreshtime records
                            // the moment of the refresh in the form day/month/four-digit year,
                            // then 24-hour hours:minutes:seconds.
                            sessionManager!!.setKey("homedata", Gson().toJson(response.body()))
                            val currentDateandTime = SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss", Locale.getDefault()
                            ).format(Calendar.getInstance().time)
                            sessionManager!!.setKey("refreshtime", currentDateandTime)
                            (hostActivity as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .replace(R.id.content_frame, HomeFragment()).commit()
                            // The dialog is dismissed only after the replace has been committed.
                            dialog!!.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Unlike the other requests, the home-refresh failures show no message. They
                    // only stop the loader, and the dialog stays up.
                    override fun onUnsuccessfulRequest(
                        call: Call<HomeResponse>, response: Response<HomeResponse>
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<HomeResponse>, response: Response<HomeResponse>, e: Exception
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<HomeResponse>, t: Throwable) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

        })

    }

    /**
     * Only calls that have already been enqueued are cancelled. A call that was never started is
     * left alone.
     */
    override fun onDetach() {
        super.onDetach()
        if (call != null) {
            if (call!!.isExecuted) call!!.cancel()
        }
        if (callSubmit != null) {
            if (callSubmit!!.isExecuted) callSubmit!!.cancel()
        }
        authentication.destroyCall()
    }

    override fun onResume() {
        // The screen view is reported before super.onResume runs.
        ShowToastMsg.sendScreenView(
            Constants.send_letter_preview, "SendLetterPreviewFragment"
        )
        super.onResume()
    }

    companion object {
        internal const val TAG = "SendLetterPreviewFragment"
    }
}
