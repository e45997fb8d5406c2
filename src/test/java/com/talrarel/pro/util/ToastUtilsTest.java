package com.talrarel.pro.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void showToastShowsTheMessage() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showToast(context, "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
