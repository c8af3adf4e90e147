/*
 * Handles the response of an address-detail request. On success it fills the address form of the
 * fragment from the first returned item and selects the matching country in its spinner. On any
 * failure path it shows a generic error toast. Each callback first stops the fragment's own
 * loader, which is not the loader passed to the constructor. Every body is wrapped in try/catch,
 * so a null binding, a null loader or a missing field only prints a stack trace.
 */
package com.bralemex.compassionuk.account_detail

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.AddressDataModel
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg

import retrofit2.Call
import retrofit2.Response

class CallAddressApiGetNewToken : InternetRequest<AddressDataModel> {

    /**
     * Target fragment: the callbacks read its loader, binding and countryModelArrayList, and write
     * its countryId and countryName.
     */
    private var fragment : AddressFormFragment

    constructor(fragment: AddressFormFragment,loader: Loader?) : super(loader)
    {
        this.fragment = fragment
    }

    override fun onSuccessfulRequest(call: Call<AddressDataModel>, response: Response<AddressDataModel>) {
        try {
            fragment.loader!!.stop()
            // The form is filled only when the body has at least one item and the first item has a
            // non-null udprn. Otherwise the fields keep whatever they already held.
            if (response.body() !=null && response.body()!!.items != null && !response.body()!!.items!!.isEmpty() && response.body()!!.items!![0].udprn!=null) {
                // A non-empty company is prefixed to line1. For example, company X and line1 Y
                // give "X, Y".
                if (response.body()!!.items!![0].company != null && response.body()!!.items!![0].company!!.isNotEmpty()) {
                    fragment.binding?.edtHouse!!.setText(CommonHelper.checkString(response.body()?.items?.get(0)?.company!!) + ", " + CommonHelper.checkString(response.body()!!.items!![0].line1))
                }else{
                    fragment.binding?.edtHouse!!.setText(CommonHelper.checkString(response.body()!!.items!![0].line1))
                }
                fragment.binding?.edtAddress1!!.setText(CommonHelper.checkString(response.body()!!.items!![0].line2))
                fragment.binding?.edtAdd2!!.setText(CommonHelper.checkString(response.body()!!.items!![0].line3))
                fragment.binding?.edtTown!!.setText(CommonHelper.checkString(response.body()!!.items!![0].postTown))
                fragment.binding?.edtPostcode!!.setText(CommonHelper.checkString(response.body()!!.items!![0].postcode))
                // edtCountry receives the county value. The country itself is chosen through the
                // spinner below.
                fragment.binding?.edtCountry!!.setText(CommonHelper.checkString(response.body()!!.items!![0].county))

                // The country name is matched without regard to case. The first match sets the
                // spinner position, countryId and countryName. If nothing matches, all three keep
                // their previous values.
                for (i in 0 until fragment.countryModelArrayList.size) {
                    if (fragment.countryModelArrayList[i].name.equals(response.body()!!.items!![0].countryName,
                            ignoreCase = true
                        )
                    ) {
                        fragment.binding?.spnrCountry!!.setSelection(i)
                        fragment.countryId = fragment.countryModelArrayList[i].id
                        fragment.countryName = fragment.countryModelArrayList[i].name
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onUnsuccessfulRequest, onRequestException and onRequestFailure all do the same thing: stop
     * the loader and show the went_wrong toast. None of them touches the form fields.
     */
    override fun onUnsuccessfulRequest(call: Call<AddressDataModel>, response: Response<AddressDataModel>) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(fragment.context, fragment.resources.getString(R.string.went_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestException(call: Call<AddressDataModel>, response: Response<AddressDataModel>, e: Exception) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(fragment.context, fragment.resources.getString(R.string.went_wrong))
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onRequestFailure(call: Call<AddressDataModel>, t: Throwable) {
        try {
            fragment.loader!!.stop()
            ShowToastMsg.showToast(fragment.context, fragment.resources.getString(R.string.went_wrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
