/*
 * Fetches a child's FAQ entries from the network, keeps those that fit the programme delivery
 * type, and shows them in a list. For two countries it also appends three entries from local
 * string resources. onCreate sets up the loader and session and restores the arguments from saved
 * state. onViewCreated tints the status bar, wires the clicks and starts the request, and the
 * success callback rebuilds faqList and attaches a new adapter. onDestroyView switches the status
 * bar to another colour. The back image pops the back stack, and the phone text opens the dialler.
 */
package com.bralemex.compassionuk.letter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterFaqFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.adapter.MeetFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.sponsoring.welcome.model.SayHelloModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class LetterWritingFAQFragment : Fragment, View.OnClickListener {
    var binding: LetterFaqFragmentBinding? = null
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    /**
     * Rebuilt from scratch on each successful response; it is cleared first so repeated calls do
     * not stack entries.
     */
    var faqList = ArrayList<MeetMeFAQModel>()
    var programDeliveryType: String = ""
    var country: String = ""
    /**
     * Sent with the request; it stays 0 when the no-argument constructor is used and no saved
     * state holds a value.
     */
    private var childId: Int = 0

    constructor() {
    }

    /**
     * Each argument is unwrapped with !!, so passing null for any of them throws
     * NullPointerException here.
     */
    constructor(
        childId: Int?,
        programDeliveryType: String?,
        country: String?) {
        this.childId = childId!!
        this.programDeliveryType = programDeliveryType!!
        this.country = country!!

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
        // Saved values win over the constructor values, which act only as defaults. This lets a
        // fragment rebuilt through the no-argument constructor get its child, delivery type and
        // country back.
        savedInstanceState?.let {
            childId = it.getInt("childId", childId)
            programDeliveryType = it.getString("programDeliveryType") ?: programDeliveryType
            country = it.getString("country") ?: country
        }
    }

    /**
     * The keys written here must match the ones read in onCreate, or restored fields keep their
     * defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("childId", childId)
        outState.putString("programDeliveryType", programDeliveryType)
        outState.putString("country", country)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterFaqFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the letter colour while this screen is shown; onDestroyView puts a different colour
        // back.
        val window = requireActivity().window
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.tranparent_letter)
        }
        initialize()
        callSayHelloApi()
    }

    private fun callSayHelloApi() {
        // The loader starts here, and every callback branch stops it first so it never stays on
        // after the request ends.
        loader!!.start()
        val apiInterface =
            ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
        // The request passes the endpoint and key strings, the action name "sayHello", the child
        // id, the token stored in the session under "webacctoken" and the API key.
        val call = apiInterface.sayHelloApi(
            getString(R.string.profile_detail_endpoint),
            getString(R.string.x_api_key), "sayHello", childId,
            sessionManager!!.getString("webacctoken"),
            getString(R.string.api_key)
        )
        call.enqueue(object : InternetRequest<SayHelloModel?>() {
            override fun onSuccessfulRequest(
                call: Call<SayHelloModel?>,
                response: Response<SayHelloModel?>
            ) {
                try {
                    loader!!.stop()
                    Log.e("responseWelcome", Gson().toJson(response.body()))
                    // A null body leaves both the list and the current adapter untouched.
                    if (response.body() != null) {
                        faqList.clear()
                        if (response.body()!!.faq != null) faqList.addAll(response.body()!!.faq!!)
                        // For "Home Based" (ignoring case), entries whose tag contains
                        // "say-hello-project" are removed. For any other value, those containing
                        // "say-hello-home" are removed instead. Entries with a null tag are always
                        // kept. Example: tags "say-hello-home-1", "say-hello-project-2" and null
                        // with "home based" keep the first and the null one.
                        if (programDeliveryType != null && programDeliveryType.equals(
                                "Home Based",
                                ignoreCase = true
                            )
                        ) {
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that removing from faqList inside a
                            // for-each loop would raise.
                            val iterator = faqList.iterator()
                            while (iterator.hasNext()) {
                                val faqModel: MeetMeFAQModel = iterator.next()
                                if (faqModel.tag_Name != null) {
                                    if (faqModel.tag_Name!!.contains("say-hello-project")) {
                                        iterator.remove()
                                    }
                                }
                            }
                        } else {
                            val iterator = faqList.iterator()
                            while (iterator.hasNext()) {
                                val faqModel: MeetMeFAQModel = iterator.next()
                                if (faqModel.tag_Name != null) {
                                    if (faqModel.tag_Name!!.contains("say-hello-home")) {
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                        // For Sri Lanka or Bangladesh (ignoring case, after
                        // CommonHelper.checkString), three question-and-answer pairs from string
                        // resources are appended after the filtered server entries, so they appear
                        // last.
                        if (CommonHelper.checkString(country)
                                .equals("Sri Lanka", ignoreCase = true) || CommonHelper.checkString(
                                country
                            ).equals("Bangladesh", ignoreCase = true)
                        ) {
                            faqList.add(
                                MeetMeFAQModel(
                                    resources.getString(R.string.faq6),
                                    resources.getString(R.string.faq6_ans)
                                )
                            )
                            faqList.add(
                                MeetMeFAQModel(
                                    resources.getString(R.string.faq7),
                                    resources.getString(R.string.faq7_ans)
                                )
                            )

                            faqList.add(
                                MeetMeFAQModel(
                                    resources.getString(R.string.faq8),
                                    resources.getString(R.string.faq8_ans)
                                )
                            )
                        }
                        // A new adapter is attached on each success. context!! throws if the
                        // fragment has been detached, and the surrounding catch then only prints
                        // the trace.
                        binding?.rvChild!!.adapter =
                            MeetFaqAdapter(context!!, faqList, 1)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // All three failure paths do the same thing: stop the loader and show a generic
            // snackbar. requireActivity throws when detached, which the catch absorbs.
            override fun onUnsuccessfulRequest(
                call: Call<SayHelloModel?>,
                response: Response<SayHelloModel?>
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<SayHelloModel?>,
                response: Response<SayHelloModel?>,
                e: Exception
            ) {
                try {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<SayHelloModel?>, t: Throwable) {
                try {
                    loader!!.stop()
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
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textCall!!.setOnClickListener(this)

    }

    /**
     * Both targets were registered in initialize; any other id falls through and does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()

            }

            R.id.textCall -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // The number dialled is whatever text textCall currently shows. ACTION_DIAL only
                // fills in the dialler and does not place the call.
                callIntent.data = Uri.parse("tel:" + binding?.textCall!!.text)
                startActivity(callIntent)
            }
        }
    }

    /**
     * Resets the status bar colour before the view is torn down so the screen underneath gets its
     * colour back.
     */
    override fun onDestroyView() {
        val window = requireActivity().window
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        }
        super.onDestroyView()

    }

    /**
     * Reports the screen view on every resume, not only on first display.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(
            Constants.letter_faq,
            "LetterWritingFAQFragment"
        )
        super.onResume()
    }


}
