/*
 * Shows a full-screen dialog that cannot be cancelled, in which two stacked image views cross-fade
 * through a list of Cloudinary splash images. Construction builds the dialog, picks the image list
 * from today's date and wires four fades whose end callbacks start one another in a loop. start()
 * shows the dialog, and stop() clears the fades and dismisses it. The list and both index fields
 * are shared between the callbacks and load(), which can shrink the list.
 */
package com.bralemex.compassionuk.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cloudinary.Cloudinary
import com.cloudinary.asset.Image
import com.cloudinary.transformation.resize.Resize
import com.bralemex.compassionuk.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/***
 * Loading dialog that cross-fades splash images loaded from cloudinary.
 */
class PreLoader(var context: Context) {

    var dialog: Dialog? = Dialog(context)
    private var cloudinary: Cloudinary = Cloudinary(context.getString(R.string.cloudinary_url))
    var imageArray = ArrayList<String>()
    var imgSrc1: ImageView? = null
    var imgSrc2: ImageView? = null
    /**
     * Captured once at construction, so the image set is chosen for the day the loader is built,
     * not the day it is shown.
     */
    private val currentDate = Calendar.getInstance().time
    private var dfDate: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * imgSrc1 starts on index 0 and imgSrc2 on index 1, and each steps by 2, so the views take
     * alternate entries of imageArray.
     */
    var img1Index = 0
    var img2Index = 1

