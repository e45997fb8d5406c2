/*
 * Opens the password reset screen through its own startActivity helper, fills in three fields and
 * clicks dKUW. The local server's JSON reply carries status 501 and a message, and the test checks
 * that this message reaches the user as a toast. BASE_URL is pointed at the server before the
 * screen is built, so the screen's request goes there.
 */
package com.talrarel.pro.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void refusedResetIsToldToTheUser() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] reply = "{\"status\":501,\"msg\":\"Account not found\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The intent started with this address is replayed into ResetPasswordActivity, so the
            // screen reads its extras as it would in the app.
            ResetPasswordActivity.startActivity(from, "someone@example.com");
            ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            ((EditText) reset.findViewById(R.id.daku)).setText("123456");
            ((EditText) reset.findViewById(R.id.dgZN)).setText("secret12");
            ((EditText) reset.findViewById(R.id.djyS)).setText("secret12");
            reset.findViewById(R.id.dKUW).performClick();

            // Stops early once the latest toast shows the server's msg text. Otherwise it stops
            // after 100 rounds of 20 ms real sleep plus 100 ms of looper time, and the assert
            // below fails.
            for (int step = 0; step < 100 && !"Account not found".equals(ShadowToast.getTextOfLatestToast()); step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("Account not found", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }
}
