/*
 * Shows a full-height bottom sheet that previews a graduation certificate built from a child's
 * photos and lets the user save it to the device. When the view is created, the child's images are
 * read from the cached home response. One or two of them are loaded into the layout with their
 * years, and either a single-image or a two-image certificate request is sent; a successful reply
 * stores the certificate URL in url. Tapping the download control asks for media and notification
 * permissions, downloads the certificate on an IO coroutine and writes it to the Pictures
 * collection. Back on the main thread it confirms with a snackbar and a progress notification,
 * then dismisses the sheet. While a request is in flight, a loader with three circle views plays a
 * looping, colour-alternating fade animation.
 */
package com.bralemex.compassionuk.departure_journey

import android.Manifest
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GraduateCertificateFragmentBinding
import com.bralemex.compassionuk.departure_journey.model.GraduateCertificateModel
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Image
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.DownloadFile
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response

class DepartureGraduateFragment() : BottomSheetDialogFragment(), View.OnClickListener{
    /**
     * View binding set in onCreateView. It is dereferenced with !! throughout, including inside
     * Glide, animation and network callbacks that run after this method returns.
     */
    var binding : GraduateCertificateFragmentBinding? = null
    var drawer: DrawerLayout? = null
    var sessionManager: SessionManager? = null
    var gsonBuilder = GsonBuilder()
    var gson : Gson? = null
    /**
     * Images of the current child, filled in onViewCreated. Index 0 feeds the single or left image
     * and the last index feeds the right image, so with three or more entries the middle ones are
     * not shown or sent.
     */
    var arrayList:ArrayList<Image> = ArrayList()
    /**
     * Image URL sent by the single-image request. onViewCreated widens w_150 to w_800, and
     * callSingleApi may rebuild the path again.
     */
    private var singleImage: String=""
    /**
     * URLs of the first and last images for the two-image request, prepared the same way as
     * singleImage and possibly rebuilt in callApi.
     */
    private var leftImage: String=""
    private var rightImage: String=""
    /**
     * Four-digit years (yyyy pattern) shown under the images and sent with the two-image request.
     * They stay empty when the date is missing or fails to parse.
     */
    private var leftYear: String=""
    private var rightYear: String=""
    /**
     * Certificate URL from a reply with status 200. While it is empty, downLoadData does nothing,
     * so the download button has no effect until such a reply has arrived.
     */
    var url: String? = ""
    /**
     * Source of the child data. It is only set through the secondary constructor, so a fragment
     * built with the no-argument constructor starts with an empty image list.
     */
    var message: Message? = null
    /**
     * Six animations chained in initialize: each fade-in ends by starting the fade-out on the same
     * view, and the start of each fade-out triggers the next view's fade-in.
     */
    var fading1: Animation? = null
    var fading2: Animation? = null
    var fading3: Animation? = null
    var fadeOut1: Animation? = null
    var fadeOut2: Animation? = null
    var fadeOut3: Animation? = null
    /**
     * Child key passed to both certificate requests, taken from message.child.needKey through
     * CommonHelper.checkString.
     */
    var needKey:String =""
    /**
     * Alternates view1's colour on each loop: 0 picks maroon and sets 1, and 1 picks dark blue and
     * sets 0. flag2 does the same for view3 with light blue and green.
     */
    var flag1 = 0
    var flag2 = 0

