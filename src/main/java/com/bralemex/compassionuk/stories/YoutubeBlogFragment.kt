/*
 * Shows one video story taken from a Message: title, description, formatted posting date, a
 * YouTube thumbnail and a list of related videos. Logged-in users also see a Gift or Letter call
 * to action. Shared data comes from SessionManager: the cached home response under "homedata"
 * supplies the related list and the first single story, and a JSON array under "story_prayerdata"
 * holds the stories marked as loved. checkData styles the Love button from that stored list when
 * the view is built, and each tap on the button toggles the story in the list and writes it back.
 * The companion extracts an 11-character YouTube id from a url for the thumbnail and for launching
 * YoutubeActivity.
 */
package com.bralemex.compassionuk.stories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.YoutubeBlogFragmentBinding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.stories.adapter.MoreVideoAdapter
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Top-level and public, so it is visible across the whole package.
 */
const val TAG = "YoutubeBlogFragment"

class YoutubeBlogFragment : Fragment, View.OnClickListener {
    /**
     * Set only by the one-argument constructor; the empty constructor leaves it null.
     */
    var message: Message? = null
    var gsonBuilder: GsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var loader: Loader? = null
    var homeResponse: HomeResponse? = null
    var binding: YoutubeBlogFragmentBinding? = null
    private var mainActivity: MainActivity? = null
    /**
     * Filled from the video's select_Gift_Designation when set. Whether it is empty decides the
     * mode (0 or 1) passed to GiveGiftFragment.
     */
    private var designation: String? = ""
    /**
     * Working copy of the saved loved list, rebuilt from storage by checkData and addUser before
     * each change.
     */
    var arrayList: ArrayList<Message?>? = null
    /**
     * First entry of the home response's singleStory list, opened when Discover is tapped. It
     * stays null if that list is empty.
     */
    private var homeMessage: Message? = null

    constructor() {
    }

