/*
 * Shows a progress update for one sponsored child: a paged list of milestone cards, a story with a
 * quote and two images, and a header built from the child's name and month value. The child comes
 * in through the constructor. onCreateView inflates the view binding. onViewCreated then sets up
 * the RecyclerView, its adapter, snapping and tap handling, and calls setData, which fills the
 * card list and sets the texts and images. Only the month values 3, 6 and 12 choose cards and
 * story content. Any other value adds no cards but still sets the header and the profile image.
 */
package com.bralemex.compassionuk.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.HomeBasedFullviewFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeModel
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.LinearLayoutManagerWithSmoothScroller
import com.bralemex.compassionuk.utils.RecyclerItemClickListener
import java.util.Locale

/**
 * The child data arrives through the constructor and may be null. setData reads it with !!, so a
 * null child throws inside its try block, and the catch stops it before it sets any text.
 */
class HomeBasedFullViewFragment(var children: Children? = null) : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access therefore assumes
     * the view currently exists.
     */
    var binding: HomeBasedFullviewFragmentBinding? = null
    /**
     * Holds the milestone cards. It is handed to the adapter in onViewCreated, and setData later
     * clears and refills it before calling notifyDataSetChanged. The field outlives the view, so
     * its contents remain when the view is destroyed and rebuilt.
     */
    var arrayList: ArrayList<MeetMeModel> = ArrayList()
    /**
     * Created in onViewCreated. It must exist before setData runs, because setData calls
     * notifyDataSetChanged on it with !!.
     */
    var adapter: HomeBasedAdapter? = null
    /**
     * Inflates without attaching to the container (false). The fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeBasedFullviewFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding so the fragment holds no views after they are destroyed. A later
     * onViewCreated sets everything up again from a new binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The order matters here. The layout manager and adapter are attached before setData, which
     * notifies the adapter, and the scroll is posted so it runs after the first layout pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a local so the posted block below can call scrollToPositionWithOffset on the
        // same manager the RecyclerView uses.
        val linearLayoutManager = LinearLayoutManagerWithSmoothScroller(context)
        binding!!.rvChild.layoutManager = linearLayoutManager
        adapter = HomeBasedAdapter(requireActivity(), arrayList)
        binding!!.rvChild.adapter = adapter
        // A PagerSnapHelper settles the list on a single item after each fling or drag, so the
        // cards page one at a time.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.rvChild)
        // Called after the adapter is attached. Its notifyDataSetChanged call would otherwise hit
        // a null adapter, throw, and be caught, leaving the screen without content.
        setData()
        // post defers the block until the view has been laid out, so rvChild has a real width when
        // it is read.
        binding!!.rvChild.post {
            val point = binding!!.rvChild.width / 2 - binding!!.rvChild.getWidth() / 2
            // Start at the middle of the Int.MAX_VALUE range
            linearLayoutManager.scrollToPositionWithOffset(1073741823, point)
        }
        // Each tap on a card smooth-scrolls the list to that card's adapter position. Together
        // with the snap helper, this brings a tapped card into the snapped place.
        binding!!.rvChild.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        binding!!.rvChild.smoothScrollToPosition(position)
                    }
                })
        )
        // Pops the activity's fragment back stack, which returns to whatever screen added this
        // fragment.
        binding!!.llMyHub.setOnClickListener { v: View? -> requireActivity().supportFragmentManager.popBackStack() }
    }

    /**
     * Builds all content from children. First it loads the fixed background image. Next it derives
     * pronouns from gender, then picks one of three content sets by month, and last it sets the
     * header name and profile image. The content sets share the same card texts with different
     * counts, and each has its own story, quote and images. Everything runs in one try block, so
     * the first exception skips all later steps, while anything already set stays on screen.
     */
    private fun setData() {
        // Any exception, including a null children, binding or adapter hitting !!, lands in the
        // catch below, which only prints it.
        try {
            // This background image is loaded for every month value, before any month check.
            Glide.with(requireActivity())
                .load(R.drawable.video_thumbnail_meet_me)
                .into(binding!!.imgBottomBg)
            // Both pronouns start empty. When gender is null they stay empty, and the sentences
            // built below then read with a gap, for example "and  caregiver".
            var possessivePronoun: String = ""
            var subjectPronoun: String = ""
            // Only a non-null gender sets pronouns. A null gender skips the whole block, and the
            // empty strings are used as they are.
            if (children!!.gender != null) {
                // The match ignores case, so "female" and "FEMALE" both give "Her"/"she". Every
                // other non-null value, including an empty string, gives "His"/"he".
                if (children!!.gender!!.equals("Female", ignoreCase = true)) {
                    possessivePronoun = "Her"
                    subjectPronoun = "she"
                } else {
                    possessivePronoun = "His"
                    subjectPronoun = "he"
                }
            }
            // Month selects the content. "3", "6" and "12" each have a branch, and any other value
            // falls through all three without touching the list or the story views.
            if (children!!.month.equals("3", ignoreCase = true)) {
                // Cleared first because the list field survives view recreation. Without the
                // clear, a second setData on the same fragment would append a duplicate set of
                // cards.
                arrayList.clear()
                // Possessive pronouns are lowercased before they go into mid-sentence text. For
                // example, "Her" becomes "her", giving "...and her caregiver can build
                // friendships...".
                arrayList.add(
                        MeetMeModel(
                                "3 Support group sessions",
                                "Meetings with other mums and their babies, a bit like a toddler group where " + children!!.preferredName + " and " + possessivePronoun.lowercase(Locale.ROOT) + " caregiver can build friendships and learn parenting skills."
                        )
                )
                arrayList.add(
                        MeetMeModel(
                                "3 Home visits",
                                "Your sponsored child and " + possessivePronoun.lowercase(Locale.ROOT) + " family have benefited from regular one-to-one home visits from trained specialists."
                        )
                )
                // subjectPronoun is already lowercase, so lowercase leaves it as it is. With
                // gender "Male" the text reads "...to ensure he’s developing well...".
                arrayList.add(
                        MeetMeModel(
                                "3 Check-ups",
                                "Where " + children!!.preferredName + "'s weight and length were measured to ensure " + subjectPronoun.lowercase(Locale.ROOT) + "’s developing well and enabling additional support if needed."
                        )
                )
                // The cards were changed in place, so the adapter is told to rebind everything.
                // Without this call the list would keep showing the old items.
                adapter!!.notifyDataSetChanged()
                // The description ends with the lowercased possessive pronoun. It becomes "...and
                // her primary care giver..." for a female child, and "...and  primary care
                // giver..." when gender is null.
                binding!!.textDesc.text = ("Over the last 100 days, your support has enabled " + children!!.preferredName + " and " + possessivePronoun.lowercase(Locale.ROOT) + " primary care giver to receive critical care from loving, trained specialists and their local church.")
                // From here to the end of this branch, all texts and both images are fixed for the
                // 3-month case. They do not depend on the child's data.
                binding!!.textTitle.text = "Esi's Story"
                binding!!.textStory1.text = "I really thank God for this Child Survival intervention that saves us from a lot of pain and suffering."
                binding!!.textStory2.text = "Esi lives in extreme poverty in Kpeme, a tiny village in Togo. Her husband struggled with addiction and abandoned her whilst she was pregnant and looking after their two other children.\n\nTo support her children, Esi washes clothes for people to make a living. Although, despite this, her children have to miss meals due to a lack of food in the house. During the pregnancy, Esi couldn’t afford a single prenatal check-up.\n\nEsi says; “I didn't have the means to go to the hospital, so I preferred to deliver at home and there was no one to help me, I was sitting in a pool of my own blood when a lady came to my house and helped me carry the twins to the hospital.”\n\nThe lady who helped Esi was coming to claim her rent. She reported the situation to pastor Kofi who supports pregnant women and babies in Kpeme.\n\n"
                binding!!.textQuote.text = "\"I believe this woman wouldn’t have survived without this help, and the second baby would have died at birth\""
                binding!!.textQuoteName.text = "Pastor Kofi, Togo"
                binding!!.textStory3.text = "Pastor Kofi says; \"I believe this woman wouldn’t have survived without this help, and the second baby would have died at birth.”\n\nThankfully the delivery went well, but the twins were born weighing less than two kilograms each.\n\nEsi says: \"Prior to my registration in the survival intervention my life was a mess. During the pregnancy, I fainted many times. The twins were born prematurely. I didn’t have enough milk to breastfeed them. I prayed every morning for help. One morning, I woke up and thought I would lose my twins again because I gave birth to twins before who died from a lack of milk.\n\nGod answered my prayers when two women came to my house and talked about the Child Survival intervention at church. I then realised that God answered my cry. God released me from suffering so I can be happy.\n\nI now receive milk for the twins, medical care and education to be a good mother. My problems of food shortage and how to get to the hospital have ended. I really thank God for this Child Survival intervention that saves us from a lot of pain and suffering.”"
                binding!!.textStory4.text = "Yao and Kodjo are currently 10 months old and they now weigh 4.5 kg and 4.2 kg. Esi no longer worries about the basic needs of her children. She is currently looking for a sustainable business so she can give her four children a future."
                binding!!.textPrayerTitle.text = "Please pray for big dreams and a bright future for your sponsored child, pray for God's hand of protection and wisdom for their carer."
                // Each month branch loads its own two images into img1 and img2.
                Glide.with(requireActivity())
                    .load(R.drawable.home_based_3)
                    .into(binding!!.img1)
                Glide.with(requireActivity())
                    .load(R.drawable.home_based_3_2)
                    .into(binding!!.img2)
            } else {
                // This nested check handles "6", and the same check pattern repeats for "12". Only
                // one branch can run for a given month value.
                if (children!!.month.equals("6", ignoreCase = true)) {
                    // As in the 3-month branch, the list is cleared before it is refilled so that
                    // repeated calls do not duplicate cards.
                    arrayList.clear()
                    // This branch starts with a health assessment card, so the 6-month list holds
                    // four cards where the 3-month list holds three.
                    arrayList.add(
                            MeetMeModel(
                                    "1 Health assessment",
                                    "Health assessments consist of physical examinations, nutritional assessments (Anthropometry), lab tests and vaccinations & immunisations."
                            )
                    )
                    arrayList.add(
                            MeetMeModel(
                                    "6 Support group sessions",
                                    "Meetings with other mums and their babies, a bit like a toddler group where " + children!!.preferredName + " and " + possessivePronoun.lowercase(Locale.ROOT) + " caregiver can build friendships and learn parenting skills."
                            )
                    )
                    arrayList.add(
                            MeetMeModel(
                                    "6 Home visits",
                                    "Your sponsored child and " + possessivePronoun.lowercase(Locale.ROOT) + " family have benefited from regular one-to-one home visits from trained specialists."
                            )
                    )
                    arrayList.add(
                            MeetMeModel(
                                    "6 Check-ups",
                                    "Where " + children!!.preferredName + "'s weight and length were measured to ensure " + subjectPronoun.lowercase(Locale.ROOT) + "’s developing well and enabling additional support if needed."
                            )
                    )
                    // The four new cards are shown only after this notification.
                    adapter!!.notifyDataSetChanged()
                    // Unlike the other two branches, this description repeats the child's name and
                    // uses no pronoun, so gender has no effect on it.
                    binding!!.textDesc.text = ("We’re nearing the 200-days since you began supporting " + children!!.preferredName + ". During this time, " + children!!.preferredName + " has received critical care from loving, trained specialists and their local church.")
                    binding!!.textTitle.text = "Mateo's  Story"
                    binding!!.textStory1.text = "A Grandmother’s Hopeful Letter to Her Baby Grandson"
                    binding!!.textStory2.text = "Baby Mateo was delivered prematurely via emergency surgery as his mother, Laura, battled COVID-19. Tragically, Laura died the day after — leaving Mateo’s grandmother, Rosa, to raise her baby grandson and his two siblings.\n\nAs Rosa cares for her grandchildren and copes with the loss of her daughter, she is not alone. Compassion’s church partners in their Colombian community are providing ongoing support to the entire family. Rosa and baby Mateo joined our Survival Programme for babies and their caregivers, and Mateo’s brother Tomas is in the Child Sponsorship programme. Caring workers from Compassion’s church partners provide the family with home visits, groceries, spiritual and emotional support, supplies and cover the family in prayer.\n\nOur project partners encouraged Rosa to honour her daughter’s memory and express her hopes for Mateo’s future by writing a letter to him that he can read one day. This was her response."
                    binding!!.textQuote.text = "\"The churches and Compassion projects have become our most significant support\"."
                    binding!!.textQuoteName.text = "Rosa, Colombia"
                    binding!!.textStory3.text = "My sweet child Mateo, you are my blessing. I remember how happy I felt when I saw you for the first time. Despite the pain, there you were: so innocent, so beautiful, reminding me of God’s love. Let me tell your story, my lovely little grandchild.\n\nYour mother, Laura, was smart, kind and beautiful. She had a family with your father and your siblings, Tomas and Valeria. After hearing about Jesus, your mother accepted him as her Saviour. Last year, Laura realised she was expecting you and was so happy.\n\nWe were in quarantine, trying to avoid getting the COVID-19 virus. However, it still reached me, and I was hospitalised. Then your mother got sick while she was pregnant with you. She spent days at the hospital, fighting for both of your lives. However, she died after your birth, and I had no opportunity to see her again. It broke my heart.\n\nI went home after spending three months in the hospital, and days later, I finally met you. When I saw you, I felt as if your mother was at home again. The Compassion project your brother attends supported us with food, a twin bed for your siblings and an oven so I can bake and sell bread.\n"
                    binding!!.textStory4.text = "Then, another Compassion project heard about your story and thought you would need special love and care since your mother cannot be here for you. They registered you because they support vulnerable babies as they grow up. God’s blessing and love are upon you, my little one. I spend my days caring for you, your siblings and my younger children. My health is not entirely OK, but I strive to do my best for you all. Your grandfather works driving a motorcycle to provide for us. Although your father does not live with you, he loves you and your siblings so much.\n\nI want to thank God for his blessings. The churches and Compassion projects have become our most significant support. The project’s support will allow you to become an example, as your mother was. An example in your studies — a brave child full of dreams.\n\nPlease, love God and trust him. That is your mother’s legacy. I hope you read this letter being a good man, a Christian that serves the Lord, a professional. I want all the good in the world for you.\nWith love,\n\nYour grandmother Rosa\n"
                    binding!!.textPrayerTitle.text = "Please pray for big dreams and a bright future for your sponsored child, pray for God's hand of protection and wisdom for their carer."
                    // These two images pair with the 6-month story texts set above.
                    Glide.with(requireActivity())
                            .load(R.drawable.home_based_6_1)
                            .into(binding!!.img1)
                    Glide.with(requireActivity())
                            .load(R.drawable.home_based_6_2)
                            .into(binding!!.img2)
                } else {
                    // No else follows this check. A month value other than 3, 6 or 12 leaves the
                    // list as it was and the story views with whatever the layout gave them.
                    if (children!!.month.equals("12", ignoreCase = true)) {
                        arrayList.clear()
                        // The 12-month set also starts with a health assessment card, so this
                        // branch adds four cards as well.
                        arrayList.add(
                                MeetMeModel(
                                        "2 Health assessments",
                                        "Health assessments consist of physical examinations, nutritional assessments (Anthropometry), lab tests, vaccinations & immunisations as well as any further tests recommended by the doctor."
                                )
                        )
                        arrayList.add(
                                MeetMeModel(
                                        "12 Support group sessions",
                                        "Meetings with other mums and their babies, a bit like a toddler group where " + children!!.preferredName + " and " + possessivePronoun.lowercase(Locale.ROOT) + " caregiver can build friendships and learn parenting skills."
                                )
                        )
                        arrayList.add(
                                MeetMeModel(
                                        "12 Home visits",
                                        "Your sponsored child and " + possessivePronoun.lowercase(Locale.ROOT) + " family have benefited from regular one-to-one home visits from trained specialists."
                                )
                        )
                        arrayList.add(
                                MeetMeModel(
                                        "12 Check-ups",
                                        "Where " + children!!.preferredName + "'s weight and length were measured to ensure " + subjectPronoun.lowercase(Locale.ROOT) + "’s developing well and enabling additional support if needed."
                                )
                        )
                        // The four new cards are shown only after this notification.
                        adapter!!.notifyDataSetChanged()
                        // The description names the child twice and ends with the lowercased
                        // possessive pronoun. With gender null it reads "...and  primary
                        // caregiver...".
                        binding!!.textDesc.text = ("It’s been an amazing first year of support for " + children!!.preferredName + " and we want to celebrate with you! Your ongoing commitment has meant that " + children!!.preferredName + " and " + possessivePronoun.lowercase(
                                Locale.ROOT
                        ) + " primary caregiver have received critical care from loving, trained specialists and their local church.")
                        binding!!.textTitle.text = "Daudi's Story"
                        binding!!.textStory1.text = "I Am Glad I Will Never See My Children Starve Again"
                        binding!!.textStory2.text = "One night, Neema Juma returned home late to the sight of her children and their father seated next to a fire. Her heart sank at the look on their faces. It was one she had seen all too often.\n\n“When I saw them, I knew they were hungry,” says Neema.\n“My husband did not make money that day. When I asked if they had eaten, my husband said they had drunk hot water. We did not have any other food in the house, so I took the bucket of tomatoes I’d brought home, cut them into pieces and that was our supper.”\n\nLike her husband Baraka, Neema did not have the chance to attend secondary school. Instead of going to school, she helped her parents on their farm in Tanzania until she got married. With only primary school education, the jobs she and her husband were eligible for didn’t pay well.\nThey both worked on other people’s plantations as day labourers, and Neema farmed their small piece of land. But it would take at least 60 days before the crops were ready for harvest. While they waited, the couple had to choose which meals to skip.\n\nThe sight of her four children withering away from hunger weighed deeply on Neema’s heart. To make sure that her children ate, she would sometimes beg for food from her neighbours.\n\n“I remember when I was nursing my third child, I could not produce milk,” says Neema. “So, I drank hot water to see if I could produce even a little.”\nDespite all their efforts, Neema and Baraka always fell short. The money they earned was never enough, and their harvest kept them fed for just a few months.\n\nBut life changed when she joined our Child Survival Programme."
                        binding!!.textQuote.text = "“I went from making about £2 in a day to making £0.95. Even that amount was not guaranteed.”"
                        binding!!.textQuoteName.text = "Neema, Tanzania"
                        binding!!.textStory3.text = "She and her youngest child Daudi were both registered into the programme, which provides pre and postnatal care to mothers and babies.\n\n“After just a few visits from staff from the project, I realised what I had done wrong when I was nursing my other children,” says Neema. “With my other children, I did not pay attention to how I breastfed them. I didn’t understand that the food I ate could affect them.”\n\nBesides educating Neema on how to nurture her son, Compassion’s church partner gave her food, clothes, and medical insurance. With the project supporting her, she watched her son grow into a healthy and energetic boy.\nBut then the COVID-19 pandemic hit.\n\nTwo months before Daudi’s second birthday, the first COVID-19 case was reported in Tanzania. Just a few weeks later, Neema and Baraka felt the pinch of the pandemic in their pockets.\n\n“I went from making about £2 in a day to making £0.95. Even that amount was not guaranteed,” says Neema."
                        binding!!.textStory4.text = "Suddenly, they were facing the same desperate situation they used to live in. Again, Compassion’s church partner stepped in to help. During a home visit, Neema informed staff member Zawadi Kimaro of the challenges they were facing. Zawadi and the project director then came up with a creative solution: teaching mothers how to make meals out of plants they could easily find around them.\n\n“We decided to teach parents how to use the foods that were around them to make balanced meals,” says Zawadi. “We taught each one of them individually during home visits.” It was an eye-opening visit for Neema.\n\n“When she visited me, I showed her our farm. I had planted pumpkins and cassavas. I knew I could eat the leaves of both plants, but I did not know how to process cassava leaves. She taught me how.”\n\n“I am glad I will not see my children starving again,” says Neema.\nFamilies like Neema’s depend upon every penny. By simply adding a food that they can find easily into their meals, Neema can use the small savings for other expenses. \n\nThese days, Neema never dreads coming home to hungry faces. She’s now looking forward to a brighter future."
                        binding!!.textPrayerTitle.text = "Please pray for big dreams and a bright future for your sponsored child, pray for God's hand of protection and wisdom for their carer."
                        // These two images pair with the 12-month story texts set above.
                        Glide.with(requireActivity())
                                .load(R.drawable.home_based_12_1)
                                .into(binding!!.img1)
                        Glide.with(requireActivity())
                                .load(R.drawable.home_based_12_2)
                                .into(binding!!.img2)
                    }
                }
            }
            // The header runs for every month value, including ones without a content branch. For
            // "12" it says "1 Year update" instead of "12 month update".
            if (children!!.month.equals("12", ignoreCase = true)) {
                // trimIndent removes the shared leading indentation and the first and last blank
                // lines. With the preferred name "Ana", the header reads "Ana's" then "1 Year
                // update" on a second line.
                binding!!.textName.text = """
                    ${children!!.preferredName}'s
                    1 Year update
                    """.trimIndent()
            } else {
                // The raw month value is inserted into the header. A month of "9" gives "Ana's"
                // then "9 month update", even though no cards or story were set for it.
                binding!!.textName.text = children!!.preferredName + "'s\n" +
                        children!!.month + " month update"
            }
            // If the profile URL fails to load, Glide shows the placeholder drawable instead.
            Glide.with(requireActivity()).load(CommonHelper.checkString(children!!.imageURL)).error(R.drawable.placeholder).into(binding!!.imgProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
