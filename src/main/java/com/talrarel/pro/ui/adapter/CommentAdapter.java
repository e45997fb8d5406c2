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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.data.bean.comment.CommentResponse;
import com.talrarel.pro.data.event.IdEvent;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.popwindow.comment.ReplyListPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ImageUtils;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.view.myexp.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    List<CommentBean> datas = new ArrayList<>();
    FragmentActivity context;
    String mType;

    private String movie_id;
    private String s_id = "";
    private String t_id = "";

    public CommentAdapter(FragmentActivity context, String movie_id, String mType, String s_id, String t_id) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.s_id = s_id;
        this.t_id = t_id;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder gholder, int position) {

        if (gholder instanceof SearHolder) {
            final SearHolder holder = (SearHolder) gholder;
            bindHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.g14message_keywords, parent, false);
        SearHolder holder = new SearHolder(view);

        return holder;
    }

    public void setDatas(List<CommentBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
    }

    private void bindHolder(final SearHolder holder, final int position) {
        CommentBean bean = datas.get(position);

        if (datas.size() == 1) {
            holder.view_div.setVisibility(View.GONE);
        } else {
            holder.view_div.setVisibility(View.VISIBLE);
        }
        holder.tv_c_detail.bind(bean);
        if (!TextUtils.equals(bean.getReply_id(), "0") && !TextUtils.isEmpty(bean.getReply_id())) {
            String replyStr = StringResources.getInstance().getString(1294) + bean.getTo_uname();
            replyStr += ": ";
            replyStr += bean.getContent();


            holder.tv_c_detail.setRegexpMention(bean.getTo_uname() + ": ");
            holder.tv_c_detail.setContent(replyStr);
        } else {
            holder.tv_c_detail.setContent(bean.getContent());
        }

        if (!TextUtils.isEmpty(bean.getDate())) {
            long getAt = Long.parseLong(bean.getDate());
            getAt *= 1000;
            holder.tv_c_time.setText(DateTimeUtils.formatTime(getAt));
        }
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
        if (TextUtils.isEmpty(bean.getCover())) {
            holder.iv_c_header.setVisibility(View.VISIBLE);
            holder.iv_c_header_new.setVisibility(View.INVISIBLE);
            holder.iv_c_header.setText(TextUtils.isEmpty(bean.getUname()) ? "" : bean.getUname().substring(0, 1));
        } else {
            holder.iv_c_header.setVisibility(View.INVISIBLE);
            holder.iv_c_header_new.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, holder.iv_c_header_new, bean.getCover(), R.drawable.q15pompous_front);
        }
        holder.iv_c_header_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(109);
                }
                holder.tv_c_reply.performClick();
            }
        });
        holder.iv_c_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.iv_c_header_new.performClick();
            }
        });

        holder.tv_c_like.setText(bean.getLikes());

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

        holder.rl_root_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.iv_c_more_btn.performClick();
                return false;
            }
        });

        holder.iv_c_more_btn.setOnClickListener(new MoreButtonListener(this, bean, position));

        holder.fl_c_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subLike(-1, position);
            }
        });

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
                showReplyEditPop(position, bean, null, context);
            }
        });

        if (bean.getReply() == null || bean.getReply().size() == 0) {
            holder.ll_reply.setVisibility(View.GONE);
        } else {
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.rl_r_1.setVisibility(View.VISIBLE);
            holder.rl_r_2.setVisibility(View.GONE);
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
                ImageUtils.loadImage(context, holder.iv_r_header1_new, replyBean.getCover(), R.drawable.q15pompous_front);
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
                    return false;
                }
            });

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
                    ImageUtils.loadImage(context, holder.iv_r_header2_new, replyBean2.getCover(), R.drawable.q15pompous_front);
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
                        return false;
                    }
                });

                holder.rl_r_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tv_r_reply_2.performClick();
                    }
                });

                holder.iv_r_more_2.setOnClickListener(new SecondReplyMoreListener(this, bean, replyBean2, position));
                holder.tv_r_reply_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReplyEditPop(position, bean, replyBean2, context);
                    }
                });
            }
        }
    }


    private String loginContent;
    private boolean isReportInputPoint;

    private void showReplyEditPop(final int position, final CommentBean commentData, CommentBean replyData, FragmentActivity activity) {
        isReportInputPoint = true;
        loginCommentBean = commentData;
        loginReplyBean = replyData;
        loginPos = position;
        String intput = StringResources.getInstance().getString(1294) + commentData.getUname();
        if (replyData != null) {
            intput = StringResources.getInstance().getString(1294) + replyData.getUname();
        }

        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(86);
        }

        ReplyInputDialog md = new ReplyInputDialog(intput, "", new ReplyInputDialog.InputListener() {
            @Override
            public void onSubmit(String content) {
                if (UserSession.isLoggedIn()) {
                    submitReply(commentData, replyData, content, position);
                } else {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).showLoginDialog("18", 3);
                    }
                }
            }

            @Override
            public void onInput(String content) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(123);
                    }
                }
                loginContent = content;
            }
        });
        md.show(activity.getSupportFragmentManager(), "input");
    }

    //登录成功后,取出输入框的内容进行提交
    private CommentBean loginCommentBean;
    private CommentBean loginReplyBean;
    private int loginPos;

    public void submitLoginReplyData() {
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loginReplyBean, loginContent, loginPos);
        }
    }

    private void subLike(int flag, int position) {
        if (UserSession.isLoggedIn()) {
            CommentBean commentBean = datas.get(position);
            String likes = commentBean.getLikes();
            if (TextUtils.isEmpty(likes)) {
                likes = "0";
            }
            String action;
            String id, to_uid;
            if (flag == -1) {
                id = commentBean.getId();
                to_uid = commentBean.getUid();
                action = TextUtils.equals(commentBean.getLiked(), "0") ? "1" : "2";
                commentBean.setLikes(TextUtils.equals(commentBean.getLiked(), "0") ? (Integer.parseInt(likes) + 1) + "" : (Integer.parseInt(likes) - 1) + "");
                commentBean.setLiked(TextUtils.equals(commentBean.getLiked(), "0") ? "1" : "0");
            } else {
                CommentBean replyBean = commentBean.getReply().get(flag);
                id = replyBean.getId();
                to_uid = replyBean.getUid();
                action = TextUtils.equals(replyBean.getLiked(), "0") ? "1" : "2";
                String replyLikes = replyBean.getLikes();

                if (TextUtils.isEmpty(replyLikes)) {
                    replyLikes = "0";
                }
                replyBean.setLikes(TextUtils.equals(replyBean.getLiked(), "0") ? (Integer.parseInt(replyLikes) + 1) + "" : (Integer.parseInt(replyLikes) - 1) + "");
                replyBean.setLiked(TextUtils.equals(replyBean.getLiked(), "0") ? "1" : "0");
            }
            if (TextUtils.equals(action, "1")) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(88);
                }
            } else {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(89);
                }
            }
            notifyItemChanged(position);
            ApiService.submitWithDevice(t_id, mType, id, "2", action, to_uid, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String text) {
                }

                @Override
                public void onCodeReceived(int code, String text) {
                }
            });
        } else {
            if (context instanceof MoviePlayActivity) {
                ((MoviePlayActivity) context).showLoginDialog("19", -1);
            }
        }
    }

    public void submitReply(CommentBean commentData, CommentBean replyData, String content, int position) {
        String rootId, toId, toUid, uName;
        rootId = commentData.getId();
        if (replyData == null) {
            toId = commentData.getId();
            toUid = commentData.getUid();
            rootId = commentData.getRoot_id();
            uName = commentData.getUname();
        } else {
            toId = replyData.getId();
            toUid = replyData.getUid();
            uName = replyData.getUname();
        }

        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(90);
        }

        ApiService.submitLongForm(mType, UserSession.getUserToken(), t_id, content, rootId, toUid,
                UserSession.getUserInfo().user_name, toId, uName, new StatusListener() {
                    @Override
                    public void onMessageReceived(int code, String text) {
                        CommentResponse bean = JsonUtils.fromJson2(text, CommentResponse.class);
                        if (bean != null && bean.getData() != null) {
                            datas.add(0, bean.getData());
                            notifyDataSetChanged();
                            ToastUtils.showShortToast(StringResources.getInstance().getString(1247));
                        }
                    }

                    @Override
                    public void onCodeReceived(int code, String text) {
                    }
                });
    }

    //删除评论
    final void deleteComment(int flag, CommentBean commentBean) {
        String id;
        if (flag == -1) {
            id = commentBean.getId();
        } else {
            id = commentBean.getReply().get(flag).getId();
        }
        ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
        ApiService.deleteComment(mType, UserSession.getUserToken(), id, t_id,
                "2", commentBean.getRoot_id(), new StatusListener() {
                    @Override
                    public void onMessageReceived(int code, String text) {
                        EventBus.getInstance().post(new IdEvent(commentBean.getId()));
                    }

                    @Override
                    public void onCodeReceived(int code, String text) {
                    }
                });
    }

    public class SearHolder extends RecyclerView.ViewHolder {
        public SearHolder(View view) {
            super(view);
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

}
