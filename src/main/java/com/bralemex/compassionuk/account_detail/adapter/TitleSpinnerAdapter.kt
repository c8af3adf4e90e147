/*
 * Feeds a Spinner one row per TitleModel in the given list, showing each title's name after
 * CommonHelper.checkString. The Spinner calls getView for the closed selection and getDropDownView
 * for each row of the open list. Both reuse a recycled view when given one, and otherwise inflate
 * the platform's simple spinner layouts.
 */
package com.bralemex.compassionuk.account_detail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.bralemex.compassionuk.account_detail.model.TitleModel
import com.bralemex.compassionuk.utils.CommonHelper

/**
 * Spinner items of the change-name form's titles; each row shows the title.
 */
class TitleSpinnerAdapter(
    private val activity: Activity,
    private val arrayList: ArrayList<TitleModel>
) : BaseAdapter() {

    /**
     * Created once from the activity and reused for every row inflated below.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): TitleModel {
        return arrayList[position]
    }

    /**
     * Ids are list positions, so they change if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A recycled convertView is reused as is, and only its text1 value is replaced.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: inflater.inflate(android.R.layout.simple_spinner_item, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text =
            CommonHelper.checkString(arrayList[position].name)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text =
            CommonHelper.checkString(arrayList[position].name)
        return view
    }
}
