/*
 * Shows a grid of Christmas card images, lets the user pick one and opens WriteGreetingFragment
 * for it. Once the view is created, initialize hides the activity toolbar and locks the drawer. It
 * then binds GreetingCardAdapter to dataList and, unless the letter_type_images string is
 * "iconics", requests templates from the server. Every outcome of that request ends in
 * setCategory, either with the server templates whose sub type is CHRISTMAS_CARD or with the two
 * built-in templates from loadLocalTemplate. setCategory rebuilds dataList, which the adapter
 * shares, and marks its first card selected so the choose button has a card to open.
 */
package com.bralemex.compassionuk.christmas_greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.christmas_greeting.adapter.GreetingCardAdapter
import com.bralemex.compassionuk.databinding.GreetingCardFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.letter.model.CardModel
import com.bralemex.compassionuk.letter.model.LetterTemplate
import com.bralemex.compassionuk.letter.model.LetterTemplateModel
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as its own click listener for the back image and the choose text, and as the adapter's
 * ClickInterface so the adapter can scroll the grid through changePosition.
 */
class GreetingCardFragment : Fragment,View.OnClickListener, GreetingCardAdapter.ClickInterface
{

    // Read from resources in onCreate; initialize uses it to decide whether templates are fetched
    // at all.
    private lateinit var letterTypeImages: String
    // Passed on to WriteGreetingFragment when a card is chosen; stays null when the no-argument
    // constructor was used.
    var children : Children? = null
    var toolbar: Toolbar? = null
    // Set to this in onCreate, which runs before onViewCreated, so the lateinit is already set
    // when initialize builds the adapter.
    private lateinit var clickInterface : GreetingCardAdapter.ClickInterface
    var drawer: DrawerLayout? = null
    lateinit var loader: Loader
    lateinit var binding :GreetingCardFragmentBinding
    private lateinit var writeCardAdapter: GreetingCardAdapter
    // The adapter receives this exact list, so setCategory clears and refills the same instance
    // and then only needs to notify the adapter.
    var dataList = ArrayList<CardModel>()
    // Holds the server templates that pass the CHRISTMAS_CARD filter; cleared before each request
    // so a repeated call does not append duplicates.
    var templates1 = ArrayList<LetterTemplate>()

