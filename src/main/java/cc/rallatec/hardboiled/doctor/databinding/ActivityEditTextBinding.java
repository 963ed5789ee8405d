/*
 * Typed holder for the edit-text screen's views under a ConstraintLayout root: the app bar wrapped
 * in a TitleHeadBackBinding, an input field, a close icon and a describe text. Both inflate paths
 * end in bind, which checks the four ids in turn. It throws a NullPointerException naming the
 * first missing one, so a built instance has no null field.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView describeText;

    @NonNull
    public final EditText inputEdit;

    /**
     * Uses TitleHeadBackBinding, not the TitleHeadBack2Binding of the about-us and browser
     * bindings, so the app bar here exposes that class's views.
     */
    @NonNull
    public final TitleHeadBackBinding titleHead;

    private ActivityEditTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleHeadBackBinding titleHead, @NonNull EditText inputEdit,
            @NonNull ImageView closeIcon, @NonNull TextView describeText) {
        this.rootView = rootView;
        this.titleHead = titleHead;
        this.inputEdit = inputEdit;
        this.closeIcon = closeIcon;
        this.describeText = describeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind receives the inflated root rather than the parent; the
        // parent only lends its layout params.
        View root = inflater.inflate(LayoutIds.activity_edit_text, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Only reached when appBar exists; the nested binding is built before the remaining
            // three lookups run.
            TitleHeadBackBinding titleHead = TitleHeadBackBinding.bind(appBar);

            id = ViewIds.etInput;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = ViewIds.ivInputClose;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.tvDescribe;
            TextView describeText = ViewBindings.findChildViewById(rootView, id);
            if (describeText == null) {
                break missingId;
            }

            return new ActivityEditTextBinding((ConstraintLayout) rootView, titleHead, inputEdit,
                    closeIcon, describeText);
        }
        // Example: with appBar and etInput present but ivInputClose absent, id is ivInputClose,
        // and the exception text ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
