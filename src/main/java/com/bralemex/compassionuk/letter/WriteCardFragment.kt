/*
 * Shows card templates fetched from the server, grouped into filter tabs, and lets the user pick
 * one card before moving to the next step. initialize hides the activity toolbar, locks the drawer
 * and binds WriteCardAdapter to dataList; letterTemplate then builds filterArray and fills each
 * filter's card list. setCategory copies one filter's cards into dataList and refreshes the
 * adapter. A card click records its id, image URL and image count and marks it selected in every
 * filter list. Next opens WriteCardNextFragment with those values, and onDetach cancels the
 * pending request.
 */
package com.bralemex.compassionuk.letter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.WriteCardFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.letter.adapter.FilterCardAdapter
import com.bralemex.compassionuk.letter.adapter.WriteCardAdapter
import com.bralemex.compassionuk.letter.model.CardFilterModel
import com.bralemex.compassionuk.letter.model.CardModel
import com.bralemex.compassionuk.letter.model.LetterTemplateModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Response

class WriteCardFragment : Fragment, View.OnClickListener {

    var binding: WriteCardFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var children: Children? = null
    var loader: Loader? = null
    private var writeCardAdapter: WriteCardAdapter? = null
    /**
     * The card adapter is built from this list, and setCategory clears and refills it in place and
     * then notifies that adapter. Replacing the reference would not change what the adapter shows.
     */
    var dataList: ArrayList<CardModel>? = ArrayList()
    var authentication = Authentication()
    /**
     * Index 0 is always the "All" filter holding every CARD template. Each later entry stands for
     * one distinct template sub type.
     */
    var filterArray = ArrayList<CardFilterModel>()
    var cardId = ""
    var imageUrl = ""
    /**
     * Defaults to 3 and is reset to 3 on every card click unless the chosen template gives a
     * non-empty count.
     */
    var noOfImages = 3

    constructor() : super()

