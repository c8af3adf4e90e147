/*
 * Lets the user write a short note or card to the child in children, attach images and send them
 * to a preview endpoint, while a draft is auto-saved in the background. The constructors set the
 * child, tempId, imgUrl, the title choice, an optional image cap and an optional Draft.
 * onViewCreated binds the views, restores the draft text and starts a main-looper Handler that
 * calls callUpdateLetterApi(0). Images come from the camera or the document picker through two
 * activity-result launchers; each is compressed to JPEG and put at the front of uploadImageList,
 * which the adapter shows, and flag with editPosition decides whether a pick adds or replaces. The
 * fields file, extension, imageUri and filename carry state from a pick to the upload. The handler
 * is cleared in onDestroyView and the request is cancelled in onDetach.
 */
package com.bralemex.compassionuk.letter

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.WriteLetterFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.Draft
import com.bralemex.compassionuk.letter.adapter.UploadImageAdapter
import com.bralemex.compassionuk.letter.model.UploadImage
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.FileUtils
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
import java.util.Objects
import java.util.concurrent.Executors
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * When Android recreates a fragment it uses the no-argument constructor, so children and model are
 * then null, tempId and imgUrl are empty, flagTitle is 0 and maxUploadCount is 3.
 */
class WriteNoteFragment : Fragment, View.OnClickListener {
    companion object {
        internal const val TAG = "WriteNoteFragment"
    }

    /**
     * Null skips the hint, photo and country setup in initialize and the FAQ and note actions in
     * onClick, but previewApi reads it with !!.
     */
    var children: Children? = null
    /**
     * Sent unchanged as the NoteForm text part of the preview request.
     */
    var tempId: String = ""
    /**
     * Sent unchanged as the session_id text part of the preview request.
     */
    var imgUrl: String = ""
    /**
     * Set to null in onDestroyView, which is what stops the auto-save runnable from rescheduling
     * itself.
     */
    var handler: Handler? = null
    private var runnable: Runnable? = null
    var model: Draft? = null
    var binding: WriteLetterFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * 0 when the camera button is tapped, which opens selectImage and adds a new image; 1 after
     * onEditClick, which opens editImage and replaces the entry at editPosition.
     */
    var flag: Int = 0
    // The listed image being edited (flag 1); an image picked then takes its place.
    private var editPosition: Int = 0
    /**
     * 0 after a camera capture and 1 after a gallery pick; the delete option in editImage removes
     * the file from disk only when it is 0.
     */
    var imageCapture: Int = 0
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var authentication = Authentication()
    var uploadImageAdapter: UploadImageAdapter? = null
    var uploadImageList = arrayListOf<UploadImage>()
    /**
     * Holds the last preview request so that onDetach can cancel it.
     */
    private var call: Call<ResponseBody>? = null
    /**
     * 0 gives the write_a_short_note title; any other value gives sendacard.
     */
    private var flagTitle: Int = 0
    /**
     * Defaults to 3 and is overridden only by the second constructor; the camera button stops
     * adding images once the list holds this many.
     */
    private var maxUploadCount: Int = 3

    constructor(children: Children?, i: String, imgUrl: String, flagTitle: Int) {
        this.children = children
        tempId = i
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
    }


    /**
     * Same as the first constructor, but also sets the cap on attached images.
     */
    constructor(children: Children?, i: String, imgUrl: String, maxUploadCount: Int, flagTitle: Int) {
        this.children = children
        tempId = i
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
        this.maxUploadCount = maxUploadCount
    }

    /**
     * The draft's message is copied into the text box in onViewCreated.
     */
    constructor(children: Children?, i: String, imgUrl: String, flagTitle: Int, model: Draft?) {
        this.children = children
        tempId = i
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
        this.model = model
    }


