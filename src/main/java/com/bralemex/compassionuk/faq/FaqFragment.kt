/*
 * Shows the app's FAQ list. When the view is created, the fragment styles the status bar, hides
 * the host activity's toolbar in favour of its own, unlocks the host's drawer, then fetches FAQ
 * entries with Retrofit and binds them to a RecyclerView through FaqAdapter. The loader is built
 * in onCreate, started before the request and passed to the InternetRequest callback, whose four
 * overrides handle success, failure, exception and unsuccessful responses. All three error paths
 * show the same snackbar. The hamburger button in the custom toolbar opens the host activity's
 * drawer.
 */
package com.bralemex.compassionuk.faq

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.FaqFragmentBinding
import com.bralemex.compassionuk.faq.model.FaqResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Response

/**
 * A simple {@link Fragment} subclass.
 */
class FaqFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated by casting the host, so this fragment assumes it is attached to
     * MainActivity; any other host makes the cast throw.
     */
    private var instanceActivity: MainActivity? = null
    var loader: Loader? = null
    var binding: FaqFragmentBinding? = null
    var faqAdapter: FaqAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Created here so that it already exists when onViewCreated calls faqApiCall, which
         // dereferences it with !!.
         loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FaqFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initialize, which reaches the activity's toolbar and drawer
        // through it.
        instanceActivity = requireActivity() as MainActivity
        initialize()
        faqApiCall()
    }

    private fun faqApiCall() {
        loader!!.start()
        // The endpoint path is read from a string resource and passed to getFaqResponse.
        val response = ApiClient.get()!!.client2!!.create(
            ApiInterface::class.java
        ).getFaqResponse(
            getString(R.string.faq_endpoint)
        )
        response.enqueue(object : InternetRequest<List<FaqResponse>>(loader) {
            override fun onSuccessfulRequest(call: Call<List<FaqResponse>>, response: Response<List<FaqResponse>>) {
                try {
                    Log.i(TAG, "faqApiCall: [" + response.code() + "] " + Gson().toJson(
                        response.body()))
                    faqAdapter = FaqAdapter(context, response.body() as ArrayList<FaqResponse>?)
                    binding?.rvFaq!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                    binding?.rvFaq!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    binding?.rvFaq!!.adapter = faqAdapter

                    // Marks only the first entry as selected before the adapter is refreshed: for
                    // a three-item list, index 0 gets selected = 1 and indexes 1 and 2 are left as
                    // they are. A null or empty body is left untouched.
                    if (response.body() != null && !(response.body() as ArrayList<FaqResponse>).isEmpty()) {
                        (response.body() as ArrayList<FaqResponse>)[0].selected = 1
                    }
                    faqAdapter?.notifyItemRangeChanged(0, response.body()?.size!! - 1)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<List<FaqResponse>>, t: Throwable) {
                try {
                    // A Throwable with no message is logged with an empty string, so the snackbar
                    // below is still shown for that failure.
                    val s = t.message ?: ""
                    Log.e("Error", s)
                    // requireActivity throws if the fragment is no longer attached when the
                    // callback runs, and the catch below keeps that from crashing the app.
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "faqApiCall: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(call: Call<List<FaqResponse>>, response: Response<List<FaqResponse>>, t: Exception) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "faqApiCall: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Responses that arrive but are not successful show the snackbar without logging
            // anything.
            override fun onUnsuccessfulRequest(call: Call<List<FaqResponse>>, response: Response<List<FaqResponse>>) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // Hidden because the fragment draws its own toolbar from its binding.
        instanceActivity?.binding?.toolbar?.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.menu_icon_hamburger)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.appFaq)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // Unlocked so the drawer can be swiped open as well as opened from the hamburger button.
        instanceActivity?.binding?.drawerLayout!!.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // imgBack shows the hamburger icon on this screen, so a tap opens the drawer instead
            // of going back.
            R.id.imgBack -> openDrawer()
        }
    }

    fun openDrawer() {
        // The check means a tap while the drawer is already open does nothing.
        if (!instanceActivity!!.binding?.drawerLayout!!.isDrawerOpen(Gravity.START))
            instanceActivity?.binding?.drawerLayout!!.openDrawer(Gravity.START)
    }

    override fun onResume() {
        // Runs on every resume, so each return to this fragment is reported as a new screen view.
        ShowToastMsg.sendScreenView(Constants.faq, "FaqFragment")
        super.onResume()
    }

    companion object {
        private val TAG = "FaqFragment"
    }

}
