/*
 * Shows a departure screen for one sponsored child: its name, country, birth date, age, photo and
 * a description built from a string template. The child comes in through one of two constructors,
 * or after recreation from JSON saved in the instance state. onViewCreated wires the click
 * handlers, loads the cached home data from the session and fills the views. The home data it
 * loads also supplies the departure letter and the prayer data that onClick opens as a dialog or
 * as fragments added over the content frame.
 */
package com.bralemex.compassionuk.departure_journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.NewDepartureFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.prayer.PrayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The no-argument constructor is the one used on recreation, so `children` is then rebuilt from
 * the saved bundle rather than from constructor arguments.
 */
class NewDepartureFragment() : Fragment(), View.OnClickListener {

    var binding: NewDepartureFragmentBinding? = null
    var children: Children? = null
    var needKey: String = ""
    var homeResponse: HomeResponse? = null
    private var possessivePronoun = ""
    var message: Message? = null
    var sessionManager: SessionManager? = null


    /**
     * Copies only name, gender, image, birth date, age and need key from a Child; every other
     * Children field keeps its default.
     */
    constructor(child: Child) : this() {
        children = Children()
        children!!.preferredName = child.name
        children!!.gender = child.gender
        children!!.imageURL = child.imageUrl
        children!!.birthDate = child.birthDate
        children!!.age = child.age
        children!!.childNeedKey = child.needKey!!
    }


    constructor(child: Children) : this() {
        children = child
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // Restores only when no constructor supplied a child, which is the recreation case; a
        // fresh instance with a child ignores the bundle.
        if (children == null && savedInstanceState != null) {
            children = Gson().fromJson(savedInstanceState.getString("children"), Children::class.java)
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as JSON under "children", the key onCreate reads back.
        if (children != null) outState.putString("children", Gson().toJson(children))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewDepartureFragmentBinding.inflate(inflater, container, false)


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Reads the home data saved in the session under "homedata"; the departure message and
        // prayer lookups further down depend on it.
        homeResponse = Gson().fromJson(
            sessionManager!!.getString("homedata"),
            HomeResponse::class.java
        )

        if (children != null) {
            needKey = CommonHelper.checkString(children!!.childNeedKey)
            // With no gender the pronoun stays empty; any value other than "Female" (case ignored)
            // gives "His". It is lowercased before use.
            if (children!!.gender != null) {
                if (children!!.gender!!.equals(
                        "Female",
                        true
                    )
                ) possessivePronoun = "Her" else possessivePronoun = "His"
            }
            // The template takes the preferred name twice and then the pronoun, e.g. "Amy", "Amy",
            // "her".
            binding!!.textDesc.text = getString(
                R.string.new_departure_copy,
                CommonHelper.checkString(children!!.preferredName),
                CommonHelper.checkString(children!!.preferredName),
                possessivePronoun.lowercase()
            )
            binding!!.textCountry.text = CommonHelper.checkString(children!!.country)
            binding!!.textName.text = CommonHelper.checkString(children!!.preferredName)
            if (children!!.birthDate != null) {
                // A birth date such as "05/07/2010 00:00:00" is shown as "05.07.2010". If parsing
                // fails, the exception is caught, so neither the date nor the age text is set.
                try {
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(children?.birthDate!!)!!
                    val formatV2 = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    binding!!.textDob.text = getString(R.string.birthday) + " : " + formatV2.format(
                        date
                    )
                    binding!!.textAge.text = date.let { getAge(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Ask the image service for a larger, face-cropped thumbnail
            val resizedUrl = children!!.imageURL!!.replace("w_150", "w_250,h_250,c_thumb,g_face")
            try {
                Glide.with(context!!).load(resizedUrl).error(R.drawable.placeholder)
                    .into(binding!!.imgProfile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The departure message is looked up by need key. The read link is made visible only
            // when a message exists and reports that it should be shown; otherwise it keeps its
            // layout visibility.
            message = homeResponse!!.getMessageDeparture(children!!.childNeedKey)
            if (message != null) {
                if (message!!.showRead()) binding!!.textRead.visibility = View.VISIBLE
            }
            binding!!.textPray.text =
                resources.getString(R.string.pray_for_n, CommonHelper.checkString(children!!.preferredName))

        }

    }

    /**
     * Returns an empty string for a null date; otherwise returns the age in whole years as text.
     */
    private fun getAge(date: Date?): String {
        var ageS = ""
        if (date != null) {
            val now = Calendar.getInstance()
            val dob = Calendar.getInstance()
            dob.time = date
            var age = now[Calendar.YEAR] - dob[Calendar.YEAR]
            // A birthday later in the year than today means it hasn't come yet, e.g. born in
            // July 2010, checked in May 2024: 14 - 1 = 13.
            if (now[Calendar.MONTH] < dob[Calendar.MONTH] ||
                (now[Calendar.MONTH] == dob[Calendar.MONTH] && now[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH])) {
                age--
            }
            ageS = age.toString()
        }
        return ageS
    }

    /**
     * Sends all four clickable views to this fragment's onClick, which picks the action by view
     * id.
     */
    private fun initialize() {
        binding!!.imgCancel.setOnClickListener(this)
        binding!!.textPray.setOnClickListener(this)
        binding!!.textRead.setOnClickListener(this)
        binding!!.imgProfile.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Removes the top back-stack entry, returning to whatever screen added this fragment.
            R.id.imgCancel -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textRead -> {
                // Opens the departure letter dialog with the message found in onViewCreated; its
                // refresh callback does nothing.
                val frag = ReadDepartureLetterFragment(message, object : RefreshLetterInterface {
                    override fun onRefresh(refresh: Boolean) {
                    }
                })
                frag.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")

            }

            // Adds the prayer screen on top of this one instead of replacing it, and records it on
            // the back stack so back returns here. The four animations are enter, exit, pop-enter
            // and pop-exit.
            R.id.textPray -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        PrayerFragment(homeResponse!!.getPrayerData(children!!.childNeedKey))
                    )
                    .addToBackStack("").commit()
            }
            // Opens the photo screen for the child's need id, using the same add-and-back-stack
            // pattern as the prayer screen.
            R.id.imgProfile -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        MyPhotoFragment(children!!.needId)
                    )
                    .addToBackStack("").commit()
            }

        }
    }

}
