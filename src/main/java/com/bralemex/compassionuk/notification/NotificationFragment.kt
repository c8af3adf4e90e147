/*
 * Lists the signed-in supporter's notifications. onViewCreated sets up the toolbar and a vertical
 * list, then calls notificationApiCall. That method starts the loader and fetches the list for the
 * contact id and Firebase id held in SessionManager. On success the response becomes a
 * NotificationAdapter on rvNotification, and that adapter is asked to send read receipts. Each of
 * the three failure callbacks shows the same went-wrong snackbar, and the back arrow pops the
 * activity's back stack.
 */
package com.bralemex.compassionuk.notification

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.NotificationFragmentBinding
import com.bralemex.compassionuk.notification.adapter.NotificationAdapter
import com.bralemex.compassionuk.notification.model.NotificationResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

/**
 * The notification centre, opened from the hub's bell: the supporter's notifications, each of
 * which NotificationAdapter routes on a tap. Once listed they are sent as read.
 */
class NotificationFragment : Fragment(), View.OnClickListener {
    /**
     * Created in onViewCreated; notificationApiCall starts it and hands it to InternetRequest
     * along with the callbacks.
     */
    var loader: Loader? = null
    /**
     * Set in onCreateView; the !! reads below rely on the view having been inflated first.
     */
    var binding: NotificationFragmentBinding? = null
    var notificationAdapter: NotificationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = Loader(requireActivity())
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.home_notifications)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // Vertical and not reversed, so notifications appear in the order the server returns them.
        binding!!.rvNotification.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        notificationApiCall()
    }

    private fun notificationApiCall() {
        // Started before the request goes out; the same loader object is passed to
        // InternetRequest.
        loader!!.start()
        val sessionManager = SessionManager(requireActivity())
        // The endpoint path comes from a string resource, and the two ids are whatever
        // SessionManager holds under contactid and firebaseId.
        ApiClient.get()!!.client2!!.create(ApiInterface::class.java).getNotification(
            getString(R.string.notification_endpoint), sessionManager.getString("contactid"),
            sessionManager.getString("firebaseId")
        ).enqueue(object : InternetRequest<List<NotificationResponse>>(loader) {
            override fun onSuccessfulRequest(call: Call<List<NotificationResponse>>, response: Response<List<NotificationResponse>>) {
                try {
                    // Logs the status code and the body re-serialised as JSON.
                    Log.i(TAG, "notificationApiCall: [" + response.code() + "] " + Gson().toJson(response.body()))
                    // The body is passed as returned, so the adapter receives whatever list, or
                    // null, the server sent.
                    notificationAdapter = NotificationAdapter(requireActivity(), response.body())
                    binding!!.rvNotification.adapter = notificationAdapter
                    // Receipts are requested only after the adapter is attached, so a list that
                    // fails to build is not marked as read.
                    notificationAdapter!!.sendReadReceipts()
                } catch (e: Exception) {
                    // Exceptions here, such as requireActivity on a detached fragment, are only
                    // printed.
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(call: Call<List<NotificationResponse>>, response: Response<List<NotificationResponse>>) {
                wentWrong()
            }

            override fun onRequestException(call: Call<List<NotificationResponse>>, response: Response<List<NotificationResponse>>, exception: Exception) {
                wentWrong()
            }

            override fun onRequestFailure(call: Call<List<NotificationResponse>>, t: Throwable) {
                wentWrong()
            }
        })
    }

    /**
     * Shared by all three failure callbacks; the try covers a reply that arrives after the
     * fragment has left its activity, when requireActivity throws.
     */
    private fun wentWrong() {
        try {
            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        // Reports the screen view on every resume, not only the first time the screen is shown.
        ShowToastMsg.sendScreenView(Constants.notification, "NotificationFragment")
        super.onResume()
    }

    companion object {
        private const val TAG = "NotificationFragment"
    }
}
