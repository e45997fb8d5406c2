/*
 * Runs a search screen that shares one child container between a suggestion panel, a trend panel
 * shown while text is typed, and a results fragment, driven by the host activity's search box,
 * search, cancel and back views. Keyboard search, the cancel text view, tag clicks, suggestion
 * item clicks and a non-empty initial argument all end in gotoSearch. gotoSearch falls back to the
 * default text, fills the box, saves the keyword and swaps a fresh results fragment into the
 * container. onViewCreated must run first, because it finds the views and builds the child
 * fragments that every other method uses.
 */
package com.talrarel.pro.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hdl.m3u8.f.b;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.SearchSuggestion;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.SearchActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.adapter.ItemClickListener;
import com.talrarel.pro.ui.adapter.TagListAdapter;
import com.talrarel.pro.ui.widget.SearchEditText;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ToastUtils;
import com.talrarel.pro.util.ResourceUtil;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the listener interfaces so that the edit box, the tag list, the suggestion list and
 * the child SearchFragment can call back into this fragment.
 */
public class SearchFragment2 extends BaseFragment implements TextView.OnEditorActionListener, TagListAdapter.OnTagClickListener, SearchEditText.OnCancelClickListener,
        ItemClickListener<SearchSuggestion.GossipBean.ResultsBean>, SearchFragment.TagClickListener {

    /**
     * Bundle key under which newInstance stores the initial word and onViewCreated reads it back.
     */
    public static final String SEARCHWORD = StringResources.decode(new byte[]{}, new byte[]{});
    TextView mTvCancel;
    TextView mTvSearch;
    SearchEditText mEtSearch;
    /**
     * Holds the newest results fragment; each gotoSearch call replaces it with a new instance.
     */
    SearchResultFragment2 tabFragment;
    SearchFragment newSearchFragment;
    SearchTrendFragment searchTendFragment;
    /**
     * Read from the activity intent in onViewCreated, sent with every position event, and used to
     * decide whether the initial argument is searched at once.
     */
    private int mSource;
    /**
     * Fallback query when gotoSearch receives an empty word; it also becomes the box hint when it
     * is non-empty.
     */
    private String default_search_text;
    /**
     * p_if_tags stays 0 in this class, while p_order counts cancel clicks; both go into the cancel
     * report.
     */
    private int p_if_tags = 0;
    private int p_order = 0;
    public static int search_text_type; //1.直接搜索  3 标签  4默认搜索词
    private LinearLayout ll_adcontainer;
    private Activity mActivity;
    private HotwordFragment hotWordFragment;

    private void addToHistory(String query) {
        MovieDataManager2.getInstance().saveSearchKeyword(query);
    }

    /**
     * 切换到输入文字
     */
    private void changeToHotword() {
        if (isAdded()){
            getChildFragmentManager().beginTransaction().replace(R.id.dksp, searchTendFragment).commitAllowingStateLoss();
        }
        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        if (isAdded()){
        }
    }

    /**
     * 切换搜索界面
     */
    private void changeToNewSearch() {
        // Unlike changeToNewSearch2, this commit is not guarded by isAdded, because it is only
        // called during onViewCreated.
        getChildFragmentManager().beginTransaction().replace(R.id.dksp, newSearchFragment).commitAllowingStateLoss();
        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        // The keyboard is shown after 500 ms, and the runnable checks isAdded and getActivity
        // again because the fragment may have detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEtSearch, 0);
                }

            }
        }, 500);

    }

    /**
     * 切换回搜索界面
     */
    private void changeToNewSearch2() {
        // The text watcher and the back button can fire after detach, when getChildFragmentManager
        // would throw, so the method returns early.
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.dksp, newSearchFragment).commitAllowingStateLoss();
    }

    /**
     * 显示输入框并弹出键盘
     */
    private void changeToshowEdit() {
        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        if (isAdded()) {
            ResourceUtil.showKeyboard(getActivity(), mEtSearch);
        }

    }

    public static SearchFragment2 newInstance(String searchWord) {
        SearchFragment2 fragment = new SearchFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHWORD, searchWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void gotoSearch(String searchWord, int search_text_type) {

        // When AppState accepts the word, a Refresh_UI broadcast carrying the int extra 1 is sent;
        // the search itself still continues below.
        if (AppState.getInstance().verifySecondCode(searchWord)) {
            if (isAdded()){
                Intent intent3 = new Intent();
                intent3.setAction(HomeActivity.Refresh_UI);
                intent3.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), 1);
                getActivity().sendBroadcast(intent3);
            }
        }

        // Example: an empty word with default text "abc" searches "abc"; if both are empty, a
        // toast is shown and nothing is saved or swapped.
        if (TextUtils.isEmpty(searchWord)) {
            searchWord = default_search_text;
        }
        if (TextUtils.isEmpty(searchWord)) {
            ToastUtils.showToast(getContext(), ResourceUtil.getString(R.string.empty));
            return;
        }

        mEtSearch.setVisibility(View.VISIBLE);

        mTvSearch.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.VISIBLE);
        try {
            // setText fires afterTextChanged, which synchronously commits the trend panel; the
            // results replace below is committed later, so it lands on top and moving it earlier
            // would leave the trend panel showing.
            mEtSearch.setText("" + searchWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEtSearch.setSelection(mEtSearch.length());
        if (isAdded()){
        ResourceUtil.hideSoftInput(getActivity(), mEtSearch);
        }

        // Saves every non-empty search, including repeats; the historyNames check further down
        // only affects the list update.
        addToHistory(searchWord);

        tabFragment = SearchResultFragment2.newInstance(searchWord, search_text_type, 0);
        getChildFragmentManager().beginTransaction().replace(R.id.dksp, tabFragment).commitAllowingStateLoss();


        // Gives the results fragment a back-reference to this fragment.
        tabFragment.setFragment(this);

        if (StorageUtils.historyNames.contains(searchWord)) {
            return;
        }
        // The word is put at index 0 and at most the first 10 entries are passed on, so 10 stored
        // entries plus the new word gives 11 and the last one is dropped.
        List<String> searchTagList = b.c(mActivity, PrefKeys.SEARCH_TAGS);
        searchTagList.add(0, searchWord);
        b.f(mActivity, PrefKeys.SEARCH_TAGS, searchTagList.size() > 10 ? searchTagList.subList(0, 10) : searchTagList);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancelClick() {
        // Incremented before reporting, so the first cancel click reports an order of 1.
        p_order++;
        EventReporter.reportDownloadProgress(2, "", "", 0, 0, "", p_if_tags, p_order);
        // Clearing the text fires afterTextChanged with an empty value, which returns the
        // container to the suggestion panel.
        mEtSearch.setText("");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action starts a search, yet true is returned for every action, so
        // the editor never handles any action itself.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String word = v.getText().toString();

            // An empty box searches its hint instead and is tagged type 4; the hint comes from
            // default_search_text or the initial argument.
            if (TextUtils.isEmpty(word)) {
                word = v.getHint().toString();
                search_text_type = 4;
                EventReporter.reportPositionEvent(1, mSource, word, 0, 4);
            } else {
                search_text_type = 1;
                EventReporter.reportPositionEvent(1, mSource, word, 0, 1);
            }
            gotoSearch(word, search_text_type);
        }
        return true;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {    //每次显示界面的时候
        showAd();
        super.onResume();
    }

    @Override
    public void onTagClick(String word) {
        search_text_type = 3;
        gotoSearch(word, search_text_type);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onTagClickListener(String word, int type) {
        gotoSearch(word, type);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the list update in gotoSearch.
        mActivity = getActivity();
        mSource = getActivity().getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
        default_search_text = mActivity.getIntent().getStringExtra(
                 SearchActivity.DEFAULT_SEARCH_TEXT);
        ll_adcontainer = view.findViewById(R.id.dJZK);
        newSearchFragment = SearchFragment.newInstance();
        newSearchFragment.setListener(this);
        searchTendFragment = SearchTrendFragment.getInstance();
        searchTendFragment.setListener(this);
        // These views are looked up in the activity's layout rather than this fragment's view, so
        // the host activity must contain these ids.
        mEtSearch = getActivity().findViewById(R.id.djfb);
        mTvSearch = getActivity().findViewById(R.id.damH);
        LinearLayout llSearch = getActivity().findViewById(R.id.dbzD);
        mTvCancel = getActivity().findViewById(R.id.dnfK);
        mEtSearch.setClearDrawableBound(0, 0, 45,45);
        mEtSearch.setOnCancelClickListener(this);
        mEtSearch.setOnEditorActionListener(this);
        // The edit box also reports to the trend fragment, so both receive its events.
        mEtSearch.setListener(this.searchTendFragment);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the trend panel; an empty box returns to the suggestion
                // panel.
                if(s.length() > 0){
                    changeToHotword();
                } else {
                    changeToNewSearch2();
                }

            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToshowEdit();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToshowEdit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word;
                // Despite its name, this view runs a search using the same empty-text-means-hint
                // rule as the keyboard action, reported as position 8.
                if (mEtSearch != null) {
                    word = mEtSearch.getText().toString();
                } else {
                    word = "";
                }
                if (TextUtils.isEmpty(word)) {
                    word = mEtSearch.getHint().toString();
                    search_text_type = 4;
                    EventReporter.reportPositionEvent(8, mSource, word, 0, 4);
                } else {
                    search_text_type = 1;
                    EventReporter.reportPositionEvent(8, mSource, word, 0, 1);
                }
                gotoSearch(word, search_text_type);
            }
        });
        ImageView backIv = getActivity().findViewById(R.id.daGK);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the activity when the first child is the suggestion panel or when
                // there are no children; from the trend or results panel it only returns to
                // suggestions.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                 if (fragments != null && fragments.size() > 0) {
                     Fragment ff = fragments.get(0);
                     if (ff instanceof SearchFragment) {
                         getActivity().finish();
                     } else {
                         changeToNewSearch2();
                     }
                } else {
                     getActivity().finish();
                 }

            }
        });
        if (default_search_text != null && default_search_text.length() > 0) {
            mEtSearch.setHint(default_search_text);
        }

        if (getArguments() != null) {
            String searchWord = getArguments().getString(SEARCHWORD);
            // Sources 0, 7, 5 and 13 open the suggestion panel with the argument as the hint,
            // while other sources search a non-empty argument at once.
            if (mSource == 0 || mSource == 7 || mSource == 5 || mSource == 13) {

                changeToNewSearch();
                mEtSearch.setHint(searchWord);
            } else {

                if (!TextUtils.isEmpty(searchWord)) {
                    // The box stays unfocusable after an automatic search until it is tapped, and
                    // the click listener below makes it focusable again.
                    mEtSearch.setFocusable(false);
                    search_text_type = 1;
                    gotoSearch(searchWord, 1);
                } else {
                    changeToNewSearch();
                }
            }
        }
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                ResourceUtil.showKeyboard(getActivity(), mEtSearch);
            }
        });

    }

    public void showAd() {
    }

    /**
     * The argument goes straight to setVisibility, so callers must pass View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    public void setAdtimeType(int adtimeType) {
        if (ll_adcontainer != null) {
            ll_adcontainer.setVisibility(adtimeType);
        }

    }

    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o.equals("SWITCH_TO_SEARCH")) {
                            changeToshowEdit();
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }

    @Override
    public void onItemClick(int position, SearchSuggestion.GossipBean.ResultsBean resultsBean, View view) {
        // Items with a null bean or key are ignored; others are reported as position 9 and
        // searched as direct searches of type 1.
        if (resultsBean != null && resultsBean.getKey() != null) {
            EventReporter.reportPositionEvent(9, mSource, resultsBean.getKey(), 0, 1);
            search_text_type = 1;
            gotoSearch(resultsBean.getKey(), search_text_type);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.d8stream_bourbons;
    }
}
