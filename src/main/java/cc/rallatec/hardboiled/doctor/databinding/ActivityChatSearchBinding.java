/*
 * Typed holder for the five required children of the chat-search layout under a ConstraintLayout
 * root: a search field, a layout, a list, a cancel text and a bar view. Both inflate methods end
 * in bind. bind looks the ids up in alphabetical order of their names, not in field order, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityChatSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so only its presence is checked; any View subclass under viewBar
     * satisfies it.
     */
    @NonNull
    public final View barView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final RecyclerView currentList;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final EditText searchInput;

    private ActivityChatSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View barView,
            @NonNull TextView cancelText, @NonNull RecyclerView currentList,
            @NonNull LinearLayout emptyLayout, @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.barView = barView;
        this.cancelText = cancelText;
        this.currentList = currentList;
        this.emptyLayout = emptyLayout;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params until
        // something adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return this layout's root. Attaching is handled
        // separately, so bind always gets that root.
        View root = inflater.inflate(LayoutIds.activity_chat_search, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // First lookup: if it fails, id still holds etSearch and the message names it.
            id = ViewIds.etSearch;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ViewIds.llEmpty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ViewIds.rvCurrent;
            RecyclerView currentList = ViewBindings.findChildViewById(rootView, id);
            if (currentList == null) {
                break missingId;
            }

            id = ViewIds.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = ViewIds.viewBar;
            View barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. The arguments are
            // positional and must follow the constructor's order.
            return new ActivityChatSearchBinding((ConstraintLayout) rootView, barView, cancelText,
                    currentList, emptyLayout, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
