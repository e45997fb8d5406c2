/*
 * Drives Google sign-in from the player's login popup against a local HTTP server that answers the
 * app's requests. The test starts the player through ActivityNavigator, clicks the popup's button
 * and delivers a signed-in account as the sign-in result. It then waits for UserSession to hold
 * the uid, name and pid the server sent.
 */
package com.talrarel.pro.ui.popwindow.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.PopupWindow;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LoginPopupTest {

    @Test
    public void googleSignInFromThePlayerLoadsTheUsersData() throws Exception {
        // Paths and field names are hidden: the sign-in carries the e-mail, then the user's
        // requests carry the uid that it answered (first the user info, then the user's status).
        AtomicInteger userRequests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below for BASE_URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = "{\"status\":500,\"msg\":\"no\"}";
            // The form is URL-encoded, so the e-mail's "@" arrives as "%40".
            if (form.contains("ann%40mail.test")) {
                reply = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"uid\":\"u1\"}}";
            } else if (form.contains("=u1")) {
                // getAndIncrement gives 0 only on the first request that carries u1, so the name
                // and pid checks pass only if the requests come in that order.
                reply = userRequests.getAndIncrement() == 0
                        ? "{\"status\":200,\"msg\":\"ok\",\"data\":{\"user_name\":\"Ann\"}}"
                        : "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"pid\":\"p9\"}]}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The player intent is taken from the shadow of the starting activity and used to
            // build MoviePlayActivity.
            ActivityNavigator.startPlayerAndFinish(from, "", "", "1", 0, 0, "", 0, "", "", false);
            MoviePlayActivity play = Robolectric.buildActivity(MoviePlayActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();

            play.showLoginDialog("18", 0);
            PopupWindow popup = shadowOf(play.getApplication()).getLatestPopupWindow();
            ShadowActivity shadowPlay = shadowOf(play);
            ShadowActivity.IntentForResult signIn;
            // Drains results started during setup, so the next one read comes from the click.
            do {
                signIn = shadowPlay.getNextStartedActivityForResult();
            } while (signIn != null);
            popup.getContentView().findViewById(R.id.dfLs).performClick();
            signIn = shadowPlay.getNextStartedActivityForResult();
            assertEquals(LoginPopup.REQUEST_CODE, signIn.requestCode);

            GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("ann@mail.test", "com.google"));
            // Delivers RESULT_OK with the account under "googleSignInAccount" to the request just
            // recorded; the account's e-mail is what the server matches.
            shadowPlay.receiveResult(signIn.intent, Activity.RESULT_OK,
                    new Intent().putExtra("googleSignInAccount", account));

            // Polls for up to 10 s of wall time, running main-looper tasks between sleeps, until
            // the pid from the last answer arrives.
            long end = System.currentTimeMillis() + 10000;
            while (!"p9".equals(UserSession.getUserInfo().pid) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(50);
            }
            assertEquals("u1", UserSession.getUid());
            assertEquals("Ann", UserSession.getUserInfo().user_name);
            assertEquals("p9", UserSession.getUserInfo().pid);
        } finally {
            // Runs even when an assert fails, so the session is cleared and the port is released.
            UserSession.logout(false);
            server.stop(0);
        }
    }
}
