/*
 * Shows a thank-you screen for a newly sponsored child. It greets the signed-in user by the stored
 * first name and fills in the child's country, age, name, reformatted birth date and a
 * face-cropped photo from the Child given to the constructor, skipping any field that is null.
 * onCreate creates the SessionManager and onCreateView inflates the binding; onViewCreated relies
 * on both. Tapping the cancel icon pops the back stack, while tapping contact us replaces the
 * content frame with ContactUsFragment. Each resume reports a screen view.
 */
package com.bralemex.compassionuk.sponsoring

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.contactus.ContactUsFragment
import com.bralemex.compassionuk.databinding.NewSponsorshipFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NewSponsorshipFragment : Fragment, View.OnClickListener {

    var binding: NewSponsorshipFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var child: Child? = null

    /**
     * When the system recreates the fragment it calls this no-argument constructor, so child is
     * null and only the greeting is shown.
     */
    constructor()

    constructor(child: Child) {
        this.child = child
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewSponsorshipFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()

        // The "firstname" value from the session is inserted into the thank-you string resource.
        binding!!.textThankYou.text = getString(R.string.thank_you_for_sponsoring_me, sessionManager!!.getString("firstname"))

        if (child != null) {
            if (child!!.country != null)
                binding!!.textCountry.text = child!!.country
            if (child!!.age != null)
                binding!!.textAge.text = child!!.age.toString()
            if (child!!.name != null)
                binding!!.textName.text = child!!.name

            if (child!!.birthDate != null) {
                try {
                    // The birth date must match day/month/year plus time, so "05/03/2012 00:00:00"
                    // is shown as "05.03.2012". If parsing fails, the exception is only printed
                    // and textDob keeps its layout text.
                    val date1 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).parse(child!!.birthDate!!)
                    val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    binding!!.textDob.text = getString(R.string.birthday) + " : " + format.format(date1!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            if (child!!.imageUrl != null) {
                // Request a larger, face-centred thumbnail instead of the default 150px image
                val thumbnailUrl: String = child!!.imageUrl!!.replace("w_150", "w_250,h_250,c_thumb,g_face")
                // Every "w_150" in the URL is replaced, and a URL without it loads unchanged. If
                // loading fails, the placeholder drawable is shown.
                Glide.with(requireActivity()).load(thumbnailUrl).error(R.drawable.placeholder).into(binding!!.imgProfile)
            }
        }
    }

    private fun initialize() {
        binding!!.imgCancel.setOnClickListener(this)
        binding!!.textContactUs.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgCancel -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textContactUs -> {
                // Because the transaction is added to the back stack, pressing back from contact
                // us returns to this screen.
                requireActivity().supportFragmentManager.beginTransaction().replace(R.id.content_frame, ContactUsFragment()).addToBackStack("").commit()
            }
        }
    }

    override fun onResume() {
        // This runs on every resume, including when returning from contact us, so the screen view
        // can be reported more than once.
        ShowToastMsg.sendScreenView(Constants.new_sponsorship, "NewSponsorshipFragment")
        super.onResume()
    }
}
