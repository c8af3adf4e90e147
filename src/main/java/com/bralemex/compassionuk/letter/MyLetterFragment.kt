/*
 * Shows the signed-in supporter's letters, one sponsored child at a time, and starts new letters
 * or continues a saved draft. The home data cached in the session as "homedata" feeds a horizontal
 * child carousel; selecting or scrolling to a child rebuilds a two-column letter grid for that
 * child's needId. A popup narrows that grid to received or sent letters, using the letterReceived
 * and letterSent flags, which a child change resets. The draft is fetched from the server whenever
 * the view is created, kept in model and in the session as "draftData", and shown on a draft card.
 * Starting a note or card while a draft exists asks whether to replace it; replacing upserts the
 * draft for the chosen child, fetches it again, and then opens the note editor with it.
 */
package com.bralemex.compassionuk.letter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.MyLetterFragmentBinding
import com.bralemex.compassionuk.databinding.PopupLetterFilterBinding
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.model.DraftMessageModel
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.adapter.NewLetterAdapter
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.BottomNavigationHelper
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

import retrofit2.Call
import retrofit2.Response

/**
 * Keeps its binding, adapters and selection across view recreation, so returning from an editor on
 * the back stack shows the same child and grid without rebuilding them.
 */
class MyLetterFragment : Fragment, View.OnClickListener {
    var binding: MyLetterFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var loader: Loader? = null
    private var homeAdapter: HomeAdapter? = null
    var newLetterAdapter: NewLetterAdapter? = null
    /**
     * Filter flags for the popup: 1 means the option is ticked and 0 means it is not. Both are set
     * back to 0 whenever a child's letters are reloaded.
     */
    private var letterReceived = 0
    private var letterSent = 0
    val childrenArrayList = ArrayList<Children>()
    var homeResponse: HomeResponse? = null
    /**
     * The draft message from the last successful getDraftApi call, or null when the server
     * returned none. Its presence decides whether composing asks to replace a draft.
     */
    var model: Message? = null
    var authentication = Authentication()
    /**
     * Set by the card and note rows before composing, and read again when the compose text is
     * tapped. It stays false, meaning a note, until the card row is used.
     */
    var isCard = false
    /**
     * The needId of the child shown in the grid. A nonzero value passed to the constructor
     * preselects that child; 0 selects the first one.
     */
    var needId = 0
    var sessionManager: SessionManager? = null

