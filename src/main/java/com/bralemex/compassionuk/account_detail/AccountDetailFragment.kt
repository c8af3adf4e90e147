/*
 * Shows and edits the signed-in user's account details. Once the view exists, the cached photo URL
 * is shown first. Then profileDetail fetches the profile with a token, and setData fills the
 * views, caches fields in SessionManager and, with the dynamic menu on, refreshes the drawer
 * header. Row taps push child editing screens that get the current body and, for some, a callback
 * that re-runs setData. A photo change runs a permission check, a source dialog, the camera or
 * gallery, a crop screen, then an upload or remove call, and each successful call reloads the
 * profile.
 */
package com.bralemex.compassionuk.account_detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.RemoveProfilePhotoModel
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.AccountDetailFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.marketing.MarketingPreferencesFragment
import com.bralemex.compassionuk.notification.NotificationPreferenceFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.FileUtils
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.ArrayList
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part.Companion.createFormData
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles all of its own clicks in onClick, keyed by view id; every listener set in initialize
 * points to this fragment.
 */
class AccountDetailFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and used with !! by later network and result callbacks, so those
     * callbacks expect the view to still exist.
     */
    var binding:AccountDetailFragmentBinding ? =null

    var sessionManager: SessionManager? = null
    /**
     * One instance serves every token request made here; each request passes its own callback.
     */
    var authentication = Authentication()
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null

    /**
     * Profile picture inside the activity's dynamic drawer menu, filled only when dynamicMenu is
     * true; it is not this screen's own picture.
     */
    var imgProfile: CircleImageView? = null
    var bitmap: Bitmap? = null

    private var textName1: TextView? = null
    var loader: Loader? = null
    /**
     * Content Uri handed to the camera as its output target; the gallery result uses a local value
     * of the same name instead of this field.
     */
    var imageUri: Uri? = null
    /**
     * Image that goes to the crop screen, either the copied gallery file or the camera output. It
     * is set back to null when the gallery copy is empty or the crop launch fails.
     */
    var file: File? = null
    /**
     * Shared between the camera launch in selectImage and resultLauncherForCamera, so both point
     * at one file in the pictures directory.
     */
    var filename: String = ""
    /**
     * Read from the dynamic_navigation_menu boolean resource; when true, setData also updates the
     * drawer header.
     */
    private var dynamicMenu=false
    /**
     * Starts as an empty model, so child screens opened before the first load succeeds receive
     * that model rather than null.
     */
    var body: ProfileDetailModel? = ProfileDetailModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so they exist before onViewCreated and before the network callbacks
        // that use them with !!.
        sessionManager= SessionManager(requireActivity())
        loader=Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding=AccountDetailFragmentBinding.inflate(inflater,container,false)
        // Inflate the layout for this fragment
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before initialize, because initialize ends by starting the profile load,
        // and its setData checks this flag.
        dynamicMenu= (resources.getBoolean(R.bool.dynamic_navigation_menu))

        initialize()
    }

    private fun initialize() {

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor set on the next line
        // to take effect.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity's shared toolbar is hidden and the layout's own customToolbar, with a close
        // icon and the account title, takes its place.
        toolbar!!.visibility=View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.account_details)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // Locked closed so the drawer cannot be swiped open while this screen is shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)


        binding!!.llNotification.setOnClickListener(this)
        binding!!.llMarketing.setOnClickListener(this)
        binding!!.llEmail.setOnClickListener(this)
        binding!!.llName.setOnClickListener(this)
        binding!!.llUsername.setOnClickListener(this)
        binding!!.llPassword.setOnClickListener(this)
        binding!!.llPhone.setOnClickListener(this)
        binding!!.llAddress.setOnClickListener(this)
        binding!!.rlEdit.setOnClickListener(this)

        binding!!.imgProfilePic.setOnClickListener(this);
        binding!!.llSponsor.setOnClickListener(this)
        binding!!.llMyGiving.setOnClickListener(this)

        // Shows the URL saved by the last setData right away, so a photo appears before the
        // network call returns. Caching is off so that a changed image at the same URL is fetched
        // again, and 300000 ms is a five-minute timeout.
        if (sessionManager?.getString("profileImage") != null) {
            try {
                Glide.with(requireActivity())
                    .load(sessionManager!!.getString("profileImage"))
                    .apply(RequestOptions.timeoutOf(300000))
                    .error(R.drawable.web_hi_res)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(binding!!.imgProfilePic)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        // Called last so that every view and listener is ready when the response arrives and
        // setData writes to them.
        profileDetail();


    }

    private fun profileDetail() {
       // The loader is shown only when the fragment has an activity that is not finishing; every
       // callback stops it through the null-safe loader.
       if (activity!=null && !requireActivity().isFinishing){
          loader!!.start()
       }

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // getString needs the fragment attached. If the token arrives after the fragment
                // has been detached, no request is made.
                if (!isAdded) {
                    loader?.stop()
                    return
                }
                // Sends the stored contactid with the action string viewAccountDetails, plus the
                // endpoint and key resources.
                val call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                    .getProfileDetail(getString(R.string.profile_detail_endpoint),
                        getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        "viewAccountDetails",getString(R.string.api_key))
                call.enqueue(object : Callback<ProfileDetailModel?> {
                    override fun onResponse(
                        call: Call<ProfileDetailModel?>,
                        response: Response<ProfileDetailModel?>,
                    ) {
                        loader?.stop()
                        // Only a successful response with a body updates the screen. An error
                        // status or a failure leaves the cached values shown by initialize in
                        // place.
                        if (response.isSuccessful && response.body() != null) {
                            setData(response.body())
                        }
                    }

                    override fun onFailure(call: Call<ProfileDetailModel?>, t: Throwable) {
                        loader?.stop()
                        t.printStackTrace()
                    }
                })
            }
        })

    }


    /**
     * Removes every stored Message whose subType is PR1, ignoring case, from the JSON array kept
     * under story_prayerdata, and writes the rest back. For example, entries with subTypes PR1,
     * pr1 and PR2 leave only the PR2 entry. A read or parse error is printed and nothing is
     * written.
     */
    fun removeUser() {
        try {
            val jsonPrayer =SessionManager(requireActivity()).getString("story_prayerdata")
            val prayerRequestedDetail = Gson().fromJson<Array<Message>>(
                jsonPrayer, Array<Message>::class.java
            ).toList()

            // Removals go to this copy while the loop walks the original list, so the list being
            // iterated is never changed during iteration.
            val list: MutableList<Message> = ArrayList<Message>()
            list.addAll(prayerRequestedDetail)
            for (user in prayerRequestedDetail) {
                if (user.subType.equals(
                        "PR1",
                        ignoreCase = true
                    )
                ) {
                    list.remove(user)
                }
            }
            saveUserToSharedPrefs(list)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serialises the list back to a JSON array under the same key that removeUser reads.
     */
    private fun saveUserToSharedPrefs(users: List<Message>) {
        try {
            val json: String = Gson().toJson(users)
            SessionManager(requireActivity()).setKey("story_prayerdata", json)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(body: ProfileDetailModel?) {
        try {
            this.body = body
            // Saved before the image load, so initialize, openImage and the drawer header further
            // down all read the newest photo URL.
            sessionManager!!.setKey("profileImage", body!!.photo);
            Glide.with(requireActivity())
                .load(CommonHelper.checkString(body.photo)).apply(RequestOptions.timeoutOf(300000))
                .error(R.drawable.web_hi_res)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(binding!!.imgProfilePic)
            // With a title, the name is the title, first name and last name joined by single
            // spaces; without one, only the two names are shown.
            if (body.title != null) {
                binding!!.textName.text = (body.title.toString() + " " + body.firstname + " " + body.lastname)
            }
            else {
                binding!!.textName.text = (body.firstname + " " + body.lastname)
            }
            binding!!.textUserName.text = body.username
            sessionManager!!.setKey("user", body.username)
            // Emails of 25 characters or more are cut to their first 22 characters plus three
            // dots, so the shown text is at most 25 characters. A 30-character address shows 22
            // characters followed by the dots, while a 24-character one shows in full.
            val value = if (CommonHelper.checkString(body.email).length >= 25) {
                CommonHelper.checkString(
                    body.email
                ).substring(
                    0, 22
                ) + "..."
            } else {
                CommonHelper.checkString(
                    body.email
                )
            }
            binding!!.textEmail.text = value

            // Phone number is shown with a space inserted in the middle
            val phone =
                if (!CommonHelper.checkString(body.phone).isNullOrEmpty()) { SpannableStringBuilder(
                    body.phone
                ).apply {
                    setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        body.phone!!.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                .insert((body.phone!!.length / 2), " ") } else {
                    ""
                }
            Log.d(TAG, "setData: phone no :: $phone")
            // The space goes at index length / 2, so the 11-character number 12345678901 shows as
            // 12345 678901. A blank or missing phone shows as an empty string.
            binding!!.textPhone.text = phone.toString()
            binding!!.textLabel.text =
                CommonHelper.checkString(body.firstname) + " " + CommonHelper.checkString(body.lastname)

                // With the dynamic menu, MainActivity is asked to refresh its navigation, and the
                // drawer header's picture and greeting are reloaded from the session value written
                // above. The cast expects the host activity to be MainActivity.
                if (dynamicMenu) {
                    val activity = activity as MainActivity?
                    activity!!.notifyNavigation()
                    val rlDynamicMenu = requireActivity().findViewById<RelativeLayout>(R.id.rlDynamicMenu)
                    imgProfile = rlDynamicMenu.findViewById(R.id.imgProfile)
                    textName1 = rlDynamicMenu.findViewById(R.id.textName)
                    Glide.with(requireActivity())
                        .load(CommonHelper.checkString(sessionManager!!.getString("profileImage")))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).error(R.drawable.placeholder_profile).into(imgProfile!!)
                    textName1!!.text = resources.getString(R.string.hi_n, CommonHelper.checkString(body.firstname))

                }
            // These session writes come after the view updates inside the same try, so an
            // exception earlier in setData leaves them unwritten. The email stored here is the
            // full value, not the shortened display text.
            sessionManager!!.setKey("webacctoken", body.webacctoken)
            sessionManager!!.setKey("firstname", body.firstname)
            sessionManager!!.setKey("lastname", body.lastname)
            sessionManager!!.setKey("email", body.email)
            sessionManager!!.setKey("mobilephone", body.phone)
            sessionManager!!.setKey("country", body.country)
            sessionManager!!.setKey("town", body.town)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closes this screen by popping the fragment back stack.
            R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            // Each row opens its screen with add and addToBackStack, so this fragment and its view
            // stay underneath. Popping the stack returns here without rebuilding the view, which
            // is why the name, email, phone and username screens get a refresh callback.
            R.id.llNotification -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, NotificationPreferenceFragment(2)).addToBackStack("")
                .commit()
            // Child screens receive the current body, which is the empty starting model until the
            // first load succeeds.
            R.id.llMarketing -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, MarketingPreferencesFragment.newInstance(body))
                .addToBackStack("")
                .commit()
            R.id.llName -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, ChangeNameFragment.newInstance(body,object :RefreshInterface{
                    // Re-renders from the body field as it stands when the callback runs; the
                    // refresh argument is not read.
                    override fun refresh(refresh: Boolean?) {
                        setData(body)
                    }

                }))
                .addToBackStack("")
                .commit()
            }
            // The password screen gets no model and no refresh callback, so nothing on this screen
            // changes after it.
            R.id.llPassword -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, ChangePasswordFragment()).addToBackStack("").commit()
            R.id.llEmail -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, ChangeEmailFragment.newInstance(body,object :RefreshInterface{
                    override fun refresh(refresh: Boolean?) {
                        setData(body)
                    }

                })).addToBackStack("")
                .commit()
            R.id.llPhone -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, ChangePhoneFragment.newInstance(body,object :RefreshInterface{
                    override fun refresh(refresh: Boolean?) {
                        setData(body)
                    }

                })).addToBackStack("")
                .commit()
            R.id.llUsername -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, ChangeUserNameFragment.newInstance(body,object :RefreshInterface{
                    override fun refresh(refresh: Boolean?) {
                        setData(body)
                    }

                })).addToBackStack("")
                .commit()
            // The address, marketing, sponsorship and giving screens get no callback, so this
            // screen shows no change from them until profileDetail runs again.
            R.id.llAddress -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, ChangeAddressFragment.newInstance(body)).addToBackStack("")
                .commit()
            R.id.llMyGiving -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, MyGivingFragment.newInstance()).addToBackStack("").commit()
            R.id.llSponsor -> (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                ).add(R.id.content_frame, SponsorshipPreferenceFragment.newInstance(body))
                .addToBackStack("")
                .commit()
            // Editing the photo starts with the permission check; tapping the picture itself only
            // opens the full-screen viewer.
            R.id.rlEdit->
            {
                requestPermission()
            }
            R.id.imgProfilePic->{
                openImage()
            }
        }
    }

    /**
     * Shows the cached profile photo in a full-screen dialog with a transparent background. The
     * progress bar is hidden once Glide either loads the image or fails. Both listener methods
     * return false, so Glide still sets the loaded image or the error drawable on the view.
     * Tapping the image closes the dialog.
     */
    private fun openImage() {
        val dialog = Dialog(requireActivity())
        Objects.requireNonNull(dialog.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_profile_image)
        // The current attributes are copied, and then width and height are set to MATCH_PARENT
        // after setContentView, so the dialog fills the screen instead of wrapping its content.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.setAttributes(layoutParams)
        val imgProfile = dialog.findViewById<ImageView>(R.id.imgProfile)
        val progress = dialog.findViewById<ProgressBar>(R.id.progress)
        if (sessionManager?.getString("profileImage") != null) {
            try {
                Glide.with(requireActivity())
                    .load(CommonHelper.checkString(sessionManager!!.getString("profileImage")))
                    .apply(RequestOptions.timeoutOf(300000)).error(R.drawable.web_hi_res)
                    .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    )
                    .skipMemoryCache(true)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            progress.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            progress.visibility = View.GONE
                            return false
                        }

                    })
                    .into(imgProfile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        imgProfile.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Asks for the camera plus image read access, using READ_MEDIA_IMAGES from TIRAMISU on and
     * READ_EXTERNAL_STORAGE below it. The source dialog opens only when all permissions are
     * granted; an ordinary denial shows a toast, and a permanent denial does nothing. Rationale
     * prompts are passed straight through, and onSameThread delivers the callbacks on the calling
     * thread.
     */
    fun requestPermission() {
        Dexter.withContext(requireActivity()).withPermissions(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            ) else mutableListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        selectImage()
                    } else if (!report.isAnyPermissionPermanentlyDenied) {
                        ShowToastMsg.showToast(
                            requireContext(),
                            "This app needs permission to use this feature"
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
            }
            .onSameThread()
            .check()
    }

    /**
     * Offers take photo, choose from gallery and remove photo. The tapped row is matched by
     * comparing its text with the same string resources, so the three strings must differ from one
     * another.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>(getString(R.string.takePhoto), getString(R.string.chooseGallery),
            getString(R.string.remove_photo))
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(items) { dialog: DialogInterface, item: Int ->
            if (items[item] == getString(R.string.takePhoto)) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Seconds since the epoch followed by _temp.jpg, so two captures within the same
                // second reuse the same name and file.
                filename =
                    (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                // The authority must match a FileProvider declared by the app. The camera writes
                // the image to this Uri through EXTRA_OUTPUT, which is why the camera launcher
                // rebuilds the file path instead of reading the result data.
                imageUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.bralemex.compassionuk.provider",
                    File(
                        requireActivity().getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES
                        ), filename
                    )
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                resultLauncherForCamera.launch(intent)
            } else if (items[item] == getString(R.string.chooseGallery)) {
                val intentGallery = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intentGallery.addCategory(Intent.CATEGORY_OPENABLE)
                intentGallery.type = "*/*"
                intentGallery.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intentGallery)
            } else if (items[item] == getString(R.string.remove_photo)) {
                // Removal starts at once with no confirmation; an item list dialog closes on
                // selection anyway.
                removePhotoApi()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Registered as property initialisers because registerForActivityResult must be called before
     * the fragment is started, and registering after that point throws.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                try {
                    // The picked content Uri is turned into a local File by FileUtils. A
                    // zero-length file is treated as damaged: it is cleared and a snackbar is
                    // shown instead of the crop screen opening.
                    val imageUri = result.data!!.data
                    val fileUtils = FileUtils()
                    file = fileUtils.fileFromContentUri(
                        requireActivity(),
                        imageUri!!
                    )
                    if (file!!.length() > 0) {
                        try {
                            val intent =
                                Intent(activity, ImageCropActivity::class.java)
                            intent.putExtra("uripath", file!!.absolutePath)
                            resultLauncherForImageCrop.launch(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            file = null
                        }
                    } else {
                        file = null
                        ShowToastMsg.showSnackBar(
                            requireActivity(),
                            getString(R.string.fileDamaged)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * On RESULT_OK, rebuilds the file from the pictures directory and filename and sends its path
     * to the crop screen under uripath. A cancelled capture does nothing.
     */
    private val resultLauncherForCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The file handed to the camera: filename is only set by selectImage just
                    // before the camera launch.
                    file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                    val intent =
                        Intent(activity, ImageCropActivity::class.java)
                    intent.putExtra("uripath", file!!.absolutePath)
                    resultLauncherForImageCrop.launch(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Runs for any result code, and the crop screen's filePath extra decides what happens. With a
     * path, the cropped image is shown at once and uploaded; with no data or no extra, nothing
     * happens.
     */
    private val resultLauncherForImageCrop = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d(TAG, "file path :: ${result?.data?.getStringExtra("filePath")} ")
        try {
            if (result.data?.getStringExtra("filePath") != null) {
                Glide.with(requireActivity()).load(result.data?.getStringExtra("filePath"))
                    .into(binding!!.imgProfilePic)
                uploadPhotoApi(File(result.data?.getStringExtra("filePath")!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends contactid and the action string uploadProfile as text/plain parts, and the image as
     * the file_upload part named after the file. A successful response reloads the whole profile,
     * which replaces the local preview with the server's photo URL and saves it. A failure only
     * stops the loader, so the local preview stays.
     */
    private fun uploadPhotoApi(filePhoto: File?) {
        loader!!.start()

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // A token that arrives after the fragment has detached drops the upload and stops
                // the loader, because the string and session lookups below need the fragment
                // attached.
                if (!isAdded) {
                    loader?.stop()
                    return
                }
                val contactId: RequestBody =
                    sessionManager!!.getString("contactid")
                        .toRequestBody("text/plain".toMediaTypeOrNull())
                val type: RequestBody =
                    "uploadProfile".toRequestBody("text/plain".toMediaTypeOrNull())
                var filePart: MultipartBody.Part? = null
                if (filePhoto != null) {
                    val requestBodyPhoto = filePhoto.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    filePart = createFormData("file_upload",filePhoto.name, requestBodyPhoto)
                }
                val call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                    .uploadPhoto(getString(R.string.upload_photo_endpoint),
                        getString(R.string.x_api_key), contactId, type,filePart!!,getString(R.string.api_key))

                call.enqueue(object : Callback<UploadPhotoModel> {
                    override fun onResponse(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                    ) {
                        loader?.stop()
                        if (response.isSuccessful) {
                            profileDetail()
                        }
                    }

                    override fun onFailure(call: Call<UploadPhotoModel>, t: Throwable) {
                        loader?.stop()
                        t.printStackTrace()
                    }
                })
            }
        })
    }

    /**
     * Uses the same endpoint resource as the upload but sends contactid with the action string
     * removeProfile and no file. On success the profile is reloaded, so the picture and the cached
     * URL follow the server.
     */
    private fun removePhotoApi() {
        loader!!.start()

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                if (!isAdded) {
                    loader?.stop()
                    return
                }
                val call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                    .removePhoto(getString(R.string.upload_photo_endpoint),
                        getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        "removeProfile",getString(R.string.api_key))

                call.enqueue(object : Callback<RemoveProfilePhotoModel> {
                    override fun onResponse(
                        call: Call<RemoveProfilePhotoModel>,
                        response: Response<RemoveProfilePhotoModel>,
                    ) {
                        loader?.stop()
                        if (response.isSuccessful) {
                            profileDetail()
                        }
                    }

                    override fun onFailure(call: Call<RemoveProfilePhotoModel>, t: Throwable) {
                        loader?.stop()
                        t.printStackTrace()
                    }
                })
            }
        })
    }

    override fun onResume() {
        // The screen-view event is sent before super.onResume; the shimmer runs only between
        // onResume and onPause.
        ShowToastMsg.sendScreenView(Constants.account_detail,"AccountDetailFragment")
        super.onResume()
        binding!!.shimmerViewContainer.startShimmer()
    }

    override fun onPause() {
        super.onPause()
        binding!!.shimmerViewContainer.stopShimmer()
    }

    companion object {
        /**
         * Log tag for the phone and crop-result debug lines.
         */
        private val TAG = "AccountDetailFragment"
    }

}
