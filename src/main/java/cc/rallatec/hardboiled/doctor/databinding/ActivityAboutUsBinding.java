/*
 * Typed holder for the views of the about-us layout. Callers either inflate the layout through one
 * of the inflate methods or hand an existing root to bind, and both paths end in bind. bind looks
 * up every required child by id, builds a nested TitleHeadBack2Binding for the app bar, and throws
 * a NullPointerException naming the first id it could not find. The constructor is private, so an
 * instance exists only once all nine lookups have succeeded.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the view found under appBar rather than holding it directly; that view's own children
     * are reached through this nested binding.
     */
    @NonNull
    public final TitleHeadBack2Binding titleHead;

    @NonNull
    public final TextView copyrightText;

    @NonNull
    public final TextView icpText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView logOffText;

    @NonNull
    public final TextView logoText;

    @NonNull
    public final TextView protocolPrivacyText;

    @NonNull
    public final TextView protocolUserText;

    @NonNull
    public final TextView versionText;

    private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleHeadBack2Binding titleHead, @NonNull TextView copyrightText,
            @NonNull TextView icpText, @NonNull ImageView logoImage,
            @NonNull TextView logOffText, @NonNull TextView logoText,
            @NonNull TextView protocolPrivacyText, @NonNull TextView protocolUserText,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.titleHead = titleHead;
        this.copyrightText = copyrightText;
        this.icpText = icpText;
        this.logoImage = logoImage;
        this.logOffText = logOffText;
        this.logoText = logoText;
        this.protocolPrivacyText = protocolPrivacyText;
        this.protocolUserText = protocolUserText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached, and its XML layout_ attributes have no
        // container to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // is done separately below, so that bind receives the layout root; if inflate attached it,
        // inflate would return the parent instead.
        View root = inflater.inflate(LayoutIds.activity_about_us, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so after any break, id still names the
        // view that was missing.
        missingId: {
            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar subtree gets its own binding object built from the found view, instead
            // of being stored as a plain View.
            TitleHeadBack2Binding titleHead = TitleHeadBack2Binding.bind(appBar);

            id = ViewIds.ivLogo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ViewIds.tvCopyright;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = ViewIds.tvIcp;
            TextView icpText = ViewBindings.findChildViewById(rootView, id);
            if (icpText == null) {
                break missingId;
            }

            id = ViewIds.tvLogOff;
            TextView logOffText = ViewBindings.findChildViewById(rootView, id);
            if (logOffText == null) {
                break missingId;
            }

            id = ViewIds.tvLogo;
            TextView logoText = ViewBindings.findChildViewById(rootView, id);
            if (logoText == null) {
                break missingId;
            }

            id = ViewIds.tvProtocolPrivacy;
            TextView protocolPrivacyText = ViewBindings.findChildViewById(rootView, id);
            if (protocolPrivacyText == null) {
                break missingId;
            }

            id = ViewIds.tvProtocolUser;
            TextView protocolUserText = ViewBindings.findChildViewById(rootView, id);
            if (protocolUserText == null) {
                break missingId;
            }

            id = ViewIds.tvVersion;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise. Several arguments are TextViews, so their positional order must match the
            // constructor's, or views are silently swapped.
            return new ActivityAboutUsBinding((ConstraintLayout) rootView, titleHead, copyrightText,
                    icpText, logoImage, logOffText, logoText, protocolPrivacyText,
                    protocolUserText, versionText);
        }
        // Example: if appBar, ivLogo and tvCopyright are found but tvIcp is not, id still holds
        // tvIcp, and the message ends with its full resource name in package:id/tvIcp form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
