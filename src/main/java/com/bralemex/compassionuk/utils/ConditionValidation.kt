/*
 * Form checks for text fields: validateCondition passes a boolean through unchanged, showing the
 * given message as a snackbar only when it is false, while the other methods test a field for
 * non-blank text or an email address.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.util.Patterns
import android.widget.EditText

object ConditionValidation {


    fun validateCondition(condition: Boolean, errorMessage: String?,
        context: Context?): Boolean{

        if (!condition) {
            // Context is dereferenced only when the condition is false.
            ShowToastMsg.showSnackBar(context!!, errorMessage)
        }
        return condition
    }

    fun editTextNotEmpty(editText: EditText): Boolean {

        return !editText.text.toString().trim { it <= ' ' }.isEmpty()

    }

    fun isEmail(email: EditText): Boolean {

        return isEmail(email.text.toString())

    }

     private fun isEmail(email:String):Boolean{
         // Surrounding whitespace is trimmed before matching against Android's email pattern.
         return Patterns.EMAIL_ADDRESS.matcher(email.trim { it <= ' ' }).matches()
    }


}
