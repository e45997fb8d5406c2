/*
 * Shows search results for one word as a single page in a ViewPager, with a row that echoes the
 * typed query. newInstance stores the word, type and page in the arguments, and onCreate reads
 * them back. onViewCreated reads the source from the activity intent and builds the pager. The one
 * page is a SearchResultFragment linked to the SearchFragment2 passed through setFragment, so
 * setFragment has to be called before the view is created for that link to be set.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.adapter.FragmentTabsAdapter;
import com.talrarel.pro.ui.widget.SearchEditText;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.EventReporter;

import java.util.ArrayList;

public class  SearchResultFragment2 extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate; each value must be written and read under
     * the same key.
     */
    public static final String ARG_WORD = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String ARG_WORD_TYPE = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String gopageNum= StringResources.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dfED)
    TabLayout mTabLayout;
    @BindView(R.id.djQE)
    public ViewPager mViewPager;
    @BindView(R.id.dfpC)
    LinearLayout ly_go_youtube;
    @BindView(R.id.dGch)
    TextView tv_search_context;
    /**
     * Default of 1, replaced in onCreate when arguments exist; getInt there returns 0 if the key
     * is absent.
     */
    private int search_type = 1;
    private String[] titles;
    public String word;
    ArrayList<Fragment> frags = new ArrayList(4);
    public SearchResultFragment searchMovieDetailFragment;
    public SearchFragment2 searchMovieFragment;
    private int mSource;
    private SearchEditText mEtSearch;
    private int mPageNum;

    /**
     * Hides the tab strip because only one page is added. The prompt text formats the current
     * contents of the activity's search field, so the host activity must contain that view.
     */
    private void initViews() {
        mTabLayout.setVisibility(View.GONE);
        mEtSearch = (SearchEditText) getActivity().findViewById(R.id.djfb);
        String content = StringResources.getInstance().getString(145);
        Object[] param = new Object[]{mEtSearch.getText().toString()};
       final String txt_go = TextFormatter.format(content, param);
        tv_search_context.setText(txt_go);
        ly_go_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click only reports an event carrying the word and search type.
                EventReporter.reportClickEvent(9,"","",word,search_type);
            }
        });
        String str_filter = StringResources.getInstance().getString(30);
        // Stored in the field and in the local variable, so the parent can reach the result page
        // later.
        SearchResultFragment searchMovieDetailFragment = this.searchMovieDetailFragment = com.talrarel.pro.ui.fragment.SearchResultFragment.newInstance(mSource+"", this.word,search_type);
        titles = new String[]{str_filter};
        frags.clear();
        frags.add(searchMovieDetailFragment);
        // Passes the parent search fragment on; it is null unless setFragment ran earlier.
        searchMovieDetailFragment.setFragment(searchMovieFragment);
        // Child fragments follow this fragment's lifecycle, so the pages are removed with it.
        FragmentTabsAdapter fragmentTabsAdapter = new FragmentTabsAdapter(getChildFragmentManager(), // 这里一定要注意，使用的是getChildFragmentManager()
                frags, titles);
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));

        }
        mViewPager.setAdapter(fragmentTabsAdapter);
        // TabLayout.setupWithViewPager rebuilds the tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Also sets word directly, so the field has a value before onCreate; onCreate then uses it as
     * the fallback.
     */
    public static SearchResultFragment2 newInstance(String word, int type,int page) {
        Bundle args = new Bundle();
        args.putString(ARG_WORD, word);
        args.putInt(gopageNum,page);
        args.putInt(ARG_WORD_TYPE, type);
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(args);
        fragment.word = word;
        return fragment;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The source defaults to 0 when the intent has no such extra, and it must be read before
        // initViews passes it to the result page.
        mSource = getActivity().getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
        initViews();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The two-argument getString keeps the current word when the key is missing.
            word = getArguments().getString(ARG_WORD, word);
            search_type = getArguments().getInt(ARG_WORD_TYPE);
            mPageNum = getArguments().getInt(gopageNum);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j11crash_mode;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

    public void setFragment(SearchFragment2 searchFragment) {
        this.searchMovieFragment = searchFragment;
    }

}
