/*
 * Lets a supporter write a greeting to a child, optionally attach one photo taken with the camera
 * or picked from storage, and then open a server-built preview in PreviewGreetingFragment. A tap
 * on a photo control sets flag and calls requestPermission, which opens selectImage or editImage;
 * those start one of the two activity-result launchers registered in init, whose callbacks
 * compress the image into file, show it, and record extension and imageCapture. Tapping Next
 * checks the file size and the text. It then either uploads file through imageApi and retrofitApi
 * and passes the returned paths to previewApi, or calls previewApi with an empty list. The fields
 * file, imageUri, filename, extension, imageCapture and flag carry state between these steps, and
 * call holds the preview request so onDetach can cancel it.
 */
package com.bralemex.compassionuk.christmas_greeting

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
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
import com.bralemex.compassionuk.databinding.WriteGreetingFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.letter.LetterNoteBottomSheetFragment
import com.bralemex.compassionuk.letter.LetterWritingFAQFragment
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.Call

/**
 * The fragment is its own View.OnClickListener: initialize registers this on every tappable view,
 * and onClick dispatches on the view id.
 */
class WriteGreetingFragment : Fragment,View.OnClickListener {

    var binding: WriteGreetingFragmentBinding? = null
    /**
     * Gallery picker launcher. It is assigned in init because registerForActivityResult has to be
     * called before the fragment is created.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>
    var children: Children? = null
    /**
     * Holds the image's extension including the leading dot, for example ".jpg", or "" after the
     * image is deleted. It is passed on to PreviewGreetingFragment.
     */
    var extension = ""
    var tempId = ""
    var imgUrl = ""
    var file: File? = null
    var imageUri: Uri? = null
    var loader: Loader? = null
    /**
     * Chooses which dialog opens after permissions are granted: 0 opens selectImage (no image
     * yet), and 1 opens editImage, which also offers Delete.
     */
    var flag = 0
    /**
     * Holds the preview request so onDetach can cancel it.
     */
    private var call: Call<ResponseBody>? = null
    /**
     * Camera launcher. The photo is written to imageUri through EXTRA_OUTPUT, so the callback
     * locates it again from filename.
     */
    private var resultLauncherCamera: ActivityResultLauncher<Intent>
    var authentication: Authentication = Authentication()
    var sessionManager: SessionManager? = null
    /**
     * Set to 0 after a camera capture and 1 after a gallery pick. editImage deletes the file from
     * disk only when it is 0, and the value is handed to PreviewGreetingFragment.
     */
    var imageCapture = 0
    /**
     * Name of the capture target in the app's Pictures directory. It is set just before each
     * camera launch and read back in the camera callback.
     */
    var filename = ""
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null

