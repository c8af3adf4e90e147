/*
 * Fills the letter-writing tips text with a child's name and three pronouns chosen from the
 * child's gender. The child arrives through the second constructor. A recreated fragment gets the
 * empty constructor, so onSaveInstanceState stores the name and gender under the two keys and
 * onCreate reads them back into restoredName and restoredGender. onViewCreated prefers the live
 * child and falls back to those restored values. The status bar is tinted while the view exists
 * and reset to letter_blue4 in onDestroyView.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterWritingTipsFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Child
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.util.Locale

/**
 * Tips for the first letter, worded with the child's name and pronouns. Children in Sri Lanka and
 * Bangladesh get LetterNoteBottomSheetFragment from LetterFragment instead.
 */
class LetterWritingTipsFragment : Fragment, View.OnClickListener {
    var binding: LetterWritingTipsFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var child: Child? = null
    /**
     * Used only when child is null after recreation.
     */
    private var restoredName: String? = null
    private var restoredGender: String? = null

    constructor() : super()

    constructor(child: Child?) : super() {
        this.child = child
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // Restores the values only when there is no live child, so a child passed in always wins.
        if (child == null && savedInstanceState != null) {
            restoredName = savedInstanceState.getString(KEY_CHILD_NAME)
            restoredGender = savedInstanceState.getString(KEY_CHILD_GENDER)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to the restored value, so the name and gender survive being recreated more
        // than once.
        outState.putString(KEY_CHILD_NAME, child?.name ?: restoredName)
        outState.putString(KEY_CHILD_GENDER, child?.gender ?: restoredGender)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterWritingTipsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.tranparent_letter)
        binding!!.imgBack.setOnClickListener(this)

        // With no gender the neutral pronouns are used.
        var subjectPronoun = "they"
        var objectPronoun = "them"
        var possessivePronoun = "their"
        val childGender = child?.gender ?: restoredGender
        // Any non-null gender other than Female, in any letter case, gets he/him/his; for example
        // FEMALE gives she/her/her and Male gives he/him/his.
        if (childGender != null) {
            if (childGender.equals("Female", true)) {
                subjectPronoun = "she"
                objectPronoun = "her"
                possessivePronoun = "her"
            } else {
                subjectPronoun = "he"
                objectPronoun = "him"
                possessivePronoun = "his"
            }
        }
        val name = CommonHelper.checkString(child?.name ?: restoredName)
        binding!!.textTitle.text = getString(R.string.top_letter_writing_tips)
        // The format arguments fill the string's placeholders in this order: name, subject,
        // object, possessive.
        binding!!.textDesc.text = resources.getString(
            R.string.letter_writing_tips_desc,
            name,
            subjectPronoun.lowercase(Locale.ROOT),
            objectPronoun.lowercase(Locale.ROOT),
            possessivePronoun.lowercase(Locale.ROOT)
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Pops the top entry of the activity's back stack.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        // Resets the colour set in onViewCreated to letter_blue4.
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.letter_blue4)
        super.onDestroyView()
    }

    override fun onResume() {
        // Reports the screen view on every resume.
        ShowToastMsg.sendScreenView(Constants.letter_writing_tips, "LetterWritingTipsFragment")
        super.onResume()
    }

    private companion object {
        /**
         * Bundle keys for the name and gender; they only need to match between onSaveInstanceState
         * and onCreate.
         */
        const val KEY_CHILD_NAME = "letter_tips_child_name"
        const val KEY_CHILD_GENDER = "letter_tips_child_gender"
    }
}
