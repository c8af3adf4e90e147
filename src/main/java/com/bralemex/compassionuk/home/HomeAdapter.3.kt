package com.bralemex.compassionuk.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.GiftAidFragment
import com.bralemex.compassionuk.databinding.RowCh03Binding
import com.bralemex.compassionuk.databinding.RowChild2Binding
import com.bralemex.compassionuk.databinding.RowChildCh2Binding
import com.bralemex.compassionuk.databinding.RowChildCh3Binding
import com.bralemex.compassionuk.databinding.RowChildCh4Binding
import com.bralemex.compassionuk.databinding.RowCommunityCo1Binding
import com.bralemex.compassionuk.databinding.RowMilestoneJourneyBinding
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter_tracker.LetterTrackerFragment
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.premier_radio.PremierRadioFragment
import com.bralemex.compassionuk.sponsoring.welcome.DiscoverMoreWebFragment
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each row is bound by the runtime class of its holder, not by layout. ChildrenCH2 and
 * ChildrenCHT1 share RowChildCh2Binding, and ChildrenCH1 and ChildCHT2 share RowChild2Binding, yet
 * each class goes to its own setter.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click handlers cast this to AppCompatActivity to reach supportFragmentManager. Any other
     * Context type fails with ClassCastException on the first tap.
     */
    private var context: Context? = null
    /**
     * Every branch reads this list with !!, so it must be assigned before the first bind. A null
     * list throws NullPointerException from onBindViewHolder.
     */
    private var messagesList: ArrayList<Message>? = null

    inner class CHMHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowMilestoneJourneyBinding = RowMilestoneJourneyBinding.bind(itemView)
    }

    inner class ChildrenCH1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChild2Binding = RowChild2Binding.bind(itemView)
    }

    inner class ChildrenCH2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh2Binding = RowChildCh2Binding.bind(itemView)
    }

    //CHT1
    inner class ChildrenCHT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Same layout binding as ChildrenCH2. The separate class only exists so dispatch can pick
         * setChildChT1.
         */
        val binding: RowChildCh2Binding = RowChildCh2Binding.bind(itemView)
    }

    inner class ChildCH3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh3Binding = RowChildCh3Binding.bind(itemView)
    }

    inner class ChildCH4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChildCh4Binding = RowChildCh4Binding.bind(itemView)
    }

    inner class ChildCHT2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Same layout binding as ChildrenCH1. The separate class routes binding to setChildChT2.
         */
        val binding: RowChild2Binding = RowChild2Binding.bind(itemView)
    }

    //CH0-3
    inner class ChildCH03(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCh03Binding = RowCh03Binding.bind(itemView)
    }

    //CO-1
    inner class CommunityCO1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCommunityCo1Binding = RowCommunityCo1Binding.bind(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ChildrenCH1) {
            setChildrenCh1((holder), messagesList!![position])
        } else if (holder is ChildrenCH2) {
            setChildCh2((holder), messagesList!![position])
        } else if (holder is ChildrenCHT1) {
            setChildChT1((holder), messagesList!![position])
        } else if (holder is ChildCH3) {
            setChildCh3((holder), messagesList!![position])
        } else if (holder is ChildCH4) {
            setChildCh4((holder), messagesList!![position])
        } else if (holder is ChildCHT2) {
            setChildChT2((holder), messagesList!![position], position)
        } else if (holder is ChildCH03) {
            setChildCh03((holder), messagesList!![position], position)
        } else if (holder is CHMHolder) {
            setCHMData((holder), messagesList!![position], position)
        }
        //GiftAid
        else if (holder is GiftAidHolder) {
            holder.binding.textDesc.text = messagesList!![position].body
            // The check is case-sensitive on the lowercase word. The Yes/No result is written back
            // into the Message itself, and the click listener below reads it from there.
            if (CommonHelper.checkString(messagesList!![position].body).contains("unknown")) {

                messagesList!![position].data = "No"
            } else {
                messagesList!![position].data = "Yes"
            }
            holder.binding.cvGiftAid.setOnClickListener {
                getTransactionForFragment(
                    GiftAidFragment.newInstance(
                        messagesList!![position].data
                    )
                )
            }
        }

        //GIT1
        else if (holder is GiftGIT1) {
            setGiftGIT1(holder, messagesList!![position])
        }


        //gI-3
        else if (holder is GiftGI3) {
            setGiftGI3(holder, messagesList!![position])
        }
        //gI-5
        else if (holder is GiftGI5) {
            setGiftGI5(holder, messagesList!![position])
        }
        else if (holder is GiftGI7) {
            setGivingG7(holder, messagesList!![position])
        }
        //gI-1
        else if (holder is GiftGI1) {
            setGiftGI1(holder, messagesList!![position])
        }
        //gI-4
        else if (holder is GiftGI4) {
            setGiftGI4(holder, messagesList!![position])
        }
        else if (holder is LetterLE1) {
            setLetterLE1(holder, messagesList!![position])
        }
        else if (holder is LetterLET1) {
            setLetterLET1(holder, messagesList!![position])
        }
        else if (holder is LetterLET2) {
            setLetterLET2(holder, messagesList!![position])
        }
        else if (holder is LetterLET3) {
            setLetterLET3(holder, messagesList!![position])
        }
        else if (holder is PrayerPR1) {
            setPrayerPR1(holder, messagesList!![position])
        }
        else if (holder is PrayerPR2) {
            setPrayerPR2(holder, messagesList!![position])
        }
        else if (holder is PrayerPRT1) {
            setPrayerPRT1(holder, messagesList!![position])
        }
        else if (holder is PrayerPRT2) {
            setPrayerPRT2(holder, messagesList!![position])
        }
        else if (holder is CommunityCO2) {
            setCommunityCO2(holder, messagesList!![position])
        }
        else if (holder is CommunityCO1) {
            setCommunityCO1(holder, messagesList!![position])
        }
        else if (holder is CommunityCO3) {
            setCommunityCO3(holder, messagesList!![position], position)
        }
        else if (holder is CommunityCO4) {
            setCommunityCO4(holder, messagesList!![position])
        }
        else if (holder is StoryST1) {
            setStoryST1(holder, messagesList!![position])
        }
        else if (holder is StorySTT1) {
            setStorySTT1(holder, messagesList!![position])
        }
        else if (holder is StorySTT2) {
            setStorySTT2(holder, messagesList!![position])
        }
        else if (holder is MiscM1) {
            setMiscMI1(holder, messagesList!![position])
        }
        else if (holder is MiscMI2) {
            setMiscMI2(holder, messagesList!![position])
        }
        else if (holder is NewSponsorship) {
            setNewSponsorship(holder, messagesList!![position])
        }
        else if (holder is MiscMI0) {
            setMiscMI0(holder, messagesList!![position])
        }
        //Welcome child
        else if (holder is WelcomeChildHolder) {
            setWelcomeChildren(holder, messagesList!![position], position)
        }
        //show Radio Data
        else if (holder is RadioHolder) {
            holder.binding.textLabel.text = messagesList!![position].actionDestination
            // Replaces the content frame and adds the transaction to the back stack, so Back
            // returns to the home list.
            holder.binding.cvRadio.setOnClickListener {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, PremierRadioFragment())
                    .addToBackStack("").commit()
            }
        } else if (holder is PodcastHolder) {
            // With a null podcast, no label, image or click listener is set on this row.
            if (messagesList!![position].podcast != null) {
                holder.binding.textLabel.text =
                    CommonHelper.checkString(messagesList!![position].podcast!!.title)
                // A failed Glide call is caught and logged so one bad thumbnail cannot break
                // binding. A failed load shows R.drawable.placeholder.
                try {
                    Glide.with(
                        context!!
                    )
                        .load(CommonHelper.checkString(messagesList!![position].podcast!!.thumbnailUrl))
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                        .into((holder).binding.imgPodcast)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.binding.cvRadio.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            PodcastFragment(messagesList!![position].podcast)
                        )
                        .addToBackStack("").commit()
                }
            }
        }
        //loading tiles
        else if (holder is LoadTile1Holder) {
            // The runnable runs 1000 ms after binding on the main looper, so it may touch views.
            // It also receives the handler that posted it.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(OnBindViewHolderRunnable1(holder,
                handler), 1000)
        } else if (holder is LoadTile2Holder) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(OnBindViewHolderRunnable2(holder,
                handler), 1000)
        } else if (holder is LoadTile3Holder) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(OnBindViewHolderRunnable3(holder,
                handler), 1000)
        } else if (holder is LoadTile4Holder) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(OnBindViewHolderRunnable4(holder,
                handler), 1000)
        }
        else if (holder is GiftTrackerHolder) {

            holder.binding.cvTracker.setOnClickListener {
                addTransactionForFragment(
                    GiftTrackerFragment(
                        messagesList!![position]
                    )
                )
            }
            holder.binding.textName.text = messagesList!![position].title
            // Both default to empty when the message has no child, so the texts below then read
            // with a blank name or country.
            var country = ""
            var child_name = ""
            if (messagesList?.get(position) != null && messagesList!![position].child != null) {
                country = CommonHelper.checkString(messagesList!![position].child!!.country)
                child_name = CommonHelper.checkString(messagesList!![position].child!!.name)
            }
            if (messagesList!![position].gift != null) {

                var showRedDot = false
                var amount = CommonHelper.checkString(messagesList!![position].gift!!.amountInOriginatingCurrency)
                if (amount != null && amount.isNotEmpty()) {
                    // Keeps at most one decimal place and drops trailing zeros. For example,
                    // "25.00" becomes "25" and "12.34" becomes "12.3".
                    val nf = DecimalFormat("###.#")
                    amount = nf.format(amount.toDouble())
                }
                // The trailing space lets the text read "£25 birthday gift". When no keyword
                // matches it stays empty and gives "£25 gift". The checks are case-sensitive and
                // tried in this order, so "birthday" wins over "project".
                var designationName = ""
                if (CommonHelper.checkString(messagesList!![position].gift!!.designationName).contains(
                        "birthday"
                    )
                ) {
                    designationName = "birthday "
                } else if (CommonHelper.checkString(
                        messagesList!![position].gift!!.designationName
                    ).contains("project")
                ) {

                    designationName = "project "
                } else if (CommonHelper.checkString(
                        messagesList!![position].gift!!.designationName
                    ).contains("family")
                ) {
                    designationName = "family "
                }
                // Each later block overwrites textDesc, so the furthest stage reached wins. The
                // order is: office, then cleared bank, then transmitted, then received, then the
                // attention text.
                holder.binding.textDesc.text = "Your gift is on its way to the Compassion office in $country"
                if (messagesList!![position].gift!!.clearedBank?.isNotEmpty() == true) {
                    if (messagesList!![position].gift!!.clearedBank.equals("Yes", ignoreCase = true)) {
                        holder.binding.textDesc.text =
                            "Your gift is on its way to $child_name's project"
                    }
                }
                if (messagesList!![position].gift!!.giftTransmittedtoGMCAttributeValue?.isNotEmpty() == true) {
                    holder.binding.textDesc.text = "$child_name's project has received your gift"
                    // For project gifts, transmission is treated as receipt by the child. This is
                    // why the received-by-child check below excludes "project".
                    if (designationName.contains("project")) {
                        holder.binding.textDesc.text = "$child_name has received your £$amount $designationName" + "gift"
                    }
                }
                if (!designationName.contains("project") && messagesList!![position].gift!!.giftReceivedbyChildAttributeValue?.isNotEmpty() == true) {
                    holder.binding.textDesc.text = "$child_name has received your £$amount $designationName" + "gift"
                }
                // A non-project gift transmitted 60 or more days ago and not yet received by the
                // child raises the red dot. toDays truncates, so 59 days 23 hours counts as 59 and
                // does not qualify.
                if (messagesList!![position].gift!!.giftTransmittedtoGMCAttributeValue?.isNotEmpty() == true) {
                    val gmcFormat =
                        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    try {

                        if (!designationName.contains("project")) {
                            val date =
                                gmcFormat.parse(
                                    CommonHelper.convertDateddMMMyyyy(
                                        messagesList!![position].gift!!.giftTransmittedtoGMCAttributeValue
                                    )
                                )
                            val diffInMillisec = Date().time - date!!.time
                            val days = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
                            if (days >= 60) {
                                if (messagesList!![position].gift!!.giftReceivedbyChildAttributeValue.isNullOrEmpty()) {
                                    showRedDot = true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (messagesList?.get(position) != null) {
                    if (messagesList!![position].child != null) {
                        // The delay flag matches "True" in any case. It is only honoured when the
                        // message has a child.
                        if (messagesList!![position].gift?.giftDelay.equals(
                                "True",
                                ignoreCase = true
                            )
                        ) {
                            showRedDot = true
                        }
                    }
                }
                // The attention text replaces every stage message. Without a red dot, a non-empty
                // undeliverableGiftReason gives the same text, while a null reason is ignored.
                if (showRedDot) {
                    holder.binding.textDesc.text =
                        "There’s an update about your gift which needs your attention"
                } else {
                    if (messagesList!![position].gift!!.undeliverableGiftReason?.isEmpty() == false) {
                        holder.binding.textDesc.text =
                            "There’s an update about your gift which needs your attention"
                    }
                }
            }
            // The action label is set even when the message has no gift.
            holder.binding.textLabel.text = messagesList!![position].actionText
        }
        else if (holder is LetterTrackerHolder) {
            holder.binding.cvTracker.setOnClickListener {
                addTransactionForFragment(
                    LetterTrackerFragment(
                        messagesList!![position]
                    )
                )
            }
            var childName = ""
            if (messagesList?.get(position) != null && messagesList!![position].child != null) childName =
                CommonHelper.checkString(messagesList!![position].child!!.name)
            holder.binding.textName.text = messagesList!![position].title
            if (messagesList!![position].letter != null) {
                // The letter stages are checked in order and each overwrites the last: queued,
                // then waiting for translation, then printing, then sent. The latest non-empty
                // stage decides the text.
                if (messagesList!![position].letter!!.date?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter to " + childName + " is being queued for translation"
                }
                if (messagesList?.get(position)?.letter?.connectFOTranslationQueue?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter for " + childName + " is waiting to be translated"
                }
                if (messagesList?.get(position)?.letter?.connectCompositionProcess?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter to " + childName + " is being printed for delivery"
                }
                if (messagesList?.get(position)?.letter?.connectPrintedAndSentToICP?.isNotEmpty() == true) {
                    holder.binding.textDesc.text =
                        "Your letter is on it's way to $childName's local church!"
                    // This timestamp has a different format from the letter date below. Only
                    // ParseException is caught here.
                    val gmcFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    try {
                        val date =
                            gmcFormat.parse(messagesList!![position].letter!!.connectPrintedAndSentToICP)
                        val diffInMillisec =
                            Date().time - date!!.time
                        val days = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
                        // Thirty or more whole days after printing and sending, the letter is
                        // presented as arrived. For example, 30 days 5 hours gives 30 and shows
                        // "arrived", while 29 days 23 hours stays "on its way".
                        if (days >= 30) {
                            holder.binding.textDesc.text =
                                "Your letter has arrived at $childName's local church!"
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                var showRedDot = false
                // A letter dated 60 or more days ago that has not been printed and sent raises the
                // red dot. Any parse or null failure is caught and leaves the dot unset.
                if (messagesList!![position].letter!!.date?.isNotEmpty() == true) {
                    val gmcFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    try {
                        val date =
                            gmcFormat.parse(CommonHelper.convertDate(messagesList?.get(position)?.letter?.date!!))

                        val diffInMillisec = Date().time - date.time
                        val days = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
                        if (days >= 60) {
                            if (messagesList?.get(position)?.letter?.connectPrintedAndSentToICP.isNullOrEmpty()) {
                                showRedDot = true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // sbcDelay matches "True" in any case. It is only checked when the message has a
                // child.
                if (messagesList!![position].child != null) {
                    if (messagesList?.get(position)?.letter?.sbcDelay.equals(
                            "True",
                            ignoreCase = true
                        )
                    ) {
                        showRedDot = true
                    }
                }
                // The red dot and a non-empty connectTCUnsuccessful both replace the stage text
                // with the attention message. A null connectTCUnsuccessful does not trigger it.
                if (showRedDot) {
                    holder.binding.textDesc.text =
                        "There’s an update about your letter to " + childName + " which needs your attention"
                } else if (messagesList?.get(position)?.letter?.connectTCUnsuccessful?.isEmpty() == false) {
                    holder.binding.textDesc.text =
                        "There’s an update about your letter to " + childName + " which needs your attention"
                }
            }
            // The action label is set even when the message has no letter.
            holder.binding.textLabel.text = messagesList!![position].actionText
        }
        //Let 4
        else if (holder is LET4Holder) {
            holder.binding.textName.text = messagesList!![position].title
            holder.binding.textDesc.text = messagesList!![position].body
            holder.binding.textLabel.text = messagesList!![position].actionText
            // Rows of this type need a non-null letter, because both branches read
            // letter!!.newFileName on tap.
            holder.binding.cvLeT4.setOnClickListener {
                // The title match ignores case. Any title other than "country update" is reported
                // as a project update.
                if (messagesList!![position].title.equals(
                        "country update",
                        ignoreCase = true
                    )
                ) {
                    ShowToastMsg.sendEvent1(
                        Constants.country_update,
                        messagesList!![position].letter!!.newFileName
                    )
                } else {
                    ShowToastMsg.sendEvent1(
                        Constants.project_update,
                        messagesList!![position].letter!!.newFileName
                    )
                }
                (context as AppCompatActivity?)!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        DiscoverMoreWebFragment.newInstance(
                            messagesList!![position].url
                        )
                    ).addToBackStack("").commit()
            }
        }
    }


}
