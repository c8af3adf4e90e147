/*
 * Shows a child's learning page, either as a fixed home-based description or as a summary, image
 * and schedule list fetched from the server. onCreateView inflates the binding, then onViewCreated
 * picks the branch from the child's delivery type and may start learningApi. learningApi first
 * gets a token through Authentication, then sends the learning request and fills the binding from
 * the first response item. The call and the Authentication instance are both kept so that onDetach
 * can cancel whatever is still pending.
 */
package com.bralemex.compassionuk.mylife

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LearningFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.mylife.adapter.LearningAdapter
import com.bralemex.compassionuk.mylife.model.LearningResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class LearningFragment : Fragment {
    constructor() : super()
    /**
     * Children comes only from this constructor; the no-argument one leaves it null, which leads
     * onViewCreated to the request branch, where the missing country ends learningApi before any
     * request.
     */
    constructor(children: Children?) : super() {
        this.children = children
    }

    companion object {
        const val TAG = "LearningFragment"
    }

    var binding: LearningFragmentBinding? = null
    /**
     * Kept so onDetach can cancel the request; it stays null until a token arrives and the child
     * has a country.
     */
    private var call: Call<List<LearningResponse>>? = null
    var learningAdapter: LearningAdapter? = null
    var authentication: Authentication = Authentication()
    var children: Children? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set here, because onViewCreated and the callbacks unwrap it with !!.
        binding = LearningFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Home based programmes show a fixed description instead of the schedule list
        if (children != null && children!!.programDeliveryType != null && children!!.programDeliveryType
                .equals("Home Based", ignoreCase = true)
        ) {
            // Any exception while loading the drawable or text is only printed, so the visibility
            // switch below still runs.
            try {
                Glide.with(requireActivity())
                    .load(R.drawable.learning_image1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding?.imgLearning!!)
                binding?.textLearning!!.setText(R.string.home_based_mylearning_desc)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding?.rvLearning!!.visibility = View.GONE
            binding?.llDesc!!.visibility = View.VISIBLE
        } else {
            binding?.rvLearning!!.visibility = View.VISIBLE
            binding?.llDesc!!.visibility = View.GONE
            // The list is shown before any data arrives and stays empty if the request gives no
            // usable result.
            learningApi()
        }
    }

    private fun learningApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiClientTwo = ApiClient.get()!!.client2!!.create(
                    ApiInterface::class.java
                )
                // This return leaves getNewToken when the child has no country, so no request is
                // stored or sent.
                call = apiClientTwo.getLearning(
                    getString(R.string.get_learning_endpoint),
                    "Bearer $token", children?.country ?: return
                )
                // Only the success callback acts; unsuccessful codes, failures and exceptions
                // leave the view as it is.
                call!!.enqueue(object : InternetRequest<List<LearningResponse>>() {
                    override fun onSuccessfulRequest(call: Call<List<LearningResponse>>, response: Response<List<LearningResponse>>) {
                        try {
                            Log.i(
                                TAG, "learningApi: [" + response.code() +
                                        "] " + Gson().toJson(response.body())
                            )
                            // Only the first list item is used; an empty or null body throws
                            // inside the try and is only printed.
                            val learningResponse = response.body()
                            // Fill in the child's preferred name placeholder
                            val summary =
                                learningResponse!![0].sUMMARY!!
                                    .replace("<childpreferredname\u2019s>", children!!.preferredName + "\'s")

                            Glide.with(requireActivity())
                                .load(learningResponse[0].iMAGE)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding?.imgLearning!!)
                            binding?.textLearning!!.setText(summary)
                            // The schedule from the same first item feeds the adapter, which is
                            // rebuilt on every successful response.
                            learningAdapter = LearningAdapter(
                                requireActivity(),
                                learningResponse[0].sCHEDULE
                            )
                            // The layout manager is set together with the adapter, and before it,
                            // so the vertical list can lay out its rows.
                            binding?.rvLearning!!
                                .setLayoutManager(
                                    LinearLayoutManager(
                                        context,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                )
                            binding?.rvLearning!!.adapter = learningAdapter
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(call: Call<List<LearningResponse>>, response: Response<List<LearningResponse>>) {}
                    override fun onRequestFailure(call: Call<List<LearningResponse>>, t: Throwable) {}
                    override fun onRequestException(
                        call: Call<List<LearningResponse>>,
                        response: Response<List<LearningResponse>>,
                        e: Exception
                    ) {
                    }
                })
            }
        })
    }

    /**
     * Once detached, requireActivity would throw, so the pending request and token call are
     * stopped here.
     */
    override fun onDetach() {
        super.onDetach()
        if (call != null) {
            // isExecuted is true once the call has been enqueued; a call that was built but never
            // sent is left alone.
            if (call!!.isExecuted()) {
                call!!.cancel();
            }
        }
        authentication.destroyCall();
    }

    override fun onResume() {
        // Reports a screen view on every resume, not just the first display.
        ShowToastMsg.sendScreenView(Constants.learning, TAG)
        super.onResume()
    }

}
