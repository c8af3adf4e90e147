/*
 * Handles the project request made by MyProjectFragment and writes the result straight into that
 * fragment's views. On success it fills six text views from the first entry of the response's ICP
 * list. The other three outcomes each show the same "went wrong" snackbar, and two of them also
 * log the error. Every handler catches its own exceptions, so a missing body, an empty list or a
 * detached fragment is only printed and never passed on.
 */
package com.bralemex.compassionuk.mycommunity

import android.util.Log

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.mycommunity.model.ICPResponseList
import com.bralemex.compassionuk.mycommunity.model.ProjectResponse
import com.bralemex.compassionuk.mycommunity.model.ProjectServiceResult
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Response

/**
 * Holds the fragment, not its binding, so each write reads the binding as it is at that moment.
 */
class ProjectRequestCallback(private val fragment: MyProjectFragment) :
    InternetRequest<ProjectResponse>() {

    override fun onSuccessfulRequest(
        call: Call<ProjectResponse>,
        response: Response<ProjectResponse>
    ) {
        try {
            Log.i(
                MyProjectFragment.TAG,
                "myProjectApi: [${response.code()}] ${Gson().toJson(response.body())}"
            )


            // A null body or a null projectServiceResult throws here; the catch below handles it
            // and the views keep their layout text.
            val projectResponse: ProjectResponse = response.body()!!
            val serviceResult: ProjectServiceResult = projectResponse.projectServiceResult!!
            val projectList: List<ICPResponseList?>? = serviceResult.iCPResponseList

            // Only index 0 is used. An empty list throws IndexOutOfBoundsException, which is
            // caught, and any later entries are ignored.
            if (projectList != null) {
                fragment.binding?.textChurch?.text =
                    "${projectList[0]?.iCPID}, ${projectList[0]?.iCPName}"
                fragment.binding?.textLoc?.text =
                    "${projectList[0]?.communityName}, ${projectList[0]?.country}"
                fragment.binding?.textCloset?.text =
                    projectList[0]?.closestMajorCityEnglish
                fragment.binding?.textCommunity?.text = projectList[0]?.communityName
                fragment.binding?.textLanguage?.text = projectList[0]?.primaryLanguage
                // The population is concatenated onto an empty string, so a null value shows as
                // the text "null".
                fragment.binding?.textPopulation?.text = "" + projectList[0]?.population
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnsuccessfulRequest(
        call: Call<ProjectResponse>, response: Response<ProjectResponse>
    ) {
        try {
            // requireActivity throws once the fragment is detached; the catch swallows that, so no
            // snackbar appears.
            ShowToastMsg.showSnackBar(
                fragment.requireActivity(), fragment.getString(R.string.went_wrong)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(
        call: Call<ProjectResponse>, response: Response<ProjectResponse>, e: Exception
    ) {
        try {
            ShowToastMsg.showSnackBar(
                fragment.requireActivity(), fragment.getString(R.string.went_wrong)
            )
            // Logged after the snackbar, so a failing snackbar also skips this log line.
            Log.e(MyProjectFragment.TAG, "myProjectApi: failure", e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<ProjectResponse>, t: Throwable) {
        try {
            ShowToastMsg.showSnackBar(
                fragment.requireActivity(), fragment.getString(R.string.went_wrong)
            )
            Log.e(MyProjectFragment.TAG, "myProjectApi: failure", t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
