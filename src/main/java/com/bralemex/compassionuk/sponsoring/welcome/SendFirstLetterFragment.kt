/*
 * Gathers a first letter to a child and requests its preview from the server. setData fills five
 * prompts into a list kept on the fragment, and letterContent joins the non-blank answers read
 * from it. An optional photo comes from the camera or a document picker. requestPermission asks
 * for camera and image access, flag picks selectImage or editImage, and the two result launchers
 * compress the image into file and set extension. On Next the size and content are checked, then
 * previewApi uploads everything with a fresh token and adds SendLetterPreviewFragment with the
 * server's reply.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.SendFirstLetterFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.letter.LetterNoteBottomSheetFragment
import com.bralemex.compassionuk.sponsoring.welcome.adapter.SendFirstLetterAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.SendFirstLetterModel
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
 * Writes the first letter to a child: one answer per prompt, an optional photo, then a PDF
 * preview from the server (SendLetterPreviewFragment), which sends it. actionTaken is handed to
 * the preview as pageFlag: 1 sends the user to the hub after sending.
 */
class SendFirstLetterFragment(
    var child: Child? = null,
    var refreshLetterInterface: RefreshLetterInterface? = null,
    var actionTaken: Int = 0
) : Fragment(), View.OnClickListener {
    companion object {
        internal val TAG = SendFirstLetterFragment::class.java.simpleName
    }

    var binding: SendFirstLetterFragmentBinding? = null
    /**
     * The activity's own toolbar and drawer, looked up in initialize so this screen can hide the
     * toolbar and lock the drawer.
     */
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var sessionManager: SessionManager? = null
    /**
     * Created in onCreate; previewApi starts it and passes it to InternetRequest.
     */
    var loader: Loader? = null
    /**
     * The preview request, kept so onDestroyView and onDetach can cancel it.
     */
    private var call: Call<ResponseBody>? = null
    /**
     * Prompt models for the adapter, filled once by setData.
     */
    var arrayList = ArrayList<SendFirstLetterModel>()

    /**
     * The photo to attach, already compressed; null means no photo is attached.
     */
    var file: File? = null
    /**
     * 0 when the photo flow starts from the camera icon, 1 when it starts from the attached
     * picture or its edit icon; requestPermission uses it to choose selectImage or editImage.
     */
    var flag = 0
    /**
     * Source of the current photo; read by imgCancel, the delete option and
     * SendLetterPreviewFragment.
     */
    var imageCapture = 0
    /**
     * Content URI of the camera's output file, set by takePhoto before the camera opens.
     */
    var imageUri: Uri? = null
    /**
     * Extension with its dot, such as .jpg, or empty when no photo is attached; sent both to the
     * server and to the preview.
     */
    var extension = ""
    /**
     * tempId and imgUrl are sent to the server and the preview as they stand.
     */
    var tempId = "0"
    var imgUrl = ""
    /**
     * Set from the child in setData and sent as the first form field.
     */
    var needKey = ""
    /**
     * Name of the camera output file in the app's external Pictures directory; empty until
     * takePhoto runs.
     */
    var filename = ""
    /**
     * Supplies the bearer token for previewApi; destroyCall in onDetach ends its pending request.
     */
    var authentication = Authentication()

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires.
     * imageCapture is 1 for a gallery pick and 0 for a camera shot; only camera files are deleted.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data: Intent? = result.data
                imageCapture = 1
                if (data != null) {
                    try {
                        val imageUri = data.data
                        // fileFromContentUri turns the picked URI into a File; a zero-length
                        // result is treated as damaged below.
                        file = FileUtils().fileFromContentUri(requireActivity(), imageUri!!)
                        if (file!!.length() > 0) {
                            try {
                                // Scales the picture to fit within 600 by 400 pixels and
                                // re-encodes it as JPEG; file then points at the compressed
                                // result.
                                file = Compressor(requireActivity())
                                    .setMaxWidth(600)
                                    .setMaxHeight(400)
                                    .setQuality(100)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .compressToFile(file)
                                Glide.with(requireActivity()).load(Uri.fromFile(file))
                                    .into(binding!!.imgPic)
                                binding!!.llImage.visibility = View.VISIBLE
                                binding!!.imgCamera.visibility = View.GONE
                                // For a path ending in /abc.jpg this gives .jpg; a path with no
                                // dot makes substring throw, and the catch below then leaves no
                                // photo attached.
                                extension = file!!.path.substring(file!!.path.lastIndexOf("."))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Any failure after the size check resets file, extension and the
                                // icons, so no half-set photo is kept.
                                file = null
                                extension = ""
                                binding!!.imgCamera.visibility = View.VISIBLE
                                binding!!.llImage.visibility = View.GONE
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
                        // A failure before the size check, such as a null URI, only prints the
                        // trace and leaves file and the views as they were.
                        e.printStackTrace()
                    }
                }
            }
        }

    /**
     * Accepts a result only after takePhoto has set imageUri and filename. The camera writes to
     * that file, so the result intent itself is not read.
     */
    private val resultLauncherForCamera: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK && imageUri != null && filename.isNotEmpty()) {
                try {
                    imageCapture = 0
                    // Rebuilds the File from filename, which is the same path takePhoto handed to
                    // the camera.
                    file = File(
                        requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        filename
                    )
                    file = Compressor(requireActivity())
                        .setMaxWidth(600)
                        .setMaxHeight(400)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .compressToFile(file)
                    // The picture is displayed from the camera's output through imageUri, while
                    // file holds the compressed result that gets uploaded.
                    Glide.with(requireActivity()).load(imageUri).into(binding!!.imgPic)
                    binding!!.llImage.visibility = View.VISIBLE
                    binding!!.imgCamera.visibility = View.GONE
                    extension = file!!.absolutePath.substring(file!!.absolutePath.lastIndexOf("."))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before any request in previewApi.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SendFirstLetterFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        initialize()
        setData()
    }

    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Letter colour for the status bar; onDestroyView returns it to letter_blue4.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.tranparent_letter)

        // Both are found by id in the activity's layout; either may be null, in which case the
        // safe calls below do nothing.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // This screen draws its own toolbar, so the activity toolbar is hidden and the drawer is
        // locked closed.
        toolbar?.visibility = View.GONE
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.tranparent_letter)
        )
        // The back slot shows a close icon, but onClick still routes imgBack to popBackStack.
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = getString(R.string.send_your_first_letter)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.imgCamera.setOnClickListener(this)
        binding!!.imgEdit.setOnClickListener(this)
        binding!!.imgPic.setOnClickListener(this)
        binding!!.imgCancel.setOnClickListener(this)
        binding!!.textNote.setOnClickListener(this)
        binding!!.textNext.setOnClickListener(this)
    }

    /**
     * Builds the prompt list, worded with the child's name, and shows the child's photo. The note
     * link is only shown for Sri Lanka and Bangladesh.
     */
    private fun setData() {
        val name = CommonHelper.checkString(child?.name)
        needKey = CommonHelper.checkString(child?.needKey)
        binding!!.textName.text = getString(R.string.send_first_letter_to_childname, name)
        // A failed or empty image URL shows the placeholder instead.
        Glide.with(requireActivity()).load(CommonHelper.checkString(child?.imageUrl))
            .error(R.drawable.placeholder).into(binding!!.cvImage)

        val country = CommonHelper.checkString(child?.country)
        // The comparison ignores case, so sri lanka also shows the note; onClick opens the note
        // sheet with this country.
        if (country.equals("Sri Lanka", ignoreCase = true) || country.equals("Bangladesh", ignoreCase = true)) {
            binding!!.textNote.visibility = View.VISIBLE
            binding!!.view1.visibility = View.VISIBLE
        } else {
            binding!!.textNote.visibility = View.GONE
            binding!!.view1.visibility = View.GONE
        }

        // The list belongs to the fragment and outlives its view, so answers typed before the
        // preview are kept when the user comes back.
        if (arrayList.isEmpty()) {
            arrayList.add(
                SendFirstLetterModel(
                    getString(R.string.first_letter_q1), 3,
                    getString(R.string.first_letter_q1_hint),
                    getString(R.string.first_letter_q1_tip, name)
                )
            )
            arrayList.add(
                SendFirstLetterModel(
                    getString(R.string.first_letter_q2), 3,
                    getString(R.string.first_letter_q2_hint),
                    getString(R.string.first_letter_q2_tip, name)
                )
            )
            arrayList.add(
                SendFirstLetterModel(
                    getString(R.string.first_letter_q3), 3,
                    getString(R.string.first_letter_q3_hint),
                    getString(R.string.first_letter_q3_tip, name)
                )
            )
            arrayList.add(
                SendFirstLetterModel(
                    getString(R.string.first_letter_q4), 3,
                    getString(R.string.first_letter_q4_hint),
                    getString(R.string.first_letter_q4_tip, name)
                )
            )
            arrayList.add(
                SendFirstLetterModel(
                    getString(R.string.first_letter_q5), 2,
                    getString(R.string.first_letter_q5_hint),
                    getString(R.string.first_letter_q5_tip, name)
                )
            )
        }
        // The same arrayList instance is handed over, and letterContent later reads the answers
        // from it.
        binding!!.rvChild.adapter = SendFirstLetterAdapter(
            requireActivity(), arrayList, binding!!.rvChild, binding!!.nestedScrollView
        )
    }

    /**
     * The answered prompts, one paragraph each, in the order shown.
     */
    private fun letterContent(): String {
        // Trimming drops spaces and control characters at both ends, and blank answers are
        // skipped; the answers " Hi ", "" and "Bye" give Hi, a blank line, then Bye.
        return arrayList.map { it.answer.trim { c -> c <= ' ' } }.filter { it.isNotEmpty() }
            .joinToString("\n\n")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textNote -> {
                // Only reachable for the two countries whose note link setData shows, so child and
                // its country are set at this point.
                LetterNoteBottomSheetFragment(child!!.country!!).show(
                    (requireActivity() as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }
            R.id.textNext -> try {
                ShowToastMsg.sendEvent(Constants.send_first_letter, "SendFirstLetterFragment")
                // Checked before the content: a photo over 5 MiB blocks Next even when text is
                // written; for example, 6,291,456 bytes gives 6.0.
                if (file != null && calculateFileSize(file!!.length()) > 5) {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.image_size_error))
                    return
                }
                // Empty means every answer is blank after trimming; a photo alone is not enough.
                if (letterContent().isEmpty()) {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.error_message))
                } else {
                    previewApi()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.imgCamera -> {
                // Camera icon: no photo is attached yet, so the dialog offers cancel instead of
                // delete.
                flag = 0
                ShowToastMsg.hideKeyboard(requireActivity())
                requestPermission()
            }
            R.id.imgEdit, R.id.imgPic -> {
                // Attached picture or edit icon: the dialog offers delete as its third choice.
                flag = 1
                requestPermission()
            }
            R.id.imgCancel -> {
                // Resets file, extension and the icons to the no-photo state, matching the delete
                // choice in editImage.
                if (imageCapture == 0 && file != null) {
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
     * Asks the server for the preview PDF of the letter, then opens SendLetterPreviewFragment with
     * the PDF URL the server returns.
     */
    private fun previewApi() {
        // The loader starts before the token request, and InternetRequest receives it for the
        // upload.
        loader!!.start()
        // Read once, so the request and the preview get the same text.
        val content = letterContent()
        // Everything below runs in the token callback, and the token goes into the Bearer header.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)
                val textPlain = "text/plain".toMediaTypeOrNull()
                // Every form field is sent as text/plain; values that may be null pass through
                // CommonHelper.checkString first.
                val bodyNeedKey = needKey.toRequestBody(textPlain)
                val bodySupporterId =
                    CommonHelper.checkString(child?.supporterGroupId?.toString()).toRequestBody(textPlain)
                val bodyImageId = CommonHelper.checkString(tempId).toRequestBody(textPlain)
                val bodyRemark = content.toRequestBody(textPlain)
                val bodyImgUrl = CommonHelper.checkString(imgUrl).toRequestBody(textPlain)
                val bodyPName = sessionManager!!.getString("firstname").toRequestBody(textPlain)
                val bodySName = CommonHelper.checkString(child?.name).toRequestBody(textPlain)
                val bodyExtension = extension.toRequestBody(textPlain)
                val bodyContactId = sessionManager!!.getString("contactid").toRequestBody(textPlain)
                // With a photo, the file is added as part file_upl under its own name; without
                // one, the overload without that part is used.
                call = if (file != null) {
                    val upImg = MultipartBody.Part.createFormData(
                        "file_upl", file!!.name,
                        file!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    apiInterface.getNoteResponse(
                        getString(R.string.get_note_endpoint), "Bearer $token",
                        bodyNeedKey, bodySupporterId, bodyImageId, bodyRemark, bodyImgUrl,
                        bodyPName, bodySName, upImg, bodyExtension, bodyContactId
                    )
                } else {
                    apiInterface.getNoteResponse(
                        getString(R.string.get_note_endpoint), "Bearer $token",
                        bodyNeedKey, bodySupporterId, bodyImageId, bodyRemark, bodyImgUrl,
                        bodyPName, bodySName, bodyExtension, bodyContactId
                    )
                }
                call!!.enqueue(object : InternetRequest<ResponseBody>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            // The whole body is read as a string, or an empty string when there is
                            // no body, and passed as the preview's server result.
                            val mainResult = if (response.body() != null) response.body()!!.string() else ""
                            // add rather than replace keeps this fragment and its answers under
                            // the preview, and the back-stack entry lets back return here.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                )
                                .add(
                                    R.id.content_frame, SendLetterPreviewFragment(
                                        file, child, content, extension, tempId, imgUrl,
                                        mainResult, imageCapture, refreshLetterInterface, actionTaken
                                    )
                                )
                                .addToBackStack("").commit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Every failure path shows the same went-wrong snackbar; each try covers a
                    // reply that arrives after the fragment has left its activity.
                    override fun onUnsuccessfulRequest(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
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
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<ResponseBody>, t: Throwable) {
                        try {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                            // Only the failure path logs, and it includes the throwable.
                            Log.e(TAG, "previewApi: failure", t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    private fun requestPermission() {
        // The permission set depends on the Android version: from API 33 READ_MEDIA_IMAGES
        // replaces READ_EXTERNAL_STORAGE, and the camera is requested on both.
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
                    // If any permission is permanently denied, nothing is shown. If all are
                    // granted, flag picks the dialog. Otherwise a toast explains that permission
                    // is needed.
                    if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (flag == 0) {
                                selectImage()
                            } else {
                                editImage()
                            }
                        } else {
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
                    // Continues straight to the system prompt without showing a rationale.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { }
            .onSameThread()
            .check()
    }

    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Named from the current time in whole seconds plus _temp.jpg, and placed in the app's
        // external Pictures directory.
        filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
        val photo = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            filename
        )
        // The camera app writes through this content URI; the authority must match the
        // FileProvider declared for the app.
        imageUri = FileProvider.getUriForFile(
            requireActivity(),
            "com.bralemex.compassionuk.provider",
            photo
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        resultLauncherForCamera.launch(intent)
    }

    private fun chooseFromGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        resultLauncher.launch(intent)
    }

    /**
     * Take a new photo, choose one from the gallery or remove the attached one.
     */
    private fun editImage() {
        val options = arrayOf<CharSequence>(
            getString(R.string.takePhoto), getString(R.string.chooseGallery), getString(R.string.delete)
        )
        AlertDialog.Builder(requireActivity()).setItems(options) { dialog, item ->
            when (options[item]) {
                // Choices are matched by their displayed text, so each label must differ from the
                // others.
                getString(R.string.takePhoto) -> takePhoto()
                getString(R.string.chooseGallery) -> chooseFromGallery()
                // The same reset that imgCancel performs in onClick.
                getString(R.string.delete) -> {
                    if (imageCapture == 0 && file != null) {
                        file!!.delete()
                    }
                    file = null
                    extension = ""
                    binding!!.imgCamera.visibility = View.VISIBLE
                    binding!!.llImage.visibility = View.GONE
                    dialog.dismiss()
                }
            }
        }.show()
    }

    private fun selectImage() {
        val options = arrayOf<CharSequence>(
            getString(R.string.takePhoto), getString(R.string.chooseGallery), getString(R.string.cancel)
        )
        AlertDialog.Builder(requireActivity()).setItems(options) { dialog, item ->
            when (options[item]) {
                getString(R.string.takePhoto) -> takePhoto()
                getString(R.string.chooseGallery) -> chooseFromGallery()
                getString(R.string.cancel) -> dialog.dismiss()
            }
        }.show()
    }

    /**
     * File size in mebibytes.
     */
    private fun calculateFileSize(value: Long): Double {
        // Converts bytes to MiB: 5,242,880 bytes gives 5.0.
        return value / 1024.0 / 1024.0
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the upload only if it was started, and also ends the pending request in
        // authentication.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        authentication.destroyCall()
    }

    override fun onResume() {
        // Reports the screen view on every resume; Next also sends a separate event.
        ShowToastMsg.sendScreenView(Constants.send_first_letter, "SendFirstLetterFragment")
        super.onResume()
    }

    /**
     * The letter screen underneath uses letter_blue4, so the status bar goes back to it.
     */
    override fun onDestroyView() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        // The pending preview request is cancelled with the view, so its success callback cannot
        // open a preview after the view is gone.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        super.onDestroyView()
    }
}
