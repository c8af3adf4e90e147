/*
 * Shows one sponsored child's screen, with a header (name, photo, age, country, time to the next
 * birthday), a tab bar listing every child after a home tab, and a message list built from home
 * data cached in the session. onCreate makes the Gson and SessionManager objects. onViewCreated
 * then calls initialize, which parses the cached home data into homeResponse, and only after that
 * calls loadTab, which reads homeResponse for the tab children. After an 800 ms delay, loadData
 * fills messageList on the IO dispatcher and the adapter is set. The same messageList is later
 * indexed by the position returned from a launched activity, which opens a welcome-journey screen.
 * Clicks and tab selections replace the content_frame container with other fragments.
 */
package com.bralemex.compassionuk.sponsoring

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.SponsoringFragmentBinding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.home.HomeAdapter
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.home.model.hometilemodel.WelcomeJourneyTracker
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.mychildren.MyPrayerPointsFragment
import com.bralemex.compassionuk.mycommunity.LocationSettingsHandler
import com.bralemex.compassionuk.mycommunity.MyCommunityFragment
import com.bralemex.compassionuk.mylife.MyLifeFragment
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.utils.BottomNavigationHelper
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * children selects the child shown; when it is null the header fields are not filled, needId stays
 * 0 and loadData returns an empty list.
 */
