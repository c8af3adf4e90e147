/*
 * Handles a postcode search response by refilling the fragment's addressArrayList and rebuilding
 * the address spinner adapter over it. When the first returned entry carries a non-empty message,
 * the postcode is treated as invalid: the list stays empty, a snackbar is shown and the label and
 * spinner container are hidden. Otherwise every returned address is added and both views are
 * shown. In both cases a "Please Select" placeholder goes to index 0, so real addresses start at
 * spinner position 1. The failure callbacks stop the loader, show a toast and rebind the spinner
 * to the list as it currently stands.
 */
package com.bralemex.compassionuk.account_detail

import android.view.View

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.adapter.AddressSpinnerAdapter
import com.bralemex.compassionuk.account_detail.model.Address
import com.bralemex.compassionuk.account_detail.model.SearchPostcodeModel
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg

import retrofit2.Call
import retrofit2.Response

class SearchApiGetNewToken : InternetRequest<SearchPostcodeModel> {

    /**
     * Shared with AddressFormFragment: addressArrayList is changed in place, and binding supplies
     * the spinner, its label and its container.
     */
    private var fragment : AddressFormFragment

    constructor(fragment: AddressFormFragment,loader: Loader) : super(loader) {
        this.fragment = fragment
    }

    override fun onSuccessfulRequest(call: Call<SearchPostcodeModel>, response: Response<SearchPostcodeModel>) {
        try {
            fragment.loader!!.stop()
            // A null body or a null addresses field leaves the list and the spinner untouched.
            if (response.body() != null && response.body()?.addresses !=null) {
                // The list is cleared before the emptiness check. An empty addresses array
                // therefore empties the list but builds no new adapter.
                fragment.addressArrayList.clear()
                if (!response.body()!!.addresses!!.isEmpty()) {

                    // A non-empty message on the first entry marks an invalid postcode, and none
                    // of the entries are added.
                    if (response.body()?.addresses?.get(0)?.message !=null && response.body()?.addresses?.get(0)?.message?.isEmpty() != true){
                        ShowToastMsg.showSnackBar(fragment.requireActivity(),"Invalid Postcode")
                        fragment.binding?.lbSelectAddress!!.visibility = View.GONE
                        fragment.binding?.rlAddress!!.visibility = View.GONE
                    }else{

                        fragment.addressArrayList.addAll(response.body()!!.addresses!!)

                        fragment.binding?.lbSelectAddress!!.visibility = View.VISIBLE
                        fragment.binding?.rlAddress!!.visibility = View.VISIBLE
                    }

                    // The placeholder is inserted in both branches. For example, three addresses
                    // become four entries, with the real ones at positions 1 to 3.
                    val address = Address()
                    address.description = "Please Select"
                    fragment.addressArrayList.add(0, address)

                    // The adapter is rebuilt for every non-empty response, so after an invalid
                    // postcode it shows only the "Please Select" entry.
                    val customAdapter = AddressSpinnerAdapter(fragment.requireActivity(), fragment.addressArrayList)
                    fragment.binding?.spnrAddress!!.adapter = customAdapter
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All three failure callbacks behave the same way. Because the list is not cleared, results
     * from an earlier successful search remain selectable.
     */
    override fun onUnsuccessfulRequest(call: Call<SearchPostcodeModel>, response: Response<SearchPostcodeModel>) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(fragment.context, fragment.resources.getString(R.string.went_wrong))
            val customAdapter = AddressSpinnerAdapter(fragment.requireActivity(), fragment.addressArrayList)
            fragment.binding?.spnrAddress!!.adapter = customAdapter
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onRequestException(call: Call<SearchPostcodeModel>, response: Response<SearchPostcodeModel>, e: Exception) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(fragment.context, fragment.resources.getString(R.string.went_wrong))
            val customAdapter = AddressSpinnerAdapter(fragment.requireActivity(), fragment.addressArrayList)
            fragment.binding?.spnrAddress!!.adapter = customAdapter
        }catch (e1 : Exception){
            e1.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<SearchPostcodeModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(fragment.context, fragment.resources.getString(R.string.went_wrong))
            val customAdapter = AddressSpinnerAdapter(fragment.requireActivity(), fragment.addressArrayList)
            fragment.binding?.spnrAddress!!.adapter = customAdapter
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
