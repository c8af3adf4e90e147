/*
 * Shows three fixed graduate stories as pages of vpGraduate through GraduateAdapter. Each story is
 * a picture, a name and a text, all taken from resources. While the view exists the status bar
 * takes a see-through community colour. onDestroyView sets it back to the solid community colour,
 * so the two colour changes must stay paired. The back arrow pops the activity's back stack.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GraduateFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.adapter.GraduateAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.GraduateModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

/**
 * Pages of stories from former sponsored children, opened from the graduate card of
 * CommunityFragment.
 */
class GraduateFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; read with !! in the view callbacks that follow.
     */
    var binding: GraduateFragmentBinding? = null
    var arrayList = ArrayList<GraduateModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GraduateFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().window
        // The window must draw system bar backgrounds for statusBarColor to take effect, so the
        // flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.transparent_community)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textTitle.text = getString(R.string.graduate_stories_from_around_nthe_world)

        // The list outlives the view, so it is cleared before the stories are added again.
        arrayList.clear()
        arrayList.add(
            GraduateModel(
                R.drawable.graduate_story1,
                getString(R.string.graduate_name1),
                getString(R.string.graduate_story1)
            )
        )
        arrayList.add(
            GraduateModel(
                R.drawable.graduate_story2,
                getString(R.string.graduate_name2),
                getString(R.string.graduate_story2)
            )
        )
        arrayList.add(
            GraduateModel(
                R.drawable.graduate_story3,
                getString(R.string.graduate_name3),
                getString(R.string.graduate_story3)
            )
        )
        // Stories are added in the order 1, 2, 3, which is therefore the page order.
        binding!!.vpGraduate.adapter = GraduateAdapter(requireActivity(), arrayList)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Pops the top entry of the activity's back stack; onDestroyView then resets the
            // status bar colour.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        // Undoes the colour set in onViewCreated, returning the status bar to the community colour
        // of the screen underneath.
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.community)
        super.onDestroyView()
    }

    override fun onResume() {
        // Reports the screen view on every resume.
        ShowToastMsg.sendScreenView(Constants.graduate, "GraduateFragment")
        super.onResume()
    }
}
