/*
 * Shows a movie's comments in a scrolling list and passes user actions out through
 * OnDetailListener. newInstance stores the movie id and type, and onActivityCreated runs initView.
 * initView subscribes to the event bus, builds the adapter over an empty list with a placeholder
 * footer, and wires the clicks. The hosting activity then pushes each page in through
 * setCommentListData and calls noMoreData at the end. Load-more does not fetch anything here; it
 * asks MoviePlayActivity for more, and the data comes back through setCommentListData.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.mvc.view.AppClassicsFooter;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.adapter.CommentAdapter3;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CommentDetailFragment extends BaseFragment implements CommentAdapter3.OnCommentSelectTypeListener {

    /**
     * Callbacks to the host. Each call site checks for a null listener, so nothing fires before
     * setOnDetailListener has been called.
     */
    public interface OnDetailListener {
        void onHeaderClick();
        void onCommentSelected(String type);
        void onCommentSubmit(String comment);
        void onCloseClick();
    }

    /**
     * The bound fields are package-visible because CommentDetailFragment_ViewBinding writes them
     * directly, and its unbind sets them back to null.
     */
    @BindView(R.id.djdl)
    RecyclerView rv_data;
    @BindView(R.id.dDyd)
    LinearLayout fl_comment_btn;
    @BindView(R.id.dNxY)
    TextView tv_comment_txt;
    @BindView(R.id.dGef)
    public TextView tv_comment_count;

    @BindView(R.id.dExy)
    ImageView iv_detail_close;
    @BindView(R.id.dfej)
    ImageView iv_comment_header;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dJyR)
    AppClassicsFooter smfooter;
    @BindView(R.id.dnsI)
    public MarqueeTextView m_comment_q;
    /**
     * Created in initView, so it is null until onActivityCreated; setCommentListData checks for
     * this before touching it.
     */
    CommentAdapter3 commentAdapter;
    /**
     * Only the first, empty contents are handed to the adapter; later pages replace adapter.datas
     * instead of filling this list.
     */
    private ArrayList<CommentBean> commentList = new ArrayList<>();
    private View footerView;
    private String movieID;
    private String mType;

    /**
     * The null check keeps this harmless once unbind has cleared the bound layout.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void initView() {
        // Subscribes before anything else so that login and profile-update events can refresh the
        // avatar.
        toSubscribeEvents();

        //头像
        if (UserSession.isLoggedIn()){
            ImageLoader.loadUrlRounded(getContext(), iv_comment_header,
                    UserSession.getUser().user_face, R.drawable.q15pompous_front );
        }

        m_comment_q.removeUnderLine();

        // Pull-to-refresh is turned off, so the only gesture left is load-more at the bottom.
        smartRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_data.setLayoutManager(linearLayoutManager);
        // The adapter gets movieID and mType as newInstance set them; setCommentListData later
        // updates its ids for each page.
        commentAdapter = new CommentAdapter3(getActivity(), movieID, mType, commentList);
        rv_data.setAdapter(commentAdapter);

        // The view is inflated without a parent, so its layout params are built here: full width,
        // with 45dp of margin above and below, converted to pixels.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.z16diplomats_uses, null);
        ThemeImageView no_more_data = footerView.findViewById(R.id.dDTm);
        no_more_data.setMyImageDrawable(396);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ResourceUtil.dp2px(getActivity(), 45.0F), 0, ResourceUtil.dp2px(getActivity(), 45.0F));
        footerView.setLayoutParams(layoutParams);
        // The footer stays visible while the list is empty; setCommentListData removes it once a
        // non-empty page arrives.
        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(this);

        commentAdapter.notifyDataSetChanged();

        commentAdapter.setOnItemClickListener(new CommentAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(CommentBean comment, int position) {

            }

            @Override
            public void onItemDelete(CommentBean comment, int position) {

            }
        });

        // The request is delegated to the activity. With any other host nothing is requested, and
        // the footer keeps spinning until finishLoadMore is called.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (getActivity() instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) getActivity()).getMoreHCommentData();
                }
            }
        });

        iv_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDetailListener) {
                    onDetailListener.onCloseClick();
                }
            }
        });
        iv_comment_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDetailListener) {
                    onDetailListener.onHeaderClick();
                }
            }
        });

        // Tapping a scrolling suggestion submits its text as the user's comment.
        m_comment_q.setOnItemClickListener(new MarqueeTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, TextView textView) {
                if (null != onDetailListener) {
                    onDetailListener.onCommentSubmit(textView.getText().toString());
                }
            }
        });

        //设置默认评论
        m_comment_q.startWithText(StringResources.getInstance().getString(1258));
    }

    /**
     * The ids are written to the bundle, but initView reads only the fields set below.
     */
    public static CommentDetailFragment newInstance(String movieId, String type) {
        Bundle args = new Bundle();
        CommentDetailFragment fragment = new CommentDetailFragment();
        args.putString(StringResources.getText(new byte[]{}, new byte[]{}), movieId);
        args.putString(StringResources.getText(new byte[]{}, new byte[]{}), type);
        fragment.setArguments(args);
        // The argument names are hidden and alike, so the fields are set here rather than read back.
        fragment.movieID = movieId;
        fragment.mType = type;
        return fragment;
    }


    /**
     * Closes the pending load first, then switches the footer to its no-more-data state so that
     * further pulls stop asking.
     */
    public void noMoreData() {
        finishLoadMore();
        smfooter.setNoMoreData(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs on each activity creation, so the listeners and the adapter are rebuilt
        // every time.
        initView();
    }

    public OnDetailListener onDetailListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery so that the avatar callback cannot reach views after they have been
        // torn down.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    /**
     * Replaces the whole list with one page. For a null or empty page the placeholder footer
     * stays; otherwise it is removed. The movie, s and t ids are set before the notify so that
     * rows bind with the new values. If totop is true, the list jumps back to its first row.
     */
    public void setCommentListData(List<CommentBean> commentListData, boolean totop, final String mid, final String sid, final String tid) {
        finishLoadMore();
        if (commentAdapter != null) {
            if (commentListData != null && commentListData.size() > 0) {
                commentAdapter.removeFooterView();
            }
            commentAdapter.setMovie_id(mid);
            commentAdapter.setS_id(sid);
            commentAdapter.setT_id(tid);
            commentAdapter.datas = commentListData;
            commentAdapter.notifyDataSetChanged();

            if (totop) {
                rv_data.scrollToPosition(0);
            }
            
        }
    }

    public void setOnDetailListener(OnDetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    /**
     * Relays the adapter's type selection to the host unchanged.
     */
    @Override
    public void onSelect(String type) {
        if (null != onDetailListener) {
            onDetailListener.onCommentSelected(type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u12refresh_article;
    }

    @Override
    protected void setViewText() {
        tv_comment_txt.setText(StringResources.getInstance().getString(1296));
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Stays null until toSubscribeEvents runs; the null check there stops a second subscription.
     */
    Subscription subscribe;

    public void toSubscribeEvents() {
        if (subscribe == null) {
            subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Object>() {
                @Override
                public void call(final Object o) {

                    if (o != null) {
                        // Events that arrive while the fragment is not marked visible are dropped,
                        // so the avatar waits for the next login or update event.
                        if (getUserVisibleHint()) {
                            if (o.equals(ConfigKeys.EVENT_LOGIN) || o.equals(ConfigKeys.EVENT_USER_UPDATED)) {
                                ImageLoader.loadUrlRounded(getContext(), iv_comment_header, UserSession.getUser().user_face,
                                        R.drawable.q15pompous_front);
                            }
                        }

                    }
                }
            }).subscribe(EventBus.defaultSubscriber());
        }
    }
}
