/*
 * Shows this device's Firebase Cloud Messaging registration token and lets the user copy it to the
 * clipboard. On view creation it hides the activity toolbar and locks the drawer closed. It also
 * starts an asynchronous token fetch, whose listener writes the token into textToken once the
 * fetch completes. Both the copy button and the close icon copy whatever textToken currently
 * shows. The close icon also pops the fragment off the back stack.
 */
package com.bralemex.compassionuk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.databinding.TokenFragmentBinding
import com.google.firebase.messaging.FirebaseMessaging

class TokenFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; the later !! accesses rely on inflation having happened first.
     */
    var binding : TokenFragmentBinding? = null
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= TokenFragmentBinding.inflate(inflater, container, false);
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar= requireActivity().findViewById(R.id.toolbar);
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))

        drawer= requireActivity().findViewById(R.id.drawer_layout);
        toolbar!!.visibility=View.GONE

        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text=resources.getString(R.string.account_details)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        binding?.textCopy!!.setOnClickListener(this)

        // Keeps the drawer shut, so it cannot be swiped open while this screen is showing.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The listener runs later on completion, so textToken keeps its layout text until then.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed fetch is only logged; the token view stays unchanged.
                Log.w("DATA", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            binding?.textToken!!.text = token
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // popBackStack is asynchronous, so the binding can still be read for the copy
                // below.
                requireActivity().supportFragmentManager.popBackStack()
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText("Copied Text", binding?.textToken!!.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Copied Text", Toast.LENGTH_SHORT).show()

            }
            // Copies the displayed text, which is the layout's default if the token has not
            // arrived yet.
            R.id.textCopy -> {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText("Copied Text", binding?.textToken!!.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Copied Text", Toast.LENGTH_SHORT).show()
            }
        }

    }
}
