package com.bralemex.compassionuk.home

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.awaitingpayment.AwaitingPaymentFragment
import com.bralemex.compassionuk.databinding.RowGiftGi1Binding
import com.bralemex.compassionuk.databinding.RowGiftGi3Binding
import com.bralemex.compassionuk.databinding.RowGiftGiT1Binding
import com.bralemex.compassionuk.databinding.RowGivingT1Binding
import com.bralemex.compassionuk.databinding.RowLetterLe1Binding
import com.bralemex.compassionuk.databinding.RowLetterLet1Binding
import com.bralemex.compassionuk.databinding.RowLetterLet2Binding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.LetterFromChildFragment
import com.bralemex.compassionuk.letter.LetterPdfFragment
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.sponsoring.welcome.SendFirstLetterFragment
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class HomeAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Letter rows come in four kinds, each with its own holder so the setters can tell them apart
     * with an "is" check; LetterLET3 binds the same layout as LetterLE1.
     */
    inner class LetterLE1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLe1Binding.bind(itemView)
    }

    inner class LetterLET1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLet1Binding.bind(itemView)
    }

    inner class LetterLET2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLet2Binding.bind(itemView)
    }

    inner class LetterLET3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowLetterLe1Binding.bind(itemView)
    }

    inner class GiftGI1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGi1Binding.bind(itemView)

    }

    /**
     * GiftGI3 and GiftGI5 share the gi3 layout, so both expose cvGI3; GiftGI4 binds the giving T1
     * layout instead.
     */
    inner class GiftGI3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGi3Binding.bind(itemView)
    }

    inner class GiftGIT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGiT1Binding.bind(itemView)
    }

    inner class GiftGI4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGivingT1Binding.bind(itemView)
    }

    inner class GiftGI5(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGi3Binding.bind(itemView)
    }

    internal val TAG: String = HomeAdapter::class.java.simpleName
    /**
     * Both stay nullable here; the click handlers cast context to AppCompatActivity and
     * dereference sessionManager with !!, so both must be set before any row is tapped.
     */
    private var context: Context? = null
    private var sessionManager: SessionManager? = null

    /**
     * Each setter does nothing unless the holder matches its own type, and each throws on a null
     * message before binding anything.
     */
    private fun setLetterLET3(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLET3) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvLE1.setOnClickListener {
                    val context = context as AppCompatActivity
                    val fragment =
                        context.supportFragmentManager.findFragmentById(R.id.content_frame)
                    // No new MyLetterFragment is opened when one already fills content_frame. A
                    // missing child or child id throws here, at click time.
                    if (fragment !is MyLetterFragment) {
                        getTransactionForFragment(
                            message.child?.id?.let { MyLetterFragment(childId = it) }!!
                        )
                    }
                }
            }
        }
    }

    private fun setLetterLET2(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLET2) {
            holder.binding.run {
                textName.text = CommonHelper.checkString(message!!.title)
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = CommonHelper.checkString(message.actionText)
                cvLet2.setOnClickListener {

                    getTransactionForFragment(
                        LetterPdfFragment(message = message)
                    )
                }
            }
        }
    }

    private fun setLetterLET1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLET1) {
            holder.binding.run {
                textName.text = CommonHelper.checkString(message!!.title)
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = CommonHelper.checkString(message.actionText)
                // The star shows only when the body equals the new_child_letter resource, ignoring
                // case. The resource is read from the application context, so the match follows
                // the app's locale.
                if (message.body.equals(
                        App.get()!!.applicationContext.getString(R.string.new_child_letter),
                        ignoreCase = true
                    )
                ) {
                    imgStar.visibility = View.VISIBLE
                } else imgStar.visibility = View.GONE
                cvLeT1.setOnClickListener {

                    Log.d(
                        TAG,
                        "setLetterLET1: letter adapter click fileId :: ${message.letter?.fileId}"
                    )
                    getTransactionForFragment(
                        LetterFromChildFragment(message = message)
                    )
                }
            }
        }
    }

    private fun setLetterLE1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is LetterLE1) {
            // With no child, nothing is bound and no click listener is set for this row.
            message!!.child?.let { child ->
                holder.binding.run {
                    textName.text = message.title
                    textDesc.text = message.body
                    textLabel.text = message.actionText
                    cvLE1.setOnClickListener {
                        val context = this@HomeAdapter.context as AppCompatActivity
                        val fragment =
                            context.supportFragmentManager.findFragmentById(R.id.content_frame)
                        // s2BSent has three states. Null is treated like true: open
                        // MyLetterFragment unless it is already shown. False puts
                        // SendFirstLetterFragment on top instead.
                        if (message.s2BSent != null) {
                            // This uses add, not replace, so the current fragment stays
                            // underneath. The back-stack entry lets Back remove it, playing the
                            // last two animations (enter_from_top, exit_to_bottom).
                            if (message.s2BSent == false) {
                                ((this@HomeAdapter.context as AppCompatActivity).supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.enter_from_bottom,
                                        R.anim.exit_to_top,
                                        R.anim.enter_from_top,
                                        R.anim.exit_to_bottom,
                                    )
                                    .add(
                                        R.id.content_frame, SendFirstLetterFragment(
                                            child = child,
                                            refreshLetterInterface = object : RefreshLetterInterface {
                                                override fun refreshLetter() {
                                                }
                                            },
                                            actionTaken = 1
                                        )
                                    ))
                                    .addToBackStack("")
                                    .commit()
                            } else if (fragment !is MyLetterFragment) {
                                // A child with no id throws here.
                                getTransactionForFragment(
                                    MyLetterFragment(childId = child.id!!)

                                )
                            }
                        } else if (fragment !is MyLetterFragment) {
                            getTransactionForFragment(
                                MyLetterFragment(childId = child.id!!)

                            )
                        }

                    }
                }
            }
        }
    }

    private fun setGiftGI4(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI4) {
            holder.binding.run {
                textName.text = CommonHelper.checkString(message!!.title)
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = CommonHelper.checkString(message.actionText)
                // A missing child or child id throws at click time, not at bind time.
                cvGIT1.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            childId = message.child?.id!!
                        )
                    )
                }
            }
        }
    }

    private fun setGiftGI1(holder: RecyclerView.ViewHolder, message: Message?) {

        if (holder is GiftGI1) {
            holder.binding.run {
                // Title falls back to appeal.fundType, then to an empty string. A null appeal
                // throws only when the title is null.
                textName.text =
                    if (message!!.title != null) message.title else (if (message.appeal!!.fundType != null) message.appeal!!.fundType else "")
                textDesc.text = CommonHelper.checkString(message.body)
                textLabel.text = message.actionText
                cvGi1.setOnClickListener {
                    // A null login flag counts as logged out. Logged-out users are sent to
                    // LoginFragment and shown a snackbar instead of the gift screen.
                    if (sessionManager!!.isUserLoggedIn == true) {
                        // With a fundId, both fundId and fundType are passed; without one, only
                        // fundType is. A null fundType throws on either path.
                        if (message.appeal!!.fundId != null)
                            getTransactionForFragment(
                                GiveGiftFragment(1, message.appeal?.fundId!!, message.appeal?.fundType!!)
                            )
                        else getTransactionForFragment(
                            GiveGiftFragment(1, message.appeal?.fundType!!)
                        )
                    } else {
                        getTransactionForFragment(LoginFragment())
                        ShowToastMsg.showSnackBar(context, App.get()!!.applicationContext.getString(R.string.login_for_donation))
                    }
                }
            }
        }
    }

    private fun setGiftGI5(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI5) {
            // A null or zero-length title shows the donation string, so the row never has a blank
            // heading.
            if (message!!.title != null && message.title!!.length != 0) {
                holder.binding.textName.setText(message.title)
            } else holder.binding.textName.setText(R.string.donation)
            holder.binding.run {
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvGI3.setOnClickListener {
                    // Unlike the other gift rows, this opens GiveGiftFragment without a child or
                    // fund, so it needs no data from the message.
                    getTransactionForFragment(
                        GiveGiftFragment(
                            1
                        )
                    )
                }
            }
        }
    }

    private fun setGiftGI3(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI3) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvGI3.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            childId = message.child?.id!!
                        )
                    )

                }
            }
        }
    }

    private fun setGiftGIT1(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGIT1) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                cvGI3.setOnClickListener {
                    getTransactionForFragment(
                        GiveGiftFragment(
                            childId = message.child?.id!!
                        )
                    )
                }
            }
        }
    }

    private fun setGivingG7(holder: RecyclerView.ViewHolder, message: Message?) {
        if (holder is GiftGI7) {
            holder.binding.run {
                textName.text = message!!.title
                textDesc.text = message.body
                textLabel.text = message.actionText
                // A missing child or child id throws when tapped.
                cvGI7.setOnClickListener {
                    getTransactionForFragment(
                        AwaitingPaymentFragment(
                            childId = message.child?.id!!
                        )
                    )
                }
            }
        }
    }
}
