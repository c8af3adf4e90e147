/*
 * Binds bottom drawer menu items to row_navigation_bottom rows through data binding. For the item
 * keyed "children", it reads the "homedata" session string, parses it with Gson into HomeResponse,
 * and sets the title to the plural or singular child label depending on the child count. The row
 * is hidden when there are no children or no cached data. Unlike the main adapter, the label is
 * set only on the title view and the NavigationModel is left unchanged.
 */
package com.bralemex.compassionuk.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.model.NavigationModel
import com.bralemex.compassionuk.databinding.RowNavigationBottomBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.google.gson.Gson

/**
 * The list may be null; getItemCount then reports zero rows.
 */
class NavigationBottomAdapter(var context: Context, var list: List<NavigationModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var sessionManager: SessionManager
    var homeResponse: HomeResponse? = null

    init {
        sessionManager = SessionManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_navigation_bottom, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The item is bound first, and the children check below then works directly on this
            // row's views.
            holder.binding.data = list?.get(position)
            // The key comparison ignores case, so "CHILDREN" also matches.
            if (CommonHelper.checkString(list!![position].mENUKEY).equals("children",ignoreCase = true)) {
                val stringSession = sessionManager.getString("homedata")
                // An empty string or the literal text "null" counts as no cached home data.
                if (stringSession != null && !stringSession.isEmpty() && !stringSession.equals("null", ignoreCase = true)) {
                    homeResponse = Gson().fromJson(stringSession, HomeResponse::class.java)
                    if (homeResponse!!.children != null && !homeResponse!!.children!!.isEmpty()) {
                        // For example, 3 children give my_Children and 1 child gives my_Child.
                        if (homeResponse!!.children!!.size > 1) {
                            // Only the view text is set here; the model's mENUNAME is left as it
                            // came from the reply.
                            holder.binding.textTitle.setText(R.string.my_Children)
                        } else {
                            holder.binding.textTitle.setText(R.string.my_Child)
                        }
                    } else {
                        // The row keeps its place in the item count but is collapsed with GONE.
                        holder.binding.rlNavigation.visibility = View.GONE
                    }
                } else {
                    holder.binding.rlNavigation.visibility = View.GONE
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    /**
     * IDs equal positions, so they identify a row only by its place in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a row view is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = RowNavigationBottomBinding.bind(itemView)

    }
}
