/*
 * Shows one blog story. It fetches the story by id, turns its HTML body into a vertical stack of
 * inflated row views, estimates reading time, and lets the user love, share, write a letter, give
 * a gift or move on to other stories. onViewCreated drives the flow: it loads cached home data,
 * wires click handlers and the inflater in initialize(), starts the blog request and sets the
 * loved state from saved stories. When the response arrives, callAPI fills the header and hands
 * the HTML to parseData. parseData picks one renderer per top-level body element, appends it to
 * carouselsLayout and adds its token count to readingTime. The loved list lives as a JSON array in
 * SessionManager and addUser toggles it.
 */
package com.bralemex.compassionuk.stories

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ImageLayoutBinding
import com.bralemex.compassionuk.databinding.RowAccordionLayoutBinding
import com.bralemex.compassionuk.databinding.RowAleButtonBinding
import com.bralemex.compassionuk.databinding.RowH4LayoutBinding
import com.bralemex.compassionuk.databinding.RowIframeLayoutBinding
import com.bralemex.compassionuk.databinding.RowOlLayoutBinding
import com.bralemex.compassionuk.databinding.RowUlLayoutBinding
import com.bralemex.compassionuk.databinding.SampleBlogFragmentBinding
import com.bralemex.compassionuk.databinding.TextLayoutBinding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.stories.adapter.AccordionAdapter
import com.bralemex.compassionuk.stories.adapter.ChildDiscoverMoreAdapter
import com.bralemex.compassionuk.stories.sample_model.BlogAccordionModel
import com.bralemex.compassionuk.stories.sample_model.BlogDataModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.regex.Pattern

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

const val TAGSample = "SampleBlogFragment"

/**
 * Serves as the click listener for every control wired in initialize(), and onClick dispatches on
 * the view id.
 */
class SampleBlogFragment() : Fragment(), View.OnClickListener {

    var binding: SampleBlogFragmentBinding? = null
    /**
     * Bound to the host activity in onCreate, shown when the request starts and stopped on every
     * callback path.
     */
    var loader: Loader? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    /**
     * Holds a running count of space-separated tokens from the rendered blocks, not minutes; it is
     * divided by readingSpeed after parsing.
     */
    var readingTime = 0.0
    /**
     * Tokens per minute used to turn readingTime into the minutes label.
     */
    var readingSpeed = 250.0
    var homeResponse: HomeResponse? = null
    /**
     * Working copy of the saved-stories list, rebuilt from SessionManager before each check or
     * toggle and written back by saveUserToSharedPrefs.
     */
    var arrayList: ArrayList<Message?>? = null
    /**
     * Set in initialize(). parseData inflates every row with it, and a null value throws inside
     * parseData's try block, which stops the loop.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * The blog's custom field split on '/'. Index 0 selects the gift card, and index 1, when
     * present, becomes designation.
     */
    var customField: Array<String>? = null
    /**
     * Passed to GiveGiftFragment; stays empty unless the custom field has a second '/' part.
     */
    var designation = ""
    /**
     * First single story from the cached home data, opened by the Discover action.
     */
    private var homeMessage: Message? = null
    var url: String? = ""
    /**
     * Story id sent as the argument of the getBlogInfo request.
     */
    var id: String = ""
    /**
     * Story being shown: the source of share text, the key for loved matching and the title passed
     * to pdf and web screens.
     */
    var message: Message? = null

    /**
     * id, url and message are kept in the saved instance state, so a fragment the system recreates
     * through the no-arg constructor gets them back.
     */
    constructor(message: Message?, id: String, url: String?) : this() {
        this.id = id
        this.url = url
        this.message = message
    }


