/*
 * Shows a full-height bottom sheet listing the FAQ entries passed in, with a tap-to-dial number, a
 * back control and a three-dot loader. onCreate applies the sheet theme, and onCreateDialog
 * expands the sheet once it is shown. onViewCreated binds views through initialize before
 * attaching the adapter. initialize chains six animations so each dot fades in, then hands over to
 * the next while fading out, and the third dot restarts the first. start and stop only toggle the
 * loader container's visibility, and the chain keeps running either way.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.sponsoring.welcome.adapter.MeetFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * arrayList is handed to the adapter as-is in onViewCreated and defaults to an empty list.
 */
class DepartureLetterFAQFragment(var arrayList: ArrayList<MeetMeFAQModel> = ArrayList()) : BottomSheetDialogFragment(), View.OnClickListener {
    var textCall: TextView? = null
    var imgBack: RelativeLayout? = null
    var textTitle: TextView? = null
    var rvChild: RecyclerView? = null
    var llLoader: LinearLayout? = null

    var view1: View? = null
    var view2: View? = null
    var view3: View? = null
    /**
     * Colour toggles: flag1 picks view1's colour each time it is shown (0 gives maroon then flips
     * to 1, 1 gives dark blue then flips to 0), and flag2 does the same for view3 with light blue
     * and green.
     */
    var flag1 = 0
    var flag2 = 0
    /**
     * There is one Animation per view and direction, because each carries its own listener that
     * starts the next step of the chain.
     */
    var fadeOut1: Animation? = null
    var fadeOut2: Animation? = null
    var fadeOut3: Animation? = null
    var fading1: Animation? = null
    var fading2: Animation? = null
    var fading3: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.departure_letter_faq_fragment,
            container, false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet
            )
            // A peek height equal to the whole screen height in pixels, together with the expanded
            // state, makes the sheet open at full height rather than partly collapsed.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(view)
        // initialize must run first so that rvChild is set, and the adapter gets the activity as
        // its context.
        rvChild!!.adapter = MeetFaqAdapter(requireActivity(), arrayList, 0)
    }

    private fun initialize(v: View) {
        textTitle = v.findViewById(R.id.textTitle)
        rvChild = v.findViewById(R.id.rvChild)
        textCall = v.findViewById(R.id.textCall)
        imgBack = v.findViewById(R.id.imgBack)
        textCall!!.setOnClickListener(this)
        imgBack!!.setOnClickListener(this)
        llLoader = v.findViewById(R.id.llLoader)

        view1 = v.findViewById(R.id.view1)
        view2 = v.findViewById(R.id.view2)
        view3 = v.findViewById(R.id.view3)

        fading1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fading3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_in)
        fadeOut1 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut2 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)
        fadeOut3 = AnimationUtils.loadAnimation(context, R.anim.loader_fade_out)

        // On the first call flag1 is 0, so the dot starts maroon and flag1 becomes 1, and fadeOut3
        // alternates it with dark blue on each later pass.
        if (flag1 == 0) {
            view1!!.background = ContextCompat.getDrawable(requireActivity(),R.drawable.maroon_circle)
            flag1 = 1
        } else {
            view1!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
            flag1 = 0
        }

        view1!!.startAnimation(fading1)
        fading1!!.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                // Every pass begins with only view1 visible, apart from view3 while it fades out.
                view2!!.visibility= View.GONE
                if (!fadeOut3!!.hasStarted()) {
                    view3!!.visibility= View.GONE
                }
            }

            // The hand-over starts here: view1 fading out triggers view2's fade-in through
            // fadeOut1's start listener.
            override fun onAnimationEnd(animation: Animation) {
                view1!!.startAnimation(fadeOut1)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        fadeOut1!!.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                // view2 must be made visible again because fading1's start hid it, and both dots
                // animate at once during this overlap.
                view2!!.visibility= View.VISIBLE
                view2!!.startAnimation(fading2)
            }

            override
            fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

        fading2!!.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            // Hides view1 once view2 is fully in, then begins view2's fade-out, whose start
            // listener brings in view3.
            override fun onAnimationEnd(animation: Animation) {
                view1!!.visibility= View.GONE
                view2!!.startAnimation(fadeOut2)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

        fadeOut2!!.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                // Alternates view3's colour on each pass, for example light blue first (flag2 0 to
                // 1), then green (1 to 0).
                if (flag2 == 0) {
                    view3!!.background = ContextCompat.getDrawable(requireActivity(),R.drawable.lightblue_circle)
                    flag2 = 1
                } else {
                    view3!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.green_circle)
                    flag2 = 0
                }
                view3!!.visibility= View.VISIBLE
                view3!!.startAnimation(fading3)
            }

            override
            fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

        fading3!!.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view2!!.visibility= View.GONE
                view3!!.startAnimation(fadeOut3)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        fadeOut3!!.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                // This is the same toggle as in initialize, so view1 goes maroon, dark blue,
                // maroon and so on, one colour per loop.
                if (flag1 == 0) {
                    view1!!.background = ContextCompat.getDrawable(requireActivity(),R.drawable.maroon_circle)
                    flag1 = 1
                } else {
                    view1!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.darkblue_circle)
                    flag1 = 0
                }
                view1!!.visibility= View.VISIBLE
                // Restarting fading1 closes the loop, and its start listener hides view2 and also
                // view3 unless view3 is still fading out.
                view1!!.startAnimation(fading1)
            }

            override fun onAnimationEnd(animation: Animation) {
                // view3 is hidden only after its fade-out ends, which is why fading1's start
                // listener checks fadeOut3.hasStarted().
                view3!!.visibility= View.GONE

            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
            // Started again now that every listener is attached, so this run drives the whole
            // chain.
            view1!!.startAnimation(fading1)
    }

    /**
     * Only shows the loader container. llLoader is bound in initialize, so this must not be called
     * before onViewCreated.
     */
    public fun start() {
        llLoader!!.visibility = View.VISIBLE
    }

    public fun stop() {

        llLoader!!.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textCall -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // The number dialled is whatever text the view shows. ACTION_DIAL opens the dialer
                // with it filled in and does not place the call itself.
                callIntent.data = Uri.parse("tel:" + textCall!!.text)
                startActivity(callIntent)
            }
            R.id.imgBack -> {
                dismiss()
            }
        }
    }

    override fun onResume() {
        // Reports the screen view each time the sheet resumes, including on return from the
        // dialer.
        ShowToastMsg.sendScreenView(Constants.departure_letter_faq,"DepartureLetterFAQFragment")
        super.onResume()
    }
}