    constructor()
    /**
     * The framework recreates fragments through the no-argument constructor, so after recreation
     * needId starts at 0 and the first child is selected.
     */
    constructor(needId: Int) {
        this.needId = needId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both gson and loader are needed by onCreateView and the network callbacks, so they are
        // created here, before any view exists.
        gson = gsonBuilder.create()
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are built only once per instance. Later calls return the existing root, so the
        // carousel, selection and listeners are not added twice.
        if (binding == null) {
            binding = MyLetterFragmentBinding.inflate(inflater, container, false)
            sessionManager = SessionManager(requireActivity())
            // The child list and letters come from the JSON cached under "homedata". If nothing is
            // parsed, homeResponse stays null and the carousel and grid are left empty.
            homeResponse = gson!!.fromJson(
                sessionManager!!.getString("homedata"),
                HomeResponse::class.java
            )
            initialize()
            try {
                if (homeResponse != null) {
                    // Only children returned by getNonDepartedChild appear in the carousel. The
                    // letter grid still receives the full children list for its adapter.
                    childrenArrayList.addAll(homeResponse!!.getNonDepartedChild())
                    newLetterAdapter = NewLetterAdapter(requireActivity(),
                        childrenArrayList,
                        homeResponse!!,
                        object : NewLetterAdapter.ChildSelectInterface {
                            // Tapping a child card scrolls it into view, makes it the current
                            // needId and rebuilds the grid from that child's letters.
                            override fun onChildSelected(position: Int) {
                                binding!!.rvChild!!.scrollToPosition(position)
                                needId = childrenArrayList[position].needId!!
                                filterLetterData(childrenArrayList[position].needId!!)
                            }
                        })
                    // PagerSnapHelper makes the carousel stop on one child card per fling, so the
                    // last visible position the scroll listener reads is the card in view.
                    val snapHelper: SnapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(binding!!.rvChild)
                    binding!!.rvChild!!.adapter = newLetterAdapter
                    try {
                        // Finds the requested child by needId and marks it selected. When no child
                        // matches, nothing is selected and the grid is not filled here.
                        if (needId != 0) {
                            for (i in childrenArrayList.indices) {
                                if (childrenArrayList[i].needId == needId) {
                                    childrenArrayList[i].setSelected(true)
                                    binding!!.rvChild!!.smoothScrollToPosition(i)
                                    filterLetterData(childrenArrayList[i].needId!!)
                                    break
                                }
                            }
                        } else {
                            // With no requested child, the first card is selected. An empty list
                            // throws here, and the surrounding catch leaves the grid unfilled.
                            childrenArrayList[0].setSelected(true)
                            filterLetterData(childrenArrayList[0].needId!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    newLetterAdapter!!.notifyDataSetChanged()
                    homeAdapter?.notifyDataSetChanged()
                    binding!!.rvChild!!.addOnScrollListener(object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // If the layout manager is missing or is not a LinearLayoutManager,
                            // the position falls back to 0, which selects the first child.
                            val visibleItem = (recyclerView.layoutManager as LinearLayoutManager?)
                                ?.findLastVisibleItemPosition()
                                ?: 0
                            // Marks only the card at the last visible position as selected. For
                            // example, settling on the third card selects index 2, stores its
                            // needId and clears every other flag, so the compose actions pick up
                            // that child.
                            for (i in childrenArrayList.indices) {
                                if (i == visibleItem) {
                                    childrenArrayList[i].setSelected(true)
                                    needId =
                                        childrenArrayList[i].needId!!
                                    // The reload is delayed by 300 ms and posted on the main
                                    // looper. Each onScrolled call posts its own reload for the
                                    // child visible at that moment.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        filterLetterData(childrenArrayList[i].needId!!)
                                    }, 300)
                                } else {
                                    childrenArrayList[i].setSelected(false)
                                }
                            }
                            newLetterAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Runs when the fragment already holds a binding from an earlier view, and reuses that
            // root instead of inflating a new one.
            if (binding!!.root != null) (binding!!.root as ViewGroup).removeView(binding!!.root)
        }
        return binding?.root
    }

    /**
     * Rebuilds the letter grid for one child and resets both popup filters to 0, so a child change
     * always starts unfiltered. A needId of 0 shows getChildLetter instead of one child's letters.
     * Nothing happens once the fragment is detached from its activity.
     */
    private fun filterLetterData(needId: Int) {
        if (activity != null) {
            letterSent = 0
            letterReceived = 0
            val adapter: HomeAdapter = if (needId == 0) {
                HomeAdapter(
                    requireActivity(), homeResponse!!.getChildLetter(),
                    homeResponse!!.children, 0
                )
            } else {
                HomeAdapter(
                    requireActivity(),
                    homeResponse!!.getChildLetterById(needId),
                    homeResponse!!.children, 0
                )
            }
            homeAdapter = adapter
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

            binding!!.rvMain!!.layoutManager = layoutManager
            binding!!.rvMain!!.adapter = homeAdapter
            // The empty-state panel follows the letters for this needId, whichever list fed the
            // adapter. A null or empty result shows the panel and hides the grid.
            if (homeResponse!!.getChildLetterById(needId) == null || homeResponse!!.getChildLetterById(
                    needId
                ).isEmpty()
            ) {
                binding!!.llNoData!!.visibility = View.VISIBLE
                binding!!.rvMain!!.visibility = View.GONE
            } else {
                binding!!.llNoData!!.visibility = View.GONE
                binding!!.rvMain!!.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Repeats the status bar colour from initialize because, when the binding is reused,
     * initialize does not run again. The draft fetch here passes no position, so it neither starts
     * the loader nor opens an editor.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.letter_blue6)
        getDraftApi(null, false)
        // model is assigned only by a completed draft fetch, so this branch runs when the view is
        // recreated on an instance that already holds a draft. It shows the draft card when the
        // session copy parses to a non-null message.
        if (model != null) {
            val message =
                gson!!.fromJson(sessionManager!!.getString("draftData"), Message::class.java)
            if (message == null) {
                binding!!.cvDraft!!.visibility = View.GONE
            } else {
                binding!!.cvDraft!!.visibility = View.VISIBLE
                binding!!.textDraftBody!!.text = model!!.body
            }
        }

    }

    /**
     * Hides the activity's shared toolbar and styles this screen's own toolbar instead, and
     * unlocks the drawer so the hamburger icon can open it. All clickable views route to onClick
     * on this fragment.
     */
    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.letter_blue6)

        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar!!.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.letter_blue6
            )
        )
        binding!!.customToolbar!!.imgBack!!.setImageResource(R.drawable.menu_icon_hamburger)
        binding!!.customToolbar!!.imgNoti!!.setImageResource(R.drawable.navigation_three_dots_ffffff)
        binding!!.customToolbar!!.textTitle!!.text = resources.getString(R.string.myletter)
        binding!!.customToolbar!!.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding!!.imgMainBack!!.setOnClickListener(this)
        binding!!.imgPlus!!.setOnClickListener(this)
        binding!!.rlNote!!.setOnClickListener(this)
        binding!!.rlCard!!.setOnClickListener(this)
        binding!!.textCompose!!.setOnClickListener(this)
        binding!!.customToolbar!!.imgNoti!!.setOnClickListener(this)
        binding!!.cvDraft!!.setOnClickListener(this)
    }

    /**
     * Dispatches every click by view id. The card and note rows record the type and go through the
     * draft check, while the compose text opens an editor directly with the type last recorded.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                openDrawer()
            }

            R.id.imgMainBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            R.id.imgNoti -> {
                initiatePopupWindow(view)
            }

            R.id.rlCard -> {
                isCard = true
                openComposeLetter()
            }

            R.id.rlNote -> {
                isCard = false
                openComposeLetter()
            }

            // The editor opens for the first child in homeResponse.children whose selected() is
            // true. With no selected child the user gets a snackbar, and with no children nothing
            // happens.
            R.id.textCompose -> if (homeResponse != null) {
                if (homeResponse != null && homeResponse!!.children != null && homeResponse!!.children != null && homeResponse!!.children!!
                        .size > 0
                ) {
                    var hasSelectedChild = false
                    var pos = 0
                    for (i in homeResponse!!.children!!.indices) {
                        if (homeResponse!!.children!![i].selected()) {
                            hasSelectedChild = true
                            pos = i
                            break
                        }
                    }
                    if (hasSelectedChild) {
                        if (isCard) {
                            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right
                            ).replace(
                                R.id.content_frame,
                                WriteCardFragment(homeResponse!!.children!![pos])
                            )
                                .addToBackStack("").commit()
                        } else {
                            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right
                            ).replace(
                                R.id.content_frame,
                                WriteNoteFragment(homeResponse!!.children!![pos], "0", "", 0)
                            )
                                .addToBackStack("").commit()
                        }

                    } else {
                        ShowToastMsg.showSnackBar(
                            requireActivity(),
                            resources.getString(R.string.please_select_a_child)
                        )
                    }
                }
            }

            // Opens a preview of the saved draft. The child starts as the first selected one
            // (index 0 if none is selected) and is replaced by any child whose needId equals the
            // draft's needID; the last match in the list wins. Without a loaded draft, the tap
            // does nothing.
            R.id.cvDraft -> {
                if (homeResponse != null) {
                    if (homeResponse!!.children != null) {
                        if ((if (homeResponse != null) homeResponse!!.children?.size else 0)!! > 0) {
                            var pos = 0
                            for (i in homeResponse!!.children!!.indices) {
                                if (homeResponse!!.children!![i].selected()) {
                                    pos = i
                                    break
                                }
                            }
                            if (model != null) {
                                // Prefer the child the draft was written to; otherwise keep the selected one
                                var selectedChild = homeResponse!!.children!![pos]
                                for (i in homeResponse!!.children!!) {
                                    if (i.needId == model!!.draft!!.needID) {
                                        selectedChild = i
                                    }
                                }
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.enter_from_right,
                                        R.anim.exit_to_left,
                                        R.anim.enter_from_left,
                                        R.anim.exit_to_right
                                    )
                                    .replace(
                                        R.id.content_frame,
                                        DraftLetterPreviewFragment(
                                            selectedChild,
                                            model!!.draft!!.templateID.toString(),
                                            "",
                                            if (model!!.draft!!.templateID != 16) 1 else 0,
                                            model!!.draft
                                        )
                                    )
                                    .addToBackStack("").commit()

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the received/sent filter popup at the top of the screen. Ticks are toggled on local
     * copies of the two flags, so changes only apply when Done is tapped; dismissing another way
     * keeps the previous filter. Any exception while building the popup is printed and the popup
     * is not shown.
     */
    private fun initiatePopupWindow(v: View) {
        try {
            val inflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val bindPopup: PopupLetterFilterBinding =
                PopupLetterFilterBinding.inflate(inflater, null, false)
            // A width of -1 and a height of -2 are MATCH_PARENT and WRAP_CONTENT, so the popup
            // spans the screen width and is as tall as its content.
            val popupWindow = PopupWindow(bindPopup.root, -1, -2, true)
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = false
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.popup_show_top)

            var socialMediaSelected = letterReceived
            var emailSelected = letterSent
            if (socialMediaSelected == 1) {
                bindPopup.imgReceived!!.setImageResource(R.drawable.icon_tick_in_circle_extra_small)
            }
            if (emailSelected == 1) {
                bindPopup.imgSent!!.setImageResource(R.drawable.icon_tick_in_circle_extra_small)
            }

            bindPopup.llLetterReceived!!.setOnClickListener {
                if (socialMediaSelected == 1) {
                    socialMediaSelected = 0
                    bindPopup.imgReceived!!.setImageResource(R.drawable.icon_solid_circle_a0a9b0_extra_small)
                } else {
                    socialMediaSelected = 1
                    bindPopup.imgReceived!!.setImageResource(R.drawable.icon_tick_in_circle_extra_small)
                }
            }
            bindPopup.llLetterSent!!.setOnClickListener {
                if (emailSelected == 1) {
                    emailSelected = 0
                    bindPopup.imgSent!!.setImageResource(R.drawable.icon_solid_circle_a0a9b0_extra_small)
                } else {
                    emailSelected = 1
                    bindPopup.imgSent!!.setImageResource(R.drawable.icon_tick_in_circle_extra_small)
                }
            }

            // The counts use the current needId, with type 1 for received and type 2 for sent,
            // matching the codes filterData passes to filterSentReceivedLetter.
            bindPopup.textReceivedCount!!.text = homeResponse!!.getLetterCount(needId, 1)
            bindPopup.textSentCount!!.text = homeResponse!!.getLetterCount(needId, 2)
            // Done copies the ticked state back into the fragment's fields, then rebuilds the grid
            // before closing the popup.
            bindPopup.textDone!!.setOnClickListener {
                letterReceived = socialMediaSelected
                letterSent = emailSelected
                filterData(needId)
                popupWindow.dismiss()
            }
            bindPopup.popupElement!!.startAnimation(animation)
            popupWindow.showAtLocation(v, Gravity.TOP, 0, 0)
            // Called after showAtLocation because the popup's root view only carries window layout
            // parameters once it is attached to a window.
            dimBehind(popupWindow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dims the screen behind the popup by adding FLAG_DIM_BEHIND with a 0.4 dim amount to the
     * popup's own window and applying the change through the WindowManager.
     */
    private fun dimBehind(popupWindow: PopupWindow) {
        val container = popupWindow.contentView.rootView
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.4f
        wm.updateViewLayout(container, p)
    }

    /**
     * Rebuilds the grid from the two filter flags. Both unticked or both ticked show every letter
     * of the child. Only received uses type 1, and only sent uses type 2. For example, received
     * ticked and sent unticked lists filterSentReceivedLetter(needId, 1).
     */
    private fun filterData(needId: Int) {
        val arrayList = ArrayList<Message>()
        if (letterReceived == 0 && letterSent == 0) {
            arrayList.addAll(
                homeResponse!!.getChildLetterById(needId)
            )
        } else if (letterReceived == 1 && letterSent == 1) {
            arrayList.addAll(
                homeResponse!!.getChildLetterById(needId)
            )
        } else if (letterReceived == 1) {
            arrayList.addAll(
                homeResponse!!.filterSentReceivedLetter(needId, 1)
            )
        } else if (letterSent == 1) {
            arrayList.addAll(
                homeResponse!!.filterSentReceivedLetter(needId, 2)
            )
        }

        // Unlike filterLetterData, this does not update the empty-state panel, so its visibility
        // stays as the last child change left it.
        homeAdapter = HomeAdapter(
            requireActivity(),
            arrayList,
            homeResponse!!.children, 0
        )
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding!!.rvMain!!.layoutManager = layoutManager
        binding!!.rvMain!!.adapter = homeAdapter

    }

    /**
     * Chooses the child and the path for a new card or note. When a draft is already loaded, the
     * user is asked whether to replace it; otherwise the editor opens straight away for the first
     * selected child.
     */
    private fun openComposeLetter() {
        if (homeResponse != null) {
            if (homeResponse != null && homeResponse!!.children != null && (if (homeResponse != null) homeResponse!!.children?.size else 0)!! > 0) {
                var hasSelectedChild = false
                var pos = 0
                for (i in homeResponse!!.children!!.indices) {
                    if (homeResponse!!.children!![i].selected()) {
                        hasSelectedChild = true
                        pos = i
                        break
                    }
                }
                if (hasSelectedChild) {
                    if (model != null) {
                        openReplaceDialog(pos)
                    } else {
                        openFragment(isCard, pos, false)
                    }

                } else {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        resources.getString(R.string.please_select_a_child)
                    )
                }
            }
        }
    }

    /**
     * Asks whether the existing draft, named by its child's preferred name, should be replaced.
     * The dialog cannot be dismissed by touching outside it or by pressing Back. Replace starts
     * the upsert for the child at pos, and the other button only closes the dialog.
     */
    private fun openReplaceDialog(pos: Int) {
        val dialog = Dialog(requireActivity())
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_replace_draft)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val textTitle = dialog.findViewById<TextView>(R.id.textTitle)
        val textReplace = dialog.findViewById<TextView>(R.id.textReplace)
        val textDelete = dialog.findViewById<TextView>(R.id.textDelete)
        textTitle.text =
            "It looks like you’ve already started a message to " + model!!.child!!.preferredName + ". Would you like to replace that message?"
        textReplace.setOnClickListener {
            dialog.dismiss()
            callUpdateLetterApi(pos)
        }
        textDelete.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Saves the current draft's message and template under the child at index i, then fetches the
     * draft again, and that fetch opens the note editor. The token request runs on a new
     * single-thread executor. shutdown after execute lets the queued task finish and then ends the
     * thread.
     */
    private fun callUpdateLetterApi(i: Int) {
        // The loader shows while the upsert and the following draft fetch run. That fetch's
        // callbacks stop it, or the upsert's callbacks do when the upsert does not succeed.
        loader!!.start()
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            authentication.getToken(object : Authentication.response {
                override fun getNewToken(token: String?) {
                    // The request sends the draft text and template ID, the child's needId and
                    // supporterGroupId, and the contact ID from the session. It uses the fixed
                    // action name "UpsertS2BCommDraft".
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                        .upsertMessage(
                            getString(R.string.upload_photo_endpoint),
                            getString(R.string.x_api_key),
                            model!!.draft!!.message.toString(),
                            CommonHelper.checkString(homeResponse!!.children!![i].needId!!.toString()),
                            CommonHelper.checkString(homeResponse!!.children!![i].supporterGroupId.toString()),
                            sessionManager!!.getString("contactid"),
                            model!!.draft!!.templateID.toString(),
                            "2",
                            "UpsertS2BCommDraft",
                            getString(R.string.api_key)
                        )
                        .enqueue(object : InternetRequest<UploadPhotoModel?>() {
                            override fun onSuccessfulRequest(
                                call: Call<UploadPhotoModel?>,
                                response: Response<UploadPhotoModel?>
                            ) {
                                try {
                                    if (model != null) {
                                        // Only status 1 counts as saved. The local draft then
                                        // takes the new child's name and group and a createdTime
                                        // in the "yyyy-MM-dd HH:mm:ss" pattern in the device
                                        // locale. Any other status, a null body, or an exception
                                        // stops the loader and nothing opens.
                                        if (response.body()!!.status != null && response.body()!!.status == 1) {
                                            val currentDateTime = SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.getDefault()
                                            ).format(Date())
                                            model!!.child!!.preferredName =
                                                homeResponse!!.children!![i].preferredName!!
                                            model!!.child!!.supporterGroupId =
                                                homeResponse!!.children!![i].supporterGroupId
                                            model!!.draft!!.createdTime = currentDateTime
                                            // Passing the position and true makes the draft fetch
                                            // open WriteNoteFragment with the refreshed draft, so
                                            // the loader keeps running until that fetch reports
                                            // back.
                                            getDraftApi(i, true)
                                        } else {
                                            loader!!.stop()
                                        }
                                    } else {
                                        loader!!.stop()
                                    }
                                } catch (e: Exception) {
                                    loader!!.stop()
                                    e.printStackTrace()
                                }
                            }

                            override fun onUnsuccessfulRequest(
                                call: Call<UploadPhotoModel?>,
                                response: Response<UploadPhotoModel?>
                            ) {
                                loader!!.stop()
                            }

                            override fun onRequestException(
                                call: Call<UploadPhotoModel?>,
                                response: Response<UploadPhotoModel?>,
                                cause: Exception
                            ) {
                                loader!!.stop()
                            }

                            override fun onRequestFailure(
                                call: Call<UploadPhotoModel?>,
                                t: Throwable
                            ) {
                                loader!!.stop()
                            }
                        })
                }
            })
        }
        executor.shutdown()
    }

