/*
 * Runs a Facebook login and then fetches the signed-in user's profile. login() asks LoginManager
 * for read permissions and registers a callback on the given CallbackManager. A successful login
 * triggers an asynchronous Graph "me" request, and its outcome reaches the listener set through
 * setListener. A cancelled login is ignored, and with no listener set every result is dropped; the
 * activity must forward its onActivityResult to the same CallbackManager for the callback to fire.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginHelper {
    private Activity activity;
    private FacebookLoginListener listener;
    private CallbackManager callbackManager;

    public interface FacebookLoginListener {
        void onMeSuccess(JSONObject jSONObject, GraphResponse graphResponse);

        void onMeError(JSONObject jSONObject, GraphResponse graphResponse);

        void onLoginError(FacebookException facebookException);
    }

    public FacebookLoginHelper(Activity fragmentActivity, CallbackManager callbackmanager) {
        this.activity = fragmentActivity;
        this.callbackManager = callbackmanager;
    }

    /**
     * Signs out of the SDK's current session; needs no instance state.
     */
    public static void logOut2() {
        LoginManager.getInstance().logOut();
    }

    /**
     * The callback is registered right after the login request starts. Results arrive later
     * through the CallbackManager, so registering here still catches them.
     */
    public void login() {
        List<String> arrayList = Arrays.asList(new String[]{});
        LoginManager.getInstance().logInWithReadPermissions(this.activity, arrayList);
        registerCallback2(this.callbackManager);
    }

    public void registerCallback2(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Any Graph error goes to onMeError, otherwise the user JSON goes to onMeSuccess.
                // The listener field is read when the response arrives, not when login starts.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jSONObject, graphResponse) -> {
                    if (graphResponse.getError() != null) {
                        if (FacebookLoginHelper.this.listener != null) {
                            FacebookLoginHelper.this.listener.onMeError(jSONObject, graphResponse);
                        }
                    } else if (FacebookLoginHelper.this.listener != null) {
                        FacebookLoginHelper.this.listener.onMeSuccess(jSONObject, graphResponse);
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString(ByteTextUtil.decode(new byte[]{}, new byte[]{}),
                        ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                request.setParameters(bundle);
                // Runs the request without blocking the caller; the callback above receives the
                // response.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException facebookException) {
                if (FacebookLoginHelper.this.listener != null) {
                    FacebookLoginHelper.this.listener.onLoginError(facebookException);
                }
            }
        });
    }

    public void setListener(FacebookLoginListener facebookLoginListener) {
        this.listener = facebookLoginListener;
    }
}