    init {
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        // Android requires requestFeature to come before setContentView.
        dialog!!.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.pre_loader)
        dialog!!.getWindow()!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        imgSrc2 = dialog!!.findViewById<View>(R.id.imgSrc2) as ImageView
        imgSrc1 = dialog!!.findViewById<View>(R.id.imgSrc1) as ImageView
        initialization()
    }

    /***
     * check date: true when startDate is on or before endDate.
     */
    private fun dateValidation(startDate: String, endDate: String): Boolean {
        try {
            // Both strings go through the same yyyy-MM-dd format, so ("2023-11-15", "2023-11-15")
            // is true by the equality branch and ("2023-11-16", "2023-11-15") is false. A string
            // that fails to parse gives false.
            return (dfDate.parse(startDate)!!.before(dfDate.parse(endDate))) ||
                    (dfDate.parse(startDate) == dfDate.parse(endDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /***
     * Show the loader dialog.
     */
    fun start() {
        try {
            // Repeated start() calls do not show the dialog twice, and any exception from showing
            // is only printed.
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * Stop animation and dismiss the loader dialog.
     */
    fun stop() {
        try {
            if (dialog != null) {
                // Only a dialog that is showing has its fades cleared and is dismissed; otherwise
                // stop() does nothing.
                if (dialog!!.isShowing) {
                    imgSrc1!!.clearAnimation()
                    imgSrc2!!.clearAnimation()
                    dialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * initialize animation
     */
    private fun initialization() {
        // Each fade lasts 1500 ms after a 1500 ms delay, so one phase takes 3000 ms.
        val durationInMs: Long = 1500
        var startOffsetInMs: Long = 1500
        val img2FadeIn = AlphaAnimation(0f, 1f)
        img2FadeIn.duration = durationInMs
        img2FadeIn.fillAfter = true
        // fillAfter keeps each fade's end alpha, so a view that faded out stays hidden while its
        // next image loads.
        img2FadeIn.startOffset = startOffsetInMs
        val img1FadeOut = AlphaAnimation(1f, 0f)
        img1FadeOut.duration = durationInMs
        img1FadeOut.fillAfter = true
        img1FadeOut.startOffset = startOffsetInMs
        val img1FadeIn = AlphaAnimation(0f, 1f)
        img1FadeIn.duration = durationInMs
        img1FadeIn.fillAfter = true
        img1FadeIn.startOffset = startOffsetInMs
        val img2FadeOut = AlphaAnimation(1f, 0f)
        img2FadeOut.duration = durationInMs
        img2FadeOut.fillAfter = true
        img2FadeOut.startOffset = startOffsetInMs
        imageArray.clear()
        val currentDateString = dfDate.format(currentDate)
        // True when the fixed date is on or before today, which selects the four-image set; an
        // earlier day selects the other set.
        if (dateValidation("2023-11-15", currentDateString)) {
            imageArray.add("compassion/splash2")
            imageArray.add("compassion/splash3")
            imageArray.add("compassion/splash4")
            imageArray.add("compassion/splash5")
        } else {
            imageArray.add("compassion/animated_christmas__splash_2023_02_2x_gw4q86.png")
            imageArray.add("compassion/animated_christmas__splash_2023_03_2x_lw4iiw.png")
            imageArray.add("compassion/animated_christmas__splash_2023_04_2x_xvojzd.png")

            Collections.shuffle(imageArray)

            // Only the three entries above are shuffled; this one is then put at index 0, so it is
            // always the first image loaded into imgSrc1.
            imageArray.add(0, "compassion/animated_christmas__splash_2023_01_2x_rzcywv.png")

        }

        // Both fades wait out the same offset, so imgSrc1 fades out exactly as imgSrc2 fades in,
        // and the two views stay in opposite phase from then on.
        imgSrc1!!.startAnimation(img1FadeOut)
        imgSrc2!!.startAnimation(img2FadeIn)

        // In the shuffled branch this load removes index 0, so the next call reads index 1 of the
        // shorter list: [F, a, b, c] becomes [a, b, c], and imgSrc2 gets b.
        load(imageArray[img1Index], imgSrc1!!)
        load(imageArray[img2Index], imgSrc2!!)

        img2FadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                imgSrc2!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                imgSrc2!!.startAnimation(img2FadeOut)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

        img1FadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                imgSrc1!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // With an odd list size the index flips parity on wrap, so over time each view
                // reaches every entry. For example, with size 3, img1Index goes 0 → 2 → 4, which
                // is past the end and even, so it becomes 1. With an even size it restarts at 0.
                img1Index += 2
                if (img1Index > imageArray.size - 1) {
                    if (imageArray.size % 2 != 0)
                        img1Index = if (img1Index % 2 != 0) 0 else 1
                    else
                        img1Index = 0
                }

                Log.e("image1 index", "" + img1Index)

                // The new image is set while imgSrc1 sits at alpha 0, so the swap is hidden until
                // img1FadeIn shows it.
                load(imageArray[img1Index], imgSrc1!!)
                imgSrc1!!.startAnimation(img1FadeIn)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        img1FadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                imgSrc1!!.startAnimation(img1FadeOut)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        img2FadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Same wrap rule as img1Index. With an even size it restarts at 1, keeping imgSrc2 on odd
                // indices.
                img2Index += 2
                if (img2Index > imageArray.size - 1) {
                    img2Index = if (imageArray.size % 2 != 0)
                        if (img2Index % 2 != 0) 0 else 1
                    else 1

                }
                Log.e("image2 index", "" + img2Index)
                load(imageArray[img2Index], imgSrc2!!)
                imgSrc2!!.startAnimation(img2FadeIn)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }


    /***
     * load image
     */
    private fun load(i: String, imageView: ImageView) {
        val img: Image = cloudinary.image {
            publicId(i)
            // The delivery URL for the public id uses a fill resize to 500 by 1000.
            resize(
                Resize.fill {
                    width(500)
                    height(1000)
                }
            )
        }
        try {
            // DiskCacheStrategy.ALL lets later cycles through the same URLs come from Glide's disk
            // cache; failures are only printed.
            Glide.with(context).load(img.generate()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops the fixed opening entry after its one load, so it takes no part in the rotation.
        // This relies on it sitting at index 0, where initialization put it.
        if (i == "compassion/animated_christmas__splash_2023_01_2x_rzcywv.png") {
            imageArray.removeAt(0)
        }
    }
}
