/*
 * Shows a read-only preview of one saved letter draft for a sponsored child, with a highlighted
 * hint line, the child's photo, the date the draft was saved and its text. The second constructor
 * supplies the child, a template id, an image URL, a title flag and the Draft; onViewCreated fills
 * the views from them, and initialize restyles the screen and wires the click handlers. Clicks
 * either close the preview, reopen the draft in WriteNoteFragment, open the FAQ over the preview,
 * or start a delete chain. In that chain callDeleteApi starts the loader, gets a token and sends
 * DeleteS2BCommDraft. On status 1 it hands off to callHomeHubApi, which reloads the drafts into
 * the session and swaps this screen for a blank WriteNoteFragment, while the other paths stop the
 * loader.
 */
package com.bralemex.compassionuk.letter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DraftLetterPreviewFragmentBinding
import com.bralemex.compassionuk.home.model.DraftMessageModel
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.Draft
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response
import java.util.Objects

/**
 * When the system recreates this fragment it uses the empty constructor, so children and model are
 * then null. The null checks in onViewCreated and in the FAQ click skip those parts in that case.
 */
class DraftLetterPreviewFragment : Fragment, View.OnClickListener {
    /**
     * Set in onCreateView and read with !! by every later method, so those methods depend on the
     * view existing.
     */
    var binding: DraftLetterPreviewFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var extension = ""
    var flag = 0
    /**
     * Handed on unchanged to WriteNoteFragment when the draft is reopened.
     */
    private var tempId = ""
    var imgUrl = ""
    var authentication = Authentication()
    var children: Children? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    /**
     * 0 gives the writeanote title and any other value gives writeacard; it is also passed on to
     * WriteNoteFragment.
     */
    private var flagTitle = 0
    var model: Draft? = null

