/*
 * Runs the screen where a supporter writes a short note or card to a sponsored child, attaches
 * photos and sends it for a preview. A secondary constructor sets the child, template id and title
 * mode, and optionally a draft. onViewCreated then fills the text and starts a 30-second autosave
 * loop through callUpdateLetterApi(0). Photo picks pass through requestPermission, then
 * selectImage or editImage, then one of two result launchers. Each launcher compresses the image,
 * stores it with putImage and rebuilds the list with refreshList. Next sends either imageApi or
 * previewApi, and Back offers to save or delete the draft. The flag, editPosition, file, extension
 * and imageCapture fields are shared state that ties these steps together.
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
import android.webkit.MimeTypeMap
import android.widget.TextView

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
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import id.zelory.compressor.Compressor

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Only the no-arg constructor is used when the FragmentManager re-creates this fragment, so values
 * set by the secondary constructors are back at their defaults after re-creation.
 */
class WriteCardNextFragment() : Fragment(), View.OnClickListener {
    var binding: WriteLetterFragmentBinding? = null
    /**
     * When null, initialize skips the name hint, photo and note link, and the FAQ and note taps do
     * nothing; previewApi dereferences it with !!.
     */
    var children: Children? = null
    var imgUrl: String = ""
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Sent to the preview endpoint as letterTemplateId.
     */
    var tempId = ""
    /**
     * 0 selects the short-note title; any other value selects the card title.
     */
    private var flagTitle = 0
    var loader: Loader? = null
    /**
     * The most recently compressed image, which may differ from any entry still in
     * uploadImageList; the Next button size-checks only this file.
     */
    var file: File? = null
    /**
     * 0 means a new image is being added, and 1 means an existing one is being replaced.
     * onClick(imgCamera) sets 0 and onEditClick sets 1, and the permission callback and putImage
     * read it.
     */
    var flag = 0
    var uploadImageAdapter: UploadImageAdapter? = null
    /**
     * Suffix from the last dot of the current file's path, dot included, for example ".jpg";
     * cleared to "" whenever file is cleared.
     */
    var extension = ""
    /**
     * 1 after a gallery pick and 0 after a camera capture; the delete option in editImage removes
     * file from disk only when this is 0.
     */
    var imageCapture = 0
    /**
     * FileProvider URI handed to the camera; startResultForCamera ignores a result while this is
     * null.
     */
    var imageUri: Uri? = null
    /**
     * Draft whose message prefills the text box in onViewCreated.
     */
    var model: Draft? = null
    var authentication = Authentication()
    var sessionManager : SessionManager? = null
    /**
     * Held so onDetach can cancel an in-flight preview request.
     */
    private var call: Call<ResponseBody>? = null
    /**
     * Newest images sit first, because putImage inserts additions at index 0.
     */
    var uploadImageList : ArrayList<UploadImage> = ArrayList()
    /**
     * Upper bound on uploadImageList; the camera button refuses new picks once size reaches it.
     */
    private var maxUploadCount = 3
    var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Shared by the capture request and startResultForCamera, which rebuilds the path from it, so
     * it must not change between launch and result.
     */
    var filename = ""
    /**
     * Index being replaced by an edit, -1 when none; putImage and the delete option ignore
     * out-of-range values.
     */
    private var editPosition = -1
    /**
     * Handles gallery picks. Registered in a property initializer, so registration happens while
     * the fragment is being constructed, before it reaches the created state, as
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Set before the data check, so a RESULT_OK with no intent data still marks the
                // source as gallery.
                imageCapture = 1
                if (data != null) {
                    try {
                        val uri = data.data
                        val fileUtils = FileUtils()
                        // uri!! throws into the outer catch when the result carries no URI,
                        // leaving list and file untouched.
                        file = fileUtils.fileFromContentUri(requireActivity(), uri!!)
                        val fileSize = file!!.length()
                        // A zero-length copy is treated as a damaged file rather than passed to
                        // the compressor.
                        if (fileSize > 0) {
                            try {

                                // Scales the image to fit within 600 by 400 and re-encodes it as
                                // JPEG at quality 100; the compressed copy replaces file.
                                file = Compressor(activity)
                                    .setMaxWidth(600)
                                    .setMaxHeight(400)
                                    .setQuality(100)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .compressToFile(file)
                                // Gallery entries display the compressed file's own URI, whereas
                                // camera entries keep the content URI.
                                putImage(UploadImage(Uri.fromFile(file), file))
                                refreshList()
                                // For a path ending "/img_1.jpg" this gives ".jpg"; a path with no
                                // dot makes pos -1, and substring then throws into the catch
                                // below.
                                val pos: Int = file!!.path.lastIndexOf(".")
                                extension = file!!.path.substring(pos)


                            } catch (e: Exception) {
                                e.printStackTrace()
                                file = null

                            }
                        } else {
                            file = null
                            // Shows the camera button and hides the image strip, then tells the
                            // user the file is damaged.
                            binding?.imgCamera!!.visibility = View.VISIBLE
                            binding?.rvImage!!.visibility = View.GONE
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
     * Uses the default limit of 3 images and no draft.
     */
    constructor (
        children: Children?,
        tempId: String,
        imgUrl: String,
        flagTitle: Int
    ) : this() {
        this.children = children
        this.tempId = tempId
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
    }
    /**
     * Same as the first constructor but replaces the image limit.
     */
    constructor (
        children: Children?,
        tempId: String,
        imgUrl: String,
        maxUploadCount: Int,
        flagTitle: Int
    ) : this() {
        this.children = children
        this.tempId = tempId
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
        this.maxUploadCount = maxUploadCount
    }

