/*
 * Shows one departure thank-you row whose contact link opens an FAQ dialog. onBindViewHolder sets
 * the link's visibility from the FAQ list. A tap builds a DepartureFAQFragment from the message
 * and that list and shows it on the hosting activity's fragment manager, so context must be an
 * AppCompatActivity.
 */
package com.bralemex.compassionuk.departure_journey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowThankYouDepartureBinding
import com.bralemex.compassionuk.departure_journey.DepartureFAQFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel

class DepartureAdapter(
    var context: Context,
    var message: Message?,
    var faqArrayList: ArrayList<MeetMeFAQModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_thank_you_departure, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The link shows only when the FAQ list is non-null and non-empty. INVISIBLE rather
            // than GONE keeps the row's layout space unchanged.
            if (faqArrayList != null) {
                if (!faqArrayList!!.isEmpty()) {
                    holder.binding.textContactUs.visibility = View.VISIBLE
                } else {
                    holder.binding.textContactUs.visibility = View.INVISIBLE
                }
            } else {
                holder.binding.textContactUs.visibility = View.INVISIBLE
            }

            holder.binding.textContactUs.setOnClickListener {
                // The lambda reads the adapter's message and list properties when the link is
                // tapped, so it uses their values at that moment rather than at bind time.
                val modelFragment = DepartureFAQFragment(message, faqArrayList!!)
                modelFragment.show((context as AppCompatActivity).supportFragmentManager, "")

            }
        }
    }

    /**
     * The adapter always displays exactly one row, whatever the list holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowThankYouDepartureBinding.bind(itemView)
    }
}
