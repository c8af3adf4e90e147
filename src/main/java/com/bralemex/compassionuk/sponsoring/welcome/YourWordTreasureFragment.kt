/*
 * Shows a screen with four quote-and-name entries, built from string resources and shown through
 * an adapter on rvChild, plus a back button. onCreate makes a SessionManager, onCreateView
 * inflates the binding, and onViewCreated tints the status bar, wires the back button and fills
 * the list. onDestroyView changes the status bar color again, and onResume logs a screen view. The
 * binding is nullable but is dereferenced with !! after onCreateView has set it.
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
import com.bralemex.compassionuk.databinding.YourWordFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.adapter.YourWordTreasureAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.YourWordTreasureModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class YourWordTreasureFragment : Fragment(), View.OnClickListener {
    var binding: YourWordFragmentBinding? = null
    var sessionManager: SessionManager? = null
    /**
     * The list belongs to the fragment, not the view, so it outlives view recreation;
     * onViewCreated clears it before adding entries, otherwise returning from the back stack would
     * show eight items instead of four.
     */
    var arrayList = ArrayList<YourWordTreasureModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = YourWordFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val window: Window = requireActivity().getWindow()

// at first the following flag
// shall be added to provide the
// permission for drawing backdround
// with different colors
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

// changing the status bar color
// of the current screen
        window.statusBarColor = ContextCompat.getColor(
            requireActivity(),
            R.color.tranparent_letter
        )
        // Must run after onCreateView, because initialize dereferences binding with !!.
        initialize()
        arrayList.clear()
        arrayList.add(
            YourWordTreasureModel(getString(R.string.quote1), getString(R.string.name1))
        )
        arrayList.add(
            YourWordTreasureModel(getString(R.string.quote2), getString(R.string.name2))
        )
        arrayList.add(
            YourWordTreasureModel(getString(R.string.quote3), getString(R.string.name3))
        )
        arrayList.add(
            YourWordTreasureModel(getString(R.string.quote4), getString(R.string.name4))
        )

        // The adapter is given this same list instance, holding quote1 to quote4 in that order.
        binding!!.rvChild.adapter = YourWordTreasureAdapter(requireActivity(), arrayList)

    }

    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
    }
    override fun onClick(view: View) {
        when (view.id) {
            // Only imgBack registers this listener. Pressing it pops the top entry of the
            // activity's support fragment back stack.
            R.id.imgBack ->{
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroyView() {

        // Sets the status bar to letter_blue4 when the view is torn down, replacing the
        // tranparent_letter color set in onViewCreated.
        val window: Window = requireActivity().getWindow()

// at first the following flag
// shall be added to provide the
// permission for drawing backdround
// with different colors
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

// changing the status bar color
// of the current screen
        window.statusBarColor = ContextCompat.getColor(
            requireActivity(),
            R.color.letter_blue4
        )
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs on every resume, not only the first, so coming back to this screen reports another
        // view.
        ShowToastMsg.sendScreenView(
            Constants.your_word_treasure,
            "YourWordTreasureFragment"
        )
        super.onResume()
    }
}