    companion object {
        /**
         * Accepts only http or https addresses and returns the text after a marker such as
         * "embed/" or "v/", up to the first '#', '&' or '?'. For a path ending in
         * embed/abc123?rel=0 the result is abc123. Returns null when the string does not match,
         * and a null argument throws.
         */
        fun extractYTId(ytUrl: String?): String? {
            var vId: String? = null
            val pattern = Pattern.compile(
                "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch?v=)([^#&?]*).*$",
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(ytUrl!!)
            // matches() needs the entire string to fit the pattern, not just a part of it.
            if (matcher.matches()) {
                vId = matcher.group(1)
            }
            return vId
        }
    }

    /**
     * Creates gson and the loader before any view exists. On recreation it restores id, url and
     * message from the keys written in onSaveInstanceState, keeping the current id and url as
     * defaults when a key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
        savedInstanceState?.let {
            id = it.getString("id", id)
            url = it.getString("url", url)
            // Reads back the Gson JSON text that onSaveInstanceState stored for message.
            message = Gson().fromJson(it.getString("message"), Message::class.java)
        }
    }

    /**
     * Saves the three values the no-arg constructor cannot supply; message goes in as JSON text.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id", id)
        outState.putString("url", url)
        outState.putString("message", Gson().toJson(message))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept in a field because the network callback and the click handlers reach
        // views through it later in the lifecycle.
        binding = SampleBlogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Home data comes from the cached JSON under "homedata". A missing singleStory list throws
        // here, and an empty one leaves homeMessage null.
        homeResponse =
            gson!!.fromJson(SessionManager(requireActivity()).getString("homedata"), HomeResponse::class.java)
        if (homeResponse?.singleStory?.size!! > 0) {
            homeMessage = homeResponse!!.singleStory[0]
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        }

        // initialize() must run before callAPI, since it sets the layoutInflater that parseData
        // uses and registers the click handlers.
        initialize()
        // The related-stories list is whatever homeResponse returns for this story's url.
        binding!!.rvStories.adapter = ChildDiscoverMoreAdapter(requireActivity(), homeResponse!!.getStoryData(url))
        binding!!.rvStories.apply {
            setHasFixedSize(true)
            adapter?.notifyItemRangeChanged(0, homeResponse?.size!!)
        }


        // Rendering continues in the request callback, so the story body stays empty until the
        // response arrives.
        callAPI()

        // The progress bar tracks how far the story has been read: max is the content height minus
        // the visible height, and progress is scrollY. With 3000 px of content in a 1000 px view,
        // max is 2000, and scrolling to 500 fills a quarter.
        binding?.scrollView!!.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrollViewHeight: Int =
                binding?.scrollView!!.getChildAt(0).height - binding?.scrollView!!.height
            binding?.progress!!.max = scrollViewHeight
            binding?.progress!!.progress = scrollY
        })

        // Only paints the Loved state from saved stories without changing them; addUser is the one
        // that toggles.
        checkData(message)

    }

    /**
     * Only the first item of the response body is used, and an empty or missing body leaves the
     * page as it was.
     */
    private fun callAPI() {
        loader!!.start()
        val builder = ApiClient.get()!!
        val retrofit: Retrofit = builder.client3!!
        val apiInterface = retrofit.create(ApiInterface::class.java)
        // Sends the endpoint string from resources, the action name and the story id.
        // InternetRequest splits the outcome into success, unsuccessful response, exception and
        // failure, and each of them stops the loader.
        apiInterface.blogApi(getString(R.string.blog_api_endpoint), "getBlogInfo", id).enqueue(object : InternetRequest<List<BlogDataModel>>() {
            override fun onSuccessfulRequest(call: Call<List<BlogDataModel>>, response: Response<List<BlogDataModel>>) {

                loader!!.stop()
                if (response.body() != null) {
                    if (response.body()!!.isNotEmpty()) {

                        Log.e("SampleBlogFragment", Gson().toJson(response.body())
                        )
                        val blogModels = response.body()

                        if (blogModels?.get(0) != null) {
                            // The screen view name is the story constant followed by the title in
                            // square brackets.
                            ShowToastMsg.sendScreenView(
                                Constants.story +
                                        " [" + blogModels[0]!!.blogTitle + "]", "SampleBlogFragment"
                            )

                            // The header block stays hidden until a model arrives.
                            binding!!.llBlog.visibility = View.VISIBLE
                            Glide.with(requireActivity()).load(blogModels[0]!!.blogImage)
                                .error(R.drawable.placeholder)
                                .into(binding!!.imgBlog)
                            binding!!.textBlogTitle.setHtml(blogModels[0]!!.blogTitle!!)

                            binding!!.textPostedBy.text =
                                blogModels[0]!!.postedBy + ", " + blogModels[0]!!.blogDate
                            binding!!.textSubTitle.setHtml(blogModels[0]!!.blogSubtitle!!)

                            // Gift and letter cards appear only for logged-in users. For example,
                            // "Gift/Teacher" splits into ["Gift", "Teacher"], so designation
                            // becomes "Teacher" and cvGift shows.
                            if (SessionManager(
                                    requireActivity()
                                ).isUserLoggedIn()
                            ) {
                                if (blogModels[0]!!.customField != null) {
                                    customField =
                                        blogModels[0]!!.customField!!.split("/").toTypedArray()
                                    if (customField!!.size >= 2) {
                                        designation = customField!![1]
                                    }
                                    when {
                                        blogModels[0]!!.customField!!.split("/").toTypedArray()[0].equals(
                                            "Gift",
                                            true
                                        ) -> {
                                            binding!!.cvGift.visibility = View.VISIBLE
                                        }
                                        // This branch compares the whole field, not its first
                                        // part, so only a field that is exactly "Letter" (any
                                        // case) shows the letter card.
                                        blogModels[0]!!.customField.equals("Letter", true) -> {
                                            binding!!.cvLetter.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }

                        // Reset so the estimate reflects only this response. Example: 3,100 tokens
                        // at 250 per minute gives 12.4, which rounds to 12 and shows "12 mins";
                        // 4,000 tokens gives 16, which hides the label.
                        readingTime = 0.0
                        parseData(blogModels!![0]!!.data)
                        val mins = Math.round(readingTime / readingSpeed)
                        if (mins > 15) {
                            binding!!.textTime.visibility = View.GONE
                        } else {
                            binding!!.textTime.visibility = View.VISIBLE
                        }
                        // The text is set even when the label is hidden.
                        binding?.textTime!!.text = "$mins mins"
                    }
                }
            }

            // Non-success responses only stop the loader, so the page shows neither header nor
            // body.
            override fun onUnsuccessfulRequest(call: Call<List<BlogDataModel>>, response: Response<List<BlogDataModel>>) {
                loader!!.stop()
            }

            override fun onRequestException(call: Call<List<BlogDataModel>>, response: Response<List<BlogDataModel>>, e: Exception) {
                loader!!.stop()
                Log.e("SampleBlogFragment", "getNavigationApi: failure", e)
            }

            override fun onRequestFailure(call: Call<List<BlogDataModel>>, t: Throwable) {
                loader!!.stop()
                Log.e("SampleBlogFragment", "getNavigationApi: failure", t)
            }

        })
    }

    /**
     * Walks the direct children of body in order and renders each one with the first branch that
     * fits: image, heading, accordion, bullet list, ale button shortcode, iframe, then plain text.
     * Branch order matters because the tests are substring checks on the outer HTML. An element
     * holding an image anywhere becomes an image row even if it also has a heading. An accordion
     * list also contains </ul>, so it is tested before bullets. Any exception ends the loop and
     * keeps the rows already added.
     */
    private fun parseData(htmlRes: String?) {
        try {
            // A null body parses as an empty document, so no rows are added.
            val doc: Document = Jsoup.parse(htmlRes ?: "")

            for (i in 0 until doc.body().children().size) {
                val element: Element = doc.body().children()[i]
                val element1 = element.outerHtml()
                val hasBullet: Boolean = hasBullet(element1)
                val hasAccordion: Boolean = hasAccordion(element1)
                val image: Elements = element.select("img")

                // attr() reads from the first img that has the attribute, so other images in the
                // same element are not shown.
                if (image.toTypedArray().isNotEmpty()) {
                    val imageUrl = element.select("img").attr("src")
                    val name = element.select("img").attr("alt")
                    val layout: ImageLayoutBinding?
                    layout = ImageLayoutBinding.inflate(layoutInflater!!, null, false)
                    // Trimming with '<= space' also strips control characters at both ends.
                    layout.textName.text = name.trim { it <= ' ' }
                    Glide.with(requireActivity()).load(imageUrl).error(R.drawable.placeholder)
                        .into(layout.imgBlogData)
                    binding!!.carouselsLayout.addView(layout.root)
                } else if (element1.contains("/h4") || element1.contains("/h1") || element1.contains(
                        "/h2"
                    ) || element1.contains("/h3") || element1.contains(
                        "/h5"
                    ) || element1.contains("/h6")
                ) {

                    // Headings are matched by any closing h1 to h6 text in the markup. Only the
                    // element's plain text is shown, so inner markup is dropped. The token count
                    // comes from the outer HTML, so tag pieces count as words too.
                    val layout: RowH4LayoutBinding?
                    layout = RowH4LayoutBinding.inflate(layoutInflater!!, null, false)
                    layout.textBlogData.setHtml(element.text().toString().trim { it <= ' ' })
                    binding!!.carouselsLayout.addView(layout.root)
                    val mText = element1.split(" ")
                    val mWordlist = mText.size
                    readingTime += mWordlist
                } else if (hasAccordion) {
                    // Each child of the classed list becomes one accordion item, and the adapter
                    // also gets the container's current y position.
                    val elements = element.children()
                    val list = ArrayList<BlogAccordionModel>()
                    val layout: RowAccordionLayoutBinding =
                        RowAccordionLayoutBinding.inflate(layoutInflater!!, null, false)

                    for (ne in elements) {
                        val input = ne.html()
                        // Non-breaking spaces become plain spaces and newlines are removed before
                        // the item is split into title and description.
                        var result = input.replace("&nbsp;", " ")
                            .replace("\n".toRegex(), "")
                            .replace("\\n".toRegex(), "")
                            .replace("\\\n".toRegex(), "")

                        // remove anchor opening tags
                        // Strips only the opening <a ...href...> tags, leaving the link text and
                        // the closing </a>. Each match is removed by plain string replace, so
                        // every copy of that exact tag goes.
                        val pattern = Pattern.compile("(?i)<a[^>]+?href\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
                        val matcher = pattern.matcher(result)
                        while (matcher.find()) {
                            val target = matcher.group()
                            result = result.replace(target, "")
                        }
                        val model = BlogAccordionModel()
                        // The title is the text before the first tag and the description is
                        // everything from that tag on. An item with no '<' is all title, with an
                        // empty description.
                        val title = result.substringBefore("<")
                        val desc = result.substring(title.length)
                        model.title = title
                        model.desc = desc
                        list.add(model)

                        val mText = result.split(" ")
                        val mWordlist = mText.size
                        readingTime += mWordlist
                    }
                    val adapter = AccordionAdapter(
                        requireActivity(), list,
                        binding!!.carouselsLayout.y
                    )
                    // The whole accordion is one row in the container; its items scroll inside
                    // rvAccordion.
                    layout.rvAccordion.adapter = adapter
                    binding!!.carouselsLayout.addView(layout.root)
                } else if (hasBullet) {
                    // count numbers ordered items from 1, so the third item reads "3)". It
                    // increments for every child in either list type but is shown only for ordered
                    // lists.
                    var count = 0
                    val elements = element.children()
                    for (ne in elements) {
                        val input = ne.html()
                        // The type comes from the whole element, so any </ol> inside makes every
                        // item numbered, even in a ul that holds a nested ol.
                        val type = if (element1.contains("</ol>")) {
                            "order-bullet"
                        } else {
                            "bullet"
                        }
                        count++
                        var result = input.replace("&nbsp;", " ")
                            .replace("\n".toRegex(), "")
                            .replace("\\n".toRegex(), "")
                            .replace("\\\n".toRegex(), "")

                        // remove anchor opening tags
                        val pattern = Pattern.compile("(?i)<a[^>]+?href\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
                        val matcher = pattern.matcher(result)
                        while (matcher.find()) {
                            val target = matcher.group()
                            result = result.replace(target, "")
                        }

                        val mText = result.split(" ")
                        val mWordlist = mText.size
                        readingTime += mWordlist

                        // Each list item is its own row in the container rather than one row for
                        // the whole list.
                        if (type.equals("bullet", true)) {
                            val layout = RowUlLayoutBinding.inflate(
                                layoutInflater!!, null, false
                            )
                            layout.textUlData.setHtml(result.trim { it <= ' ' })
                            binding!!.carouselsLayout.addView(layout.root)
                        }
                        if (type.equals("order-bullet", true)) {
                            val layout = RowOlLayoutBinding.inflate(
                                layoutInflater!!, null, false
                            )
                            layout.textNumber.text = "$count)"
                            layout.textUlData.setHtml(result.trim { it <= ' ' })
                            binding!!.carouselsLayout.addView(layout.root)
                        }
                    }
                } else if (element1.contains("/ale-button") || element1.contains("/ale_button")) {
                    // The shortcode arrives as square-bracket text. Swapping every bracket for an
                    // angle bracket lets Jsoup parse it as an ale_button element, so its url
                    // attribute and text can be read.
                    val input = element.html()
                    val doc1: Document = Jsoup.parse(
                        input.replace("[", "<")
                            .replace("]", ">")
                    )
                    val url = doc1.select("ale_button").attr("url")
                    val title = doc1.text()
                    val layout = RowAleButtonBinding.inflate(layoutInflater!!, null, false)
                    layout.textButton.text = title
                    layout.textButton.setOnClickListener {
                        // The type is the text after the last '.'. A pdf link opens
                        // StoryPdfFragment and anything else opens StoryWebFragment, and a url
                        // with no '.' yields the whole url as the type. Both screens take
                        // message's blog title, so message and its blog must be set when the
                        // button is tapped.
                        val type = url.substring(url.lastIndexOf(".") + 1)
                        if (type.equals("pdf", true)) {
                            (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_bottom,
                                    R.anim.exit_to_top,
                                    R.anim.enter_from_top,
                                    R.anim.exit_to_bottom
                                )
                                .add(
                                    R.id.content_frame,
                                    StoryPdfFragment(url, message!!.blog!!.title!!)
                                )
                                .addToBackStack("")
                                .commit()
                        } else {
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
                                    R.id.content_frame,
                                    StoryWebFragment.newInstance(
                                        url,
                                        message!!.blog!!.title!!
                                    )
                                )
                                .addToBackStack("")
                                .commit()
                        }
                    }
                    binding!!.carouselsLayout.addView(layout.root)
                } else if (element1.contains("iframe")) {

                    // Only the first iframe's src is used. A src that does not match gives a null
                    // id, which then goes into both the thumbnail address and the intent extra.
                    val url = element.select("iframe").attr("src")
                    val ytId = extractYTId(url)

                    val layout = RowIframeLayoutBinding.inflate(layoutInflater!!, null, false)
                    // thumbnail format: https://img.youtube.com/vi/<id>/0.jpg
                    Glide.with(requireActivity())
                        .load("https://img.youtube.com/vi/$ytId/0.jpg")
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(layout.imgBlogData)
                    // The player activity receives the extracted id under "youtube_id".
                    layout.imgBlogData.setOnClickListener {
                        val intent = Intent(activity, YoutubeActivity::class.java)
                        intent.putExtra("youtube_id", ytId)
                        startActivity(intent)
                    }
                    binding!!.carouselsLayout.addView(layout.root)

                } else {
                    // This branch renders the outer HTML so paragraph tags reach setHtml; the
                    // inner HTML is used only for the &nbsp; test.
                    val input: String = element.html()
                    // Shortcode blocks that were not picked up by the button branch, and bare
                    // &nbsp; blocks, are not rendered as text.
                    if (!element1.contains("ale_button") && !element1.contains("ale-button") && input != "&nbsp;") {
                        val layout = TextLayoutBinding.inflate(layoutInflater!!, null, false)

                        var result = element1
                        val pattern = Pattern.compile("(?i)<a[^>]+?href\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
                        val matcher = pattern.matcher(result)
                        while (matcher.find()) {
                            val target = matcher.group()
                            result = result.replace(target, "")
                        }

                        var m =
                            result.replace("\n".toRegex(), "")
                                .replace("\\n".toRegex(), "")
                                .replace("\\\n".toRegex(), "")
                        // Blockquotes are rendered as plain paragraphs.
                        m = m.replace("<blockquote".toRegex(), "<p" )
                        m = m.replace("</blockquote".toRegex(), "</p" )
                        layout.textBlogData.setHtml(m.trim { it <= ' ' })

                        // Tokens are counted before the empty-paragraph check, so dropped
                        // paragraphs still add to readingTime.
                        val mText = m.split(" ")
                        val mWordlist = mText.size
                        readingTime += mWordlist

                        // Paragraphs that are empty or hold only &nbsp; are dropped.
                        if (!m.equals("<p>&nbsp;</p>", true) &&
                            !m.equals("<p></p>", true) && !m.equals(
                                "</p>",
                                true
                            ) && !m.equals("<p>", true)
                        ) {
                            // Blocks that open with an inline style tag are not shown.
                            if (!m.startsWith("<p><style>")) {
                                binding!!.carouselsLayout.addView(layout.root)
                            }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches any element whose markup closes an ordered or unordered list, including nested ones.
     */
    private fun hasBullet(input: String): Boolean {
        return (input.contains("</ol>") || input.contains("</ul>"))
    }

    /**
     * Only a ul tag followed directly by a class attribute marks an accordion; a plain <ul> stays
     * a bullet list.
     */
    private fun hasAccordion(input: String): Boolean {
        return input.contains("<ul class")
    }

    /**
     * Colours the status bar, registers this fragment as the listener for the seven tappable views
     * and creates the inflater that parseData depends on.
     */
    private fun initialize() {

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        binding!!.textDiscover.setOnClickListener(this)
        binding!!.imgShare.setOnClickListener(this)
        binding!!.rlLoved.setOnClickListener(this)
        binding!!.rlShare.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.llWriteLetter.setOnClickListener(this)
        binding!!.textGift.setOnClickListener(this)
        layoutInflater = LayoutInflater.from(activity)
    }

    /**
     * Leaves the default Love look when there is no saved list or the story is not in it.
     */
    private fun checkData(user: Message?) {
        // Data exist(s)
        val users = getUsers()
        if (users != null) {
            arrayList = ArrayList<Message?>(users)
            val index = indexOf(users, user)
            if (index >= 0) {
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

    /** Finds the saved story with the same title and type  */
    private fun indexOf(users: List<Message?>, user: Message?): Int {
        try {
            for (data in users) {
                if (data!!.title == user!!.title && data.type == user.type) {
                    return users.indexOf(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Toggles the story in the saved list. It removes the story if present, appends it if absent
     * and creates the list when none exists. It then always writes the list back, shows a snackbar
     * and restyles the button.
     */
    private fun addUser(user: Message?) {
        // Data exist(s)
        val users = getUsers()
        if (users != null) {
            arrayList = ArrayList<Message?>(users)
            val index = indexOf(users, user)
            if (index >= 0) {
                println("Data Exist(s)")
                // arrayList is a fresh copy of users, so the index found in users points at the
                // same story here.
                arrayList!!.removeAt(index)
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
        }
        // No Data exist(s)
        else {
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
            binding!!.textLoved.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
        // The list is written even when it has become empty, which stores an empty JSON array
        // rather than clearing the key.
        saveUserToSharedPrefs(arrayList)
    }

    /**
     * The whole list is serialized on each save, replacing the previous value.
     */
    private fun saveUserToSharedPrefs(users: List<Message?>?) {
        val jsonString = Gson().toJson(users)
        SessionManager(requireActivity()).setKey("story_prayerdata", jsonString)
    }

    /**
     * Returns null for a missing key or JSON that parses to null; otherwise returns a list built
     * from the parsed array.
     */
    private fun getUsers(): List<Message>? {
        return if (SessionManager(requireActivity()).getString("story_prayerdata") != null) {
            val jsonString = SessionManager(requireActivity()).getString("story_prayerdata")
            val jsonArray = Gson().fromJson(jsonString, Array<Message>::class.java)
            if (jsonArray != null) {
                listOf(*jsonArray)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Letter, gift, pdf and web screens are added on top of this story, while Discover replaces
     * it.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgShare, R.id.rlShare -> {
                // The share text is the title, a blank line and the article url, so message and
                // its blog must be non-null.
                var shareBody = message!!.blog!!.title
                // Share the URL of the article to a social media app
                val articleUrl = message!!.blog!!.url
                shareBody = """
                    $shareBody
                    
                    $articleUrl
                    """.trimIndent()
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                sharingIntent.type = "text/plain"
                startActivity(sharingIntent)
            }
            R.id.llWriteLetter -> {
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        MyLetterFragment()
                    )
                    .addToBackStack("")
                    .commit()
            }
            R.id.rlLoved -> {
                addUser(message)
            }
            // StoryFragment is built from homeMessage, which is null when the cached home data has
            // no single story.
            R.id.textDiscover -> {
                (requireActivity() as AppCompatActivity)
                    .supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(
                        R.id.content_frame,
                        StoryFragment(
                            homeMessage
                        )
                    )
                    .addToBackStack("")
                    .commit()
            }
            // The gift type flag is 0 with no designation and 1 when the custom field supplied
            // one.
            R.id.textGift -> {
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        GiveGiftFragment(
                            if (designation.isEmpty()) 0 else 1, designation
                        )
                    )
                    .addToBackStack("")
                    .commit()
            }
        }
    }


}
