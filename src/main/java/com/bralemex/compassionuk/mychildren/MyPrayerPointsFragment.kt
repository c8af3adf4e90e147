/*
 * Shows a two-column staggered grid of prayer points built from the home response that the session
 * manager stores under "homedata". onCreate creates the Gson instance and onCreateView inflates
 * the binding. onViewCreated then parses the stored response and calls initialize to hide the
 * activity toolbar and wire the custom toolbar. It then builds a HomeAdapter from either every
 * prayer point or one child's list, depending on needId. The hamburger opens the activity's start
 * drawer and the main back image pops the back stack. onResume records a screen view and marks the
 * pray item in the activity's bottom navigation.
 */
package com.bralemex.compassionuk.mychildren

import android.annotation.SuppressLint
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
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.PrayerPointFragmentBinding
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.BottomNavigationHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * A needId of 0 selects every prayer point; any other value is passed to getChildPrayerList to
 * narrow the list.
 */
class MyPrayerPointsFragment(var needId: Int = 0) : Fragment(), View.OnClickListener {

    private var homeAdapter: HomeAdapter? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null

    var binding: PrayerPointFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated dereferences gson with !!, so it must be built here; onCreate always runs
        // before onViewCreated.
        gson = gsonBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept for the fragment's life and read with !! in initialize and
        // onViewCreated.
        binding = PrayerPointFragmentBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        sessionManager = SessionManager(requireActivity())
        // The adapter takes both its prayer point list and the children list from this one parsed
        // response.
        val homeResponse =
            gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)

        // initialize needs the binding from onCreateView, and it needs the activity's toolbar and
        // drawer_layout views to exist, or its !! calls throw.
        initialize()

        // All prayer points when no child is selected, otherwise only that child's list
        homeAdapter=if (needId==0){
            HomeAdapter(requireActivity(), homeResponse.prayerPoint, homeResponse.children)
        }else{
            HomeAdapter(requireActivity(), homeResponse.getChildPrayerList(needId), homeResponse.children)
        }

        // Set adapter
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        // Two vertical columns, so items of different heights stagger instead of lining up in
        // rows.
        binding!!.rvMain.layoutManager = staggeredGridLayoutManager
        binding!!.rvMain.adapter = homeAdapter
        // The NotifyDataSetChanged lint warning for this call is suppressed by the annotation on
        // this method.
        homeAdapter!!.notifyDataSetChanged()

    }

    private fun initialize() {
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The shared activity toolbar is hidden because this screen shows its own customToolbar
        // instead.
        toolbar!!.visibility = View.GONE
        // On this screen imgBack shows a hamburger icon and opens the drawer instead of navigating
        // back.
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.menu_icon_hamburger)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.myPrayerPoint)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.imgMainBack.setOnClickListener(this)
        binding!!.imgPlus.setOnClickListener(this)
        // The drawer is unlocked so that openDrawer and swipe gestures can open it here.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack ->
                openDrawer()


            R.id.imgMainBack ->
                requireActivity().supportFragmentManager.popBackStack()
        }
    }

    fun openDrawer() {
        // A tap while the drawer is already open does nothing.
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.openDrawer(GravityCompat.START)
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.my_prayer_points, "MyPrayerPointsFragment")
        try {
            // If the static bottom_navigation is null, the !! throws and the catch logs it, so
            // onResume still reaches super.onResume.
            MainActivity.bottom_navigation!!.menu.findItem(R.id.navi_pray).isChecked = true
            BottomNavigationHelper.showBadge(requireActivity(), MainActivity.bottom_navigation!!, R.id.navi_pray)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }


}
