/*
 * Shows a screen of giving FAQs: the fragment inflates its view binding, fills a list of
 * question-and-answer models with fixed text, and hands that list to a RecyclerView adapter.
 * onViewCreated depends on onCreateView having set the binding, and it calls initialize() before
 * loading the list so the custom toolbar and listeners are ready. initialize() hides the
 * activity's own toolbar, locks its drawer closed and wires the back arrow and call text to this
 * fragment's onClick. onClick either pops the back stack or opens the dialer with the number shown
 * on screen, and onResume reports a screen view each time the fragment comes to the foreground.
 */
package com.bralemex.compassionuk.account_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.adapter.RecurringFaqAdapter
import com.bralemex.compassionuk.databinding.RecurringGiftFaqBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

/**
 * The empty primary constructor is what the fragment framework uses when it recreates the
 * fragment, and then arrayList starts as a fresh empty list.
 */
class RecurringFAQFragment(): Fragment(), View.OnClickListener {
   /**
    * Set in onCreateView and read through safe calls, so it is null before the view exists.
    */
   var binding : RecurringGiftFaqBinding? = null
    /**
     * Both the drawer and toolbar fields are looked up on the host activity in initialize(), not
     * in this fragment's layout, so the host must contain views with these ids.
     */
    var drawer: DrawerLayout? = null
    var toolbar: androidx.appcompat.widget.Toolbar? = null
 /**
  * Backing data for the adapter. onViewCreated rebuilds it, so any earlier contents are discarded.
  */
 var arrayList: ArrayList<MeetMeFAQModel> = ArrayList()
    /**
     * Stores the caller's list object itself rather than a copy. Because of that, the clear() and
     * add() calls in onViewCreated also change the list the caller passed in.
     */
    constructor(faqArrayList: ArrayList<MeetMeFAQModel>):this()
  {
      arrayList = faqArrayList
  }
   override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
   ): View? {
       // attachToRoot is false because the fragment manager adds the returned root view to the
       // container itself.
       binding = RecurringGiftFaqBinding.inflate(inflater,container,false)
       return binding?.root
   }

    /**
     * Order matters here: initialize() dereferences binding with !!, so it can only run after
     * onCreateView has inflated the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Clearing first keeps the ten entries from piling up again each time the view is
        // recreated, for example when returning from the back stack.
        arrayList.clear()
        // Answers are HTML fragments using p, ul, li and b tags. The adapter is expected to render
        // that markup, not show it as plain text.
        arrayList.add(MeetMeFAQModel("Can I send my sponsored child a birthday gift?","<p>Birthdays are a great opportunity to show your sponsored child that you care for them by sending a card and gift. We don’t want to overwhelm our children and their families, so we suggest sponsors send between £8 and £80 for a birthday gift.</p><p>Once they’ve received the money, the project workers will meet with your sponsored child and their family to choose the perfect gift. All gifts are sourced locally, so you’ll be helping to boost the local economy too. You may be surprised to see your gift used to buy clothes, household equipment or even livestock!</p><p>We suggest that birthday gifts are sent three months in advance to ensure they arrive on time. If you’ve given us your email address, we’ll send you a reminder three months before your sponsored child's birthday.</p><p>If you’d like to donate money to a specific area of Hopewell’s work, please visit the Give a Gift section to find more funds you can give to.</p>"))
        arrayList.add(MeetMeFAQModel("What difference will my donation make?","<p>Your donation will provide vital stability to vulnerable children, families and wider communities in poverty. Our church partners share that the greatest needs they are facing during the COVID-19 pandemic are basic hygiene, nutrition and shelter.</p>"))
        arrayList.add(MeetMeFAQModel("Why are there limits to the financial gifts sponsors can send?","<p>We want to make sure that your gifts really do benefit families and communities in the long-term, which is why we put limits on the amount that can be sent. Ultimately, we want to enable communities to support themselves, so we don\'t want to encourage a culture of dependency on gifts. Also, we don\'t want to overwhelm families or single them out for special treatment, which is why we have limits in place.</p><ul><li>Individual Gifts, including birthday gifts between £8 and £85 can be sent to your sponsored child. Sponsors can make two individual gifts per calendar year with a maximum amount of £160 in total</li><li>Family Gifts between £18 and an annual maximum of £800 can be sent for the family of your sponsored child.</li><li>Project Gifts between £35 and an annual maximum of £3,000 can be sent to the project your sponsored child attends.</li><li>Graduation Gifts between £8 and £2,250 can be sent during your sponsored child\'s final year in the Child Sponsorship Programme.</li></ul>"))
        // The question text ends with a newline character, which is kept in the model as written.
        arrayList.add(MeetMeFAQModel("How long does it take for a financial gift to reach my sponsored child?\n","<p>A financial gift can take time to transfer and process, so please allow two to four months for your gift to reach your sponsored child. If you are planning to send a birthday gift, we recommend that you send your gift three months before your child's birthday, so our project workers have time to choose something really special.</p><p>Once your gift has been received and your sponsored child has chosen what to purchase, they will write a thank you letter and let you know what they’ve bought. Where possible, we’ll try to include a photograph, so you can see how your money has been used. This acknowledgement may come up to six months after you sent your financial gift, but please know that your child and their family will be very grateful for your generosity and will really enjoy choosing a special gift.</p><p>If you are concerned that your sponsored child has not received your gift, please contact us. If you’ve given us your email, we’ll send you a reminder three months before your sponsored child’s birthday, so you have time to send a gift. You can keep all your contact details updated through your Hopewell app.</p>"))
        arrayList.add(MeetMeFAQModel("What is an individual gift?","<p>Many sponsors choose to bless their sponsored children by sending money in addition to their regular sponsorship payments. If you\'d like to send a little extra, we suggest you give between £8 and £80. So we don’t overwhelm our children, we limit individual gifts to two a year (a maximum of £160), including birthday gifts.</p><p>Once they\'ve received the money, our project staff will meet with your sponsored child and their family to choose the perfect gift. All gifts are sourced locally, so you’ll be helping to boost the regional economy too. Your gift may be used to buy clothes, household equipment or even livestock! If you’d like to donate money to a specific area of Hopewell’s work, please visit the Give a Gift section to find more funds you can give to.</p>"))
        arrayList.add(MeetMeFAQModel("How we steward your money","<p>The principle of stewardship is more than a priority for us. It’s a deeply held value.</p><p>As a sponsor, we want you to feel confident in how your giving is impacting children in poverty.</p><p>Last year, 88% of sponsorship donations were spent on charitable activities. 81% to directly benefit children in poverty and 7% for support costs. The remaining money spent was used to get the next child sponsored and to raise funds for life-changing interventions.</p><p>To find out more, take a look at our financial report.</p>"))
        arrayList.add(MeetMeFAQModel("Can I send a physical gift to my sponsored child?","<p>Children love receiving gifts from their sponsors, but we\'ve put a few guidelines in place to make sure your gift gets to your child. You can send on flat paper gifts, no larger than A4 in size with your letters. You can send:</p><ul><li>postcards</li><li>photographs</li><li>paper stickers</li><li>small note books</li><li>small books</li><li>maps</li><li>posters (folded)</li><li>small calendars</li><li>drawings or paintings</li></ul><p>Unfortunately, due to customs restrictions, we are not able to send on any items that don’t meet these criteria, however small they may be. Regrettably, we are not able to return any items that we can’t send on either.</p>"))
        arrayList.add(MeetMeFAQModel("Sending financial gifts","<p>Financial gift options:</p><p><b>Individual Gifts</b> between £8 and £80 can be sent to your sponsored child. Two individual gifts can be sent per calendar year, up to a maximum of £160. The project staff will use the money you send to buy a suitable gift for your sponsored child.</p><p><b>Family Gifts</b> between £18 and an annual maximum of £800 can be sent to the family of your sponsored child. Project staff will help the family to use the money wisely.</p><p><b>Project Gifts</b> between £35 and an annual maximum of £3,000 per year can be sent to the project your sponsored child attends. Staff at the project will use this money for the most pressing needs they have.</p><p><b>Graduation Gifts</b> between £8 and £2,250 can be sent to your sponsored child during their final year in the Child Sponsorship Programme.</p>"))
        // This answer is plain text with no HTML tags, unlike the other entries.
        arrayList.add(MeetMeFAQModel(
            "If we raise less or more than is needed, where will the funds go?",
                "We are committed to be good stewards of all donations. The COVID-19 response needs right now are great and your donations will be used to support this. Any surplus funds raised will be used towards interventions directly responding to the most urgent needs as they arise including supplying emergency relief."))
        arrayList.add(MeetMeFAQModel("What are hopewell’s bank details?","<p>Hopewell’s bank details are:</p><p>Bank Name: Barclays Bank Plc</p><p>Bank Address: Tunbridge Group 9, Leicester, Leicestershire, United Kingdom, LE87 2BB</p><p>Account Name: Hopewell</p><p>Account No: 00000000</p><p>Sort Code: 00-00-00</p><p>IBAN: GB00 XXXX 0000 0000 0000 00</p><p>SWIFTBIC: BARCGB22</p><p>Please ensure you use your Hopewell reference number if you make a direct transfer in to our account and email us at info@hopewell.example to let us know you have made a deposit.</p>"))
        Log.d("TAG", "onViewCreated: ")
        // The adapter keeps a reference to arrayList itself. Changing the list after this line
        // would also need the adapter to be told about the change.
        binding?.rvChild!!.adapter = RecurringFaqAdapter(requireActivity(), arrayList,3)
    }
    /**
     * Adjusts the host activity's chrome for this screen and attaches the click listeners. It uses
     * !! on the toolbar, the drawer and the binding views, so it throws if any of them is missing.
     */
    private fun initialize() {
        val window: Window = requireActivity().window
        // The status bar color set on the next line only takes effect while the window draws the
        // system bar backgrounds, so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // The activity's shared toolbar is hidden because this layout brings its own customToolbar
        // with a back arrow and a title.
        toolbar = requireActivity().findViewById(R.id.toolbar) as androidx.appcompat.widget.Toolbar?
        drawer = requireActivity().findViewById(R.id.drawer_layout) as DrawerLayout?
        toolbar!!.setVisibility(View.GONE)
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.setText(resources.getString(R.string.giving_faqs))
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Locking the drawer closed stops the user from swiping open the navigation drawer while
        // this screen is showing.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.textCall!!.setOnClickListener(this)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
    }


    /**
     * Dispatches on the id of the clicked view. Clicks from any other view fall through the when
     * block and do nothing.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            // Popping the back stack returns to the previous fragment, provided this one was added
            // to the back stack.
            R.id.imgBack -> {
                val act = requireActivity() as AppCompatActivity
                act.supportFragmentManager.popBackStack()
            }
            R.id.textCall -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // The dial number is whatever text textCall currently shows, prefixed with the
                // tel: scheme. ACTION_DIAL opens the dialer with that number filled in and does
                // not place the call itself.
                intent.data = Uri.parse("tel:" + binding?.textCall!!.text)
                startActivity(intent)
            }
        }
    }

    /**
     * The screen view is reported on every resume, including returns from the dialer or from
     * another fragment, and not only the first time the screen is shown.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.account_giving_faq, "RecurringFAQFragment")
        super.onResume()
    }

}
