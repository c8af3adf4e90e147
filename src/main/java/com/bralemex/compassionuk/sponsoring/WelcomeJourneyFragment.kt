/*
 * Shows a welcome screen for a sponsored child and sends a landing-page tracker request for that
 * child. A Message, with its Child, arrives through the constructor. onViewCreated fills the
 * texts, gender icon and photo from it, locks the activity's drawer closed and starts callApi. A
 * successful response stamps the current time as the landing-page date in the cached home data
 * held by SessionManager and passes the updated tracker to the UpdateDateInteface callback.
 * onDestroyView unlocks the drawer and cancels the request. The contact-us text opens
 * MeetFragment, whose date updates are forwarded to the same callback.
 */
package com.bralemex.compassionuk.sponsoring

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.WelcomeJourneyFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

class WelcomeJourneyFragment : Fragment, View.OnClickListener {
    lateinit var binding: WelcomeJourneyFragmentBinding
    var child: Child? = null
    var message: Message? = null
    var drawer: DrawerLayout? = null
    var updateDateInterface: UpdateDateInteface? = null

    /**
     * With this constructor, child, message and the callback stay null, so onViewCreated leaves
     * the views unfilled and callApi sends an empty node id.
     */
    constructor() {}
    constructor(
        message: Message?,
        flag: Int,
        updateDateInterface: UpdateDateInteface?
    ) {
        // child is only assigned from a non-null message whose child is set, while flag and the
        // callback are stored in every case.
        if (message != null) {
            if (message.child != null) {
                child = message.child
            }
            this.message = message
        }
        this.flag = flag
        this.updateDateInterface = updateDateInterface
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("Tag", "onSaveInstanceState Called")
    }

