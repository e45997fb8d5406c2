package com.talrarel.pro.listener2;

import com.talrarel.pro.data.bean.SearchCartoonBean;

/**
 * Told when a topic in the search results is tapped; position tells which control was used.
 */
public interface TopicClickListener {
    void clickTopic(SearchCartoonBean.TopicItem item, int position);
}
