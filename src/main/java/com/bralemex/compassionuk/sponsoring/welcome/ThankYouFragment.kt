/*
 * Shows a thank-you screen for a sponsored child: a snapping horizontal carousel of five cards,
 * each opening its own child-specific fragment when tapped. onCreate prepares Gson and the session
 * store, onViewCreated fills the card list from the child and wires up the list, and then callApi
 * records the thank-you date in the cached home data held in the session. While the view exists,
 * the navigation drawer stays locked shut and the status bar takes this screen's colour;
 * onDestroyView undoes both. Header buttons either open help or account screens, or pop the
 * fragment back stack.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.AccountDetailFragment
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ThankYouFragmentBinding
import com.bralemex.compassionuk.feedback.HelpFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.WelcomeJourneyFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.adapter.ThankYouAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.ThankYouModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

/**
 * The flag passed in chooses what the hub and account buttons do: while it is 1, their first tap
 * opens a HelpFragment, and they then reset it to 0.
 */
class ThankYouFragment(message: Child? = null,var flag:Int = 0) : Fragment(),View.OnClickListener {

    /**
     * Set in initialize from the activity's layout, so it is null until onViewCreated has run.
     */
    var drawer: DrawerLayout? = null
    var binding: ThankYouFragmentBinding? =null
    var child: Child? = message
    /**
     * Holds one card per flag value 1 to 5 while a child is set, and stays empty when child is
     * null.
     */
    var arrayList:ArrayList<ThankYouModel> = ArrayList()
    /**
     * Built in onCreate and used later to read and rewrite the cached home data.
     */
    var gson: Gson? = null
    var gsonBuilder = GsonBuilder()
    var sessionManager: SessionManager? = null
    /**
     * Set to the tapped position on click and reset to -1 on every scroll event.
     */
    var pos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ThankYouFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the window draw the status bar background, which the next line's colour needs;
        // onDestroyView sets it back to colorPrimary.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.bg_thank_you)

        initialize()
        // Locked closed here and unlocked in onDestroyView, so the drawer cannot open over this
        // screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        if(child!=null){
            var objectPronoun =""
            var possessivePronoun = ""
            // With a null gender both pronouns stay empty; "female" in any letter case gives
            // Her/Her, and any other value gives Him/His. Both are lowercased before use, for
            // example "her" and "his".
            if(child!!.gender!=null)
            {
                if (child!!.gender!!.equals("Female", true)) {
                    objectPronoun = "Her"
                    possessivePronoun = "Her"

                } else {
                    objectPronoun = "Him"
                    possessivePronoun = "His"

                }
            }

