/*
 * Shows the sponsor's children from the home data cached in the session. On first view creation it
 * parses that JSON, sets a thank-you header whose wording depends on locale and child count, and
 * lists the children sorted by myCompassionStatus. After a 500 ms delay it loads message data off
 * the main thread through retrieveData and fills a second list with a HomeAdapter. The binding
 * outlives view recreation, so initialize runs once per fragment instance, while onViewCreated and
 * onResume reapply status-bar colour and bottom-navigation state each time.
 */
package com.bralemex.compassionuk.mychildren

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.MyChildFragmentBinding
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.BottomNavigationHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.EnglishNumberToWords
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyChildFragment : Fragment(), View.OnClickListener {

    var binding: MyChildFragmentBinding? = null
    private var instanceActivity: MainActivity? = null
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    var gsonBuilder =  GsonBuilder()

    /**
     * Sorts ascending by the compareTo of myCompassionStatus; Collections.sort is stable, so
     * children with equal status keep their cached order.
     */
    private val stringDescComparator =
        Comparator<Children> { firstObject, secondObject ->
            firstObject . myCompassionStatus . compareTo( secondObject.myCompassionStatus )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gson = gsonBuilder.create()
        sessionManager = SessionManager(context = requireActivity())
        // instanceActivity stays null when the host is not a MainActivity.
        instanceActivity = requireActivity() as? MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only the first call inflates and runs initialize; later calls, such as returning from
        // the back stack, reuse the same views and keep their adapters.
        if (binding == null) {

            binding = MyChildFragmentBinding.inflate(inflater, container, false)
            initialize()
        } else {
            if (binding!!.root != null) {
                val rootGroup = binding!!.root as ViewGroup
                rootGroup.removeView(binding!!.root)
            }
        }

        return binding?.root
    }

    /**
     * Runs getMyChildrenData on the IO dispatcher and suspends the caller until it returns.
     */
    internal suspend fun retrieveData(res: HomeResponse): List<Message>?{

        return CoroutineScope(Dispatchers.IO).async {

            res.getMyChildrenData()
        }.await()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeated here because initialize only runs on the first inflate, and the status bar
        // colour must be restored each time the view is recreated.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

    }

    private fun initialize(){

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        instanceActivity?.binding?.toolbar!!.visibility = View.GONE
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.menu_icon_hamburger)
        binding?.customToolbar?.textTitle!!.text = getString(R.string.myChildren)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        instanceActivity?.binding?.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        binding?.imgMainBack!!.setOnClickListener(this)
        binding?.imgPlus!!.setOnClickListener(this)

        // Reads the "homedata" string saved in the session; children must be non-null below or the
        // !! throws.
        val res =  gson!!.fromJson( sessionManager!!.getString("homedata"), HomeResponse::class.java )

        val language : String = Locale.getDefault().language

        val  children: List<Children> = res.children!!

        // For de, fr and it, any count other than 1, including 0, uses sponsoringChildren. Other
        // languages spell the count in English words, so 3 children gives convert(3) inserted into
        // sponsoringXChildren.
        val str: String = when (language) {

            "de" , "fr" , "it" -> {

                when {

                    children.size == 1 -> {

                        getString(R.string.sponsoringChild)

                    }

                    else -> {

                        getString(R.string.sponsoringChildren)

                    }

                }
            }

            else -> {

                when {

                    children.size == 1 -> {

                        getString(R.string.sponsoringChild)

                    }

                    else -> {

                        String.format(getString(R.string.sponsoringXChildren),
                            EnglishNumberToWords.convert(children.size))

                    }

                }

            }

        }
        binding?.textThankYou!!.text = str

        // Sorting a copy leaves res.children in its parsed order, and that unsorted list is what
        // HomeAdapter receives later.
        val filterList: ArrayList<Children> = arrayListOf()
        filterList.addAll(children)
        Collections.sort(filterList, stringDescComparator)

        binding?.rvChild!!.adapter = MyChildrenAdapter(context, filterList)

        val myHandler = Handler(Looper.getMainLooper())

        // After 500 ms on the main looper, messages are fetched on IO and the adapter is set on
        // Main; the activity check skips the update when the fragment is no longer attached.
        myHandler.postDelayed({

            CoroutineScope(Dispatchers.IO).launch {

                var data = retrieveData(res)

                CoroutineScope(Dispatchers.Main).launch{

                    val hostActivity = activity ?: return@launch
                    binding?.rvMain!!.adapter = HomeAdapter(hostActivity, data, res.children)

                }

            }

        }, 500)

    }

    /**
     * imgPlus is registered as a click target but falls into the empty else branch.
     */
    override fun onClick(view: View) {
        when(view.id){

            R.id.imgMainBack -> {

                requireActivity().supportFragmentManager.popBackStack()

            }

            R.id.imgBack -> {

                openDrawer()
            }

            else -> {}
        }
    }

    fun openDrawer(){

        // Opens the start drawer only when it is not already open.
        if(!instanceActivity?.binding?.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            instanceActivity?.binding?.drawerLayout!!.openDrawer(GravityCompat.START)
        }

    }

    override fun onResume() {

        //Track screen name
        ShowToastMsg.sendScreenView( Constants.my_child, "MyChildFragment" )

        // Failures here, such as a null bottom_navigation, are printed and ignored so that
        // super.onResume still runs.
        try{

            MainActivity.bottom_navigation!!.menu.findItem(R.id.navi_children).isChecked = true
            BottomNavigationHelper.showBadge(requireActivity(), MainActivity.bottom_navigation!!, R.id.navi_children)

        }catch (exception: Exception){

            exception.printStackTrace()

        }

        super.onResume()
    }
}
