package com.bralemex.compassionuk.home

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowChild2Binding
import com.bralemex.compassionuk.databinding.RowChildCh2Binding
import com.bralemex.compassionuk.databinding.RowChildCh3Binding
import com.bralemex.compassionuk.databinding.RowChildCh4Binding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.mychildren.ChildHubFragment
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.mycommunity.LocationSettingsHandler
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.CommunityFragment
import com.bralemex.compassionuk.sponsoring.welcome.ConnectFragment
import com.bralemex.compassionuk.sponsoring.welcome.LetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.ThankYouFragment
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.WelcomePlayerActivity
import java.util.Date

// Adapter for the home screen tiles; each tile template type is bound to its own row layout.
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var childrenList: ArrayList<Children>? = null
    private var context: Context? = null
    private var locationSettingsHandler: LocationSettingsHandler? = null

    /**
     * The count and every position lookup read HomeUtils' list at call time rather than a copy.
     * The list must be non-null here, and changes to it need a notify call on this adapter to stay
     * in step.
     */
    override fun getItemCount(): Int {
        return HomeUtils.getHomeTileList()!!.size
    }

    /**
     * The id is the position itself, so it names a slot, not a particular tile.
     */
    override fun getItemId(position: Int): Long {
        val log = "HomeAdapter: getItemId called $position"
        System.out.print(log)
        return position.toLong()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Maps a template string to a view type number. onCreateViewHolder switches on these numbers,
     * so both must change together. A null or unknown template gives 0, the item_message
     * notification row. CH3 (6) and LT1 (7) both build a ChildCH3 holder.
     */
    override fun getItemViewType(position: Int): Int {
        val tileType = HomeUtils.getHomeTileList()!![position].templateType
        if ("CHT1" == tileType) return 3
        if ("CHT2" == tileType) return 2
        if ("CH2" == tileType) return 4
        if ("CH3" == tileType) return 6
        if ("CH4" == tileType) return 5
        return if ("LT1" == tileType) 7 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View
        // The context from the first parent is kept for later Glide loads and the welcome Intent.
        if (context == null) {
            context = parent.context
        }
        return when (viewType) {
            1 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message2, parent, false)
                HomeNotificationsCH1(view)
            }
            2 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child2, parent, false)
                ChildCHT2(view)
            }
            3 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch3, parent, false)
                ChildrenCHT1(view)
            }
            4 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch2, parent, false)
                ChildrenCH2(view)
            }
            5 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch4, parent, false)
                ChildCH4(view)
            }
            6 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch3, parent, false)
                ChildCH3(view)
            }
            7 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch3, parent, false)
                ChildCH3(view)
            }
            else -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
                HomeNotificationsCH1(view)
            }
        }
    }

    /**
     * A row whose template is null is left unbound. Binding dispatches on the template string a
     * second time, and each setter acts only when the holder has the class it expects. A template
     * whose view type built a different holder therefore gets no text or click handler.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = HomeUtils.getHomeTileList()!![position]
        val template: String? = message.templateType
        template?.let { setChildViewType(holder, message, position, it) }
    }

    private fun setChildViewType(
        holder: RecyclerView.ViewHolder,
        message: Message,
        position: Int,
        template: String
    ) {
        // LT1 reuses the CH3 binding, and CHT1 and CHT3 share setChildChT1.
        if ("CH2" == template) {
            setChildCh2(holder, message)
        } else if ("CHT2" == template) {
            setChildChT2(holder, message, position)
        } else if ("CHT1" == template || "CHT3" == template) {
            setChildChT1(holder, message)
        } else if ("CH3" == template) {
            setChildCh3(holder, message)
        } else if ("LT1" == template) {
            setChildCh3(holder, message)
        } else if ("CH4" == template) {
            setChildCh4(holder, message)
        }
    }

    private fun setChildChT2(
        holder: RecyclerView.ViewHolder,
        message: Message,
        position: Int
    ) {
        if (holder is ChildCHT2) {
            holder.binding.textName.text = message.title
            holder.binding.textDesc.text = message.body
            // The label prefers actionText. Without it, the plural string is used when more than
            // one child is set, otherwise the singular one. childrenList must be set before a CHT2
            // tile binds.
            holder.binding.textLabel.text =
                if (message.actionText != null) message.actionText else if (childrenList!!.size > 1) App.get()!!.applicationContext.getString(
                    com.bralemex.compassionuk.R.string.myChildren
                ) else App.get()!!.applicationContext.getString(
                    com.bralemex.compassionuk.R.string.myChild
                )

            // Requires message.child. The image is cached on disk, both original and transformed.
            Glide.with(context)
                .load(message.child!!.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.profileImage)
            // When flag is 1, the tile opens the children hub, or the sponsoring page for a single
            // child. Otherwise it follows the welcome journey.
            holder.binding.cvCh1.setOnClickListener {
                if (flag == 1) {
                    if (childrenList!!.size > 1) {
                        getTransactionForFragment(ChildHubFragment())
                    } else {
                        var children = childrenList!![0]
                        getTransactionForFragment(SponsoringFragment(children))
                    }
                } else if (message.welcomeJourneyTracker != null) {
                    // The first missing journey date decides which welcome steps are stacked
                    if (message.welcomeJourneyTracker?.meetMeDate.isNullOrEmpty()) {
                        // Which welcome steps get stacked depends on the first empty journey date.
                        // Each later branch re-adds every earlier step before the missing one. A
                        // missing meetMeDate adds only the video player. A missing prayerDate adds
                        // Meet. A missing sayHelloDate adds Meet and Prayer. A missing
                        // whereILiveDate adds Meet, Prayer and Letter. A missing connectDeeperDate
                        // adds those three plus Community. A missing thankYouDate adds all five
                        // steps.
                        addTransactionForFragment(WelcomeVideoPlayerFragment(
                            message, 1,
                            object : UpdateDateInteface {
                                // The video step records no date through this callback, so a
                                // missing meetMeDate leads back here on every click.
                                override fun onUpdateDate(isUpdate: Boolean) {
                                }
                            }
                        ))
                    } else if (message.welcomeJourneyTracker?.prayerDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        // When the step reports isUpdate, its own date is set to
                                        // Date().toString() on this message's tracker in memory.
                                        // The next click on the tile then takes a later branch.
                                        message.welcomeJourneyTracker?.meetMeDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                    } else if (message.welcomeJourneyTracker?.sayHelloDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.meetMeDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(PrayerFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.prayerDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                    } else if (message.welcomeJourneyTracker?.whereILiveDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.meetMeDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(PrayerFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.prayerDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(LetterFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.sayHelloDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                    } else if (message.welcomeJourneyTracker?.connectDeeperDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.meetMeDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(PrayerFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.prayerDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(LetterFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.sayHelloDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(CommunityFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.whereILiveDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                    } else if (message.welcomeJourneyTracker?.thankYouDate.isNullOrEmpty()) {
                        addTransactionForFragment(MeetFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.meetMeDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(PrayerFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.prayerDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(LetterFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.sayHelloDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(CommunityFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.whereILiveDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                        addTransactionForFragment(ConnectFragment(
                            message.child, 1,
                            object : UpdateDateInteface {
                                override fun onUpdateDate(isUpdate: Boolean) {
                                    if (isUpdate) {
                                        message.welcomeJourneyTracker?.connectDeeperDate =
                                            Date().toString()
                                    }
                                }
                            }
                        ))
                    } else {
                        // When every journey date is present, only the thank-you page is shown,
                        // and it is given 0 rather than the 1 passed to the journey steps.
                        addTransactionForFragment(ThankYouFragment(message.child, 0))
                    }
                } else {
                    // A tile with no journey tracker starts WelcomePlayerActivity with its adapter
                    // position as the "position" extra. The launch goes through the location
                    // handler, so with no handler set the click does nothing.
                    val intent =
                        Intent(context, WelcomePlayerActivity::class.java)
                    intent.putExtra("position", position)
                    if (locationSettingsHandler != null) {
                        locationSettingsHandler!!.requestLocationSettingsResolution(
                            intent
                        )
                    }
                }
            }
        }
    }

    private fun setChildCh4(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildCH4) {
            holder.binding.textName.text = message.title
            holder.binding.textDesc.text = message.body
            // Here the singular label is the only child's preferredName. An empty childrenList
            // fails on index 0 when there is no actionText.
            holder.binding.textLabel.text = if (message.actionText != null) message.actionText else if (childrenList!!.size > 1) App.get()!!.applicationContext.getString(
                com.bralemex.compassionuk.R.string.myChildren
            ) else childrenList!![0].preferredName
            holder.binding.cvCh4.setOnClickListener {
                // When flag is 1, the routing matches the CHT2 tile. Otherwise the click opens the
                // gift screen.
                if (flag == 1) {
                    if (childrenList!!.size > 1) {
                        getTransactionForFragment(ChildHubFragment())
                    } else {
                        var children = childrenList!![0]
                        getTransactionForFragment(SponsoringFragment(children))
                    }
                } else {


                    getTransactionForFragment(GiveGiftFragment())

                }
            }
        }
    }

    private fun setChildCh3(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildCH3) {
            holder.binding.textName.text = message.title
            holder.binding.textDesc.text = message.body
            holder.binding.textLabel.text = if (message.actionText != null) message.actionText else if (childrenList!!.size > 1) App.get()!!.applicationContext.getString(
                com.bralemex.compassionuk.R.string.myChildren
            ) else childrenList!![0].preferredName
            holder.binding.cvCh3.setOnClickListener {
                // When flag is 1, the routing matches the CHT2 tile. Otherwise the click opens the
                // letters screen.
                if (flag == 1) {
                    if (childrenList!!.size > 1) {
                        getTransactionForFragment(ChildHubFragment())
                    } else {
                        var children = childrenList!![0]
                        getTransactionForFragment(SponsoringFragment(children))
                    }
                } else {
                    getTransactionForFragment(MyLetterFragment())

                }
            }
        }
    }

    /**
     * Each holder binds its view once when it is created. The setters reuse that binding on every
     * rebind.
     */
    inner class ChildCHT2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChild2Binding.bind(itemView)

    }

    inner class ChildCH3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChildCh3Binding.bind(itemView)

    }

    inner class ChildCH4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChildCh4Binding.bind(itemView)

    }

    private fun setChildChT1(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildrenCHT1) {
            // The label falls back from actionText to the child's name, then to an empty string.
            holder.binding.textLabel.text =
                if (message.actionText != null) message.actionText else if (message.child != null) message.child!!.name else ""
            Log.d(TAG, "setChildChT1: photo adapter called " + message.title)
            holder.binding.textName.text = message.title
            // Unlike the label above, the image load requires message.child to be non-null.
            Glide.with(context)
                .load(message.child!!.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgPhoto)


            // The click needs both the child and its id to be non-null.
            holder.binding.cvCh2.setOnClickListener {
                getTransactionForFragment(
                    MyPhotoFragment(
                        message.child!!.id!!
                    )
                )


            }
        }
    }

    private fun setChildCh2(holder: RecyclerView.ViewHolder, message: Message) {
        if (holder is ChildrenCH2) {
            holder.binding.textLabel.text =
                if (message.actionText != null) message.actionText else if (message.child != null) message.child!!.name else ""
            holder.binding.textName.text = message.title
            Log.d(TAG, "setChildCh2: setChildChT1 called")
            // The image is skipped when there is no child, but the click below still requires one.
            if (message.child != null) {
                Glide.with(context)
                    .load(message.child!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgPhoto)
            }
            holder.binding.cvCh2.setOnClickListener {

                getTransactionForFragment(
                    MyPhotoFragment(
                        message.child!!.id!!
                    )
                )


            }
        }
    }

    /**
     * This holder and ChildrenCH2 use the same binding class. The setters tell them apart only by
     * holder class.
     */
    inner class ChildrenCHT1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChildCh2Binding.bind(itemView)

    }

    inner class ChildrenCH2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChildCh2Binding.bind(itemView)

    }

    /**
     * This value picks the click target in the CHT2, CH3 and CH4 tiles. A value of 1 routes to the
     * children screens.
     */
    private var flag = 0

    /**
     * This stores the caller's list itself, not a copy. It must be set before any CHT2, CH3 or CH4
     * tile binds or is clicked.
     */
    fun setChildrenList(childrenList: ArrayList<Children>?) {
        this.childrenList = childrenList
    }

    /**
     * With a null handler, tiles that have no journey tracker ignore clicks.
     */
    fun setLocationSettingsHandler(locationSettingsHandler: LocationSettingsHandler?) {
        this.locationSettingsHandler = locationSettingsHandler
    }

    companion object {
        private val TAG = HomeAdapter::class.java.simpleName
    }
}
