/*
 * Shows the sponsored children held in the cached home data, with one child's details at a time.
 * initialize parses the session's "homedata" JSON, sorts the children by myCompassionStatus and
 * hands the same list to a snapping RecyclerView and a slider adapter. Scrolling, or a click
 * reported back through ChildHubAdapter.ClickInterface, picks one child, and updateText fills in
 * one of four cards for it: a left-project note, an upcoming birthday, a write prompt or a
 * sponsorship thank-you. onCreate must run before initialize, because it sets gson, sessionManager
 * and clickInterface, which initialize reads.
 */
package com.bralemex.compassionuk.mychildren

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.FragmentChildHubBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.mychildren.adapter.ChildHubAdapter
import com.bralemex.compassionuk.mychildren.adapter.MyHubChildAdapter
import com.bralemex.compassionuk.utils.BottomNavigationHelper
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.EnglishNumberToWords
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.bralemex.compassionuk.utils.TimeAgo
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class ChildHubFragment : Fragment(), View.OnClickListener,
    ChildHubAdapter.ClickInterface {

    lateinit var gson: Gson
    var gsonBuilder = GsonBuilder()
    var sessionManager: SessionManager? = null
    var binding: FragmentChildHubBinding? = null
    var homeResponse: HomeResponse? = null
    /**
     * Shared by both adapters and the scroll listener; the isClicked flags on its items mark the
     * selected child.
     */
    var arrayList: ArrayList<Children> = ArrayList()
    var childAdapter: ChildHubAdapter? = null
    /**
     * Holds this fragment once onCreate has run; initialize passes it to ChildHubAdapter with !!,
     * so it must be set first.
     */
    private var clickInterface :  ChildHubAdapter.ClickInterface?= null
    private var instanceActivity: MainActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        clickInterface = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChildHubBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not a MainActivity.
        instanceActivity = activity as MainActivity

        val window: Window = requireActivity().window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        initialize()

    }

    private fun initialize() {
        val window: Window = requireActivity().window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // The !! throws if the activity binding or its toolbar is null; the fragment's own
        // customToolbar takes the place of the hidden one.
        instanceActivity?.binding?.toolbar!!.visibility = View.GONE
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))

        binding!!.customToolbar.imgBack.setImageResource(R.drawable.menu_icon_hamburger)
        binding!!.customToolbar.textTitle.text = getString(R.string.myChildren)

        binding!!.customToolbar.imgBack.setOnClickListener(this)

        instanceActivity?.binding?.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        Glide.with(requireActivity()).load(R.drawable.bg_child_hub).into(binding!!.imgBg)
        // If the "homedata" string is null, Gson returns null, which leaves the list below empty
        // and the thank-you text blank.
        homeResponse = gson.fromJson(
            sessionManager!!.getString("homedata"),
            HomeResponse::class.java
        )

        var thankYouText = ""
        // Any failure here, such as null homeResponse or children, leaves thankYouText as the
        // empty string after logging.
        try {
            thankYouText =
                when (Locale.getDefault().language) {
                    "de", "fr", "it" -> {
                        // German, French and Italian get the plain plural string with no count;
                        // other languages get the count in words, so 3 children fill
                        // sponsoringXChildren with EnglishNumberToWords.convert(3).
                        if (homeResponse!!.children!!.size == 1) getString(R.string.sponsoringChild) else getString(
                            R.string.sponsoringChildren
                        )
                    }
                    else -> {
                        val children = homeResponse!!.children
                        if (children!!.size == 1) {
                            getString(R.string.sponsoringChild)
                        } else {
                            String.format(
                                getString(R.string.sponsoringXChildren),
                                EnglishNumberToWords.convert(children.size)
                            )
                        }
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.textThankYou.text = thankYouText
        arrayList.clear()
        arrayList.addAll(homeResponse?.children.orEmpty())

        // Sorts ascending by lexicographic order of the myCompassionStatus strings; see
        // stringDescComparator.
        Collections.sort(arrayList, stringDescComparator)
        childAdapter = ChildHubAdapter(requireActivity(), arrayList, clickInterface!!)
        binding!!.rvChild.setHasFixedSize(true)
        var snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvChild)
        binding!!.rvChild.adapter = childAdapter
        childAdapter?.notifyItemRangeChanged(0, arrayList.size)
        if (arrayList.isNotEmpty()) {
            // Marks the first child as selected, to match the text that updateText(arrayList, 0)
            // shows below.
            arrayList[0].isClicked = true
        }


        // The slider shares the same list instance, so it shows the children in the same sorted
        // order.
        val adapter = MyHubChildAdapter(requireActivity(), arrayList)
        binding!!.vpSlider.adapter = adapter
        if (arrayList.isNotEmpty()) {
            updateText(arrayList, 0)
        }


        // Highlight the last visible child while scrolling and show its text
        binding!!.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Takes the last visible position, or 0 when there is no LinearLayoutManager. It then
            // clears isClicked on every child except that one, rebinds the whole adapter and
            // refreshes the text, on every scroll callback.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val pos = layoutManager?.findLastVisibleItemPosition() ?: 0
                for (i in 0 until arrayList.size) {
                    arrayList[i].isClicked = (i == pos)
                }
                childAdapter!!.notifyDataSetChanged()
                updateText(arrayList, pos)
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                openDrawer()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateText(arrayList: ArrayList<Children>, pos: Int) {
        val date: String
        val dateSplit: String
        val name = arrayList[pos].firstName

        var birthDate = ""
        var month: Int
        var currentMonth = ""
        var currentDay = ""
        var birthday = ""

        birthday = getString(R.string.birthdayIn)


        // Status "2" sets month to 0, but the check at the branch below handles status "2" first,
        // so this month value is never read.
        if (arrayList[pos].myCompassionStatus != null && arrayList[pos].myCompassionStatus.equals("2", ignoreCase = true)) {
            month = 0
        } else {
            // Expects a birth date whose first space-separated token is "dd/MM...". For example,
            // "14/07/2012 00:00" on a day formatted as 03/05 gives birthDate "14", birth "07",
            // currentDay "03" and currentMonth "05", so month = 7 - 5 = 2.
            date =
                CommonHelper.checkString(arrayList[pos].birthDate)
            val dateFormat = SimpleDateFormat(
                "dd/MM",
                Locale.getDefault()
            )
            val cal = Calendar.getInstance()
            currentMonth = dateFormat.format(cal.time)
            dateSplit = date.split(" ").toTypedArray()[0]
            // A missing birth date has no month: 12 keeps the birthday card away.
            if (dateSplit.split("/").size < 2) {
                month = 12
            } else {
            birthDate = dateSplit.split("/").toTypedArray()[0]
            val birth = dateSplit.split("/").toTypedArray()[1]
            currentDay = currentMonth.split("/").toTypedArray()[0]
            currentMonth = currentMonth.split("/").toTypedArray()[1]
            month = birth.toInt() - currentMonth.toInt()
            // Wraps into the next year: a February birthday seen in May gives 2 - 5 = -3, then 9.
            if (month < 0) {
                month += 12
            }
            }
        }


        // Kotlin's nullable equals returns false for a null status, so a null status falls through
        // to the birthday and letter checks.
        if (arrayList[pos].myCompassionStatus.equals("2", ignoreCase = true)) {
            binding!!.tvData.visibility = View.VISIBLE
            binding!!.llDesc.visibility = View.GONE
            binding!!.tvData.text =
                "$name has left her Compassion Project. Thank you for supporting her."
        } else if (month <= 3) {
            binding!!.imgType.setImageResource(R.drawable.icon_quick_actions_give_339526_22x22)
            binding!!.llDesc.visibility = View.VISIBLE
            binding!!.tvData.visibility = View.GONE
            binding!!.llDesc.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_curve_trasparent
            )
            binding!!.tvTitle.text = "Birthday Coming Up"
            // A negative value means the birthday was earlier this month. For example, born on the
            // 10th and viewed on the 14th gives -4.
            val day = birthDate.toInt() - currentDay.toInt()
            // Same month and same day shows birthdayToday; more than one day ahead shows a day
            // count; months ahead show a month count.
            val birthdayDate = if (month == 0 && day == 0) {
                getString(R.string.birthdayToday)
            } else if (month == 0) {
                // A day value of 1, or a birthday already past this month, swaps to the
                // sponsorship thank-you in tvData, hides the birthday card and leaves birthdayDate
                // empty.
                if (day > 1) {
                    "$birthday $day ${getString(R.string.birthdayDays)}"
                } else {
                    binding!!.tvData.visibility = View.VISIBLE
                    binding!!.llDesc.visibility = View.GONE
                    if (TimeAgo().covertTimeToText(arrayList[pos].startDate).trim() == "0 days") {
                        binding!!.tvData.text = "Thank you for your new sponsorship"
                    } else {
                        binding!!.tvData.text =
                            "Thank you for " + TimeAgo().covertTimeToText(arrayList[pos].startDate) + "of sponsorship"
                    }
                    ""
                }
            } else {
                "$birthday $month ${getString(R.string.birthdayMonths)}"
            }
            binding!!.tvDesc.text = "$name's birthday is $birthdayDate"
        } else {
            // Without a birthday card, homeResponse decides by the child's needId whether to show
            // the write prompt or the thank-you. homeResponse is non-null here, since the list can
            // only be non-empty after parsing succeeded.
            if (homeResponse!!.getLeT2LetterDate(arrayList[pos].needId)) {
                binding!!.imgType.setImageResource(R.drawable.icon_quick_actions_write_0086bf_22x22)
                binding!!.llDesc.visibility = View.VISIBLE
                binding!!.tvData.visibility = View.GONE
                binding!!.llDesc.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.button_curve_trasparent
                )
                binding!!.tvTitle.text = "Write to $name?"
                binding!!.tvDesc.text = homeResponse!!.getLeT2Data(arrayList[pos].needId)
            } else {
                binding!!.tvData.visibility = View.VISIBLE
                binding!!.llDesc.visibility = View.GONE
                // A "0 days" result from TimeAgo, after trimming, counts as a new sponsorship.
                if (TimeAgo().covertTimeToText(arrayList[pos].startDate).trim() == "0 days") {
                    binding!!.tvData.text = "Thank you for your new sponsorship"
                } else {
                    binding!!.tvData.text =
                        "Thank you for " + TimeAgo().covertTimeToText(arrayList[pos].startDate) + "of sponsorship"
                }
            }
        }
    }


    /**
     * Opens the start drawer only when it is closed; the !! throws if the activity or its binding
     * is missing.
     */
    fun openDrawer() {

        val drawer = instanceActivity?.binding?.drawerLayout
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Despite its name, compareTo gives ascending order. Null elements throw through the !!.
     */
    private val stringDescComparator: Comparator<Children?> = object : Comparator<Children?> {
        override fun compare(lhs: Children?, rhs: Children?): Int {
            return lhs!!.myCompassionStatus.compareTo(rhs!!.myCompassionStatus)
        }
    }

    override fun onResume() {

        // Reports a screen view each time the fragment resumes, not only on first display.
        ShowToastMsg.sendScreenView(
            Constants.my_child,
            "ChildHubFragment"
        )
        // Failures such as a null bottom_navigation or a missing menu item are only logged, so
        // resume still reaches super.onResume.
        try {
            val menu = MainActivity.bottom_navigation!!.menu
            val menuItem = menu.findItem(R.id.navi_children)
            menuItem.isChecked = true


            val instanceActivity = requireActivity()

            BottomNavigationHelper.showBadge(
                instanceActivity,
                MainActivity.bottom_navigation!!,
                R.id.navi_children
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    /**
     * Called from ChildHubAdapter with a tapped position. The smooth scroll later fires
     * onScrolled, which reselects the last visible item; updateText here gives the tapped child's
     * text right away.
     */
    override fun changePosition(position: Int) {
        binding!!.rvChild.smoothScrollToPosition(position);
        updateText(arrayList, position)

    }
}
