/*
 * Checks that notices stored through AppRepository come back from noticeListNew newest first by
 * push_time. The one with push_time 9 must come before the one with 5, even though it was inserted
 * second. The asserts rely on both subscriptions delivering before subscribe returns.
 */
package com.talrarel.pro.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.talrarel.pro.data.bean.NoticeResponseNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    @Test
    public void storedNoticesComeBackNewestFirst() {
        Gson gson = new Gson();
        // Gson fills the beans straight from JSON, giving ids n1 and n2 and push times 5 and 9.
        List<NoticeResponseNew.DataBean> notices = Arrays.asList(
                gson.fromJson("{\"id\":\"n1\",\"title\":\"older\",\"push_time\":5}", NoticeResponseNew.DataBean.class),
                gson.fromJson("{\"id\":\"n2\",\"title\":\"newer\",\"push_time\":9}", NoticeResponseNew.DataBean.class));
        AppRepository.getInstance().insertNoticesNew(notices).subscribe(list -> { });

        List<NoticeResponseNew.DataBean> stored = new ArrayList<>();
        // stored::addAll collects the emitted list, so its size and order can be checked directly.
        AppRepository.getInstance().noticeListNew().subscribe(stored::addAll);

        assertEquals(2, stored.size());
        assertEquals("newer", stored.get(0).getTitle());
        assertEquals("older", stored.get(1).getTitle());
    }
}
