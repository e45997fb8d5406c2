package com.talrarel.pro.listener2;

import com.talrarel.pro.data.bean.SearchCartoonBean;

/**
 * Told when a topic of the search results is tapped; the int says where the tap came from.
 */
public interface TopicClickListener {
    void clickTopic(SearchCartoonBean.TopicItem item, int position);
}
