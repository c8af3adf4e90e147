/*
 * Shows a two-column staggered grid of stories parsed from the JSON stored in the session under
 * "story_prayerdata", or an empty-state panel when that data is null or holds no items.
 * onViewCreated first calls initialize, which hides the activity toolbar, styles the fragment's
 * own toolbar and wires click handlers. It then parses the cached "homedata" and keeps its first
 * single story for later. onClick routes the three wired views: the hamburger opens the drawer,
 * the edit icon opens EditLovedFragment, and the stories text opens StoryFragment with the kept
 * story.
 */
package com.bralemex.compassionuk.loved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bralemex.compassionuk.EditLovedFragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LovedFragmentBinding
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.stories.StoryFragment
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class LovedFragment : Fragment(), View.OnClickListener {
    var binding: LovedFragmentBinding? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    var homeResponse: HomeResponse? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    private var homeMessage: Message? = null
    private var homeAdapter: HomeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson is built once here, and onViewCreated dereferences it with !!, so it relies on
        // onCreate having run first.
        gson = gsonBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LovedFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireContext())
        // initialize must run before loading, because it sets imgNoti's drawable and listener,
        // which the branches below then show or hide.
        initialize()
        try {
            homeResponse = gson!!.fromJson(
                sessionManager!!.getString("homedata"),
                HomeResponse::class.java
            )
            // homeMessage stays null when singleStory is empty; a null homeResponse or singleStory
            // throws here and ends in the catch below.
            if (homeResponse?.singleStory!!.size > 0) {
                homeMessage = homeResponse!!.singleStory.get(0)
            }
            val storedPrayedLovedStories =
                SessionManager(requireContext()).getString("story_prayerdata")
            // Gson returns null for null input, which sends control to the else branch and its
            // empty-state panel.
            val tempStories = Gson().fromJson(
                storedPrayedLovedStories, Array<Message>::class.java
            )
            if (tempStories != null) {
                val sortedList: MutableList<Message> =
                    tempStories.toMutableList()
                // The edit icon is shown only when at least one story exists. For example, a
                // stored array of three items shows the grid and the icon, while an empty array
                // hides both but still attaches an adapter.
                if (sortedList.size > 0) {
                    binding?.llNodata!!.visibility = View.GONE
                    binding?.rvMain!!.visibility = View.VISIBLE
                    binding?.customToolbar?.imgNoti!!.visibility=View.VISIBLE
                } else {
                    binding?.rvMain!!.visibility = View.GONE
                    binding?.customToolbar?.imgNoti!!.visibility=View.GONE
                    binding?.llNodata!!.visibility = View.VISIBLE
                }
                // toMutableList copies the parsed array, so the adapter receives its own mutable
                // list.
                homeAdapter = HomeAdapter(requireContext(), sortedList, 2)
                // Two spans with vertical orientation give two columns that scroll up and down.
                var mLayoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
                binding?.rvMain!!.setLayoutManager(mLayoutManager)
                binding?.rvMain!!.setAdapter(homeAdapter)
                homeAdapter!!.notifyDataSetChanged()
            } else {
                binding?.rvMain!!.visibility = View.GONE
                binding?.customToolbar?.imgNoti!!.visibility=View.GONE
                binding?.llNodata!!.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            // Any exception above lands here with a generic snackbar, and whatever visibility was
            // already set stays as it is.
            ShowToastMsg.showSnackBar(
                requireContext(),
                getString(R.string.went_wrong)
            )
        }
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        // This flag is needed for the statusBarColor set on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        // The activity's shared toolbar is hidden because this layout draws its own customToolbar.
        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar?
        drawer = requireActivity().findViewById<View>(R.id.drawer_layout) as DrawerLayout?
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.menu_icon_hamburger)
        binding?.customToolbar?.imgNoti!!.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_menubar_edit_open
            )
        )
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.lovedPrayed)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        binding?.customToolbar?.imgNoti!!.setOnClickListener(this)
        // Unlocking lets the user swipe the drawer open as well as tap the hamburger icon.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding?.textStories!!.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                openDrawer()
            }
            R.id.imgNoti -> {
                // Because this is added to the back stack, Back returns here, and the view is
                // recreated, which reloads the stored stories.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content_frame, EditLovedFragment())
                    .addToBackStack("")
                    .commit()
            }

            R.id.textStories -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, StoryFragment(homeMessage))
                    .addToBackStack("")
                    .commit()
            }
        }
    }

    fun openDrawer() {
        // The check avoids calling openDrawer when the drawer is already open.
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.openDrawer(GravityCompat.START)
        }
    }

    override fun onResume() {
        // This logs a screen view on every resume, including each return from the back stack.
        ShowToastMsg.sendScreenView(
            Constants.loved,
            "LovedFragment"
        )
        super.onResume()
    }
}
