/*
 * Hosts a two-page ViewPager2 (family and learning) beneath its own toolbar, and recolors the
 * activity's status bar while it is shown. onViewCreated calls initialize, which hides the
 * activity's toolbar, locks the drawer closed, wires the click listeners and builds the pager
 * adapter. A page-change callback then keeps the two tab rows highlighted to match the current
 * page. Tab clicks move the pager, the close image pops the activity's back stack, and onDestroy
 * restores the status bar color. The optional children value given to the constructor is passed to
 * both pages.
 */
package com.bralemex.compassionuk.mylife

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
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.MyLifeFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children

import java.util.ArrayList

class MyLifeFragment : Fragment, View.OnClickListener {
    lateinit var binding: MyLifeFragmentBinding
    lateinit var drawer: DrawerLayout
    lateinit var toolbar: Toolbar
    var children: Children? = null

    constructor() : super()
    /**
     * When the system recreates this fragment it calls the no-argument constructor, so children is
     * null in that case and both pages receive null.
     */
    constructor(children: Children?) : this() {
        this.children = children
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = MyLifeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Highlight the tab matching the selected page
        binding.vpMyLife.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position 0 is the family page and any other index is learning, so the two rows
            // always swap between the selected color and white.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.llMylife.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.my_life_selected))
                    binding.llLearning.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                } else {
                    binding.llMylife.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.llLearning.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.my_life_selected))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.yellow_6)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding.customToolbar.rlToolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.yellow_6))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity's shared toolbar is hidden because this screen shows its own toolbar. The
        // drawer is locked closed so it cannot be swiped open here.
        toolbar.visibility = View.GONE
        binding.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding.customToolbar.textTitle.text = resources.getString(R.string.mylife)
        binding.customToolbar.imgBack.setOnClickListener(this)
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.llLearning.setOnClickListener(this)
        binding.llMylife.setOnClickListener(this)
        // The adapter reads viewLifecycleOwner, which is only available once the view exists, so
        // this must run from onViewCreated or later.
        setupViewPager(binding.vpMyLife)
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        val adapter = ViewPagerAdapter(requireActivity())
        // The order of addFragment calls fixes the page indices: 0 is Family and 1 is Learning.
        // onPageSelected, onClick and createFragment all rely on these indices.
        adapter.addFragment(MyFamilyFragment(children), "Family")
        adapter.addFragment(LearningFragment(children), "Learning")
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // The pop is asynchronous and removes the top back stack entry of the activity's
                // fragment manager.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.llMylife -> {
                // Changing the page fires onPageSelected, which recolors the tabs, so the click
                // handler does not set the colors itself.
                binding.vpMyLife.setCurrentItem(0)
            }
            R.id.llLearning -> {
                binding.vpMyLife.setCurrentItem(1)
            }
        }
    }

    /**
     * The adapter uses childFragmentManager and the view's lifecycle, so the pages belong to this
     * fragment and are torn down with its view.
     */
    inner class ViewPagerAdapter(manager: FragmentActivity) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * The two lists stay parallel, because addFragment appends to both at once. Index i in
         * each refers to the same page.
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getItemCount(): Int {
            // The page count comes from the number of addFragment calls, 2 here, even though
            // createFragment builds its pages afresh.
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Builds a new page on each call, in the same order as addFragment.
            return if (position == 0) MyFamilyFragment(children) else LearningFragment(children)
        }

        fun getPageTitle(position: Int): CharSequence? {
            // Throws for any position outside the range of added pages.
            return mFragmentTitleList[position]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Sets the status bar back to colorPrimary once this screen is destroyed.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
    }
}