    constructor(){

    }
    constructor(children1 : Children?){
        children = children1
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before getLetterTemplate starts it and the callbacks stop it.
        loader = Loader(requireActivity())
        letterTypeImages = resources.getString(R.string.letter_type_images)
        clickInterface = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GreetingCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // The activity's shared toolbar is hidden and its drawer locked closed while this screen
        // shows its own custom toolbar.
        toolbar = requireActivity().findViewById(R.id.toolbar) as Toolbar
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding.customToolbar.textTitle.text = resources.getString(R.string.write_a_greeting)
        binding.customToolbar.imgBack.setOnClickListener(this);
        binding.textChoose.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        writeCardAdapter = GreetingCardAdapter(
            requireContext(),
            dataList,
            clickInterface
        )
        binding.rvImage.adapter = writeCardAdapter
        writeCardAdapter?.notifyItemRangeChanged(0, dataList.size)


        // When the resource equals "iconics" in any letter case, no request is made and the grid
        // keeps whatever dataList already holds, which is empty on first creation.
        if (!letterTypeImages.equals("iconics",ignoreCase = true)){
            getLetterTemplate()
        }



    }
    private fun getLetterTemplate() {
        loader.start()
        templates1.clear()
        val apiService : ApiInterface = ApiClient.get()!!.client7!!.create(
            ApiInterface::class.java)
        val call = apiService.getLetterTemplate(
            getString(R.string.upload_photo_endpoint),
            getString(R.string.x_api_key),
            "GetDynamicLetterTemplates",
            getString(R.string.api_key))
        // InternetRequest routes the result to one of four callbacks; each stops the loader first,
        // and every path except a non-empty server list falls back to loadLocalTemplate.
        call!!.enqueue(object : InternetRequest<LetterTemplateModel>() {
            public override fun onSuccessfulRequest(
                call: Call<LetterTemplateModel>,
                response: Response<LetterTemplateModel>
            ) {
                try {
                    loader.stop()
                    if (response.body() != null){
                        // Example: sub types CHRISTMAS_CARD, BIRTHDAY and christmas_card give two
                        // kept templates, because the comparison ignores case.
                        if (response.body()!!.letterTemplate != null && response.body()!!.letterTemplate!!.isNotEmpty()) {
                            for ( i in 0 until response.body()!!.letterTemplate!!.size) {

                                if (response.body()!!.letterTemplate!![i].template_sub_type.equals("CHRISTMAS_CARD",true)){
                                    templates1.add(response.body()!!.letterTemplate!![i])
                                }
                            }
                            // A non-empty list with no CHRISTMAS_CARD entries still reaches here,
                            // so setCategory gets an empty list and loadLocalTemplate is not
                            // called.
                            setCategory(templates1)
                        } else {
                            loadLocalTemplate()
                        }
                    }
                    else {
                        loadLocalTemplate()
                    }
                }catch (e:Exception){
                    // Any exception thrown while reading the body also falls back to the built-in
                    // templates.
                    loadLocalTemplate()
                }
            }

            public override fun onRequestFailure(call: Call<LetterTemplateModel>, t: Throwable) {
                try {
                    loader.stop()
                    loadLocalTemplate()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            public override fun onUnsuccessfulRequest(
                call: Call<LetterTemplateModel>,
                response: Response<LetterTemplateModel>
            ) {
                try {
                    loader.stop()
                    loadLocalTemplate()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            public override fun onRequestException(
                call: Call<LetterTemplateModel>,
                response: Response<LetterTemplateModel>,
                e: Exception
            ) {
                try {
                    loader.stop()
                    loadLocalTemplate()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    // Builds two fixed templates, ids 41 and 42, from only an id and an image url, and shows them
    // through setCategory.
    private fun loadLocalTemplate() {
        try {
            val templates = ArrayList<LetterTemplate>()
            templates.add(LetterTemplate("41","https://greetings.example/wp-content/themes/donation/uploads/christmascard/Christmas-Cards-2020_AW_1_Front_1_240920.jpg"))
            templates.add(LetterTemplate("42","https://greetings.example/wp-content/themes/donation/uploads/christmascard/Christmas-Cards-2020_AW_2_Front_2_240920.jpg"))
            setCategory(templates)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textChoose -> {
                // Opens WriteGreetingFragment with the id and image url of each card whose
                // selected flag is set. The new fragment is added on top in content_frame and
                // pushed on the back stack, so going back returns to this grid.
                for (i in dataList.indices) {
                    if (dataList[i].selected()) {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                            )
                            .add(
                                R.id.content_frame,
                                WriteGreetingFragment(children,dataList[i].id,dataList[i].imgUrl)
                            )
                            .addToBackStack("")
                            .commit()
                    }
                }
            }
            // Pops the back stack, leaving this screen.
            R.id.imgBack -> {   requireActivity().supportFragmentManager.popBackStack()   }
        }
    }
    // The parameter shadows the field of the same name; both the filtered server list and the
    // local list pass through here.
    private fun setCategory(templates1: List<LetterTemplate>) {
        try {
            dataList.clear()
            for (i in templates1.indices) {
                // Each card starts unselected and copies the url, id, image count, label and sub
                // type from its template.
                dataList.add(CardModel(templates1[i].url,templates1[i].id,false,templates1[i].no_of_images,templates1[i].label,templates1[i].template_sub_type))
            }
            if (dataList.isNotEmpty()) {
                // Preselects the first card so that pressing choose without tapping a card still
                // opens one.
                dataList[0].setSelected(true)
            }
            writeCardAdapter.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        // Reports a screen view under the christmas_greeting_card constant each time the fragment
        // resumes.
        ShowToastMsg.sendScreenView(Constants.christmas_greeting_card,"GreetingCardFragment")
        super.onResume()
    }

    // Called by the adapter through ClickInterface to scroll the grid smoothly to the given
    // position.
    override fun changePosition(position: Int) {
        binding.rvImage.smoothScrollToPosition(position)
    }
}
