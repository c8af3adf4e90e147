/*
 * Holds the root LinearLayout of the letter question dialog and its five child views: the answer
 * field, the question and count labels, and the texts named textCancel and textSave. Both inflate
 * overloads load R.layout.dialog_letter_question and call bind. bind looks up each child by id in
 * a fixed order and builds the binding only when all five exist. The first absent view stops the
 * lookup and becomes the subject of the thrown exception.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DialogLetterQuestionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtAnswer;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textQuestion;

    @NonNull
    public final TextView textSave;

    private DialogLetterQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAnswer,
                                        @NonNull TextView textCancel, @NonNull TextView textCount, @NonNull TextView textQuestion,
                                        @NonNull TextView textSave) {
        this.rootView = rootView;
        this.edtAnswer = edtAnswer;
        this.textCancel = textCancel;
        this.textCount = textCount;
        this.textQuestion = textQuestion;
        this.textSave = textSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLetterQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLetterQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches here; attachToParent is honoured by addView afterwards, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_letter_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLetterQuestionBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, on a break, it still names the view that was
        // not found; for example, with textCount absent the search stops there, and textQuestion
        // and textSave are never looked up.
        missingId: {
            id = R.id.edtAnswer;
            EditText edtAnswer = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.textCancel;
            TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.textCount;
            TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.textQuestion;
            TextView textQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textQuestion == null) {
                break missingId;
            }

            id = R.id.textSave;
            TextView textSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSave == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a view of another type makes the cast throw
            // ClassCastException.
            return new DialogLetterQuestionBinding((LinearLayout) rootView, edtAnswer, textCancel,
                    textCount, textQuestion, textSave);
        }
        // Resolves the missing id to its full resource name, such as
        // com.bralemex.compassionuk:id/textCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