class SponsoringFragment( var children: Children? = null) : Fragment() ,
  View.OnClickListener, LocationSettingsHandler {
  /**
   * Set in onCreateView; most uses below dereference it with !!, so they need the view to exist.
   */
  var binding: SponsoringFragmentBinding? = null
  var toolbar: Toolbar? = null
  var drawer: DrawerLayout? = null
  var sessionManager: SessionManager? = null
  var gsonBuilder = GsonBuilder()
  var gson: Gson? = null
  var homeResponse: HomeResponse? = null
  /**
   * Copied from children in initialize; it is the key for picking the matching tab and the
   * argument passed to the child's sub-screens.
   */
  var needId = 0
  /**
   * Replaced in loadData and read by index in showWelcomeJourney, so result positions are expected
   * to match this list's order.
   */
  var messageList = ArrayList<Message>()

  /**
   * Holds the children in tab order, so index i is tab i; index 0 is a placeholder for the home
   * tab.
   */
  private val childrenArrayList: MutableList<Children> = ArrayList()

  /**
   * gson and sessionManager are built here because initialize, which runs later in onViewCreated,
   * dereferences both.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    gson = gsonBuilder.create()
    sessionManager = SessionManager(requireActivity())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SponsoringFragmentBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  /**
   * initialize must run before loadTab, because loadTab dereferences the homeResponse that
   * initialize parses.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initialize()
    if (children != null) {
      binding?.apply {
        val status = children?.myCompassionStatus
        // A status of "1" or "2" hides the data rows, the life and community entries and the
        // bottom area; null or any other value shows them. Without a child the layout's own
        // visibility is kept.
        if (status == null || (!status.equals("2", true) && !status.equals("1", true))) {
          llData.visibility = View.VISIBLE
          llMylife.visibility = View.VISIBLE
          llCommunity.visibility = View.VISIBLE
          rlBottom.visibility = View.VISIBLE
        } else {
          llData.visibility = View.GONE
          llMylife.visibility = View.GONE
          llCommunity.visibility = View.GONE
          rlBottom.visibility = View.GONE
        }
      }
    }
    loadTab()
  }

  private fun initialize() {
    val window: Window = requireActivity().window

    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)


    messageList.clear()
    toolbar = requireActivity().findViewById(R.id.toolbar)
    drawer = requireActivity().findViewById(R.id.drawer_layout)
    // The activity toolbar is hidden and this fragment's custom toolbar takes its place, with its
    // back icon turned into a hamburger that opens the drawer.
    toolbar!!.visibility = View.GONE
    binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
      ContextCompat.getColor(
        requireActivity(),
        R.color.colorPrimary
      )
    )
    binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.menu_icon_hamburger)
    binding?.customToolbar?.imgBack!!.setOnClickListener(this)
    drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    binding?.imgMainBack!!.setOnClickListener(this)
    binding?.imgPlus!!.setOnClickListener(this)
    binding?.imgChild!!.setOnClickListener(this)
    binding?.llMylife!!.setOnClickListener(this)
    binding?.imgProfile!!.setOnClickListener(this)
    binding?.llCommunity!!.setOnClickListener(this)
    binding?.llLetter!!.setOnClickListener(this)
    binding?.llGift!!.setOnClickListener(this)
    binding?.llAge!!.setOnClickListener(this)
    binding?.llBirthday!!.setOnClickListener(this)
    binding?.llPray!!.setOnClickListener(this)
    binding?.llLocation!!.setOnClickListener(this)



    // homeResponse is only set when "homedata" is stored; loadTab and the delayed adapter setup
    // both dereference it, so this entry is expected to exist.
    if (sessionManager?.getString("homedata") != null) {
      homeResponse = gson!!.fromJson(sessionManager!!.getString("homedata"), HomeResponse::class.java)
      Log.e("onRes home", gson!!.toJson("$homeResponse"))
      // For German the greeting is built inline; other languages join thankYou, the first name and
      // sponsoringMe with spaces.
      if(getString(R.string.language)=="de") {
        binding?.textThankYou!!.text =
          "Danke f\u00fcr die Unterst\u00fctzung, " + sessionManager!!.getString(
            "firstname"
          )
      }else{
        binding?.textThankYou!!.text =
          getText(R.string.thankYou).toString()+ " " + sessionManager!!.getString(
            "firstname")+" "+ getString(R.string.sponsoringMe)

      }
    }
    if (children != null) {
      needId = children!!.needId
      binding?.customToolbar?.textTitle!!.text = CommonHelper.checkString(children!!.preferredName)
      Glide.with(requireActivity()).load(CommonHelper.checkString(children!!.imageURL)).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding!!.imgProfile)
      binding?.textAge!!.text = children?.age?.toString() ?: ""
      binding?.textCountry!!.text = CommonHelper.checkString(children!!.country)

      // Time left until the next birthday, from the dd/MM part of the birth date
      val birTh = CommonHelper.checkString(children!!.birthDate).split(" ")
      val dateFormat = SimpleDateFormat("dd/MM", Locale.getDefault())
      val date = dateFormat.format(Calendar.getInstance().time)
      val birthday = birTh[0].split("/")
      val today = date.split("/")
      // Runs only when the date's first token has at least two "/" parts; otherwise the birthday
      // text keeps its layout value. Index 0 is read as the day and index 1 as the month, matching
      // the dd/MM of today.
      if (birthday.size > 1) {

      val s: CharSequence
      val string = requireActivity().getString(R.string.birthdayIn)

      // Whole calendar months are compared, ignoring the day, unless the month is the same. With
      // today 10/03, a birthday of 15/03 gives k=5, so "birthdayIn 5 days"; 11/03 gives tomorrow;
      // 05/03 gives k=-5 and the 12-months text; 01/04 gives 1 month; 15/01 gives -2, and 12-2
      // makes 10 months.
      s = if ((birthday[1].toInt()-today[1].toInt())== 0) {
        val k = birthday[0].toInt()-today[0].toInt()
        if (k== 0) {
          requireActivity().getText(R.string.birthdayToday)
        } else if (k > 0 && k == 1) {
          requireActivity().getText(R.string.birthdayTomorrow)
        } else if (k > 1) {
          "$string "+k+" ${requireActivity().getString(R.string.birthdayDays)}"
        } else {
          requireActivity().getText(R.string.birthday12Months)
        }
      } else if ((birthday[1].toInt()-today[1].toInt())== 1) {
        "$string "+(birthday[1].toInt()-today[1].toInt())+" ${requireActivity().getString(R.string.birthdayMonth)}"
      } else if ((birthday[1].toInt()-today[1].toInt()) > 0) {
        "$string "+(birthday[1].toInt()-today[1].toInt())+" ${requireActivity().getString(R.string.birthdayMonths)}"
      } else {
        "$string "+( 12+(birthday[1].toInt()-today[1].toInt()))+" ${requireActivity().getString(R.string.birthdayMonths)}"
      }
      binding?.textBirthday!!.text = s
      }
    }
    // The adapter is set 800 ms later on the main thread. The activity check guards the
    // requireActivity calls, because the fragment may have been detached by then.
    Handler(Looper.getMainLooper()).postDelayed({
      CoroutineScope(Dispatchers.Main).launch {
        if(activity==null)return@launch
        binding?.rvMain!!.adapter = HomeAdapter(
          requireActivity(),
          loadData(),
          homeResponse!!.children,
          homeResponse,
          this@SponsoringFragment
        )
      }
    }, 800)
  }

  /**
   * Runs on the IO dispatcher and suspends the caller until done. It replaces messageList with the
   * sponsoring messages for needId and the child's status, with "" for a null status. With no
   * child it returns the cleared list.
   */
  suspend fun loadData(): ArrayList<Message> {
    return CoroutineScope(Dispatchers.IO).async {
      messageList.clear()
      children?.apply {
        messageList =
          homeResponse!!.getSponsoringData(needId, myCompassionStatus ?: "") as ArrayList<Message>
      }
      messageList
    }.await()
  }

  /**
   * imgChild and imgMainBack both pop the back stack and the toolbar icon opens the drawer.
   * llBirthday opens the same gift screen as llGift. llAge passes children even when it is null,
   * whereas llMylife navigates only when a child exists.
   */
  override fun onClick(view: View) {
    when (view.id) {
      R.id.imgChild -> {
        requireActivity().supportFragmentManager.popBackStack()
      }
      R.id.imgMainBack -> {
        requireActivity().supportFragmentManager.popBackStack()
      }
      R.id.imgProfile -> {
          getTransactionForFragment(MyPhotoFragment(needId))
      }
      R.id.imgBack-> {
        openDrawer()
      }
      R.id.llAge -> {
        getTransactionForFragment(MyLifeFragment(children))
      }
      R.id.llMylife -> {
        if(children!=null){
          getTransactionForFragment(MyLifeFragment(children))
        }
      }
      R.id.llPray -> {
          getTransactionForFragment(MyPrayerPointsFragment(needId))
      }
      R.id.llBirthday -> {
        getTransactionForFragment(GiveGiftFragment(needId))
      }
      R.id.llLetter -> {
          getTransactionForFragment(MyLetterFragment(needId))
      }
      R.id.llGift -> {
        getTransactionForFragment(GiveGiftFragment(needId))
      }
      // The community and location entries open the same fragment, with last argument 0 here and 1
      // for location. Both do nothing when there is no child.
      R.id.llCommunity -> {
        children?.apply {
          getTransactionForFragment(
            MyCommunityFragment(
              needId,
              CommonHelper.checkString(icpId),
              CommonHelper.checkString(imageURL),
              CommonHelper.checkString(country),
              age ?: 0,
              CommonHelper.checkString(preferredName),
              CommonHelper.checkString(birthDate),
              0
            )
          )
        }
      }
      R.id.llLocation -> {
        children?.apply {
          getTransactionForFragment(
            MyCommunityFragment(
              needId,
              CommonHelper.checkString(icpId),
              CommonHelper.checkString(imageURL),
              CommonHelper.checkString(country),
              age ?: 0,
              preferredName,
              CommonHelper.checkString(birthDate),
              1
            )
          )
        }
      }
    }
  }

  /**
   * Throws when the fragment is detached. Otherwise it replaces content_frame with the four-way
   * slide animations and adds the transaction to the back stack, so back returns here.
   */
  private fun getTransactionForFragment(fragment: Fragment) {
    if (activity == null) {
      throw NullPointerException("Activity was null but should not in getTransactionForFragment")
    } else {
      requireActivity().supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).replace(R.id.content_frame, fragment).addToBackStack("").commit()
    }
  }

  /**
   * Opens the start drawer only if it is not already open.
   */
  fun openDrawer() {
    if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
      drawer!!.openDrawer(GravityCompat.START)
    }

  }

  /**
   * Registered in a property initializer, which runs during construction, before the fragment is
   * created, as registerForActivityResult requires. The result is handled after a 300 ms delay on
   * the main looper.
   */
  private val requestPermissionLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      Handler(Looper.getMainLooper()).postDelayed(
        Runnable { showWelcomeJourney(result) },
        300
      )
    }
  /**
   * Nothing happens unless the result carries a "position" extra. The welcome-journey screen is
   * added on top of content_frame rather than replacing it. Its callback writes the updated
   * tracker back into the same message, so the list keeps the new state.
   */
  private fun showWelcomeJourney(result: ActivityResult) {
    val data = result.data
    if(data != null && data.hasExtra("position")){
      val intValue = data.getIntExtra("position", 0)
      (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
      )
        .add(
        R.id.content_frame, WelcomeJourneyFragment(messageList[intValue],1, object : UpdateDateInteface {
          override fun updateDate(date: WelcomeJourneyTracker) {
            messageList[intValue].welcomeJourneyTracker = date!!
          }
        })
      ).addToBackStack("").commit()
    }
  }

  /**
   * Entry point of the LocationSettingsHandler interface: the intent is started through the
   * launcher above, and any exception from launching is swallowed.
   */
  override fun requestLocationSettingsResolution(intent: Intent) {
    try {
      requestPermissionLauncher.launch(intent)
    } catch (ignored: Exception) {
    }
  }

  /**
   * Each step has its own try so that a failure in the bottom navigation update does not skip
   * reselecting this child's tab.
   */
  override fun onResume() {
    ShowToastMsg.sendScreenView(Constants.sponsoring, "SponsoringFragment")
    try {
      MainActivity.bottom_navigation!!.menu.findItem(R.id.navi_children).isChecked = true
      BottomNavigationHelper.showBadge(requireActivity(),MainActivity.bottom_navigation!!,R.id.navi_children)
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
    try {
      // Selecting the tab that is already selected only reaches onTabReselected, which is empty,
      // so no navigation happens.
      for (i in 0 until childrenArrayList.size)
        if (childrenArrayList[i].needId == needId) {
          binding!!.tabLayout.getTabAt(i)!!.select()
          break
        }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
    super.onResume()
  }


  private fun loadTab() {
    binding?.tabLayout?.removeAllTabs()
    childrenArrayList.clear()
    // The placeholder goes first so that tab 0 is the home tab, which onTabSelected handles
    // specially.
    childrenArrayList.add(Children())
    childrenArrayList.addAll(homeResponse!!.getTabChildren())
    for (i in childrenArrayList.indices) {
      // A needId of 0 is labelled "Home Hub"; any other entry uses the child's preferred name.
      if (childrenArrayList[i].needId == 0)
        binding!!.tabLayout.addTab(
          binding!!.tabLayout.newTab().setText("Home Hub")
        )
      else
        binding!!.tabLayout.addTab(
          binding!!.tabLayout.newTab().setText(
            childrenArrayList[i].preferredName
          )
        )
    }
    // Posted so that it runs after the tab bar is attached and laid out. On API 30+ the width is
    // the window bounds minus the left and right system-bar insets; on older versions it is the
    // display width. measure(0, 0) uses unspecified specs, which give the tabs' natural width. For
    // example, a 1080 px screen with tabs measuring 700 px switches to fixed mode with full width,
    // so the tabs share the space. Otherwise the layout's mode stays.
    binding!!.tabLayout.post {
      var screenWidth = 0
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
          .getInsetsIgnoringVisibility(
            WindowInsets.Type.systemBars()
          )
        val insetsWidth = insets.right + insets.left
        val b = windowMetrics.bounds
        screenWidth = b.width() - insetsWidth
      } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
      }
      binding!!.tabLayout.measure(0, 0)
      val tabsWidth = binding!!.tabLayout.measuredWidth
      if (screenWidth > tabsWidth) {
        binding!!.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding!!.tabLayout.layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
      }
      // The tab bar is shown only to logged-in users.
      if (sessionManager!!.isUserLoggedIn()) {
        binding!!.tabLayout.visibility = View.VISIBLE
      } else {
        binding!!.tabLayout.visibility = View.GONE
      }

    }
    // The initial selection happens before the listener is added, so it does not trigger
    // navigation.
    for (i in childrenArrayList.indices)
      if (childrenArrayList[i].needId == needId) {
        binding!!.tabLayout.getTabAt(i)!!.select()
        break
      }
    binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        // The home tab clears the whole back stack and replaces content with HomeFragment without
        // a back-stack entry. A child tab opens a new SponsoringFragment for that child and adds
        // it to the back stack.
        if (tab.position == 0) {
          (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack(null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE)
          (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fragment_fade_in,
              R.anim.fade_out,
              R.anim.fragment_fade_in,
              R.anim.fade_out)
            .replace(
              R.id.content_frame, HomeFragment()
            ).commit()

        } else {
          (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fragment_fade_in,
              R.anim.fade_out,
              R.anim.fragment_fade_in,
              R.anim.fade_out)
            .replace(
              R.id.content_frame, SponsoringFragment(childrenArrayList[tab.position])
            ).addToBackStack("").commit()
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {}
      override fun onTabReselected(tab: TabLayout.Tab) {}
    })
  }
}
