/*
 * Shows a sponsored child's family profile. It first fills the name, age, country, birth date and
 * photo from the Children object given at construction, then fetches a "my life" biography that
 * fills guardians, hobbies, parent occupations and education. onViewCreated starts myLifeApi,
 * which waits for a token from Authentication, builds a Retrofit call and enqueues it with
 * InternetRequest callbacks that write into the view binding. The call and authentication fields
 * are kept so that onDetach can cancel the pending request and call destroyCall. If children is
 * null, the header stays empty and no request is sent.
 */
package com.bralemex.compassionuk.mylife

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MyFamilyFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.mylife.model.MyLifeResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * The no-argument primary constructor leaves children null; only the secondary constructor
 * supplies the child that drives both the header and the request.
 */
class MyFamilyFragment() : Fragment() {

    companion object {
        const val TAG = "MyFamilyFragment"
    }

    constructor(children: Children?) : this() {
        this.children = children
    }

    /**
     * Null until a token arrives and the request is built; held so onDetach can cancel it.
     */
    private var call: Call<MyLifeResponse>? = null

    /**
     * Assigned in onCreateView and never cleared here; later view writes use it with !!.
     */
    var binding: MyFamilyFragmentBinding? = null

    /**
     * One instance per fragment, so onDetach's destroyCall acts on the same token request started
     * in myLifeApi.
     */
    var authentication = Authentication()

    var children: Children? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = MyFamilyFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Call Api
        myLifeApi()