    /**
     * Same as the first constructor but carries a draft whose message prefills the text box.
     */
    constructor (
        children: Children?,
        tempId: String,
        imgUrl: String,
        flagTitle: Int,
        model: Draft?
    ) : this() {
        this.children = children
        this.tempId = tempId
        this.imgUrl = imgUrl
        this.flagTitle = flagTitle
        this.model = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because it needs the activity; used by the Next button, previewApi,
        // callDeleteApi and callUpdateLetterApi(1).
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
        // Runs after initialize so the draft text lands in a fully set-up view.
        if (model != null) {
            binding?.edtContent!!.setText(model!!.message)
        }
        // Main-looper handler, so the autosave runnable runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        // Auto-saves the draft every 30 seconds while the view is alive
        runnable = object : Runnable {
            override fun run() {
                if (handler != null) {
                    // Reschedules before saving, so the next tick is 30 seconds after this one
                    // starts; onDestroyView nulls handler, which stops the chain.
                    handler!!.postDelayed(this, 30000)
                    callUpdateLetterApi(0)
                }
            }
        }
        if (handler != null) {
            // The first autosave fires 30 seconds after the view is created, not immediately.
            handler!!.postDelayed(runnable!!, 30000)
        }

    }

    /**
     * Flag 1 shows the loader and is passed on to UpdateLetterApiTokenListener. Each call creates its
     * own single-thread executor to fetch the token off the caller's thread.
     */
    private fun callUpdateLetterApi(flag: Int) {
        // Autosave passes 0, so periodic saves run without showing the loader.
        if (flag == 1)
            loader!!.start()

        // ExecutorService.shutdown lets the already queued token task finish and then lets the
        // thread end, so no executor outlives the call.
        val service = Executors.newSingleThreadExecutor()
        service.execute {
            authentication.getToken(UpdateLetterApiTokenListener(this, flag))
        }
        service.shutdown()


    }

