/*
 * When the letter animation ends, swaps the main content frame for MyLetterFragment on the back
 * stack, then dismisses the home popup window.
 */
package com.bralemex.compassionuk.home

import android.view.animation.Animation
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.letter.MyLetterFragment

class HomeLetterAnimationListener(private val homeFragment: HomeFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        homeFragment.requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(
                R.id.content_frame,
                MyLetterFragment()
            ).addToBackStack("")
            .commit()
        // Dismissal follows commit, which only schedules the transaction; popupWindow must still
        // be non-null here, or the !! throws.
        homeFragment.popupWindow!!.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
