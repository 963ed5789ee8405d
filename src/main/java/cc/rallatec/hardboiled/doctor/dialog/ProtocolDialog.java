/*
 * Shows a consent dialog that the user cannot close by back press or outside tap. onCreateView
 * builds the notice text with two coloured, clickable ranges, and each range opens BrowseActivity
 * with its own URL extra. onViewCreated wires the refuse and agree buttons. The caller may set a
 * ProtocolListener beforehand; each button notifies it if present, then dismisses the dialog. show
 * first removes this fragment from the manager before showing it.
 */
package cc.rallatec.hardboiled.doctor.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import cc.rallatec.hardboiled.doctor.ui.BrowseActivity;

public class ProtocolDialog extends DialogFragment {

    /**
     * Optional callback; if it stays null, the buttons only dismiss the dialog.
     */
    private ProtocolListener listener;

    public void setListener(ProtocolListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_protocol, null);

        TextView tvContent = view.findViewById(ViewIds.tvContent);

        String content = "欢迎使用硬汉邦！\n我们非常重视您的个人信息保护和隐私保护。\n" +
                "为了更好的保障您的个人权益，在您使用硬汉邦App服务前，请务必审慎阅读《软件用户许可协议》" +
                "、《隐私政策》内的所有条款，您同意并接收全部条款后再开始使用我们的服务。";

        // The text is wrapped so spans can be attached by character offset. The colour spans and
        // clickable spans share the same ranges, 65 to 75 and 76 to 82 with the end excluded, so a
        // tap on a coloured range triggers its matching link.
        SpannableString ss = new SpannableString(content);
        // Colour for the two link ranges. Offsets count characters in content.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#2ab5d7")), 65, 75, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#2ab5d7")), 76, 82, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the first range starts BrowseActivity with the user-agreement URL under the
        // INTENT_KEY_URL extra; getContext() is read at tap time, not at build time.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), BrowseActivity.class);
                intent.putExtra("INTENT_KEY_URL", "https://www.company.example/protocol/app/user/");
                getContext().startActivity(intent);
            }
        }, 65, 75, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets taps on ClickableSpan ranges register; the highlight
        // colour is drawn on the pressed range.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.parseColor("#ff35d5db"));
        tvContent.setText(ss);

        // The second clickable range opens the privacy-policy URL the same way, under the same
        // extra key.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), BrowseActivity.class);
                intent.putExtra("INTENT_KEY_URL", "https://www.company.example/protocol/app/privacy/android/");
                getContext().startActivity(intent);
            }
        }, 76, 82, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Movement method, highlight and text are applied again now that the SpannableString
        // carries both clickable spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.parseColor("#ff35d5db"));
        tvContent.setText(ss);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With cancel turned off, back press and outside taps do not close the dialog, so the two
        // buttons are the way out.
        setCancelable(false);

        TextView tvNegative = view.findViewById(ViewIds.tvNegative);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss; with no listener the dialog still
                // closes.
                if (listener != null) listener.onRefuse();
                dismiss();
            }
        });

        TextView tvPositive = view.findViewById(ViewIds.tvPositive);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAgree();
                dismiss();
            }
        });
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try{

            // The fragment is removed in its own committed transaction before super.show adds it
            // again. Any exception from either step is printed and swallowed, so callers never see
            // it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove( this ).commit();

            super.show(manager, tag);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ProtocolListener {

        void onAgree();

        void onRefuse();
    }
}
