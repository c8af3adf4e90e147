/*
 * Lets the user write a farewell letter to a child, optionally attach one photo from the camera or
 * the document picker, and send it to a preview endpoint before moving on to a preview screen. Two
 * activity-result launchers, registered when the fragment is constructed, receive the captured or
 * picked image. They compress it to a JPEG, show it, and record it in the shared file, extension
 * and imageCapture fields. Tapping Next checks the image size and the text, then previewApi
 * fetches a token, posts the letter and any image as multipart form parts, and adds
 * DepartureLetterPreviewFragment with the server's reply. A Dexter permission check must pass
 * before either image dialog opens, and flag, set just before that check, decides which dialog it
 * is.
 */
package com.bralemex.compassionuk.departure_journey

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.SendDepartureLetterFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.LetterNoteBottomSheetFragment
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.FileUtils
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import id.zelory.compressor.Compressor
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Handles every tap itself through onClick. The image fields hold the single current attachment,
 * which previewApi and the preview screen later read.
 */
class SendDepartureLetterFragment : Fragment, View.OnClickListener {
    companion object {
        /**
         * Log tag for the debug lines and for the logged request failure.
         */
        internal val TAG = SendDepartureLetterFragment::class.java.simpleName
    }

    /**
     * Set in onCreateView. Every handler and result callback dereferences it with !!, so they rely
     * on the view existing when they run.
     */
    var binding: SendDepartureLetterFragmentBinding? = null
    /**
     * Activity-owned toolbar, found in initialize and hidden while this screen uses its own custom
     * toolbar.
     */
    var toolbar: Toolbar? = null
    /**
     * Activity-owned drawer, found in initialize and locked closed so it cannot be swiped open
     * over this screen.
     */
    var drawer: DrawerLayout? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    /**
     * The pending preview request, kept so that onDetach and onDestroyView can cancel it once it
     * has been executed.
     */
    private var call: Call<ResponseBody>? = null

    /**
     * The current attachment: after a successful pick it is the compressed JPEG, and it is null
     * when there is none. Whether it is null decides if previewApi adds the file_upl part.
     */
    var file: File? = null
    /**
     * 0 means the camera icon was tapped, so selectImage opens after permissions are granted. 1
     * means the image or the edit icon was tapped, so editImage opens.
     */
    var flag = 0
    /**
     * Set to 1 by the gallery callback and 0 by the camera callback. The delete option in
     * editImage removes the file from disk only when this is 0, and the value is also passed to
     * the preview fragment.
     */
    var imageCapture = 0
    /**
     * Content URI given to the camera app as EXTRA_OUTPUT. The camera callback does nothing unless
     * it is non-null with a path, and it loads this URI into imgPic.
     */
    var imageUri: Uri? = null

    /**
     * Path of the uncompressed gallery copy, recorded before compression replaces file.
     */
    private var picturePath = ""
    /**
     * Suffix including the dot, for example ".jpg", taken from the image path. It is sent as its
     * own form part and reset to empty whenever the image is removed.
     */
    var extension = ""
    /**
     * Sent unchanged by previewApi as the image id form part, as imgUrl is sent as the image url
     * part.
     */
    var tempId = "0"
    var imgUrl = ""
    var authentication = Authentication()

    ////need key
    var needKey = ""
    /**
     * Camera output name: seconds since the epoch plus "_temp.jpg". The camera callback rebuilds
     * the output path from it, so selectImage or editImage must set it before the camera launches.
     */
    var filename = ""
    /**
     * Receives document-picker results; resultLauncherForCamera receives camera results. Both are
     * assigned in each constructor because the properties have no initializer.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>
    private var resultLauncherForCamera: ActivityResultLauncher<Intent>

    /**
     * The letter's target. Its child supplies the need key, names, photo, country and supporter
     * group id. It stays null with the no-argument constructor.
     */
    var message: Message? = null;

    /**
     * Not used here except to pass it unchanged to DepartureLetterPreviewFragment.
     */
    var refreshLetterInterface: RefreshLetterInterface? = null

