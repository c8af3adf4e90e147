/*
 * Shows a profile whose image, country, age, name and birth date are handed in through the
 * constructor, and fetches project details for its icpId. onCreate restores the values from saved
 * state. onCreateView inflates the binding, and onViewCreated then starts the request and fills in
 * the profile views. The request waits for a token from Authentication, then runs with
 * ProjectRequestCallback, which writes into this fragment's binding. onDestroyView clears the
 * binding so that late responses write nothing, and onDetach cancels the request and the token
 * call.
 */
package com.bralemex.compassionuk.mycommunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ProjectFragmentBinding
import com.bralemex.compassionuk.mycommunity.model.ProjectResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call

class MyProjectFragment : Fragment {

    companion object {
        const val TAG = "MyProjectFragment"
    }

    var binding: ProjectFragmentBinding? = null
    var imageUrl: String = ""
    var country: String = ""
    var name: String = ""
    var birthDate: String = ""
    var icpId: String = ""
    var authentication = Authentication()
    var age = 0
    /**
     * Kept so onDetach can cancel it; stays null until a token has arrived and the request has
     * been built.
     */
    private var call: Call<ProjectResponse>? = null

    constructor()
    /**
     * These values are plain properties, not fragment arguments. They are kept in the saved
     * instance state, so a fragment the system recreates through the empty constructor gets them
     * back.
     */
    constructor(
        imageUrl: String,
        country: String,
        age: Int,
        name: String,
        birthDate: String,
        icpId: String
    ) {
        this.imageUrl = imageUrl
        this.country = country
        this.age = age
        this.name = name
        this.birthDate = birthDate
        this.icpId = icpId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each default is the current value, so a missing key keeps what the constructor set.
        savedInstanceState?.let {
            imageUrl = it.getString("imageUrl", imageUrl)
            country = it.getString("country", country)
            age = it.getInt("age", age)
            name = it.getString("name", name)
            birthDate = it.getString("birthDate", birthDate)
            icpId = it.getString("icpId", icpId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageUrl", imageUrl)
        outState.putString("country", country)
        outState.putInt("age", age)
        outState.putString("name", name)
        outState.putString("birthDate", birthDate)
        outState.putString("icpId", icpId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProjectFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started before the views are filled, so the request is under way while the image loads.
        myProjectApi()
        try {
            // Any exception in this block lands in the catch below. The text views come before the
            // date parsing, so an unparseable birthDate leaves only textDob unset.
            Glide.with(requireActivity()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.imgProfile!!)
            binding?.textCountry?.text = country
            binding?.textAge?.text = age.toString()
            binding?.textName?.text = name
            // For example, "14/03/2010 00:00:00" is parsed here and shown by the output format as
            // "14.03.2010".
            val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val dateOfBirth = inputFormat.parse(birthDate)
            val outputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val dob = outputFormat.format(dateOfBirth)
            binding?.textDob?.text = getString(R.string.birthday) + " : " + dob
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun myProjectApi() {
        try {
            // Nothing is requested until getToken passes a token to getNewToken, and the token is
            // sent to getProject as a "Bearer" credential.
            authentication.getToken(object : Authentication.response {
                override fun getNewToken(token: String?) {
                    val apiService =
                        ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                    val requestUrl: String = getString(R.string.my_project_endpoint)
                    call = apiService.getProject(
                        requestUrl, "Bearer $token", icpId
                    )
                    // The callback keeps a reference to this fragment and reads binding only when
                    // a response comes. A response after onDestroyView finds it null and its safe
                    // calls skip the writes.
                    call?.enqueue(ProjectRequestCallback(this@MyProjectFragment))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels only a call that has been enqueued; before a token arrives, call is still null
        // and only the token request is stopped.
        if (call != null && call?.isExecuted!!)
            call?.cancel()
        authentication.destroyCall()
    }

    override fun onResume() {
        // Sends a screen-view report each time the fragment resumes, not only on first display.
        ShowToastMsg.sendScreenView(Constants.my_project, TAG)
        super.onResume()
    }
}
