package com.bralemex.compassionuk.home

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.christmas_greeting.ChristmasAppealFragment
import com.bralemex.compassionuk.databinding.RowMilestoneJourneyBinding
import com.bralemex.compassionuk.databinding.RowMiscMi0Binding
import com.bralemex.compassionuk.databinding.RowMiscMi1Binding
import com.bralemex.compassionuk.databinding.RowMiscMi2Binding
import com.bralemex.compassionuk.databinding.RowNewSponsorshipBinding
import com.bralemex.compassionuk.databinding.RowStoryStT1Binding
import com.bralemex.compassionuk.feedback.HelpFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.sponsoring.NewSponsorshipFragment
import com.bralemex.compassionuk.sponsoring.welcome.DiscoverMoreWebFragment
import com.bralemex.compassionuk.stories.SampleBlogFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.welcome.WelcomeTourFragment

/**
 * Home tile list with one holder type per row layout. Each set method binds only its own holder
 * type and leaves any other holder untouched.
 */
class HomeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class StorySTT2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowStoryStT1Binding.bind(itemView)
    }

    inner class CHMHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMilestoneJourneyBinding.bind(itemView)
    }

    inner class MiscM1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi1Binding.bind(itemView)
    }

    inner class MiscMI2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi2Binding.bind(itemView)
    }

    inner class NewSponsorship(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowNewSponsorshipBinding.bind(itemView)
    }

    inner class MiscMI0(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi0Binding.bind(itemView)
    }


    var context: Context? = null
    private var messagesList: ArrayList<Message>? = null
    /**
     * When this is 1, story rows show their cancel controls and a tap on them removes the entry
     * instead of opening the blog.
     */
    private var cancelFlag: Int = 0
    var sessionManager: SessionManager? = null


    private fun setCHMData(holder: CHMHolder, message: Message, position: Int) {
        holder.binding.textName.text = message.title
        holder.binding.textDesc.text = message.body
        holder.binding.textLabel.text = message.actionText
        // CHM tiles must carry a child, or binding throws.
        Glide.with(context!!).load(message.child!!.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.profileImage)
        // The fragment is added over home rather than replacing it, and the back-stack entry lets
        // back return here using the reverse animations.
        holder.binding.cvCh1.setOnClickListener {
            // The URL is read from messagesList at click time using the position captured at bind
            // time, not from the message parameter.
            val newProfileFragment: androidx.fragment.app.Fragment =
                DiscoverMoreWebFragment.newInstance(messagesList!![position].url)

            (context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom, R.anim.exit_to_top,
                    R.anim.enter_from_top, R.anim.exit_to_bottom
                )
                .add(R.id.content_frame, newProfileFragment)
                .addToBackStack("")
                .commit()
        }
    }

    // Requests the sponsorship preference for the first "CH0_1" tile only.
    private fun callGiftAidApi() {

        messagesList!!.forEachIndexed { index, message ->
            if (messagesList!![index].subType.equals("CH0_1", ignoreCase = true)) {
                // The token arrives asynchronously, so the request is sent only after getNewToken
                // runs, and the loop has already returned by then.
                Authentication().getToken(object : Authentication.response {

                    override fun getNewToken(token: String) {
                        val apiService = ApiClient.get()!!.client7!!.create(
                            ApiInterface::class.java
                        )
                        // The index is passed to GiftAidCallback so the response can be matched to
                        // the tile that asked for it.
                        apiService.getSponsorshipPreference(
                            context!!.getString(R.string.profile_detail_endpoint),
                            context!!.getString(R.string.x_api_key),
                            sessionManager!!.getString("contactid"),
                            "getSponsorshipPreference", context!!.getString(R.string.api_key)
                        )!!.enqueue(GiftAidCallback(this@HomeAdapter, index))
                    }

                })
                // This return leaves callGiftAidApi itself, not just the lambda, so at most one
                // request is made even if several tiles match.
                return
            }
        }
    }

    private fun setMiscMI0(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.MiscMI0) {
            holder.let {

                holder.binding.textDesc.text =
                    CommonHelper.checkString(message!!.body)
                holder.binding.textLabel.text =
                    CommonHelper.checkString(message.actionText)
                holder.binding.cvMi0.setOnClickListener {
                    getTransactionForFragment(
                        ChristmasAppealFragment()
                    )
                }
            }
        }

    }

    private fun setNewSponsorship(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.NewSponsorship) {
            holder.let {
                holder.binding.textName.text = CommonHelper.checkString(
                    message!!.child!!.name
                )

                holder.binding.cvSponsorship.setOnClickListener {
                    getTransactionForFragment(
                        NewSponsorshipFragment(message.child)
                    )
                }
                // The placeholder is shown if the child's image cannot be loaded.
                Glide.with(context!!)
                    .load(CommonHelper.checkString(message.child!!.imageUrl))
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgPhoto)

            }
        }


    }

    private fun setMiscMI2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.MiscMI2) {

            holder.let {
                holder.binding.textDesc.text =
                    CommonHelper.checkString(message!!.body)
                holder.binding.textLabel.text =
                    CommonHelper.checkString(message.actionText)
                holder.binding.cvMi2.setOnClickListener {

                    getTransactionForFragment(
                        HelpFragment(3)
                    )
                }
            }
        }
    }

    private fun setMiscMI1(
        holder: RecyclerView.ViewHolder,
        message: Message?
    ) {
        if (holder is HomeAdapter.MiscM1) {
            holder.binding.let {
                holder.binding.textDesc.text =
                    CommonHelper.checkString(message!!.body)
                holder.binding.textLabel.text =
                    CommonHelper.checkString(message.actionText)
                // The whole back stack is cleared before navigating, so the next screen does not
                // stack on earlier ones.
                holder.binding.cvMi1.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // A null or empty login preference sends the user to the welcome tour.
                    // Otherwise the login screen replaces the content with no back entry, and the
                    // bottom navigation is hidden.
                    if (sessionManager!!.getString("loginPref")
                            .isNullOrEmpty()
                    ) {
                        getTransactionForFragment(
                            WelcomeTourFragment()
                        )
                    } else {
                        (context as AppCompatActivity).supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, LoginFragment()).commit()
                        MainActivity.bottom_navigation!!.visibility = View.GONE

                    }
                }
            }
        }
    }

    private fun setStorySTT2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is HomeAdapter.StorySTT2) {

            holder.let {
                // Both branches set the visibility of the cancel views, so a recycled row never
                // keeps the state of its previous item.
                if (cancelFlag == 1) {
                    it.binding.viewCancel.visibility = View.VISIBLE
                    it.binding.imgCancel.visibility = View.VISIBLE
                    it.binding.imgCancel.setOnClickListener {
                        removeUser(this.context, message)
                    }

                } else {
                    holder.binding.viewCancel.visibility = View.GONE
                    holder.binding.imgCancel.visibility = View.GONE
                    it.binding.cvStT1.setOnClickListener {
                        // blogId is whatever follows the last '=' in the URL, so "…?id=42" gives
                        // "42". If there is no '=', lastIndexOf returns -1 and the whole URL is
                        // kept. If the URL is null or empty, blogId is "".
                        val blogId =
                            if (!message?.blog?.url.isNullOrEmpty()) message!!.blog!!.url!!.substring(
                                message.blog!!.url!!.lastIndexOf("=") + 1
                            ) else ""
                        // The blog must be non-null here even when its URL is empty.
                        addTransactionForFragment(
                            SampleBlogFragment(
                                message,
                                blogId,
                                message?.blog!!.url
                            )
                        )
                    }
                    // The label opens the same blog as the card, so either tap target works.
                    it.binding.textLabel.setOnClickListener {
                        val blogId =
                            if (!message?.blog?.url.isNullOrEmpty()) message!!.blog!!.url!!.substring(
                                message.blog!!.url!!.lastIndexOf("=") + 1
                            ) else ""
                        addTransactionForFragment(
                            SampleBlogFragment(
                                message,
                                blogId,
                                message?.blog!!.url
                            )
                        )
                    }
                }
                // actionText takes priority; the blog title is used only when actionText is null,
                // so blog must be non-null for every story row.
                it.binding.textLabel.text =
                    if (message!!.actionText != null) message.actionText else CommonHelper.checkString(
                        message.blog!!.title
                    )
                Glide.with(context!!).load(CommonHelper.checkString(message.blog!!.imageUrl))
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgPic)

            }
        }
    }

}
