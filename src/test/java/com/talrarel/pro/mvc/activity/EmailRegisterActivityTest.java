package com.talrarel.pro.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.GoogleSignInHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EmailRegisterActivityTest {

    @Test
    public void nextWithAValidEmailAndPasswordOpensTheVerifyCodePage() {
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startLoginPage(from, "1");
            EmailRegisterActivity register = Robolectric.buildActivity(EmailRegisterActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();

            ((EditText) register.findViewById(R.id.dgap)).setText("ann@mail.test");
            ((EditText) register.findViewById(R.id.dgZN)).setText("secret12");
            register.findViewById(R.id.dmOC).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent verify = shadowOf(register).getNextStartedActivity();
            assertNotNull("Next opened no page", verify);
            assertEquals(VerifyCodeActivity.class.getName(), verify.getComponent().getClassName());
            assertFalse("Next did not start its countdown", register.findViewById(R.id.dmOC).isEnabled());
        } finally {
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
        }
    }
}
