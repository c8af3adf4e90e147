/*
 * Shows a three-page community screen (map and weather, project, compass) in a ViewPager2 with its
 * own toolbar and a tab row. Constructor arguments are copied into fields, written to the saved
 * state in onSaveInstanceState and read back in onCreate. During onViewCreated, setupViewPager
 * passes them to the child pages. Tab-row clicks set the pager's current item, and page changes
 * recolour the tab row through setTab. While shown, the fragment recolours the activity status
 * bar, hides the activity toolbar and locks the drawer; onDestroy sets the status bar back to the
 * primary colour. The compass page gets this fragment as its LocationSettingsHandler, and each
 * intent it hands over is launched through an activity-result launcher whose callback calls the
 * compass page's locationSetting.
 */
package com.bralemex.compassionuk.mycommunity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MyCommunityFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

class MyCommunityFragment : Fragment, View.OnClickListener, LocationSettingsHandler {
    /**
     * Set in onCreateView, and every later use dereferences it with !!, so those calls need the
     * view to exist.
     */
    var binding: MyCommunityFragmentBinding? = null
    private var icpId = ""
    /**
     * Kept so the launcher callback can reach the compass page; while it is null, that callback
     * does nothing.
     */
    private var compassFragment: CompassFragment? = null
    var imageUrl = ""
    var country = ""
    var name = ""
    var birthDate = ""
    private var timezone = ""
    var children: Children? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. The result code is ignored, so the compass page
     * re-checks location settings whatever the user chose.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            compassFragment?.locationSetting()
        }

    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    private var imgAdd: ImageView? = null
    var needId = 0
    var age = 0
    /**
     * Index of the page to open first: 0 is map, 1 is project, and any other value is treated as
     * compass by setTab.
     */
    var pos = 0

    /**
     * The framework recreates fragments through this constructor. The values below are kept in the
     * saved instance state, so such a fragment gets them back.
     */
    constructor()
    /**
     * Leaves timezone empty, and the map page then receives that empty value.
     */
    constructor(
        needKey: Int,
        icpId: String,
        imageUrl: String,
        country: String,
        age: Int,
        name: String?,
        birthDate: String,
        i: Int
    ) {
        needId = needKey
        this.icpId = icpId
        this.imageUrl = imageUrl
        this.country = country
        this.age = age
        // A null name keeps the empty default, so name stays non-null for the Bundle and for the
        // project page.
        if (name != null) {
            this.name = name
        }
        this.birthDate = birthDate
        pos = i
    }

    constructor(
        needKey: Int,
        icpId: String,
        imageUrl: String,
        country: String,
        age: Int,
        name: String?,
        birthDate: String,
        timezone: String,
        i: Int
    ) {
        needId = needKey
        this.icpId = icpId
        this.imageUrl = imageUrl
        this.country = country
        this.age = age
        if (name != null) {
            this.name = name
        }
        this.birthDate = birthDate
        this.timezone = timezone
        pos = i
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when saved state exists. Each current field value is the default, so a missing
        // key keeps what the constructor set.
        savedInstanceState?.let {
            needId = it.getInt("needId", needId)
            icpId = it.getString("icpId", icpId)
            imageUrl = it.getString("imageUrl", imageUrl)
            country = it.getString("country", country)
            age = it.getInt("age", age)
            name = it.getString("name", name)
            birthDate = it.getString("birthDate", birthDate)
            timezone = it.getString("timezone", timezone)
            pos = it.getInt("pos", pos)
        }
    }

    /**
     * Keys must match those read in onCreate, or a recreated fragment falls back to its
     * no-argument defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("needId", needId)
        outState.putString("icpId", icpId)
        outState.putString("imageUrl", imageUrl)
        outState.putString("country", country)
        outState.putInt("age", age)
        outState.putString("name", name)
        outState.putString("birthDate", birthDate)
        outState.putString("timezone", timezone)
        outState.putInt("pos", pos)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyCommunityFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the community colour while this screen is shown; onDestroy replaces it with
        // colorPrimary.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.community)

        initialize()
    }

    private fun initialize() {
        // These lookups need the activity layout to contain toolbar, drawer_layout and imgPlus,
        // and the !! uses below throw if any is missing.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        imgAdd = requireActivity().findViewById(R.id.imgPlus)
        binding?.customToolbar!!.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.community
            )
        )
        toolbar!!.visibility = View.GONE
        binding?.customToolbar!!.imgBack.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar!!.textTitle.text = resources.getString(R.string.community)
        binding?.customToolbar!!.imgBack.setOnClickListener(this)
        // Keeps the navigation drawer from being swiped open while this screen shows.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.llMap!!.setOnClickListener(this)
        binding?.llMyproject!!.setOnClickListener(this)
        binding?.llCompass!!.setOnClickListener(this)
        // The adapter must be in place before currentItem is set. setTab is called directly
        // because the page-change callback is registered only afterwards. For example, with pos =
        // 1 the pager opens on the project page and setTab(1) colours project tan and the other
        // two tabs grey.
        setupViewPager(binding?.vpCommunity)
        binding?.vpCommunity!!.currentItem = pos
        setTab(pos)
        binding?.vpCommunity!!.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTab(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Exactly one tab gets the tan icon and the community colour, and the other two are grey.
     * Position 0 highlights map, 1 highlights project, and every other value, such as 2,
     * highlights compass.
     */
    private fun setTab(position: Int) {
        when (position) {
            0 -> {
                binding?.imgMap!!.setImageResource(R.drawable.icon_community_selector_map_tan)
                binding?.textMap!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.community
                    )
                )
                binding?.imgProject!!.setImageResource(R.drawable.icon_community_selector_project_grey)
                binding?.textProject!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_1
                    )
                )
                binding?.imgCompass!!.setImageResource(R.drawable.icon_community_selector_compass_grey)
                binding?.textCompass!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_1
                    )
                )
            }

            1 -> {
                binding?.imgMap!!.setImageResource(R.drawable.icon_community_selector_map_grey)
                binding?.textMap!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_1
                    )
                )
                binding?.imgProject!!.setImageResource(R.drawable.icon_community_selector_project_tan)
                binding?.textProject!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.community
                    )
                )
                binding?.imgCompass!!.setImageResource(R.drawable.icon_community_selector_compass_grey)
                binding?.textCompass!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_1
                    )
                )
            }

            else -> {
                binding?.imgMap!!.setImageResource(R.drawable.icon_community_selector_map_grey)
                binding?.textMap!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_1
                    )
                )
                binding?.imgProject!!.setImageResource(R.drawable.icon_community_selector_project_grey)
                binding?.textProject!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_1
                    )
                )
                binding?.imgCompass!!.setImageResource(R.drawable.icon_community_selector_compass_tan)
                binding?.textCompass!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.community
                    )
                )
            }
        }
    }

    /**
     * Page order (map 0, project 1, compass 2) must match the indices in onClick and the branches
     * in setTab. Each call builds new child instances and replaces compassFragment.
     */
    private fun setupViewPager(viewPager: ViewPager2?) {
        // Passes this fragment as the handler, so the compass page's resolution intents come back
        // to requestLocationSettingsResolution.
        compassFragment = CompassFragment(needId, imageUrl, this)
        val adapter = ViewPagerAdapter(requireActivity())
        adapter.addFragment(
            MapWeatherFragment(needId, icpId, timezone),
            "Map"
        )
        adapter.addFragment(
            MyProjectFragment(imageUrl, country, age, name, birthDate, icpId),
            "Project"
        )
        adapter.addFragment(compassFragment!!, "Compass")
        viewPager!!.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * The close button pops the activity's back stack. The three tab rows move the pager, and the
     * tab colours then follow through onPageSelected.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.llMap -> binding?.vpCommunity!!.currentItem = 0
            R.id.llMyproject -> binding?.vpCommunity!!.currentItem = 1
            R.id.llCompass -> binding?.vpCommunity!!.currentItem = 2
            else -> {}
        }
    }

    /**
     * Backed by this fragment, so the pages are hosted by its child fragment manager and follow
     * its lifecycle.
     */
    inner class ViewPagerAdapter(manager: FragmentActivity) : FragmentStateAdapter(this@MyCommunityFragment) {
        /**
         * Parallel to mFragmentTitleList: the title at index i belongs to the fragment at index i.
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        /**
         * Throws for a position outside the added pages.
         */
        fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        /**
         * Returns the stored instance for the position instead of creating a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets back the colour that onViewCreated replaced.
        val window = requireActivity().window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }

    override fun onResume() {
        // Reports a screen view every time the fragment resumes, including after returning from
        // the settings resolution screen.
        ShowToastMsg.sendScreenView(Constants.my_community, "MyCommunityFragment")
        super.onResume()
    }

    override fun requestLocationSettingsResolution(intent: Intent) {
        // If launch throws, no result arrives, so the compass page's locationSetting is not called
        // for that request.
        try {
            requestPermissionLauncher.launch(intent)
        } catch (e: Exception) {
            // Ignore the error.
        }
    }
}
