/*
 * Lets the user pick one of their children for a Christmas greeting, then opens a card screen for
 * that child. When the view is created, the home data cached in the session is parsed into a
 * HomeResponse. The activity's own toolbar is then hidden and its drawer locked, and the first
 * child is marked as selected before the list adapter is built. The choose button walks that same
 * children list and opens a GreetingCardFragment for each selected child. The adapter calls back
 * into changePosition to scroll the list.
 */
package com.bralemex.compassionuk.christmas_greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.christmas_greeting.adapter.GreetingChildAdapter
import com.bralemex.compassionuk.databinding.GreetingChildFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GreetingChildFragment : Fragment(), View.OnClickListener, GreetingChildAdapter.ClickInterface {

    /**
     * Holds this fragment itself, set in onCreate, and is handed to the adapter so that the
     * adapter's position callbacks reach changePosition.
     */
    private var clickInterface: GreetingChildAdapter.ClickInterface? = null
    private var childAdapter: GreetingChildAdapter? = null
    var binding: GreetingChildFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var gsonBuilder: GsonBuilder = GsonBuilder()
    var gson: Gson? = null
    var homeResponse: HomeResponse? = null
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson and sessionManager must exist before onViewCreated dereferences them with !!, and
        // onCreate always runs earlier in the lifecycle.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        clickInterface = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GreetingChildFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parses the JSON stored under the "homedata" key; the selection marks set below and the
        // selection check in onClick both act on this one object.
        homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        
        initialize()

        binding?.textChoose!!.setOnClickListener(this)
        binding?.rvChild!!.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
        // Pre-selects the first child so the choose button has a target even if the user taps no
        // row; a null or empty list leaves nothing marked.
        if (homeResponse!!.children != null && !homeResponse!!.children!!.isEmpty()) {
            homeResponse!!.children!![0].setSelected(true)
        }
        // The rows come from getTabChildren(), while the selection check in onClick reads
        // homeResponse.children.
        childAdapter = GreetingChildAdapter(
            requireActivity(),
            homeResponse!!.getTabChildren(),
            clickInterface
        )
        binding?.rvChild!!.adapter = childAdapter
        if (childAdapter!=null) {
            // Redraws rows 0 up to children.size - 1, so that the preset selection is shown; for
            // example, 3 children redraw positions 0 to 2.
            childAdapter!!.notifyItemRangeChanged(0,
                (if (homeResponse != null && homeResponse!!.children!=null) homeResponse!!.children!!.size else null)!!
            )
        }
    }

    /**
     * Requires the activity layout to contain R.id.toolbar and R.id.drawer_layout. The shared
     * toolbar is hidden in favour of the layout's custom toolbar, and the drawer is locked closed
     * so it cannot be swiped open on this screen.
     */
    private fun initialize() {

        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE

        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text = this.resources.getString(R.string.write_a_greeting)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.textChoose -> {
                if (homeResponse != null && homeResponse!!.children != null && !homeResponse!!.children!!.isEmpty()) {
                    // Checks every child in turn, and each one whose selected() is true gets its
                    // own card fragment added on top, with a back-stack entry so that Back returns
                    // here.
                    for (obj in homeResponse!!.children!!.indices) {
                        if (homeResponse!!.children!![obj].selected()) {
                            requireActivity().supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right
                                )
                                .add(
                                    R.id.content_frame,
                                    GreetingCardFragment(homeResponse!!.children!![obj])
                                )
                                .addToBackStack("")
                                .commit()
                        }
                    }
                }
            }
            // Pops only the top back-stack entry, returning to whichever screen added this
            // fragment.
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Called by the adapter; the smooth scroll uses the layout manager set in onViewCreated.
     */
    override fun changePosition(position: Int) {
        binding?.rvChild!!.smoothScrollToPosition(position)
    }

    override fun onResume() {
        // Runs each time the screen becomes visible again, including on return from the card
        // screen, so every visit is reported.
        ShowToastMsg.sendScreenView(Constants.christmas_greeting_child, "GreetingChildFragment")
        super.onResume()
    }


}
