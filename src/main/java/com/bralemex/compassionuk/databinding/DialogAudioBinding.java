/*
 * Holds the root LinearLayout and the play image of the audio dialog layout, found once by id.
 * Both inflate overloads load R.layout.dialog_audio and hand the result to bind, which looks up
 * imgPlay under the root and throws if it is absent.
 */
package com.bralemex.compassionuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralemex.compassionuk.R;

public final class DialogAudioBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPlay;

    private DialogAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay) {
        this.rootView = rootView;
        this.imgPlay = imgPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater gets the parent for layout parameters but never attaches; attaching is done
        // by addView, so a null parent with attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgPlay;
            ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            return new DialogAudioBinding((LinearLayout) rootView, imgPlay);
        }
        // Reached only when the lookup above found nothing; id still holds the missing view's id,
        // giving a message such as "Missing required view with ID:
        // com.bralemex.compassionuk:id/imgPlay".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