    constructor() {}
    /**
     * Only stores its arguments; all view work waits for onViewCreated, when binding exists.
     */
    constructor(
        children: Children?,
        i: String,
        imgUrl: String,
        flagTitle: Int,
        model: Draft?
    ) {
        this.children = children
        this.tempId = i
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
        this.model = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because it needs the activity, and callDeleteApi and both request callbacks
        // call it with !!.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DraftLetterPreviewFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before any click can happen, since both API calls read "contactid" from it.
        sessionManager = SessionManager(requireActivity())
        initialize()
        if (children != null) {
            // Both names pass through CommonHelper.checkString before formatting. The hint string
            // takes the preferred name first and the supporter group name second.
            val boldText =
                resources
                    .getString(
                        R.string.write_letter_hint_text,
                        CommonHelper.checkString(children!!.preferredName),
                        CommonHelper.checkString(children!!.supporterGroupPreferredName)
                    )
            val spannable: Spannable =
                SpannableString(boldText)
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.view_hub))
            // Highlight the child's preferred name, which starts at offset 11 of the hint text
            spannable.setSpan(
                foregroundColorSpan,
                11,
                11 + CommonHelper.checkString(children!!.preferredName).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.textName.text = spannable
            // A missing or failing image URL falls back to R.drawable.placeholder.
            Glide.with(requireActivity())
                .load(CommonHelper.checkString(children!!.imageURL))
                .error(R.drawable.placeholder)
                .into(binding!!.cvImage)
        }
        if (model != null) {
            // The saved date comes from model.createdTime, formatted by
            // CommonHelper.convertDraftDateddMMMyyyy; the message body is shown as stored.
            binding!!.textDraftDate.text =
                "This draft was saved on " + CommonHelper.convertDraftDateddMMMyyyy(model!!.createdTime)
            binding!!.textContent.text = model!!.message
        }
    }

    private fun initialize() {
        // Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the status bar background,
        // so the statusBarColor set next can take effect.
        val window: Window = Objects.requireNonNull(requireActivity()).window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor = ContextCompat.getColor(
            requireActivity(), R.color.view_hub
        )
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.view_hub)
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden because this layout draws its own customToolbar; any
        // screen that follows has to show it again itself.
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        if (flagTitle == 0) {
            binding!!.customToolbar.textTitle.text =
                requireActivity().resources.getString(R.string.writeanote)
        } else {
            binding!!.customToolbar.textTitle.text =
                requireActivity().resources.getString(R.string.writeacard)
        }
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // The drawer stays locked closed while the preview is shown, so it cannot be swiped open
        // over it.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.textNext.setOnClickListener(this)
        binding!!.textContinue.setOnClickListener(this)
        binding!!.textDelete.setOnClickListener(this)
        binding!!.customToolbar.imgNoti.setOnClickListener(this)
        // The imgNoti slot shows a FAQ icon here, and its click opens LetterWritingFAQFragment.
        binding!!.customToolbar.imgNoti.setImageResource(R.drawable.ic_icon_faqs)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Pops the back stack, returning to whatever screen was there before the preview.
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            // Next and Continue do the same thing: open the editor on this draft. model may be
            // null here, so its templateUrl is read through a safe call.
            R.id.textNext -> {
                requireActivity()
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(
                        R.id.content_frame,
                        WriteNoteFragment(
                            children,
                            tempId,
                            CommonHelper.checkString(model?.templateUrl),
                            flagTitle,
                            model
                        )
                    )
                    .addToBackStack("")
                    .commit()
            }
            // Deletion needs no confirmation; a tap goes straight to the API chain.
            R.id.textDelete -> callDeleteApi()
            R.id.textContinue -> {
                requireActivity()
                    .supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(
                        R.id.content_frame,
                        WriteNoteFragment(
                            children,
                            tempId,
                            CommonHelper.checkString(model?.templateUrl),
                            flagTitle,
                            model
                        )
                    )
                    .addToBackStack("")
                    .commit()
            }
            // This uses add rather than replace, so the preview stays underneath the FAQ and comes
            // back when the FAQ is popped. It only opens when children is set.
            R.id.imgNoti -> if (children != null) requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                )
                .add(
                    R.id.content_frame,
                    LetterWritingFAQFragment(
                        children!!.needId,
                        children!!.programDeliveryType,
                        children!!.country
                    )
                )
                .addToBackStack("")
                .commit()
        }
    }

    private fun callDeleteApi() {
        // The loader starts before the token is requested. Every failure path below stops it, but
        // the success path leaves it running for callHomeHubApi to stop.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // The service comes from ApiClient's client7, the same Retrofit client that
                // callHomeHubApi uses.
                val apiInterface = ApiClient.get()!!.client7!!.create(
                    ApiInterface::class.java
                )
                // The draft is identified only by the session's "contactid" and the action name
                // "DeleteS2BCommDraft", not by tempId or model.
                val call = apiInterface.deleteMessage(
                    getString(R.string.upload_photo_endpoint), getString(R.string.x_api_key), sessionManager!!.getString(
                        "contactid"
                    ), "DeleteS2BCommDraft", getString(
                        R.string.api_key
                    )
                )
                call.enqueue(object : InternetRequest<UploadPhotoModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            // Only status exactly 1 moves on to callHomeHubApi, and the return
                            // skips the stop below. A null status or any other value stops the
                            // loader with nothing else done.
                            if (response.body()!!.status != null) {
                                if (response.body()!!.status == 1) {
                                    callHomeHubApi()
                                    return
                                }
                            }
                            loader!!.stop()
                        } catch (e: Exception) {
                            loader!!.stop()
                            e.printStackTrace()
                        }
                    }

                    // A non-success HTTP response only stops the loader; nothing is shown to the
                    // user.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        loader!!.stop()
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {
                        loader!!.stop()
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
                        loader!!.stop()
                    }
                })
            }
        })
    }

    /**
     * Called by callDeleteApi once the delete reports status 1. It reuses the loader that
     * callDeleteApi started.
     */
    fun callHomeHubApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client7!!.create(
                    ApiInterface::class.java
                )
                // It uses the same endpoint, keys and contactid as the delete call, but with the
                // action "GetS2BCommDraft".
                val call = apiInterface.getDraftMessage(
                    getString(R.string.upload_photo_endpoint), getString(R.string.x_api_key), sessionManager!!.getString(
                        "contactid"
                    ), "GetS2BCommDraft", getString(
                        R.string.api_key
                    )
                )
                call.enqueue(object : InternetRequest<DraftMessageModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<DraftMessageModel>,
                        response: Response<DraftMessageModel>
                    ) {
                        try {
                            // The loader is stopped first, so a later exception in this block
                            // still leaves it stopped.
                            loader!!.stop()
                            val gson = Gson()
                            // The returned data is stored under "draftData" as Gson JSON, so other
                            // screens that read that key see the list without the deleted draft.
                            val json = gson.toJson(response.body()!!.data)
                            sessionManager!!.setKey("draftData", json)
                            // The pop removes the preview before the new transaction is added.
                            // Both are queued and run in order, so Back from the new editor does
                            // not return to the deleted draft.
                            requireActivity().supportFragmentManager.popBackStack()
                            requireActivity().supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right
                                )
                                .replace(
                                    R.id.content_frame,
                                    WriteNoteFragment(children, "", "", 0)
                                )
                                .addToBackStack("")
                                .commit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<DraftMessageModel>,
                        response: Response<DraftMessageModel>
                    ) {
                        loader!!.stop()
                    }

                    override fun onRequestException(
                        call: Call<DraftMessageModel>,
                        response: Response<DraftMessageModel>,
                        e: Exception
                    ) {
                        loader!!.stop()
                    }

                    override fun onRequestFailure(call: Call<DraftMessageModel>, t: Throwable) {
                        loader!!.stop()
                        // Only this failure path logs, using the tag "data".
                        Log.e("data", t.stackTraceToString())
                    }
                })
            }
        })
    }
}