    /**
     * Loads the supporter's saved draft into model, stores it as JSON under "draftData", and shows
     * or hides the draft card. When a position is given, the loader is started and, on status 1,
     * an editor opens for the child at that position, with isReplaced choosing the draft-based
     * note. Every callback stops the loader, even when this call did not start it.
     */
    fun getDraftApi(position: Int?, isReplaced: Boolean) {
        if (position != null)
            loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                    .getDraftMessage(
                        getString(R.string.upload_photo_endpoint),
                        getString(R.string.x_api_key),
                        sessionManager!!.getString("contactid"),
                        "GetS2BCommDraft",
                        getString(R.string.api_key)
                    )
                    .enqueue(object : InternetRequest<DraftMessageModel?>() {
                        override fun onSuccessfulRequest(
                            call: Call<DraftMessageModel?>,
                            response: Response<DraftMessageModel?>
                        ) {
                            try {
                                loader!!.stop()
                                // A null data field clears model and hides the card, so a later
                                // compose skips the replace dialog.
                                model = response.body()!!.data
                                val json = Gson().toJson(model)
                                sessionManager!!.setKey("draftData", json)
                                if (model == null) {
                                    binding!!.cvDraft!!.setVisibility(View.GONE)
                                } else {
                                    binding!!.cvDraft!!.setVisibility(View.VISIBLE)
                                    binding!!.textDraftBody!!.text = model!!.body
                                }
                                // The card is updated before this check, so a response with a
                                // status other than 1 still refreshes the draft display but opens
                                // no editor.
                                if (response.body()!!.status != null && response.body()!!.status == 1) {
                                    if (position != null) {
                                        openFragment(isCard, position, isReplaced)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onUnsuccessfulRequest(
                            call: Call<DraftMessageModel?>,
                            response: Response<DraftMessageModel?>
                        ) {
                            loader!!.stop()
                        }

                        override fun onRequestException(
                            call: Call<DraftMessageModel?>,
                            response: Response<DraftMessageModel?>,
                            cause: Exception
                        ) {
                            loader!!.stop()
                        }

                        override fun onRequestFailure(call: Call<DraftMessageModel?>, t: Throwable) {
                            loader!!.stop()
                            Log.e("data", t.stackTraceToString())
                        }
                    })
            }
        })
    }

    /**
     * Opens the editor for the child at pos in homeResponse.children and adds it to the back
     * stack. isReplaced opens a note that carries the draft's template ID, its template URL and
     * the draft itself. Otherwise, isCard picks a blank card or a blank note with template "0".
     */
    fun openFragment(isCard: Boolean, pos: Int, isReplaced: Boolean) {
        if (isReplaced) {
            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            ).replace(
                R.id.content_frame,
                WriteNoteFragment(
                    homeResponse!!.children!![pos], model!!.draft!!.templateID!!.toString(),
                    CommonHelper.checkString(model!!.draft!!.templateUrl), 0, model!!.draft
                )
            )
                .addToBackStack("").commit()
        } else {
            if (isCard) {
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
                ).replace(
                    R.id.content_frame,
                    WriteCardFragment(homeResponse!!.children!![pos])
                )
                    .addToBackStack("").commit()
            } else {
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
                ).replace(
                    R.id.content_frame,
                    WriteNoteFragment(homeResponse!!.children!![pos], "0", "", 0)
                )
                    .addToBackStack("").commit()
            }
        }
    }

    /**
     * Opens the navigation drawer from the start edge unless it is already open.
     */
    fun openDrawer() {
        if (!drawer!!.isDrawerOpen(Gravity.START)) drawer!!.openDrawer(Gravity.START)
    }

    /**
     * Records the screen view, checks the write item in the activity's bottom navigation and
     * refreshes its badge. If the bottom navigation is unavailable, the exception is printed and
     * the screen still resumes.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.my_letter, "MyLetterFragment")
        try {
            val item = MainActivity.bottom_navigation!!.menu.findItem(R.id.navi_write)
            item.isChecked = true
            BottomNavigationHelper.showBadge(
                requireActivity(),
                MainActivity.bottom_navigation!!,
                R.id.navi_write
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    /**
     * Puts the status bar back to colorPrimary, undoing the letter colour that this screen set
     * when it was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }
}
