/*
 * Typed holder for the browser layout's two required children under a LinearLayout root: the app
 * bar, wrapped in a TitleHeadBack2Binding, and a WebView. Both inflate methods funnel into bind,
 * which throws a NullPointerException naming the missing id if either lookup fails.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleHeadBack2Binding titleHead;

    @NonNull
    public final WebView webView;

    private ActivityBrowserBinding(@NonNull LinearLayout rootView,
            @NonNull TitleHeadBack2Binding titleHead, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleHead = titleHead;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which is
        // what bind needs; a given parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.activity_browser, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            TitleHeadBack2Binding titleHead = TitleHeadBack2Binding.bind(appBar);

            // Reached only after appBar was found. If webView is missing, id now holds webView and
            // the exception names it.
            id = ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityBrowserBinding((LinearLayout) rootView, titleHead, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
