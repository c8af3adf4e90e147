package com.bralemex.compassionuk.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCh02Binding
import com.bralemex.compassionuk.databinding.RowCh03Binding
import com.bralemex.compassionuk.databinding.RowChild2Binding
import com.bralemex.compassionuk.departure_journey.DepartureGiftFragment
import com.bralemex.compassionuk.departure_journey.DepartureJourneyFragment
import com.bralemex.compassionuk.departure_journey.DepartureLetterFragment
import com.bralemex.compassionuk.departure_journey.DeparturePhotosFragment
import com.bralemex.compassionuk.departure_journey.DepartureThankYouFragment
import com.bralemex.compassionuk.departure_journey.DepartureUnderstandingFragment
import com.bralemex.compassionuk.departure_journey.DepartureYourImpactFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.mychildren.ChildHubFragment
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.utils.App

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card clicks in setChildrenCh1 do nothing unless this is 1; it starts at 0.
     */
    private var flag = 0
    /**
     * This must be assigned before any bind that loads an image, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Both setChildrenCh1 and its click handler dereference this with !!, so it must be non-null
     * by the time those rows bind or are tapped.
     */
    private var childrenList: ArrayList<Children>? = null

    inner class WelcomeChildHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCh02Binding.bind(itemView)
    }

    inner class ChildrenCH1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChild2Binding.bind(itemView)
    }

    inner class ChildCH03(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCh03Binding.bind(itemView)
    }

    /**
     * If the holder is not a ChildrenCH1, nothing is bound. This lets callers pass any holder
     * type.
     */
    private fun setChildrenCh1(holder: RecyclerView.ViewHolder?, message: Message?) {
        if (holder is ChildrenCH1) {
            holder.binding.textName.setText(message!!.title)
            holder.binding.textDesc.setText(message.body)
            // An explicit actionText wins. Otherwise the label is singular for zero or one child
            // and plural for two or more.
            holder.binding.textLabel.setText(  if(message.actionText!=null)  message.actionText else if(childrenList!!.size <= 1)
                App.get()!!.applicationContext.getString(R.string.myChild) else
                App.get()!!.applicationContext.getString(R.string.myChildren))
            // The profile image is loaded only for zero or one child, and then message.child must
            // be non-null.
            if (childrenList!!.size <= 1)
                // DiskCacheStrategy.ALL keeps both the source image and the resized result on
                // disk.
                Glide.with(context).load(message.child!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.profileImage)
            holder.binding.cvCh1.setOnClickListener {
                // With more than one child the hub opens. Otherwise the first child is used, so an
                // empty list throws IndexOutOfBoundsException on tap.
                if (flag == 1 && childrenList!!.size > 1) {
                    getTransactionForFragment(ChildHubFragment())
                } else if(flag==1) getTransactionForFragment(SponsoringFragment(childrenList!![0]))
            }

        }
    }

    /**
     * The position is captured when the row binds and is passed unchanged to the first three
     * update invokers.
     */
    private fun setChildCh03(holder: RecyclerView.ViewHolder?, message: Message?, position: Int) {
        if (holder is ChildCH03) {
            // Both message and message.child are required here. A null for either throws before
            // anything is shown.
            holder.binding.textName.setText(message!!.child!!.name)
            holder.binding.textDesc.setText(message.body)

            Glide.with(context).load(message.child!!.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.profileImage)
            holder.binding.cvCh1.setOnClickListener {
                // Opens the departure journey screens up to the first step that has no date yet
                val tracker = message.departureJourneyTracker
                // With no tracker, tapping the card does nothing.
                if (tracker != null) {
                    // The dates are tested in a fixed order, and null counts the same as an empty
                    // string. For example, if landingPageDate and departureReasonDate are set but
                    // yourImpactDate is empty, only the journey and understanding screens are
                    // added.
                    if (tracker.landingPageDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update1(
                                    message = message,
                                    adapter = this,
                                    position = position
                                ),
                                1
                            )
                        )
                    } else if (tracker.departureReasonDate.isNullOrEmpty()) {
                        // This adds the same single screen as the previous branch. Only the
                        // invoker differs.
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update2(
                                    message = message,
                                    adapter = this,
                                    position = position,
                                ),
                                1
                            )
                        )
                    } else if (tracker.yourImpactDate.isNullOrEmpty()) {
                        // Each screen in each branch has its own numbered invoker. Reordering
                        // screens or branches must keep each number with its screen.
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update3(
                                    message = message,
                                    adapter = this,
                                    position = position,
                                ),
                                1
                            )
                        )
                        // From here on, each later step adds every earlier screen again, in the
                        // same order, with one more screen at the end. The yourGiftsDate branch
                        // therefore adds five.
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message = message,
                                methodInvoker = ChildCh03Update4(message),
                                1
                            )
                        )
                    } else if (tracker.yourPhotosDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update5(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message = message,
                                methodInvoker = ChildCh03Update6(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message = message,
                                methodInvoker = ChildCh03Update7(message),
                                1
                            )
                        )
                    } else if (tracker.yourLettersDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update8(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message = message,
                                methodInvoker = ChildCh03Update9(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message = message,
                                methodInvoker = ChildCh03Update10(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DeparturePhotosFragment(
                                message = message,
                                methodInvoker = ChildCh03Update11(message),
                                1
                            )
                        )
                    } else if (tracker.yourGiftsDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update12(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message = message,
                                methodInvoker = ChildCh03Update13(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message = message,
                                methodInvoker = ChildCh03Update14(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DeparturePhotosFragment(
                                message = message,
                                methodInvoker = ChildCh03Update15(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureLetterFragment(
                                message = message,
                                methodInvoker = ChildCh03Update16(message),
                                1
                            )
                        )
                    } else if (tracker.thankYouDate.isNullOrEmpty()) {
                        addTransactionForFragment(
                            DepartureJourneyFragment(
                                message = message,
                                methodInvoker = ChildCh03Update17(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureUnderstandingFragment(
                                message = message,
                                methodInvoker = ChildCh03Update18(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureYourImpactFragment(
                                message = message,
                                methodInvoker = ChildCh03Update19(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DeparturePhotosFragment(
                                message = message,
                                methodInvoker = ChildCh03Update20(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureLetterFragment(
                                message = message,
                                methodInvoker = ChildCh03Update21(message),
                                1
                            )
                        )
                        addTransactionForFragment(
                            DepartureGiftFragment(
                                message = message,
                                methodInvoker = ChildCh03Update22(message),
                                1
                            )
                        )
                    } else {
                        // Once every date is set, only the thank-you screen is added, and it
                        // passes 0 where every other step passes 1.
                        addTransactionForFragment(
                            DepartureThankYouFragment(
                                message = message,
                                methodInvoker = ChildCh03Update23(message),
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * This binds only WelcomeChildHolder rows. The message must be non-null.
     */
    private fun setWelcomeChildren(holder: RecyclerView.ViewHolder?, message: Message?, position: Int) {
        if (holder is WelcomeChildHolder) {
            holder.binding.textName.setText(message!!.title)
            holder.binding.textDesc.setText(message.body)


            holder.binding.cvLeT1.setOnClickListener {
                // The clicked view is passed along with the adapter and the position from bind
                // time.
                setWelcomeChildrenLambda(message, this, position, it)
            }
        }
    }


}
