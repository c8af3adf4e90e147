/*
 * Runs an animated welcome tour in which each section fades in after the one before it, and
 * prefetches home data in the background. onCreateView inflates the layout once, hides the host
 * activity's toolbar, locks its drawer and starts the first fade. Listeners on the Animation
 * objects reveal and start the next section when a fade ends. Some links in the chain only start
 * when onClick handles a tap, so the user's answers decide which sections appear. onViewCreated
 * fetches home data and stores it as JSON in SessionManager, together with the time it was saved.
 */
package com.bralemex.compassionuk.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.WelcomeTourBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.login.LoginFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

class WelcomeTourFragment : Fragment(), View.OnClickListener {
    /**
     * Each section has its own Animation instance even though all load the same fade_in resource.
     * setAnimationListener keeps only one listener per Animation, so sharing an instance would
     * leave only the last listener registered.
     */
    private var fadingWelcome: Animation? = null
    var fadingSponsor: Animation? = null
    var fadingTellMore: Animation? = null
    private var fadingThankYou: Animation? = null
    private var fadingExploring: Animation? = null
    private var fadingGreat: Animation? = null
    var fadingWebsite: Animation? = null
    var fadingAlready: Animation? = null
    var fadingLoginSrc: Animation? = null
    var fadingLogin: Animation? = null
    var fadingStarExploring: Animation? = null
    /**
     * Created in onCreateView and used later by onClick and homeMainApi, so it must not be read
     * before the first onCreateView.
     */
    var sessionManager: SessionManager? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Kept across view recreation. The null check in onCreateView means the layout is inflated and
     * wired only once per fragment instance.
     */
    var binding: WelcomeTourBinding? = null
    var authentication = Authentication()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflation, listener wiring and first animation run only when no binding exists yet,
        // so a recreated view does not replay the tour.
        if (null == binding) {
            binding = WelcomeTourBinding.inflate(inflater, container, false)
            // Must come before initialize, because nothing reads it there, but onClick and the API
            // callback use it with !! afterwards.
            sessionManager = SessionManager(requireActivity())
            initialize()
            // Writes "1" under "loginPref" each time the layout is first built.
            sessionManager!!.setKey("loginPref", "1")
            fadingWelcome = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingSponsor = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingTellMore = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingThankYou = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingExploring = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingStarExploring = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingAlready = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingWebsite = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingGreat = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingLoginSrc = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            fadingLogin = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            // The automatic chain runs Welcome, then Sponsor, then TellMore. fadingTellMore has no
            // listener, so the tour stops there until the user taps llTellMoreYes or textMore.
            binding!!.rlWelcome.startAnimation(fadingWelcome)
            fadingWelcome!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.rlSponser.visibility = View.VISIBLE
                    binding!!.rlSponser.startAnimation(fadingSponsor)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            fadingSponsor!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.rlTellmore.visibility = View.VISIBLE
                    binding!!.rlTellmore.startAnimation(fadingTellMore)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            // Starts only from the llTellMoreYes tap. It then shows rlAlreadyRegister, and
            // fadingAlready goes on to show rlWebsite, which waits for llYesWebsite because
            // fadingWebsite has no listener.
            fadingThankYou!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.rlAlreadyRegister.visibility = View.VISIBLE
                    binding!!.rlAlreadyRegister.startAnimation(fadingAlready)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            // Starts only from the textMore tap and ends the branch by revealing llStartExploring,
            // whose tap leaves the screen.
            fadingExploring!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.llStartExploring.visibility = View.VISIBLE
                    binding!!.llStartExploring.startAnimation(fadingStarExploring)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            fadingAlready!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.rlWebsite.visibility = View.VISIBLE
                    binding!!.rlWebsite.startAnimation(fadingWebsite)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            // Starts only from the llYesWebsite tap. It shows rlLoginScreen, and fadingLoginSrc
            // then reveals llLogin and scrolls to it.
            fadingGreat!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.rlLoginScreen.visibility = View.VISIBLE
                    binding!!.rlLoginScreen.startAnimation(fadingLoginSrc)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            fadingLoginSrc!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding!!.llLogin.visibility = View.VISIBLE
                    binding!!.llLogin.startAnimation(fadingLogin)
                    focusOnView()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
        } else if (binding?.root != null) {
            (binding!!.root as ViewGroup).removeView(binding?.root)
        }
        // On a reused binding this returns the same root that was built the first time.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so each return to this view sends a fresh home request.
        homeMainApi()
    }

    /**
     * Needs binding to be set already, because it writes to the custom toolbar and registers this
     * fragment as the click listener for every tappable section. The drawer lock and hidden
     * toolbar are not reverted anywhere in this class.
     */
    private fun initialize() {
        with(requireActivity()) {
            // status bar
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
            toolbar = this.findViewById(R.id.toolbar)
            drawer = requireActivity().findViewById(R.id.drawer_layout)
            // Both toolbar and drawer are looked up by id on the host activity, and the !! throws
            // if the activity layout lacks either one.
            toolbar!!.visibility = View.GONE
        }
        // action bar
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.welcomeTour)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.llTellMoreYes.setOnClickListener(this)
        binding!!.llYesWebsite.setOnClickListener(this)
        binding!!.llLogin.setOnClickListener(this)
        binding!!.textMore.setOnClickListener(this)
        binding!!.textWebsite.setOnClickListener(this)
        binding!!.llStartExploring.setOnClickListener(this)
    }

    /**
     * Each branch disables its own trigger, so a second tap cannot restart a fade that is already
     * running.
     */
    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.llTellMoreYes -> {
                binding!!.rlThankYou.visibility = View.VISIBLE
                binding!!.rlThankYou.startAnimation(fadingThankYou)
                binding!!.llTellMoreYes.isEnabled = false
            }
            R.id.textMore -> {
                binding!!.rlExploring.visibility = View.VISIBLE
                binding!!.rlExploring.startAnimation(fadingExploring)
                // Choosing "more" disables both choices. Choosing yes disables only llTellMoreYes,
                // so textMore stays tappable after yes.
                binding!!.llTellMoreYes.isEnabled = false
                binding!!.textMore.isEnabled = false
            }
            R.id.llYesWebsite -> {
                binding!!.rlGreat.visibility = View.VISIBLE
                binding!!.rlGreat.startAnimation(fadingGreat)
                binding!!.llYesWebsite.isEnabled = false
            }
            // The close icon and start-exploring both leave the tour through the activity's back
            // handling.
            R.id.imgBack, R.id.llStartExploring -> {
                (activity as MainActivity?)!!.onBackPressed()
            }
            // Uses add rather than replace, with a back stack entry. The tour stays underneath,
            // and back returns to it in the state it was left in.
            R.id.textWebsite -> {
                val contentUrl = getString(R.string.websitelink)
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_top,
                        R.anim.enter_from_top,
                        R.anim.exit_to_bottom
                    )
                    .add(
                        R.id.content_frame,
                        WelcomeWebFragment.newInstance(contentUrl)
                    )
                    .addToBackStack("")
                    .commit()
            }
            // Before opening login, "homedata" is overwritten with an empty string and
            // "story_prayerdata" with null. This discards the JSON that homeMainApi may have
            // saved.
            R.id.llLogin -> {
                sessionManager!!.setKey("homedata", "")
                sessionManager!!.setKey("story_prayerdata", null)
                // Pops the top back stack entry, then replaces whatever is in content_frame with a
                // new LoginFragment.
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.beginTransaction().
                replace(R.id.content_frame, LoginFragment()).commit()

            }
        }
    }

    /**
     * Opens the start drawer only when it is closed; it is not called anywhere in this class.
     */
    fun openDrawer() {
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.openDrawer(GravityCompat.START)
        }
    }

    private fun focusOnView() {
        // Posting defers the scroll until after layout, so the bottom values reflect the views
        // that were just made visible. The vertical target is llLogin's bottom edge.
        binding!!.scrollView.post {
            binding!!.scrollView.isSmoothScrollingEnabled = true
            val height = binding!!.rlWebsite.bottom
            binding!!.scrollView.smoothScrollTo(height, binding!!.llLogin.bottom)
        }
    }

    override fun onResume() {
        // Reports the welcome tour screen name each time the fragment resumes, before the
        // superclass runs.
        ShowToastMsg.sendScreenView(Constants.compassion_welcome_tour, "StoryFragment")
        super.onResume()
    }

    /**
     * Gets a token asynchronously, then requests home data with it as a Bearer header. A logged-in
     * user sends the stored "contactid"; otherwise "0" is sent. Both calls pass "1000" and "0"
     * unchanged, plus the device language code, for example "en".
     */
    private fun homeMainApi() {
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(authToken: String?) {
                val api: ApiInterface =
                    ApiClient.get()!!.client1!!.create(ApiInterface::class.java)
                val language = Locale.getDefault().language
                val call: Call<HomeResponse>
                with(sessionManager!!) {
                    call = if (isUserLoggedIn()) {
                        // Inside this with block, getString with a string resource id still
                        // resolves to the fragment's resource lookup. getString("contactid") reads
                        // from the session.
                        api.getHome(getString(R.string.myhub_endpoint), "Bearer $authToken", getString("contactid"), "1000", "0", language)
                    } else {
                        api.getHome(getString(R.string.myhub_endpoint), "Bearer $authToken", "0", "1000", "0", language)
                    }

                }
                call.enqueue(object : InternetRequest<HomeResponse>() {
                    override fun onSuccessfulRequest(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>
                    ) {
                        try {
                            // The body is stored as-is. If the body is null, Gson writes the text
                            // "null", which later readers of "homedata" receive.
                            sessionManager!!.setKey("homedata", Gson().toJson(response.body()))
                            // The refresh stamp is day/month/year with a 24-hour clock and
                            // seconds, formatted in the default locale. It is saved under
                            // "refreshtime" right after the data.
                            val df: DateFormat = SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss",
                                Locale.getDefault()
                            )
                            val date = Calendar.getInstance().time
                            val string = df.format(date)
                            sessionManager!!.setKey("refreshtime", string)

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // Unsuccessful responses, failures and exceptions are ignored here, so any
                    // earlier "homedata" and "refreshtime" stay as they were.
                    override fun onUnsuccessfulRequest(
                        call: Call<HomeResponse>,
                        response: Response<HomeResponse>
                    ) {
                    }

                    override fun onRequestFailure(call: Call<HomeResponse>, t: Throwable) {}
                    override fun onRequestException(call: Call<HomeResponse>, response: Response<HomeResponse>, exception: Exception) {

                    }
                })
            }

        })

    }

}