    constructor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before any click or network callback uses it with !!.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WriteLetterFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        initialize()
        // Runs after initialize, so binding is already set, and only when a Draft was passed in.
        if (model != null) {
            binding!!.edtContent.setText(model!!.message)
        }
        handler = Handler(Looper.getMainLooper())
        // Auto-saves the draft every 30 seconds while the view exists
        runnable = object : Runnable {
            override fun run() {
                if (handler != null) {
                    // The next run is queued before the save so the 30-second period holds; each
                    // tick calls callUpdateLetterApi(0), which shows no loader.
                    handler!!.postDelayed(this, 30000)
                    callUpdateLetterApi(0)
                }
            }
        }
        if (handler != null) {
            // The first save fires 30 seconds after the view is created, not at once.
            handler!!.postDelayed(runnable!!, 30000)
        }
    }


    private fun initialize() {
        // Colours the status bar and custom toolbar with view_hub, hides the activity toolbar and
        // locks the drawer closed while this screen is shown.
        val window = Objects.requireNonNull(requireActivity()).window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.view_hub))
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar.run {
            rlToolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.view_hub))
        }
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        if (flagTitle == 0)
            binding!!.customToolbar.textTitle.text = resources.getString(R.string.write_a_short_note)
        else
            binding!!.customToolbar.textTitle.text = resources.getString(R.string.sendacard)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.imgCamera.setOnClickListener(this)
        binding!!.textNext.setOnClickListener(this)
        binding!!.textNote.setOnClickListener(this)
        binding!!.customToolbar.imgNoti.setOnClickListener(this)
        binding!!.customToolbar.imgNoti.setImageResource(R.drawable.ic_icon_faqs)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rvImage.layoutManager = layoutManager
        // All child-specific setup is skipped when children is null.
        if (children != null) {
            val s: CharSequence = resources.getString(
                R.string.write_letter_hint_text,
                CommonHelper.checkString(
                    children!!.preferredName
                ), CommonHelper.checkString(children!!.supporterGroupPreferredName)
            )
            val finalMessage = SpannableString(s)
            val yellow = ContextCompat.getColor(requireActivity(), R.color.view_hub)
            val foregroundColorSpanYellow: ForegroundColorSpan = ForegroundColorSpan(yellow)
            // The colour span starts at index 11 of the formatted hint and runs for the length of
            // the preferred name; for a name of 3 characters it covers indices 11 to 14.
            finalMessage.setSpan(
                foregroundColorSpanYellow,
                11,
                11 + CommonHelper.checkString(
                    children!!.preferredName
                ).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.textName.text = finalMessage
            Glide.with(requireActivity()).load(
                CommonHelper.checkString(
                    children!!.imageURL
                )
            )
                .error(R.drawable.placeholder).into(binding!!.cvImage)
            // The comparison ignores case, so "sri lanka" also matches; the note link and its
            // divider view1 appear only for these two countries.
            if (CommonHelper.checkString(children!!.country).equals("Sri Lanka", true)
                || CommonHelper.checkString(children!!.country).equals("Bangladesh", true)
            ) {
                binding!!.textNote.visibility = View.VISIBLE
                binding!!.view1.visibility = View.VISIBLE
            } else {
                binding!!.textNote.visibility = View.GONE
                binding!!.view1.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {
        // Every listener used here is set in initialize, and each branch is picked by the clicked
        // view's id.
        when (view.id) {
            R.id.imgBack -> onBackPress(2)
            R.id.imgCamera -> {
                flag = 0
                ShowToastMsg.hideKeyboard(requireActivity())
                // With the default cap of 3 and three images listed, the snackbar appears with "3"
                // and no permission request is made.
                if (uploadImageList.size < maxUploadCount)
                    requestPermission()
                else
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        resources.getString(R.string.uploadImageAlert, maxUploadCount.toString())
                    )
            }

            R.id.imgCancel -> {
                // Clears only the single file and its extension and swaps the list back to the
                // camera button; uploadImageList itself is left unchanged.
                if (file != null)
                    file!!.delete()
                file = null
                extension = ""
                binding!!.imgCamera.visibility = View.VISIBLE
                binding!!.rvImage.visibility = View.GONE
            }
            R.id.textNext -> try {
                // file holds the most recently picked image, and only that file is checked against
                // the 5 MB limit; both branches then need non-blank trimmed text before previewApi
                // runs.
                CommonHelper.avoidDoubleClicks(binding!!.textNext)
                if (file != null) {
                    if (calculateFileSize(file!!.length()) > 5) {
                        ShowToastMsg.showSnackBar(
                            requireActivity(),
                            getString(R.string.image_size_error)
                        )
                    } else {
                        if (binding!!.edtContent.text.toString().trim().isNotEmpty()) {
                            loader!!.start()
                            previewApi()
                        } else {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.error_message)
                            )
                        }
                    }
                } else {
                    if (binding!!.edtContent.text.toString().trim().isNotEmpty()) {
                        loader!!.start()
                        previewApi()
                    } else {
                        ShowToastMsg.showSnackBar(
                            requireActivity(),
                            getString(R.string.error_message)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            R.id.textNote -> if (children != null) {
                val customDialog = LetterNoteBottomSheetFragment(children!!.country!!)
                customDialog.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")

            }

            // The FAQ screen is added on top of this one rather than replacing it, and the
            // back-stack entry makes Back return here.
            R.id.imgNoti -> if (children != null) (requireActivity() as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                )
                .add(R.id.content_frame, LetterWritingFAQFragment(children!!.needId,children!!.programDeliveryType,children!!.country))
                .addToBackStack("")
                .commit()


        }
    }

    /**
     * With blank text the screen closes at once; otherwise the save/delete dialog is shown and i
     * is passed on to callDeleteApi.
     */
    fun onBackPress(i: Int) {
        if (binding!!.edtContent.text.toString()
                .trim().isNotEmpty()
        ) {
            openDialog(i)
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /***
     * Method to open Dialog
     */
    fun openDialog(i: Int) {
        // Full-width, wrap-height dialog with a transparent window background; touching outside
        // does not close it, so the user has to choose save or delete, though the Back key can
        // still cancel it.
        val dialog = Dialog(requireActivity())
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setContentView(R.layout.dialog_save_draft)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.setCanceledOnTouchOutside(false)
        val textSave = dialog.findViewById<TextView>(R.id.textSave)
        val textDelete = dialog.findViewById<TextView>(R.id.textDelete)
        textSave.setOnClickListener {
            dialog.dismiss()
            // Saving calls callUpdateLetterApi(1), which shows the loader; i is used only by the
            // delete path.
            callUpdateLetterApi(1)
        }
        textDelete.setOnClickListener {
            dialog.dismiss()
            callDeleteApi(i)
        }
        dialog.show()
    }

    /**
     * The whole request is built inside the token callback, so it waits until Authentication
     * supplies a bearer token.
     */
    private fun previewApi() {
        loader!!.start()
        Authentication().getToken(object : Authentication.response {
            override fun getNewToken(token : String?) {
                val apiInterface: ApiInterface = ApiClient.get()!!.client3!!.create(
                    ApiInterface::class.java
                )
                // Each text field is sent as its own text/plain multipart part.
                val textPlain: MediaType? = "text/plain".toMediaTypeOrNull()
                val needKey = CommonHelper.checkString(children!!.childNeedKey).toRequestBody(textPlain)
                val supportgroupid =
                    CommonHelper.checkString(children!!.supporterGroupId.toString()).toRequestBody(textPlain)
                val NoteForm = tempId.toRequestBody(textPlain)
                val letter_content =
                    binding!!.edtContent.text.toString().toRequestBody(textPlain)
                val session_id = imgUrl.toRequestBody(textPlain)
                val User_name = sessionManager!!.getString("firstname").toRequestBody(textPlain)
                val childName = CommonHelper.checkString(children!!.firstName).toRequestBody(textPlain)
                val suffix = extension.toRequestBody(textPlain)
                val Contactid = sessionManager!!.getString("contactid").toRequestBody(textPlain)

                var parts = ArrayList<MultipartBody.Part>()
                if (uploadImageList.isNotEmpty()) {
                    for (uploadImage in uploadImageList) {
                        val mFile = uploadImage.imageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        parts.add(
                            MultipartBody.Part.createFormData(
                                "file_upl[]",
                                uploadImage.imageFile!!.name, mFile
                            )
                        )
                    }

                }
                Log.e("response", "data")
                Log.e("response", """
     ${children!!.childNeedKey.toString()}
     ${children!!.supporterGroupId.toString()}
     $tempId
     ${binding!!.edtContent.text}
     $imgUrl
     ${sessionManager!!.getString(SessionManager.key.firstname.name)}
     ${children!!.firstName}
     $extension
     ${sessionManager!!.getString(SessionManager.key.contactid.name)}
     """.trimIndent())
                // Two overloads of getNoteResponse are used: one with the image parts and one
                // without them, chosen by whether any parts were built.
                call = if (parts.isNotEmpty()) {
                    apiInterface.getNoteResponse(
                        getString(R.string.get_note_endpoint),
                        "Bearer $token",
                        needKey,
                        supportgroupid,
                        NoteForm,
                        letter_content,
                        session_id,
                        User_name,
                        childName,
                        parts,
                        suffix,
                        Contactid
                    )
                } else {
                    apiInterface.getNoteResponse(
                        getString(R.string.get_note_endpoint),
                        "Bearer $token",
                        needKey,
                        supportgroupid,
                        NoteForm,
                        letter_content,
                        session_id,
                        User_name,
                        childName,
                        suffix,
                        Contactid
                    )
                }

                // The response is handled by WriteNotePreviewRequest, which is given this fragment
                // and the loader.
                call!!.enqueue(WriteNotePreviewRequest(this@WriteNoteFragment, loader!!))
            }
        })
    }


    /**
     * The image most recently produced by either launcher; extension is its suffix including the
     * dot, for example "/p/170_temp.jpg" gives ".jpg", and it is sent as the suffix part.
     */
    var file: File? = null
    var extension = ""

    /**
     * Handles the camera result. The camera writes to imageUri, and the same path is rebuilt here
     * from filename in the external pictures directory, so both steps must use the same directory
     * and name. The image is then compressed to at most 600x400 JPEG at quality 100, and
     * compressToFile returns a new file.
     */
    private val startResultForCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            Log.d("startResultForCamera", " -result.resultCode=" + result.resultCode)
            // A cancelled or failed capture changes nothing, including the list.
            if (result.resultCode == Activity.RESULT_OK && imageUri != null && imageUri!!.path != null) {
                try {
                    imageCapture = 0
                    file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                    file = Compressor(activity).setMaxWidth(600).setMaxHeight(400).setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(file)
                    // On an edit the old entry is removed before the new one goes to the front:
                    // [A,B,C] with editPosition 1 becomes [A,C] and then [new,A,C], so the count
                    // stays the same.
                    if (flag == 1) uploadImageList.removeAt(editPosition)
                    uploadImageList.add(0, UploadImage(imageUri, file))
                    // refreshList builds a new adapter, which picks up the changed list.
                    refreshList()
                    extension =
                        file!!.absolutePath.substring(file!!.absolutePath.lastIndexOf("."))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Log.d("startResultForCamera", "GO FOR ELSE PART")
            }
        }

    /**
     * Handles the document picker result: the picked content URI is copied to a local file by
     * FileUtils and then compressed and inserted like a camera image.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Set before the copy succeeds, so a later delete in editImage treats the current
                // file as a gallery pick.
                imageCapture = 1
                if (data != null) {
                    try {
                        val intentData = data.data
                        file = FileUtils().fileFromContentUri(requireActivity(), intentData!!)
                        val size: Long = file!!.length()
                        // A zero-length copy is rejected with the fileDamaged snackbar, and the
                        // camera button is shown again.
                        if (size > 0L) {
                            try {
                                file = Compressor(activity).setMaxWidth(600).setMaxHeight(400)
                                    .setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .compressToFile(file)
                                if (flag == 1) uploadImageList.removeAt(editPosition)
                                uploadImageList.add(0, UploadImage(Uri.fromFile(file), file))
                                refreshList()
                                extension =
                                    file!!.path.substring(file!!.path.lastIndexOf("."))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If compression fails, file is cleared, so the Next button skips
                                // the size check.
                                file = null
                            }
                        } else {
                            file = null
                            binding!!.imgCamera.visibility = View.VISIBLE
                            binding!!.rvImage.visibility = View.GONE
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

    /**
     * Set only when a camera capture starts; the camera launcher uses it as a guard and stores it
     * in the UploadImage.
     */
    var imageUri: Uri? = null
    /**
     * Built from the current time in whole seconds, for example 12345678 ms gives
     * "12345_temp.jpg", so two captures in the same second share a name.
     */
    var filename: String = ""


    /**
     * On API 33 (TIRAMISU) and above it asks for CAMERA and READ_MEDIA_IMAGES, and below that for
     * READ_EXTERNAL_STORAGE and CAMERA. The picker dialog opens only if both are granted; a
     * permanently denied permission is just logged, and a rationale request simply continues.
     */
    private fun requestPermission() {
        Dexter.withContext(requireActivity())
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mutableListOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    mutableListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
            )
            .withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.isAnyPermissionPermanentlyDenied) {
                            Log.d(TAG, "onPermissionsChecked: denied")
                        } else {
                            if (report.areAllPermissionsGranted()) {
                                // flag decides whether the picked image is added (selectImage) or
                                // replaces the entry being edited (editImage).
                                if (flag == 0) {
                                    Log.d(TAG, "onPermissionsChecked: select ")
                                    selectImage()


                                } else {
                                    Log.d(TAG, "onPermissionsChecked: select ")
                                    editImage()

                                }
                            } else {
                                ShowToastMsg.showToast(
                                    requireContext(), "This app needs permission to use this feature"
                                )
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>, token: PermissionToken,
                    ) {
                        token.continuePermissionRequest()
                    }
                },
            )
            .withErrorListener { }
            .onSameThread()
            .check()
    }

    /***
     * Method to open Dialog
     */
    private fun editImage() {
        val takePhoto = getString(R.string.takePhoto)
        val chooseGallery = getString(R.string.chooseGallery)
        val delete = getString(R.string.delete)
        val items = arrayOf<CharSequence>(
            takePhoto,
            chooseGallery, delete
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == takePhoto) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                val file = File(
                    requireActivity()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename
                )
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                imageUri = FileProvider.getUriForFile(
                    requireActivity(), "com.bralemex.compassionuk.provider", file
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startResultForCamera.launch(takePictureIntent)
            } else if (items[item] == chooseGallery) {
                val intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intent)
            } else if (items[item] == delete) {
                // Delete acts on file, the most recently picked image, not on the entry at
                // editPosition. It removes the file from disk and list only for camera images; a
                // gallery image just has file and extension cleared and stays listed.
                if (imageCapture == 0)
                // the current file was taken with the camera
                {
                    if (file != null) {
                        file!!.delete()
                        uploadImageList.removeAll { it.imageFile == file }
                        uploadImageAdapter?.notifyDataSetChanged()
                    }
                }
                file = null
                extension = ""
                // The camera button is shown and the list hidden whatever the list still holds.
                binding!!.imgCamera.visibility = View.VISIBLE
                binding!!.rvImage.visibility = View.GONE
                dialog.dismiss()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /***
     * Method to open Dialog
     */
    private fun selectImage() {
        val takePhoto = getString(R.string.takePhoto)
        val chooseGallery = getString(R.string.chooseGallery)
        val cancel = getString(R.string.cancel)
        val items = arrayOf<CharSequence>(
            takePhoto, chooseGallery,
            cancel
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == takePhoto) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                val file = File(
                    requireActivity()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename
                )
                imageUri = FileProvider.getUriForFile(
                    requireActivity(), "com.bralemex.compassionuk.provider", file
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startResultForCamera.launch(takePictureIntent)
            } else if (items[item] == chooseGallery) {
                val intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intent)
            } else if (items[item] == cancel) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Creates a new adapter on each call. Its callbacks change uploadImageList directly, so the
     * adapter and the fragment share the same list.
     */
    private fun refreshList() {
        uploadImageAdapter =
            UploadImageAdapter(
                requireContext(), uploadImageList, object :
                    UploadImageAdapter.UploadImageInterface {
                    // An image picked after this replaces the entry at position, and is added at
                    // the front.
                    override fun onEditClick(position: Int) {
                        flag = 1
                        editPosition = position
                        ShowToastMsg.hideKeyboard(requireActivity())
                        uploadImageAdapter!!.notifyDataSetChanged()
                        requestPermission()
                    }

                    // Removes only the list entry; the compressed file on disk is kept.
                    override fun onCancelClick(position: Int) {
                        uploadImageList.removeAt(position)
                        uploadImageAdapter!!.notifyDataSetChanged()
                    }
                }
            )

        binding!!.rvImage.adapter = uploadImageAdapter
    }

    /**
     * flag 1 comes from the save dialog and shows the loader, while 0 comes from the auto-save
     * timer and runs silently.
     */
    private fun callUpdateLetterApi(flag: Int) {
        if (flag == 1) {
            loader!!.start()
        }
        // getToken runs on a one-off background thread; shutdown lets that task finish and then
        // ends the thread, and the result goes to WriteNoteUpdateLetterAuth.
        val executor = Executors.newSingleThreadExecutor()

        executor.execute {
            authentication.getToken(WriteNoteUpdateLetterAuth(this, flag))
        }
        executor.shutdown()
    }

    /**
     * Requests the user's drafts with the "GetS2BCommDraft" action and the session contactid,
     * passing flag on to WriteNoteHomeHubRequest.
     */
    fun callHomeHubApi(flag: Int) {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token : String?) {
                val apiClient = ApiClient.get()!!.client7

                apiClient!!.create(ApiInterface::class.java).getDraftMessage(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),"GetS2BCommDraft",
                    getString(R.string.api_key)
                )
                    .enqueue(
                        WriteNoteHomeHubRequest(this@WriteNoteFragment, flag)
                    )
            }
        })

    }

    override fun onDetach() {
        super.onDetach()

        // Only a call that has already been enqueued is cancelled, so WriteNotePreviewRequest is not run
        // after the fragment has left its activity.
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }

        authentication.destroyCall()

    }

    /**
     * Converts bytes to megabytes: 5,242,880 bytes gives 5.0, which is not above 5 and passes,
     * while 6,291,456 gives 6.0 and is blocked.
     */
    private fun calculateFileSize(bytes: Long): Double {
        val megabytes = bytes / 1024.0 / 1024.0
        return megabytes
    }

    /**
     * Removing all callbacks drops the pending auto-save, and nulling handler makes a run()
     * already in progress skip its reschedule.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
                handler = null
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the loader and sends the "DeleteS2BCommDraft" action for the session contactid; flag,
     * taken from onBackPress, is passed to WriteNoteDeleteRequest.
     */
    private fun callDeleteApi(flag: Int) {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token : String?) {
                val apiClient = ApiClient.get()!!.client7

                apiClient!!.create(ApiInterface::class.java).deleteMessage(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"), "DeleteS2BCommDraft",
                    getString(R.string.api_key)
                )
                    .enqueue(
                        WriteNoteDeleteRequest(this@WriteNoteFragment, flag)
                    )
            }
        })

    }

    override fun onResume() {
        // Reports this screen view on every resume, before the superclass call.
        ShowToastMsg.sendScreenView(Constants.write_note, TAG)
        super.onResume()
    }
}