    /**
     * Fetches the supporter's draft with action "GetS2BCommDraft". The flag is handed to
     * HomeHubApiNewTokenRequest unchanged.
     */
    fun callHomeHubApi(flag: Int) {
        // getString and sessionManager run inside the token callback, so the fragment must still
        // be attached when the token arrives.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {
                val apiInterface = ApiClient.get()!!.client7!!.create(
                    ApiInterface::class.java
                )
                // Arguments are endpoint, header key, the session's contactid, the action name and
                // the request key, in the order the interface method expects.
                apiInterface.getDraftMessage(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    "GetS2BCommDraft",
                    getString(R.string.api_key)
                ).enqueue(
                    HomeHubApiNewTokenRequest(
                        this@WriteCardNextFragment,
                        flag
                    )
                )
            }
        })
    }

    private fun initialize() {

        // Tints the status bar to match the custom toolbar drawn by this screen.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.view_hub))
        }
        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar?
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.view_hub
            )
        )
        drawer = requireActivity().findViewById<View>(R.id.drawer_layout) as DrawerLayout?
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        if (flagTitle == 0) {

            binding?.customToolbar?.textTitle!!.text =
                resources.getString(R.string.write_a_short_note)
        } else {
            binding?.customToolbar?.textTitle!!.text =
                resources.getString(R.string.sendacard)
        }

        // All five listeners route to onClick, which dispatches on the view id.
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.imgCamera!!.setOnClickListener(this)
        binding?.textNext!!.setOnClickListener(this)
        binding?.textNote!!.setOnClickListener(this)
        binding?.customToolbar?.imgNoti!!.setOnClickListener(this)
        binding?.customToolbar?.imgNoti!!.setImageResource(R.drawable.ic_icon_faqs)

        // Attached images scroll horizontally.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.rvImage!!.layoutManager = layoutManager
        if (null != children) {
            val name1 = resources.getString(
                R.string.write_letter_hint_text,
                CommonHelper.checkString(children!!.preferredName),
                CommonHelper.checkString(children!!.supporterGroupPreferredName)
            )
            val spannable1 = SpannableString(name1)
            val colorOffer =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.view_hub
                    )
                )
            // Highlights the child's name, which starts at offset 11 of the hint text
            spannable1.setSpan(
                colorOffer,
                11,
                11 + CommonHelper.checkString(children!!.preferredName).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.textName!!.text = spannable1
            // Falls back to the placeholder drawable if the child's image fails to load.
            Glide.with(requireActivity())
                .load(CommonHelper.checkString(children!!.imageURL)).error(
                    R.drawable.placeholder
                )
                .into(binding?.cvImage!!)

            // Case-insensitive match; only these two countries show the note link and its divider.
            if (CommonHelper.checkString(children!!.country)
                    .equals("Sri Lanka", true) ||
                CommonHelper.checkString(children!!.country)
                    .equals("Bangladesh", true)
            ) {
                binding?.textNote!!.visibility = View.VISIBLE
                binding?.view1!!.visibility = View.VISIBLE
            } else {
                binding?.textNote!!.visibility = View.GONE
                binding?.view1!!.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                onBackPress(2)
            }
            R.id.imgCamera -> {
                // Marks the pick as a new image, so the permission callback opens selectImage.
                flag = 0
                ShowToastMsg.hideKeyboard(requireActivity())
                // With the default limit of 3, a fourth pick is refused and the snack bar shows
                // "3".
                if (uploadImageList.size < maxUploadCount) {
                    requestPermission()
                } else {
                    val alertMsg = resources.getString(
                        R.string.uploadImageAlert,
                        maxUploadCount.toString()
                    )
                    ShowToastMsg.showSnackBar(requireActivity(), alertMsg)
                }
            }
            R.id.imgCancel -> {
                // Deletes the current file from disk and clears it; uploadImageList is not changed
                // here.
                if (file != null) file!!.delete()
                file = null
                extension = ""
                binding?.imgCamera!!.visibility = View.VISIBLE
                binding?.rvImage!!.visibility = View.GONE
            }
            // The FAQ screen is added over content_frame and only opens when children is set.
            R.id.imgNoti -> if (children != null) {
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame, LetterWritingFAQFragment(
                            children!!.needId,
                            children!!.programDeliveryType,
                            children!!.country

                        )
                    ).addToBackStack("").commit()
            }
            // Both branches below need a non-blank message; the outer one also applies a 5 MB cap
            // to the current file.
            R.id.textNext -> {
                try {
                    val id = binding?.textNext
                    CommonHelper.avoidDoubleClicks(id!!)
                    if (file != null) {
                        // Bytes are converted to megabytes; for example 6,291,456 bytes is 6.0 and
                        // is rejected, while exactly 5.0 passes.
                        if (calculateFileSize(file!!.length()) > 5.0) {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.image_size_error)
                            )
                        } else {
                            // trim means a message of only spaces or line breaks is rejected.
                            if (binding?.edtContent!!.text.toString().trim().length != 0) {
                                loader!!.start()
                                // With images, the upload runs first through imageApi; otherwise
                                // the preview is requested with an empty image list.
                                if (uploadImageList.isNotEmpty()) {
                                    imageApi()
                                } else {
                                    previewApi(ArrayList())
                                }
                            } else {
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.error_message)
                                )
                            }
                        }
                    } else {
                        if (binding?.edtContent!!.text.toString().trim().length != 0) {
                            loader!!.start()
                            if (uploadImageList.isNotEmpty()) {
                                imageApi()
                            } else {
                                previewApi(ArrayList())
                            }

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

            }
            R.id.textNote -> if (children != null) {
                // LetterNoteBottomSheetFragment is given country with !!, so a child without a
                // country throws here.
                LetterNoteBottomSheetFragment(children!!.country!!).show(
                    (requireActivity() as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }
        }
    }

    /**
     * flag is forwarded only to callDeleteApi; with a blank message the screen is popped without
     * asking.
     */
    fun onBackPress(flag: Int) {
        if (binding?.edtContent!!.text.toString().trim().isNotEmpty()) {
            openDialog(flag)
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * The dialog fills the screen width and cannot be dismissed by tapping outside. Save runs
     * callUpdateLetterApi(1) with the loader, and Delete runs callDeleteApi(flag); neither pops
     * the back stack here.
     */
    fun openDialog(flag: Int) {
        val dialog = Dialog(requireActivity()).apply {
            this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_save_draft)
            val param = WindowManager.LayoutParams()
            param.copyFrom(this.window!!.attributes)
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.window!!.attributes = param
            setCanceledOnTouchOutside(false)
        }
        val textSave = dialog.findViewById<TextView>(R.id.textSave)
        val textDelete = dialog.findViewById<TextView>(R.id.textDelete)

        textSave.setOnClickListener { view ->
            dialog.dismiss()
            callUpdateLetterApi(1)
        }
        textDelete.setOnClickListener { view ->
            dialog.dismiss()
            callDeleteApi(flag)
        }
        dialog.show()
    }

    private fun imageApi() {

        // The token callback starts an IO coroutine, so handleImageApiToken runs off the main
        // thread.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {

                CoroutineScope(Dispatchers.IO).launch {
                    handleImageApiToken(newToken)
                }
            }
        })

    }


    /**
     * Builds a multipart form with the key field, one part per listed image and supporterId, in
     * that order. It posts the form with a bearer token and blocks on the IO dispatcher until the
     * raw OkHttp Response arrives. The caller owns that Response and must close its body.
     */
    suspend fun retrofitApi(newToken: String?): Response =
        CoroutineScope(Dispatchers.IO).async {
            var displayImage: String?
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

            builder.addFormDataPart("apiKey", "API_KEY_PLACEHOLDER")

            for (image in uploadImageList) {


                // API 26 and later ask the file system for the content type; older versions derive
                // it from the file extension.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    displayImage =
                        Files.probeContentType(Paths.get(image.imageFile?.absolutePath))
                } else {
                    // For "/x/171_temp.jpg" the extension is "jpg", which maps to "image/jpeg".
                    val fileExtension: String? = MimeTypeMap.getFileExtensionFromUrl(
                        image.imageFile?.absolutePath!!
                    )
                    displayImage = fileExtension?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    }
                }
                if (displayImage == null) {
                    Log.d(TAG, "retrofitApi: mime type null")
                    // Any file whose type cannot be worked out is sent as JPEG.
                    displayImage = "image/jpeg"
                }

                val fileName = image.imageFile?.name
                val requestBodyFile: RequestBody? =
                    image.imageFile?.asRequestBody(displayImage.toMediaTypeOrNull())
                // Every image reuses the same part name, so the server receives them as one array
                // in list order, newest first.
                builder.addFormDataPart(
                    "letterImagesToSend[]",
                    fileName,
                    requestBodyFile!!
                )

            }
            builder.addFormDataPart("supporterId", sessionManager!!.getString("contactid"))
            val request: Request = Request.Builder()
                .url(getString(R.string.server_url_letter) + resources.getString(R.string.letter_preview_image_endpoint))
                .post(builder.build())
                .addHeader("Authorization", "Bearer $newToken")
                .build()
            // execute is synchronous and runs on the IO thread inside async; network failures
            // surface as exceptions from await.
            ApiClient.get()?.okHttpClientLetter?.newCall(request)!!.execute()

        }.await()

    /**
     * Builds the preview request body from the child, session, template and current text, then
     * sends it with a fresh token.
     */
    fun previewApi(imageArr: ArrayList<String>) {
        loader!!.start()

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {

                val apiInterface = ApiClient.get()!!.clientLetter!!.create(
                    ApiInterface::class.java
                )
                val jsonObject = JsonObject()
                jsonObject.addProperty("childNeedKey", children!!.childNeedKey)
                // Always sent as false from this screen.
                jsonObject.addProperty("firstLetter", false)
                jsonObject.addProperty("supporterId", sessionManager!!.getString("contactid"))
                jsonObject.addProperty("supporterGroupId", children!!.supporterGroupId)
                jsonObject.addProperty("letterTemplateId", tempId)
                jsonObject.addProperty(
                    "letterMessage",
                    binding?.edtContent!!.text.toString()
                )
                jsonObject.addProperty("apiKey", "API_KEY_PLACEHOLDER")
                // With paths ["a.jpg"], images becomes the string [{"imgPath":"a.jpg"}]; with no
                // paths, ArrayList.toString gives "[]". In both cases images is a string, not a
                // nested JSON array.
                if (imageArr.isNotEmpty()) {
                    val jsonArray = JsonArray()
                    for (i in imageArr.indices) {
                        val json = JsonObject()
                        json.addProperty("imgPath", imageArr[i])
                        jsonArray.add(json)
                    }
                    jsonObject.addProperty("images", jsonArray.toString())
                } else {
                    jsonObject.addProperty("images", imageArr.toString())
                }
                // Logs a deep copy so removing the key does not alter the body that is sent.
                val logObject = jsonObject.deepCopy()
                logObject.remove("apiKey")
                Log.d(TAG, "getNewToken: json response :: " + Gson().toJson(logObject))
                // Stored so onDetach can cancel the request if the fragment leaves first.
                call = apiInterface.getCardResponse(
                    getString(R.string.generate_letter_preview_endpoint),
                    "Bearer $newToken", jsonObject
                )
                // The response and the loader are handed to WriteCardNextPreviewRequest.
                call!!.enqueue(WriteCardNextPreviewRequest(this@WriteCardNextFragment, loader!!))
            }
        })
    }

    private fun requestPermission() {
        // Android 13 and later need READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE; the
        // camera permission is requested on all versions.
        Dexter.withContext(requireActivity())
            .withPermissions( if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
            )
            else listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing a rationale.
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // A permanent denial is only logged, so the tap silently does nothing for the
                    // user.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        Log.d(TAG, "onPermissionsChecked: denied")
                    } else if (report.areAllPermissionsGranted()) {
                        // flag chooses between adding a new image and editing the tapped one.
                        if (flag == 0) {
                            Log.d(TAG, "onPermissionsChecked: select ")
                            selectImage()
                        } else {
                            Log.d(TAG, "onPermissionsChecked: select ")
                            editImage()
                        }

                    } else {
                        ShowToastMsg.showToast(
                            requireContext(),
                            "This app needs permission to use this feature"
                        )
                    }
                }
            }).withErrorListener {

            }.onSameThread()
            .check()

    }

    /**
     * Offers take photo, choose from gallery or delete for the image at editPosition. The first
     * two reuse the same launchers as selectImage, and because flag is 1 the result replaces that
     * entry.
     */
    private fun editImage() {
        val choosePhoto = getString(R.string.takePhoto)
        val chooseGallery = getString(R.string.chooseGallery)
        val delete = getString(R.string.delete)
        val items: Array<CharSequence> = arrayOf(choosePhoto, chooseGallery, delete)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == choosePhoto) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Names the capture by seconds since the epoch plus "_temp.jpg", so two captures
                // in the same second share a name.
                filename = "${(System.currentTimeMillis() / 1000)}_temp.jpg"
                val file: File = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                // The authority string must match a FileProvider declared by the app, and the
                // pictures directory must be one that provider shares.
                imageUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.bralemex.compassionuk.provider",
                    file
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startResultForCamera.launch(intent)

            } else if (items[item] == chooseGallery) {
                val photoPicker = Intent(Intent.ACTION_OPEN_DOCUMENT)
                photoPicker.addCategory(Intent.CATEGORY_OPENABLE)
                photoPicker.type = "*/*"
                photoPicker.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/*")
                )
                resultLauncher.launch(photoPicker)
            } else if (items[item] == delete) {
                // An out-of-range editPosition removes nothing, but the list is still redrawn.
                val removed = if (editPosition in uploadImageList.indices) uploadImageList.removeAt(editPosition) else null
                refreshList()
                // Only the removed image's file may leave the disk; file can belong to another listed image.
                if (removed != null && removed.imageFile == file) {
                    // A camera file is deleted from disk; a gallery copy is only forgotten.
                    if (imageCapture == 0) {
                        if (file != null) file!!.delete()
                    }
                    file = null
                    extension = ""
                }
                binding?.imgCamera!!.visibility = View.VISIBLE
                // The strip stays visible while any images remain.
                binding?.rvImage!!.visibility = if (uploadImageList.isEmpty()) View.GONE else View.VISIBLE
                dialog.dismiss()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Only a RESULT_OK capture is processed, and only when imageUri was set by a capture request.
     * The list entry keeps the content URI for display, while file holds the
     * compressed copy.
     */
    private val startResultForCamera: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.d("startResultForCamera", " -result.resultCode="+result.resultCode)
            // Also requires imageUri, which only the capture branches set before launching the
            // camera.
            if (result.resultCode == Activity.RESULT_OK && imageUri != null && imageUri!!.path != null) {
                try {
                    imageCapture = 0
                    // Rebuilds the same path that was passed to the camera, from the app's
                    // pictures directory and filename.
                    val iStream =
                        File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                    file = iStream
                    file = Compressor(activity)
                        .setMaxWidth(600)
                        .setMaxHeight(400)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .compressToFile(file)
                    // The list shows the original content URI, while file and the upload use the
                    // compressed copy.
                    putImage(UploadImage(imageUri, file))
                    refreshList()

                    // For ".../171_temp.jpg" this gives ".jpg"; a failure here is caught below
                    // after the image is already in the list.
                    val pos: Int = file!!.absolutePath.lastIndexOf(".")
                    extension = file!!.absolutePath.substring(pos)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            } else{
                Log.d("startResultForCamera", "GO FOR ELSE PART")
            }
        }

    /**
     * Offers take photo, choose from gallery or cancel; both pick paths end in putImage, which
     * adds the image at the front because flag is 0.
     */
    private fun selectImage() {
        val choosePhoto = getString(R.string.takePhoto)
        val chooseGallery = getString(R.string.chooseGallery)
        val cancel = getString(R.string.cancel)
        val items: Array<CharSequence> = arrayOf(choosePhoto, chooseGallery, cancel)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == choosePhoto) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                filename = "${(System.currentTimeMillis() / 1000)}_temp.jpg"
                val file: File = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                imageUri = FileProvider.getUriForFile(requireActivity(), "com.bralemex.compassionuk.provider", file)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startResultForCamera.launch(intent)


            } else if (items[item] == chooseGallery) {
                val photoPicker = Intent(Intent.ACTION_OPEN_DOCUMENT)
                photoPicker.addCategory(Intent.CATEGORY_OPENABLE)
                photoPicker.type = "*/*"
                photoPicker.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/*")
                )
                resultLauncher.launch(photoPicker)
            } else if (items[item] == cancel) {
                // Cancel only closes the dialog; no picker is launched.
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Builds a fresh adapter over the same list on every call, rather than notifying the old one,
     * and attaches it to the strip.
     */
    private fun refreshList() {
        uploadImageAdapter = UploadImageAdapter(
            requireContext(),
            uploadImageList,
            object : UploadImageAdapter.UploadImageInterface {
                override fun onEditClick(position: Int) {
                    // Switches to edit mode and records the tapped index before the permission
                    // check, which then opens editImage.
                    flag = 1
                    editPosition = position
                    ShowToastMsg.hideKeyboard(requireActivity())
                    uploadImageAdapter!!.notifyDataSetChanged()
                    requestPermission()
                }

                override fun onCancelClick(position: Int) {
                    // Removes only the list entry; file and its disk copy are left as they are.
                    uploadImageList.removeAt(position)
                    uploadImageAdapter!!.notifyDataSetChanged()
                }

            }
        )
        binding?.rvImage!!.setAdapter(uploadImageAdapter)
    }

    /**
     * Call.isExecuted is true once the call has been enqueued, so only a started preview request
     * is cancelled.
     */
    override fun onDetach() {
        super.onDetach()
        if (call != null && call!!.isExecuted)
        call!!.cancel()
        authentication.destroyCall()
    }

    /**
     * Removing all callbacks and nulling handler stops the autosave loop when the view goes away.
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

    private fun callDeleteApi(flag: Int) {
        // Shows the loader before the token fetch; the flag passes unchanged to
        // DeleteApiNewTokenRequest.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(newToken: String?) {
                val apiInterface = ApiClient.get()!!.client7!!.create(
                    ApiInterface::class.java
                )
                // Uses the same endpoint and keys as the draft fetch, with the action
                // "DeleteS2BCommDraft".
                apiInterface.deleteMessage(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key), sessionManager!!.getString("contactid"),"DeleteS2BCommDraft",getString(
                        R.string.api_key))
                    .enqueue(
                    DeleteApiNewTokenRequest(this@WriteCardNextFragment, flag)
                )
            }
        })
    }


    override fun onResume() {
        // Reports the screen view on every resume, before the superclass call.
        ShowToastMsg.sendScreenView(Constants.write_note, TAG)
        super.onResume()
    }

    // Replaces the image being edited, or adds a new one first in the list
    private fun putImage(image: UploadImage) {
        // With list [A, B], flag 1 and editPosition 1, C gives [A, C]; with flag 0 it gives [C, A,
        // B]. flag stays 1 after an edit until the camera button resets it.
        if (flag == 1 && editPosition in uploadImageList.indices) uploadImageList[editPosition] = image
        else uploadImageList.add(0, image)
    }

    // Converts a size in bytes to megabytes
    private fun calculateFileSize(size: Long): Double {
        // For example, 5,767,168 bytes gives 5.5.
        return size / 1024.0 / 1024.0
    }

    companion object {
        /**
         * Log tag here, also passed to the screen-view report in onResume.
         */
        const val TAG = "WriteCardNextFragment"
    }
}
