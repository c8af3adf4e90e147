/*
 * Shows a saved list of messages in a two-column grid, with its own toolbar in place of the
 * activity's. On view creation it first sets up the window, the toolbar and the drawer. It then
 * reads the JSON string stored under "story_prayerdata" through SessionManager and parses it into
 * Message objects with Gson. The parsed list goes to a HomeAdapter in mode 1. Of the toolbar
 * icons, the hamburger opens the navigation drawer and the close icon pops this fragment off the
 * back stack.
 */
package com.bralemex.compassionuk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bralemex.compassionuk.databinding.LovedFragmentBinding
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.SessionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class EditLovedFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every later access asserts it is non-null, so views may only be touched
     * after inflation.
     */
    var binding: LovedFragmentBinding? = null
    private var homeAdapter: HomeAdapter? = null
    var sessionManager: SessionManager? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var gson: Gson? = null
    var gsonBuilder = GsonBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = gsonBuilder.create();
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= LovedFragmentBinding.inflate(inflater, container, false);
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        initialize()

        // Read from a fresh SessionManager rather than the field above; both are built on the same
        // activity.
        var story_prayerdata = SessionManager(requireActivity()).getString("story_prayerdata")

        // When nothing is stored, fromJson returns null, and the grid is left with no adapter or
        // layout manager.
        val story_prayer= Gson().fromJson(story_prayerdata, Array<Message>::class.java)
        if (story_prayer !=null){
            // Spreads the array into a mutable ArrayList for the adapter.
            var taskList = ArrayList(listOf(*story_prayer))

            homeAdapter = HomeAdapter(requireActivity(), taskList , 1)
            // Two vertical columns whose items may differ in height.
            val gridLayoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL
            );
            binding?.rvMain!!.layoutManager = gridLayoutManager

            binding?.rvMain!!.adapter = homeAdapter
            homeAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Needs the activity layout to contain toolbar and drawer_layout views; the !! casts throw if
     * either is missing.
     */
    private fun initialize() {

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        toolbar= requireActivity().findViewById(R.id.toolbar);
        drawer= requireActivity().findViewById(R.id.drawer_layout);

        // Hides the activity's shared toolbar because this layout has its own custom toolbar.
        toolbar!!.visibility=View.GONE

        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.menu_icon_hamburger)
        binding?.customToolbar?.imgNoti!!.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.button_close_white))
        binding?.customToolbar?.textTitle!!.text=resources.getString(R.string.lovedPrayed)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        binding?.customToolbar?.imgNoti!!.setOnClickListener(this)
        // Unlocks the drawer so it can be swiped open again, for example after TokenFragment has
        // locked it closed.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgNoti -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgBack -> {
                openDrawer()
            }
        }
    }

    /**
     * Does nothing if the start drawer is already open.
     */
    fun openDrawer() {
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) drawer!!.openDrawer(GravityCompat.START)
    }

}
