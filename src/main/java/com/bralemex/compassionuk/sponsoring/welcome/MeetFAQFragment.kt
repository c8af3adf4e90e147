/*
 * Loads a list of FAQ entries from the remote API, keeps only those that fit the child's delivery
 * type, and shows them in the `rvChild` list. `onCreate` builds the loader and session manager.
 * `onViewCreated` tints the status bar, wires the call and back buttons, and starts the request.
 * `onDestroyView` sets the status bar to `yellow_5` and cancels the request if it is still
 * pending. `arrayList` is shared between `callApi` and the success callback: it is cleared when a
 * request starts and filled only when one succeeds.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MeetFaqFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.sponsoring.welcome.adapter.MeetFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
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

class MeetFAQFragment : Fragment, View.OnClickListener {
    var binding: MeetFaqFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    var arrayList: ArrayList<MeetMeFAQModel> = ArrayList()
    /**
     * Kept so `onDestroyView` can cancel the request; it is replaced on every `callApi`.
     */
    var call: Call<List<MeetMeFAQModel>>? = null
    /**
     * Only the second constructor sets this. The framework re-creates fragments through the empty
     * constructor, so it is null after such a re-creation, and null sends filtering down the
     * non-home branch.
     */
    var child: Child? = null

    constructor() : super() {}
    constructor(child: Child?) : super() {
        this.child = child
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because `onCreate` runs before `onViewCreated`, which calls `callApi`, and
        // `callApi` dereferences `loader` with `!!`.
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        binding = MeetFaqFragmentBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This colour holds only while this screen is shown; `onDestroyView` switches the bar to
        // `yellow_5`.
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.tranparent_meet))
        initialize()
        callApi()
    }

    private fun initialize() {
        binding!!.textCall.setOnClickListener(this)
        binding!!.rlBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rlBack) {
            val activity: AppCompatActivity = requireContext() as AppCompatActivity
            // Pops the top entry of the activity's back stack; the cast throws if the context is
            // not an `AppCompatActivity`.
            activity.getSupportFragmentManager().popBackStack()
        } else if (id == R.id.textCall) {
            val intent = Intent(Intent.ACTION_DIAL)
            // Dials whatever text the button shows. `ACTION_DIAL` only opens the dialer with the
            // number filled in, so no call is placed without the user.
            intent.setData(Uri.parse("tel:" + binding!!.textCall.getText()))
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        val window: Window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.yellow_5))
        if (call != null) {
            // `enqueue` marks the call executed, so a request started by `callApi` is cancelled
            // here even if a response is still in flight.
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        super.onDestroyView()
    }

    fun callApi() {
        loader!!.start()
        // Clearing before the request means a repeated call never appends a second copy of the
        // list.
        arrayList.clear()
        // Both `!!` throw if `ApiClient.get()` or its `client7` is null, and `loader` has already
        // been started at that point.
        val apiService = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        call = apiService.meetMeApi(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key),
            "meetMe",
            getString(R.string.api_key)
        )
        call!!.enqueue(object : InternetRequest<List<MeetMeFAQModel>>() {
            override fun onSuccessfulRequest(call: Call<List<MeetMeFAQModel>>, response: Response<List<MeetMeFAQModel>>) {
                try {
                    // Stopped before the body check, so the loader also stops when the body is
                    // null.
                    loader!!.stop()
                    if (response.body() != null) {
                        // Every entry is added first, and the branch below then removes the
                        // unwanted ones in place.
                        arrayList.addAll(response.body()!!)

                        // Home based children drop the project FAQs, all others drop the home FAQs
                        if (child != null && child!!.programDeliveryType != null && "Home Based".equals(
                                child!!.programDeliveryType, ignoreCase = true
                            )
                        ) {
                            // `iterator.remove` deletes during the loop without a
                            // concurrent-modification error, which removing from `arrayList`
                            // directly would raise.
                            val iterator: MutableIterator<MeetMeFAQModel> = arrayList.iterator()
                            while (iterator.hasNext()) {
                                val model = iterator.next()
                                // `contains` is a substring match, so a tag such as
                                // `meet-me-project-2` is also dropped. Entries whose tag is null
                                // are always kept.
                                if (model.tag_Name != null && model.tag_Name!!
                                        .contains("meet-me-project")
                                ) {
                                    iterator.remove()
                                }
                            }
                        } else {
                            // Reached for a null child, a null delivery type or any other type.
                            // For example, `Center Based` drops tags containing `meet-me-home`.
                            val iterator: MutableIterator<MeetMeFAQModel> = arrayList.iterator()
                            while (iterator.hasNext()) {
                                val model = iterator.next()
                                if (model.tag_Name != null && model.tag_Name!!
                                        .contains("meet-me-home")
                                ) {
                                    iterator.remove()
                                }
                            }
                        }
                        // A new adapter wraps the same `arrayList` object on each success.
                        binding!!.rvChild.setAdapter(MeetFaqAdapter(requireActivity(), arrayList, 0))
                    }
                } catch (e: java.lang.Exception) {
                    // Catches failures such as `requireActivity` throwing once the fragment is
                    // detached, so the callback cannot crash the app.
                    e.printStackTrace()
                }
                Log.e("responseWelcome", Gson().toJson(response.body()))
            }

            override fun onUnsuccessfulRequest(call: Call<List<MeetMeFAQModel>>, response: Response<List<MeetMeFAQModel>>) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader!!.stop()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(call: Call<List<MeetMeFAQModel>>, response: Response<List<MeetMeFAQModel>>, e: Exception) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    loader!!.stop()
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<List<MeetMeFAQModel>>, t: Throwable) {
                try {
                    loader!!.stop()
                    // A request cancelled by `onDestroyView`, or one that ends after the fragment
                    // is detached, produces no snackbar.
                    if (!call.isCanceled && isAdded) {
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onResume() {
        // Runs on every resume, so returning from the dialer records another screen view.
        ShowToastMsg.sendScreenView(Constants.meet_faq, "MeetFAQFragment")
        super.onResume()
    }
}
