/*
 * Shows one Instagram post given through the constructor: Glide loads its image and the profile
 * picture, and text views show the name, caption and like count. onViewCreated first calls
 * initialize, which hides the activity toolbar, colours the status bar and in-layout toolbar and
 * locks the drawer closed, and then binds the post. One click handler serves both buttons: close
 * pops the back stack and follow opens the profile in a browser. Each resume logs a screen view.
 */
package com.bralemex.compassionuk.instagram

import android.content.Intent
import android.net.Uri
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.InstagramFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Instagram
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

class InstagramFragment(var instagram: Instagram? = null) : Fragment(), View.OnClickListener {
    var binding: InstagramFragmentBinding? = null
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InstagramFragmentBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // When instagram is null, as after recreation through the default constructor, the post
        // views stay unfilled.
        if (instagram != null) {
            // Any exception here, such as from a !! on a missing view, is only printed, so the
            // lines after the failing one are skipped.
            try {
                Glide.with(requireActivity())
                    .load(CommonHelper.checkString(instagram!!.imagesStandardResolutionUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding?.imgInsta!!)
                Glide.with(requireActivity())
                    .load(CommonHelper.checkString(instagram!!.userProfilePicture))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding?.instaLogo!!)
                binding?.textInstaName?.text = CommonHelper.checkString(instagram!!.userFullName)
                binding?.textDesc?.text = CommonHelper.checkString(instagram!!.captionText)
                // A likes count of 12 shows as "12 Likes".
                binding?.textLikes?.text = instagram?.likesCount.toString() + " Likes"
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.marron_1)
        // Both casts throw if the host activity has no view with that id, so the fragment needs an
        // activity that holds R.id.toolbar and R.id.drawer_layout.
        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.marron_1
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout) as DrawerLayout
        // The activity toolbar is hidden so that only the custom toolbar in this layout shows.
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack?.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle?.text = resources.getString(R.string.instagram)
        binding?.customToolbar?.imgBack?.setOnClickListener(this)
        // Locked closed, the drawer cannot be swiped open over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding?.textFollow?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The ids match the close button and follow text set up in initialize; clicks on other
        // views do nothing.
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.textFollow -> {
                startActivity(
                    Intent(Intent.ACTION_VIEW,Uri.parse("https://www.instagram.com/compassionuk/?hl=en"))
                )
            }

        }
    }

    /**
     * The screen view is logged before super.onResume on every resume, not only the first.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(
            Constants.instagram,
            "InstagramFragment"
        )
        super.onResume()
    }


}
