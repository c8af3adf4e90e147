/*
 * Shows two notification switches, saves their on/off state in SessionManager as "1"/"0" strings
 * under appChild and appInfo, and sends both values to the notification-preference endpoint. The
 * flag given at construction picks the mode. With 0 it shows a hamburger icon and unlocks the
 * drawer. With 1 it shows a close icon and a hub link, and on open it quietly syncs the
 * preferences and refreshes the cached home data. Any other value shows a back arrow.
 * onViewCreated sets up the screen and restores the switches before any request, and each switch
 * click writes the session and then posts the full preference set.
 */
package com.bralemex.compassionuk.notification

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.NotificationPrefFragmentBinding
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * The class registers itself as the click listener for the toolbar icons, the hub link and both
 * switches, so one onClick handles every tap on this screen.
 */
class NotificationPreferenceFragment : Fragment, android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Mode selector read by initialize, onViewCreated and onClick. It holds 0 unless the
     * one-argument constructor set it.
     */
    var flag = 0
    /**
     * Created in onCreate because it needs the activity. Only user-triggered preference requests
     * show it, but every callback stops it.
     */
    var loader: Loader? = null
    /**
     * Set in onCreateView and used through !! everywhere after, so no method that touches it may
     * run before the view exists.
     */
    var binding: NotificationPrefFragmentBinding? = null
    var authentication = Authentication()
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    var sessionManager: SessionManager? = null

    /**
     * Mode 1 is the only one that syncs with the server on open and shows the hub link.
     */
    constructor(flag: Int) {
        this.flag = flag
    }

    /**
     * The system uses this constructor when it recreates the fragment, so flag is 0 in that case.
     */
    constructor() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = com.bralemex.compassionuk.databinding.NotificationPrefFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The session must exist before initialize and the logged-in check below, because both
        // read it through !!.
        sessionManager = SessionManager(requireActivity())
        initialize()

        if (sessionManager!!.isUserLoggedIn()) {
            if (sessionManager!!.getString("notiPref").isNullOrEmpty()) {
                sessionManager!!.setKey("appChild", "1")
                sessionManager!!.setKey("appInfo", "1")
                binding!!.switchAppchild.isChecked = true
                binding!!.switchAppInfo.isChecked = true
            }
        }

        // A null stored value leaves the switch at its layout default. Any value other than "1",
        // such as "0", turns it off.
        if (sessionManager?.getString("appChild")!=null) {
            binding!!.switchAppchild.isChecked = sessionManager!!.getString("appChild")
                .equals("1", ignoreCase = true)
        }
        if (sessionManager?.getString("appInfo")!=null) {
            binding!!.switchAppInfo.isChecked = sessionManager!!.getString("appInfo")
                .equals("1", ignoreCase = true)
        }

        sessionManager!!.setKey("notiPref", "1")

        // The request carries the supporter and Firebase ids along with both current switch
        // values, read back from the session and not from the views.
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
        jsonObject.addProperty("firebaseId", sessionManager!!.getString("firebaseId"))
        jsonObject.addProperty("appchild", sessionManager!!.getString("appChild"))
        jsonObject.addProperty("appinfo", sessionManager!!.getString("appInfo"))

        // Only mode 1 syncs on open. It passes 1 so the request runs without the loader or any
        // snackbar.
        if (flag == 1) {
            notificationPrefApi(jsonObject, 1)
            binding!!.llHub.visibility = View.VISIBLE
        } else {
            binding!!.llHub.visibility = View.GONE
        }
        if (flag == 1) {
            homeMainApi()
        }
    }
    /**
     * Fetches a token through the Authentication callback first, because the home request needs it
     * as a Bearer header. The response fills several session keys that other screens can read.
     */
    private fun homeMainApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiService = ApiClient.get()!!.client1!!.create(
                    ApiInterface::class.java
                )
                val language = Locale.getDefault() .language
                var call: Call<HomeResponse>? = null
                // A logged-out user is sent as contact "0" instead of a stored contact id. The
                // other arguments are the same in both branches.
                if (sessionManager!!.isUserLoggedIn()) {
                    call = apiService.getHome(
                        getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        sessionManager!!.getString("contactid"),
                        "1000", "0", language
                    )
                } else {
                    call = apiService.getHome(
                        getString(R.string.myhub_endpoint),
                        "Bearer $token",
                        "0",
                        "1000", "0", language
                    )
                }
                call!!.enqueue(object : InternetRequest<HomeResponse?>() {
                    override fun onSuccessfulRequest(
                        call: Call<HomeResponse?>,
                        response: Response<HomeResponse?>
                    ) {
                        try {
                            // The whole body is cached as JSON under homedata. If the body is
                            // null, the try block stops at the first !! below and the catch
                            // swallows the error.
                            sessionManager!!.setKey("homedata", Gson().toJson(response.body()))
                            // A missing blackbaudid is stored as an empty string, so the key
                            // always exists after a successful response.
                            if (response.body()?.blackbaudid!=null){
                                sessionManager!!.setKey("blackbaudId", response.body()!!.blackbaudid)
                            }else{
                                sessionManager!!.setKey("blackbaudId", "")
                            }

                            sessionManager!!.setKey(
                                "lastLogOffTime",
                                response.body()!!.lastLogOffTime
                            )
                            sessionManager!!.setKey(
                                "webacctoken",
                                response.body()!!.webacctoken
                            )
                            // Records when this refresh happened, in a form like "05/03/2024
                            // 14:07:09" using the device locale.
                            val simpleDateFormat = SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss", Locale.getDefault()
                            )
                            val date = Calendar.getInstance().time
                            val strDate = simpleDateFormat.format(date)
                            sessionManager!!.setKey("refreshtime", strDate)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The remaining callbacks are empty, so a failed home request leaves every
                    // cached key as it was.
                    override fun onUnsuccessfulRequest(
                        call: Call<HomeResponse?>,
                        response: Response<HomeResponse?>
                    ) {

                    }

                    override fun onRequestException(
                        call: Call<HomeResponse?>,
                        response: Response<HomeResponse?>,
                        t: Exception
                    ) {
                    }

                    override fun onRequestFailure(call: Call<HomeResponse?>, t: Throwable) {
                    }
                })
            }
        })
    }
    /**
     * The flag parameter shadows the field. A value of 0 marks a user-triggered change that shows
     * the loader and a result snackbar. A value of 1 is the silent sync made on open.
     */
    private fun notificationPrefApi(jsonObject: JsonObject, flag: Int) {
        if (flag == 0) {
            loader!!.start()
        }
        val apiService = ApiClient.get()!!.client1!!
            .create(ApiInterface::class.java)
        val call =
            apiService.getNotePref(getString(R.string.notificationpref_endpoint), jsonObject)
        call.enqueue(object : InternetRequest<JsonObject?>() {
            override fun onSuccessfulRequest(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                try {
                    // Stopping is called on every outcome, even on the silent path where the
                    // loader was never started.
                    loader!!.stop()

                    Log.e(TAG, "notification PrefApi: " + "[" + response.code() + "] "+""+Gson().toJson(response.body()))

                    // The response can arrive after the fragment has detached. Checking context
                    // first keeps requireActivity from throwing.
                    if (context != null) {
                        if (flag == 0) {
                          ShowToastMsg.showPositiveSnackBar(
                                requireActivity(),
                                getString(R.string.notification_modified)
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                try {
                    loader!!.stop()
                    if (context != null) {
                        if (flag == 0) {
                          ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // On an exception only the loader stops. No snackbar is shown even for a
            // user-triggered change.
            override fun onRequestException(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,
                t: Exception
            ) {
                try {
                    loader!!.stop()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<JsonObject?>, t: Throwable) {
                try {
                    loader!!.stop()
                    if (context != null) {
                        if (flag == 0) {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                        }
                    }
                    Log.e(TAG, "PrefApi: failure", t)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Runs from onViewCreated, after binding and sessionManager exist. It takes the activity's
     * toolbar and drawer by id, so the host activity layout must contain both.
     */
    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden because this screen draws its own toolbar from the
        // binding.
        toolbar!!.visibility = View.GONE

        if (flag == 0) {
            binding!!.customToolbar.imgBack.setImageResource(R.drawable.menu_icon_hamburger)
        } else if (flag == 1) {
            binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        } else {
            binding!!.customToolbar.imgBack1.visibility = View.VISIBLE
            binding!!.customToolbar.imgBack.visibility = View.GONE
            binding!!.customToolbar.imgBack1.setImageResource(R.drawable.ic_header_back_arrow_white)
        }
        binding!!.customToolbar.textTitle.text =
            resources.getString(R.string.notificationPref)

        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.customToolbar.imgBack1.setOnClickListener(this)
        // The drawer can be swiped open only in mode 0. Other modes keep it locked closed so the
        // close or back icon is the only way out.
        if (flag == 0) {
            drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        binding!!.llHub.setOnClickListener(this)
        binding!!.switchAppchild.setOnClickListener(this)
        binding!!.switchAppInfo.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Mode 0 opens the drawer. Mode 1 clears loadLocalData and replaces the content with
            // HomeFragment(true). Any other mode pops the back stack.
            R.id.imgBack -> if (flag == 0) {
                openDrawer()
            } else if (flag == 1) {
                SessionManager(requireActivity()).setBoolean("loadLocalData", false)
                requireActivity().supportFragmentManager.beginTransaction().replace(
                    R.id.content_frame,
                    HomeFragment(true)
                ).commit()
            } else {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.imgBack1 -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            // Mode 1 passes true to HomeFragment, the same as its close button does. Other modes
            // use the no-argument HomeFragment.
            R.id.llHub -> if (flag == 1) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, HomeFragment(true))
                    .commit()
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, HomeFragment())
                    .commit()
            }

            // A SwitchCompat has already toggled itself before onClick runs. The first line undoes
            // that toggle, and the block re-applies it only for a logged-in user. So a logged-out
            // tap leaves the switch unchanged but still posts the current stored values.
            R.id.switchAppInfo -> {
                (v as SwitchCompat).isChecked = !v.isChecked
                if (sessionManager!!.isUserLoggedIn()) {
                    binding!!.switchAppInfo.isChecked = !binding!!.switchAppInfo.isChecked
                    sessionManager!!.setKey(
                        "appInfo",
                        if (binding!!.switchAppInfo.isChecked) "1" else "0"
                    )
                }
                sessionManager!!.setKey("notiPref", "1")
                // Values are read back from the session after it is updated. The request therefore
                // carries the new appInfo together with the unchanged appChild.
                val jsonObject = JsonObject()
                jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
                jsonObject.addProperty("firebaseId", sessionManager!!.getString("firebaseId"))
                jsonObject.addProperty("appchild", sessionManager!!.getString("appChild"))
                jsonObject.addProperty("appinfo", sessionManager!!.getString("appInfo"))
                notificationPrefApi(jsonObject, 0)
            }
            // Works the same way as the appInfo branch: revert the automatic toggle, re-apply it
            // and store it only when logged in, then post both values with user feedback.
            R.id.switchAppchild -> {
                (v as SwitchCompat).isChecked = !v.isChecked
                if (sessionManager!!.isUserLoggedIn()) {
                    binding!!.switchAppchild.isChecked = !binding!!.switchAppchild.isChecked
                    sessionManager!!.setKey(
                        "appChild",
                        if (binding!!.switchAppchild.isChecked) "1" else "0"
                    )
                }
                sessionManager!!.setKey("notiPref", "1")
                val jsonObject = JsonObject()
                jsonObject.addProperty("SupporterId", sessionManager!!.getString("contactid"))
                jsonObject.addProperty("firebaseId", sessionManager!!.getString("firebaseId"))
                jsonObject.addProperty("appchild", sessionManager!!.getString("appChild"))
                jsonObject.addProperty("appinfo", sessionManager!!.getString("appInfo"))
                notificationPrefApi(jsonObject, 0)
            }
        }
    }

    /**
     * Checks first, so opening an already open drawer does nothing.
     */
    fun openDrawer() {
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.openDrawer(GravityCompat.START)
        }
    }

    companion object {
        private const val TAG = "NotificationPreferenceFragment"
    }

    /**
     * Stores a checked-state change for either switch only when logged in. A logged-out change
     * still sets notiPref. An unrelated button id returns before notiPref is set, but only when
     * the user is logged in.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (sessionManager!!.isUserLoggedIn()) {
            val pref = if (isChecked) "1" else "0"
            when (buttonView.id) {
                R.id.switchAppInfo -> sessionManager!!.setKey("appInfo", pref)
                R.id.switchAppchild -> sessionManager!!.setKey(
                    "appChild",
                    pref
                )
                else -> return
            }
        }
        sessionManager!!.setKey("notiPref", "1")
    }

    override fun onResume() {
        // Reports a screen view under the notification-preference screen constant each time the
        // fragment resumes.
        ShowToastMsg.sendScreenView(Constants.notification_preference, "NotificationPreferenceFragment")
        super.onResume()
    }
}