    init {
        // The camera result is handled only when the capture succeeded and imageUri is set.
        resultLauncherCamera = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK && imageUri!=null) {
                if (imageUri!!.path != null) {
                    imageCapture = 0
                    // Rebuilds the File the camera wrote to from the same directory and filename
                    // that were used to create imageUri.
                    file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                    try {
                        // Compressor scales the image to fit within 600x400 and re-encodes it as
                        // JPEG at quality 100. The returned File replaces file, so the size check
                        // on Next and the upload both use the compressed copy.
                        file = Compressor(activity)
                            .setMaxWidth(600)
                            .setMaxHeight(400)
                            .setQuality(100)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFile(file)
                        // The on-screen preview loads imageUri, the original capture, not the
                        // compressed file.
                        val bitmap = Glide.with(requireActivity()).load(imageUri)
                        bitmap.into(binding?.imgPic!!)
                    } catch (e: Exception) {
                        // Failures here are only logged, and the lines below still run with file
                        // as it was last assigned.
                        e.printStackTrace()
                    }
                    binding?.llImage!!.visibility = View.VISIBLE
                    binding?.imgCamera!!.visibility = View.GONE
                    // Takes everything from the last dot onward, so a path ending in
                    // "123_temp.jpg" gives ".jpg".
                    val extensionSubstring = file!!.absolutePath.substring(file!!.absolutePath.lastIndexOf("."))
                    extension = extensionSubstring
                }
            }
        })
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // This is set as soon as the picker returns RESULT_OK, before the data is checked.
                imageCapture = 1
                if (null != data) { // checking empty selection
                    val testUri = data.data
                    // Copies the picked content into a local File through FileUtils. testUri!!
                    // assumes the picker returned a URI along with its data.
                    file = FileUtils().fileFromContentUri(requireActivity(), testUri!!)
                    // A zero-length copy is treated as damaged: file is cleared, the camera
                    // placeholder comes back, and a snack bar is shown.
                    if (file!!.length()>0){
                        try {
                            file = Compressor(activity)
                                .setMaxWidth(600)
                                .setMaxHeight(400)
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(file)
                            val bitmap = Glide.with(requireActivity()).load(file!!.absoluteFile)
                            bitmap.into(binding?.imgPic!!)
                            binding?.llImage!!.visibility = View.VISIBLE
                            binding?.imgCamera!!.visibility = View.GONE
                            // Derives the extension the same way as the camera path, here from
                            // path, for example ".jpg".
                            val extensionSubstring = file!!.path.substring(file!!.path.lastIndexOf("."))
                            extension = extensionSubstring
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            // Clearing file on failure means Next sends no image and calls
                            // previewApi with an empty list.
                            file = null
                        }
                    }else{
                        file=null
                        binding?.imgCamera!!.visibility = View.VISIBLE
                        binding?.llImage!!.visibility = View.GONE
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.fileDamaged))
                    }
                }
            }
        }
    }

    /**
     * children, tempId and imgUrl are kept in the saved instance state, so a fragment the system
     * recreates through the no-arg constructor gets them back.
     */
    constructor(children: Children?, id: String, imgUrl: String) {

        this.children = children
        this.tempId = id
        this.imgUrl = imgUrl
    }

    /**
     * The system calls this no-arg constructor when it recreates the fragment, and onCreate then
     * fills the fields back from the bundle.
     */
    constructor() {
    }

    companion object {
        const val TAG = "WriteGreetingFragment"
    }

    /**
     * Creates the Loader and, when a saved state exists, restores the fields written by
     * onSaveInstanceState. If a key is missing, getString keeps the value that is already set.
     */
    override fun  onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        savedInstanceState?.let {
            // A null children was saved as the JSON text "null", which Gson reads back as null.
            children = Gson().fromJson(it.getString("children"), Children::class.java)
            tempId = it.getString("tempId", tempId)
            imgUrl = it.getString("imgUrl", imgUrl)
        }
    }

    /**
     * The Children model is stored as a Gson JSON string, and the two strings are stored as they
     * are.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("children", Gson().toJson(children))
        outState.putString("tempId", tempId)
        outState.putString("imgUrl", imgUrl)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because every click handler and both result callbacks
        // reach the views through it.
        val view = WriteGreetingFragmentBinding.inflate(inflater, container, false)
        binding=view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sessionManager supplies the "contactid" that retrofitApi and previewApi send as
        // supporterId.
        sessionManager = SessionManager(requireActivity())
        initialize()

        // The photo and the coloured hint are set up only when a child was supplied.
        if (children != null) {
            // An empty or failed image URL falls back to the placeholder drawable.
            Glide.with(requireActivity()).load(CommonHelper.checkString(children!!.imageURL))
                .error(R.drawable.placeholder).into(binding!!.cvImage)
            val title = SpannableString(
                resources.getString(
                    R.string.write_letter_hint_text,
                    CommonHelper.checkString(children!!.preferredName),
                    CommonHelper.checkString(children!!.supporterGroupPreferredName)
                )
            )
            // The highlight assumes the preferred name starts at character 11 of the formatted
            // hint. For a name of length 3 it colours characters 11 to 13, so a reworded string
            // resource needs a new offset.
            val color =
                ContextCompat.getColor(requireActivity(), R.color.view_hub)
            val sch = ForegroundColorSpan(color)
            //these indexes are used to specify the range of the text to be formatted
            title.setSpan(
                sch,
                11,
                11 + CommonHelper.checkString(children!!.preferredName).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.textName.setText(title)
        }
    }

    /**
     * Applies the primary colour to the status bar and this fragment's toolbar, hides the activity
     * toolbar, locks the drawer closed, wires the click listeners, and styles the letter note.
     */
    private fun initialize() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))
        // These views are looked up on the host activity. The !! below assumes the activity layout
        // contains both of them.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.setVisibility(View.GONE)
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.setText(resources.getString(R.string.write_a_greeting))
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.imgEdit!!.setOnClickListener(this)
        binding?.imgPic!!.setOnClickListener(this)
        binding?.imgCamera!!.setOnClickListener(this)
        binding?.textNext!!.setOnClickListener(this)
        binding?.textNote!!.setOnClickListener(this)
        binding?.customToolbar?.imgNoti!!.setOnClickListener(this)
        binding?.customToolbar?.imgNoti!!.setImageResource(R.drawable.ic_icon_faqs)

        if (children!=null) {
            val spanString = SpannableString(this.resources.getString(R.string.letter_note))
            // The offsets 53–63, 68–77 and 80 to the end are fixed positions in
            // R.string.letter_note. If that text changes or is translated to a shorter length, the
            // offsets must change too, because setSpan throws when a range is past the end.
            spanString.setSpan(StyleSpan(Typeface.BOLD), 53, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(StyleSpan(Typeface.BOLD), 68, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimary)),
                80,
                this.resources.getString(R.string.letter_note).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanString.setSpan(UnderlineSpan(), 80, this.resources.getString(R.string.letter_note).length, 0)

            binding?.textNote!!.setText(spanString)

            // The note is shown only for a child whose country is Sri Lanka or Bangladesh,
            // compared without regard to case. Every other country hides it.
            if (CommonHelper.checkString(children!!.country).equals("Sri Lanka", ignoreCase = true) || CommonHelper.checkString(children!!.country).equals("Bangladesh", ignoreCase = true))
                binding?.textNote!!.visibility = View.VISIBLE
            else
                binding?.textNote!!.visibility = View.GONE
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // Back pops the top entry of the activity's fragment back stack.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgEdit -> {
                // flag 1 routes the permission result to editImage, which offers Delete. The same
                // applies for imgPic below.
                flag = 1
                ShowToastMsg.hideKeyboard(requireActivity())
                //edit
                requestPermission()
            }
            R.id.imgPic -> {
                flag = 1
                ShowToastMsg.hideKeyboard(requireActivity())
                requestPermission()
            }
            R.id.imgCamera -> {
                // flag 0 routes the permission result to selectImage, which is used when no image
                // is attached yet.
                flag = 0
                ShowToastMsg.hideKeyboard(requireActivity())
                //camera
                requestPermission()
            }
            // The FAQ fragment is added on top of content_frame rather than replacing it, so this
            // fragment and its typed text stay underneath.
            R.id.imgNoti -> if (children != null) {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                ).add(R.id.content_frame, LetterWritingFAQFragment(children!!.needId,children!!.programDeliveryType,children!!.country)).addToBackStack("").commit()
            }
            R.id.textNext -> {
                try {
                    // calculateFileSize gives mebibytes. For example, 6,291,456 bytes gives 6.0,
                    // which is over 5 and rejected, while exactly 5.0 is allowed.
                    if (file!=null &&  calculateFileSize(file!!.length())> 5){
                        ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.image_size_error))
                    }else{
                        // A message containing only whitespace counts as empty and is rejected.
                        if (binding?.edtContent!!.text.toString().trim().isNotEmpty()) {
                            // The loader starts here, and previewApi starts it again when it runs.
                            loader!!.start()
                            if (file != null) {
                                imageApi()
                            } else {
                                previewApi(ArrayList())
                            }
                        } else {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.error_message))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.textNote -> if (children != null) {
                // country!! assumes the child record has a country.
                val dialog = LetterNoteBottomSheetFragment(children!!.country!!)
                dialog.show((requireActivity() as AppCompatActivity).supportFragmentManager, "")
            }
        }
    }

    /**
     * Requests CAMERA together with READ_MEDIA_IMAGES on API 33 and above, or
     * READ_EXTERNAL_STORAGE on older versions. Only when every permission is granted does flag
     * decide between selectImage and editImage.
     */
    fun requestPermission() {
        Dexter.withContext(requireActivity())
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                }
            ).withListener(object : MultiplePermissionsListener {
                override fun  onPermissionsChecked(report: MultiplePermissionsReport) {
                    // If any permission is permanently denied, the method returns without showing
                    // a message.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        return
                    }
                    if (report.areAllPermissionsGranted()) {
                        if (flag == 0) {
                            selectImage()
                        } else {
                            editImage()
                        }
                    } else {
                        ShowToastMsg.showToast(requireContext(),"This app needs permission to use this feature")
                    }
                }

                override fun  onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    // Continues the system request without showing a custom rationale.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {
            }
            .onSameThread()
            .check()
    }



    /**
     * Offers the same camera and gallery actions as selectImage, plus Delete, which removes the
     * attached image.
     */
    private fun editImage() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Delete")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The name comes from seconds since the epoch plus "_temp.jpg", so two captures
                // within the same second share one name.
                filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                val photo = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                // The authority string has to match the FileProvider authority the app declares,
                // or getUriForFile throws.
                imageUri = FileProvider.getUriForFile(requireActivity(), "com.bralemex.compassionuk.provider", photo)
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                resultLauncherCamera.launch(takePicture)
            } else if (options[item] == "Choose from Gallery") {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intent)
            } else if (options[item] == "Delete") {
                // Only a camera capture (imageCapture 0) is deleted from disk. For a gallery pick,
                // only the reference is dropped.
                if (imageCapture==0){
                    if (file!=null)
                        file!!.delete()
                }

                file=null
                extension=""
                binding?.imgCamera!!.visibility =View.VISIBLE
                binding?.llImage!!.visibility=View.GONE
                dialog.dismiss()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Opens the choice dialog used when no image is attached yet. Cancel only dismisses it.
     */
    private fun selectImage() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // Same naming scheme as editImage: epoch seconds plus "_temp.jpg", stored in
                // filename for the camera callback.
                filename = (System.currentTimeMillis() / 1000).toString() + "_temp.jpg"
                val photo = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
                imageUri = FileProvider.getUriForFile(requireActivity(), "com.bralemex.compassionuk.provider", photo)
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

                resultLauncherCamera.launch(takePicture)

            } else if (options[item] == "Choose from Gallery") {

                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                resultLauncher.launch(intent)


            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Gets a token, runs retrofitApi on the IO dispatcher, and turns the reply into the image path
     * list for previewApi. The loader is stopped and an error snack bar is shown on the main
     * dispatcher when the upload throws or returns a code other than 200.
     */
    private fun imageApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                CoroutineScope(Dispatchers.IO).launch {
                    // An exception from the upload, including a null token hitting token!!, is
                    // caught here and ends the coroutine through return@launch.
                    var response = try {
                        CoroutineScope(Dispatchers.IO).async {
                            retrofitApi(token!!)
                        }.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CoroutineScope(Dispatchers.Main).launch {
                            loader?.stop()
                            try {
                                ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        return@launch
                    }
                    val imgArr = ArrayList<String>()
                    if (response.code == 200 && response.body != null) {
                        // The body can be read only once, so it is read into a string and then
                        // closed.
                        val data = response.body?.string()
                        response.body?.close()
                        // The reply is expected to be a JSON array of strings. For example,
                        // ["p1","p2"] becomes imgArr holding p1 and p2.
                        val jsonArray = JSONArray(data)
                        for (i in 0 until jsonArray.length()) {
                            imgArr.add(jsonArray.getString(i))
                        }
                        // previewApi is called here from the IO coroutine. It only builds the
                        // request and enqueues it.
                        previewApi(imgArr)
                    } else {
                        response.body?.close()
                        try {
                            CoroutineScope(Dispatchers.Main).launch {
                                loader!!.stop()
                                ShowToastMsg.showSnackBar(
                                    requireActivity(),
                                    getString(R.string.went_wrong)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a multipart form with apiKey, the image under "letterImagesToSend[]", and
     * supporterId, then executes it synchronously on the OkHttp client and returns the raw
     * Response. The caller must close the body.
     */
    @SuppressLint("NewApi")
    suspend fun retrofitApi(token: String): Response {
        return CoroutineScope(Dispatchers.IO).async {
            val builder =
                MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("apiKey", "YOUR_API_KEY")
            var type: String?
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                // The NewApi suppression covers java.nio.file, which is reached only behind this
                // API 26 check.
                type = Files.probeContentType(Paths.get(file?.absolutePath))
            } else {
                // Below API 26, the MIME type is looked up from the file's extension instead.
                val extension = MimeTypeMap.getFileExtensionFromUrl(file?.absolutePath!!)
                type = null
                if (extension != null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            }
            // When neither lookup finds a type, the part is labelled image/jpeg, which matches
            // what the compressor writes.
            if (type == null) {
                Log.d(TAG, "retrofitApi: mime type null")
                type = "image/jpeg"
            }
            builder.addFormDataPart("letterImagesToSend[]", file?.name, file?.asRequestBody(type.toMediaTypeOrNull())!!)
            builder.addFormDataPart("supporterId",sessionManager!!.getString("contactid") )
            // The URL joins the letter server base and the preview-image endpoint, both taken from
            // string resources, and the token goes in a Bearer header.
            val request: Request = Request.Builder().url(getString(R.string.server_url_letter)+ resources.getString(R.string.letter_preview_image_endpoint)).post(builder.build()).addHeader("Authorization", "Bearer $token").build()
            ApiClient.get()?.okHttpClientLetter?.newCall(request)!!.execute()
        }.await()
    }

    /**
     * Builds the JSON preview request from the child, the template, the typed message and the
     * uploaded image paths, then enqueues it. On success, the returned body is appended to the
     * letter server URL and passed to PreviewGreetingFragment.
     */
    fun previewApi(imageArr: ArrayList<String>) {
        if (loader != null) {
            loader!!.start()
        }
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!.clientLetter!!.create(
                    ApiInterface::class.java
                )
                val jsonObject = JsonObject()
                // children!! assumes a child was supplied. Without one, this throws inside the
                // token callback.
                jsonObject.addProperty("childNeedKey", children!!.childNeedKey)
                jsonObject.addProperty("firstLetter", false)
                jsonObject.addProperty("supporterId", sessionManager!!.getString("contactid"))
                jsonObject.addProperty("supporterGroupId", children!!.supporterGroupId)
                jsonObject.addProperty("letterTemplateId", tempId)
                jsonObject.addProperty("letterMessage", binding?.edtContent!!.text.toString())
                jsonObject.addProperty("apiKey", "YOUR_API_KEY")
                if (imageArr.isNotEmpty()) {
                    var array = JsonArray()
                    for (i in imageArr.indices) {
                        val obj = JsonObject()
                        obj.addProperty("imgPath", imageArr[i])
                        array.add(obj)
                    }
                    // images is sent as a string of JSON, not as a nested array. For example,
                    // ["p1"] becomes the text [{"imgPath":"p1"}].
                    jsonObject.addProperty("images", array.toString())
                } else {
                    // With no images, this sends the text of an empty list, "[]".
                    jsonObject.addProperty("images", imageArr.toString())
                }
                call = apiInterface.getCardResponse(getString(R.string.generate_letter_preview_endpoint), "Bearer $token", jsonObject)
                // The loader is handed to InternetRequest together with the callbacks below.
                call!!.enqueue(object : InternetRequest<ResponseBody>(loader) {
                    override fun onSuccessfulRequest(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                        try {
                            Log.i(TAG, "previewApi: [" + response.code() + "] " + response.body())
                            if (response.body() != null) {
                                var body = ""
                                // The body is read once as text, and that text becomes the path
                                // part of the preview URL.
                                if (response != null && response.body() != null) body = response.body()!!.string()
                                // The preview is added above this fragment, so going back returns
                                // to the unchanged message.
                                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right
                                ).add(R.id.content_frame, PreviewGreetingFragment(file,children,binding?.edtContent!!.text.toString(),extension,tempId,imgUrl,getString(R.string.server_url_letter) + body,imageCapture)).addToBackStack("").commit()
                            }
                        } catch (e: Exception) {
                            // Any failure while reading the body or opening the preview is sent to
                            // onRequestException, which logs it and shows the error snack bar.
                            onRequestException(call, response, e)
                        }
                    }

                    override fun onUnsuccessfulRequest(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                        try {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.error))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<ResponseBody>, t: Throwable) {
                        try {
                            Log.e(TAG, "previewApi: failure", t)
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.error))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>, e: Exception) {
                        try {
                            Log.e(TAG, "previewApi: failure", e)
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.error))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the preview request if it has started, and then releases the token request
        // through destroyCall.
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        authentication.destroyCall();
    }

    override fun onResume() {
        // The screen view is reported every time the fragment resumes, not only the first time.
        ShowToastMsg.sendScreenView(Constants.christmas_write_greeting,"WriteGreetingFragment")
        super.onResume()
    }

    /**
     * Converts bytes to mebibytes by dividing by 1024 twice. For example, 1,048,576 bytes gives
     * 1.0.
     */
    private fun calculateFileSize(size: Long): Double {
        return size / 1024.0 / 1024.0
    }
}
