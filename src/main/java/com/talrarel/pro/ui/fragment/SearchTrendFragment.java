/*
 * Receives every text change of the search box through onSearchText, trims it, and either clears
 * the list or asks ApiService.fetchRelated for matching keywords. Results are copied into one list
 * that the GossipAdapter shares, and the adapter is notified. keyword holds the latest text, and a
 * response is shown only if it was asked for that same text, so slower replies to earlier typing
 * are dropped.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.data.bean.SearchSuggestion;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.adapter.GossipAdapter;
import com.talrarel.pro.ui.adapter.ItemClickListener;
import com.talrarel.pro.ui.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the text being typed in the search box: each change of the text asks for the
 * related keywords and lists them; a tap on one goes to the listener.
 */
public class SearchTrendFragment extends BaseFragment implements SearchEditText.OnSearchTextListener {

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced.
     */
    private final List<SearchSuggestion.GossipBean.ResultsBean> results = new ArrayList<>();
    private GossipAdapter adapter;
    private ItemClickListener<SearchSuggestion.GossipBean.ResultsBean> listener;
    /**
     * Starts empty so that the comparison in the response always has a non-null value.
     */
    private String keyword = "";

    public static SearchTrendFragment getInstance() {
        return new SearchTrendFragment();
    }

    /**
     * Can be called before or after onCreateView; the field keeps the listener for when the
     * adapter is built.
     */
    public void setListener(ItemClickListener<SearchSuggestion.GossipBean.ResultsBean> listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new GossipAdapter(inflater.getContext(), results);
        adapter.setListener(listener);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onSearchText(String text) {
        keyword = text.trim();
        if (TextUtils.isEmpty(keyword)) {
            // Clears the list without a request when the trimmed text is empty.
            showResults(null);
            return;
        }
        // Captures the text this request is for, so the reply can be checked against the text
        // current at that time.
        final String asked = keyword;
        ApiService.fetchRelated(asked, 1, 10, new StatusListener() {
            @Override
            public void onMessageReceived(int state, String message) {
                SearchSuggestion suggestion = JsonUtils.fromJson(message, SearchSuggestion.class);
                // Typing "ab" then "abc": if the "ab" reply arrives after keyword became "abc", it
                // is ignored. Null bodies or missing gossip are skipped as well.
                if (TextUtils.equals(asked, keyword) && suggestion != null && suggestion.getGossip() != null) {
                    showResults(suggestion.getGossip().getResults());
                }
            }

            @Override
            public void onCodeReceived(int state, String code) {
            }
        });
    }

    private void showResults(List<SearchSuggestion.GossipBean.ResultsBean> list) {
        results.clear();
        if (list != null) {
            results.addAll(list);
        }
        // Text can arrive before the view exists; the list is filled and shown when the adapter is
        // created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {
    }
}
