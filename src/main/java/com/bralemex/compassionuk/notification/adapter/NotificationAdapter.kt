/*
 * Shows a list of notifications and sends the user to the screen each one points at.
 * onBindViewHolder fills each row and picks a type icon from the destination string. Its click
 * handler either runs a fragment transaction on the hosting activity straight away, or first calls
 * callMyHub. callMyHub fetches fresh home data, caches it in SessionManager and then picks the
 * fragment from that response. The loader, session manager and authentication helper are created
 * once per adapter and shared by every row's click path, and context must be an AppCompatActivity
 * because each navigation casts it to one. sendReadReceipts is separate and reports every unread
 * notification to the server.
 */
package com.bralemex.compassionuk.notification.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.GiftAidFragment
import com.bralemex.compassionuk.appinfo.AppInfoFragment
import com.bralemex.compassionuk.christmas_greeting.ChristmasAppealFragment
import com.bralemex.compassionuk.databinding.RowNotificationBinding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFragment
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.letter.LetterFromChildFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.letter_tracker.LetterTrackerFragment
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.mychildren.MyPrayerPointsFragment
import com.bralemex.compassionuk.notification.model.NotificationResponse
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.stories.YoutubeBlogFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.TimeShow
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * notificationList may be null; getItemCount then reports zero rows, so the list is only indexed
 * while it is non-null.
 */