    constructor(message: Message?) {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
        mainActivity = activity as MainActivity?

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = YoutubeBlogFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old views once they are destroyed. Every
        // binding!! throws until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parses the cached home response stored under "homedata"; both the related-video list and
        // homeMessage come from it.
        homeResponse = gson!!.fromJson(
            SessionManager(requireActivity()).getString("homedata"),
            HomeResponse::class.java
        )
        // Only the first single story is kept; with an empty list homeMessage stays null.
        if (homeResponse?.singleStory?.size!! > 0) {
            homeMessage = homeResponse!!.singleStory[0]
        }
        initialize()
        // analytics screen view
        try {
            // The screen name puts the video title in brackets after Constants.video. Any
            // exception, such as a null message or video, is caught, so only the analytics call is
            // skipped.
            ShowToastMsg.sendScreenView(
                Constants.video + " [" + message!!.video!!.title + "]",
                "YoutubeBlogFragment"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val siteData = message?.video
        siteData?.let {
            binding!!.textBlogTitle.text = CommonHelper.checkString(it.title)
            binding!!.textSubTitle.text = CommonHelper.checkString(it.description)

            // createdTime must match yyyy-MM-dd HH:mm:ss to be shown as dd MMM, yyyy. A null,
            // empty or unparseable value leaves textPostedBy with its layout text instead of
            // failing.
            val date_ = it.createdTime
            if (date_ != null) {
                if (date_.isNotEmpty()) {

                    var date: Date? = null
                    date = try {
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        sdf.parse(date_)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val sdf1 =
                        SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                    if (date != null) {
                        binding!!.textPostedBy.text =
                            sdf1.format(date)
                    }
                }
            }

            // The call-to-action cards appear only for logged-in users whose video has a cta_Type.
            // The comparison ignores case, so "gift" and "GIFT" both reveal the gift card, and any
            // other value reveals neither.
            if (SessionManager(
                    requireActivity()
                ).isUserLoggedIn()
            ) {
                if (message!!.video!!.cta_Type != null) {
                    if (message?.video?.select_Gift_Designation != null) {
                        designation = message!!.video!!.select_Gift_Designation
                    }
                    if (message!!.video!!.cta_Type.equals("Gift", ignoreCase = true)) {
                        binding!!.cvGift.visibility = View.VISIBLE
                    } else if (message!!.video!!.cta_Type.equals("Letter", ignoreCase = true)) {
                        binding!!.cvLetter.visibility = View.VISIBLE
                    }
                }
            }
        }


        // The related list comes from HomeResponse.getStoryVideoData, keyed by the current video's
        // url. Without a url no adapter is set.
        if (message?.video != null && message!!.video!!.url != null) {
            binding!!.rvStories.adapter = MoreVideoAdapter(
                requireActivity(),
                homeResponse!!.getStoryVideoData(message!!.video!!.url)
            )
            binding!!.rvStories.setHasFixedSize(true)
            binding?.rvStories?.adapter?.notifyDataSetChanged()

        }
        // The thumbnail address is built from the extracted video id, and the placeholder drawable
        // is shown for any failed load.
        val requestOptions = RequestOptions()
            .error(R.drawable.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(requireActivity())
            .load(
                "https://img.youtube.com/vi/" + getYoutubeVideoId(
                    message?.video?.url
                ) + "/0.jpg"
            )
            .apply(requestOptions)
            .into(binding!!.imageVideo)

        binding!!.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> })

        // Runs last, after all bindings are set, so it can restyle the Love button when this story
        // is already saved.
        checkData(message)

    }

    /**
     * Tints the status bar with the primary color. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
     * for statusBarColor to take effect.
     */
    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // All these views go to onClick, which switches on the view id.
        binding!!.textDiscover.setOnClickListener(this)
        binding!!.imgShare.setOnClickListener(this)
        binding!!.rlLoved.setOnClickListener(this)
        binding!!.rlShare.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.imageVideo.setOnClickListener(this)
        binding!!.llWriteLetter.setOnClickListener(this)
        binding!!.textGift.setOnClickListener(this)
        binding!!.textBlogTitle.setOnClickListener(this)


    }

    /**
     * Only applies the saved (Loved) look. When the story is not in the list, the button keeps its
     * layout styling, and nothing happens when nothing is stored or user is null.
     */
    private fun checkData(user: Message?) {
        val userList = getUsers()
        if (userList != null && user != null) {
            arrayList = java.util.ArrayList(
                userList
            )
            val existUser = indexOf(userList, user) >= 0
            if (existUser) {
                binding!!.rlLoved.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.blue_button_curve)
                binding!!.textLoved.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_loved_content_ffffff_small,
                    0,
                    0,
                    0
                )
                binding!!.textLoved.text = "Loved"
                binding!!.textLoved.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
        }
    }

