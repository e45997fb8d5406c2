/*
 * Covers the code verification step in two tests. First, a click on finish must send the typed
 * code and sign the account in from the server's reply. Second, an email sign-up must lead to
 * VerifyCodeActivity, whose request, made with no active network, must still close its loading
 * dialog. The first test records each request body on the server thread and polls UserSession from
 * the test thread. The second needs no server, because the network is reported as absent.
 */
package com.talrarel.pro.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.GoogleSignInHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeActivityTest {

    @Test
    public void finishSendsTheCodeAndSignsTheNewAccountIn() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"uid\":\"u42\",\"user_name\":\"Ann\"}}"
                .getBytes(StandardCharsets.UTF_8);
        // A copy-on-write list is used because the server's handler thread adds bodies while the
        // test thread later streams over them.
        List<String> bodies = new CopyOnWriteArrayList<>();
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity signUp = Robolectric.buildActivity(Activity.class).setup().get();
            // The started intent is replayed into VerifyCodeActivity, so the screen receives the
            // extras the navigator builds from these arguments.
            ActivityNavigator.startChannelPage(signUp, "5551234", "secret", "1", 0);
            Intent intent = shadowOf(signUp).getNextStartedActivity();
            VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, intent).setup().get();

            verify.et_code.setText("7306");
            verify.tv_finish.performClick();
            // Polls for up to 10 s of wall-clock time, idling the main looper each round so that
            // the reply's callback can run on it.
            long end = System.currentTimeMillis() + 10000;
            while (!UserSession.isLoggedIn() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(50);
            }
            assertTrue("Finish sent no code", bodies.stream().anyMatch(body -> body.contains("7306")));
            // "u42" is the uid in the server's data object, so this checks that the session was
            // filled from this reply.
            assertEquals("u42", UserSession.getUid());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void emailSignUpOpensTheVerifyPageWhoseRequestWithoutNetworkClosesItsLoadingDialog() {
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startLoginPage(from, "1");
            EmailRegisterActivity register = Robolectric.buildActivity(EmailRegisterActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            ((EditText) register.findViewById(R.id.dgap)).setText("ann@mail.test");
            ((EditText) register.findViewById(R.id.dgZN)).setText("secret12");
            register.findViewById(R.id.dmOC).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(register).getNextStartedActivity();
            assertNotNull("Next opened no page", next);
            assertEquals(VerifyCodeActivity.class.getName(), next.getComponent().getClassName());
            // A disabled dmOC is what the test takes as proof that the countdown started.
            assertFalse("Next did not start its countdown", register.findViewById(R.id.dmOC).isEnabled());
            VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();

            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network info, the request is expected to fail without any connection.
            // The loading dialog must then close on that failure path.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            ((EditText) verify.findViewById(R.id.daku)).setText("7306");
            verify.findViewById(R.id.djKz).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // getLatestDialog returns the last dialog shown even if it has been dismissed. The
            // null check proves a dialog was shown, and isShowing proves it was closed.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertNotNull("Verify showed no loading dialog", loading);
            assertFalse("Loading still shown after the request failed", loading.isShowing());
        } finally {
            // Clears the helper singleton so that one created by these screens does not carry into
            // later tests.
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
        }
    }
}
