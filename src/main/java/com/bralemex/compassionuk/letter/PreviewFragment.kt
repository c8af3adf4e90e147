/*
 * Shows a PDF preview of a letter or card for one child and sends it on request. onViewCreated
 * fills the shared jsonObject from the constructor arguments and the session. It also starts
 * compressJob to Base64-encode the attached image and loads the PDF from url. On Send, onClick
 * waits for compressJob. A TemplateID of "0" then goes through getLetter and GetLetterRequest to
 * submitApi; any other id goes through getCard and GetCardRequest to submitCard and
 * SubmitCardRequest. Both success paths clear the back stack and show a thank-you dialog, whose
 * hub link calls homeMainApi, and HomeMainRequest handles that reply.
 */
package com.bralemex.compassionuk.letter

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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterThankyouFragmentBinding
import com.bralemex.compassionuk.databinding.PreviewFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

class PreviewFragment() : Fragment(), View.OnClickListener {

    /**
     * The thank-you dialog: submitApi or SubmitCardRequest creates it, and HomeMainRequest
     * dismisses it.
     */
    var dialog: Dialog? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var children: Children? = null
    /**
     * Letter text, encoded image, extension and template id. Except strBase64, they come only from
     * the secondary constructor; strBase64 stays empty until compressJob finishes.
     */
    private var strContent: String = ""
    private var strBase64: String = ""
    private var strExtension: String = ""
    private var strTempId: String = ""
    var imgUrl: String = ""
    var url: String = ""
    var sessionManager: SessionManager? = null
    /**
     * The image to encode. After a successful send it is deleted only when imageCapture is 0.
     */
    var file: File? = null
    /**
     * Mutated in place by GetCardRequest, GetLetterRequest, submitCard and submitApi. add and
     * addProperty replace existing keys, so a repeated send overwrites fields rather than
     * duplicating them.
     */
    var jsonObject: JsonObject = JsonObject()
    var loader: Loader? = null
    var imageCapture = 0
    var authentication = Authentication()
    var hostActivity: Context? = null
    var binding: PreviewFragmentBinding? = null
    /**
     * Lets onClick wait until the Base64 string is in jsonObject; null when there is no file.
     */
    private var compressJob: Job? = null
    /**
     * Main-thread handler for the delayed test-mode send; onDetach clears its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "PreviewFragment"
    }

    /**
     * These values are held only in fields, not in a Bundle. An instance recreated through the
     * no-arg constructor therefore starts with the defaults above.
     */
    constructor(
        encoded: File?,
        children: Children?,
        content: String,
        extension: String,
        tempId: String,
        imgUrl: String,
        url: String,
        imageCapture: Int
    ) : this() {
        this.children = children
        strContent = content
        file = encoded
        strTempId = tempId
        strExtension = extension
        this.imgUrl = imgUrl
        this.url = url
        this.imageCapture = imageCapture
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hostActivity keeps the activity so HomeMainRequest can still replace fragments after this
        // fragment has left the back stack.
        hostActivity = requireActivity()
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
        // sessionManager must exist before the payload below reads firstname and contactid.
        sessionManager = SessionManager(requireActivity())
        initialize()
        try {
            // Started here; previewApi stops it once the PDF loads or when no stream was obtained.
            loader?.start()
            // These fields match the card lookup body, except that MessageTo and Need are scalars
            // here; submitCard later replaces both with one-element arrays.
            jsonObject.addProperty("actionid", "0")
            jsonObject.addProperty("TemplateID", strTempId)
            jsonObject.addProperty("TemplateName", "bc4Prev")
            jsonObject.addProperty("Message", strContent)
            jsonObject.addProperty(
                "MessageTo", children!!.preferredName
            )
            jsonObject.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
            jsonObject.addProperty("Need", children!!.needId)
            jsonObject.addProperty("Supportergroup", children!!.supporterGroupId)
            jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
            jsonObject.addProperty("pathextension", strExtension)
            // An empty base64string is written first so the key exists even without a file; the
            // coroutine overwrites it once encoding finishes.
            jsonObject.addProperty("base64string", strBase64)
            if (file != null) {
                // The launch runs on the main dispatcher, so strBase64 and jsonObject are written
                // on the same thread that onClick uses.
                compressJob = CoroutineScope(Dispatchers.Main).launch {
                    strBase64 = compressImage()
                    jsonObject.addProperty("base64string", strBase64)
                }
            }
            Log.e("url", url)

            // The PDF load runs alongside the image encoding; neither waits for the other.
            previewApi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the IO dispatcher, decodes the file, re-encodes it as JPEG at quality 100 and
     * Base64-encodes the bytes. Base64.DEFAULT inserts line breaks into the output. The bitmap is
     * recycled after encoding to free its pixels.
     */
    private suspend fun compressImage() =
        CoroutineScope(Dispatchers.IO).async {
            val bitmap = BitmapFactory.decodeFile(file!!.absolutePath)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
            bitmap.recycle()
            return@async encoded
        }.await()

    /**
     * Fetches the PDF off the main thread, then hands the stream to pdfview on the main
     * dispatcher, because views must be touched there.
     */
    private fun previewApi() {
        CoroutineScope(Dispatchers.IO).launch {
            val inputStream = retrievePdfStream()
            CoroutineScope(Dispatchers.Main).launch {
                // A null stream stops the loader here, because in the normal case the onLoad
                // callback below is what stops it.
                if (inputStream == null) loader?.stop()
                try {
                    binding!!.pdfview.fromStream(inputStream).onLoad {
                        loader!!.stop()
                    }.load()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private suspend fun retrievePdfStream(): InputStream? {
        return CoroutineScope(Dispatchers.IO).async {
            var pdfStream: InputStream? = null
            try {
                // Double quotes become spaces and the ends are trimmed, so quote characters around
                // the address disappear. A quote inside it becomes a space. The cleaned value is
                // written back to the field.
                url = url.replace(oldChar = '"', newChar = ' ').trim()
                Log.d(TAG, "Preview retrievePdfStream: $url")
                // This local url shadows the field from here on.
                val url = URL(url)
                val connection = withContext(Dispatchers.IO) { url.openConnection() } as HttpURLConnection
                // Only HTTP 200 yields a stream. Any other status closes the error stream and
                // disconnects, and any exception is caught, so both return null.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    pdfStream = BufferedInputStream(connection.inputStream)
                } else {
                    connection.errorStream?.close()
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@async pdfStream
        }.await()
    }

    /**
     * Hides the activity's shared toolbar, uses this layout's own toolbar instead, and locks the
     * drawer closed. The activity must contain toolbar and drawer_layout views, or the !! calls
     * throw.
     */
    private fun initialize() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue1)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar!!.rlToolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.letter_blue1))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding?.customToolbar!!.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar!!.textTitle.text = resources.getString(R.string.preview)
        binding?.customToolbar!!.imgBack.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.imgCancel!!.setOnClickListener(this)
        binding?.textSend!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // Back and cancel both pop only the top back stack entry.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgCancel -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.textSend -> {
                CommonHelper.avoidDoubleClicks(binding?.textSend!!)
                loader!!.start()
                CoroutineScope(Dispatchers.Main).launch {
                    // join returns at once when compressJob is null or already done; otherwise it
                    // suspends until base64string holds the encoded image.
                    compressJob?.join()
                    // The fragment may have been detached while waiting, and getString below needs
                    // it attached.
                    if (!isAdded) return@launch
                    // The env string resource is compared with "2", ignoring case. A match sends
                    // at once; any other value shows the test-mode snackbar and sends 1500 ms
                    // later.
                    if (getString(R.string.env).equals("2", true)) {
                        if (strTempId.equals("0", true)) getLetter() else getCard()
                    } else {
                        ShowToastMsg.showSnackBar(
                            requireActivity(), "Test Mode: Your letter/card will not be processed"
                        )
                        // Posted on handler so that onDetach can cancel it if the user leaves
                        // within the delay.
                        handler.postDelayed({
                            if (strTempId.equals("0", true)) getLetter() else getCard()
                        }, 1500)
                    }
                }
            }
        }
    }

    /**
     * Builds a separate lookup body, with MessageTo and Need as one-element arrays and an empty
     * base64string. The image is only sent later, in jsonObject, by submitCard.
     */
    private fun getCard() {
        loader!!.start()
        val jsonObjectCard = JsonObject()
        val jsonMsgTo = JsonArray()
        jsonMsgTo.add(children!!.preferredName)
        val needArray = JsonArray()
        needArray.add(children!!.needId)
        jsonObjectCard.addProperty("actionid", "0")
        jsonObjectCard.addProperty("TemplateID", strTempId)
        jsonObjectCard.addProperty("TemplateName", "bc4Prev")
        jsonObjectCard.addProperty("Message", strContent)
        jsonObjectCard.add("MessageTo", jsonMsgTo)
        jsonObjectCard.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObjectCard.add("Need", needArray)
        jsonObjectCard.addProperty("Supportergroup", children!!.supporterGroupId)
        jsonObjectCard.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObjectCard.addProperty("pathextension", strExtension)
        jsonObjectCard.addProperty("base64string", "")
        jsonObjectCard.addProperty("source", "android")
        Log.i("jsonObjectCard", jsonObjectCard.toString())

        // The call is built inside the token callback, so nothing is sent until getToken delivers
        // a token, which goes out as a Bearer header.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)
                val cardCall = apiInterface.getLetter(
                    getString(R.string.get_letter_endpoint),
                    "Bearer $token",
                    jsonObjectCard
                )
                cardCall.enqueue(GetCardRequest(this@PreviewFragment))
            }
        })
    }

    /**
     * Unlike getCard, TemplateID is fixed to "16" and TemplateName is an image path on
     * server_url_3. MessageTo passes through CommonHelper.checkString, and getLetterDev takes only
     * the endpoint and the body.
     */
    private fun getLetter() {
        loader!!.start()
        val jsonObjectLetter = JsonObject()
        jsonObjectLetter.addProperty("actionid", "0")
        jsonObjectLetter.addProperty("TemplateID", "16")
        jsonObjectLetter.addProperty(
            "TemplateName", getString(R.string.server_url_3) +
                    "wp-content/themes/donation/uploads/Dutch_Design/Comp_BriefTemplate_Leave_page_P1.jpg"
        )
        jsonObjectLetter.addProperty("Message", strContent)
        jsonObjectLetter.addProperty(
            "MessageTo", CommonHelper.checkString(children!!.preferredName)
        )
        jsonObjectLetter.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObjectLetter.addProperty("Need", children!!.needId)
        jsonObjectLetter.addProperty("Supportergroup", children!!.supporterGroupId)
        jsonObjectLetter.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObjectLetter.addProperty("pathextension", strExtension)
        jsonObjectLetter.addProperty("source", "android")
        jsonObjectLetter.addProperty("base64string", "")
        Log.i("jsonObjectLetter", jsonObjectLetter.toString())
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)
                val letterCall = apiInterface.getLetterDev(
                    getString(R.string.get_letter_endpoint), jsonObjectLetter
                )
                letterCall.enqueue(GetLetterRequest(this@PreviewFragment))
            }
        })
    }

    /**
     * GetCardRequest calls this once DbId is set. It rewrites the card fields on jsonObject and
     * sends the body through client1 with version 2.0. Example: a child's needId goes out as Need
     * [needId], and the preferred name as MessageTo [name].
     */
    fun submitCard() {
        loader!!.start()
        val jsonMsgTo = JsonArray()
        jsonMsgTo.add(children!!.preferredName)
        val needArray = JsonArray()
        needArray.add(children!!.needId)
        jsonObject.addProperty("actionid", "0")
        jsonObject.addProperty("TemplateID", strTempId)
        jsonObject.addProperty("TemplateName", "bc4Prev")
        jsonObject.addProperty("Message", strContent)
        jsonObject.add("MessageTo", jsonMsgTo)
        jsonObject.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObject.add("Need", needArray)
        jsonObject.addProperty("Supportergroup", children!!.supporterGroupId)
        jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObject.addProperty("pathextension", strExtension)
        // strBase64 holds the encoded image here, because onClick joined compressJob before the
        // lookup began.
        jsonObject.addProperty("base64string", strBase64)
        jsonObject.addProperty("source", "android")
        jsonObject.addProperty("version", "2.0")
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                val call = apiInterface.sendACard(getString(R.string.send_card_endpoint), jsonObject)
                call.enqueue(SubmitCardRequest(this@PreviewFragment, loader))
            }
        })
    }

    /**
     * GetLetterRequest calls this. jsonObject is posted with only source changed, so MessageTo and
     * Need stay scalars as onViewCreated set them.
     */
    fun submitApi() {
        jsonObject.addProperty("source", "android")
        loader!!.start()
        val apiInterface = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
        val call = apiInterface.sendLetter(getString(R.string.send_letter_endpoint), jsonObject)
        call.enqueue(object : InternetRequest<String>(loader) {
            override fun onSuccessfulRequest(call: Call<String>, response: Response<String>) {
                try {
                    Log.i(TAG, "submitApi: [${response.code()}] ${Gson().toJson(response.body())}")
                    // popBackStack with null and POP_BACK_STACK_INCLUSIVE schedules removal of
                    // every back stack entry, this fragment included. Because the pop is
                    // asynchronous, requireActivity below still succeeds.
                    val activity = (activity as AppCompatActivity)
                    activity.supportFragmentManager.popBackStack(
                        null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    dialog = Dialog(requireActivity())
                    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val inflater = requireActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater
                    val dialogBinding = LetterThankyouFragmentBinding.inflate(inflater, null, false)
                    dialog!!.setContentView(dialogBinding.root)
                    // Copying the current attributes and setting width and height to MATCH_PARENT
                    // makes the dialog fill the screen.
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(dialog!!.window!!.attributes)
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    dialog!!.window!!.attributes = lp
                    // With both cancel options off, neither an outside touch nor back closes the
                    // dialog; the hub link is the way out.
                    dialog!!.setCanceledOnTouchOutside(false)
                    dialog!!.setCancelable(false)
                    // The image file is deleted only when imageCapture is 0; any other value keeps
                    // it.
                    if (imageCapture == 0 && file != null) {
                        file!!.delete()
                    }
                    dialogBinding.llHub.setOnClickListener {
                        homeMainApi()
                    }
                    dialog!!.show()
                    ShowToastMsg.sendScreenView(Constants.letter_thank_you, TAG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(call: Call<String>, response: Response<String>) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "submitApi: unsuccessful [${response.code()}]")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Returns true only for a 2xx reply whose body, with quotes turned into spaces and
            // trimmed, equals Letter Submitted, ignoring case. Example: a quoted "Letter
            // Submitted" passes, any other text returns false, and so does a null body.
            override fun isSuccess(call: Call<String>, response: Response<String>): Boolean {
                val res = response.body()?.replace(oldChar = '"', newChar = ' ')?.trim()
                return if (response.isSuccessful) res.equals("Letter Submitted", ignoreCase = true) else false
            }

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
     * A logged-in user is queried by contactid, a signed-out one by "0". The other arguments
     * ("1000", "0" and the device language) are the same in both cases. The endpoint comes from
     * App.appContext, so this works after the fragment has been popped.
     */
    fun homeMainApi() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface2 = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                val languageResult = Locale.getDefault().language

                val call: Call<HomeResponse> = if (sessionManager!!.isUserLoggedIn()) {
                    apiInterface2.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        sessionManager!!.getString("contactid"),
                        "1000",
                        "0",
                        languageResult
                    )
                } else {
                    apiInterface2.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        "0",
                        "1000",
                        "0",
                        languageResult
                    )
                }
                call.enqueue(HomeMainRequest(this@PreviewFragment, loader))
            }
        })
    }

    /**
     * Drops any pending delayed test-mode send, so it cannot run after detach, then calls
     * authentication.destroyCall.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacksAndMessages(null)
        authentication.destroyCall()
    }

    /**
     * Reports the preview screen view on every resume, before the superclass call.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.preview, TAG)
        super.onResume()
    }
}
