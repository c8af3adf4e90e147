/*
 * Shows a bottom sheet with a hard-coded list of seven letter-writing questions and answers, plus
 * a back control and a phone number that can be dialled. onCreate applies the sheet theme,
 * onCreateDialog makes the sheet open fully expanded, and onCreateView inflates the layout binding
 * that every later step reads. onViewCreated wires the two click targets, fills faqArrayList and
 * hands it to GiftTrackerFaqAdapter on rvChild. onClick routes taps by view id, and onResume
 * reports a screen view each time the sheet comes to the foreground.
 */
package com.bralemex.compassionuk.letter_tracker

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterTrackerFaqFragmentBinding
import com.bralemex.compassionuk.gift_tracker.adapter.GiftTrackerFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is its own click listener, so taps on both wired views arrive in onClick below.
 */
class LetterTrackerFAQFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView; reading it earlier, for example from onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LetterTrackerFaqFragmentBinding
    /**
     * Filled in onViewCreated and passed by reference to the adapter. It is a field, so it lives
     * as long as the fragment instance rather than the view.
     */
    private val faqArrayList = ArrayList<MeetMeFAQModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, which is why it
        // sits in onCreate rather than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LetterTrackerFaqFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in its own
        // onCreateDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behaviourState: Int = BottomSheetBehavior.STATE_EXPANDED
        // Show the sheet fully expanded at screen height
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material library's container for the sheet content. The
            // lookup waits for the show callback because the behavior is driven on that container
            // once the dialog is on screen.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The double-bang makes this throw NullPointerException if the container is not found
            // in the dialog.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // The peek height is the full physical display height from the system Resources, not
            // this app's context. On a 2400 px tall screen, for example, the collapsed state is
            // also 2400 px, so the sheet has no partly collapsed resting height.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            // The state is set after peekHeight, so the sheet opens fully expanded instead of at
            // the peek position.
            behavior.state = behaviourState
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because binding was assigned in onCreateView, which the fragment lifecycle
        // calls before onViewCreated.
        initialize()
        faqArrayList.add(MeetMeFAQModel(
            "When will I receive a letter from my sponsored child?",
            "Your letters are important. They have the power to communicate, \u201cYou are known and loved.\u201d They hold the power to build a relationship between two people on opposite sides of the world. Because your letters are cherished, we want to make sure the processing and translation is done with excellence.<br>\u00a0<br>One of the greatest frustrations amongst sponsors and their sponsored children was the length of time it took to receive a letter. This was because the average letter was taking three months to arrive.<br>To resolve this, we launched a new digital letter system in 2016. Despite some challenges along the way,\u00a0we\u2019re\u00a0excited to see digital letter delivery become increasingly faster.\u00a0Today, the average digital letter takes 30 days from being written to arriving in your inbox. In some cases, letters are reaching sponsors within 7 days!"
        ))
        faqArrayList.add(MeetMeFAQModel(
            "How often will my sponsored child write\u00a0to me?",
            "Your sponsored child will write to you at least two times a year.<br>When you send a message to your sponsored child,\u00a0they\u2019ll\u00a0also write back. We call these reciprocal\u00a0letters\u00a0and you may receive up to six replies per year, depending how often you write.\u00a0Please bear in mind that letters take a while to get through as they need to be translated and hand delivered, so please understand if your sponsored child\u00a0doesn't\u00a0respond to your questions straight away.<br>Your words can be a huge encouragement to your sponsored child and will really help to build their self-esteem and sense of self-worth."
        ))
        faqArrayList.add(MeetMeFAQModel(
            "How often should I write to my sponsored child?",
            "Every time you write you to sponsored child,\u00a0you\u2019re\u00a0sending a beautiful gift. Children\u202feagerly await their sponsor\u2019s words of love and encouragement, reading them over and over to their friends and family.<br><br>You can write to your child as often as you like, but we suggest about three or four times a year, so we don\u2019t overwhelm our translators.\u00a0<br><br>Your letters\u00a0don\u2019t\u00a0need to be long, and studies\u202fhave shown it only takes\u00a0one letter every six months\u00a0to improve your sponsored child's self-esteem. Through your messages, you can play a vital role in helping\u202fyour sponsored child\u00a0grow\u202femotionally\u202fand spiritually\u202fby:\u202f\u00a0<br><ul><li> building\u202ftheir\u202fself-esteem</li><li>encouraging learning</li><li>nurturing\u202ftheir\u202fdreams</li><li>providing\u00a0a tangible expression of love</li><li>emphasising a relationship of prayer with Jesus</li></ul>"
        ))
        faqArrayList.add(MeetMeFAQModel(
            "What difference do my letters make?",
            "Your letters make a powerful difference to your sponsored child. Independent research shows that receiving two letters a year boosts your sponsored child\u2019s self-esteem.\u00a0<br>But don\u2019t just take our word for it, let\u2019s hear the difference your letters make from the children who receive them.\u00a0<br>Grace, Uganda\u00a0<br>\u201cWhat my sponsor has told me has changed my life\u2026 they have encouraged me to read the Bible; this has changed my life! Even reading books so that I can improve on my academics which has also helped me.\u00a0<br>\u201cChildren include me, we feel happy when our sponsors write letters to us because it lets us know that they care about us and they also love us. I encourage those who don\u2019t write to their children, I encourage them to write to them because they also want to feel special.\u201d\u00a0<br>Daniel, El Salvador\u00a0<br>\u201cMy sponsor sends me so many letters and photos they can\u2019t fit in two hands!\u201d\u00a0<br>Ana, Peru\u00a0<br>\u201c[My sponsor\u2019s] words were so timely they lifted me up... I am thankful to my sponsor because they make my heart\u00a0really happy. Every time I receive a letter from them, I thank God for their lives.\u00a0<br><br>\u00a0<br>Through their letters, they have taught me many things; for example, I didn\u2019t use to pray as I pray now. My sponsor always prays for me, and I have learned to pray for my dad as well. I prayed that my father\u00a0will\u00a0come to Jesus.\u201d\u00a0<br>Project staff and volunteers who help distribute the letters also testify to the difference they make. Pastor Elias, pastor of\u00a0Hillside\u00a0Church, Uganda, explains:\u00a0<br>\u201cWe thank God for supporters who are so loving, who keep writing to their supported children, giving them encouraging words, scriptures and assuring them of their love. Children become excited whenever they receive letters from their supporters. They look forward to receiving the letters. They look forward to the time of writing back and sharing how they feel about them.\u201d"
        ))
        faqArrayList.add(MeetMeFAQModel(
            "What should I write in the messages I send?",
            "It\u2019s\u00a0easy to turn letter writing into\u00a0a big thing\u00a0for which we need to set a lot of time aside. But this means we never get around to it. Instead, think about sending a simple message, which is full of encouragement.\u00a0Here\u2019s\u00a0some ideas of what to say:\u00a0<br><br><b>Your Family</b><br>Share everything you are comfortable sharing that is\u00a0age-appropriate for the child you sponsor.\u00a0<br>Talk about your children, parents,\u00a0cousins\u00a0and pets. Tell stories about family members and\u00a0friends, and\u00a0tell him or her why\u00a0you\u2019re\u00a0thankful for them.\u00a0<br><br><b>Your Community and Country</b><br>Share educational and fun information about where you live. Be descriptive and send photos if you have some.\u00a0<br><br><b>Your Favourite Things</b><br>Do you have a favourite memory of growing up or a favourite Bible verse? Share it with the child you sponsor and let him or her know why it means so much to you.\u00a0<br><br><b>Encouragement</b><br>Your words of encouragement provide hope\u00a0and fill the child you sponsor with love.\u00a0<br><br><b>Ask Questions</b><br>Asking a question will show the child or teen you sponsor that you\u00a0truly want\u00a0to know him or her. Make sure your question is clear and\u00a0don\u2019t\u00a0ask too many at once.\u00a0<br>"
        ))
        faqArrayList.add(MeetMeFAQModel(
            "Why are the questions I ask in my letters not answered?",
            "There are\u00a0a number of\u00a0reasons why your sponsored child may not respond to your questions in your letter, so\u00a0we'd\u00a0really appreciate your patience and understanding. Firstly, you need to remember it takes a while for your letters to get to your child. There may be an overlap in your letters, so your child may not respond straight away. Projects often have a scheduled letter-writing day and, if your child has taken their letter home to proudly share with their family, they may not have it with them when they write their response.\u00a0<br>It\u2019s\u00a0also worth noting that in some cultures children are rarely asked about what they think and do. In fact, letter writing is not\u00a0generally part\u00a0of the culture in the developing world at all, so some children have difficulty in expressing their feelings or answering questions. Please\u00a0persevere\u00a0though.\u00a0<br>You can help draw attention to your questions by underlining them or highlighting them in your letters.\u00a0Above all, please\u00a0remember that your letters of love and support are an enormous encouragement to your sponsored child.\u00a0It\u2019s\u00a0a huge support to know that someone on the other side of the world is thinking of them and praying for them.\u00a0<br>"
        ))
        faqArrayList.add(MeetMeFAQModel(
            "If the child I sponsor is too young to write to me, who will write?",
            "Before the child you sponsor\u00a0is able to\u00a0write to you themselves,\u00a0you\u2019ll\u00a0receive letters giving an insight into their development. These messages will be written by their primary caregiver, a member of their family or\u00a0the staff and volunteers at the local church\u00a0who support\u00a0them."
        ))

        // Built only after all seven entries are added, so the adapter starts with the complete
        // list. requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        val adapter: RecyclerView.Adapter<*>? =
            GiftTrackerFaqAdapter(requireActivity(), faqArrayList)
        // rvChild gets its adapter here; any layout manager it needs has to come from elsewhere,
        // since none is set in this method.
        binding.rvChild.adapter = adapter
    }

    private fun initialize() {
        // Both views share one listener, and onClick tells them apart by view id.
        binding.textCall.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Any view id not matched below is ignored silently.
        when (view.id) {
            R.id.imgBack -> {
                // dismiss closes the bottom sheet dialog and removes this fragment.
                dismiss()
            }
            R.id.textCall -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed. The number is whatever text textCall
                // currently shows, with tel: prefixed; text 0123 becomes tel:0123. startActivity
                // throws ActivityNotFoundException if no installed app handles the intent.
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + binding.textCall.text)
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the fragment resumes, so returning from the dialer opened by
        // textCall reports the screen view again. Each report sends Constants.letter_tracker_faq
        // together with the fixed class-name string.
        ShowToastMsg.sendScreenView(Constants.letter_tracker_faq, "LetterTrackerFAQFragment")
    }
}