        // Inside run, country and age refer to the child's own properties, so each text view is
        // set only when its value is non-null.
        children?.run {
            country?.let {
                binding?.textCountry!!.text = CommonHelper.checkString(children?.country)
            }
            age?.let {
                // Concatenating with an empty string turns the number into text, so an age of 9
                // shows as "9".
                binding?.textAge!!.text = "" + children?.age
            }
            binding?.textName!!.text = CommonHelper.checkString(children?.preferredName)

            try {
                // *****Set Birth Date****
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val d = sdf.parse(children?.birthDate!!)
                sdf.applyPattern("dd.MM.yyyy")
                binding?.textDob!!.text = getString(R.string.birthday) + " : " + sdf.format(d!!)
                // The image load sits in the same try block, so a null or unparsable birthDate
                // also skips loading the photo.
                Glide.with(requireActivity())
                        .load(CommonHelper.checkString(children?.imageURL))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding?.imgProfile!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // mylifeApi
    private fun myLifeApi() {
        // The request is built only inside this callback, after a token is delivered.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // Returns without sending anything when no child was supplied.
                val child = children ?: return
                val userService = ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                // The endpoint path comes from a string resource, and the child is identified by
                // beneficiaryGlobalId.
                call = userService.getMyLife(
                        getString(R.string.my_life_endpoint),
                        "Bearer $token", CommonHelper.checkString(child.beneficiaryGlobalId)
                )
                call!!.enqueue(object : InternetRequest<MyLifeResponse>() {
                    override fun onSuccessfulRequest(
                            call: Call<MyLifeResponse>,
                            response: Response<MyLifeResponse>
                    ) {
                        try {
                            // Logs the status code and the body serialized back to JSON.
                            Log.i(TAG, "myLifeApi: [${response.code()}] ${Gson().toJson(response.body())}")
                            // A null body throws here; the catch below handles it, and no fields
                            // are filled.
                            if (response.body()!!.childbioServiceResult != null) {
                                var isGuardiansList = ""
                                // Only the first beneficiary and its first household are read; any
                                // other entries are ignored.
                                val householdMemberList = response.body()
                                        ?.childbioServiceResult?.beneficiaryResponseList!![0].beneficiaryHouseholdList!![0].beneficiaryHouseholdMemberList
                                // Caregiver roles, one per paragraph
                                if (householdMemberList != null) {
                                    // Collects the roles of caregiver members only, one per line.
                                    // The trimmed raw string adds a single newline before each
                                    // later role, so "Mother" and "Grandmother" give
                                    // "Mother\nGrandmother".
                                    for (i in householdMemberList.indices) {
                                        val isGuardian = householdMemberList[i].isCaregiver
                                        // A null isCaregiver throws and jumps to the catch,
                                        // leaving this and all later fields unset.
                                        if (isGuardian!!) {
                                            isGuardiansList = isGuardiansList + if (isGuardiansList.equals("", ignoreCase = true)) {
                                                householdMemberList[i].householdMemberRole
                                            } else {
                                                """
                                     
                                     ${householdMemberList[i].householdMemberRole}
                                     """.trimIndent()
                                            }
                                        }
                                    }
                                }
                                val thingsILikeList = response.body()?.childbioServiceResult?.beneficiaryResponseList!![0].thingsILike

                                binding?.textGuardian!!.text = isGuardiansList
                                var thingsILike = ""
                                // Joins liked things one per line, the same way as the guardians;
                                // a null list throws into the catch.
                                for (i in thingsILikeList!!.indices) {
                                    thingsILike = thingsILike + if (thingsILike.equals("", ignoreCase = true)) {
                                        thingsILikeList[i]
                                    } else {
                                        """
                                     
                                     ${thingsILikeList[i]}
                                     """.trimIndent()
                                    }
                                }
                                binding?.textHobbies!!.text = thingsILike
                                // Occupations come straight from the first household and may set
                                // null text.
                                binding?.textMaleOccupation!!.text = response.body()
                                        ?.childbioServiceResult?.beneficiaryResponseList!![0].beneficiaryHouseholdList!!.get(0).maleGuardianOccupation
                                binding?.textFemaleOccupation!!.text = response.body()
                                        ?.childbioServiceResult?.beneficiaryResponseList!![0].beneficiaryHouseholdList!!.get(0).femaleGuardianOccupation
                                val favoriteSchoolSubject = response.body()
                                        ?.childbioServiceResult?.beneficiaryResponseList!![0].favoriteSchoolSubject
                                // A reason for not attending school takes precedence over grade;
                                // when both are null, textEducation is left unchanged.
                                if (response.body()
                                                ?.childbioServiceResult?.beneficiaryResponseList!![0].notEnrolledInEducationReason != null) {
                                    binding?.textEducation!!.text = "Not Attending School-Reason-(" + response.body()
                                            ?.childbioServiceResult?.beneficiaryResponseList!![0].notEnrolledInEducationReason + ")"
                                } else if (response.body()
                                                ?.childbioServiceResult?.beneficiaryResponseList!![0].gradeLevelUSName != null) {
                                    // After trimIndent this is the label line followed by one
                                    // newline, so subjects appear on the next line.
                                    val grade = """
                                    UK School Year Equivalent : ${response.body()?.childbioServiceResult?.beneficiaryResponseList!![0].gradeLevelUSName}
                                    
                                    """.trimIndent()
                                    var education = ""
                                    // Subjects are joined with commas after one label. For
                                    // example, grade "Grade 3" with ["Maths","Art"] gives "UK
                                    // School Year Equivalent : Grade 3\nFavourite Subject:
                                    // Maths,Art".
                                    if (favoriteSchoolSubject != null && favoriteSchoolSubject.size > 0) {
                                        for (i in favoriteSchoolSubject.indices) {
                                            education = "" + education + if (education.equals("", ignoreCase = true)) {
                                                "Favourite Subject: " + favoriteSchoolSubject[i]
                                            } else {
                                                "," + favoriteSchoolSubject[i]
                                            }
                                        }
                                    }
                                    binding?.textEducation!!.text = grade + education
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Any non-successful response only shows the generic error snackbar; no fields
                    // are changed.
                    override fun onUnsuccessfulRequest(call: Call<MyLifeResponse>, response: Response<MyLifeResponse>) {
                        try {
                            // requireActivity throws if the fragment is detached; the catch
                            // swallows it.
                            ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Shows the same message as a failed response, and also logs the exception.
                    override fun onRequestException(
                            call: Call<MyLifeResponse>,
                            response: Response<MyLifeResponse>,
                            e: Exception
                    ) {
                        try {
                            ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.went_wrong)
                            )
                            Log.e(TAG, "myLifeApi: failure",e )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<MyLifeResponse>, t: Throwable) {
                        try {
                            // If the fragment has no activity, the cast fails and the catch
                            // swallows the exception.
                            ShowToastMsg.showSnackBar(
                                    activity as AppCompatActivity, getString(R.string.went_wrong)
                            )
                            Log.e(TAG, "myLifeApi: failure",t )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })

    }

    override fun onDetach() {
        super.onDetach()
        // The call is cancelled only if it was already executed; if no token arrived yet, call is
        // still null and nothing is cancelled.
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        // Also called when call is null, so a token request still pending is handed to destroyCall
        // too.
        authentication.destroyCall()
    }

    override fun onResume() {
        // Reports the screen view on each resume, before the superclass runs.
        ShowToastMsg.sendScreenView(Constants.my_family,"MyFamilyFragment")
        super.onResume()
    }
}
