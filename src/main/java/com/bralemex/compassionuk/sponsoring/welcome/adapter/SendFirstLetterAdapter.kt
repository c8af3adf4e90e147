/*
 * Shows a list of letter questions, each with an answer field, a title, a hint and an info icon.
 * Tapping the field opens a dialog where the answer is edited. Saving a non-blank answer writes it
 * back into the matching model and refreshes only that row. The info icon scrolls the outer
 * NestedScrollView to the row, then shows a tooltip popup. A single popup reference is shared by
 * all rows, so tapping any icon while a tooltip is open closes it instead of opening another.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowSendFirstLetterBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.SendFirstLetterModel
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.util.ArrayList

class SendFirstLetterAdapter(
    var context: Context,
    var arrayList: ArrayList<SendFirstLetterModel>?,
    var rvChild: RecyclerView,
    var nestedScrollingView: NestedScrollView
) :
    RecyclerView.Adapter<SendFirstLetterAdapter.MyViewHolder>() {

    /**
     * Holds the most recent tooltip popup; openInfo reads it to decide between dismissing and
     * showing.
     */
    private var mQtyPopupWindow: PopupWindow? = null
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowSendFirstLetterBinding.bind(itemView)
    }


    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_send_first_letter, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Each question sets its own visible line count from `maxline`, so rows can differ in
        // height.
        holder.binding.edtContent.setLines(arrayList!![position].maxline)
        holder.binding.textTitle.text = CommonHelper.checkString(arrayList!![position].title)
        holder.binding.edtContent.setText(CommonHelper.checkString(arrayList!![position].answer))
        holder.binding.edtContent.hint = CommonHelper.checkString(arrayList!![position].hint)

        holder.binding.edtContent.setOnClickListener {
            openDialog(position)
        }
        // Scroll the row into view first, then show its tooltip once scrolling has settled
        holder.binding.imgInfo.setOnClickListener {
            // The row's y offset inside rvChild is used directly as the NestedScrollView scroll
            // target. `fling(0)` halts any scroll already in motion before the smooth scroll
            // starts.
            val y = rvChild.getChildAt(position).y
            nestedScrollingView.post {
                nestedScrollingView.fling(0)
                nestedScrollingView.smoothScrollTo(0, y.toInt())
            }
            // The 500 ms delay lets the smooth scroll finish before the popup is anchored to the
            // icon, so the popup appears at the icon's final position.
            Handler(Looper.getMainLooper()).postDelayed(
                { openInfo(position, it) },
                500
            )

        }
    }

    private fun openInfo(position: Int, it: View) {
        val inflater =
            (context as AppCompatActivity).layoutInflater
        @SuppressLint("InflateParams") val contentView =
            inflater.inflate(R.layout.letter_info_popup, null)

        // A tooltip that is already showing is dismissed and nothing new is opened, so a second
        // tap acts as a toggle.
        if (null != mQtyPopupWindow) {
            if (mQtyPopupWindow!!.isShowing) {
                mQtyPopupWindow!!.dismiss()
                return
            }
        }

        // Passing `true` makes the popup focusable, so it takes touches and a Back press closes
        // it.
        mQtyPopupWindow = PopupWindow(
            contentView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )

        mQtyPopupWindow!!.isOutsideTouchable = true
        mQtyPopupWindow!!.isFocusable = true
        mQtyPopupWindow!!.elevation = 10f

        val textDesc = contentView.findViewById<TextView>(R.id.textDesc)
        val clMain = contentView.findViewById<ConstraintLayout>(R.id.clMain)

        textDesc.text =
            CommonHelper.checkString(arrayList!![position].tooltip)

        clMain.setOnClickListener {
            mQtyPopupWindow!!.dismiss()
        }


        // The transparent background lets only the inflated layout's own drawing show, and with
        // outside-touchable set, a touch outside the popup closes it.
        mQtyPopupWindow!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // A y offset of minus the anchor's height lifts the popup so its top lines up with the
        // icon's top instead of sitting below it.
        mQtyPopupWindow!!.showAsDropDown(
            it,
            mQtyPopupWindow!!.width,
            -it.height
        )

    }


    @SuppressLint("SetTextI18n")
    private fun openDialog(position: Int) {


        // A new dialog is built on every tap; its window attributes are copied and widened to full
        // screen width, and the keyboard is requested to stay visible.
        val dialog = Dialog(context)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_letter_question)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val textQuestion: TextView = dialog.findViewById(R.id.textQuestion)
        val textCount: TextView = dialog.findViewById(R.id.textCount)
        val textCancel: TextView = dialog.findViewById(R.id.textCancel)
        val textSave: TextView = dialog.findViewById(R.id.textSave)
        val edtAnswer: EditText = dialog.findViewById(R.id.edtAnswer)
        edtAnswer.hint = CommonHelper.checkString(arrayList!![position].hint)
        edtAnswer.setText(CommonHelper.checkString(arrayList!![position].answer))
        // The cursor is placed after the existing answer so typing continues it.
        edtAnswer.setSelection(edtAnswer.text.toString().length)
        // The counter shows the current length against 100 and is refreshed after every edit by
        // the watcher below.
        textCount.text = "(${edtAnswer.text.toString().length}/100)"
        edtAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                textCount.text = "(${editable.toString().length}/100)"
            }
        })
        edtAnswer.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                ShowToastMsg.showKeyboard(v!!)
            }
        }

        textQuestion.text = CommonHelper.checkString(arrayList!![position].title)
        textCancel.setOnClickListener {
            dialog.dismiss()
        }
        textSave.setOnClickListener {
            // The trim removes every character up to and including space from both ends; for
            // example, "  hi\n" becomes "hi", while "   " becomes empty and is rejected.
            if (edtAnswer.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // The trimmed text replaces the model's answer, and notifyItemChanged rebinds that
                // row so its field shows the saved text.
                arrayList!![position].answer = edtAnswer.text.toString().trim { it <= ' ' }
                notifyItemChanged(position)
                dialog.dismiss()
            } else {
                // A blank answer leaves the dialog open and shows a red error bar, centred at the
                // top, anchored to the answer field.
                val snackbar = TSnackbar
                    .make(
                        edtAnswer,
                        context.resources.getString(R.string.error_letter),
                        TSnackbar.LENGTH_SHORT
                    )
                val snackbarView: View = snackbar.view
                snackbarView.setBackgroundColor(Color.parseColor("#b63636"))
                val textView =
                    snackbarView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(Color.WHITE)
                snackbarView.setPadding(10, 10, 10, 10)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                val params = snackbarView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                snackbarView.layoutParams = params
                snackbar.show()
            }

        }

        dialog.show()
    }

}
