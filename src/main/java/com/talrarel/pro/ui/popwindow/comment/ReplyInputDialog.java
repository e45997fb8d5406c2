/*
 * Collects a comment or reply in a dialog pinned to the bottom of the screen with the keyboard
 * raised. The caller passes a hint, a starting draft and an InputListener. Every edit made after
 * the draft is loaded goes to onTextChanged. A tap on send passes the trimmed text to onSubmit and
 * then dismisses the dialog, but blank or whitespace-only text leaves the dialog open and calls
 * nothing. Window size, gravity and keyboard mode are set in onStart, once the dialog's window
 * exists.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrarel.pro.R;
import com.talrarel.pro.util.StringResources;

/**
 * Comment or reply input at the bottom of the screen with the keyboard up. Each edit is passed to
 * the listener; send passes the trimmed text and closes, unless it is empty.
 */
public class ReplyInputDialog extends DialogFragment {

    public interface InputListener {
        void onTextChanged(String text);

        void onSubmit(String text);
    }

    private final String hint;
    private final String text;
    private final InputListener listener;

    public ReplyInputDialog(String hint, String text, InputListener listener) {
        this.hint = hint;
        this.text = text;
        this.listener = listener;
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reply_input, container, false);
        EditText input = view.findViewById(R.id.reply_input);
        TextView send = view.findViewById(R.id.reply_send);
        input.setHint(hint);
        input.setText(text);
        // The draft may be null or empty, and TextUtils.isEmpty covers both; the cursor moves to
        // the end only when there is text, e.g. a draft "hello" puts it at 5.
        if (!TextUtils.isEmpty(text)) {
            input.setSelection(text.length());
        }
        // The watcher is added after setText, so loading the draft is not echoed back to the
        // listener; only the user's own edits are.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s.toString());
            }
        });
        send.setText(StringResources.getInstance().getString(384));
        send.setOnClickListener(v -> {
            // Trimming means a send of only spaces counts as empty and does nothing.
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            listener.onSubmit(content);
            dismiss();
        });
        // Focus here, together with SOFT_INPUT_STATE_VISIBLE in onStart, brings the keyboard up
        // when the dialog opens.
        input.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, hence the null checks before
        // sizing it to full width and content height.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