    /**
     * Secondary constructor that takes the message whose child the certificate is for.
     */
    constructor(message: Message?) : this() {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson and sessionManager are created here and must exist before onViewCreated parses the
        // cached home data with them.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        // setStyle has to run before the dialog is built in onCreateDialog for the custom bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val d = dialog as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so expansion is applied in the
        // show listener rather than right away.
        dialog.setOnShowListener { it ->
            val dialog = it as BottomSheetDialog
            // design_bottom_sheet is the frame the material BottomSheetDialog places content in;
            // the !! fails at once if it is absent.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Open the sheet fully expanded at the height of the screen
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            // Expanded state, together with a screen-height peek, keeps the sheet from opening
            // half collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the dialog adds the root view itself.
        binding = GraduateCertificateFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs first because it sets drawer, which is locked further down, and it wires
        // the click listeners and the loader animation.
        initialize()
        // Home data cached in the session as JSON under homedata is parsed back into a
        // HomeResponse so the child's images can be looked up.
        val response = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        // Cleared so that creating the view again does not append the images a second time.
        arrayList.clear()
        if (message != null && message!!.child != null) {
            needKey= CommonHelper.checkString(message!!.child!!.needKey)
            // Images are looked up by the child id converted with toInt(). Without a child the
            // list stays empty, and only the description and the two-image request run.
            arrayList.addAll(response.getchildImages(message!!.child!!.id!!.toInt()))
        }
        // All year labels start hidden. Each is revealed only in Glide's onResourceReady once its
        // image has been drawn.
        binding!!.textYear.visibility=View.GONE
        binding!!.textYear1.visibility=View.GONE
        binding!!.textYear2.visibility=View.GONE
        // With an empty list, get(0) throws, and so do a null date (through !!) and an unparsable
        // one. The catch leaves leftYear empty and the labels unset.
        try {
            val indate = arrayList.get(0).date
            var dateFormat: SimpleDateFormat? = null
            // isValid chooses the pattern. For example, 05-06-2019 10:00:00 parses with dashes,
            // while 05/06/2019 10:00:00 fails that test and falls to the slash pattern; both yield
            // 2019.
            dateFormat = if (isValid(indate)) {
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            } else {
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            }
            val date = dateFormat.parse(indate!!)

            // Only the year is kept, formatted with the default locale.
            val format: DateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            binding!!.textYear1.text = format.format(date!!)
            leftYear=binding!!.textYear1.text.toString()
            // With a single image the year also goes to textYear, the label of the centred layout;
            // leftYear ends with the same value either way.
            if(arrayList.size == 1){
                binding!!.textYear.text = format.format(date)
                leftYear=binding!!.textYear.text.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With two or more images, the last one becomes the right-hand picture and supplies
        // rightYear.
        if(arrayList.size>1){
            binding!!.rl2.visibility=View.VISIBLE
            var url1 = arrayList.get(arrayList.size-1).url!!
            // Enlarges size tokens found in the URL: w_150 becomes w_450, and width=150&height=225
            // becomes width=450&height=700. URLs without these tokens load unchanged.
            url1=url1.replace("w_150","w_450")
            url1=url1.replace("width=150&height=225","width=450&height=700")
            try {
                // The listener only reacts to success. Since it returns false, Glide still
                // performs its normal handling for the target on both paths.
                Glide.with(context!!)
                    .load(url1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide, so the year label
                            // simply stays hidden.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The right year appears only after its image is ready, so a failed
                            // load leaves it hidden.
                            binding!!.textYear2.visibility=View.VISIBLE
                            return false
                        }

                    })
                    .into(binding!!.img2)
            }catch (e:Exception){
                e.printStackTrace()
            }
            rightImage = arrayList.get(arrayList.size-1).url!!
            // The request copy uses the larger w_800 size instead of the on-screen w_450 preview.
            rightImage=rightImage.replace("w_150","w_800")
            try {
                // Same date handling as for the first image: the dash pattern if isValid accepts
                // it, otherwise the slash pattern. Any failure leaves rightYear empty.
                val indate = arrayList.get(arrayList.size-1).date
                var dateFormat: SimpleDateFormat? = null
                dateFormat = if (isValid(indate)) {
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                } else {
                    SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                }
                val date = dateFormat.parse(indate!!)
                val format: DateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                binding!!.textYear2.text = format.format(date!!)
                rightYear=binding!!.textYear2.text.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Exactly one image uses the centred rl layout. More than one uses the left and right
        // layouts rl1 and rl2.
        if (arrayList.isNotEmpty()) {
            if (arrayList.size == 1) {
                binding!!.rl1.visibility = View.GONE
                binding!!.rl2.visibility = View.GONE
                binding!!.rl.visibility = View.VISIBLE
                singleImage = arrayList.get(0).url!!
                singleImage = singleImage.replace("w_150","w_800")
                var url1 = ""
                try {
                    // Builds a face-cropped landscape thumbnail by splitting the URL on slashes,
                    // replacing the part at index 3 and joining the parts again.
                    val thumbnailurl = arrayList.get(0).url!!
                    val parts = thumbnailurl.split("/").toTypedArray()
                    val updateLandscapeurl = StringBuilder()
                    for (i in parts.indices) {
                        if (i == 3) {
                            parts[i] = "w_350,h_200,c_thumb,g_face" /// landscape url
                        }
                        // Every part but the last is followed by a slash, which restores the
                        // original separators, including the double slash after the scheme.
                        if (i == parts.size - 1) updateLandscapeurl.append(parts[i]) else updateLandscapeurl.append(
                            parts[i]
                        ).append("/")
                    }
                    var ss = updateLandscapeurl.toString()
                    // Everything from the last dot is replaced with .jpg, so name.png becomes
                    // name.jpg. If there is no dot, lastIndexOf returns -1, substring throws and
                    // url1 stays empty.
                    val index = ss.lastIndexOf('.')
                    ss = updateLandscapeurl.toString()
                    ss = ss.substring(0, index)
                    ss += ".jpg"
                    url1 = ss
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    Glide.with(context!!)
                        .load(url1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // In the single layout both year labels are revealed together once
                                // the image is shown.
                                binding!!.textYear.visibility=View.VISIBLE
                                binding!!.textYear1.visibility=View.VISIBLE
                                return false
                            }

                        })
                        .into(binding!!.img)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } else {
                binding!!.rl1.visibility = View.VISIBLE
                // The first image feeds the left-hand preview with the same size replacements as
                // the right one.
                var url1 = arrayList[0].url!!
                url1=url1.replace("w_150","w_450")
                url1=url1.replace("width=150&height=225","width=450&height=700")
                try {
                    Glide.with(context!!)
                        .load(url1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding!!.textYear1.visibility=View.VISIBLE
                                return false
                            }

                        })
                        .into(binding!!.img1)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Like rightImage, the request copy of the left image uses w_800.
                leftImage = arrayList[0].url!!
                leftImage=leftImage.replace("w_150","w_800")
            }
        }
        // The child's name is inserted into the description string. checkString receives null when
        // message or child is missing.
        binding!!.textDesc.text = resources.getString(
            R.string.lets_celebrate_all_that_s_been_sown_ninto_the_life_of_n,CommonHelper.checkString(message?.child?.name))
        // Keeps the navigation drawer from being opened while the sheet covers the screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The request type follows the image count: exactly one image sends the single request,
        // and any other count, zero included, sends the two-image one.
        if (arrayList.isNotEmpty() && arrayList.size == 1) {
            callSingleApi()
        } else {
            callApi()
        }
    }

    /**
     * Shows the loader container holding the three fading circle views.
     */
    fun start() {
        binding!!.llLoader.visibility=View.VISIBLE
    }

    /**
     * Hides the loader; every outcome of either request ends up calling this.
     */
    fun stop() {
        binding!!.llLoader.visibility=View.GONE
    }

    /**
     * Sends the single-image certificate request and stores the returned certificate URL in url.
     */
    private fun callSingleApi() {
        // For images on media.ci.org, the path segment at index 3 of the original URL is
        // overwritten with w_800 whatever size token it held, and the extension is replaced by
        // .jpg, as in onViewCreated.
        if (singleImage.contains("media.ci.org")) {
            val url: String = arrayList.get(0).url!!
            val parts = url.split("/").toTypedArray()
            val updateLandscapeurl = StringBuilder()
            for (i in parts.indices) {
                if (i == 3) {
                    parts[i] = "w_800" /// landscape url
                }
                if (i == parts.size - 1) updateLandscapeurl.append(parts[i]) else updateLandscapeurl.append(
                    parts[i]
                ).append("/")
            }
            var ss = updateLandscapeurl.toString()
            val index = ss.lastIndexOf('.')
            ss = updateLandscapeurl.toString()
            ss = ss.substring(0, index)
            ss += ".jpg"
            singleImage = ss
        }
        start()
        // Arguments in order: endpoint string, x-api-key string, the card type GraduationCard,
        // needKey, the image URL and the api key string.
        val call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
            .getGraduationCertificate(getString(R.string.upload_photo_endpoint),getString(R.string.x_api_key),"GraduationCard",needKey,singleImage,getString(R.string.api_key))

        // Each callback hides the loader first. Only a successful response with status 200 updates
        // url; the other three outcomes leave it unchanged.
        call.enqueue(object : InternetRequest<GraduateCertificateModel>() {
            override fun onSuccessfulRequest(call: Call<GraduateCertificateModel>, response: Response<GraduateCertificateModel>) {
                try {
                    stop()
                    // A null body throws on !!, and the catch swallows it, leaving url as it was.
                    if (response.body()!!.status != null && response.body()!!.status== 200) {
                        url = response.body()!!.URL
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onUnsuccessfulRequest(call: Call<GraduateCertificateModel>, response: Response<GraduateCertificateModel>) {
                try {
                    stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onRequestException(call: Call<GraduateCertificateModel>, response: Response<GraduateCertificateModel>, e: Exception) {
                try {
                    stop()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            override fun onRequestFailure(call: Call<GraduateCertificateModel>, t: Throwable) {
                try {
                    stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the two-image request. The left and right URLs get the same media.ci.org rewrite as
     * callSingleApi, built from the first and last list entries respectively.
     */
    private fun callApi() {
        if (leftImage.contains("media.ci.org")) {
            val url: String = arrayList.get(0).url!!
            val parts = url.split("/").toTypedArray()
            val updateLandscapeurl = StringBuilder()
            for (i in parts.indices) {
                if (i == 3) {
                    parts[i] = "w_800" /// landscape url
                }
                if (i == parts.size - 1) updateLandscapeurl.append(parts[i]) else updateLandscapeurl.append(
                    parts[i]
                ).append("/")
            }
            var ss = updateLandscapeurl.toString()
            val index = ss.lastIndexOf('.')
            ss = updateLandscapeurl.toString()
            ss = ss.substring(0, index)
            ss += ".jpg"
            leftImage = ss
        }
        if (rightImage.contains("media.ci.org")) {
            val url: String = arrayList.get(arrayList.size - 1).url!!
            val parts = url.split("/").toTypedArray()
            val updateLandscapeurl = StringBuilder()
            for (i in parts.indices) {
                if (i == 3) {
                    parts[i] = "w_800" /// landscape url
                }
                if (i == parts.size - 1) updateLandscapeurl.append(parts[i]) else updateLandscapeurl.append(
                    parts[i]
                ).append("/")
            }
            var ss = updateLandscapeurl.toString()
            val index = ss.lastIndexOf('.')
            ss = updateLandscapeurl.toString()
            ss = ss.substring(0, index)
            ss += ".jpg"
            rightImage = ss
        }
        start()
        // The two-image call also carries both years, and checkString is applied to every image
        // and year argument before sending.
        val call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
            .getGraduationCertificate(getString(R.string.upload_photo_endpoint),getString(R.string.x_api_key),"GraduationCard",needKey,CommonHelper.checkString(leftImage),CommonHelper.checkString(rightImage),CommonHelper.checkString(leftYear),CommonHelper.checkString(rightYear),getString(R.string.api_key))
        call.enqueue(object : InternetRequest<GraduateCertificateModel>() {
            override fun onSuccessfulRequest(call: Call<GraduateCertificateModel>, response: Response<GraduateCertificateModel>) {
                try {
                    stop()
                    if (response.body()!!.status != null && response.body()!!.status== 200) {
                        url = response.body()!!.URL
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onUnsuccessfulRequest(call: Call<GraduateCertificateModel>, response: Response<GraduateCertificateModel>) {
                try {
                    stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onRequestException(call: Call<GraduateCertificateModel>, response: Response<GraduateCertificateModel>, e: Exception) {
                try {
                    stop()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            override fun onRequestFailure(call: Call<GraduateCertificateModel>, t: Throwable) {
                try {
                    stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Wires the drawer and click listeners, loads the loader animations, and starts the
     * colour-alternating fade loop across view1, view2 and view3.
     */
    private fun initialize() {
        // drawer comes from the host activity's layout. The host must contain drawer_layout, or
        // the drawer!! call in onViewCreated fails.
        drawer = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
        binding!!.textContactUs.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)

        // Each step has its own Animation instance because each carries a different listener that
        // starts the next step.
        fading1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fadeOut1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)

        // Picks view1's first colour and flips flag1 so the next loop uses the other colour.
        if (flag1 == 0) {
            binding!!.view1.background = ContextCompat.getDrawable(requireActivity(), R.drawable.maroon_circle)
            flag1 = 1
        } else {
            binding!!.view1.background = ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
            flag1 = 0
        }

        binding!!.view1.startAnimation(fading1)

        // One loop runs like this: view1 fades in, then out. Its fade-out start fades view2 in,
        // and the end of that hides view1 and fades view2 out. That start fades view3 in, whose
        // end hides view2 and fades view3 out, which in turn fades view1 in again.
        fading1!!.setAnimationListener(object : Animation.AnimationListener {

            // At the start of each loop only view1 is visible, apart from view3 while it fades out.
            override fun onAnimationStart(animation: Animation) {
                binding!!.view2.visibility = View.GONE
                if (!fadeOut3!!.hasStarted()) {
                    binding!!.view3.visibility = View.GONE
                }
            }
            override fun onAnimationRepeat(animation: Animation) {

            }
            // Ending the fade-in immediately starts the fade-out on the same view.
            override fun onAnimationEnd(animation: Animation) {
                binding!!.view1.startAnimation(fadeOut1)

            }
        })
        fadeOut1!!.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

                // view2 is made visible just before its fade-in, since earlier steps set it to
                // GONE.
                binding!!.view2.visibility = View.VISIBLE
                binding!!.view2.startAnimation(fading2)
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        fading2!!.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            // view1 is hidden only after view2 has finished appearing, so the hand-over between
            // circles stays continuous.
            override fun onAnimationEnd(animation: Animation) {
                binding!!.view1.visibility = View.GONE
                binding!!.view2.startAnimation(fadeOut2)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        fadeOut2!!.setAnimationListener(object : Animation.AnimationListener {

            // view3 alternates between light blue and green, the same way flag1 alternates view1.
            override fun onAnimationStart(animation: Animation) {
                if (flag2 == 0) {
                    binding!!.view3.background = ContextCompat.getDrawable(requireActivity(), R.drawable.lightblue_circle)
                    flag2 = 1
                } else {
                    binding!!.view3.background = ContextCompat.getDrawable(requireActivity(), R.drawable.green_circle)
                    flag2 = 0

                }
                binding!!.view3.visibility = View.VISIBLE
                binding!!.view3.startAnimation(fading3)
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        fading3!!.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            // view2 is hidden only once view3 has fully faded in.
            override fun onAnimationEnd(animation: Animation) {
                binding!!.view2.visibility = View.GONE
                binding!!.view3.startAnimation(fadeOut3)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        fadeOut3!!.setAnimationListener(object : Animation.AnimationListener {

            // Restarting view1 from here closes the loop, each time with its other colour.
            override fun onAnimationStart(animation: Animation) {
                if (flag1 == 0) {
                    binding!!.view1.background = ContextCompat.getDrawable(requireActivity(), R.drawable.maroon_circle)
                    flag1 = 1
                } else {
                    binding!!.view1.background = ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
                    flag1 = 0
                }
                binding!!.view1.visibility = View.VISIBLE
                binding!!.view1.startAnimation(fading1)
            }

            // view3 is hidden when its fade-out finishes, after view1 has already begun fading in.
            override fun onAnimationEnd(animation: Animation) {
                binding!!.view3.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // Started again after every listener is attached, so the chain's callbacks are registered
        // for the pass that runs.
        binding!!.view1.startAnimation(fading1)

    }

    /**
     * When the sheet goes away, FLAG_LAYOUT_NO_LIMITS is set on the host activity's window,
     * letting its layout extend past the screen insets.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }


    /**
     * imgBack closes the sheet. textContactUs acts as the download control and logs an event
     * before the permission check.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack-> {
                dismiss()
            }
            R.id.textContactUs-> {
                // sendEvent receives the download event constant and this screen's name.
                ShowToastMsg.sendEvent(
                    Constants.departure_certificate_download,
                    "DepartureGraduateFragment"
                )
                requestPermission()
            }
        }
    }

    /**
     * Asks for what saving and notifying need. API 33 and above requests POST_NOTIFICATIONS and
     * READ_MEDIA_IMAGES, older releases the external storage read and write pair, and only a full
     * grant starts the download.
     */
    fun requestPermission() {
        // onSameThread delivers the listener callbacks on the calling thread. The error listener
        // is empty, so Dexter errors are ignored.
        Dexter.withContext(requireActivity())
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mutableListOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    mutableListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // If any permission is permanently denied, nothing happens at all, with no
                    // toast and no download. Otherwise a partial grant only shows a toast.
                    if (!report.isAnyPermissionPermanentlyDenied) {
                        if (report.areAllPermissionsGranted()) {
                            downLoadData()
                        } else {
                            ShowToastMsg.showToast(
                                requireContext(),
                                "This app needs permission to use this feature"
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Goes straight on to the system dialog without showing any rationale.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {

            }
            .onSameThread()
            .check()
    }

    /**
     * Runs the download on an IO coroutine and hands the result, or null after any exception, to
     * saveAndNotifyDownload on the main thread. An empty url skips everything.
     */
    private fun downLoadData() {
        if (url!!.isNotEmpty()) {

            CoroutineScope(Dispatchers.IO).launch {
                val result = try {
                    downloadFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The follow-up runs on Main because saveAndNotifyDownload changes views and shows
                // a snackbar.
                CoroutineScope(Dispatchers.Main).launch {
                    saveAndNotifyDownload(result)
                }

            }
        }
    }
    /**
     * Fetched on first use in saveAndNotifyDownload and reused for later notifications.
     */
    private var notifyManager: NotificationManager? = null
    /**
     * Asks the media scanner to index one path so that gallery apps can list it; the callback only
     * logs the finished path.
     */
    internal fun scanner(path: String) {
        val files = arrayOfNulls<String>(1)
        files[0] = path
        MediaScannerConnection.scanFile(
            requireActivity(), files, null
        ) { path, uri ->
            Log.i("TAG", "Finished scanning " + path)
        }
    }

    /**
     * Below Android Q, the result of the DownloadFile helper's downloadFileFromUrl is returned as
     * is. From Q on, the certificate is fetched as a bitmap and written through saveImage under
     * the current time in milliseconds plus .png.
     */
    private suspend fun downloadFile(): String? {
        return CoroutineScope(Dispatchers.IO).async {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                DownloadFile().downloadFileFromUrl(requireContext(), url!!)
            } else {
                val graduateBitmap = DownloadFile().getBitmapFromFileUrl(requireActivity(),url!!)
                // Save the bitmap to the shared Pictures collection
                val currentTimeMillis = System.currentTimeMillis().toString()
                val fileName = "$currentTimeMillis.png"
                // graduateBitmap!! throws when no bitmap came back; downLoadData's catch turns
                // that into a null result. From here, only saveImage's MediaStore branch is
                // reached.
                saveImage(requireActivity(),graduateBitmap!!,"Compassion",fileName)
            }
        }.await()

    }

    /**
     * URI of the last saved image. saveAndNotifyDownload prefers it over a FileProvider URI when
     * building the view intent.
     */
    private var sampleUri: Uri? = null

    /**
     * Writes the bitmap as PNG into Pictures/folderName and returns the path of the saved URI, or
     * the string failed when no URI was produced. Insert and write errors are thrown to the
     * caller.
     */
    private suspend fun saveImage(context: Context, bitmap: Bitmap, folderName: String, fileName: String): String? {
        return CoroutineScope(Dispatchers.IO).async {
            var outputStream: OutputStream? = null
            var uri: Uri? = null
            var imageFile: File? = null
            try {
                // From Q the image goes through MediaStore with a relative path and display name.
                // Older releases write a file straight into the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
                    }
                    // A null insert result becomes an IOException that propagates instead of
                    // returning failed.
                    uri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("Failed to create new MediaStore record.")
                    outputStream = requireActivity().contentResolver.openOutputStream(uri)
                } else {
                    val imagesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + folderName)
                    // mkdir creates only the last folder, so the public Pictures directory itself
                    // must already exist.
                    if (!imagesDir.exists()) imagesDir.mkdir()
                    val file = File(imagesDir, "$fileName.png")
                    imageFile = file
                    outputStream = withContext(Dispatchers.IO) {
                        file.outputStream()
                    }
                }
                // compress returns false when encoding fails, which is turned into an IOException;
                // quality 100 is passed along with the PNG format.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)) {
                    throw IOException("Failed to save bitmap.")
                }
                withContext(Dispatchers.IO) {
                    outputStream.close()
                }
            } finally {
                // The finally block closes the stream on every path, including after an exception,
                // so a stream opened before a failure is still released.
                outputStream?.let {
                    withContext(Dispatchers.IO) {
                        it.close()
                    }
                }
            }
            // Files written directly to storage are made visible to the media library
            if (imageFile != null) {
                MediaScannerConnection.scanFile(context, arrayOf(imageFile.toString()), null, null)
                uri = Uri.fromFile(imageFile)
            }
            // The URI is kept in sampleUri for the notification intent, and its path component is
            // returned. For a MediaStore entry that is the content URI's path, not a filesystem
            // path.
            if (uri != null) {
                sampleUri = uri
                uri.path
            } else {
                "failed"
            }
        }.await()
    }

    /**
     * Runs on the main thread after a save. For any result other than null or failed (compared
     * ignoring case), it marks the button Downloaded, shows a top snackbar, posts a notification
     * that opens the image, and dismisses the sheet 800 ms later.
     */
    fun saveAndNotifyDownload(imageFile: String?) {
        try {
            if (imageFile != null && !imageFile.equals("failed", true)) {
                binding?.textContactUs!!.text = "Downloaded"
                try {
                    val snackbar: TSnackbar = TSnackbar.make(
                        binding?.rlMain!!,
                        getString(R.string.saving_to_your_photos),
                        TSnackbar.LENGTH_SHORT
                    )
                    val snackbarView = snackbar.view
                    // The snackbar is restyled with a green background, centred white text, small
                    // padding and top-centre gravity. The gravity change relies on the
                    // CoordinatorLayout params that the cast expects.
                    snackbarView.setBackgroundColor(Color.parseColor("#7AA661"))
                    val textView =
                        snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                    textView.setTextColor(Color.WHITE)
                    snackbarView.setPadding(10, 10, 10, 10)
                    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    val params = snackbarView.layoutParams
                    (params as CoordinatorLayout.LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    snackbarView.layoutParams = params
                    snackbar.show()


                    // Scans the returned path so the saved image shows up in the gallery.
                    scanner(imageFile)
                    //notification
                    //initializing the channel id and notification title
                    val NOTIFICATION_CHANNEL_ID = resources.getString(R.string.default_notification_channel_id)

                    val NOTIFICATION_TITLE = resources.getString(R.string.default_notification_channel_title) //this is visible in the App settings section

                    // Looked up once and cached in the field for later downloads.
                    if (notifyManager == null) {
                        notifyManager =
                            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    }
                    val icon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.appicon)

                    val builder: NotificationCompat.Builder

                    /*Oreo notification channel*/
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel is created only when none exists with this id; later calls
                        // reuse whatever settings the existing channel has.
                        if (notifyManager!!.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                            val notificationChannel = NotificationChannel(
                                NOTIFICATION_CHANNEL_ID,
                                NOTIFICATION_TITLE,
                                NotificationManager.IMPORTANCE_LOW
                            )

                            // Low importance, sound cleared and a custom vibration pattern.
                            notificationChannel.enableVibration(true)
                            notificationChannel.setSound(null, null)
                            notificationChannel.vibrationPattern =
                                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                            notifyManager!!.createNotificationChannel(notificationChannel)
                        }
                        // Both branches give the builder the same title, text, icons and
                        // auto-cancel. Only the constructor differs, taking the channel id on O
                        // and above.
                        builder =
                            NotificationCompat.Builder(context!!, NOTIFICATION_CHANNEL_ID)
                        builder.setContentTitle(resources.getString(R.string.app_name))
                            .setContentText("Download in progress").setSmallIcon(R.drawable.white_logo)
                            .setAutoCancel(true).setLargeIcon(icon)
                    } else {
                        builder = NotificationCompat.Builder(requireActivity())
                        builder.setContentTitle(resources.getString(R.string.app_name))
                            .setContentText("Download in progress").setSmallIcon(R.drawable.white_logo)
                            .setAutoCancel(true).setLargeIcon(icon)
                    }

                    //simulated progress shown in the notification, updated from a background thread
                    val runnable = Runnable {
                        // Progress goes 0, 50, 100 with a 500 ms sleep after each step, giving
                        // three updates over about 1.5 s. After that the text changes and the bar
                        // is removed.
                        var i = 0
                        while (i <= 100) {
                            builder.setProgress(100, i, false)
                            // Every update reuses notification id 1, so each replaces the previous
                            // one, and a later download replaces this one.
                            notifyManager!!.notify(1, builder.build())
                            try {
                                //sleep the thread, to show the progress
                                Thread.sleep(500.toLong())
                            } catch (e: InterruptedException) {
                                Log.d("Data", "sleep failure")
                            }
                            i += 50
                        }


                        builder.setContentText("Graduation Certificate Downloaded, View /Compassion")
                            .setProgress(0, 0, false)
                        notifyManager!!.notify(1, builder.build())
                    }
                    // The runnable is started once the content intent below has been set on the
                    // builder, so only that thread uses the builder afterwards.



                    val imageMedia = File(imageFile)

                    // FLAG_UPDATE_CURRENT with request code 0 makes a matching existing
                    // PendingIntent take this intent's extras instead of creating another.
                    val FLAG = PendingIntent.FLAG_UPDATE_CURRENT
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // If saveImage left no URI, a FileProvider URI is built for the path with
                        // the app's provider authority.
                        if (sampleUri == null) sampleUri = FileProvider.getUriForFile(
                            requireActivity(),
                            "com.bralemex.compassionuk.provider",
                            imageMedia
                        )

                        val intent2 = Intent(Intent.ACTION_VIEW)
                        intent2.data = sampleUri

                        var mimeType: String? = "*/*"
                        val mimeTypeMap = MimeTypeMap.getSingleton()
                        if (mimeTypeMap.hasExtension(
                                MimeTypeMap.getFileExtensionFromUrl(
                                    sampleUri.toString()
                                )
                            )
                        ) mimeType = mimeTypeMap.getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(sampleUri.toString())
                        )


                        intent2.setDataAndType(sampleUri, mimeType)
                        // Grants the viewing app read access to the URI it is handed.
                        intent2.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                        // From Android 12 (S), a PendingIntent must declare its mutability, so
                        // FLAG_IMMUTABLE is added there.
                        builder.setContentIntent(

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                                context,
                                0,intent2,FLAG or PendingIntent.FLAG_IMMUTABLE
                            ) else PendingIntent.getActivity(context, 0, intent2, FLAG)
                        )


                    } else {
                        // Before M, a plain file URI is used and the view intent starts in a new
                        // task.
                        val uri = Uri.fromFile(imageMedia)
                        var mimeType: String? = "*/*"
                        val intent2 = Intent(Intent.ACTION_VIEW)
                        val mimeTypeMap = MimeTypeMap.getSingleton()
                        if (mimeTypeMap.hasExtension(
                                MimeTypeMap.getFileExtensionFromUrl(
                                    uri.toString()
                                )
                            )
                        ) mimeType = mimeTypeMap.getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                        )


                        intent2.setDataAndType(uri, mimeType)
                        intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        builder.setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                0,
                                intent2,
                                FLAG
                            )
                        )
                    }
                    // The progress loop runs on its own thread so its sleeps do not block the main
                    // thread.
                    Thread(runnable).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The sheet closes 800 ms after a successful save, even if the snackbar or
                // notification code above threw and was caught.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ dismiss() }, 800)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Tells whether a date string parses with the dash pattern. A ParseException gives false,
         * while a null value throws NullPointerException from !!, which callers must catch.
         */
        fun isValid(value: String?): Boolean {
            return try {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                dateFormat.parse(value!!)
                true
            } catch (pe: ParseException) {
                false
            }
        }
    }
}
