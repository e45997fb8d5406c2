/*
 * Feeds a RecyclerView that mixes comment rows, a sort toggle, episode strips, a related series
 * strip, banner ad slots and an optional trailing footer. Each CommentBean in datas carries an
 * mtype that picks the holder, and onBindViewHolder then dispatches on the holder's class. In
 * comment rows, taps on the avatar, text or row are forwarded to the reply button, which opens
 * showReplyEditPop. Like buttons go to subLike, which updates counts locally before calling the
 * API. The more buttons start listener chains that end in deleteComment. The target and text of
 * the last reply are kept so that submitLoginReplyData can send them again after the user logs in.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarel.pro.R;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.comment.CommentResponse;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.data.event.ChangePositionEvent;
import com.talrarel.pro.data.event.IdEvent;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.mvc.model.DownloadItemBean;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.popwindow.comment.ReplyListPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.view.myexp.ExpandableTextView;

import io.github.leonhover.theme.ThemeViewEntities;
import io.github.leonhover.theme.d;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType only when a bean's mtype equals 101, because no code path
     * computes a header position; onCreateViewHolder then wraps mHeaderView.
     */
    public static final int TYPE_HEADER = 101;//header类型
    /**
     * Reported for the last adapter position whenever mFooterView is set, so the footer always
     * sits after every data row.
     */
    public static final int TYPE_FOOTER = 111;//footer类型
    /**
     * Parent comment of the reply dialog that was opened last. showReplyEditPop saves it so
     * submitLoginReplyData can send the reply again after login.
     */
    private CommentBean loginCommentBean;
    private CommentBean loginReplyBean;
    /**
     * Reply being answered in the last dialog, or null when the parent comment itself was the
     * target. It is passed as item to submitReply.
     */
    private CommentBean loinReplyBean;
    /**
     * Text typed into the last reply dialog, refreshed on every keystroke by onTextChanged.
     */
    private String loginContent;
    /**
     * Adapter position of the row whose reply dialog was opened last. submitReply inserts the
     * server's new reply at this index.
     */
    private int loginPos;
    /**
     * Passed through to ReplyListPopup. t_id is also sent with every delete, like and reply
     * request.
     */
    private String s_id = "";
    private String t_id = "";
    private String source;
    private String movie_id;
    /**
     * Given to EpisodeListAdapter only when an EpisodeListHolder is constructed. Later changes
     * through setDatas do not reach holders that already exist.
     */
    private long unTime;
    /**
     * Text shown in the episode strip header each time that row is bound.
     */
    private String mepsNum;
    /**
     * One entry per data row. The footer is never stored here, so index i in datas matches adapter
     * position i.
     */
    List<CommentBean> datas = new ArrayList<>();
    FragmentActivity context;
    private OnEpisodeActionListener mlister;
    private LayoutInflater inflater;
    /**
     * Keeps the reply list popup that setHolder_CommentHolder opened last, so other code can reach
     * it.
     */
    public ReplyListPopup replyListPop;
    /**
     * Read once at construction. AdHolder uses it to compute its margins.
     */
    private final int screenWidth;
    /**
     * Id of the comment to highlight. A row whose id equals it gets the alternate background in
     * setHolder_CommentHolder.
     */
    private String mRootId;
    /**
     * Item and image heights, both passed to SeriesEpisodeAdapter when a SeriesMoreHolder is
     * created.
     */
    private int mItemHeight;
    private int mItemImgHeight;
    private View mHeaderView;//head View
    private View mFooterView;//footer View
    /**
     * Sent with every API call and popup, so the delete, like, reply and report requests all carry
     * the same type.
     */
    final String mType;
    private OnCommentSelectTypeListener onCommentSelectTypeListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to true each time a reply dialog opens, so only the first text change in that dialog
     * sends point 123.
     */
    private boolean isReportInputPoint;

    /**
     * Constructor used when movie and topic ids are known up front. source and the item heights
     * stay unset until setDatas or the other constructor supplies them.
     */
    public CommentAdapter(FragmentActivity context, String movie_id, String mType, String s_id, String t_id) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.s_id = s_id;
        this.t_id = t_id;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Reports the deletion to the listener and then asks the server to remove it. position uses
     * the reply index convention: -1 means the top-level comment, and 0 or 1 means that entry in
     * comment.getReply(). The listener receives that index, not the adapter position. The local
     * list is not changed here; the confirm callbacks do that after this call.
     */
    final void deleteComment(int position, CommentBean comment) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(comment, position);
        }
        String deleteid, type;
        // Example: position -1 sends the comment's own id with type "1". Position 1 sends the id
        // of the second reply with type "2", and in both cases the parent comment id is passed as
        // well.
        if (position == -1) {
            deleteid = comment.getId();
            type = "1";
        } else {
            deleteid = comment.getReply().get(position).getId();
            type = "2";
        }
        // The toast appears as soon as the request is sent, before the server answers.
        ToastUtils.show(StringResources.decode(new byte[]{}, new byte[]{}));
        ApiService.deleteComment(mType, UserSession.getUserId(), deleteid, t_id, type, comment.getId(), new StatusListener() {
            @Override
            public void onMessageReceived(int statusCode, String message) {
                // Only a message callback posts IdEvent with the parent comment's id, so
                // subscribers can refresh. A code callback does nothing.
                EventBus.getInstance().post(new IdEvent(comment.getId()));
            }

            @Override
            public void onCodeReceived(int statusCode, String message) {

            }
        });
    }

    /**
     * Row holder for comment layouts that have two inline reply slots. Its views are filled by the
     * generated binding class, and bindHolder populates them.
     */
    public class SearHolder extends RecyclerView.ViewHolder {
        public SearHolder(View view) {
            super(view);
            // Must run before the setText calls below, because the fields are null until the
            // binding assigns them.
            ButterKnife.bind(this, view);
            tv_more_reply.setText(StringResources.getInstance().getString(1255));
            tv_r_reply_2.setText(StringResources.getInstance().getString(988));
            tv_r_reply_1.setText(StringResources.getInstance().getString(988));
            tv_c_reply.setText(StringResources.getInstance().getString(988));
        }

        @BindView(R.id.dNeQ)
        ExpandableTextView tv_c_detail;
        @BindView(R.id.dlmv)
        TextView tv_c_name;
        @BindView(R.id.djTz)
        TextView tv_c_time;
        @BindView(R.id.dLny)
        RelativeLayout rl_root_comment;
        @BindView(R.id.dcKC)
        TextView iv_c_header;
        @BindView(R.id.dCrk)
        ImageView iv_c_header_new;
        @BindView(R.id.dGkJ)
        TextView tv_c_reply;
        @BindView(R.id.dKuO)
        FrameLayout fl_c_like;
        @BindView(R.id.ddId)
        ThemeImageView iv_c_like;
        @BindView(R.id.dnlj)
        TextView tv_c_like;
        @BindView(R.id.dJWf)
        LinearLayout ll_reply;
        @BindView(R.id.dGzs)
        RelativeLayout rl_r_1;
        @BindView(R.id.dMgV)
        TextView iv_r_header1;
        @BindView(R.id.dAiJ)
        TextView tv_r_name_1;
        @BindView(R.id.dKDR)
        ImageView iv_r_header1_new;
        @BindView(R.id.dKNw)
        ExpandableTextView tv_r_detail_1;
        @BindView(R.id.dNjF)
        TextView tv_r_time_1;
        @BindView(R.id.dMGK)
        TextView tv_r_reply_1;
        @BindView(R.id.dlKu)
        FrameLayout fl_like_1;
        @BindView(R.id.dbHR)
        ThemeImageView iv_like_1;
        @BindView(R.id.dFnd)
        TextView tv_like_1;
        @BindView(R.id.dKWz)
        ImageView iv_r_more_1;
        @BindView(R.id.dGyV)
        RelativeLayout rl_r_2;
        @BindView(R.id.dMgR)
        TextView iv_r_header2;
        @BindView(R.id.dduC)
        ImageView iv_r_header2_new;
        @BindView(R.id.dAhy)
        TextView tv_r_name_2;
        @BindView(R.id.dKnp)
        ExpandableTextView tv_r_detail_2;
        @BindView(R.id.dNkc)
        TextView tv_r_time_2;
        @BindView(R.id.dMHC)
        TextView tv_r_reply_2;
        @BindView(R.id.dlLM)
        FrameLayout fl_like_2;
        @BindView(R.id.dFbd)
        ThemeImageView iv_like_2;
        @BindView(R.id.dFNE)
        TextView tv_like_2;
        @BindView(R.id.dKxw)
        ImageView iv_r_more_2;
        @BindView(R.id.dJLE)
        TextView tv_more_reply;
        @BindView(R.id.dbIL)
        View view_div;
        @BindView(R.id.dkAx)
        ThemeImageView iv_c_more;
        @BindView(R.id.djhC)
        ImageView iv_c_more_btn;
        @BindView(R.id.dnCe)
        ThemeImageView iv_s_sq1;
        @BindView(R.id.dNaH)
        ThemeImageView iv_s_sq;
    }

    /**
     * Constructor used by screens with episode strips. source and both heights are copied into
     * EpisodeListAdapter and SeriesEpisodeAdapter when those holders are built.
     */
    public CommentAdapter(FragmentActivity context, String source, int mItemHeight, int mItemImgHeight, String mType) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.mItemHeight = mItemHeight;
        this.mItemImgHeight = mItemImgHeight;
        this.mType = mType;
    }

    /**
     * Must be called before any episode list row is created, because EpisodeListHolder reads the
     * listener only in its constructor.
     */
    public void setOnMoreClick(EpisodeListAdapter.OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    private EpisodeListAdapter.OnMoreClickListener mOnMoreClickListener;

    /**
     * Replaces the rows and the ids the requests use. It does not notify the RecyclerView, so the
     * caller has to refresh it.
     */
    public void setDatas(List<CommentBean> list, String mepsNum, String movie_id, String s_id, String t_id, String mRootId, long unTime) {
        this.mepsNum = mepsNum;
        // A null list keeps the current rows while the other fields are still overwritten.
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
        }
        this.movie_id = movie_id;
        this.s_id = s_id;
        this.t_id = t_id;
        this.mRootId = mRootId;
        this.unTime = unTime;

    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Only stores the view. Nothing is inserted or notified, because a header is reached only
     * through a bean whose mtype is TYPE_HEADER.
     */
    public void setHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View mFooterView) {
        this.mFooterView = mFooterView;
        // Runs after the field is set, so getItemCount already includes the footer. Example: with
        // 5 rows the count is 6 and index 5 is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView() {
        if (mFooterView != null) {
            // Notifies before clearing the field, so the computed index is still the footer's.
            // Clearing first would point at the last data row.
            notifyItemRemoved(getItemCount() - 1);
            mFooterView = null;
        }
    }

    @Override
    public int getItemViewType(int position) {

        //最后一个设置为footerView
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        // In-range positions return the bean's own mtype, which onCreateViewHolder maps to a
        // layout.
        if (datas.size() > 0 && datas.size() > position) {
            return datas.get(position).mtype;
        } else {
            // A position past the data reuses the last row's type.
            return datas.get(datas.size() - 1).mtype;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer when it is set. Example: 4 rows plus a footer give 5.
        return mFooterView == null ? datas.size() : datas.size() + 1;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use and then reused for every later row.
        if (inflater == null) inflater = LayoutInflater.from(context);
        // Maps each mtype to a layout and holder: -3 and -30 give empty rows, 1 the episode list,
        // 2 the series strip, 6 a comment, 10 the sort toggle, 3 an ad slot, plus the footer and
        // header.
        switch (viewType) {
            case -3: {
                View empty = inflater.inflate(R.layout.g6controls_invalid, parent, false);
                return new EmptyHolder(empty);
            }

            case 1: {
                View eps_list = inflater.inflate(R.layout.m16playback_setting, parent, false);
                return new EpisodeListHolder(eps_list);
            }
            case 2: {
                View eps_more = inflater.inflate(R.layout.m6delay_cross, parent, false);
                return new SeriesMoreHolder(eps_more);
            }
            case -30: {
                View empty = inflater.inflate(R.layout.q15border_increased, parent, false);
                return new EmptyHolder(empty);
            }
            case 6: {
                View empty = inflater.inflate(R.layout.g14message_keywords, parent, false);
                return new SearCommentHolder(empty);
            }
            case 10: {
                View empty = inflater.inflate(R.layout.p0eggnog_selected, parent, false);
                return new SearCommentTypeSelectHolder(empty);
            }
            case 3: {
                View empty = inflater.inflate(R.layout.a4figures_bawled, parent, false);
                return new AdHolder(empty);
            }
            case TYPE_FOOTER: {
                return new FooterHolder(mFooterView);
            }
            case TYPE_HEADER: {
                return new HeaderHolder(mHeaderView);
            }

        }

        return null;
    }

    /**
     * Swaps in a new list without touching ids or notifying. A null list leaves the rows
     * unchanged.
     */
    public void setDatas(List<CommentBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
    }

    /**
     * Fills a SearHolder from datas[position]: the comment, then up to two inline replies. Every
     * listener is set again on each bind, so a recycled holder never keeps callbacks for its
     * previous bean.
     */
    private void bindHolder(final SearHolder holder, final int position) {
        CommentBean bean = datas.get(position);

        // The divider is hidden only when the list has exactly one row.
        if (datas.size() == 1) {
            holder.view_div.setVisibility(View.GONE);
        } else {
            holder.view_div.setVisibility(View.VISIBLE);
        }
        // bind must come before setRegexpMention and setContent so the text view has the bean it
        // belongs to.
        holder.tv_c_detail.bind(bean);
        // A reply_id other than "0" or empty marks an answer to someone. The text then becomes
        // string 1294, the target name, ": " and the content, and the "name: " part is registered
        // as the mention.
        if (!TextUtils.equals(bean.getReply_id(), "0") && !TextUtils.isEmpty(bean.getReply_id())) {
            String replyStr = StringResources.getInstance().getString(1294) + bean.getTo_uname();
            replyStr += ": ";
            replyStr += bean.getContent();


            holder.tv_c_detail.setRegexpMention(bean.getTo_uname() + ": ");
            holder.tv_c_detail.setContent(replyStr);
        } else {
            holder.tv_c_detail.setContent(bean.getContent());
        }

        // The date string holds seconds. Example: "60" becomes 60000 ms before formatting. An
        // empty date leaves the old text, and a non-numeric date makes parseLong throw.
        if (!TextUtils.isEmpty(bean.getDate())) {
            long getAt = Long.parseLong(bean.getDate());
            getAt *= 1000;
            holder.tv_c_time.setText(DateTimeUtils.formatTime(getAt));
        }
        // vp "1" adds a right-hand badge and the accent color. setBounds is required because
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without bounds.
        if (TextUtils.equals("1", bean.getVp())) {
            Drawable rightIcon = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            holder.tv_c_name.setCompoundDrawables(null, null, rightIcon, null);
            holder.tv_c_name.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
        } else {
            holder.tv_c_name.setCompoundDrawables(null, null, null, null);
            holder.tv_c_name.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
        }
        holder.tv_c_name.setText(bean.getUname());
        // Without a cover the TextView shows the first character of the name, or nothing if the
        // name is empty. Otherwise the image view loads the cover with a placeholder.
        if (TextUtils.isEmpty(bean.getCover())) {
            holder.iv_c_header.setVisibility(View.VISIBLE);
            holder.iv_c_header_new.setVisibility(View.INVISIBLE);
            holder.iv_c_header.setText(TextUtils.isEmpty(bean.getUname()) ? "" : bean.getUname().substring(0, 1));
        } else {
            holder.iv_c_header.setVisibility(View.INVISIBLE);
            holder.iv_c_header_new.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, holder.iv_c_header_new, bean.getCover(), R.drawable.q15pompous_front);
        }
        // An avatar tap reports point 109 when hosted by MoviePlayActivity and then triggers the
        // reply button.
        holder.iv_c_header_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(109);
                }
                holder.tv_c_reply.performClick();
            }
        });
        // The letter avatar delegates to the image avatar, so both send the same point and open
        // the same reply dialog.
        holder.iv_c_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.iv_c_header_new.performClick();
            }
        });

        holder.tv_c_like.setText(bean.getLikes());

        // The "more replies" link shows when more is "1" or when there are over two replies.
        // Example: 3 replies with more "0" shows it, and 2 replies hide it.
        if (!TextUtils.equals(bean.getMore(), "1")) {//1相当于True
            if (bean.getReply() == null || bean.getReply().size() <= 2) {
                holder.tv_more_reply.setVisibility(View.GONE);
            } else {
                holder.tv_more_reply.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_more_reply.setVisibility(View.VISIBLE);
        }
        holder.tv_more_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each tap. In landscape it is centered; in portrait
                // inside MoviePlayActivity it drops down under ll_container.
                ReplyListPopup pop_list = new ReplyListPopup(context, movie_id, mType, bean, s_id, t_id);
                if (context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    pop_list.show();
                } else if (context instanceof MoviePlayActivity) {
                    pop_list.showAsDropDown(((MoviePlayActivity) context).ll_container);
                } else {
                    pop_list.show();
                }
            }
        });

        // Taps on the text, the row and the avatar all go to the reply button, so showReplyEditPop
        // is the single entry point for replying.
        holder.tv_c_detail.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                holder.tv_c_reply.performClick();
            }
        });

        holder.rl_root_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_c_reply.performClick();
            }
        });

        // A long press triggers the more button, which opens the report or delete menu for this
        // comment.
        holder.rl_root_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.iv_c_more_btn.performClick();
                return true;
            }
        });

        // The listener captures the bean and the adapter position at bind time, so a delete
        // removes datas at the position this row had when it was bound.
        holder.iv_c_more_btn.setOnClickListener(new MoreButtonListener(this, bean, position));

        holder.fl_c_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells subLike to toggle the top-level comment. 0 and 1 target the inline
                // replies.
                subLike(-1, position);
            }
        });

        // liked "1" gets the accent color and icon 339. Anything else gets icon 349.
        if (TextUtils.equals(bean.getLiked(), "1")) {
            holder.tv_c_like.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.iv_c_like.setMyImageDrawable(339);
        } else {
            holder.tv_c_like.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
            holder.iv_c_like.setMyImageDrawable(349);
        }

        holder.tv_c_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null item makes the dialog and submitReply address the comment author.
                showReplyEditPop(position, bean, (CommentBean) null, context);
            }
        });

        // A null or empty reply list hides the whole reply block. Otherwise row one is shown and
        // row two starts hidden until a second reply proves it is needed.
        if (bean.getReply() == null || bean.getReply().size() == 0) {
            holder.ll_reply.setVisibility(View.GONE);
        } else {
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.rl_r_1.setVisibility(View.VISIBLE);
            holder.rl_r_2.setVisibility(View.GONE);
            // Row one always shows getReply().get(0), the slot where submitReply inserts a new
            // reply, so a fresh reply appears here.
            CommentBean temp = bean.getReply().get(0);
            final CommentBean replyBean = temp;
            holder.tv_r_detail_1.bind(replyBean);
            if (!TextUtils.equals(replyBean.getReply_id(), "0") && !TextUtils.isEmpty(replyBean.getReply_id())) {
                String replyStr = StringResources.getInstance().getString(1294) + replyBean.getTo_uname();
                replyStr += ": ";
                replyStr += replyBean.getContent();

                holder.tv_r_detail_1.setRegexpMention(replyBean.getTo_uname() + ": ");
                holder.tv_r_detail_1.setContent(replyStr);
            } else {
                holder.tv_r_detail_1.setContent(replyBean.getContent());
            }
            if (!TextUtils.isEmpty(replyBean.getDate())) {
                long getAt = Long.parseLong(replyBean.getDate());
                getAt *= 1000;
                holder.tv_r_time_1.setText(DateTimeUtils.formatTime(getAt));
            }
            if (TextUtils.equals("1", replyBean.getVp())) {
                Drawable rightIcon = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
                rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                holder.tv_r_name_1.setCompoundDrawables(null, null, rightIcon, null);
                holder.tv_r_name_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            } else {
                holder.tv_r_name_1.setCompoundDrawables(null, null, null, null);
                holder.tv_r_name_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            }
            holder.tv_r_name_1.setText(replyBean.getUname());
            holder.tv_like_1.setText(replyBean.getLikes());

            if (TextUtils.isEmpty(replyBean.getCover())) {
                holder.iv_r_header1.setVisibility(View.VISIBLE);
                holder.iv_r_header1_new.setVisibility(View.INVISIBLE);
                holder.iv_r_header1.setText(TextUtils.isEmpty(replyBean.getUname()) ? "" : replyBean.getUname().substring(0, 1));
            } else {
                holder.iv_r_header1.setVisibility(View.INVISIBLE);
                holder.iv_r_header1_new.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, holder.iv_r_header1_new, replyBean.getCover(), R.drawable.q15pompous_front);
            }
            holder.iv_r_header1_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(109);
                    }
                    holder.tv_r_reply_1.performClick();
                }
            });
            holder.iv_r_header1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.iv_r_header1_new.performClick();
                }
            });

            holder.tv_r_detail_1.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                @Override
                public void onClick() {
                    holder.tv_r_reply_1.performClick();
                }
            });

            holder.rl_r_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_r_reply_1.performClick();
                }
            });

            holder.rl_r_1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.iv_r_more_1.performClick();
                    return true;
                }
            });

            // The reply menu keeps both the parent and the reply. Deleting through it removes
            // index 0 from the parent's list.
            holder.iv_r_more_1.setOnClickListener(new FirstReplyMoreListener(this, bean, replyBean, position));

            if (TextUtils.equals(replyBean.getLiked(), "1")) {
                holder.tv_like_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                holder.iv_like_1.setMyImageDrawable(339);
            } else {
                holder.tv_like_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
                holder.iv_like_1.setMyImageDrawable(349);
            }
            holder.fl_like_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 0 makes subLike toggle the first inline reply, and it still refreshes
                    // the whole parent row.
                    subLike(0, position);
                }
            });

            holder.tv_r_reply_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplyEditPop(position, bean, replyBean, context);
                }
            });
            //第二条回复特殊处理
            if (bean.getReply().size() >= 2) {
                holder.rl_r_1.setVisibility(View.VISIBLE);
                holder.rl_r_2.setVisibility(View.VISIBLE);
                CommentBean temp2 = bean.getReply().get(1);
                final CommentBean replyBean2 = temp2;
                holder.tv_r_detail_2.bind(replyBean2);
                if (!TextUtils.equals(replyBean2.getReply_id(), "0") && !TextUtils.isEmpty(replyBean2.getReply_id())) {
                    String replyStr = StringResources.getInstance().getString(1294) + replyBean2.getTo_uname();
                    replyStr += ": ";
                    replyStr += replyBean2.getContent();

                    holder.tv_r_detail_2.setRegexpMention(replyBean2.getTo_uname() + ": ");
                    holder.tv_r_detail_2.setContent(replyStr);
                } else {
                    holder.tv_r_detail_2.setContent(replyBean2.getContent());
                }
                if (!TextUtils.isEmpty(replyBean2.getDate())) {
                    long getAt = Long.parseLong(replyBean2.getDate());
                    getAt *= 1000;
                    holder.tv_r_time_2.setText(DateTimeUtils.formatTime(getAt));
                }
                if (TextUtils.equals("1", replyBean2.getVp())) {
                    Drawable rightIcon = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                    holder.tv_r_name_2.setCompoundDrawables(null, null, rightIcon, null);
                    holder.tv_r_name_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                } else {
                    holder.tv_r_name_2.setCompoundDrawables(null, null, null, null);
                    holder.tv_r_name_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
                }
                holder.tv_r_name_2.setText(replyBean2.getUname());
                holder.tv_like_2.setText(replyBean2.getLikes());

                if (TextUtils.isEmpty(replyBean2.getCover())) {
                    holder.iv_r_header2.setVisibility(View.VISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2.setText(TextUtils.isEmpty(replyBean2.getUname()) ? "" : replyBean2.getUname().substring(0, 1));
                } else {
                    holder.iv_r_header2.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, holder.iv_r_header2_new, replyBean2.getCover(), R.drawable.q15pompous_front);
                }
                holder.iv_r_header2_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof MoviePlayActivity) {
                            ((MoviePlayActivity) context).sendPoint(109);
                        }
                        holder.tv_r_reply_2.performClick();
                    }
                });
                holder.iv_r_header2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.iv_r_header2_new.performClick();
                    }
                });

                if (TextUtils.equals(replyBean2.getLiked(), "1")) {
                    holder.tv_like_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                    holder.iv_like_2.setMyImageDrawable(339);
                } else {
                    holder.tv_like_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
                    holder.iv_like_2.setMyImageDrawable(349);
                }
                holder.fl_like_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subLike(1, position);
                    }
                });

                holder.tv_r_detail_2.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                    @Override
                    public void onClick() {
                        holder.tv_r_reply_2.performClick();
                    }
                });

                holder.rl_r_2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.iv_r_more_2.performClick();
                        return true;
                    }
                });

                holder.rl_r_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tv_r_reply_2.performClick();
                    }
                });

                // Wired to index 1. Its delete confirm removes getReply().get(1), which is the
                // reply shown in this row.
                holder.iv_r_more_2.setOnClickListener(new SecondReplyMoreListener(this, bean, replyBean2, position));
                holder.tv_r_reply_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to the second reply addresses its author and records it as
                        // reply_reply_id.
                        showReplyEditPop(position, bean, replyBean2, context);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {
        // Dispatches on the holder class, not the view type. Footer, header and empty holders
        // match no branch and keep their views as given.
        if (holder_ instanceof EpisodeListHolder) {
            setHolder_EPSolder((EpisodeListHolder) holder_, position);
        } else if (holder_ instanceof SeriesMoreHolder) {
            setHolder_EPSMoreHolder((SeriesMoreHolder) holder_, position);
        } else if (holder_ instanceof SearCommentHolder) {
            setHolder_CommentHolder((SearCommentHolder) holder_, position);
        } else if (holder_ instanceof SearCommentTypeSelectHolder) {
            setHolder_CommentSelectHolder((SearCommentTypeSelectHolder) holder_, position);
        } else if (holder_ instanceof AdHolder) {
            setHolder_SearAdHolder((AdHolder) holder_, position);
        }
    }

    private void setHolder_CommentSelectHolder(SearCommentTypeSelectHolder holder, int position) {
        // data_type "2" highlights the top button and anything else the new button, matching the
        // "2" and "1" the toggle clicks send to onSelect.
        if (TextUtils.equals(datas.get(position).data_type, "2")) {
            holder.rb_new.setSelected(false);
            holder.rb_new.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            holder.rb_new.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image3));
            holder.rb_top.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.rb_top.setSelected(true);
            holder.rb_top.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));
        } else {
            holder.rb_top.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            holder.rb_top.setSelected(false);
            holder.rb_top.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image3));
            holder.rb_new.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.rb_new.setSelected(true);
            holder.rb_new.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));
        }
    }

    private void setHolder_EPSMoreHolder(SeriesMoreHolder holder, int position) {
        // Uses the bean's zData section. see "1" shows the more label and icon and makes the row
        // clickable, while other values hide both and the click does nothing.
        MovieDetailBean2.ExtraSection data = datas.get(position).zData;
        if (TextUtils.equals(data.see, "1")) {
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.moreText.setText(StringResources.getInstance().getString(238));
        } else {
            holder.moreText.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);
        }
        holder.titleText.setText(data.title);

        // The nested adapter gets this row's list and title and is refreshed in full. A listener
        // is passed only if one is set, so a null mlister leaves the previous one in place.
        holder.episodeAdapter.setDatas(data.list, data.title);
        if (mlister != null) {
            holder.episodeAdapter.setLister(mlister);
        }
        holder.episodeAdapter.notifyDataSetChanged();
        holder.rootLayout.setOnClickListener(view -> {
            if (TextUtils.equals(data.see, "1")) {
                if (mlister != null) {
                    mlister.onAction(20);
                }
                // Opens the topic screen for the section id after reporting action 20 to the
                // listener.
                TopicMovieActivity.startMyActivity(context, data.id, data.title, StringResources.decode(new byte[]{}, new byte[]{}), "1", "22", StringResources.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    private void setHolder_EPSolder(EpisodeListHolder holder, int position) {

        // Shows the bean's episode list in the nested strip and scrolls to the first episode
        // marked as playing. A list with none playing stays at its current scroll.
        List<EpisodeBean> data = datas.get(position).epsList;

        holder.epsAdapter.setDatas(data);
        holder.epsAdapter.notifyDataSetChanged();
        holder.epsNumText.setText(mepsNum);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isPlaying) {
                holder.epsRecycler.scrollToPosition(i);
                break;
            }
        }
        if (mlister != null) {
            holder.epsAdapter.setClickLister(mlister);
        }

        // Tapping the strip reports action 125 and, inside MoviePlayActivity, opens the full
        // episode page.
        holder.rootLayout.setOnClickListener(view -> {
            if (mlister != null)
                mlister.onAction(125);
            if (context instanceof MoviePlayActivity) {
                ((MoviePlayActivity) context).showEpsPage();
            }


        });
    }

    private void setHolder_SearAdHolder(AdHolder holder, int position) {
        // The ad itself is requested once in AdHolder's constructor. Binding only makes sure the
        // container is visible again.
        holder.adContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Binds the standalone comment row used for mtype 6. It follows the same rules as bindHolder
     * and adds the mRootId highlight; its popup is stored in replyListPop and opened with
     * showDefault.
     */
    public void setHolder_CommentHolder(SearCommentHolder holder, final int position) {
        final CommentBean data = datas.get(position);
        // A row whose id equals mRootId gets the highlight background. Every other row is reset to
        // the normal background, which a recycled holder needs.
        if (mRootId != null && !TextUtils.isEmpty(mRootId) && TextUtils.equals(mRootId, data.id)) {
            holder.ly_all_bgview.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));
        } else {
            holder.ly_all_bgview.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_background_color));
        }
        if (datas.size() == 1) {
            holder.view_div.setVisibility(View.GONE);
        } else {
            holder.view_div.setVisibility(View.VISIBLE);
        }
        holder.tv_c_detail.bind(data);
        // Same rule in the reverse order: a reply_id of "0" or empty shows the plain content, and
        // anything else gets the prefix, the target name and the mention.
        if (TextUtils.equals(data.getReply_id(), "0") || TextUtils.isEmpty(data.getReply_id())) {
            holder.tv_c_detail.setContent(data.getContent());
        } else {
            String all = StringResources.getInstance().getString(1294) + data.getTo_uname() + ": " + data.getContent();
            holder.tv_c_detail.setRegexpMention(data.getTo_uname() + ": ");
            holder.tv_c_detail.setContent(all);
        }

        if (!TextUtils.isEmpty(data.getDate())) {
            // Seconds are converted to milliseconds, for example "90" becomes 90000, before
            // formatting.
            long timeStamp = Long.parseLong(data.getDate()) * 1000;
            String time = DateTimeUtils.formatTime(timeStamp);
            holder.tv_c_time.setText(time);

        }
        if (TextUtils.equals("1", data.getVp())) {
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_c_name.setCompoundDrawables(null, null, drawable, null);
            holder.tv_c_name.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
        } else {
            holder.tv_c_name.setCompoundDrawables(null, null, null, null);
            holder.tv_c_name.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
        }
        holder.tv_c_name.setText(data.getUname());
        if (TextUtils.isEmpty(data.getCover())) {
            holder.iv_c_header.setVisibility(View.VISIBLE);
            holder.iv_c_header_new.setVisibility(View.INVISIBLE);
            holder.iv_c_header.setText(TextUtils.isEmpty(data.getUname()) ? "" : data.getUname().substring(0, 1));
        } else {
            holder.iv_c_header.setVisibility(View.INVISIBLE);
            holder.iv_c_header_new.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, holder.iv_c_header_new, data.getCover(), R.drawable.q15pompous_front);
        }
        holder.iv_c_header_new.setOnClickListener(v -> {
            if (context instanceof MoviePlayActivity) {
                ((MoviePlayActivity) context).sendPoint(109);

            }
            holder.tv_c_reply.performClick();
        });
        holder.iv_c_header.setOnClickListener(v -> holder.iv_c_header_new.performClick());
        holder.tv_c_like.setText(data.getLikes());

        // Hidden only when more is not "1" and there are at most two replies, a null list counting
        // as none. Example: more "1" with no replies still shows the link.
        if (!TextUtils.equals(data.getMore(), "1") && (data.getReply() == null || (data.getReply() != null && data.getReply().size() <= 2))) {
            holder.tv_more_reply.setVisibility(View.GONE);

        } else {
            holder.tv_more_reply.setVisibility(View.VISIBLE);
        }
        holder.tv_more_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on each tap with the row's own bean, so it lists replies
                // for this comment and not for an earlier one.
                replyListPop = new ReplyListPopup(context, movie_id, mType, data, s_id, t_id);
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    replyListPop.showDefault();
                } else {
                    if (context instanceof MoviePlayActivity) {
                        replyListPop
                                .showAsDropDown(((MoviePlayActivity) context).ll_container);
                    } else {
                        replyListPop.showDefault();
                    }
                }
            }
        });

        holder.tv_c_detail.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                holder.tv_c_reply.performClick();
            }
        });
        holder.rl_root_comment.setOnClickListener(v -> holder.tv_c_reply.performClick());
        holder.rl_root_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.iv_c_more_btn.performClick();
                return true;
            }
        });
        // Captures data and position. The delete confirm removes datas at this position and calls
        // deleteComment with -1.
        holder.iv_c_more_btn.setOnClickListener(new MoreButtonListener(this, data, position));

        holder.fl_c_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subLike(-1, position);
            }
        });
        if (TextUtils.equals(data.getLiked(), "1")) {
            holder.tv_c_like.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.iv_c_like.setMyImageDrawable(339);
        } else {
            holder.tv_c_like.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
            holder.iv_c_like.setMyImageDrawable(349);
        }
        holder.tv_c_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyEditPop(position, data, (CommentBean) null, context);
            }
        });
        // An empty or null reply list hides the block. Otherwise row one is shown and row two
        // stays hidden unless a second reply exists.
        if (data.getReply() == null || (data.getReply() != null && data.getReply().size() == 0)) {
            holder.ll_reply.setVisibility(View.GONE);
        } else {
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.rl_r_1.setVisibility(View.VISIBLE);
            holder.rl_r_2.setVisibility(View.GONE);
            // The first reply's text, time, badge, avatar and like state are rebuilt on every
            // bind, so a recycled row never shows the previous comment's reply.
            CommentBean item = data.getReply().get(0);
            holder.tv_r_detail_1.bind(item);
            if (TextUtils.equals(item.getReply_id(), "0") || TextUtils.isEmpty(item.getReply_id())) {
                holder.tv_r_detail_1.setContent(item.getContent());
            } else {
                String all = StringResources.getInstance().getString(1294) + item.getTo_uname() + ": " + item.getContent();
                holder.tv_r_detail_1.setRegexpMention(item.getTo_uname() + ": ");
                holder.tv_r_detail_1.setContent(all);
            }
            if (!TextUtils.isEmpty(item.getDate())) {
                long timeStamp = Long.parseLong(item.getDate()) * 1000;
                String time = DateTimeUtils.formatTime(timeStamp);
                holder.tv_r_time_1.setText(time);

            }
            if (TextUtils.equals("1", item.getVp())) {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_r_name_1.setCompoundDrawables(null, null, drawable, null);
                holder.tv_r_name_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            } else {
                holder.tv_r_name_1.setCompoundDrawables(null, null, null, null);
                holder.tv_r_name_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            }
            holder.tv_r_name_1.setText(item.getUname());
            holder.tv_like_1.setText(item.getLikes());
            if (TextUtils.isEmpty(item.getCover())) {
                holder.iv_r_header1.setVisibility(View.VISIBLE);
                holder.iv_r_header1_new.setVisibility(View.INVISIBLE);
                holder.iv_r_header1.setText(TextUtils.isEmpty(item.getUname()) ? "" : item.getUname().substring(0, 1));
            } else {
                holder.iv_r_header1.setVisibility(View.INVISIBLE);
                holder.iv_r_header1_new.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, holder.iv_r_header1_new, item.getCover(), R.drawable.q15pompous_front);
            }
            holder.iv_r_header1_new.setOnClickListener(v -> {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(109);

                }
                holder.tv_r_reply_1.performClick();
            });

            holder.iv_r_header1.setOnClickListener(v -> holder.iv_r_header1_new.performClick());
            holder.tv_r_detail_1.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                @Override
                public void onClick() {
                    holder.tv_r_reply_1.performClick();
                }
            });
            holder.rl_r_1.setOnClickListener(v -> holder.tv_r_reply_1.performClick());
            holder.rl_r_1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.iv_r_more_1.performClick();
                    return true;
                }
            });
            // Its delete path removes getReply().get(0) and then refreshes this position.
            holder.iv_r_more_1.setOnClickListener(new FirstReplyMoreClickListener(this, data, item, position));
            if (TextUtils.equals(item.getLiked(), "1")) {
                holder.tv_like_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                holder.iv_like_1.setMyImageDrawable(339);
            } else {
                holder.tv_like_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
                holder.iv_like_1.setMyImageDrawable(349);
            }
            holder.fl_like_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subLike(0, position);
                }
            });
            holder.tv_r_reply_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the dialog from reply one stores data and item, so a reply sent
                    // after login goes to the same reply.
                    showReplyEditPop(position, data, item, context);
                }
            });
            // Row two appears only when at least two replies exist. Its bindings mirror row one
            // with index 1 passed to subLike and the delete chain.
            if (data.getReply().size() >= 2) {
                holder.rl_r_1.setVisibility(View.VISIBLE);
                holder.rl_r_2.setVisibility(View.VISIBLE);

                CommentBean item2 = data.getReply().get(1);
                holder.tv_r_detail_2.bind(item2);
                if (TextUtils.equals(item2.getReply_id(), "0") || TextUtils.isEmpty(item2.getReply_id())) {
                    holder.tv_r_detail_2.setContent(item2.getContent());
                } else {
                    String all = StringResources.getInstance().getString(1294) + item2.getTo_uname() + ": " + item2.getContent();
                    holder.tv_r_detail_2.setRegexpMention(item2.getTo_uname() + ": ");
                    holder.tv_r_detail_2.setContent(all);
                }
                if (!TextUtils.isEmpty(item2.getDate())) {
                    long timeStamp = Long.parseLong(item2.getDate()) * 1000;
                    String time = DateTimeUtils.formatTime(timeStamp);
                    holder.tv_r_time_2.setText(time);
                }
                if (TextUtils.equals("1", item2.getVp())) {
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tv_r_name_2.setCompoundDrawables(null, null, drawable, null);
                    holder.tv_r_name_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                } else {
                    holder.tv_r_name_2.setCompoundDrawables(null, null, null, null);
                    holder.tv_r_name_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
                }
                holder.tv_r_name_2.setText(item2.getUname());
                holder.tv_like_2.setText(item2.getLikes());
                if (TextUtils.isEmpty(item2.getCover())) {
                    holder.iv_r_header2.setVisibility(View.VISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2.setText(TextUtils.isEmpty(item2.getUname()) ? "" : item2.getUname().substring(0, 1));
                } else {
                    holder.iv_r_header2.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, holder.iv_r_header2_new, item2.getCover(), R.drawable.q15pompous_front);
                }
                holder.iv_r_header2_new.setOnClickListener(v -> {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(109);

                    }
                    holder.tv_r_reply_2.performClick();
                });
                holder.iv_r_header2.setOnClickListener(v -> holder.iv_r_header2_new.performClick());

                if (TextUtils.equals(item2.getLiked(), "1")) {
                    holder.tv_like_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                    holder.iv_like_2.setMyImageDrawable(339);
                } else {
                    holder.tv_like_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
                    holder.iv_like_2.setMyImageDrawable(349);
                }
                holder.fl_like_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subLike(1, position);
                    }
                });

                holder.tv_r_detail_2.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                    @Override
                    public void onClick() {
                        holder.tv_r_reply_2.performClick();
                    }
                });
                holder.rl_r_2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.iv_r_more_2.performClick();
                        return true;
                    }
                });
                holder.rl_r_2.setOnClickListener(v -> holder.tv_r_reply_2.performClick());
                // Index 1 pairs with SecondReplyDeleteConfirm, which removes getReply().get(1).
                holder.iv_r_more_2.setOnClickListener(new SecondReplyMoreListener(this, data, item2, position));
                holder.tv_r_reply_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReplyEditPop(position, data, item2, context);
                    }
                });

            }

        }
    }


    /**
     * Toggles a like locally first and then tells the server. type_subType is -1 for the comment
     * at adapter position i, or the index of one of its replies. A guest only sees the login
     * dialog, and only when hosted by MoviePlayActivity.
     */
    private void subLike(int type_subType, int i) {
        if (UserSession.isLoggedIn()) {
            CommentBean commentBean = datas.get(i);
            String liks = commentBean.getLikes();
            // A missing count is treated as "0", so the first like gives "1".
            if (TextUtils.isEmpty(liks)) {
                liks = "0";
            }
            String liket;
            String liked_userid;
            String likeSubType;
            // For the comment itself the like type is "1". likeSubType is "1" when it was not
            // liked yet and "2" when the like is being removed.
            if (type_subType == -1) {
                liket = "1";
                liked_userid = commentBean.getId();
                if (TextUtils.equals(commentBean.getLiked(), "0")) {
                    likeSubType = "1";
                } else {
                    likeSubType = "2";
                }
                // The count and flag are read before the flag flips. Example: likes "5" with liked
                // "0" gives "6" and "1", and a second tap gives "5" and "0". A non-numeric count
                // makes parseInt throw.
                commentBean.setLikes(TextUtils.equals(commentBean.getLiked(), "0") ? (Integer.parseInt(liks) + 1) + "" : (Integer.parseInt(liks) - 1) + "");
                commentBean.setLiked(TextUtils.equals(commentBean.getLiked(), "0") ? "1" : "0");

            } else {
                // For a reply the like type is "2" and the same toggle runs on the reply bean, so
                // only that reply's count and icon change.
                CommentBean replyBean = commentBean.getReply().get(type_subType);
                liked_userid = replyBean.getUid();
                String liked_commentorreplyid = replyBean.getId();
                if (TextUtils.equals(replyBean.getLiked(), "0")) {
                    likeSubType = "1";
                } else {
                    likeSubType = "2";
                }
                liket = "2";
                String liks_r = replyBean.getLikes();
                if (TextUtils.isEmpty(liks_r)) {
                    liks_r = "0";
                }
                replyBean.setLikes(TextUtils.equals(replyBean.getLiked(), "0") ? (Integer.parseInt(liks_r) + 1) + "" : (Integer.parseInt(liks_r) - 1) + "");
                replyBean.setLiked(TextUtils.equals(replyBean.getLiked(), "0") ? "1" : "0");
                // The id sent as liked_userid is the reply's id.
                liked_userid = liked_commentorreplyid;
            }
            // Refreshes the row before the request, so the new state shows at once whatever the
            // server answers.
            notifyItemChanged(i);

            // Adding a like reports point 88 and removing one reports 89. Both send comment event
            // 6 with the parent id.
            if (TextUtils.equals(likeSubType, "1")) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(88);
                    ((MoviePlayActivity) context).sendCommentPointClNew(6, commentBean.id);
                }
            } else {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(89);
                    ((MoviePlayActivity) context).sendCommentPointClNew(6, commentBean.id);
                }
            }
            // The last argument is the uid of the liked comment's or reply's author. Neither
            // callback changes the list, so a failed request leaves the local toggle in place.
            ApiService.likeComment(t_id, mType, liked_userid, liket, likeSubType, type_subType == -1 ? commentBean.getUid() : commentBean.getReply().get(type_subType).getUid(), new StatusListener() {
                @Override
                public void onMessageReceived(int statusCode, String message) {
                }

                @Override
                public void onCodeReceived(int statusCode, String message) {

                }
            });
        } else {
            if (context instanceof MoviePlayActivity) {
                ((MoviePlayActivity) context).showLoginDialog("19", -1);
            }
        }


    }

    /**
     * Records the target so it can be sent after login, then opens the input dialog. item null
     * targets the comment author and non-null targets that reply's author, and the hint shows
     * string 1294 plus that name.
     */
    private void showReplyEditPop(int position, CommentBean data, CommentBean item, FragmentActivity activity) {
        // Set again on each open so the first keystroke in every new dialog sends point 123.
        isReportInputPoint = true;
        loginCommentBean = data;
        loinReplyBean = item;
        loginPos = position;
        String hint = StringResources.getInstance().getString(1294) + data.getUname();
        if (item != null) {
            hint = StringResources.getInstance().getString(1294) + item.getUname();
        }
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(86);
            ((MoviePlayActivity) context).sendCommentPointClNew(5, data.id);
        }
        // Each dialog captures its own data, item and position, so two dialogs opened one after
        // the other submit to their own targets.
        ReplyInputDialog inputDialog = new ReplyInputDialog(hint, "", new ReplyInputDialog.InputListener() {
            @Override
            public void onTextChanged(String text) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(123);

                    }
                }
                // The latest text is kept on every change, because submitLoginReplyData sends
                // loginContent and not the dialog's final text.
                loginContent = text;
            }

            @Override
            public void onSubmit(String content) {
                // A logged-in user submits directly. Otherwise the login dialog opens and the
                // saved fields wait for submitLoginReplyData.
                if (UserSession.isLoggedIn()) {
                    submitReply(data, item, content, position);
                } else {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).showLoginDialog("18", 1);
                    }
                }
            }
        });
        // Needs a FragmentActivity, because the dialog is shown through its support fragment
        // manager with the tag "input".
        inputDialog.show(activity.getSupportFragmentManager(), "input");


    }

    /**
     * Sends a reply under comment data. On success the new reply is placed at the front of
     * datas[position] and that row is refreshed.
     */
    public void submitReply(CommentBean data, CommentBean item, String content, int position) {
        String reply_id = data.getId();
        String to_uid;
        String to_uname;
        String reply_reply_id;
        // With no item the reply targets the comment author and reply_reply_id is "0". Otherwise
        // it names the chosen reply's id, uid and user name.
        if (item == null) {
            to_uid = data.getUid();
            to_uname = data.getUname();
            reply_reply_id = "0";
        } else {
            to_uid = item.getUid();
            reply_reply_id = item.getId();
            to_uname = item.getUname();
        }
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(90);
            ((MoviePlayActivity) context).sendCommentPointClNew(7, data.id);
        }
        ApiService.replyComment(mType, UserSession.getUserId(), t_id, content, reply_id, to_uid, UserSession.getUser().user_name, reply_reply_id, to_uname, new StatusListener() {
            @Override
            public void onMessageReceived(int statusCode, String message) {
                // An unparsable body or a response without data adds nothing and shows no toast.
                CommentResponse commentResponse = JsonUtils.fromJson(message, CommentResponse.class);
                if (commentResponse != null && commentResponse.getData() != null) {
                    // Creates the list when the comment had no replies, so the add below cannot
                    // fail on null.
                    if (datas.get(position).getReply() == null) datas.get(position).setReply(new ArrayList<>());
                    // Inserting at index 0 puts the new reply in inline row one and moves the old
                    // first reply to row two.
                    datas.get(position).getReply().add(0, commentResponse.getData());
                    notifyItemChanged(position);
                    ToastUtils.show(StringResources.getInstance().getString(1247));

                }

            }

            @Override
            public void onCodeReceived(int statusCode, String message) {

            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Holder with no binding logic, used for rows that only show a static layout.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Wraps the stored footer view. getItemViewType gives it the last position.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View view) {
            super(view);
        }

    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener onCommentSelectTypeListener) {
        this.onCommentSelectTypeListener = onCommentSelectTypeListener;
    }

    /**
     * Receives "2" or "1" when the user switches the sort toggle to the top or the new side.
     */
    public interface OnCommentSelectTypeListener {
        void onSelect(String type);
    }

    /**
     * Sort toggle row. Its clicks update the two labels directly and tell the listener, and
     * setHolder_CommentSelectHolder restores the state from the bean's data_type on rebind.
     */
    public class SearCommentTypeSelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dNBh)
        LinearLayout xRadioGroup;
        @BindView(R.id.dLhr)
        TextView rb_top;
        @BindView(R.id.dajD)
        TextView rb_new;

        SearCommentTypeSelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rb_top.setText(StringResources.getInstance().getString(1684));
            rb_new.setText(StringResources.getInstance().getString(1685));
            rb_top.setOnClickListener(v -> {


                // Returns when the button is already selected, so repeated taps do not call the
                // listener again.
                if (rb_top.isSelected()) {
                    return;
                }
                rb_new.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
                rb_top.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                rb_top.setSelected(true);
                rb_new.setSelected(false);
                if (onCommentSelectTypeListener != null) {
                    onCommentSelectTypeListener.onSelect("2");
                }

            });
            rb_new.setOnClickListener(v -> {
                if (rb_new.isSelected()) {
                    return;
                }
                rb_top.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
                rb_new.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                rb_new.setSelected(true);
                rb_top.setSelected(false);
                if (onCommentSelectTypeListener != null) {
                    onCommentSelectTypeListener.onSelect("1");
                }


            });
        }
    }

    /**
     * Banner slot. The ad is requested once, when the holder is created, and the margins are
     * computed from the screen width.
     */
    private class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        public AdHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.dJEp);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
            // Dividing first truncates the width to whole thousands. Example: 1080 gives 1 × 25 =
            // 25, so the sides get 25 and the top gets 100.
            int margin = screenWidth / 1000 * 25;
            params.setMargins(margin, margin * 4, margin, 0);
            adContainer.setLayoutParams(params);
            showAD(adContainer, this);
        }


    }

    /**
     * Horizontal strip of episodes that also listens for download messages, so each episode's
     * download state can change without a full rebind of the outer list.
     */
    private class EpisodeListHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        RecyclerView epsRecycler;
        EpisodeListAdapter epsAdapter;
        ThemeImageView headerIcon;
        TextView epsNumText;
        TextView titleText;

        public EpisodeListHolder(View view) {
            super(view);
            headerIcon = view.findViewById(R.id.dgHS);
            rootLayout = view.findViewById(R.id.dcwE);
            epsNumText = view.findViewById(R.id.ddab);
            epsRecycler = view.findViewById(R.id.dIbB);
            titleText = view.findViewById(R.id.dfsb);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            epsRecycler.setLayoutManager(layoutManager);
            // unTime and the more click listener are read now, so setting them later does not
            // change this strip.
            epsAdapter = new EpisodeListAdapter(context, source, unTime);
            epsAdapter.setOnMoreClick(mOnMoreClickListener);
            epsRecycler.setAdapter(epsAdapter);

            titleText.setText(StringResources.getInstance().getString(733));
            // Each episode list holder registers itself. The isRegistered check only prevents this
            // same holder from registering twice.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // Inside the lambda, this is the holder, so ON_DESTROY of the host activity
            // unregisters exactly this holder.
            context.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY)
                    EventBus.getDefault().unregister(this);
            });
        }

        /**
         * On the UI thread it finds the first non-empty epsList in datas and updates the first
         * episode whose yid plus "1" or "2" equals info.movieId. Example: yid "42" matches "421"
         * or "422". Only that item is redrawn, using the "tag" payload.
         */
        private void updateItemStatus(VideoDownloadInfo info) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    //循环找到第一个有内容的剧集列表
                    List<EpisodeBean> data = null;
                    // The loop stops at the first row with episodes. If none exists, data ends up
                    // null or empty and the guard below skips all work.
                    for (int i = 0; i < datas.size(); i++) {
                        data = datas.get(i).epsList;
                        if (data != null && data.size() > 0)
                            break;
                    }

                    if (info != null && data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            EpisodeBean episode = data.get(i);
                            DownloadItemBean item = episode.itemBean;
                            if (TextUtils.equals(item.yid + "1", info.movieId) || TextUtils.equals(item.yid + "2", info.movieId)) {
                                item.setDownType(3);
                                item.setDownStatus(info.status);
                                epsAdapter.notifyItemChanged(i, "tag");
                                return;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Same match as updateItemStatus, but it refreshes the whole strip instead of one item.
         */
        private void updateItemStatusAll(VideoDownloadInfo info) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //循环找到第一个有内容的剧集列表
                    List<EpisodeBean> data = null;
                    for (int i = 0; i < datas.size(); i++) {
                        data = datas.get(i).epsList;
                        if (data != null && data.size() > 0)
                            break;
                    }
                    if (info != null && data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            EpisodeBean episode = data.get(i);
                            DownloadItemBean item = episode.itemBean;
                            if (TextUtils.equals(item.yid + "1", info.movieId) || TextUtils.equals(item.yid + "2", info.movieId)) {
                                item.setDownType(3);
                                item.setDownStatus(info.status);
                                epsAdapter.notifyDataSetChanged();
                                return;
                            }
                        }

                    }
                }
            });

        }

        /**
         * Progress updates skip an item whose status is 300. Otherwise they set size, progress and
         * status 2 on the first match and redraw only that item.
         */
        private void updateItemProgress(VideoDownloadInfo info) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    //循环找到第一个有内容的剧集列表
                    List<EpisodeBean> data = null;
                    for (int i = 0; i < datas.size(); i++) {
                        data = datas.get(i).epsList;
                        if (data != null && data.size() > 0)
                            break;
                    }
                    if (info != null && data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            EpisodeBean episode = data.get(i);
                            DownloadItemBean item = episode.itemBean;
                            if (TextUtils.equals(item.yid + "1", info.movieId) || TextUtils.equals(item.yid + "2", info.movieId)) {
                                // continue keeps scanning, so a later episode with the other
                                // suffix can still take the update.
                                if (item.getDownStatus() == 300)
                                    continue;
                                item.setDownType(3);
                                item.setTotalSize(info.totalSize);
                                item.setProgress(info.progress);
                                item.setDownStatus(2);
                                epsAdapter.notifyItemChanged(i, "tag");
                                return;
                            }
                        }
                    }
                }
            });

        }

        /**
         * Handles messages whose arg1 is 1002, and only while the context is still valid. what 16
         * goes to progress, 18 to the full refresh, and 5, 6, 7 and 17 to the single-item status
         * update. obj must be a VideoDownloadInfo, or the cast fails.
         */
        @Subscribe
        public void onEvent(Message message) {
            if (ResourceUtil.isValidContext(context) && message != null) {
                if (message.arg1 == 1002) {
                    switch (message.what) {
                        case 5:
                            updateItemStatus((VideoDownloadInfo) message.obj);
                            break;
                        case 16:
                            updateItemProgress((VideoDownloadInfo) message.obj);

                            break;
                        case 6:
                            updateItemStatus((VideoDownloadInfo) message.obj);
                            break;
                        case 7:
                            updateItemStatus((VideoDownloadInfo) message.obj);
                            break;
                        case 18:
                            updateItemStatusAll((VideoDownloadInfo) message.obj);
                            break;
                        case 17:
                            updateItemStatus((VideoDownloadInfo) message.obj);
                            break;


                    }
                }
            }
        }

    }



    /**
     * Related series strip. The nested adapter is built once with the adapter's source and
     * heights, and when the host is MoviePlayActivity the holder's views are added to its theme
     * entities.
     */
    private class SeriesMoreHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        RecyclerView episodeRecycler;
        SeriesEpisodeAdapter episodeAdapter;
        ThemeImageView moreIcon;
        TextView moreText;
        TextView titleText;


        public SeriesMoreHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.dcwE);
            moreText = view.findViewById(R.id.ddab);
            titleText = view.findViewById(R.id.dgjy);
            moreIcon = view.findViewById(R.id.djtJ);
            episodeRecycler = view.findViewById(R.id.dIbB);


            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            episodeRecycler.setLayoutManager(layoutManager);
            episodeAdapter = new SeriesEpisodeAdapter(context, source, mItemHeight, mItemImgHeight);
            episodeRecycler.setAdapter(episodeAdapter);
            // Only under MoviePlayActivity are these views added to its theme view entities.
            if (context instanceof MoviePlayActivity) {
                ThemeViewEntities viewEntities = ((MoviePlayActivity) context).getThemeViewEntities();
                viewEntities.add(rootLayout);
                viewEntities.add(moreText);
                viewEntities.add(titleText);
                viewEntities.add(moreIcon);
            }
        }
    }


    /**
     * Must be set before rows bind, because episode and series strips pick up the listener during
     * binding.
     */
    public void setClickLister(OnEpisodeActionListener lister) {
        this.mlister = lister;
    }

    /**
     * Receives numeric actions, for example 20 from the series strip and 125 from the episode
     * strip, plus episode clicks from the nested adapters.
     */
    public interface OnEpisodeActionListener {
        void onAction(int action);

        void onEpisodeClick(int position, List<EpisodeBean> episodeList);


    }


    /**
     * Asks BannerAdManager to fill the container. When it completes, a remove control is added
     * with viewType 1.
     */
    public void showAD(RelativeLayout adContainer, RecyclerView.ViewHolder holder) {
        BannerAdManager.getInstance().showAd(adContainer, new BannerAdManager.Callback2() {
            @Override
            public void onComplete() {
                showNativeAdRemoveView(context, adContainer, 1, holder);
            }
        }, context);
    }

    /**
     * The remove click clears the ad views and deletes the row at the holder's layout position.
     * viewType 1, the only value passed here, refreshes the whole list, while 2 would animate a
     * single removal. It then posts ChangePositionEvent and reports the event.
     */
    private void showNativeAdRemoveView(Context context, RelativeLayout mNativeAdListLayout, int viewType, RecyclerView.ViewHolder holder) {
        AdUtils.showRemoveView(context, mNativeAdListLayout, viewType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNativeAdListLayout.removeAllViews();
                // Uses the layout position, which equals the datas index because the footer is
                // always last.
                datas.remove(holder.getLayoutPosition());
                if (viewType == 1) {
                    notifyDataSetChanged();
                } else if (viewType == 2) {
                    notifyItemRemoved(holder.getLayoutPosition());
                    notifyItemRangeChanged(holder.getLayoutPosition(), datas.size() - holder.getLayoutPosition());

                }

                // Posts the position read from the holder after the datas removal.
                EventBus.getInstance().post(new ChangePositionEvent(holder.getLayoutPosition()));

                EventReporter.report(2, 7);
            }
        });
    }

    /**
     * Sends the reply saved by the last showReplyEditPop. Nothing is sent until a dialog has been
     * opened, because loginCommentBean starts null.
     */
    public void submitLoginReplyData() {
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loinReplyBean, loginContent, loginPos);
        }
    }

    /**
     * deleteComment calls onItemClick with the comment and the reply index, -1 for the comment
     * itself.
     */
    public interface OnItemClickListener {
        void onItemClick(CommentBean commentBean, int position);

        void onItemLongClick(CommentBean commentBean, int position);
    }




    /**
     * Holder for standalone comment rows, mtype 6. It has the same views as SearHolder plus the
     * background layout that takes the mRootId highlight.
     */
    public class SearCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dbIL)
        View view_div;
        @BindView(R.id.dBHJ)
        LinearLayout ly_all_bgview;
        @BindView(R.id.dNeQ)
        ExpandableTextView tv_c_detail;//详情
        @BindView(R.id.dlmv)
        TextView tv_c_name;//名称
        @BindView(R.id.djTz)
        TextView tv_c_time;//时间
        @BindView(R.id.dcKC)
        TextView iv_c_header;
        @BindView(R.id.dCrk)
        ImageView iv_c_header_new;
        @BindView(R.id.djhC)
        ImageView iv_c_more_btn;
        @BindView(R.id.dGkJ)
        TextView tv_c_reply;
        @BindView(R.id.dKuO)
        FrameLayout fl_c_like;
        @BindView(R.id.ddId)
        ThemeImageView iv_c_like;
        @BindView(R.id.dnlj)
        TextView tv_c_like;


        @BindView(R.id.dJLE)
        TextView tv_more_reply;

        @BindView(R.id.dJWf)
        LinearLayout ll_reply;
        @BindView(R.id.dLny)
        RelativeLayout rl_root_comment;
        @BindView(R.id.dGzs)
        RelativeLayout rl_r_1;
        @BindView(R.id.dMgV)
        TextView iv_r_header1;
        @BindView(R.id.dKDR)
        ImageView iv_r_header1_new;
        @BindView(R.id.dAiJ)
        TextView tv_r_name_1;
        @BindView(R.id.dKNw)
        ExpandableTextView tv_r_detail_1;
        @BindView(R.id.dNjF)
        TextView tv_r_time_1;
        @BindView(R.id.dMGK)
        TextView tv_r_reply_1;
        @BindView(R.id.dlKu)
        FrameLayout fl_like_1;
        @BindView(R.id.dbHR)
        ThemeImageView iv_like_1;
        @BindView(R.id.dFnd)
        TextView tv_like_1;
        @BindView(R.id.dKWz)
        ImageView iv_r_more_1;
        @BindView(R.id.dGyV)
        RelativeLayout rl_r_2;
        @BindView(R.id.dMgR)
        TextView iv_r_header2;
        @BindView(R.id.dduC)
        ImageView iv_r_header2_new;
        @BindView(R.id.dAhy)
        TextView tv_r_name_2;
        @BindView(R.id.dKnp)
        ExpandableTextView tv_r_detail_2;
        @BindView(R.id.dNkc)
        TextView tv_r_time_2;
        @BindView(R.id.dMHC)
        TextView tv_r_reply_2;
        @BindView(R.id.dlLM)
        FrameLayout fl_like_2;
        @BindView(R.id.dFbd)
        ThemeImageView iv_like_2;
        @BindView(R.id.dFNE)
        TextView tv_like_2;
        @BindView(R.id.dKxw)
        ImageView iv_r_more_2;
        @BindView(R.id.dkAx)
        ThemeImageView iv_c_more;
        @BindView(R.id.dnCe)
        ThemeImageView iv_s_sq1;
        @BindView(R.id.dNaH)
        ThemeImageView iv_s_sq;

        SearCommentHolder(View view) {
            super(view);
            // The view fields are null until ButterKnife.bind runs, so the labels have to be set
            // after it.
            ButterKnife.bind(this, view);
            tv_more_reply.setText(StringResources.getInstance().getString(1255));
            tv_r_reply_2.setText(StringResources.getInstance().getString(988));
            tv_r_reply_1.setText(StringResources.getInstance().getString(988));
            tv_c_reply.setText(StringResources.getInstance().getString(988));
        }
    }
}