    var sessionManager: SessionManager? = null
    var flag = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // callApi and its success handler dereference sessionManager with !!, so they depend on
        // this running before onViewCreated.
        sessionManager = SessionManager(requireActivity())
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelcomeJourneyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // drawer is looked up by initialize just above, so that call must come first;
        // onDestroyView restores the unlocked mode.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        var h_pronoun: String
        if (child != null) {
            // Starts empty, so a child with a null gender gets an empty pronoun in the description
            // and keeps the layout's default gender icon.
            h_pronoun = ""
            if (child!!.gender != null) {
                // Any value other than "Female" in any letter case, such as "Male" or "Unknown",
                // selects "his" and the male icon.
                if (child!!.gender.equals("Female", ignoreCase = true)) {
                    h_pronoun = "her"
                    binding.imgGender.setImageResource(R.drawable.ic_icon_gender_female)
                } else {
                    h_pronoun = "his"
                    binding.imgGender.setImageResource(R.drawable.ic_icon_gender_male)
                }
            }
            // message is non-null here because child is only ever taken from a non-null message.
            binding.textThankYou.text = CommonHelper.checkString(message!!.body)
            binding.textDesc.text = resources.getString(
                R.string.we_re_delighted,
                CommonHelper.checkString(child!!.name),
                h_pronoun
            )
            binding.textCountry.text = CommonHelper.checkString(child!!.country)
            // A null age gives empty text; an age of 7 is passed as "7" into the year_old_data
            // string.
            binding.textAge.text = child!!.age?.let { resources.getString(R.string.year_old_data, it.toString()) } ?: ""
            binding.textName.text = CommonHelper.checkString(child!!.name)
            binding.textGender.text = CommonHelper
                .checkString(child!!.gender)

            // Request a larger, face-cropped thumbnail instead of the default size
            Glide.with(requireActivity())
                .load(CommonHelper.checkString(child!!.imageUrl).replace("w_150", "w_250,h_250,c_thumb,g_face"))
                .error(R.drawable.placeholder)
                .into(binding.imgProfile)

        }
        // Sent each time the view is created, independent of whether child was set.
        callApi()
        val height: Int
        // From API 30 the height is the window bounds minus the top and bottom system-bar insets;
        // e.g. bounds 2600 with insets 100 and 48 gives 2452. Older versions use the default
        // display's heightPixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                (requireActivity() as AppCompatActivity).windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            height = bounds.height() - insetsHeight
        } else {
            val displayMetrics = DisplayMetrics()
            (requireActivity() as AppCompatActivity).windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            height = displayMetrics.heightPixels

        }
        // Tall screens stack the data block vertically
        if (height > 2500) {
           // Only a height of 2501 pixels or more switches to vertical; the 2452 example stays
           // horizontal.
           binding?.llData?.orientation = LinearLayout.VERTICAL
        } else {
            binding?.llData?.orientation = LinearLayout.HORIZONTAL

        }
    }

    private fun initialize() {
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        binding.textContactUs.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A click does nothing unless both message and its child are present.
            R.id.textContactUs -> if (message != null) {
                if (message!!.child != null) {
                    (requireActivity() as AppCompatActivity).supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        ).add(
                            R.id.content_frame,
                            MeetFragment(
                                message!!.child,
                                flag
                                ,
                                object : UpdateDateInteface {
                                    // Forwards through !!, so a fragment built without a callback
                                    // cannot handle a date reported by MeetFragment.
                                    override fun updateDate(welcomeJourneyTracker: WelcomeJourneyTracker) {
                                        updateDateInterface!!.updateDate(welcomeJourneyTracker)
                                    }
                                })
                        ).addToBackStack("").commit()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Undoes the lock set in onViewCreated; drawer is non-null because initialize ran during
        // onViewCreated.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        if (call != null) {
            // isExecuted is true once enqueue has been called, so a request started by callApi is
            // cancelled when the view is destroyed.
            if (call!!.isExecuted) call!!.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Holds the latest request so onDestroyView can cancel it.
     */
    var call: Call<UploadPhotoModel>?=null
    fun callApi() {
        // Stays empty when there is no child or its needKey is null.
        var node_id = ""
        if (child != null) {
            if (child!!.needKey != null) {
                node_id = CommonHelper.checkString(child!!.needKey)
            }
        }
        val apiService = ApiClient.get()?.client7!!.create(ApiInterface::class.java)
         // Passes the endpoint, keys, the tracker and field names, and the contact id saved in the
         // session; the response body is only logged.
         call = apiService.welcomeJourneyTracker(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key), "WelcomeJourneyTracker",
            "LandingPageDate",
            sessionManager!!.getString("contactid"), node_id,
            getString(R.string.api_key)
        )

        call!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
            override fun onSuccessfulRequest(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>
            ) {
                try {
                    val currentDate = Calendar.getInstance().time
                    // Formats the landing-page date as day/month/year with a 24-hour time in the
                    // device locale.
                    val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    // Re-reads the cached home JSON, sets the landing-page date on the first
                    // welcome tile for this child and writes it back. Any exception, such as
                    // absent cache data, no matching tile or a null child id, is printed and stops
                    // the update before the cache is rewritten.
                    val homeResponse: HomeResponse = Gson().fromJson(
                        sessionManager!!.getString("homedata"), HomeResponse::class.java
                    )
                    homeResponse.getWelcomeTile(child?.id!!)[0].welcomeJourneyTracker.landingPageDate =
                        formatter.format(currentDate)
                    sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
                    if (updateDateInterface != null) {
                        // The callback receives the tracker from a second lookup on the same
                        // updated object, so it carries the new date.
                        updateDateInterface!!.updateDate(homeResponse.getWelcomeTile(child?.id!!)[0].welcomeJourneyTracker)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Exceptions, failures and unsuccessful responses are ignored, so the cached date and
            // the callback are untouched.
            override fun onRequestException(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>,
                e: Exception
            ) {
            }

            override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
            }

            override fun onUnsuccessfulRequest(
                call: Call<UploadPhotoModel>,
                response: Response<UploadPhotoModel>
            ) {
            }
        })
    }

    override fun onResume() {
        // Reports the screen view every time the fragment resumes, not only the first time.
        ShowToastMsg.sendScreenView(Constants.welcome_journey, "WelcomeJourneyFragment")
        super.onResume()
    }
}
