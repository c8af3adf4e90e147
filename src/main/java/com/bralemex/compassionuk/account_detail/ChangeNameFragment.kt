/*
 * Shows a form for changing the signed-in user's title, first name and last name, with a required
 * reason, and sends it to a remote update call. The screen is built with `newInstance` from an
 * existing profile object and an optional refresh callback. The form is prefilled from that
 * profile, and the spinner selections are kept in fields. Submit runs validation first, then
 * fetches a token, then makes the network call. On success it edits the profile object in place,
 * saves a timestamp in the session and shows a short thank-you dialog. That saved timestamp is
 * what locks the form, both on the next open and straight after success.
 */
package com.bralemex.compassionuk.account_detail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.adapter.ReasonSpinnerAdapter
import com.bralemex.compassionuk.account_detail.adapter.TitleSpinnerAdapter
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.ReasonModel
import com.bralemex.compassionuk.account_detail.model.TitleModel
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ChangeNameFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fragment that handles its own clicks and spinner selections, so `onClick` and `onItemSelected`
 * switch on the view id to tell the sources apart.
 */
class ChangeNameFragment : Fragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * View binding that exists from `onCreateView` onward; every later access unwraps it with
     * `!!`, so it must not be used before the view is inflated.
     */
    var binding: ChangeNameFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Session store that holds the "contactid" sent with the update and the "nameChange" timestamp
     * that locks the form.
     */
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    /**
     * Profile passed in by `newInstance`. When it is null, the form stays blank, and the old
     * title, first name and last name are sent as whatever `CommonHelper.checkString` gives for
     * null. On success its fields are overwritten, so the caller that passed it sees the new
     * names.
     */
    var body: ProfileDetailModel? = null
    /**
     * Optional callback that `openThankyouDialog` tells to refresh after a successful update.
     */
    var refreshInterface: RefreshInterface? = null
    /**
     * Backing list for the reason spinner. `onItemSelected` indexes it by spinner position, so its
     * order must match the adapter's.
     */
    private val reasonList: ArrayList<ReasonModel> = ArrayList()
    private val titleModelArrayList: ArrayList<TitleModel> = ArrayList()
    /**
     * Id and display name of the chosen title. Both stay empty until a title is chosen or
     * prefilled, and `validate` treats empty as not selected.
     */
    var titleId: String = ""
    var titleName: String = ""
    /**
     * Id of the chosen reason. Empty or "0" means no reason was picked.
     */
    var reasonId: String = ""
    var authentication = Authentication()
    /**
     * App version name. It is sent as "Android " plus this value, and stays empty if the package
     * lookup throws.
     */
    var version = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in `onCreate` so they exist before `onViewCreated` reads the session and before
        // `updateApi` starts the loader.
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = ChangeNameFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The form is built and prefilled first, so the lock check below can hide and disable
        // views that are already populated.
        initialize()
        // Timestamp saved after the last successful update, in the form "dd/MM/yyyy HH:mm:ss".
        // When it is empty, no lock is applied.
        var nameChange = sessionManager!!.getString("nameChange")
        if (nameChange.isNotEmpty()) {
            val simpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            // The current time is formatted and then parsed with the same pattern, so both dates
            // carry only whole seconds and are compared at the same precision.
            val currentTimeStamp = simpleDateFormat.format(Calendar.getInstance().time)
            try {
                val startDate = simpleDateFormat.parse(nameChange)
                val endDate = simpleDateFormat.parse(currentTimeStamp)
                println("$startDate  $endDate")
                // Gap between the saved stamp and now, as measured by
                // `CommonHelper.printDifference`. If either parse yields null, the `!!` throws and
                // the catch below leaves the form editable.
                var difference = startDate?.let { endDate?.let { it1 ->
                    CommonHelper.printDifference(it,
                        it1
                    )
                } }!!

                // Disable editing if the last name change was recent
                if (difference < 48) {
                    // Locked state: a note is shown, submit is removed, the title and reason rows
                    // are hidden, and the name fields stay visible but cannot be edited.
                    binding!!.cvNote.visibility = View.VISIBLE
                    binding!!.textSubmit.visibility = View.GONE
                    binding!!.lblTitle.visibility = View.GONE
                    binding!!.rlTitle.visibility = View.GONE
                    binding!!.lblReason.visibility = View.GONE
                    binding!!.rlReason.visibility = View.GONE
                    binding!!.edtFirstName.isEnabled = false
                    binding!!.edtLastname.isEnabled = false
                }

            } catch (e: java.lang.Exception) {
                // A malformed stored stamp ends up here, and the form remains fully usable.
                e.printStackTrace()
            }
        }


    }

    private fun initialize() {
        // Drawing system bar backgrounds is switched on so the status bar colour set next takes
        // effect.
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        try {
            val pInfo = requireActivity().packageManager.getPackageInfoCompat(requireActivity().packageName, 0)
            // Any failure in the package lookup is caught, and `version` stays as the empty
            // string.
            version = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The activity's shared toolbar is hidden, and the fragment's own `customToolbar` acts as
        // the header, with its own back arrow.
        toolbar = requireActivity().findViewById(R.id.toolbar) as Toolbar
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.setVisibility(View.GONE)
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.setText(resources.getString(R.string.name))
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // The navigation drawer is locked closed, so it cannot be swiped open while this screen is
        // shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding!!.textSubmit.setOnClickListener(this)

        // `initialize` runs every time the view is created. Clearing the lists first stops a
        // second view creation, for example on return from the back stack, from appending
        // duplicate entries.
        titleModelArrayList.clear()
        reasonList.clear()
        // The first entry, id "992" shown as "Not Selected", is the placeholder. `validate`
        // rejects this id the same way it rejects an empty one.
        titleModelArrayList.add(TitleModel("992", "Not Selected"))
        titleModelArrayList.add(TitleModel("943", "Mr"))
        titleModelArrayList.add(TitleModel("944", "Mrs"))
        titleModelArrayList.add(TitleModel("945", "Miss"))
        titleModelArrayList.add(TitleModel("946", "Ms"))
        titleModelArrayList.add(TitleModel("948", "Master"))
        titleModelArrayList.add(TitleModel("949", "Deacon"))
        titleModelArrayList.add(TitleModel("950", "Canon"))
        titleModelArrayList.add(TitleModel("951", "Captain"))
        titleModelArrayList.add(TitleModel("952", "Dr"))
        titleModelArrayList.add(TitleModel("953", "Father"))
        titleModelArrayList.add(TitleModel("954", "Pastor"))
        titleModelArrayList.add(TitleModel("955", "Prof"))
        titleModelArrayList.add(TitleModel("956", "Rev"))
        titleModelArrayList.add(TitleModel("957", "Revd"))
        titleModelArrayList.add(TitleModel("958", "Sister"))
        titleModelArrayList.add(TitleModel("960", "The Lady"))
        titleModelArrayList.add(TitleModel("961", "The Revd"))
        titleModelArrayList.add(TitleModel("962", "Lord"))
        titleModelArrayList.add(TitleModel("963", "Lt Col"))
        titleModelArrayList.add(TitleModel("964", "Major"))
        titleModelArrayList.add(TitleModel("965", "Rear Admiral"))
        titleModelArrayList.add(TitleModel("966", "Rev Canon"))
        titleModelArrayList.add(TitleModel("967", "Rev Dr"))
        titleModelArrayList.add(TitleModel("968", "Sir"))
        titleModelArrayList.add(TitleModel("969", "Sig"))
        titleModelArrayList.add(TitleModel("970", "The Very Reverend Canon"))
        titleModelArrayList.add(TitleModel("971", "Lady"))
        titleModelArrayList.add(TitleModel("1057", "Bishop"))
        titleModelArrayList.add(TitleModel("1190", "Archbishop"))

        // The adapter reads the same list that `onItemSelected` indexes, so a position maps
        // straight to a `TitleModel`.
        val titleSpinnerAdapter = TitleSpinnerAdapter(requireActivity(), titleModelArrayList)
        binding!!.spTitle.setAdapter(titleSpinnerAdapter)
        binding!!.spTitle.setOnItemSelectedListener(this)

        // Placeholder with id "0", which `validate` treats as no reason chosen. The other ids are
        // fixed keys sent to the server, and their labels come from string resources.
        reasonList.add(
            ReasonModel(
                "0",
                resources.getString(R.string.please_select)
            )
        )
        reasonList.add(
            ReasonModel(
                "moredetails",
                resources.getString(R.string.to_tell_you_more_about_me)
            )
        )
        reasonList.add(
            ReasonModel(
                "correction",
                resources.getString(R.string.to_correct_the_spelling_of_my_name)
            )
        )
        reasonList.add(
            ReasonModel(
                "married",
                resources.getString(R.string.i_ve_got_married)
            )
        )
        reasonList.add(
            ReasonModel(
                "renamed",
                resources.getString(R.string.i_ve_changed_my_name)
            )
        )
        reasonList.add(
            ReasonModel(
                "another",
                resources.getString(R.string.i_m_adding_someone_else_to_my_sponsorship)
            )
        )

        reasonList.add(
            ReasonModel(
                "alternate",
                resources.getString(R.string.there_s_another_person_writing_to_my_sponsored_child)
            )
        )
        reasonList.add(
            ReasonModel(
                "other",
                resources.getString(R.string.other)
            )
        )

        val reasonSpinnerAdapter = ReasonSpinnerAdapter(requireActivity(), reasonList)
        binding!!.spnrReason.setAdapter(reasonSpinnerAdapter)
        binding!!.spnrReason.setOnItemSelectedListener(this)

        /***Set Mandatory Fields**/

        val ss1 = SpannableString(resources.getString(R.string.title))
        // Only the last character of each label is coloured as a required marker. For a
        // 6-character label, the span covers [5, 6).
        val redSpannable = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.marron_1))
        ss1.setSpan(redSpannable, resources.getString(R.string.title).length - 1, resources.getString(R.string.title).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.lblTitle.setText(ss1)

        val ss2 = SpannableString(resources.getString(R.string.first_name_mandate))
        val redSpannable1 = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.marron_1))
        ss2.setSpan(redSpannable1, resources.getString(R.string.first_name_mandate).length - 1, resources.getString(R.string.first_name_mandate).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.lblFirstname.setText(ss2)

        val ss3 = SpannableString(resources.getString(R.string.last_name_mand))
        val redSpannable3 = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.marron_1))
        ss3.setSpan(redSpannable3, resources.getString(R.string.last_name_mand).length - 1, resources.getString(R.string.last_name_mand).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.lblLastname.setText(ss3)

        val ss4 = SpannableString(resources.getString(R.string.please_tell_us_why_you_re_making_this_change))
        val redSpannable4 = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.marron_1))
        ss4.setSpan(redSpannable4, resources.getString(R.string.please_tell_us_why_you_re_making_this_change).length - 1, resources.getString(R.string.please_tell_us_why_you_re_making_this_change).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.lblReason.setText(ss4)

        // Prefill from the profile, if one was passed. The title match ignores case, so a stored
        // "mr" selects "Mr" and sets `titleId` to "943". An unmatched title leaves the placeholder
        // selected and `titleId` empty.
        body?.apply {
            if (!CommonHelper.checkString(body?.title)?.trim()
                    .isNullOrEmpty()
            ) {
                for (item in titleModelArrayList.indices) {
                    if (titleModelArrayList.get(item).name.equals(
                            CommonHelper.checkString(
                                body?.title
                            ), true
                        )
                    ) {
                        // `titleId` and `titleName` are also set directly here, so they are
                        // correct even before the spinner's selection callback runs.
                        binding!!.spTitle.setSelection(item)
                        titleId = titleModelArrayList.get(item).id
                        titleName = titleModelArrayList.get(item).name
                        break
                    }
                }
            }
            // Name fields are filled through `CommonHelper.checkString`, which receives
            // possibly-null profile fields.
            binding!!.edtFirstName.setText(
                CommonHelper.checkString(
                    this.firstname
                )
            )
            binding!!.edtLastname.setText(
                CommonHelper.checkString(
                    this.lastname
                )
            )

        }
    }



    override fun onClick(v: View) {
        when (v.id) {

            // Back pops this fragment off the activity's back stack.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textSubmit -> {
                submit()
            }

            else -> {}
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Both spinners share this listener, so the parent's id decides which list the position
        // indexes.
        when (parent.id) {

            R.id.spTitle -> {
                // The position indexes `titleModelArrayList` directly. Choosing "Not Selected"
                // stores "992", which `validate` then rejects.
                titleId = titleModelArrayList[position].id
                titleName = titleModelArrayList[position].name

            }
            R.id.spnrReason -> {
                // Choosing the "please select" entry stores "0", which fails validation.
                reasonId = reasonList[position].id
            }
            else -> {
            }
        }
    }

    /**
     * Left empty: the previous `titleId` and `reasonId` stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    private fun submit() {
        // The network call happens only when `validate` passes. On failure, `validate` has already
        // set the error text, and it is shown here.
        if (validate()) {
            binding!!.textError.visibility = View.GONE
            updateApi()
        } else {
            binding!!.textError.visibility = View.VISIBLE
        }
    }

    private fun validate(): Boolean {
        // All four rows are reset to the normal border first, so highlights from an earlier failed
        // attempt are cleared before the checks run again.
        binding!!.rlTitle.background =
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.curve_border
            )
        binding!!.rlFirstName.background =
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.curve_border
            )
        binding!!.rlLastName.background =
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.curve_border
            )
        binding!!.rlReason.background =
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.curve_border
            )

        // The checks run in order: title, first name, last name, reason. Only the first failing
        // field gets the error border and message, and the method returns at that point.
        if (titleId.trim().isEmpty() || titleId.equals("992", true)) {
            binding!!.rlTitle.background =
                ContextCompat.getDrawable(requireActivity(),
                    R.drawable.error_curve_border
                )
            binding!!.textError.setText(R.string.select_title)
            return false
        }
        else if (binding!!.edtFirstName.text.toString().trim().isEmpty()) {
            binding!!.rlFirstName.background =
                ContextCompat.getDrawable(requireActivity(),
                    R.drawable.error_curve_border
                )
            binding!!.textError.setText(R.string.enter_first_name)
            return false
        } else if (binding!!.edtLastname.text.toString().trim().isEmpty()) {
            binding!!.rlLastName.background =
                ContextCompat.getDrawable(requireActivity(),
                    R.drawable.error_curve_border
                )
            binding!!.textError.setText(R.string.enter_last_name)
            return false
        } else if (reasonId.trim().isEmpty() || reasonId.trim().equals("0", true)) {
            // A reason fails when it is empty or "0" after trimming.
            binding!!.rlReason.background =
                ContextCompat.getDrawable(requireActivity(),
                    R.drawable.error_curve_border
                )
            binding!!.textError.setText(R.string.select_reason)
            return false
        }

        return true
    }

    private fun updateApi() {
        // The loader is started before the token request. Each network callback below stops it,
        // but a token callback that never fires would leave it running.
        loader!!.start()
        // The update call is built only inside the token callback, so it runs after
        // `Authentication` supplies a token.
        authentication.getToken(object : Authentication.response {

            override fun getNewToken(token: String?) {
                // The service is created from `client7`. A null `ApiClient` instance or `client7`
                // throws here.
                val apiService =
                    ApiClient.get()!!.client7!!.create(
                        ApiInterface::class.java
                    )
                // Arguments are passed by position to `updateName`, so their order must match that
                // method's parameters. The new trimmed names come before the old values from
                // `body`, followed by the reason, the username, the fixed action "updateName" and
                // the version label.
                val callContact: Call<UploadPhotoModel> =
                    apiService.updateName(

                        getString(R.string.upload_photo_endpoint),
                        getString(R.string.x_api_key),
                        sessionManager!!.getString("contactid"),
                        titleId,
                        titleName,
                        binding!!.edtFirstName.text.toString().trim(),
                        binding!!.edtLastname.text.toString().trim(),
                        CommonHelper.checkString(body?.title),
                        CommonHelper.checkString(body?.firstname),
                        CommonHelper.checkString(body?.lastname),
                        reasonId,
                        CommonHelper.checkString(body?.username),
                        "updateName",
                        "Android " + version,
                        getString(R.string.api_key)
                    )
                // The loader is handed to `InternetRequest` as well, and each override below also
                // stops it itself.
                callContact.enqueue(object : InternetRequest<UploadPhotoModel>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            // The loader is stopped before the body is checked. A response with a
                            // null body does nothing more.
                            loader!!.stop()
                            if (response.body() != null) {
                                val item = response.body()
                                // Success requires `status` to be 1 and `responceCode` to equal
                                // "200", ignoring case. Anything else shows the server's message.
                                if (item!!.status != null && item.status == 1 && item.responceCode.equals(
                                        "200",
                                        true
                                    )
                                ) {
                                    // The profile is updated in place with the same trimmed values
                                    // that were sent, so the screen that created this fragment
                                    // shows the new name without fetching it again.
                                    body?.apply {
                                        body!!.firstname =
                                            binding!!.edtFirstName.text.toString().trim()
                                        body!!.lastname = binding!!.edtLastname.text.toString().trim()
                                        body!!.title = titleName
                                    }

                                    val originalFormat =
                                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                                    val sysTime = originalFormat.format(Calendar.getInstance().time)

                                    // Saving the current time in the session is what locks the
                                    // form on later visits; see `onViewCreated`.
                                    sessionManager!!.setKey("nameChange", sysTime)
                                    // The dialog is opened before the lock check below, so the
                                    // thank-you message and the callback refresh happen even if
                                    // that check throws.
                                    openThankyouDialog()

                                    // Repeats the `onViewCreated` lock check against the stamp
                                    // that was just saved, so the visible form switches to the
                                    // locked layout without reopening the screen.
                                    var nameChange = sessionManager!!.getString("nameChange")
                                    if (nameChange.isNotEmpty()) {
                                        val simpleDateFormat =
                                            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                                        val currentTimeStamp = simpleDateFormat.format(Calendar.getInstance().time)
                                        try {
                                            val startDate = simpleDateFormat.parse(nameChange)
                                            val endDate = simpleDateFormat.parse(currentTimeStamp)
                                            println("$startDate  $endDate")
                                            var difference = startDate?.let { endDate?.let { it1 ->
                                                CommonHelper.printDifference(it,
                                                    it1
                                                )
                                            } }!!

                                            if (difference < 48) {
                                                binding!!.cvNote.visibility = View.VISIBLE
                                                binding!!.textSubmit.visibility = View.GONE
                                                binding!!.lblTitle.visibility = View.GONE
                                                binding!!.rlTitle.visibility = View.GONE
                                                binding!!.lblReason.visibility = View.GONE
                                                binding!!.rlReason.visibility = View.GONE
                                                binding!!.edtFirstName.isEnabled = false
                                                binding!!.edtLastname.isEnabled = false
                                            }

                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                } else {
                                    // A response that arrived but did not succeed shows the
                                    // server's `message` in a snackbar, and the form stays
                                    // editable.
                                    ShowToastMsg.showSnackBar(
                                        requireActivity(),
                                        item.message
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // An unsuccessful response, a transport failure and a processing exception are
                    // all handled the same way: the loader stops and a generic "went wrong" toast
                    // appears.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context, resources.getString(
                                    R.string.went_wrong
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The toast uses the nullable `context`. If `resources` cannot be read because
                    // the fragment is detached, the exception is caught and printed.
                    override fun onRequestFailure(
                        call: Call<UploadPhotoModel>,
                        t: Throwable
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context, resources.getString(
                                    R.string.went_wrong
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The inner catch variable is named `e1` so it does not shadow the `e`
                    // parameter passed to this callback.
                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>, e: Exception
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context, resources.getString(
                                    R.string.went_wrong
                                )
                            )
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                })
            }
        })
    }


    private fun openThankyouDialog() {
        try {
            // On Android 12 (API level 31, the version code `S`) and newer, the default vibrator
            // comes from `VibratorManager`; older versions use the deprecated vibrator service.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // Both branches vibrate for 500 ms. `VibrationEffect` exists only from API level 26
            // (the version code `O`), so older devices use the deprecated duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(500)
            }
            // The caller is told to refresh before the dialog shows.
            refreshInterface?.refresh(true)
            // A plain `Dialog` on a transparent background shows the `account_thankyou_fragment`
            // layout. `dialog.window` is non-null for a dialog created this way.
            val dialog = Dialog(requireActivity())
            val window: Window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            // The window's current attributes are copied first, so only width and height change to
            // fill the screen.
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            params.width =WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            // Back and outside touches cannot close the dialog; only the timed dismiss below does.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // The dismiss is posted to the main looper before `show()`, so the 2000 ms countdown
            // starts slightly before the dialog appears.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    dialog.dismiss()
                }, 2000
            )

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds the fragment and sets `body` and `refreshInterface` directly on the instance.
         * Either may be null; a null profile gives a blank form, and a null callback skips the
         * refresh.
         */
        fun newInstance(
            body : ProfileDetailModel?,
            refreshInterface : RefreshInterface?
        ): ChangeNameFragment {
            val changeNameFragment = ChangeNameFragment()
            changeNameFragment.body = body
            changeNameFragment.refreshInterface = refreshInterface
            return changeNameFragment
        }
    }

    override fun onResume() {
        // A screen-view event is sent under `Constants.change_name` with the class label each time
        // the fragment resumes, before the superclass handling runs.
        ShowToastMsg.sendScreenView(
            Constants.change_name,
            "ChangeNameFragment"
        )
        super.onResume()
    }


}
