/*
 * Wraps a Google Sign-In client bound to one Activity and keeps it as a shared instance that is
 * rebuilt whenever a different activity asks for it. startSignIn launches the sign-in screen for a
 * result, and the caller passes the returned Intent to getAccountFromIntent, which yields the
 * account or null. signOutUser signs out, revokes access and drops the shared instance, so the
 * next getInstance creates a fresh client.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talrarel.pro.network.ConfigKeys;

public class GoogleSignInHelper {
    private static GoogleSignInHelper instance = null;
    private final Activity activity;
    private GoogleSignInClient client;

    private GoogleSignInHelper(Activity activity) {
        this.activity = activity;
        configureClient();
    }

    private void configureClient() {
        // Requests the email, an ID token and a server auth code, the last two tied to the same
        // client ID from ConfigKeys.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(ConfigKeys.GOOGLE_CLIENT_ID)
                .requestServerAuthCode(ConfigKeys.GOOGLE_CLIENT_ID)
                .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    private GoogleSignInAccount extractAccount(Task<GoogleSignInAccount> task) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which this method turns into a
            // null return.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            String info = "getEmail=" + account.getEmail() + ", getFamilyName=" + account.getFamilyName()
                    + ", getDisplayName=" + account.getDisplayName()
                    + ", getGivenName" + account.getGivenName()
                    + ", getId=" + account.getId();

            return account;
        } catch (ApiException e) {
            return null;
        }
    }

    public static GoogleSignInHelper getInstance(Activity activity) {
        // Double-checked under the class lock; a null activity always returns null, because no
        // stored instance ever holds a null activity.
        if (instance == null || instance.activity != activity) {
            synchronized (GoogleSignInHelper.class) {
                if (instance == null || instance.activity != activity) {
                    if (activity == null) {
                        return null;
                    }
                    instance = new GoogleSignInHelper(activity);
                }
            }
        }
        return instance;
    }

    private void revokeAccessAndReset() {
        client.revokeAccess()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
        // The shared instance is cleared right after the revoke call starts, without waiting for
        // it, so the next getInstance builds a new client.
        instance = null;
    }

    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public GoogleSignInAccount getAccountFromIntent(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        return extractAccount(task);

    }


    /**
     * The result arrives in the activity's onActivityResult under requestCode, where its Intent is
     * handed to getAccountFromIntent.
     */
    public void startSignIn(int requestCode) {
        Intent signInIntent = client.getSignInIntent();

        activity.startActivityForResult(signInIntent, requestCode);
    }


    public void signOutUser() {
        client.signOut()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
        revokeAccessAndReset();
    }


}
