package com.talrarel.pro.manager;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks what the sign-up and sign-in forms take as an email address and as a password.
 */
public class InputValidator {
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 20;

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 6 to 20 characters without spaces.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= PASSWORD_MIN && password.length() <= PASSWORD_MAX
                && !password.contains(" ");
    }
}