    constructor(children: Children?) : super() {
        this.children = children
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WriteCardFragmentBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        letterTemplate()
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        // The status bar and the custom toolbar take the same colour. The activity's own toolbar
        // is hidden and its drawer locked closed while this screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.view_hub)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.view_hub
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.sendacard)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.textNext!!.setOnClickListener(this)
        writeCardAdapter = WriteCardAdapter(requireActivity(), dataList, object :
            WriteCardAdapter.CardClickInterface{
            // selectedPosition indexes dataList, that is, the list of the filter currently shown.
            override fun onClicked(selectedPosition: Int) {
                cardId = dataList!![selectedPosition].id
                imageUrl = dataList!![selectedPosition].imgUrl

                // Example: no_of_images "5" gives 5, while null or "" keeps 3. A non-empty value
                // must be an integer string for toInt to succeed.
                noOfImages = 3
                if (dataList!![selectedPosition].no_of_images != null) {
                    val noImages = dataList!![selectedPosition].no_of_images
                    if (noImages!!.isNotEmpty()) {
                        noOfImages = noImages.toInt()
                    }
                }
                // Selection flags are set by id on every filter's list, so the picked card is
                // marked in whichever list is shown.
                for (filterPos in filterArray.indices) {
                    for (i in 0 until filterArray[filterPos].arrayList.size) {
                        filterArray[filterPos].arrayList[i].setSelected(filterArray[filterPos].arrayList[i].id == cardId)
                    }
                }
                // The button background changes once a card is picked, signalling that Next can
                // proceed.
                binding?.rlButton!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_blue_curve);
            }

        })
        binding?.rvImage!!.adapter = writeCardAdapter
        writeCardAdapter!!.notifyDataSetChanged()

    }

    /**
     * Kept in a field so onDetach can cancel the request if the fragment leaves before it
     * completes.
     */
    private var call:Call<LetterTemplateModel>? = null
    private fun letterTemplate() {
        loader!!.start()
        val apiService: ApiInterface = ApiClient.get()!!.client7!!.create(
            ApiInterface::class.java
        )
        // Asks the template endpoint for the action "GetDynamicLetterTemplates"; the response is a
        // list of templates of several types.
        call = apiService.getLetterTemplate(getString(R.string.upload_photo_endpoint), getString(R.string.x_api_key) ,"GetDynamicLetterTemplates",getString(R.string.api_key) )
        call!!.enqueue(object : InternetRequest<LetterTemplateModel?>() {
            override fun onSuccessfulRequest(
                call: Call<LetterTemplateModel?>,
                response: Response<LetterTemplateModel?>
            ) {
                try {
                    loader!!.stop()
                    Log.e("responseWelcome 1", Gson().toJson(response.body()))
                    // Only a non-empty template list rebuilds the filters; otherwise the previous
                    // filters and cards stay as they were.
                    if (response.body() != null && response.body()!!.letterTemplate != null && response.body()!!.letterTemplate!!.isNotEmpty()){
                        filterArray.clear()
                        // "All" is added first with the flag true; every other filter is added
                        // with false.
                        filterArray.add(CardFilterModel.addData("All","All",true))
                        for (i in response.body()!!.letterTemplate!!.indices){
                            // Only templates of type "CARD" (ignoring case) make filters or cards;
                            // all others are skipped in both passes.
                            if (response.body()!!.letterTemplate!![i].template_type.equals("CARD",true)){
                                var isFound = false
                                // This compares cardName with the sub type ignoring case, and
                                // any match stops another filter being added for this template.
                                for (k in filterArray.indices){
                                    if (filterArray[k].cardName.equals(response.body()!!.letterTemplate!![i].template_sub_type, true)){
                                        Log.d("TAG", "onSuccessfulRequest: filterArray[k].cardName :: "+filterArray[k].cardName)
                                        Log.d("TAG", "onSuccessfulRequest: template sub type :: "+ response.body()!!.letterTemplate!![i].template_sub_type)

                                        isFound = true
                                    }
                                }
                                if (!isFound) {
                                    // Five known sub types map to fixed labels. Any other has its
                                    // underscores replaced by spaces and its words capitalised, so
                                    // "NEW_YEAR" becomes "New Year".
                                    val filterName: String = if (response.body()!!
                                            .letterTemplate!![i].template_sub_type.equals(
                                            "SPECIAL_OCCASIONS",true)) {
                                        "Special Occasions"
                                    } else if (response.body()!!
                                            .letterTemplate!![i].template_sub_type.equals("CHRISTMAS_CARD",true)) {
                                        "Christmas"
                                    } else if (response.body()!!
                                            .letterTemplate!![i].template_sub_type.equals("EASTER",true)) {
                                        "Easter"
                                    } else if (response.body()!!
                                            .letterTemplate!![i].template_sub_type.equals("BIRTHDAY_CARD",true)) {
                                        "Birthday"
                                    }else if (response.body()!!
                                            .letterTemplate!![i].template_sub_type.equals("PHOTOCARD",true)) {
                                        "Photo"
                                    } else {
                                        (response.body()!!
                                            .letterTemplate!![i].template_sub_type!!.replace("_"," ").capitalizeWords())
                                    }

                                    // Each new filter gets the display label plus the raw sub
                                    // type, which the case-insensitive sub-type matches in both
                                    // passes compare against.
                                    filterArray.add(
                                        CardFilterModel.addData(
                                            filterName,
                                            response.body()!!
                                                .letterTemplate!![i].template_sub_type,false
                                        )
                                    )
                                }
                            }
                        }
                        // The filter adapter is attached before the card lists are filled. A tap
                        // scrolls the filter row to that tab and shows its cards.
                        binding!!.rvFilter.adapter = FilterCardAdapter(requireActivity(),filterArray,object :FilterCardAdapter.FilterClickInterface{
                            override fun onClicked(selectedPosition: Int) {
                                binding!!.rvFilter.scrollToPosition(selectedPosition)
                                setCategory(selectedPosition)
                            }

                        })
                        // Second pass: each CARD template is added to "All" and then to every
                        // filter whose cardName equals its sub type ignoring case. A null sub type
                        // makes the !! throw, and the catch below only logs it.
                        for (i in response.body()!!.letterTemplate!!.indices){
                            if (response.body()!!.letterTemplate!![i].template_type.equals("CARD",true)){
                                filterArray[0].arrayList.add(
                                    CardModel(
                                        response.body()!!.letterTemplate!![i].url,
                                        response.body()!!.letterTemplate!![i].id,
                                        false,
                                        response.body()!!.letterTemplate!![i].no_of_images,
                                        response.body()!!.letterTemplate!![i].label,
                                        response.body()!!.letterTemplate!![i].template_sub_type!!,
                                    )
                                )
                                for (j in filterArray.indices){
                                    if (response.body()?.letterTemplate?.get(i)?.template_sub_type?.equals(filterArray[j].cardName,true) == true){
                                        filterArray[j].arrayList.add(
                                            CardModel(
                                                response.body()!!.letterTemplate!![i].url,
                                                response.body()!!.letterTemplate!![i].id,
                                                false,
                                                response.body()!!.letterTemplate!![i].no_of_images,
                                                response.body()!!.letterTemplate!![i].label,
                                                response.body()!!.letterTemplate!![i].template_sub_type!!,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // After the lists are built, the "All" cards are shown first.
                        setCategory(0)
                    }
                } catch (e: Exception) {
                    // The loader was already stopped at the top of the try, so an exception here
                    // leaves it off and is only logged.
                    Log.e("myTag exception", e.toString())
                }
            }

            // The failure paths only stop the loader; no message is shown and the lists stay
            // empty.
            override fun onUnsuccessfulRequest(
                call: Call<LetterTemplateModel?>,
                response: Response<LetterTemplateModel?>
            ) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<LetterTemplateModel?>,
                response: Response<LetterTemplateModel?>,
                e: Exception
            ) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<LetterTemplateModel?>, t: Throwable) {
                try {
                    loader!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onClick(view: View) {
        try {
            when (view.id) {
                R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
                // Next proceeds only if some card in the shown list is selected. It uses the id,
                // URL and image count stored by the last card click, and the break ensures only
                // one fragment is added.
                R.id.textNext -> {
                    for (i in dataList!!.indices) {
                        if (dataList!![i].selected()) {
                            // add (rather than replace) keeps this fragment beneath the new one,
                            // and the back-stack entry lets back return here.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right
                                ).add(R.id.content_frame, WriteCardNextFragment(children,cardId,imageUrl,noOfImages,1)).addToBackStack("")
                                .commit()
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * position indexes filterArray; an index out of range is caught and only printed, leaving
     * dataList possibly cleared.
     */
    fun setCategory(position: Int) {
        try {
            dataList!!.clear()
            dataList!!.addAll(filterArray[position].arrayList)
            writeCardAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels only a request that has been started. authentication.destroyCall is called as
        // well.
        if (call != null && call!!.isExecuted){
            call!!.cancel()
        }
        authentication.destroyCall()
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.write_card, "WriteCardFragment");
        super.onResume()
    }

}


/**
 * Splits on the delimiter, lowercases each part, titlecases its first character and rejoins with
 * the same delimiter. For example, "HELLO wORLD" becomes "Hello World". Empty parts from repeated
 * delimiters are kept, so spacing is preserved.
 */
fun String.capitalizeWords(delimiter: String = " "): String =
    split(delimiter).map { it.lowercase().replaceFirstChar(Char::titlecaseChar) }.joinToString("$delimiter")
