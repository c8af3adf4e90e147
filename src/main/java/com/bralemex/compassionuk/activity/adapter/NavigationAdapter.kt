/*
 * Binds main drawer menu items to row_navigation rows through data binding. The item keyed
 * "children" is handled specially. Its label comes from the home data cached in SessionManager
 * under "homedata", parsed with Gson: the plural label when there is more than one child, and the
 * singular when there is exactly one. The row is hidden when there are no children or no cached
 * data. The new label is written into the shared NavigationModel before binding, so the change
 * stays in the list.
 */
package com.bralemex.compassionuk.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.model.NavigationModel
import com.bralemex.compassionuk.databinding.RowNavigationBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.google.gson.Gson

/**
 * The list may be null; getItemCount then reports zero rows.
 */
class NavigationAdapter(var context: Context, var list: List<NavigationModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var sessionManager: SessionManager
    var homeResponse: HomeResponse? = null

    init {
        sessionManager = SessionManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_navigation, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The key comparison ignores case, so "Children" also matches.
            if (CommonHelper.checkString(list!![position].mENUKEY).equals("children",ignoreCase = true)) {
                val stringSession = sessionManager.getString("homedata")
                // An empty string or the literal text "null" counts as no cached home data.
                if (stringSession != null && !stringSession.isEmpty() && !stringSession.equals("null", ignoreCase = true)) {
                    homeResponse = Gson().fromJson(stringSession, HomeResponse::class.java)
                    if (homeResponse!!.children != null && !homeResponse!!.children!!.isEmpty()) {
                        // For example, 2 children give my_Children and 1 child gives my_Child.
                        if (homeResponse!!.children!!.size > 1) {
                            // This changes the list item itself, so it must run before the binding
                            // below reads it.
                            list?.get(position)?.mENUNAME =
                                context.resources.getString(R.string.my_Children)
                        } else {
                            list?.get(position)?.mENUNAME =
                                context.resources.getString(R.string.my_Child)
                        }
                    } else {
                        // The row stays in the item count but is collapsed with GONE.
                        holder.binding.rlNavigation.visibility = View.GONE
                    }
                } else {
                    holder.binding.rlNavigation.visibility = View.GONE
                }
            }
            // This binding runs after any rename, so the row shows the updated name.
            holder.binding.data = list?.get(position)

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
        val binding = RowNavigationBinding.bind(itemView)

    }
}
