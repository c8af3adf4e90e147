/*
 * Shows a bottom sheet that lists FAQ entries through DepartureFaqAdapter, lets the user dismiss
 * it or dial the number shown in textCall, and runs a looping three-dot fade animation. The list
 * comes in through the secondary constructor, is written as JSON in onSaveInstanceState and parsed
 * back in onCreate. onCreateDialog makes the sheet open expanded at full screen height.
 * onViewCreated calls initialize, which sets up click listeners and chains six animations so that
 * the start or end of each one triggers the next, and then attaches the adapter. start and stop
 * only change llLoader's visibility.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.DepartureFaqFragmentBinding
import com.bralemex.compassionuk.departure_journey.adapter.DepartureFaqAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The FAQ list is kept in the saved instance state, so a fragment the system recreates gets it
 * back. message is not read here and stays null then.
 */
class DepartureFAQFragment() : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView. The !! accesses below assume it is non-null from then on.
     */
    var binding: DepartureFaqFragmentBinding? = null
    /**
     * Each step of the loop has its own Animation instance, so each can carry its own listener.
     * fading1's start listener also checks fadeOut3.hasStarted.
     */
    var fading1: Animation? = null
    var fading2: Animation? = null
    var fading3: Animation? = null
    var fadeOut1: Animation? = null
    var fadeOut2: Animation? = null
    var fadeOut3: Animation? = null
    /**
     * Each flag switches between 0 and 1 to alternate a colour. flag1 picks view1's colour (0
     * gives maroon, then darkblue on the next cycle), and flag2 picks view3's colour.
     */
    var flag1: Int = 0
    var flag2: Int = 0
    /**
     * Empty by default. It is replaced by the secondary constructor, or by the restored state
     * after recreation.
     */
    private var faqArrayList = java.util.ArrayList<MeetMeFAQModel>()
    var message: Message? = null

    /**
     * The no-arg primary constructor is the one the system uses when it recreates the fragment, so
     * these values exist only when the fragment is built this way.
     */
    constructor(message: Message?, faqArrayList: java.util.ArrayList<MeetMeFAQModel>): this() {
        this.message = message
        this.faqArrayList = faqArrayList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateDialog runs, so the custom theme applies to the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        savedInstanceState?.let {
            // The TypeToken keeps the generic element type, so Gson builds MeetMeFAQModel objects
            // rather than untyped maps.
            faqArrayList = Gson().fromJson(it.getString("faqArrayList"), object : TypeToken<java.util.ArrayList<MeetMeFAQModel>>() {}.type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as one JSON string under the same key that onCreate reads.
        outState.putString("faqArrayList", Gson().toJson(faqArrayList))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepartureFaqFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
 * Extending bottomsheetdailogfragment to utilize its dialog, but still want it
 * to expanded when opened.
 */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cast to BottomSheetDialog, so the show listener can cast its DialogInterface back the
        // same way.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            /**
             * In order to add a height here we need to access the actual sheet via id:
             * com.google.android.material.R.id.design_bottom_sheet
             * then set the height
             */
            val parentLayout = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )

            /**
             * We then need to define the behavior of that view, getting its
             * BottomSheetBehavior and setting the height of the peek.
             */
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parentLayout!!)
            // These are the system display metrics, so the peek height is the whole screen height
            // in pixels. For example, 2340 px of height gives a 2340 px peek, so the sheet shows
            // at full height, and the state is also set to EXPANDED.
            val displayMetrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
            val height: Int = displayMetrics.heightPixels
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        })

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and animations are set up first, then the adapter is created from whatever
        // faqArrayList holds at this point.
        initialize()

        binding!!.rvChild.adapter = DepartureFaqAdapter(
            requireActivity(),
            faqArrayList,
            0
        )
    }

    private fun initialize() {
        binding!!.textCall.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)

        // There are three fade-ins and three fade-outs from the same two resources, one for each
        // dot view.
        fading1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fadeOut1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        // Chooses view1's colour for the first pass. fadeOut3's start listener flips it again on
        // every later cycle.
        if (flag1 == 0) {
            flag1 = 1
            binding!!.view1.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.maroon_circle)
        } else {
            flag1 = 0;
            binding!!.view1.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
        }

        // The loop runs as follows: fading1 ends and starts fadeOut1. fadeOut1 starts and fades in
        // view2. fading2 ends, hides view1 and starts fadeOut2. fadeOut2 starts and fades in
        // view3. fading3 ends, hides view2 and starts fadeOut3. fadeOut3 starts and restarts
        // fading1.
        binding!!.view1.startAnimation(fading1)
        fading1!!.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Only view1 is visible at the start of a cycle, apart from view3 while it fades
                // out. This clears views left showing from the previous pass.
                binding!!.view2.visibility = View.GONE
                // view3 is left visible once fadeOut3 has started, because fadeOut3's start is
                // what restarts fading1 while view3 is still fading out.
                if (!fadeOut3!!.hasStarted()) {
                    binding!!.view3.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding!!.view1.startAnimation(fadeOut1)
            }
        })
        fadeOut1!!.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // view2 begins fading in as view1 begins fading out, so the two dots overlap.
                binding!!.view2.visibility = View.VISIBLE
                binding!!.view2.startAnimation(fading2)
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
            }
        })
        fading2!!.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // view1 is hidden only after view2 is fully shown.
                binding!!.view1.visibility = View.GONE
                binding!!.view2.startAnimation(fadeOut2)
            }
        })
        fadeOut2!!.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // view3 alternates between light blue and green on each cycle.
                if (flag2 == 0) {
                    flag2 = 1
                    binding!!.view3.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.lightblue_circle
                    )
                } else {
                    flag2 = 0;
                    binding!!.view3.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.green_circle)
                }
                binding!!.view3.visibility = View.VISIBLE
                binding!!.view3.startAnimation(fading3)
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
        })
        fading3!!.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // view2 is hidden once view3 is fully shown, which mirrors how view1 is hidden in
                // fading2's end listener.
                binding!!.view2.visibility = View.GONE
                binding!!.view3.startAnimation(fadeOut3)
            }
        })
        fadeOut3!!.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // view1's colour flips before the next cycle, so consecutive cycles alternate
                // between maroon and dark blue.
                if (flag1 == 0) {
                    flag1 = 1
                    binding!!.view1.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.maroon_circle)
                } else {
                    flag1 = 0;
                    binding!!.view1.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
                }
                binding!!.view1.visibility = View.VISIBLE
                binding!!.view1.startAnimation(fading1)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hides view3 once its fade-out finishes. By then fading1 is already running on
                // view1.
                binding!!.view3.visibility = View.GONE
            }
        })

        binding!!.view1.startAnimation(fading1)
    }

    /**
     * Only changes the loader's visibility. The animation chain keeps running whether or not the
     * loader is visible.
     */
    fun start() {
        binding!!.llLoader.visibility = View.VISIBLE
    }

    fun stop() {
        binding!!.llLoader.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                dismiss()
            }
            R.id.textCall -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                val intent = Intent(Intent.ACTION_DIAL)
                // The displayed text of textCall is used as the phone number, prefixed with the
                // tel: scheme.
                intent.data = Uri.parse("tel:" + binding!!.textCall.text)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        // Reports a screen view each time the fragment resumes, before calling super.
        ShowToastMsg.sendScreenView(Constants.departure_faq, "DepartureFAQFragment")
        super.onResume()
    }
}
