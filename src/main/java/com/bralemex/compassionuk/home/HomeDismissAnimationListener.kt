/*
 * Dismisses the home fragment's popup when its dismiss animation ends; popupWindow must still be
 * set then, or the !! throws.
 */
package com.bralemex.compassionuk.home

import android.view.animation.Animation

class HomeDismissAnimationListener(private val homeFragment: HomeFragment) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        homeFragment.popupWindow!!.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