    /**
     * Two messages count as the same story when their title and type are equal, not by object
     * identity. For a match, the index is found again through List.indexOf on the matched element.
     * A null element or a null user throws inside the loop, is caught and gives -1.
     */
    private fun indexOf(userList: List<Message?>, user: Message?): Int {
        try {
            for (user_ in userList) {
                if (user_!!.title == user!!.title && user_.type == user.type) {
                    return userList.indexOf(user_)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Adds the story to the saved list, or removes it if it is already saved
     */
    private fun addUser(user: Message?) {
        // The stored list is read fresh on each tap, so the toggle acts on what is currently
        // saved.
        val userList = getUsers()
        if (userList != null) {
            arrayList = java.util.ArrayList(
                userList
            )
            val foundIndex = indexOf(userList, user)
            // Found: the entry is removed and the button returns to the unsaved Love look. Not
            // found: the message is appended and the button shows Loved. For example, [A, B] with
            // this story matching B becomes [A].
            if (foundIndex >= 0) {
                println("Data Exist(s)")
                arrayList!!.removeAt(foundIndex)
                ShowToastMsg.showPositiveSnackBar(
                    requireActivity(),
                    getString(R.string.storyRemoved)
                )
                binding!!.rlLoved.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.blue_border_curve)
                binding!!.textLoved.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_loved_content_005eb8_small,
                    0,
                    0,
                    0
                )
                binding!!.textLoved.text = "Love"
                binding!!.textLoved.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )

            } else {
                println("Not Exist(s)")
                arrayList!!.add(user)
                ShowToastMsg.showPositiveSnackBar(requireActivity(), getString(R.string.saved))
                binding!!.rlLoved.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.blue_button_curve)
                binding!!.textLoved.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_loved_content_ffffff_small,
                    0,
                    0,
                    0
                )
                binding!!.textLoved.text = "Loved"
                binding!!.textLoved.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )

            }
        } else {
            // Nothing is stored yet, so a new list starts with just this story.
            arrayList = ArrayList()
            arrayList!!.add(user)
            ShowToastMsg.showPositiveSnackBar(requireActivity(), getString(R.string.saved))
            binding!!.rlLoved.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.blue_button_curve)
            binding!!.textLoved.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_loved_content_ffffff_small,
                0,
                0,
                0
            )
            binding!!.textLoved.text = "Loved"
            binding!!.textLoved.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        // Every path ends by writing the whole list back, replacing the previous JSON.
        saveUserToSharedPrefs(arrayList)
    }

    private fun saveUserToSharedPrefs(arrayList: List<Message?>?) {
        // Serialized as a JSON array so getUsers can read it back as Array<Message>.
        val json = Gson().toJson(arrayList)
        SessionManager(requireActivity()).setKey("story_prayerdata", json)
    }

    private fun getUsers(): List<Message?>? {
        // Returns null when the key is absent or the stored JSON parses to null, and otherwise a
        // list copy of the parsed array.
        if (SessionManager(requireActivity()).getString("story_prayerdata") != null) {
            val myPreference = SessionManager(requireActivity()).getString(
                "story_prayerdata"
            )
            val storedUsers = Gson().fromJson(
                myPreference,
                Array<Message>::class.java
            )
            if (storedUsers != null) {
                return storedUsers.toList()
            }
        }
        return null
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Replaces the current screen with StoryFragment for the first home single story, and
            // adds the change to the back stack so back returns here.
            R.id.textDiscover -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, StoryFragment(homeMessage)).addToBackStack("")
                    .commit()
            }

            R.id.imageVideo -> {
                val youtube = Intent(activity, YoutubeActivity::class.java)
                // Passes only the extracted id; YoutubeActivity builds its embed page from it.
                youtube.putExtra("youtube_id", getYoutubeVideoId(message!!.video!!.url))
                startActivity(youtube)

            }

            R.id.imgShare, R.id.rlShare -> {
                val title = message!!.video!!.title
                // The shared text is the title, a blank line, then the video url; trimIndent
                // strips the common indent of the raw string.
                val webLink = """
                    $title
                    
                    ${message!!.video!!.url}
                    """.trimIndent()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, webLink)
                shareIntent.type = "text/plain"
                startActivity(shareIntent)

            }

            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()

            }

            R.id.rlLoved -> {
                addUser(message)

            }

            R.id.llWriteLetter -> {
                // Added on top rather than replacing, so this screen stays underneath and shows
                // again on back.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, MyLetterFragment())
                    .addToBackStack("").commit()
            }

            R.id.textGift -> {
                // GiveGiftFragment gets mode 0 with an empty designation and 1 when a designation
                // is set.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, GiveGiftFragment(if (designation!!.isEmpty()) 0 else 1,designation!!))
                    .addToBackStack("").commit()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Returns an empty string unless the url is non-blank, starts with https, matches the
         * pattern and captures exactly 11 characters. Group 7 takes what follows youtu.be/, v/,
         * /u/w/, embed/ or watch?, after an optional ?, v and =, and stops at the first #, & or ?.
         * For example, a watch?v= url with an 11-character id followed by &t=10 yields just the
         * id, while a 10-character capture yields "". Matching ignores case.
         */
        fun getYoutubeVideoId(youtubeUrl: String?): String {
            var video_id = ""
            if (youtubeUrl != null && youtubeUrl.trim { it <= ' ' }.length > 0
                && youtubeUrl.startsWith("https")
            ) {
                val expression = "^.*((youtu.be" +
                        "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*"
                val input: CharSequence = youtubeUrl
                val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(input)
                if (matcher.matches()) {
                    val groupIndex1 = matcher.group(7)
                    if (groupIndex1 != null && groupIndex1.length == 11) video_id = groupIndex1
                }
            }
            return video_id
        }
    }
}
