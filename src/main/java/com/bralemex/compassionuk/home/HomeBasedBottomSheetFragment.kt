/*
 * Shows a bottom sheet with a child's sponsorship update, built from a Children object. The title,
 * description and image are chosen from the child's month and imageURL. Tapping textSponsor opens
 * HomeBasedFullViewFragment for the same child and closes the sheet. It then records the child's
 * month in the home-based children list kept by SessionManager, matching entries by childNeedKey.
 * The child is stored as JSON in the instance state and read back in onCreate.
 */
package com.bralemex.compassionuk.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.HomeBasedPopupFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import java.util.ArrayList

/**
 * Bottom sheet showing a sponsorship update for a child. children is kept in the saved instance
 * state, so a sheet the system recreates gets it back.
 */
class HomeBasedBottomSheetFragment(var children: Children? = null) :
    BottomSheetDialogFragment() {

    var binding: HomeBasedPopupFragmentBinding? = null
    var homeResponse: HomeResponse? = null

    var sessionManager: SessionManager? = null
    private var tempArraylist: ArrayList<Children?>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = requireActivity()
        sessionManager = SessionManager(context)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The saved JSON replaces any child passed to the constructor, so a recreated sheet shows
        // the same child.
        savedInstanceState?.let { children = Gson().fromJson(it.getString("children"), Children::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gson turns the child into a JSON string so that onCreate can restore it.
        outState.putString("children", Gson().toJson(children))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBasedPopupFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textSponsor = view.findViewById<TextView>(R.id.textSponsor)
        try {
            // A month of "12" gets a year-based title. Any other month is placed into the title,
            // so "3" gives "3 Months Sponsorship Update". Only "3" and "6" set a description, so
            // other months keep the layout's text. A null child throws here, and the catch below
            // logs it.
            if (children!!.month.equals("12", true)) {

                binding?.textTitle!!.text = "1 Year Sponsorship Update"
                binding?.textDesc!!.setText(R.string.desc_12_month)

            } else {
                binding?.textTitle!!.text = children!!.month + " Months Sponsorship Update"
                if (children!!.month.equals("3", true)) {
                    binding?.textDesc!!.setText(R.string.desc_3_month)
                } else if (children!!.month.equals("6", true)) {
                    binding?.textDesc!!.setText(R.string.desc_6_month)
                }
            }

            // A missing or failed image falls back to the placeholder drawable.
            Glide.with(requireActivity()).load(CommonHelper.checkString(children!!.imageURL))
                .error(R.drawable.placeholder).into(binding!!.cvImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        textSponsor.setOnClickListener { view ->
            // With no child there is nothing to show or to save.
            if (children == null) {
                dismiss()
                return@setOnClickListener
            }

            // The full view is added on top of content_frame and pushed onto the back stack, so
            // Back returns to the screen underneath.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(
                    R.id.content_frame,
                    HomeBasedFullViewFragment(children)
                ).addToBackStack("")
                .commit()
            dismiss()
            // Runs after dismiss() and relies on sessionManager, which onCreate set up.
            setLocalData()
        }
    }

    // Saves the child's update month to the stored home-based children list
    private fun setLocalData() {
        try {
            val gson = Gson()
            // The stored "homedata" JSON is parsed into homeResponse.
            homeResponse = gson.fromJson(
                sessionManager!!.getString("homedata"),
                HomeResponse::class.java
            )

            var isUpdate = false
            // The stored list is used when one exists. Otherwise the method starts from an empty
            // list, so the first child saved forms a new list.
            if (sessionManager?.getHomeBasedChildren() != null) {
                val temp = sessionManager!!.getHomeBasedChildren()
                tempArraylist = temp as ArrayList<Children?>
            } else {
                tempArraylist = ArrayList()
            }

            if (tempArraylist == null) {
                tempArraylist = ArrayList()
            }

            for (i in 0 until tempArraylist!!.size) {

                // Keys are compared after checkString and ignoring case. Every entry whose key
                // matches gets the current month.
                if (CommonHelper.checkString(children!!.childNeedKey)
                        .equals(CommonHelper.checkString(tempArraylist!![i]!!.childNeedKey), true)
                ) {
                    tempArraylist!![i]!!.month = children!!.month!!
                    isUpdate = true
                }
            }

            // With no matching key, the child is appended as a new entry.
            if (!isUpdate) {
                tempArraylist!!.add(children)
            }

            // The whole list is written back, including entries that were changed or added. Any
            // exception along the way is only logged, and the sheet still closes.
            sessionManager!!.setHomeBasedChildren(tempArraylist as ArrayList<Children>?)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismiss()
    }
}