class NotificationAdapter(var context: Context, var notificationList: List<NotificationResponse>?) :
    RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {
    /**
     * The same loader is started by callMyHub and stopped by every one of its callbacks, so at
     * most one spinner state is tracked per adapter.
     */
    var loader: Loader
    /**
     * Supplies the contact id for the home request and stores the cached home JSON and its refresh
     * time.
     */
    var sessionManager: SessionManager
    /**
     * Fetches the bearer token asynchronously before every home request in callMyHub.
     */
    var authentication: Authentication

    init {
        loader = Loader(context)
        sessionManager = SessionManager(context)
        authentication = Authentication()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating into
        // parent here would add it twice.
        val view = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false)
        // MyViewHolder binds the row_notification layout once, so later binds reuse the generated
        // view references.
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The !! holds because RecyclerView only binds positions below getItemCount, which is zero
        // for a null list.
        val data = notificationList!![position]
        try {
            // Any image load problem is caught here, and the error drawable stands in when the
            // child image cannot be loaded, so a bad URL never stops the text fields below from
            // being set.
            Glide.with(context)
                .load(CommonHelper.checkString(data.getcHILDIMAGE()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.icon_notification_skippy_circle)
                .into(holder.binding.imgProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.binding.textLabel.text = CommonHelper.checkString(data.getmESSAGEBODY())
        holder.binding.textTitle.text = CommonHelper.checkString(data.getmESSAGETITLE())
        val timeShow = TimeShow()
        // The created-on value goes through checkString both before and after TimeShow converts
        // it, so the label gets a checked string on both sides of the conversion.
        holder.binding.textDate.text = CommonHelper.checkString(timeShow.covertTimeToText(CommonHelper.checkString(data.getcREATEDON())))
        // back is captured once per bind and closed over by the click listener, so the click uses
        // the destination as it was at bind time.
        val back = CommonHelper.checkString(data.getdESTINATION())

        // Matching ignores case, so a destination of "gift update" still gets the birthday icon.
        // Donation, GiftAid and Gift Update share that icon.
        val imageType = if (back.equals("Donation", ignoreCase = true)
            || back.equals("GiftAid", ignoreCase = true)
            || back.equals("Gift Update", ignoreCase = true)
        ) {
            R.drawable.icon_notification_birthday
        } else {
            if (back.equals("Letter", ignoreCase = true)) {
                R.drawable.icon_notification_letter
            } else {
                if (back.equals("Prayer", ignoreCase = true)) {
                    R.drawable.pray
                } else {
                    if (back.equals("MyHub", ignoreCase = true)) {
                        R.drawable.hub
                    } else {
                        // Resource id 0 leaves imgType with no image for every other destination,
                        // such as Video or Christmas.
                        0
                    }
                }
            }
        }

        holder.binding.imgType.setImageResource(imageType)

        // Every branch that navigates pops the top back stack entry first, so the new screen takes
        // the place of the current one instead of stacking on it. A destination matching none of
        // the branches does nothing on tap.
        holder.binding.clMain.setOnClickListener { view ->

            val ft = (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
            )

            // Donation and Letter both go through callMyHub while still unread (iS_READ "0"), so
            // the home cache is refreshed before the screen opens.
            if (back.equals("Donation", ignoreCase = true) || back.equals("Letter", ignoreCase = true)) {
                if (data.iS_READ.equals("0", ignoreCase = true)) {

                    callMyHub(position)

                } else {
                    // Once read, a Donation opens the gift screen directly without a network call,
                    // while a read Letter still needs callMyHub because the letter is looked up in
                    // the home response.
                    if (back.equals("Donation", ignoreCase = true)) {

                        (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                        // A non-empty post title opens GiveGiftFragment in mode 1 with that title.
                        // Null or empty falls back to mode 0 with no title.
                        if (!data.pOST_TITLE.isNullOrEmpty()) {
                            val myPost_TITLE = data.pOST_TITLE
                            ft.replace(R.id.content_frame, GiveGiftFragment(1, myPost_TITLE!!)).addToBackStack("")
                                .commit()
                        } else {
                            ft.replace(R.id.content_frame, GiveGiftFragment(0)).addToBackStack("")
                                .commit()
                        }
                    }
                    else if (back.equals("Letter", ignoreCase = true)) {
                        callMyHub(position)
                    }
                }
            } else if (back.equals("Prayer", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                // Prayer always opens the prayer points screen with argument 0 and adds it to the
                // back stack.
                val MyPrayerPointsFragment = MyPrayerPointsFragment(0)
                ft.replace(R.id.content_frame, MyPrayerPointsFragment).addToBackStack("").commit()
            } else if (notificationList!![position].getdESTINATION().equals("Prayer", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                val MyPrayerPointsFragment = MyPrayerPointsFragment(0)
                ft.replace(R.id.content_frame, MyPrayerPointsFragment).addToBackStack("").commit()
            } else if (back.equals("MyHub", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                // MyHub reopens the home screen for the hero id with false as its second argument.
                // This commit has no addToBackStack, so back does not return to the notification
                // list.
                val heroId = data.gethERO()
                val HomeFragment = HomeFragment(heroId, false)
                ft.replace(R.id.content_frame, HomeFragment).commit()
            } else if (back.equals("New sponsorship", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                // New sponsorship and Departure both pass the destination string and the need key
                // to HomeFragment with mode 1. The !! throws if the notification has no need key.
                val HomeFragment = HomeFragment(1, back, notificationList!![position].getnEEDKEY()!!)
                ft.replace(R.id.content_frame, HomeFragment).commit()
            } else if (back.equals("Departure", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                val HomeFragment = HomeFragment(1, back, notificationList!![position].getnEEDKEY()!!)
                ft.replace(R.id.content_frame, HomeFragment).commit()
            } else if (back.equals("Christmas", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                val ChristmasAppealFragment = ChristmasAppealFragment()
                // add, not replace, keeps the fragment already in content_frame underneath the
                // Christmas screen. GiftAid and UpgradeScreen below do the same.
                ft.add(R.id.content_frame, ChristmasAppealFragment).addToBackStack("").commit()
            } else if (back.equals("GiftAid", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                val myGiftFragment = GiftAidFragment(1)
                ft.add(R.id.content_frame, myGiftFragment).addToBackStack("").commit()
            }  else if (back.equals("Video", ignoreCase = true) || back.equals("Podcast", ignoreCase = true) ||
                back.equals("Gift Update", ignoreCase = true) || back.equals("Letter Update", ignoreCase = true)) {
                // These four destinations name content that only exists in the home response
                // (video, podcast, gift tracker, letter tracker), so they always go through
                // callMyHub.
                callMyHub(position)
            } else if (back.equals("UpgradeScreen", ignoreCase = true)) {
                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                val myGiftFragment = AppInfoFragment()
                ft.add(R.id.content_frame, myGiftFragment).addToBackStack("").commit()
            } else if (back.equals("MyPhotos", ignoreCase = true)) {
                // MyPhotos also goes through callMyHub, which parses the photo index from the
                // notification data.
                callMyHub(position)
            }
        }
    }

    /**
     * Requires a non-null list. The local iS_READ values are never changed here, so a second call
     * resends receipts for the same items.
     */
    fun sendReadReceipts() {
        for (not in notificationList!!)
            if (not.iS_READ == "0")
                sendReadReceipt(not.getiD())
    }

    /**
     * Sends one fire-and-forget request per id. All callbacks are empty, so neither success nor
     * failure changes the list or the UI.
     */
    fun sendReadReceipt(notifId: String?) {
        // This uses client2 and sends no bearer token, unlike callMyHub, which uses client1 after
        // fetching a token.
        val apiInterface2 = ApiClient.get()?.client2?.create(ApiInterface::class.java)
        val endpoint = context.getString(R.string.read_notification_endpoint)
        // A null notification id throws here, before any request is queued.
        val call = apiInterface2!!.readNotification(endpoint, notifId!!)

        call.enqueue(object : InternetRequest<Int>() {
            override fun onSuccessfulRequest(call: Call<Int>, response: Response<Int>) {
            }

            override fun onUnsuccessfulRequest(call: Call<Int>, response: Response<Int>) {
            }

            override fun onRequestFailure(call: Call<Int>, t: Throwable) {
            }

            override fun onRequestException(call: Call<Int>, response: Response<Int>, e: Exception) {
            }

            override fun isSuccess(call: Call<Int>, response: Response<Int>): Boolean {
                // A body of exactly 1 is treated as unsuccessful in addition to the base checks.
                // This only changes which empty callback runs.
                return super.isSuccess(call, response) && response.body() != 1
            }
        })
    }

    /**
     * position is the adapter position captured when the row was bound, and it is read back from
     * notificationList only when the response arrives. The loader starts before the token request
     * so the spinner covers both network steps.
     */
    private fun callMyHub(position: Int) {
        loader.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {

                // A logged-in user's request carries their stored contactid, and a guest's carries
                // "0". The other arguments and the device language are the same in both cases.
                val apiInterface1 = ApiClient.get()?.client1?.create(ApiInterface::class.java)
                val language = Locale.getDefault().language
                val call = if (sessionManager.isUserLoggedIn()) apiInterface1!!.getHome(
                    context.getString(R.string.myhub_endpoint),
                    "Bearer $token",
                    sessionManager.getString("contactid"), "1000", "0", language
                ) else
                    apiInterface1!!.getHome(
                        context.getString(R.string.myhub_endpoint),
                        "Bearer $token", "0", "1000", "0", language
                    )

                // The loader is passed to InternetRequest as well as stopped explicitly in each
                // callback below.
                call.enqueue(object : InternetRequest<HomeResponse>(loader) {
                    // The whole success path sits in one try, so a parse error in the notification
                    // data or a null lookup aborts the navigation. The cached home data set just
                    // below is still kept.
                    override fun onSuccessfulRequest(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                        try {
                            loader.stop()
                            val json = Gson().toJson(response.body())
                            // Logs the HTTP status and the full serialized body under TAG at info
                            // level.
                            Log.i(TAG, "callMyHub: [" + response.code() + "] " + json)

                            // The home JSON and refresh time are written before any branch runs,
                            // so the cache is updated even when no screen opens.
                            sessionManager.setKey("homedata", json)

                            // The refresh time is stored as text in the pattern dd/MM/yyyy
                            // HH:mm:ss using the default locale.
                            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val currentDateandTime = sdf.format(Calendar.getInstance().time)
                            sessionManager.setKey("refreshtime", currentDateandTime)

                            // Unread Donation taps end up here and open the same gift screen as
                            // the direct path in onBindViewHolder, chosen by the same post title
                            // rule.
                            val back = notificationList!![position].getdESTINATION()
                            if (back.equals("Donation", ignoreCase = true)) {
                                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                                if (!notificationList!![position].pOST_TITLE.isNullOrEmpty()) {
                                    val myPost_TITLE = notificationList!![position].pOST_TITLE
                                    (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                        R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                    )
                                        .replace(R.id.content_frame, GiveGiftFragment(1, myPost_TITLE!!))
                                        .addToBackStack("").commit()
                                } else {
                                    (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                        R.anim.enter_from_right,
                                        R.anim.exit_to_left,
                                        R.anim.enter_from_left,
                                        R.anim.exit_to_right
                                    )
                                        .replace(R.id.content_frame, GiveGiftFragment(0))
                                        .addToBackStack("").commit()
                                }
                            } else if (notificationList!![position].getdESTINATION().equals("Letter", ignoreCase = true)) {
                                // Defaults to the general letters screen and switches to one
                                // letter only when the data JSON names a CorrespondenceID that the
                                // response contains. For example, data {"CorrespondenceID":"42"}
                                // looks up letter "42".
                                var fragment: Fragment = MyLetterFragment()

                                // Open the specific letter when the notification carries a correspondence id
                                if (notificationList!![position].dATA != null && !notificationList!![position].dATA!!.isEmpty()) {

                                    val data = notificationList?.get(position)?.dATA ?: ""

                                    // If the data is not JSON or lacks CorrespondenceID, this
                                    // throws before the back stack is popped, so the current
                                    // screen stays as it is.
                                    val jsonObject = JSONObject(data)
                                    val correspID = jsonObject.getString("CorrespondenceID")

                                    // When no letter matches the id, letter is null and the
                                    // default MyLetterFragment opens instead.
                                    val letter = response.body()!!.getChildLetterByCorrespondenceId(correspID)

                                    letter?.let {
                                        fragment = LetterFromChildFragment(it)
                                    }
                                }

                                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                                (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                    R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                ).replace(R.id.content_frame, fragment).addToBackStack("").commit()
                            } else if (notificationList!![position].getdESTINATION().equals("Video", ignoreCase = true)) {
                                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                                // The hero field is used as the video id here. If no video
                                // matches, the back stack has already been popped and no new
                                // screen is opened.
                                response.body()?.getVideoFromId(notificationList!![position].gethERO())?.let { video ->
                                    (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                        R.anim.enter_from_right,
                                        R.anim.exit_to_left,
                                        R.anim.enter_from_left,
                                        R.anim.exit_to_right
                                    )
                                        .replace(R.id.content_frame, YoutubeBlogFragment(video))
                                        .addToBackStack("").commit()
                                }
                            } else if (notificationList!![position].getdESTINATION().equals("Podcast", ignoreCase = true)) {
                                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                                // The hero field doubles as the podcast id, and only the podcast
                                // object inside the match is handed to PodcastFragment.
                                response.body()?.getPodcastFromId(notificationList!![position].gethERO())?.let { podCast ->
                                    (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                        R.anim.enter_from_right,
                                        R.anim.exit_to_left,
                                        R.anim.enter_from_left,
                                        R.anim.exit_to_right
                                    )
                                        .replace(R.id.content_frame, PodcastFragment(podCast.podcast))
                                        .addToBackStack("").commit()
                                }
                            } else if (notificationList!![position].getdESTINATION().equals("Gift Update", ignoreCase = true)) {
                                (context as AppCompatActivity).getSupportFragmentManager().popBackStack()

                                // The raw data string is passed unparsed to the gift tracker
                                // lookup. A null result opens nothing after the pop.
                                response.body()?.getGiftTrackerData(notificationList!![position].dATA)?.let { message ->
                                    (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                        R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                    ).replace(R.id.content_frame, GiftTrackerFragment(message)).addToBackStack("").commit()
                                }
                            }
                             else if (notificationList!![position].getdESTINATION().equals("Letter Update", ignoreCase = true)) {
                                 // Unlike the Letter branch, the data is parsed without an
                                 // emptiness check, so empty data makes JSONObject throw and the
                                 // catch skips navigation before the pop.
                                 val data = notificationList?.get(position)?.dATA ?: ""

                                 val jsonObject = JSONObject(data)
                                 val correspID = jsonObject.getString("CorrespondenceID")

                                 // Looks up tracker data by correspondence id. A null result means
                                 // the pop below still happens but no tracker screen is added.
                                 val letter = response.body()!!.getLetterTrackerData(correspID)

                                 (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                                 letter?.let {
                                     (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                         R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                     ).replace(R.id.content_frame, LetterTrackerFragment(it)).addToBackStack("").commit()
                                 }
                             }
                            else if (notificationList?.get(position)?.getdESTINATION().equals("MyPhotos", ignoreCase = true)) {

                                 // Empty or null data selects photo 0, and otherwise the data must
                                 // be a plain integer such as "3" → 3. A non-numeric value throws
                                 // before the pop.
                                 val data = if(notificationList?.get(position)?.dATA.isNullOrEmpty()) 0 else notificationList?.get(position)?.dATA.toString().toInt()

                                 (context as AppCompatActivity).getSupportFragmentManager().popBackStack()
                                 (context as AppCompatActivity).getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                         R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                                     ).add(R.id.content_frame, MyPhotoFragment(data)).addToBackStack("").commit()
                             }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // A non-success response only hides the loader. The user stays on the
                    // notification list and nothing is cached.
                    override fun onUnsuccessfulRequest(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                        try {
                            loader.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Stopping the loader is wrapped in its own try so a failure there cannot
                    // escape the callback.
                    override fun onRequestException(call: Call<HomeResponse>, response: Response<HomeResponse>, e: Exception) {
                        try {
                            loader.stop()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }

                    // Network failure, such as no connection, also just hides the loader with no
                    // message or retry.
                    override fun onRequestFailure(call: Call<HomeResponse>, t: Throwable) {
                        try {
                            loader.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, which is what lets onBindViewHolder index the list with
        // !!.
        return if (notificationList == null) 0 else notificationList!!.size
    }

    override fun getItemId(position: Int): Long {
        // The id is simply the row index, so it changes whenever the list order changes.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position
    }

    /**
     * inner gives access to the adapter's members, although the holder only keeps the generated
     * binding.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowNotificationBinding = RowNotificationBinding.bind(itemView)
    }

    companion object {
        /**
         * Used only as the log tag for the home response in callMyHub.
         */
        private const val TAG = "NotificationAdapter"
    }
}
