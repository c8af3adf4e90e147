/*
 * Shows one prayer point on its own page and lets the user add it to a saved list. A Message comes
 * in through the secondary constructor. onViewCreated calls initialize to restyle the host
 * activity and wire clicks, then fills the image, title and HTML body from that Message. Tapping
 * the prayed button reads the stored list, appends the Message unless an equal one is already
 * there, and writes the whole list back as JSON under one session key.
 */
package com.bralemex.compassionuk.prayer

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PrayerFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson

/**
 * Android uses the empty primary constructor when it recreates the fragment, so after a recreation
 * message is null and the prayed button is hidden.
 */
class PrayerFragment() : Fragment(), View.OnClickListener {

    var binding: PrayerFragmentBinding? = null
    var toolbar: Toolbar? = null
    var customToolbar: RelativeLayout? = null
    var drawer: DrawerLayout? = null
    var message: Message? = null
    /**
     * Holds the list last built by addUser; each tap rebuilds it from storage, so this field is
     * never read as the stored state.
     */
    var arrayList: ArrayList<Message?>? = null

    constructor(message: Message?) : this() {
        this.message = message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = PrayerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(view)

        // Any exception below, such as a null prayerPoint reaching a !! check, is caught and
        // printed, and the title or body keeps whatever the layout set.
        try {
            if (message != null) {
                if (message!!.child != null) {
                    Glide.with(requireActivity())
                        .load(CommonHelper.checkString(message!!.child!!.imageUrl))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding?.imgProfile!!)
                }
                binding?.textPrayerTitle!!.setText(CommonHelper.checkString(message!!.prayerPoint!!.title))
                binding?.textDesc!!.setText(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            CommonHelper.checkString(message!!.prayerPoint!!.body),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        Html.fromHtml(CommonHelper.checkString(message!!.prayerPoint!!.body))
                    }
                )
            } else {
                binding?.llPrayed!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run after onCreateView, because the binding calls here are forced with !! and throw if
     * binding is still null.
     */
    private fun initialize(view: View) {
        // These steps change the host activity's window, toolbar and drawer, not this fragment's
        // views: the status bar takes R.color.marron_1, the shared toolbar is hidden and the
        // drawer is locked closed.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.marron_1)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        customToolbar = view.findViewById(R.id.customToolbar)
        customToolbar!!.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.marron_1))
        drawer = requireActivity().findViewById(R.id.drawer_layout);
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.setText(resources.getString(R.string.prayerpoint))
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.llPrayed!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.llPrayed -> {
                addUser(message)

            }
        }
    }

    /**
     * Example: if [A, B] is stored, a tap with C saves [A, B, C], and a tap with A shows the
     * already-saved message and writes [A, B] back unchanged. contains relies on Message.equals,
     * so that class decides what counts as a duplicate.
     */
    private fun addUser(user: Message?) {
        try {
            val users = getUsers()
            if (users != null) {
                arrayList = ArrayList(users)
                if (users.contains(user)) {
                    println("Data Exist(s)")
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.prayerAlreadySaved))
                } else {
                    println("Not Exist(s)")
                    arrayList!!.add(user)
                    ShowToastMsg.showPositiveSnackBar(requireActivity(), getString(R.string.saved))
                }
            } else {
                // Reached when nothing is stored or parsing failed; the fresh list is then saved
                // over whatever text was under the key.
                arrayList = arrayListOf()
                arrayList!!.add(user)
                ShowToastMsg.showPositiveSnackBar(requireActivity(), getString(R.string.saved))

            }
            saveUserToSharedPrefs(arrayList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveUserToSharedPrefs(users: List<Message?>?) {
        try {
            val gson = Gson()
            val jsonString = gson.toJson(users); //Json Object conversion to String
            SessionManager(requireActivity()).setKey("story_prayerdata", jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null both when nothing is stored and when parsing fails, and addUser treats the two
     * cases the same way.
     */
    private fun getUsers(): List<Message?>? {
        var users: List<Message?>? = null
        try {
            // The key must match the one saveUserToSharedPrefs writes, or saved prayers are never
            // read back.
            if (SessionManager(requireActivity()).getString("story_prayerdata") != null) {
                var jsonString: String = SessionManager(requireActivity()).getString("story_prayerdata")!!
                val gson = Gson()
                val readArray: Array<Message> = gson.fromJson( jsonString, Array<Message>::class.java)
                users = readArray.toList()
                users = ArrayList(users)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return users
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.prayer, "PrayerFragment")
        super.onResume()
    }
}
