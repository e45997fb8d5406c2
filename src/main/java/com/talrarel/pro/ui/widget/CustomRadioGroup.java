/*
 * Ties together radio buttons nested anywhere under this layout so that only one stays checked.
 * Each child is walked when it is added, and every RadioButton found gets the shared
 * childListener. A button turning checked calls check, which unchecks every other button in the
 * tree and then tells the group's listener.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit at any depth inside it, for instance in rows of a
 * grid. Checking one button unchecks the others and reports the checked button's id.
 */
public class CustomRadioGroup extends LinearLayout {
    private OnCheckedChangeListener onCheckedChangeListener;
    private boolean checking;
    /**
     * Ignores unchecks and any callbacks fired while check is clearing the other buttons. Setting
     * this listener replaces any checked-change listener the button had before.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (isChecked && !checking) {
            check(button.getId());
        }
    };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Nested layouts come in with their children already in them.
        listenTo(child);
    }

    /**
     * Recurses through nested groups at the moment a child is added. onViewAdded fires only for
     * direct children, so a button put into a nested layout afterwards is never reached.
     */
    private void listenTo(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listenTo(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void check(int checkedId) {
        // The flag stays set while the others are unchecked, so their setChecked(false) calls do
        // not come back into check.
        checking = true;
        uncheckOthers(this, checkedId);
        checking = false;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    /**
     * Buttons are told apart only by id, so a button that shares the checked id, including another
     * button with no id, is left checked.
     */
    private void uncheckOthers(View view, int checkedId) {
        if (view instanceof RadioButton) {
            if (view.getId() != checkedId) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                uncheckOthers(((ViewGroup) view).getChildAt(i), checkedId);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }
}
