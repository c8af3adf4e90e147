/*
 * Shows one child's photos, chosen by needId, in a vertical list. On view creation it reads the
 * cached home JSON stored under "homedata" in SessionManager, parses it with Gson into
 * HomeResponse, and passes that child's images to MyPhotoAdapter, or shows a snackbar when there
 * are none. initialize must run first because it assigns rvPhoto; it also hides the activity
 * toolbar, locks the drawer closed and colours the status bar. Tapping a photo scrolls it smoothly
 * into view, and the close button pops the back stack.
 */
package com.bralemex.compassionuk.mychildren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MyphotoFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.mychildren.adapter.MyPhotoAdapter
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * When the system recreates a fragment it uses this empty constructor, so needId is then 0 rather
 * than the value given to the secondary constructor.
 */
class MyPhotoFragment() : Fragment(), View.OnClickListener {

    var binding: MyphotoFragmentBinding? = null
    var sessionManager: SessionManager? = null
    private var myPhotoAdapter: MyPhotoAdapter? = null
    /**
     * Selects which child's images are read from HomeResponse.
     */
    var needId: Int = 0
    var rvPhoto: RecyclerView? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var gson: Gson? = null
    var gsonBuilder: GsonBuilder = GsonBuilder()

    constructor(needId: Int) : this() {

        this.needId = needId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson is built here so that it exists before onViewCreated parses the cached data.
        gson = gsonBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = MyphotoFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the list code below, since it is what assigns rvPhoto.
        initialize(view)

        sessionManager = SessionManager(requireActivity())

        val homeResponse =
            gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
        if (homeResponse.getchildImages(needId).isNotEmpty()) {

            // The images are looked up again for the adapter.
            myPhotoAdapter =
                MyPhotoAdapter(requireActivity(), homeResponse.getchildImages(needId))
            // The layout manager and adapter are only set when images exist; otherwise the list
            // stays empty.
            rvPhoto!!.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
            rvPhoto!!.adapter = myPhotoAdapter
            myPhotoAdapter?.notifyDataSetChanged()
        } else ShowToastMsg.showSnackBar(
            requireActivity(),
            getString(R.string.noPhoto)
        )

        // The touch listener is added whether or not images were found.
        rvPhoto!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object :
                    RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {

                            rvPhoto!!.smoothScrollToPosition(position)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        )
    }

    private fun initialize(view: View) {

        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.yellow_1)
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.yellow_1
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity's toolbar is hidden and this screen's own customToolbar is used instead.
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.myphoto)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Locking the drawer closed stops a swipe from opening it over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        rvPhoto = view.findViewById(R.id.rvPhoto)
    }

    override fun onClick(view: View) {

        when (view.id) {
            // imgBack is the only view registered with this listener, so only it is handled.
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onResume() {

        // Reports a screen view on each resume, including when the user returns to this screen
        // from the back stack.
        ShowToastMsg.sendScreenView(Constants.my_photo, "MyPhotoFragment")
        super.onResume()
    }

}