            arrayList.clear()
            // Each card's flag is the key that openFragment switches on, so the flags must stay 1
            // to 5 and match its cases.
            arrayList.add(ThankYouModel(getString(R.string.about_child, child!!.name?:""),
                ContextCompat.getColor(requireActivity(), R.color.yellow_5), flag = 1,
                getString(R.string.meet_lbl,objectPronoun.lowercase(Locale.ROOT),possessivePronoun.lowercase(Locale.ROOT) )))
            arrayList.add(ThankYouModel(getString(R.string.pray_for_name,child!!.name?:""),
                ContextCompat.getColor(requireActivity(), R.color.marron_3), flag = 2,
                getString(R.string.prayer_lbl,child!!.name?:"")))
            arrayList.add(ThankYouModel(getString(R.string.say_hello),
                ContextCompat.getColor(requireActivity(), R.color.letter_blue4), flag = 3,
                getString(R.string.say_hello_lbl,child!!.name?:"")))
            arrayList.add(ThankYouModel(getString(R.string.where_i_live),
                ContextCompat.getColor(requireActivity(), R.color.community), flag = 4,
                getString(R.string.community_lbl,child!!.country, child!!.name?:"")))
            arrayList.add(ThankYouModel(getString(R.string.connect_deeper),
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary), flag = 5,
                getString(R.string.connect_deeper_lbl)))

            // Swaps the "w_150" size part of the image URL for a larger face-centred thumbnail
            // spec; if loading fails, the placeholder is shown.
            Glide.with(requireActivity()).load(CommonHelper.checkString(child!!.imageUrl).replace("w_150", "w_250,h_250,c_thumb,g_face")).error(R.drawable.placeholder).into(binding?.imgProfile!!)

        }


        val layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding!!.rvChild.layoutManager =layoutManager
        binding!!.rvChild.adapter = ThankYouAdapter(requireActivity(),arrayList)
        // PagerSnapHelper makes each fling settle on a single card.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(binding?.rvChild)

        // Scroll to a position far into the list with the item centred
        binding!!.rvChild.post {
            // Posted so the RecyclerView has been measured and its width is no longer 0. Worked
            // example: parent 1080px, card view 480px, extra 120px gives an offset of
            // (1080-480-120)/2 = 240px.
            val itemWidth = resources.getDimensionPixelSize(R.dimen._40sdp)
            val parentWidth = binding!!.rvChild.width
            val itemViewWidth = resources.getDimensionPixelSize(R.dimen._160sdp)
            val offset = (parentWidth - itemViewWidth - itemWidth) / 2
            // With five cards, this position modulo 5 is 0, which is the index openFragment would
            // use for the first card.
            layoutManager.scrollToPositionWithOffset(1073741824+1, offset)
        }


        binding!!.rvChild.addOnItemTouchListener(
            RecyclerItemClickListener(requireActivity(), object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(itemView: View, position: Int) {
                        // The tap first brings the card into place, and 200 ms later the fragment
                        // opens; the isAdded check skips the opening if the user has already left.
                        binding!!.rvChild.smoothScrollToPosition(position)
                        pos = position
                        Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // Taking the position modulo the list size maps any adapter position
                            // back to a card; for example, position 12 with five cards opens index
                            // 2, the prayer card.
                            if (isAdded && arrayList.isNotEmpty()) openFragment(position % arrayList.size)
                        }, 200)

                }
            })
        )

        binding?.rvChild!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                deltaX: Int,
                deltaY: Int
            ) {
                super.onScrolled(recyclerView, deltaX, deltaY)
                pos = -1
            }
        })

        callApi()
    }

    var call: Call<UploadPhotoModel>? = null
    fun callApi(){
        try{
            // Any exception while building or sending the request is caught below and only
            // printed, so the screen still works without the tracker call.
            val apiService = ApiClient.get()?.client7!!.create(ApiInterface::class.java)
            call = apiService!!.welcomeJourneyTracker(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "WelcomeJourneyTracker",
                "ThankYouDate",
                sessionManager!!.getString("contactid"),
                CommonHelper.checkString(child!!.needKey),
                getString(R.string.api_key))

            // Only a successful response changes local state; the other three callbacks ignore the
            // outcome.
            call!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
                override fun onSuccessfulRequest(call:Call<UploadPhotoModel>, response: Response<UploadPhotoModel>) {
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    val currentDate: Date = Calendar.getInstance().time
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    // Reads the cached home JSON, stamps the first welcome tile of this child with
                    // the current local time as dd/MM/yyyy HH:mm:ss, and writes the whole object
                    // back under the same key.
                    val homeResponse =
                        gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
                    (homeResponse.getWelcomeTile(child!!.id!!)[0].welcomeJourneyTracker)!!.thankYouDate=sdf.format(currentDate)
                    sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))

                }

                override fun onUnsuccessfulRequest(
                    call: Call<UploadPhotoModel>,
                    response: Response<UploadPhotoModel>
                ) {}
                override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {}
                override fun onRequestException(
                    call:Call<UploadPhotoModel>,
                    response:Response<UploadPhotoModel>,
                    e: Exception
                ) {
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun openFragment(position: Int) {

        // Each case adds its fragment on top of content_frame with a back-stack entry, so pressing
        // back returns to this carousel; a flag outside 1 to 5 does nothing.
        when(arrayList[position].flag){
            1->{
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    ).add(R.id.content_frame,MeetFragment(child,0)).addToBackStack("").commit()
            }
            2->{
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    ).add(R.id.content_frame,PrayerFragment(child,0)).addToBackStack("").commit()
            }
            3->{
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    ).add(R.id.content_frame,LetterFragment(child,0)).addToBackStack("").commit()
            }
            4->{
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    ).add(R.id.content_frame,CommunityFragment(child,0)).addToBackStack("").commit()
            }
            5->{
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    ).add(R.id.content_frame,ConnectFragment(child,0)).addToBackStack("").commit()
            }
        }

    }


    private fun initialize() {
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // These four views all route to onClick, which tells them apart by view id.
        binding?.imgBack!!.setOnClickListener(this)
        binding?.llMyHub!!.setOnClickListener(this)
        binding?.textAccount!!.setOnClickListener(this)
        binding?.imgHub!!.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                onBackClicked()
            }

            R.id.llMyHub -> {
            // After the HelpFragment opens, flag becomes 0, so later taps on this view pop the
            // whole back stack instead.
            if(flag==1)
            {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, HelpFragment(1))
                    .addToBackStack("")
                    .commit()
                flag=0
            }
            else
            {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            }
            R.id.textAccount->{
                // Same one-time rule as the hub button, but with HelpFragment(2); once flag is 0,
                // it opens the account detail screen.
                if(flag==1){
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        ).add(R.id.content_frame, HelpFragment(2))
                        .addToBackStack("").commit()
                    flag=0
                }else{
                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        ).add(R.id.content_frame, AccountDetailFragment())
                        .addToBackStack("").commit()
                }

            }
            // Always clears the whole back stack, whatever the flag is.
            R.id.imgHub -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }

    }

    override fun onDestroyView() {
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        super.onDestroyView()
    }

    /**
     * Counts the welcome-journey fragments currently held by the activity's fragment manager, then
     * pops that many back-stack entries. For example, this screen plus an open MeetFragment gives
     * two pops. Fragment types not listed are not counted.
     */
    fun onBackClicked() {
        var count=0
        for (slot in (requireActivity() as AppCompatActivity).supportFragmentManager.fragments) {
            when (slot) {
                is MeetFragment -> {
                    count++;
                }
                is PrayerFragment -> {
                    count++;
                }
                is LetterFragment -> {
                    count++;
                }
                is CommunityFragment -> {
                    count++;
                }
                is ConnectFragment -> {
                    count++;
                }
                is WelcomeJourneyFragment -> {
                    count++;
                }
                is WelcomeVideoPlayerFragment -> {
                    count++;
                }
                is ThankYouFragment -> {
                    count++;
                }
            }

        }
        // Each popBackStack call queues one asynchronous pop, so the count is taken before any
        // fragment is removed.
        for (i in 0..<count) {
            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        // Sends the screen-view report each time the fragment becomes visible again, including on
        // return from a card's fragment.
        ShowToastMsg.sendScreenView(Constants.thankyou,"ThankYouFragment")
        super.onResume()
    }
}