    /**
     * Registers both launchers. A fragment must call registerForActivityResult before it is
     * created, and doing it in the constructor meets that. With this constructor message stays
     * null, so initialize fills no header and Next shows went_wrong.
     */
    constructor() {
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val data: Intent? = result.data
                    // Marked as a gallery image as soon as the result is OK, even if copying or
                    // compressing fails afterwards.
                    imageCapture = 1
                    if (data != null) {
                        try {
                            val imageUri = data.data
                            // Copies the picked content into a File. A null data URI throws at !!,
                            // and the outer catch then leaves file unchanged.
                            file = FileUtils().fileFromContentUri(requireActivity(), imageUri!!)
                            // A zero-length copy is treated as damaged: the attachment is cleared,
                            // the camera icon comes back and a snackbar explains why.
                            if (file!!.length() > 0) {
                                try {
                                    picturePath = file!!.absolutePath
                                    // Scales the image down to fit within 600 by 400 and
                                    // re-encodes it as JPEG at quality 100. The returned
                                    // compressed file replaces the copy in file.
                                    file = Compressor(requireActivity())
                                        .setMaxWidth(600)
                                        .setMaxHeight(400)
                                        .setQuality(100)
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .compressToFile(file)
                                    // The preview shows the compressed file, so the user sees what
                                    // will be uploaded.
                                    val contentGalleryUri = Uri.fromFile(file)
                                    Glide.with(requireActivity()).load(contentGalleryUri)
                                        .into(binding!!.imgPic)
                                    binding!!.llImage.visibility = View.VISIBLE
                                    // For a path ending in "/abc.jpg" this gives ".jpg". If the
                                    // path has no dot, lastIndexOf returns -1, substring throws,
                                    // and the catch below clears file.
                                    extension = file!!.path.substring(file!!.path.lastIndexOf("."))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Clearing file on any failure makes Next send the text
                                    // without the file part.
                                    file = null
                                }
                            } else {
                                file = null
                                binding!!.imgCamera.visibility = View.VISIBLE
                                binding!!.llImage.visibility = View.GONE
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.fileDamaged)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        resultLauncherForCamera =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK && imageUri != null && imageUri!!.path != null) {
                    try {
                        // Marks the attachment as camera-made, so editImage's delete will remove
                        // it from disk.
                        imageCapture = 0
                        // Rebuilds the same pictures-directory path that the FileProvider URI
                        // pointed the camera at, using the filename chosen before launch.
                        file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                        // Same 600 by 400 JPEG compression as the gallery path. If it throws, file
                        // keeps the uncompressed capture set on the previous line.
                        file = Compressor(requireActivity())
                            .setMaxWidth(600) // set the maximum image width
                            .setMaxHeight(400) // set the maximum image height
                            .setQuality(100) // set the image quality
                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // set the compression format
                            .compressToFile(file)
                        // Unlike the gallery path, the preview loads the camera's content URI
                        // rather than the compressed file.
                        Glide.with(requireActivity()).load(imageUri).into(binding!!.imgPic)
                        binding!!.llImage.visibility = View.VISIBLE
                        // Taken from the compressed file's absolute path; for a name ending in
                        // "_temp.jpg" it gives ".jpg".
                        extension = file!!.absolutePath.substring(file!!.absolutePath.lastIndexOf("."))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Registers the same two launchers as the no-argument constructor, then stores the target
     * message and the refresh listener that initialize and previewApi read.
     */
    constructor(message: Message?, refreshLetterInterface: RefreshLetterInterface?) {
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val data: Intent? = result.data
                    imageCapture = 1
                    if (data != null) {
                        try {
                            val imageUri = data.data
                            file = FileUtils().fileFromContentUri(requireActivity(), imageUri!!)

                            if (file!!.length() > 0) {
                                try {
                                    picturePath = file!!.absolutePath
                                    file = Compressor(requireActivity())
                                        .setMaxWidth(600)
                                        .setMaxHeight(400)
                                        .setQuality(100)
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .compressToFile(file)
                                    val contentGalleryUri = Uri.fromFile(file)
                                    Glide.with(requireActivity()).load(contentGalleryUri)
                                        .into(binding!!.imgPic)
                                    binding!!.llImage.visibility = View.VISIBLE
                                    extension = file!!.path.substring(file!!.path.lastIndexOf("."))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    file = null
                                }
                            } else {
                                file = null
                                binding!!.imgCamera.visibility = View.VISIBLE
                                binding!!.llImage.visibility = View.GONE
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.fileDamaged)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        resultLauncherForCamera =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK && imageUri != null && imageUri!!.path != null) {
                    try {
                        imageCapture = 0
                        file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                        file = Compressor(requireActivity())
                            .setMaxWidth(600) // set the maximum image width
                            .setMaxHeight(400) // set the maximum image height
                            .setQuality(100) // set the image quality
                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // set the compression format
                            .compressToFile(file)
                        Glide.with(requireActivity()).load(imageUri).into(binding!!.imgPic)
                        binding!!.llImage.visibility = View.VISIBLE
                        extension = file!!.absolutePath.substring(file!!.absolutePath.lastIndexOf("."))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        this.message = message
        this.refreshLetterInterface = refreshLetterInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so requireActivity succeeds here. Next and
        // previewApi later start this loader, and it is handed to the request callback.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SendDepartureLetterFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initialize. previewApi reads the firstname and contactid values from it.
        sessionManager = SessionManager(requireActivity())
        initialize()
    }

    /**
     * Styles the status bar and toolbars, wires every clickable view to onClick, and fills the
     * header from message when a child is present.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initialize() {
      val  window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour is set with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
        // needs for statusBarColor to take effect; onDestroyView applies the same colour again.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.view_hub)

        // finds the toolbar
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.view_hub
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden and the drawer locked, because the custom toolbar's close
        // button, handled as imgBack, is this screen's only navigation.
        toolbar!!.setVisibility(View.GONE)
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.setText(
            resources.getString(R.string.write_a_farewell_letter)
        )
        binding!!.customToolbar.imgBack.setOnClickListener(this)

        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        Log.d(TAG, "initialize: send DepartureLetter Fragment")
        binding!!.imgEdit.setOnClickListener(this)
        binding!!.imgPic.setOnClickListener(this)
        binding!!.imgCamera.setOnClickListener(this)
        binding!!.textNext.setOnClickListener(this)
        binding!!.textNote.setOnClickListener(this)
        binding!!.imgCancel.setOnClickListener(this)

        // set data
        if (message != null && message!!.child != null) {
            // Cached so that previewApi can send it as the need key part.
            needKey = CommonHelper.checkString(message!!.child!!.needKey)
            val spannable = SpannableString(
                resources.getString(
                    R.string.write_letter_hint_text, CommonHelper.checkString(
                        message!!.child!!.name
                    ), CommonHelper.checkString(
                        message!!.child!!.supporterGroupPreferredName
                    )
                )
            )
            // Colours from index 11 up to 11 plus the name's length, exclusive. For a four-letter
            // name that is indices 11 to 14. The span is placed on the formatted hint text.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.view_hub
                    )
                ),
                11,
                11 + CommonHelper.checkString(message!!.child!!.name).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.textName.text = spannable

            // The placeholder drawable is shown if the child's photo fails to load.
            Glide.with(requireActivity()).load(
                CommonHelper.checkString(
                    message!!.child!!
                        .imageUrl
                )
            ).error(R.drawable.placeholder).into(binding!!.cvImage)
            // The note link and its divider appear only for the two listed countries, compared
            // case-insensitively. Because they appear only when child exists, onClick's textNote
            // branch can use child with !!.
            if ((CommonHelper.checkString(message!!.child!!
                    .country).equals("Sri Lanka", ignoreCase = true)) ||
                (CommonHelper.checkString(message!!.child!!
                    .country).equals("Bangladesh", ignoreCase = true))
            ) {
                binding!!.textNote.setVisibility(View.VISIBLE)
                binding!!.view1.setVisibility(View.VISIBLE)
            } else {
                binding!!.textNote.setVisibility(View.GONE)
                binding!!.view1.setVisibility(View.GONE)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closing pops the back stack, removing this fragment without sending anything.
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textNote -> {
                // Opens the country-specific note sheet. The !! chain relies on textNote being
                // visible only when initialize found a child.
                val letterNoteBottomSheetFragment =
                    LetterNoteBottomSheetFragment(message!!.child!!.country!!)
                letterNoteBottomSheetFragment.show(
                    (requireActivity() as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }
            R.id.textNext -> try {
                // The analytics event is sent before any validation, so it is recorded even when
                // sending is refused.
                ShowToastMsg.sendEvent(
                    Constants.departure_send_farewell_letter,
                    "SendDepartureLetterFragment"
                )
                if (file != null) {
                    // The limit is over 5 MB. For example, 6,291,456 bytes gives 6.0 and is
                    // refused, while 5,242,880 bytes gives exactly 5.0 and passes.
                    if (calculateFileSize(file!!.length()) > 5) {
                        ShowToastMsg.showSnackBar(
                            requireActivity(),
                            getString(R.string.image_size_error)
                        )
                        return
                    }
                }
                // Trims every character with a code at or below a space, so text made only of
                // spaces, tabs or newlines counts as empty.
                if (binding!!.edtContent.getText().toString().trim() { it <= ' ' }.isEmpty()) {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.error_message)
                    )
                } else if (message?.child == null) {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } else {
                    // Shows the loader before the token request, since the reply arrives
                    // asynchronously.
                    loader!!.start()
                    previewApi()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.imgEdit, R.id.imgPic -> {
                // flag must be set before requestPermission, because the permission callback reads
                // it to choose editImage.
                flag = 1
                ShowToastMsg.hideKeyboard(requireActivity())
                requestPermission()
            }
            R.id.imgCamera -> {
                // 0 makes the permission callback open selectImage.
                flag = 0
                ShowToastMsg.hideKeyboard(requireActivity())
                requestPermission()
            }
            R.id.imgCancel -> {
                // Unlike editImage's delete, this removes the file from disk whatever its source,
                // then resets the attachment state and the image views.
                if (file != null) {
                    file!!.delete()
                }
                file = null
                extension = ""
                binding!!.imgCamera.visibility = View.VISIBLE
                binding!!.llImage.visibility = View.GONE
            }
        }
    }

    /**
     * previewApi: - method
     * for preview api
     */
    private fun previewApi() {
        // Everything after getToken runs in its callback, so the request is built only once a
        // token is available. The multipart parts are built from the current fields at that
        // moment.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // Uses the client3 Retrofit instance from ApiClient; the endpoint path comes from
                // a string resource.
                val retrofit = ApiClient.get()!!.client3
                val apiInterface = retrofit!!.create(
                    ApiInterface::class.java
                )
                // Each text field becomes a text/plain request body. needKey and extension are
                // sent as they are, even when empty.
                val body_needKey = needKey.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
                val body_supporterId = CommonHelper.checkString(message!!.child!!.supporterGroupId.toString())
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val body_ImageId = CommonHelper.checkString(tempId).toRequestBody("text/plain".toMediaTypeOrNull())
                val body_Remark = binding!!.edtContent.getText().toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val body_ImgUrl = CommonHelper.checkString(imgUrl).toRequestBody("text/plain".toMediaTypeOrNull())
                // The sender's first name and contact id come from the session, not from message.
                val body_pName = sessionManager!!.getString("firstname")
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val body_sName = CommonHelper.checkString(message!!.child!!.name).toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
                val body_Extension = extension.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
                val body_ContactId = sessionManager!!.getString(
                    "contactid"
                ).toRequestBody("text/plain".toMediaTypeOrNull())
                //////file////
                var upImg: MultipartBody.Part? = null
                // The image part is named file_upl and uses the file's own name. It exists only
                // when an attachment is set.
                if (file != null) {
                    upImg = MultipartBody.Part.createFormData(
                        "file_upl", file!!.name,
                        file!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                }
                Log.e(
                    "response",
                    message!!.child!!.needKey + "\n" + message!!.child!!.supporterGroupId + "\n" +
                            tempId + "\n" + binding!!.edtContent.getText() + "\n\n" +
                            sessionManager!!.getString("firstname") + "\n" + message!!.child!!.name + "\n" +
                            extension + "\n" + sessionManager!!.getString("contactid")
                )
                // Two getNoteResponse overloads: the first includes the image part between the
                // child name and the extension, and the second omits it.
                call = if (upImg != null) {
                    apiInterface.getNoteResponse(
                        getString(R.string.get_note_endpoint), "Bearer $token",
                        body_needKey,
                        body_supporterId,
                        body_ImageId,
                        body_Remark,
                        body_ImgUrl,
                        body_pName,
                        body_sName,
                        upImg,
                        body_Extension,
                        body_ContactId
                    )
                } else {
                    apiInterface.getNoteResponse(
                        getString(R.string.get_note_endpoint), "Bearer $token",
                        body_needKey,
                        body_supporterId,
                        body_ImageId,
                        body_Remark,
                        body_ImgUrl,
                        body_pName,
                        body_sName,
                        body_Extension,
                        body_ContactId
                    )
                }
                // Sent asynchronously. The loader is passed to the InternetRequest base, which
                // sorts each outcome into one of the four callbacks below.
                call!!.enqueue(object : InternetRequest<ResponseBody>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            // A null body becomes an empty string, which the preview fragment
                            // receives as the server reply.
                            val main_result = if (response.body() != null) response.body()!!.string() else ""
                            // Uses add rather than replace, so this fragment, with its typed text
                            // and attachment, stays underneath. Going back from the preview
                            // returns here unchanged.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                )
                                .add(
                                    R.id.content_frame, DepartureLetterPreviewFragment(
                                        file, message, binding!!.edtContent.text.toString().trim { it <= ' ' },
                                        extension, "0", "", main_result, imageCapture, refreshLetterInterface
                                    )
                                )
                                .addToBackStack("").commit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Every non-success outcome shows the same went_wrong snackbar. The try guards
                    // requireActivity, which throws if the fragment has been detached.
                    override fun onUnsuccessfulRequest(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>,
                        e: Exception
                    ) {
                        try {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network-level failures are also logged with their throwable under TAG.
                    override fun onRequestFailure(call: Call<ResponseBody>, t: Throwable) {
                        try {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                            Log.e(TAG, "previewApi: failure", t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     *method for request permissions
     */
    private fun requestPermission() {
        // On Android 13 and later it asks for camera and READ_MEDIA_IMAGES; earlier versions ask
        // for READ_EXTERNAL_STORAGE and camera.
        Dexter.withContext(requireActivity())
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) else listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // If any permission is permanently denied, nothing happens and no message is
                    // shown.
                    if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (flag == 0) {
                                Log.d(TAG, "onPermissionsChecked: select ")
                                selectImage()
                            } else {
                                Log.d(TAG, "onPermissionsChecked: edit ")
                                editImage()
                            }
                        } else {
                            // Shown when some permission was denied this time but none
                            // permanently.
                            ShowToastMsg.showToast(
                                requireContext(),
                                "This app needs permission to use this feature"
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the request lets the system prompt appear again without a custom
                    // rationale.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { }
            .onSameThread()
            .check()
    }

    /**
     * Shows the options to take a new photo, choose one from the gallery
     * or delete the attached image
     **/
    private fun editImage() {
        // Options are matched by their localized text. Choosing the camera or the gallery replaces
        // the attachment only if that picker returns a usable image.
        val options =
            arrayOf<CharSequence>(getString(R.string.takePhoto), getString(R.string.chooseGallery), getString(R.string.delete))
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            options
        ) { dialog, item ->
            if (options[item] == getString(R.string.takePhoto)) {
                val `in` = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Seconds since the epoch, so two captures within the same second share a name and
                // the later one overwrites the earlier.
                filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                val file = File(
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    filename
                )
                // A FileProvider URI lets the camera app write into this app's external pictures
                // directory. The authority must match the provider declared for the app.
                imageUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.bralemex.compassionuk.provider",
                    file
                )
                `in`.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                resultLauncherForCamera.launch(`in`)
            } else if (options[item] == getString(R.string.chooseGallery)) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intent)
            } else if (options[item] == getString(R.string.delete)) {
                // Only camera captures are deleted from disk; a gallery image is only detached.
                if (imageCapture == 0) {
                    if (file != null) {
                        file!!.delete()
                    }
                }
                // Clears the attachment state and restores the camera icon, whatever the image's
                // source.
                file = null
                extension = ""
                binding!!.imgCamera.visibility = View.VISIBLE
                binding!!.llImage.visibility = View.GONE
                dialog.dismiss()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Offered when there is no image yet: camera or gallery as in editImage, and the third option
     * just closes the dialog.
     */
    private fun selectImage() {
        val options = arrayOf<CharSequence>(
            getString(R.string.takePhoto),
            getString(R.string.chooseGallery),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            options
        ) { dialog, item ->
            if (options[item] == getString(R.string.takePhoto)) {
                val `in` = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                val file = File(
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    filename
                )
                imageUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.bralemex.compassionuk.provider",
                    file
                )
                `in`.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                resultLauncherForCamera.launch(`in`)
            } else if (options[item] == getString(R.string.chooseGallery)) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intent)
            } else if (options[item] == getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Cancels an executed preview request and tells the Authentication instance to drop its own
     * call, so no callback reaches a detached fragment through either.
     */
    override fun onDetach() {
        super.onDetach()
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        authentication.destroyCall()
    }

    override fun onResume() {
        // The screen-view event is sent on every resume, including when returning from the
        // preview.
        ShowToastMsg.sendScreenView(Constants.write_note, "SendDepartureLetterFragment")
        super.onResume()
    }

    /**
     * Applies the view_hub status-bar colour again and cancels any executed request before the
     * view goes away.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDestroyView() {
        val window =  requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.view_hub)

        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }

        super.onDestroyView()
    }
    /**
     * method for calculate file size in megabyte
     *
     * @param value = file size in bytes
     */
    private fun calculateFileSize(value: Long): Double {
        return value / 1024.0 / 1024.0
    }

}
