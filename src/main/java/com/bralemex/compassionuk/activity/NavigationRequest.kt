/*
 * Handles the reply to the navigation-menu request and rebuilds both drawer menus in MainActivity
 * from it. A successful reply is split by menu key: items whose key is one of four fixed keys go
 * to the bottom list, and all others go to the main list. New adapters are then built over those
 * two lists and set on the drawer's two RecyclerViews. Any exception on this path, such as a null
 * body or a null binding, is caught and printed.
 */
package com.bralemex.compassionuk.activity

import android.util.Log
import com.bralemex.compassionuk.activity.adapter.NavigationAdapter
import com.bralemex.compassionuk.activity.adapter.NavigationBottomAdapter
import com.bralemex.compassionuk.activity.model.NavigationModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class NavigationRequest(private val mainActivity: MainActivity) : InternetRequest<List<NavigationModel>>() {

    override fun onSuccessfulRequest(call: Call<List<NavigationModel>>, response: Response<List<NavigationModel>>) {
        try {
            Log.i(MainActivity.TAG, "getNavigationApi: [" + response.code() + "] " + Gson().toJson(response.body()))
            // Both lists are cleared first, so a repeated reply replaces the menu instead of
            // adding duplicate items.
            mainActivity.navigationList.clear()
            mainActivity.navigationBottomList.clear()
            // Menu keys that go to the bottom section of the drawer
            val arrayList = arrayOf<String>("app-faq", "feedback", "about", "contact-us")
            // Two passes keep each list in reply order; for example, keys [home, about, children,
            // feedback] give bottom [about, feedback] and main [home, children].
            for (menu in response.body()!!) {
                if (listOf(*arrayList).contains(menu.mENUKEY)) {
                    mainActivity.navigationBottomList.add(menu)
                }
            }
            for (menu in response.body()!!) {
                if (!listOf(*arrayList).contains(menu.mENUKEY)) {
                    mainActivity.navigationList.add(menu)
                }
            }
            mainActivity.navigationAdapter =
                NavigationAdapter(mainActivity, mainActivity.navigationList)
            // The !! throws if the binding or its drawer is null; the catch below absorbs it, but
            // by then the lists are already refilled.
            mainActivity.binding?.newCustomDrawer?.rvNavigation!!.adapter =
                mainActivity.navigationAdapter
            mainActivity.navigationAdapter?.notifyDataSetChanged()
            mainActivity.navigationBottomAdapter =
                NavigationBottomAdapter(mainActivity, mainActivity.navigationBottomList)
            mainActivity.binding?.newCustomDrawer?.rvNavigationBottom!!.adapter =
                mainActivity.navigationBottomAdapter
            mainActivity.navigationBottomAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Error replies, request failures and exceptions leave the current lists and adapters
     * unchanged.
     */
    override fun onUnsuccessfulRequest(call: Call<List<NavigationModel>>, response: Response<List<NavigationModel>>) {

    }

    override fun onRequestFailure(call: Call<List<NavigationModel>>, t: Throwable) {

    }


    override fun onRequestException(call: Call<List<NavigationModel>>, response: Response<List<NavigationModel>>, e: Exception) {

    }


}
