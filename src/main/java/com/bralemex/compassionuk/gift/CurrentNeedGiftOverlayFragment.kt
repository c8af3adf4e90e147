/*
 * Shows a bottom sheet where the user picks one of up to three preset gift amounts or types their
 * own, then either returns the amount through a callback or opens a gift screen. onViewCreated
 * builds the preset list from session-stored amounts or from the gift response's guide amounts and
 * preselects one. It then creates the adapter, calls initialize() to wire listeners and fill the
 * hero area, and calls setAmount() to sync selectedAmount with that preselection. A preset tap
 * clears the typed text, and typing clears the preset selection, so selectedAmount reflects
 * whichever was used last. giftTypeResponse and type are written to the saved state as JSON and an
 * int, but homeResponse and param are not saved.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.CurrentNeedGiftOverlayFragmentBinding
import com.bralemex.compassionuk.gift.adapter.CurrentNeedAmountAdapter
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class CurrentNeedGiftOverlayFragment : BottomSheetDialogFragment() {
    var binding: CurrentNeedGiftOverlayFragmentBinding? = null
    var bottomSheetDialog: Dialog? = null
    /**
     * Tracks whether the hero description is expanded. Only the llTellMeMore click listener flips
     * it.
     */
    private var isOpened = false
    var sessionManager: SessionManager? = null
    var giftTypeResponse: GiftTypeResponse? = null
    /**
     * When Next is tapped, 1 sends the amount back through param; any other value replaces
     * content_frame with a GiveGiftFragment.
     */
    var type: Int = 0
    var homeResponse: HomeResponse? = null
    var arrayList = ArrayList<RecurringAmountModel>()
    var currentNeedAmountAdapter: CurrentNeedAmountAdapter? = null
    /**
     * The amount the Next button acts on. It is set by a preset tap, by setAmount from the
     * preselection, or by typing. It becomes null when the typed text is emptied.
     */
    var selectedAmount: RecurringAmountModel? = null
    /**
     * Assigned only by the newInstance overload that takes a CurrentNeedsInterface, and read only
     * when type is 1.
     */
    lateinit var param: CurrentNeedsInterface
    /**
     * Inclusive bounds checked against selectedAmount on Next. For example, 500 passes, while 501
     * or 0 shows the range snackbar.
     */
    private var maxValue = 500
    private var minValue = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireContext())
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        savedInstanceState?.let {
            // Restores the values written in onSaveInstanceState. If the key is absent, type keeps
            // its current value.
            giftTypeResponse = Gson().fromJson(it.getString("giftTypeResponse"), GiftTypeResponse::class.java)
            type = it.getInt("type", type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("giftTypeResponse", Gson().toJson(giftTypeResponse))
        outState.putInt("type", type)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CurrentNeedGiftOverlayFragmentBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The returned dialog is kept in bottomSheetDialog so the Next and back handlers can
        // dismiss it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog = dialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Setting the peek height to the full screen height and forcing STATE_EXPANDED makes
            // the sheet open fully instead of stopping at a partial peek.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start from an empty amount list
        arrayList.clear()

        // Stored Christmas amounts are used only when the user is logged in, all three are
        // non-empty, and the gift id is 26. Every other case uses guide amounts 1 to 3. Because
        // addAmount drops null and non-positive values, the list ends up with zero to three
        // entries.
        giftTypeResponse?.let { giftResponse ->
            if (sessionManager?.getString("isLoggedIn")?.equals("true", ignoreCase = true) == true) {
                val christmasDonationAmount1 = sessionManager!!.getString("christmasDonationAmount1")
                val christmasDonationAmount2 = sessionManager!!.getString("christmasDonationAmount2")
                val christmasDonationAmount3 = sessionManager!!.getString("christmasDonationAmount3")

                // Use the stored Christmas amounts only when all are set and the gift type id is 26
                if (!christmasDonationAmount1.isNullOrEmpty() && !christmasDonationAmount2.isNullOrEmpty()
                    && !christmasDonationAmount3.isNullOrEmpty() && giftResponse.id == 26) {

                    // Set session values
                    addAmount(christmasDonationAmount1.toInt(), "")
                    addAmount(christmasDonationAmount2.toInt(), "")
                    addAmount(christmasDonationAmount3.toInt(), "")} else {
                    // Fallback to GiftTypeResponse values
                    addAmount(giftResponse.guideAmount1, giftResponse.guideAmount1Desc)
                    addAmount(giftResponse.guideAmount2, giftResponse.guideAmount2Desc)
                    addAmount(giftResponse.guideAmount3, giftResponse.guideAmount3Desc)
                }
            } else {
                // Use the guide amounts if not logged in
                addAmount(giftResponse.guideAmount1, giftResponse.guideAmount1Desc)
                addAmount(giftResponse.guideAmount2, giftResponse.guideAmount2Desc)
                addAmount(giftResponse.guideAmount3, giftResponse.guideAmount3Desc)
            }

        }

        if (arrayList.isNotEmpty()) {
            if (arrayList.size > 2) {
                // The second-to-last entry is preselected only when there are more than two
                // entries. With three entries, index 1 (the middle one) is marked. With one or two
                // entries nothing is preselected, so setAmount leaves selectedAmount null.
                arrayList[arrayList.size - 2].isSelected = true
            }

        }

        currentNeedAmountAdapter =
            CurrentNeedAmountAdapter(context, arrayList, object :
                CurrentNeedAmountAdapter.CurrentNeedAmountInterface {
                // clearEditText runs first, so any typed amount is dropped before the tapped
                // preset is chosen. The loop clears every flag and then inverts the flag at the
                // tapped position; since it was just set to false, the tapped entry always ends up
                // selected.
                override fun onAmountChange(position: Int) {
                    clearEditText()
                    for (element in arrayList.indices) {
                        arrayList[element].isSelected = false
                        if (position == element) {
                            arrayList[element].isSelected =
                                !arrayList[element].isSelected
                            selectedAmount = arrayList[element]
                        }
                    }
                    if (selectedAmount != null) {
                        val desc = selectedAmount?.desc
                        // The description is only written when the new entry has one. An empty
                        // description leaves amountDesc as it was.
                        if (!desc.isNullOrEmpty()) {
                            binding?.amountDesc?.text = desc
                            binding?.amountDesc?.visibility = View.VISIBLE
                        }
                    }
                    binding!!.textButtonNext.setBackgroundResource(R.drawable.button_corner_curve)
                    currentNeedAmountAdapter!!.notifyDataSetChanged()
                }
            })

        // Order matters: the adapter must exist before setAmount, which calls notifyDataSetChanged
        // on it with !!. The list is attached to the RecyclerView last.
        initialize()
        setAmount()
        binding!!.rvGiftAmount.adapter = currentNeedAmountAdapter
    }

    /**
     * Copies the last entry whose flag is set into selectedAmount. If none is set, selectedAmount
     * keeps its current value, which is null on first display. The Next background is switched to
     * the active style either way.
     */
    private fun setAmount() {
        for (element in arrayList.indices) {
            if (arrayList[element].isSelected) {
                selectedAmount = arrayList[element]
            }
        }

        if (selectedAmount != null) {
            val desc = selectedAmount?.desc
            if (!desc.isNullOrEmpty()) {
                binding?.amountDesc?.text = desc
                binding?.amountDesc?.visibility = View.VISIBLE
            }
        }

        binding!!.textButtonNext.setBackgroundResource(R.drawable.button_corner_curve)
        currentNeedAmountAdapter!!.notifyDataSetChanged()

    }

    /**
     * Called by the text watcher when the user types, so a typed amount and a preset never appear
     * selected together. selectedAmount itself is replaced by the watcher, not here.
     */
    fun removeAmountSelection() {
        for (element in arrayList.indices) {
            arrayList[element].isSelected = false
        }
        binding?.amountDesc?.text = ""
        binding?.amountDesc?.visibility = View.GONE
        currentNeedAmountAdapter!!.notifyDataSetChanged()
    }

    /**
     * Empties the typed amount, restores the grey border, drops focus and closes the keyboard.
     * Used when a preset is tapped.
     */
    fun clearEditText() {
        binding!!.edtAmount.setText("")
        binding!!.llEditText.setBackgroundResource(R.drawable.grey_border_background)
        binding!!.edtAmount.clearFocus()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val imm = ContextCompat.getSystemService(
            requireContext(), InputMethodManager::class.java
        )
        val edtAmount = binding!!.edtAmount
        // The keyboard is hidden using the amount field's window token.
        imm!!.hideSoftInputFromWindow(edtAmount.windowToken, 0)
    }

    private fun initialize() {

        binding!!.textButtonNext.setOnClickListener {
            if (selectedAmount != null) {
                // The amount string is compared as an Int against the inclusive minValue..maxValue
                // range. A typed "750" fails and shows the message filled with the two bounds.
                if (selectedAmount!!.amount.toInt() <= maxValue && selectedAmount!!.amount.toInt() >= minValue) {
                    // Both branches dismiss the sheet afterwards. The GiveGiftFragment replacement
                    // is added to the back stack, so pressing back returns to the previous
                    // content.
                    if (type == 1) {
                        param.setCurrentNeedAmount(selectedAmount!!, true)
                    } else {
                        val activity = context as AppCompatActivity
                        activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                            .replace(
                                R.id.content_frame,
                                GiveGiftFragment(
                                    1, giftTypeResponse!!.id!!, giftTypeResponse!!.fundName!!, selectedAmount!!, true
                                )
                            )
                            .addToBackStack("").commit()
                    }
                    bottomSheetDialog!!.dismiss()
                } else {
                    val message = this.resources.getString(
                        R.string.selectAmountAlertMessage,
                        CommonHelper.checkString(minValue.toString()),
                        CommonHelper.checkString(maxValue.toString())
                    )
                    ShowToastMsg.showSnackBarErrorDialog(binding?.clMain, message)
                }
            } else {
                ShowToastMsg.showSnackBarErrorDialog(
                    binding?.clMain, getString(R.string.please_select_amount)
                )
            }

        }

        binding!!.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Non-empty text clears preset selection, shows guideAmount4Desc if it has one, and
            // makes the trimmed text the selected amount. Empty text clears selectedAmount and
            // greys the Next button, so nothing is chosen until a preset is tapped or text is
            // typed again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable: Editable = binding!!.edtAmount.text
                if (editable.isNotEmpty()) {
                    removeAmountSelection()
                    giftTypeResponse?.let {
                        val desc = it.guideAmount4Desc
                        if (!desc.isNullOrEmpty()) {
                            binding?.amountDesc?.text = desc
                            binding?.amountDesc?.visibility = View.VISIBLE
                        }
                    }

                    binding!!.llEditText.setBackgroundResource(R.drawable.edit_text_yellow_border)
                    val strAmount = binding!!.edtAmount.text.toString().trim()
                    selectedAmount = RecurringAmountModel(strAmount, true, false, "")
                    binding!!.textButtonNext.setBackgroundResource(R.drawable.button_corner_curve)

                } else {
                    binding?.amountDesc?.text = ""
                    binding?.amountDesc?.visibility = View.GONE
                    selectedAmount = null
                    binding!!.llEditText.setBackgroundResource(R.drawable.grey_border_background)
                    binding!!.textButtonNext.setBackgroundResource(R.drawable.button_corner_curve_grey)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        giftTypeResponse?.let { gift ->
            if (gift.imageURL != null) {
                // Loaded only when imageURL is non-null. A failed load shows the generic appeal
                // tile, and DiskCacheStrategy.ALL caches both the source and the resized image.
                Glide.with(binding!!.imgHero.context).load(
                    CommonHelper.checkString(
                        giftTypeResponse!!.imageURL!!.trim()
                    )
                ).error(R.drawable.appeal_tile_generic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgHero)
            }
        }
        binding!!.textHeroTitle.text = giftTypeResponse!!.fundName
        // The description, expand icon and "tell me more" row are shown together only when
        // fundDescription is non-empty; otherwise all three are hidden.
        giftTypeResponse?.let { gift ->
            if (!gift.fundDescription.isNullOrEmpty()) {
                binding!!.textHeroDesc.text = gift.fundDescription
                binding!!.textHeroDesc.visibility = View.VISIBLE
                binding!!.imgExpand.visibility = View.VISIBLE
                binding!!.llTellMeMore.visibility = View.VISIBLE
            } else {
                binding!!.textHeroDesc.text = ""
                binding!!.textHeroDesc.visibility = View.GONE
                binding!!.imgExpand.visibility = View.GONE
                binding!!.llTellMeMore.visibility = View.GONE
            }
        }

        // With no presets (for example, all guide amounts null or zero), the list and its heading
        // are hidden and the label asks for a typed amount only.
        if (arrayList.isEmpty()) {
            binding!!.tvMakeDifference.visibility = View.GONE
            binding!!.rvGiftAmount.visibility = View.GONE
            binding!!.tvEnterAmount.text = "Enter your amount"
        }

        binding!!.imgBack.setOnClickListener {
            bottomSheetDialog!!.dismiss()
        }

        // Switches the description between two lines and unlimited lines, swapping the label and
        // icon to match, then flips isOpened.
        binding!!.llTellMeMore.setOnClickListener {
            if (isOpened) {
                binding!!.textHeroDesc.maxLines = 2
                binding!!.textTellMeMore.setText(R.string.tellMemore)
                binding!!.imgDropDown.setImageResource(R.drawable.ic_expand_blue)
            } else {
                binding!!.textHeroDesc.maxLines = Integer.MAX_VALUE
                binding!!.textTellMeMore.setText(R.string.close)
                binding!!.imgDropDown.setImageResource(R.drawable.ic_expand_less_blue)
            }
            isOpened = !isOpened
        }
    }

    /**
     * Skips null, zero and negative amounts. For example, if guideAmount2 is 0, only two entries
     * are added, so no preselection happens in onViewCreated.
     */
    private fun addAmount(amount: Int?, guideAmountDesc: String?) {
        if (amount != null && amount > 0) {
            arrayList.add(
                RecurringAmountModel(
                    amount.toString(),
                    false,
                    false,
                    guideAmountDesc
                )
            )
        }
    }


    companion object {
        /**
         * Values are assigned straight to fields, not to the arguments bundle; giftTypeResponse and
         * type are kept in the saved instance state, so a recreated sheet gets them back.
         */
        fun newInstance(
            giftTypeResponse: GiftTypeResponse, type: Int, param: HomeResponse?
        ): CurrentNeedGiftOverlayFragment {
            val fragment = CurrentNeedGiftOverlayFragment()
            fragment.giftTypeResponse = giftTypeResponse
            fragment.type = type
            fragment.homeResponse = param
            return fragment
        }

        /**
         * Same as the other overload but also sets param, which is needed when type is 1;
         * homeResponse is left null here.
         */
        fun newInstance(
            giftTypeResponse: GiftTypeResponse,
            type: Int,
            param: CurrentNeedsInterface
        ): CurrentNeedGiftOverlayFragment {
            val fragment = CurrentNeedGiftOverlayFragment()
            fragment.giftTypeResponse = giftTypeResponse
            fragment.type = type
            fragment.param = param
            return fragment
        }

    }


}
