/*
 * Shows a greeting card as a PDF loaded from a URL, then sends the card through three chained
 * network calls. When the view is created, the fragment hides the activity toolbar, locks the
 * drawer and calls previewApi. previewApi reads the URL on an IO coroutine and gives the stream to
 * the PDF view on the main thread, which then grows to the total height of its pages. Tapping Next
 * calls getCard after 1.5 s; its reply supplies a DbId that is stored in the shared jsonObject.
 * submitCard fills that same object and posts it, and only a "Card Submitted" reply leads to
 * homeMainApi, which caches the home data and opens ThankYouGreetingFragment.
 */
package com.bralemex.compassionuk.christmas_greeting

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PreviewGreetingFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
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
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PreviewGreetingFragment : Fragment, View.OnClickListener  {

    /**
     * Started at the beginning of previewApi, getCard, submitCard and homeMainApi, and stopped
     * when a PDF loads, when a reply passes the submit check, or on the failure paths.
     */
    var loader: Loader? = null
    /**
     * Kept in fields so the pending Retrofit calls of getCard, submitCard and homeMainApi stay
     * reachable from the fragment while they run.
     */
    private var call: Call<LetterModel>? = null
    private var callSubmit : Call<String>? = null
    private var callMyHub: Call<HomeResponse>? = null
    var binding: PreviewGreetingFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var toolbar: Toolbar? = null
    var dialog: Dialog? = null
    var drawer: DrawerLayout? = null
    private var strContent = ""
    private var strTempId = ""
    private var strExtension = ""
    var imgUrl = ""
    private var strBase64 = ""
    /**
     * Request body shared by getCard and submitCard: getCard puts DbId and source into it, and
     * submitCard adds the card fields to the same object. getCard must therefore succeed before
     * submitCard, or the posted body has no DbId.
     */
    var jsonObject = JsonObject()
    var authentication = Authentication()
    var children: Children? = null
    var file: File? = null
    var url: String? = null
    private var imageCapture = 0


    /**
     * children, the content, template id, extension and url are kept in the saved instance state,
     * so a fragment the system recreates through the empty constructor gets them back.
     */
    constructor(encoded: File?, children: Children?,content:String,extension:String,tempId:String,
                imgUrl:String, url:String?,imageCapture:Int) {
        this.children = children
        this.strContent = content
        this.file = encoded
        this.strTempId = tempId
        this.strExtension = extension
        this.imgUrl = imgUrl
        this.url = url
        this.imageCapture = imageCapture
    }

    /**
     * Used when the system recreates the fragment; the fields keep their defaults until onCreate
     * reads the saved state.
     */
    constructor()

    companion object {
        val TAG = "PreviewGreetingFragment"
    }

    /**
     * Runs before onCreateView, so strContent, strTempId, strExtension, url and children are
     * restored before initialize uses them. Each getString call passes the current field as its
     * default, so a missing key keeps the constructor value. Gson writes a null children as the
     * text "null", and reading that text back gives null again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
        savedInstanceState?.let {
            children = Gson().fromJson(it.getString("children"), Children::class.java)
            strContent = it.getString("content", strContent)
            strTempId = it.getString("tempId", strTempId)
            strExtension = it.getString("extension", strExtension)
            url = it.getString("url")
        }
    }

    /**
     * Stores children as a JSON string because Children is not put into the Bundle directly;
     * onCreate reads these five keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("children", Gson().toJson(children))
        outState.putString("content", strContent)
        outState.putString("tempId", strTempId)
        outState.putString("extension", strExtension)
        outState.putString("url", url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PreviewGreetingFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Runs each time the view is created, so the preview download starts again after every view
     * recreation.
     */
    private fun initialize() {
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden and replaced by the binding's own toolbar, whose back
        // arrow pops the back stack through onClick.
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.setText(R.string.write_a_greeting)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.textNext.setOnClickListener(this)
        binding!!.imgCancel.setOnClickListener(this)
        // Keeps the navigation drawer from opening while this screen is shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        previewApi()


        // View.setOnScrollChangeListener exists only from API 23. On older devices the outer
        // scroll view does not ask the PDF view to load more pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The PDF view is stretched to full height inside a scroll view, so every scroll
            // triggers loadPages to render the pages that have come into view.
            binding!!.scrollView.setOnScrollChangeListener { scrollView, i, i1, i2, i3 ->
                binding!!.pdfview.loadPages()
            }
        }

        // Without children the profile image and name are simply left unset.
        if(children != null) {
            Glide.with(requireActivity()).load(CommonHelper.checkString(children!!.imageURL)).diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
                .into(binding!!.imgProfile)
            binding!!.textName.text = CommonHelper.checkString(children!!.preferredName)
        }
    }

    /**
     * The download runs on an IO coroutine, and rendering switches to a Main coroutine because the
     * PDF view must be touched on the UI thread. A null stream means a non-200 reply or an
     * exception, and it goes straight to showLoadError.
     */
    private fun previewApi() {
        loader!!.start()
        CoroutineScope(Dispatchers.IO).launch {
            val pdf = retrievePdfStream()
            CoroutineScope(Dispatchers.Main).launch {
                if (pdf == null) {
                    showLoadError()
                    return@launch
                }
                try {
                    // The loader stays visible until the PDF view reports that loading is
                    // complete, not merely until the stream arrives.
                    binding!!.pdfview.fromStream(pdf).onLoad(OnLoadCompleteListener { pages: Int ->
                        loader!!.stop()
                        // Converts 16 dp to pixels for the margins on all four sides; on a screen
                        // with density 2.0 this gives 32 px.
                        val margin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16f,
                            requireActivity().resources.displayMetrics
                        ).toInt()
                        // Stretch the view to the combined height of all pages
                        var s:Float? = 0f
                        // Adds up the height that getPageSize reports for every page. For example,
                        // three pages of height 800 give a view height of 2400, so the outer
                        // scroll view does the scrolling.
                        for(i in 0 until pages){
                            s = s?.plus(binding!!.pdfview.getPageSize(i).height)
                        }
                        val params = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            s!!.toInt()
                        )

                        params.setMargins(margin, margin, margin, margin)
                        binding!!.pdfview.layoutParams = params
                    })?.enableDoubletap(false)?.load()
                }catch (e:Exception){
                    e.printStackTrace()
                    showLoadError()
                }
            }
        }
    }

    /**
     * Uses the nullable activity so that a reply arriving after the fragment is detached only
     * stops the loader and shows no snackbar.
     */
    private fun showLoadError() {
        loader?.stop()
        activity?.let { ShowToastMsg.showSnackBar(it, it.getString(R.string.went_wrong)) }
    }

    /**
     * Returns a buffered stream only when the server answers HTTP 200. Any other status or any
     * exception yields null.
     */
    private suspend fun retrievePdfStream(): InputStream? {
        return CoroutineScope(Dispatchers.IO).async {
            try {
                // Double quotes are turned into spaces and then trimmed away, so a value such as
                // "abc" wrapped in quotes becomes abc. Quotes in the middle of the URL would stay
                // as spaces.
                val unquotedUrl = url?.replace('"', ' ')?.trim()
                Log.d(TAG, "retrievePdfStream: $unquotedUrl")
                // Writes the cleaned value back, so onSaveInstanceState stores the unquoted URL.
                url = unquotedUrl
                val pdfUrl = URL(CommonHelper.checkString(url))
                val connection = withContext(Dispatchers.IO) {
                    pdfUrl.openConnection()
                } as HttpURLConnection
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream(connection.inputStream)
                } else
                    null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.await()
    }

    override fun onClick(view: View) {

        // Back and cancel both pop the back stack; Next starts the send sequence.
        when (view.id) {
            R.id.textNext -> {
                loader!!.start()

                // Compared without regard to case. For any env value other than "2", a test-mode
                // snackbar is shown, but the card is still sent.
                if (!getString(R.string.env).equals("2", true))
                    ShowToastMsg.showSnackBar(requireActivity(), "Test Mode: Your letter/card will not be processed")

                // getCard runs 1500 ms later on the main looper, which leaves time for the
                // snackbar to be seen. The loader shows during the wait.
                Handler(Looper.getMainLooper()).postDelayed({
                    getCard()
                }, 1500)
            }
            R.id.imgCancel ,R.id.imgBack-> {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * First step of sending: it posts the card fields with an empty base64string and takes the
     * first entry of the dbId list from the reply. A null body, a null list or an empty list
     * counts as failure and shows the error snackbar.
     */
    private fun getCard() {
        loader!!.start()
        val jsonObjectCard = JsonObject()
        val jsonArrayPreferredName = JsonArray()
        // The recipient name and need id go in as one-element arrays because MessageTo and Need
        // are list fields.
        jsonArrayPreferredName.add(children!!.preferredName)
        val jsonArrayNeedId = JsonArray()
        jsonArrayNeedId.add(children!!.needId)
        jsonObjectCard.addProperty("actionid", "0")
        jsonObjectCard.addProperty("TemplateID", CommonHelper.checkString(strTempId))
        jsonObjectCard.addProperty("TemplateName", "bc4Prev")
        jsonObjectCard.addProperty("Message", CommonHelper.checkString(strContent))
        jsonObjectCard.add("MessageTo", jsonArrayPreferredName)
        jsonObjectCard.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObjectCard.add("Need", jsonArrayNeedId)
        // A null supporter group is sent as 0.
        jsonObjectCard.addProperty("Supportergroup", children?.supporterGroupId?: 0)
        jsonObjectCard.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObjectCard.addProperty("pathextension", CommonHelper.checkString(strExtension))
        jsonObjectCard.addProperty("base64string", "")
        jsonObjectCard.addProperty("source", "android")
        Log.i("jsonObjectCard", jsonObjectCard.toString())

        // The request is built inside the token callback, so it is sent only after Authentication
        // supplies a token.
        authentication!!.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {

                val api = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)

                call = api.getLetter(
                    getString(R.string.get_letter_endpoint),
                    "Bearer $token", jsonObjectCard
                )
                call!!.enqueue(object : InternetRequest<LetterModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<LetterModel>,
                        response: Response<LetterModel>
                    ) {
                        try {
                            Log.i(TAG, "getCard: [${response.code()}] ${response.body()}")
                            if (response.body() != null && response.body()!!.dbId != null && response.body()!!.dbId!!.isNotEmpty()) {
                                val dbIds = response.body()!!.dbId
                                val jObject = JsonArray()
                                // Only the first dbId is kept, wrapped in a one-element array
                                // under DbId in the shared jsonObject, which submitCard then
                                // posts.
                                jObject.add(dbIds?.get(0))
                                jsonObject.add("DbId", jObject)
                                jsonObject.addProperty("source", "android")
                                submitCard()
                            } else {
                                showLoadError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showLoadError()
                        }
                    }

                    override fun onRequestFailure(call: Call<LetterModel>, t: Throwable) {
                        showLoadError()
                    }

                    override fun onRequestException(
                        call: Call<LetterModel>,
                        response: Response<LetterModel>,
                        e: Exception
                    ) {
                        showLoadError()
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<LetterModel>,
                        response: Response<LetterModel>
                    ) {
                        showLoadError()
                    }
                })
            }
        })
    }

    /**
     * Second step: it adds the card fields and version "2.0" to the jsonObject that already holds
     * DbId. JsonObject replaces a key that already exists, so the repeated source entry is stored
     * once.
     */
    fun submitCard(){
        loader!!.start()
        val jsonObjectPreferredName = JsonArray()
        jsonObjectPreferredName.add(children!!.preferredName)
        val jsonObjectNeedId = JsonArray()
        jsonObjectNeedId.add(children!!.needId)
        jsonObject.addProperty("actionid", "0")
        jsonObject.addProperty("TemplateID", CommonHelper.checkString(strTempId))
        jsonObject.addProperty("TemplateName", "bc4Prev")
        jsonObject.addProperty("Message", CommonHelper.checkString(strContent))
        jsonObject.add("MessageTo", jsonObjectPreferredName)
        jsonObject.addProperty("MessageFrom", sessionManager!!.getString("firstname"))
        jsonObject.add("Need", jsonObjectNeedId)
        jsonObject.addProperty("Supportergroup",  children?.supporterGroupId?: 0)
        jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObject.addProperty("pathextension", CommonHelper.checkString(strExtension))
        // strBase64 is passed through CommonHelper.checkString before it is sent.
        jsonObject.addProperty("base64string", CommonHelper.checkString(strBase64))
        jsonObject.addProperty("source", "android")
        jsonObject.addProperty("version", "2.0")

        authentication!!.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val api = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)

                callSubmit = api.sendACard(getString(R.string.send_card_endpoint), jsonObject)
                Log.i("jsonobject submit card", jsonObject.toString())
                callSubmit!!.enqueue(object : InternetRequest<String>() {
                    // A reply counts as success only if the base check passes and the body, after
                    // its quotes are turned into spaces and trimmed, equals "Card Submitted"
                    // without regard to case. For example, a body of "Card Submitted" in quotes
                    // becomes " Card Submitted " and then "Card Submitted", which matches.
                    override fun isSuccess(
                        call: Call<String>,
                        response: Response<String>
                    ): Boolean {
                        // The loader is stopped before the result is judged, so it also stops for
                        // a reply that is then treated as unsuccessful.
                        loader!!.stop()
                        val objectResponse = response.body()?.replace('"', ' ')?.trim()
                        return super.isSuccess(call, response) && objectResponse.equals(
                            "Card Submitted",
                            true
                        )
                    }

                    override fun onSuccessfulRequest(
                        call: Call<String>,
                        response: Response<String>
                    ) {
                        try {
                            homeMainApi()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The submit failure paths only stop the loader and show no message, unlike
                    // the failures in getCard.
                    override fun onRequestFailure(call: Call<String>, t: Throwable) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<String>,
                        response: Response<String>,
                        e: Exception
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<String>,
                        response: Response<String>
                    ) {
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
     * Last step: it reloads the home data so that later screens see the submitted card, then opens
     * the thank-you screen.
     */
    fun homeMainApi() {
        loader!!.start()
        authentication!!.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {

                val api = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                val lang = Locale.getDefault().language

                // Sends the stored contactid only when isLoggedIn equals "true" without regard to
                // case; otherwise it sends "0". Both branches pass "1000", "0" and the device
                // language.
                callMyHub = if(sessionManager?.getString("isLoggedIn") != null &&
                    sessionManager!!.getString("isLoggedIn").equals("true", true)) {
                    api.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token", sessionManager!!.getString("contactid"),
                        "1000", "0", lang
                    )
                } else {
                    api.getHome(
                        App.appContext!!.getString(R.string.myhub_endpoint),
                        "Bearer $token", "0",
                        "1000", "0", lang
                    )
                }

                callMyHub!!.enqueue(object : InternetRequest<HomeResponse>(loader){
                    override fun onSuccessfulRequest(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>
                    ) {
                        try {
                            loader!!.stop()
                            Log.i(TAG, "homeMainApi: [${response.code()}] ${response.body()}")
                            // Caches the whole reply as JSON under homedata; a null body is
                            // written as the text "null".
                            sessionManager!!.setKey("homedata", Gson().toJson(response.body()))

                            // Records the refresh time in the device locale using the pattern
                            // day/month/year hours:minutes:seconds.
                            val s = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).
                            format(Calendar.getInstance().time)
                            sessionManager!!.setKey("refreshtime", s)

                            // add is used instead of replace, so this preview fragment stays under
                            // the thank-you screen on the back stack. requireActivity throws if
                            // the reply arrives after the fragment is detached, and the catch
                            // below only prints that exception.
                            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                            ).add(
                                R.id.content_frame,
                                ThankYouGreetingFragment()
                            ).addToBackStack("")
                                .commit()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<HomeResponse>, t: Throwable) {
                        try {
                            Log.e(TAG, "homeMainApi: failure", t)
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>,
                        e: Exception
                    ) {
                        try {
                            Log.e(TAG, "homeMainApi: failure", e)
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>
                    ) {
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

    override fun onResume() {
        // Passes the preview-greeting constant and TAG to sendScreenView each time the fragment
        // resumes.
        ShowToastMsg.sendScreenView(Constants.christmas_preview_greeting, TAG)
        super.onResume()
    }
}
