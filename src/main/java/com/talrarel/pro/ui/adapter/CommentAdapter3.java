/*
 * Feeds a RecyclerView with comments, letting each CommentBean's mtype pick the row kind: a
 * comment with up to two inline replies, a sort selector, one of two placeholder layouts, or an
 * optional footer. Comment rows wire click chains ending in three actions: the reply dialog from
 * showReplyEditPop, a like toggle in subLike, or an action popup from the more-button listener
 * classes. Replies are added locally only after the server returns them, while likes flip locally
 * before the request. Deletion arrives through deleteComment from the confirm callbacks, which
 * edit datas themselves. The last reply dialog's target is kept for submitLoginReplyData.
 */
package com.talrarel.pro.ui.adapter;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.data.bean.MovieBean;
import com.talrarel.pro.data.bean.comment.CommentResponse;
import com.talrarel.pro.data.event.IdEvent;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.popwindow.comment.ReplyListPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.view.myexp.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns for the header and footer slots. They must not
     * collide with the mtype values of data rows (6, 10, -3, -30).
     */
    public static final int TYPE_HEADER = 101; // 头布局
    public static final int TYPE_FOOTER = 111;   //脚布局
    /**
     * Package-private because the more-button listeners and action callbacks read it directly to
     * build popups and dialogs.
     */
    FragmentActivity context; // 上下文
    private LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor, so the caller's list is shared.
     * DeleteConfirmCallback removes from it, and submitReply adds replies into its items.
     */
    public List<CommentBean> datas = new ArrayList<>();
    /**
     * Passed unchanged to every server call and popup as the comments' type value.
     */
    String mType;
    private View mFooterView;
    private boolean needBus = true;
    private OnItemClickListener onItemClickListener; // item事件
    /**
     * Holds the reply-list popup most recently opened from a "more replies" tap. A new one is
     * built on each tap.
     */
    public ReplyListPopup replyListPop;
    private MovieGridAdapter.OnMovieClickListener onMovieItemClick;
    private MovieGridAdapter.OnMovieClickListener onCastClickListener; // cast点击事件
    private OnDetailClickListener onDetailClickListener;
    private String movie_id; //影片id
    /**
     * s_id and t_id start empty and are set through their setters. t_id goes into every reply,
     * delete and like request, while s_id only reaches ReplyListPopup.
     */
    private String s_id = "";
    private String t_id = "";
    private View mHeaderView;
    private OnCommentSelectTypeListener onCommentSelectTypeListener;


    /**
     * Keeps the given list itself without copying. The inflater is created lazily on the first
     * onCreateViewHolder.
     */
    public CommentAdapter3(FragmentActivity context, String movie_id, String mType, List<CommentBean> datas) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.datas = datas;

    }

    private String muPlayListID;

    //重载一个muPlayListID 构造函数
    public CommentAdapter3(FragmentActivity context, String movie_id, String mType, List<CommentBean> datas, String muPlayListID) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.datas = datas;
        this.muPlayListID = muPlayListID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built on first use from the activity, so neither constructor needs to do any layout
        // work.
        if (inflater==null){
            inflater = LayoutInflater.from(context);
        }
        // viewType is the item's mtype (see getItemViewType), and placeholder rows get no binding.
        // Any type without a case here, TYPE_HEADER included, reaches the null return, so every
        // mtype put into datas must match one of these cases.
        switch (viewType) {
            case -30:
                return new PlaceholderHolder(inflater.inflate(R.layout.q15border_increased, parent, false));
            case -3:
                return new PlaceholderHolder(inflater.inflate(R.layout.g6controls_invalid, parent, false));

            case 6: // 影视评论
                return new SearCommentHolder(inflater.inflate(R.layout.g14message_keywords, parent, false));
            case 10: //影视评论排列
                return new SearCommentTypeSelectHolder(inflater.inflate(R.layout.p0eggnog_selected, parent, false));
            // The footer holder wraps the single mFooterView, so setFooterView must run before a
            // footer position is shown.
            case TYPE_FOOTER:
                return new FooterHolder(mFooterView);

        }
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only comment and selector rows need per-item binding. Placeholders and the footer are
        // static.
        if (holder instanceof SearCommentHolder) {
            setHolder_CommentHolder((SearCommentHolder) holder, position);
        } else if (holder instanceof SearCommentTypeSelectHolder) {
            setHolder_CommentSelectHolder((SearCommentTypeSelectHolder) holder, position);
        }
    }

    /**
     * Binds one comment row. Holders are recycled, so each visible state (badge, colors, avatar
     * kind, reply rows) is set in both branches, not only where it differs from the layout. Every
     * listener captures position and mCommentBean from this bind, so it acts on the item as it
     * stood when bound.
     */
    private void setHolder_CommentHolder(SearCommentHolder holder, int position) {
        CommentBean mCommentBean = datas.get(position);
        // The divider is hidden when the list holds exactly one item and shown otherwise.
        if (datas.size() == 1) holder.view_div.setVisibility(View.GONE);
        else holder.view_div.setVisibility(View.VISIBLE);

        holder.tv_c_detail.bind(mCommentBean);
        // A reply_id that is non-empty and not "0" marks a comment that answers another user. The
        // text then becomes the localized prefix, the target name, ": " and the content. The
        // mention pattern is set to "name: " so that part is highlighted. For to_uname "Ann" and
        // content "hi", the text is the prefix followed by "Ann: hi".
        if (!TextUtils.equals(mCommentBean.getReply_id(), "0") && !(TextUtils.isEmpty(mCommentBean.getReply_id()))) {
            String reply = StringResources.getInstance().getString(1294);
            String content = reply + mCommentBean.getTo_uname() + ": " + mCommentBean.getContent();
            holder.tv_c_detail.setRegexpMention(mCommentBean.getTo_uname()+": ");
            holder.tv_c_detail.setContent(content);
        } else {
            holder.tv_c_detail.setContent(mCommentBean.getContent());
        }


        //日期
        if (!TextUtils.isEmpty(mCommentBean.getDate())) {
            // The date is a count of seconds held as a string. Multiplying by 1000L gives the
            // milliseconds formatTime expects, so "5" becomes 5000. A non-numeric value throws
            // NumberFormatException here, and an empty value skips the time update.
            long l = Long.parseLong(mCommentBean.getDate()) * 1000L;
            String date = DateTimeUtils.formatTime(l);
            holder.tv_c_time.setText(date);
        }

        // Vp "1" puts a badge drawable to the right of the name and uses the accent text color.
        // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is applied
        // first.
        if (TextUtils.equals("1", mCommentBean.getVp())) {
            Drawable konw = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
            konw.setBounds(0, 0, konw.getMinimumWidth(), konw.getMinimumHeight());
            holder.tv_c_name.setCompoundDrawables(null, null, konw, null);
            holder.tv_c_name.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
        } else {
            // The badge is cleared explicitly because a recycled holder may still carry it from
            // another comment.
            holder.tv_c_name.setCompoundDrawables(null, null, null, null);
            holder.tv_c_name.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
        }



        holder.tv_c_name.setText(mCommentBean.getUname()); //设置用户名
        //headpic cover
        if (TextUtils.isEmpty(mCommentBean.getCover())) {
            holder.iv_c_header.setVisibility(View.VISIBLE);
            holder.iv_c_header_new.setVisibility(View.INVISIBLE);
            String name = TextUtils.isEmpty(mCommentBean.getUname()) ? "" : mCommentBean.getUname().substring(0, 1);
            holder.iv_c_header.setText(name);
        } else {
            holder.iv_c_header.setVisibility(View.INVISIBLE);
            holder.iv_c_header_new.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlRounded(context, holder.iv_c_header_new, mCommentBean.getCover(), R.drawable.q15pompous_front);
        }


        // Tapping the image avatar reports event 109 when the host is MoviePlayActivity, then acts
        // like tapping Reply.
        holder.iv_c_header_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(109);
                }
                holder.tv_c_reply.performClick();
            }
        });

        //点击头像
        holder.iv_c_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.iv_c_header_new.performClick();
            }
        });

        //点赞
        holder.tv_c_like.setText(mCommentBean.getLikes());

        // Only two replies fit inline. The "more replies" link therefore shows when the server
        // marks more as "1" or the list holds over two replies. Three replies show it; two replies
        // do not unless more is "1".
        if (TextUtils.equals(mCommentBean.getMore(), "1") || (mCommentBean.getReply() != null && mCommentBean.getReply().size() > 2)) {
            holder.tv_more_reply.setVisibility(View.VISIBLE);
        } else {
            holder.tv_more_reply.setVisibility(View.GONE);
        }

        holder.tv_more_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap with the current s_id and t_id. In landscape it
                // is shown on its own. In portrait inside MoviePlayActivity it drops down under
                // that activity's ll_container, and any other host shows it on its own.
                replyListPop = new ReplyListPopup(context, movie_id, mType, mCommentBean, s_id, t_id);
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    replyListPop.showPopup();
                } else {
                    if (context instanceof MoviePlayActivity) {
                        replyListPop.showAsDropDown(((MoviePlayActivity) context).ll_container);
                    } else {
                        replyListPop.showPopup();
                    }
                }
            }
        });

        // Tapping the text or the whole comment area goes through the Reply button, so all three
        // paths share one handler.
        holder.tv_c_detail.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                holder.tv_c_reply.performClick();
            }
        });

        holder.rl_root_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_c_reply.performClick();
            }
        });
        // A long press on the comment area acts as the more button. Returning true consumes it, so
        // no click follows.
        holder.rl_root_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                holder.iv_c_more_btn.performClick();
                return true;
            }
        });

        //更多按钮
        holder.iv_c_more_btn.setOnClickListener(new CommentMoreClickListener(this ,mCommentBean ,position));
        // Index -1 tells subLike to toggle the comment itself rather than one of its replies.
        holder.fl_c_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subLike(-1, position);
            }
        });

        //赞
        if (TextUtils.equals(mCommentBean.getLiked(), "1")) {
            // Liked "1" shows the accent color and drawable 339. Any other value shows the
            // secondary color and drawable 349.
            holder.tv_c_like.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.iv_c_like.setMyImageDrawable(339);
        } else {
            holder.tv_c_like.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
            holder.iv_c_like.setMyImageDrawable(349);
        }


        //点击回复按钮
        holder.tv_c_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null reply makes the dialog and the request target the comment's own author.
                showReplyEditPop(position, mCommentBean, null, context);
            }
        });


        // With no replies, the whole reply block is hidden and neither row is filled.
        if (mCommentBean.getReply() == null || mCommentBean.getReply().size() == 0) {
            holder.ll_reply.setVisibility(View.GONE);

        } else {
            //回复评论的样式
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.rl_r_1.setVisibility(View.VISIBLE);
            // Row 2 is hidden first, so a recycled holder that showed two replies shows one until
            // the size check below brings row 2 back.
            holder.rl_r_2.setVisibility(View.GONE);

            // The first inline row always shows the reply at index 0, which is also where
            // submitReply inserts a new reply.
            CommentBean reply_r = mCommentBean.getReply().get(0);

            //评论内容
            holder.tv_r_detail_1.bind(reply_r);
            // Same prefix and mention rule as the top-level comment, applied to this reply.
            if (!TextUtils.equals(reply_r.getReply_id(), "0") && !(TextUtils.isEmpty(reply_r.getReply_id()))){
                String reply = StringResources.getInstance().getString(1294);
                String content = reply + reply_r.getTo_uname() + ": " + reply_r.getContent();
                holder.tv_r_detail_1.setRegexpMention(reply_r.getTo_uname()+": ");
                holder.tv_r_detail_1.setContent(content);

            } else {
                holder.tv_r_detail_1.setContent(reply_r.getContent());
            }


            //日期
            if (!TextUtils.isEmpty(reply_r.getDate())) {
                // Same seconds-to-milliseconds conversion as the comment date.
                long l = Long.parseLong(reply_r.getDate()) * 1000L;
                String date = DateTimeUtils.formatTime(l);
                holder.tv_r_time_1.setText(date);
            }

            //用户名称
            if (TextUtils.equals("1", reply_r.getVp())) {
                Drawable konw = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
                konw.setBounds(0, 0, konw.getMinimumWidth(), konw.getMinimumHeight());
                holder.tv_r_name_1.setCompoundDrawables(null, null, konw, null);
                holder.tv_r_name_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            } else {
                holder.tv_r_name_1.setCompoundDrawables(null, null, null, null);
                holder.tv_r_name_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            }

            holder.tv_r_name_1.setText(reply_r.getUname());
            //赞
            holder.tv_like_1.setText(reply_r.getLikes());


            //headpic cover
            if (TextUtils.isEmpty(reply_r.getCover())) {
                holder.iv_r_header1.setVisibility(View.VISIBLE);
                holder.iv_r_header1_new.setVisibility(View.INVISIBLE);
                String name = TextUtils.isEmpty(reply_r.getUname()) ? "" : reply_r.getUname().substring(0, 1);
                holder.iv_r_header1.setText(name);
            } else {
                holder.iv_r_header1.setVisibility(View.INVISIBLE);
                holder.iv_r_header1_new.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlRounded(context, holder.iv_r_header1_new, reply_r.getCover(), R.drawable.q15pompous_front);
            }

            // This row's avatar, text and row taps all route to its own Reply button, which opens
            // the dialog aimed at this reply.
            holder.iv_r_header1_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(109);
                    }
                    holder.tv_r_reply_1.performClick();
                }
            });

            //点击头像
            holder.iv_r_header1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                public void onClick(View view) {
                    holder.tv_r_reply_1.performClick();
                }
            });

            // A long press acts as this row's more button and consumes the event.
            holder.rl_r_1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.iv_r_more_1.performClick();
                    return true;
                }
            });

            //更多按钮
            holder.iv_r_more_1.setOnClickListener(new ReplyMoreClickListener(this ,mCommentBean ,reply_r ,position));

            //赞
            if (TextUtils.equals(reply_r.getLiked(), "1")) {
                // The reply's like state uses the same colors and drawables as the comment's.
                holder.tv_like_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                holder.iv_like_1.setMyImageDrawable(339);
            } else {
                holder.tv_like_1.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
                holder.iv_like_1.setMyImageDrawable(349);
            }

            holder.fl_like_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 0 makes subLike toggle the first reply of this comment.
                    subLike(0, position);
                }
            });

            //点击回复按钮
            holder.tv_r_reply_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing the reply makes the hint and the request target that reply's author
                    // and id, while the parent comment still supplies cid.
                    showReplyEditPop(position, mCommentBean, reply_r, context);
                }
            });


            // The second row is filled only when there are at least two replies, and it shows
            // index 1. Later replies are reached through the "more replies" link.
            if (mCommentBean.getReply().size() >= 2) {
                //显示第二组
                holder.rl_r_1.setVisibility(View.VISIBLE);
                holder.rl_r_2.setVisibility(View.VISIBLE);

                CommentBean reply_r_2 = mCommentBean.getReply().get(1);

                //评论内容
                holder.tv_r_detail_2.bind(reply_r_2);
                // Same prefix rule, for the second reply.
                if (!TextUtils.equals(reply_r_2.getReply_id(), "0") && !(TextUtils.isEmpty(reply_r_2.getReply_id()))) {
                    String reply = StringResources.getInstance().getString(1294);
                    String content = reply + reply_r_2.getTo_uname() + ": " + reply_r_2.getContent();
                    holder.tv_r_detail_2.setRegexpMention(reply_r_2.getTo_uname()+": ");
                    holder.tv_r_detail_2.setContent(content);

                } else
                    holder.tv_r_detail_2.setContent(reply_r_2.getContent());
                //日期
                if (!TextUtils.isEmpty(reply_r_2.getDate())) {
                    long l = Long.parseLong(reply_r_2.getDate()) * 1000L;
                    String date = DateTimeUtils.formatTime(l);
                    holder.tv_r_time_2.setText(date);
                }

                //用户名称
                if (TextUtils.equals("1", reply_r_2.getVp())) {
                    Drawable konw = AppCompatResources.getDrawable(context, R.drawable.w12eggnog_wisest);
                    konw.setBounds(0, 0, konw.getMinimumWidth(), konw.getMinimumHeight());
                    holder.tv_r_name_2.setCompoundDrawables(null, null, konw, null);
                    holder.tv_r_name_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                } else {
                    holder.tv_r_name_2.setCompoundDrawables(null, null, null, null);
                    holder.tv_r_name_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
                }

                holder.tv_r_name_2.setText(reply_r_2.getUname());
                //赞
                holder.tv_like_2.setText(reply_r_2.getLikes());

                //headpic cover
                if (TextUtils.isEmpty(reply_r_2.getCover())) {
                    holder.iv_r_header2.setVisibility(View.VISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.INVISIBLE);
                    String name = TextUtils.isEmpty(reply_r_2.getUname()) ? "" : reply_r_2.getUname().substring(0, 1);
                    holder.iv_r_header2.setText(name);
                } else {
                    holder.iv_r_header2.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlRounded(context, holder.iv_r_header2_new, reply_r_2.getCover(), R.drawable.q15pompous_front);
                }

                // The second row's avatar, text and row taps route to its own Reply button in the
                // same way as the first row.
                holder.iv_r_header2_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof MoviePlayActivity) {
                            ((MoviePlayActivity) context).sendPoint(109);
                        }
                        holder.tv_r_reply_2.performClick();
                    }
                });

                //点击头像
                holder.iv_r_header2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.iv_r_header2_new.performClick();
                    }
                });

                //赞
                if (TextUtils.equals(reply_r_2.getLiked(), "1")) {
                    holder.tv_like_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                    holder.iv_like_2.setMyImageDrawable(339);
                } else {
                    holder.tv_like_2.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
                    holder.iv_like_2.setMyImageDrawable(349);
                }
                holder.fl_like_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Index 1 makes subLike toggle the second reply.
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
                    public boolean onLongClick(View view) {
                        holder.iv_r_more_2.performClick();
                        return true;
                    }
                });


                holder.rl_r_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.tv_r_reply_2.performClick();
                    }
                });


                //更多按钮 点击事件
                holder.iv_r_more_2.setOnClickListener(new SecondReplyMoreClickListener(this ,mCommentBean ,reply_r_2 ,position));

                //评论
                holder.tv_r_reply_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Aims the dialog and the request at the second reply.
                        showReplyEditPop(position, mCommentBean, reply_r_2, context);
                    }
                });

            }
        }
    }

    /**
     * These fields keep the state of the last opened reply dialog, so submitLoginReplyData can
     * send it after the user logs in. Each showReplyEditPop call overwrites them.
     */
    private CommentBean loginCommentBean; //用户登录后回复评论
    private int loginPos;
    private CommentBean loinReplyBean; //回复评论
    private String loginContent;
    /**
     * Set to true each time a dialog opens, so the first text change in each dialog reports event
     * 123 exactly once.
     */
    private boolean isReportInputPoint; //是否上报输入动作


    // 显示评论 回复input 弹窗
    private void showReplyEditPop(int pos, CommentBean commentResponse_data, CommentBean replyResponse, FragmentActivity activity) {
        // The target is saved before the dialog shows, so a submit made while logged out can be
        // replayed later.
        this.isReportInputPoint = true;
        this.loginCommentBean = commentResponse_data;
        this.loinReplyBean = replyResponse;
        this.loginPos = pos;
        // The hint is the localized prefix plus the name being answered: the reply's author when a
        // reply is given, otherwise the comment's author.
        String hint = StringResources.getInstance().getString(1294) + commentResponse_data.getUname();
        if (replyResponse != null) {
            hint = StringResources.getInstance().getString(1294) + replyResponse.getUname();
        }
        if (context instanceof MoviePlayActivity){
            ((MoviePlayActivity) context).sendPoint(86);
        }
        ReplyInputDialog inputDialog = new ReplyInputDialog(hint, "", new ReplyInputDialog.InputListener() {
            @Override
            public void onTextChanged(String str) {
                // Cleared on the first change, so later keystrokes send no event.
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    //上报输入动作
                    if (context instanceof MoviePlayActivity){
                        ((MoviePlayActivity) context).sendPoint(123);
                    }
                }
                // Keeps the latest typed text, which is what submitLoginReplyData sends.
                loginContent = str;
            }

            @Override
            public void onSubmit(String Content) {
                //回复按钮点击
                if (UserSession.isLoggedIn()) {
                    submitReply(commentResponse_data, replyResponse, Content, pos);
                } else {
                    if (context instanceof MoviePlayActivity){
                        ((MoviePlayActivity) context).showLoginDialog("18", 1);
                    }

                }
            }
        });
        // Shown through the activity's fragment manager under the tag "input".
        inputDialog.show(activity.getSupportFragmentManager(), "input");
    }




    // 提交回复
    public void submitReply(CommentBean commentResponse_data, CommentBean replyResponse, String content, int pos) {
        // Builds a reply request. For a reply to the comment, reply_id stays "0" and the comment's
        // author is the target. For a reply to a reply, reply_id, to_uid and uname come from that
        // reply. cid is always the parent comment's id, and local state changes only when the
        // response carries the new reply.
        String cid = commentResponse_data.getId();
        String to_uid; // 也就是uid ，给谁回复
        String reply_id = "0";
        String uname;
        if (replyResponse == null) {
            //回复第一条评论
            to_uid = commentResponse_data.getUid();
            uname = commentResponse_data.getUname();
        } else {
            to_uid = replyResponse.getUid();
            reply_id = replyResponse.getId();
            uname = replyResponse.getUname();
        }
        if (context instanceof MoviePlayActivity){
            ((MoviePlayActivity) context).sendPoint(90);
        }

        // The sender's id and user_name come from UserSession, and t_id is whatever setT_id last
        // stored.
        ApiService.submitLongForm(mType, UserSession.getUserId(),
                t_id, content, cid, to_uid
                , UserSession.getUserInfo().user_name, reply_id, uname, new StatusListener() {
                    @Override
                    public void onMessageReceived(int code, String message) {
                        // If the response does not parse or has no data, the list is left
                        // unchanged and no message shows. onCodeReceived does nothing.
                        CommentResponse res = JsonUtils.fromJson(message, CommentResponse.class);
                        if (res != null ) {
                            if (res.getData() != null) {
                                // The reply list is created on demand. The new reply goes to index
                                // 0, so it appears in the first inline row. pos is the index in
                                // datas captured when the dialog opened.
                                if (datas.get(pos).getReply() == null) datas.get(pos).setReply(new ArrayList<>());
                                datas.get(pos).getReply().add(0, res.getData());
                                notifyItemChanged(pos);
                                ToastUtils.showShortToast(StringResources.getInstance().getString(1247));
                            }
                        }
                    }

                    @Override
                    public void onCodeReceived(int code, String message) {

                    }
                });
    }

    // 删除评论
    final void deleteComment(final int position, final CommentBean comment) {
        // Deletes a comment (position -1) or the reply at that index of comment.getReply(). The
        // item listener is told first. Then the request goes out with type "1" for a comment or
        // "2" for a reply, plus the parent comment's id. Callers remove the item locally
        // themselves. When the server answers, an IdEvent with the parent comment's id is posted.
        if (onItemClickListener !=null){
            onItemClickListener.onItemDelete(comment ,position);
        }
        String id = "";
        String type = "";
        if (position == -1) {
            id = comment.getId();
            type = "1";
        } else { //回复处删除
            // The reply id is read here, so callers must call this before removing that reply from
            // the list.
            id = comment.getReply().get(position).getId();
            type = "2";
        }
        ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
        ApiService.submitSix(mType,
                UserSession.getUserId(), id, t_id, type,comment.getId(),
                new StatusListener() {
                    @Override
                    public void onCodeReceived(int code, String message) {
                    }

                    @Override
                    public void onMessageReceived(int code, String message) {
                        // Posted for any message response whatever its content. Responses routed
                        // to onCodeReceived post nothing.
                        EventBus.getInstance().post(new IdEvent(comment.getId()));
                    }
                });
    }

    /**
     * Holder for the -3 and -30 layouts, which show no per-item content.
     */
    private class PlaceholderHolder extends RecyclerView.ViewHolder {
        PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }

    //  CommentHolder 影视评论
    public class SearCommentHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor from the ids in these annotations.
         */
        @BindView(R.id.dNeQ)
        ExpandableTextView tv_c_detail;
        @BindView(R.id.dlmv)
        TextView tv_c_name;
        @BindView(R.id.djTz)
        TextView tv_c_time;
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
        @BindView(R.id.dJWf)
        LinearLayout ll_reply;

        /**
         * First inline reply row.
         */
        @BindView(R.id.dGzs)
        RelativeLayout rl_r_1;
        @BindView(R.id.dLny)
        RelativeLayout rl_root_comment;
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

        /**
         * Second inline reply row.
         */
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
        ThemeImageView iv_c_more; //更多按钮
        @BindView(R.id.dnCe)
        ThemeImageView iv_s_sq1;
        @BindView(R.id.dNaH)
        ThemeImageView iv_s_sq;

        SearCommentHolder(View view) {
            super(view);
            // Binding must come before the labels below, since the fields are null until then.
            ButterKnife.bind(this, view);
            // These labels are fixed text, so they are set once per holder rather than on every
            // bind.
            tv_more_reply.setText(StringResources.getInstance().getString(1255));
            tv_r_reply_2.setText(StringResources.getInstance().getString(988));
            tv_r_reply_1.setText(StringResources.getInstance().getString(988));
            tv_c_reply.setText(StringResources.getInstance().getString(988));

        }
    }


    /**
     * Receives the chosen sort code: "2" from rb_top, "1" from rb_new.
     */
    public interface OnCommentSelectTypeListener {
        void onSelect(String type);
    }

    // 影视评论排列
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

            // A tap on the choice that is already selected returns early, so the listener fires
            // only on a change. Colors and selection swap locally at once, and reloading the list
            // is left to the listener.
            rb_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                }
            });

            rb_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rb_new.isSelected()) {
                        return;
                    }
                    rb_top.setTextColor(context.getResources().getColor(R.color.aGV));
                    rb_new.setTextColor(context.getResources().getColor(R.color.aJk));
                    rb_new.setSelected(true);
                    rb_top.setSelected(false);

                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("1");
                    }
                }
            });
        }
    }

    // 评论排列选中状态
    private void setHolder_CommentSelectHolder(SearCommentTypeSelectHolder holder, int position) {
        // Sets the selector from the item's data_type. "2" selects rb_top, and any other value,
        // null included, selects rb_new. Text color, selected state and background are all set for
        // both choices, so a recycled holder shows a consistent pair.
        CommentBean data = datas.get(position);
        if (TextUtils.equals(data.data_type, "2")) {
            holder.rb_new.setSelected(false);
            holder.rb_new.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            holder.rb_new.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image3));


            holder.rb_top.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.rb_top.setSelected(true);
            holder.rb_top.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));
        } else {
            holder.rb_new.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.rb_new.setSelected(true);
            holder.rb_new.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));

            holder.rb_top.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            holder.rb_top.setSelected(false);
            holder.rb_top.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image3));
        }
    }


    public interface OnDetailClickListener {
         void onDetailClick(MovieBean movieBean ,int pos, ThemeImageView iv);
    }

    /**
     * deleteComment calls onItemDelete before it sends its request.
     */
    public interface OnItemClickListener {
        void onItemDelete(CommentBean bean, int pos);
        void onItemClick(CommentBean bean, int pos);
    }
    

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    /**
     * Read each time a request is built, so a change affects later requests only.
     */
    public void setT_id(String t_id) {
        this.t_id = t_id;
    }



    // 登录后提交回复
    public void submitLoginReplyData() {
        // Replays the last reply dialog's target with the last typed text. It does nothing if no
        // dialog has been opened.
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loinReplyBean, loginContent, loginPos);
        }
    }

    // 点赞/取消点赞
    private void subLike(int pos, int position) {
        // Toggles a like locally, refreshes the row, then reports it. pos is -1 for the comment or
        // an index into its replies. The count and flag flip before the request and the response
        // is ignored, so the screen keeps the new state whatever the server answers. Logged-out
        // users get the login dialog only when the host is MoviePlayActivity.
        if (UserSession.isLoggedIn()) {
            CommentBean commentResponse_data = datas.get(position);
            String id = "";
            String type = "";
            // Starts as "0", but both branches replace it with the liked item author's id.
            String reply_uid = "0";
            String likesData = commentResponse_data.getLikes();
            // An empty count is treated as 0.
            if (TextUtils.isEmpty(likesData)){
                likesData = "0";
            }

            // Comment case: liked "0" means this tap likes it (type "1", count +1), and any other
            // value unlikes it (type "2", count -1). For likes "5" and liked "0", the bean becomes
            // likes "6" and liked "1". A non-numeric count throws NumberFormatException before
            // anything is sent.
            if (pos == -1) {
                id = commentResponse_data.getId();
                reply_uid = commentResponse_data.getUid();
                type = "2";
                if (TextUtils.equals(commentResponse_data.getLiked(), "0")) {
                    type = "1";
                }
                commentResponse_data.setLikes(TextUtils.equals(commentResponse_data.getLiked(),"0") ?
                        (Integer.parseInt(likesData) + 1) + "" : (Integer.parseInt(likesData) - 1) + "");
                commentResponse_data.setLiked(TextUtils.equals(commentResponse_data.getLiked(), "0") ? "1" : "0");
                // pos is reused as the value sent to the server: 1 for a comment, 2 for a reply.
                pos =  1;
            } else {
                // pos indexes the parent's reply list, so 0 and 1 match the two inline rows.
                CommentBean replyResponse = commentResponse_data.getReply().get(pos);
                id = replyResponse.getId();
                reply_uid = replyResponse.getUid();
                type = "1";
                // Same rule as the comment case: liked "0" likes (type "1"), anything else unlikes
                // (type "2").
                if (TextUtils.equals(replyResponse.getLiked(), "0")) {
                    type = "1";
                } else {
                    type = "2";
                }


                String likes = replyResponse.getLikes();
                if (TextUtils.isEmpty(likes)) {
                    likes = "0";
                }

                // Same count handling as the comment: empty counts as 0, and a non-numeric count
                // throws before the request.
                replyResponse.setLikes(TextUtils.equals(replyResponse.getLiked(),"0") ?
                        (Integer.parseInt(likes) + 1) + "" : (Integer.parseInt(likes) - 1) + "");

                replyResponse.setLiked(TextUtils.equals(replyResponse.getLiked(), "0") ? "1" : "0");
                pos = 2;
            }
            // Rebinds the row at once from the flipped bean.
            notifyItemChanged(position);
            // Reports event 88 for a like and 89 for an unlike when the host is MoviePlayActivity.
            if (TextUtils.equals(type, "1")){
                if (context instanceof MoviePlayActivity){
                    ((MoviePlayActivity) context).sendPoint(88);
                }
            } else {
                //取消点赞
                if (context instanceof MoviePlayActivity){
                    ((MoviePlayActivity) context).sendPoint(89);
                }
            }
            
            //取消点赞 点赞接口上報
            ApiService.submitWithDevice(t_id,mType,
                    id,pos+"",type,reply_uid,
                    new StatusListener() {
                        @Override
                        public void onCodeReceived(int code, String message) {

                        }

                        @Override
                        public void onMessageReceived(int code, String message) {

                        }
                    });
        } else {
            if (context instanceof MoviePlayActivity){
                ((MoviePlayActivity) context).showLoginDialog("19", -1);
            }
        }
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener onCommentSelectTypeListener) {
        this.onCommentSelectTypeListener = onCommentSelectTypeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnCastClickListener(MovieGridAdapter.OnMovieClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }

    //显示foot
    public void setFooterView(View footerView) {
        // Assigned before notifying, so getItemCount already includes the footer and
        // getItemCount() - 1 is its position. With 3 items that position is 3.
        this.mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void removeFooterView() {
        if (mFooterView != null) {
            // Notified before clearing, while getItemCount still counts the footer, so the removed
            // position is the footer's.
            notifyItemRemoved(getItemCount() - 1);
            this.mFooterView = null;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot each for a header and a footer. Three items with only a footer give 4.
        if (mHeaderView == null && mFooterView == null) {
            return datas.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return datas.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return datas.size() + 1;
        } else {
            return datas.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer take the first and last slots, and other positions use the item's own
        // mtype as the view type. With 3 items and a footer, position 3 gives TYPE_FOOTER and
        // positions 0 to 2 give their mtype. An empty list falls back to the default type.
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        if (datas.size() > 0) {
            return datas.get(position).mtype;
        } else {
            return super.getItemViewType(position);
        }
    }
    //底部按钮
    private class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }



    public void setDetailInfoClick(OnDetailClickListener onDetailClickListener) {
         this.onDetailClickListener = onDetailClickListener;
    }

    public void setOnMovieItemClick(MovieGridAdapter.OnMovieClickListener onMovieItemClick) {
        this.onMovieItemClick = onMovieItemClick;
    }

    // 横向列表
    private class NestedListHolder extends RecyclerView.ViewHolder {
        MovieGridAdapter adapter;
        RecyclerView rvm;

        /**
         * Builds a horizontal list with its own MovieGridAdapter. Nested scrolling is off so the
         * inner list does not drive the outer list's scroll.
         */
        NestedListHolder(View view) {
            super(view);
            rvm = view.findViewById(R.id.diRQ);
            rvm.setNestedScrollingEnabled(false);
            adapter = new MovieGridAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context); // 列表样式
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvm.setLayoutManager(linearLayoutManager);
            rvm.setAdapter(adapter);
        }
    }

}
