/*
 * Drives the sign-in screen under Robolectric and checks three behaviours: a cancelled Google
 * sign-in hides its progress dialog, a sign-in after the screen is recreated starts from the new
 * instance, and a phone login without a country code shows a popup country list. Each test points
 * the static ConfigKeys.BASE_URL at its own local HttpServer, or at a closed port, before building
 * the screen, so that its requests go there. The Google tests clear the GoogleSignInHelper static
 * instance field before and after running, so that no helper from another test is reused or left
 * behind.
 */
package com.talrarel.pro.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.GoogleSignInHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void cancelledGoogleSignInClosesTheProgressDialog() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress for
        // BASE_URL. Every path gets the same reply: HTTP code 200, but a JSON status of 500.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] reply = "{\"status\":500,\"msg\":\"no\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // Cleared so that the click below builds a helper for this screen instead of reusing
            // one from an earlier test.
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The intent the navigator starts is replayed into LoginActivity, so the screen gets
            // whatever extras these arguments put on it.
            ActivityNavigator.startDetailPage(from, "6", "");
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();

            login.findViewById(R.id.dDcr).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue("Google sign-in showed no progress", progress.isShowing());
            // Robolectric records the request made for a result instead of running another screen.
            // Feeding that intent back with RESULT_CANCELED and no data models the user backing
            // out. Idling the main looper then runs any work the result handler posts before the
            // dialog is checked.
            ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
            shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse("Progress still shown after the sign-in was cancelled", progress.isShowing());
        } finally {
            // Reset again so that a helper bound to this screen does not carry into later tests.
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
            server.stop(0);
        }
    }

    @Test
    public void googleSignInAfterTheScreenIsRecreatedStartsFromTheLiveScreen() throws Exception {
        // Binding port 0 and closing it at once leaves a port with nothing listening, so any
        // request the screen makes fails instead of reaching a server.
        try (ServerSocket closed = new ServerSocket(0)) {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
            ActivityController<CountingLoginActivity> controller =
                    Robolectric.buildActivity(CountingLoginActivity.class).setup();
            // recreate destroys the first instance and builds a new one, and get returns the new
            // one. Its own startActivityForResult must be the one that runs, exactly once.
            controller.recreate();
            CountingLoginActivity login = controller.get();

            login.findViewById(R.id.dDcr).performClick();
            assertEquals("Google sign-in was not started from the live screen", 1, login.startedForResult);
        } finally {
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
        }
    }

    @Test
    public void phoneLoginWithNoCountryCodeOpensTheCountryList() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":[[\"1\",\"Nowhere\",\"ZZ\",\"999\"]]}"
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.deql).performClick();
            ((EditText) login.findViewById(R.id.dNcm)).setText("5551234");
            ((EditText) login.findViewById(R.id.dlVe)).setText("secret12");
            login.findViewById(R.id.dFrV).performClick();

            // Runs up to 100 rounds. The 20 ms real sleep gives the server thread time to answer,
            // and the 100 ms of looper time runs posted callbacks. The test passes as soon as a
            // showing popup appears, and fails after about 2 s of real waiting.
            for (int step = 0; step < 100; step++) {
                PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (list != null && list.isShowing()) {
                    return;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            fail("Phone login went on without a country code");
        } finally {
            server.stop(0);
        }
    }

    /** The sign-in screen, counting the screens it starts for a result. */
    public static class CountingLoginActivity extends LoginActivity {
        /**
         * Counts calls on this instance only, so a recreated screen starts again at 0.
         */
        int startedForResult;

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            startedForResult++;
            super.startActivityForResult(intent, requestCode);
        }
    }
}
