/*
 * Shows movies in a RecyclerView where each adapter position is a row of up to three movie cards.
 * setDatas splits a flat bean list into chunks of three. onCreateViewHolder inflates one row
 * layout, and MovieViewHolder sizes its three card slots from ScreenUtil. onBindViewHolder passes
 * each row to setHolder_SearHolder, which fills one slot per bean through dealWithView1/2/3. A
 * bean whose id is "-100" is drawn as a tile that opens TopicMovieActivity for the whole list;
 * other beans show poster, rating and badges, and they open a topic page or the player. Favorite
 * taps go through saveFav, which updates MovieDataManager2 and redraws every row. The list-level
 * fields stored by the seven-argument setDatas are read by every click handler and analytics
 * report, so they reflect whichever call ran last.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds rows of three movie beans and keeps no view types beyond the single row layout.
 */
public class MovieRowAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Outer list index equals adapter position; each inner list holds one to three beans, so
     * getItemCount counts rows, not movies.
     */
    private List<List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>> mDatas = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * Read once in the constructor; a later change in screen width is not picked up by this
     * adapter.
     */
    private final int screenWidth;

    private Activity context;

    /**
     * List-level title, list id and video type, set by the seven-argument setDatas and passed to
     * TopicMovieActivity and EventReporter from the click handlers.
     */
    private String tilte;
    private String mlistId;
    private String videoType;

    /**
     * Only forwarded to EventReporter.reportEvent, never shown.
     */
    private String scename;

    /**
     * Forwarded as an argument to every TopicMovieActivity.startMyActivity call made from a card.
     */
    private String itemType;

    /**
     * Fixed at construction; it is the first argument of every EventReporter call and the last
     * argument of every TopicMovieActivity launch.
     */
    private String tabName;

    /**
     * The Activity is kept for inflating rows, reading resources and starting activities, so the
     * adapter must not outlive it.
     */
    public MovieRowAdapter2(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    // Appends a "-100" placeholder ("more" card) when asked, then groups the movies into rows of three.
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataBean, boolean showAll) {
        // Null or empty input leaves mDatas untouched, and this overload never clears it, so
        // calling it twice in a row appends the second batch of rows after the first.
        if (dataBean != null && dataBean.size() > 0) {
            if (showAll) {
                // The extra bean is added only with showAll and more than four beans; the
                // last-element check keeps repeated calls with the same list from adding it twice.
                // The caller's own list gains the bean. Example: five beans plus showAll become
                // six, which fill exactly two rows.
                if (dataBean.size() > 4) {
                    if (!TextUtils.equals(dataBean.get(dataBean.size() - 1).getId(), "-100")) {
                        MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                        bean.setId("-100");
                        dataBean.add(bean);
                    }
                }
            }
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> row = null;
            // A new row opens whenever i is a multiple of three, so row is never null when add
            // runs. Example: seven beans give rows [0,1,2], [3,4,5] and [6].
            for (int i = 0; i < dataBean.size(); i++) {
                if (i % 3 == 0) {
                    row = new ArrayList<>();
                    mDatas.add(row);
                }
                row.add(dataBean.get(i));
            }
        }
    }

    /**
     * Clears the old rows and stores the list-level fields before chunking, so this call replaces
     * content instead of appending to it.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataBean, boolean showAll, String title, String mlistId, String videoType, String type,String scenename) {
        mDatas.clear();
        this.tilte = title;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scenename;
        this.itemType = type;
        setDatas(dataBean, showAll);
    }

    /**
     * Fills slot one; dealWithView2 and dealWithView3 repeat the same steps on the views ending in
     * 2 and 3. Because holders are recycled, each branch sets visibility, text and listeners that
     * the other branch may have changed.
     */
    private void dealWithView1(final MovieViewHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieBean) {
        // "-100" is the id given to the bean appended by setDatas.
        if (TextUtils.equals(movieBean.getId(),"-100")) {
            holder.rateContainer.setVisibility(View.GONE);
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.rateLayout.setVisibility(View.GONE);
            holder.openCountText.setVisibility(View.GONE);
            holder.posterImage.setVisibility(View.GONE);
            holder.notifyView.setVisibility(View.VISIBLE);
            holder.dubText.setText("");
            holder.favButton.setVisibility(View.GONE);
            holder.notifyView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.c4trousseau_notify));
            // The whole slot root becomes the tap target and opens the list-level topic page with
            // mlistId and tilte; ClickGuard.isFastClick drops a tap that comes too soon after
            // another.
            holder.addButtonRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()){
                        return;
                    }
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType,"1",tabName);
                }
            });

        } else {
            // Removes a "-100" listener left on a recycled holder, so a normal card does not open
            // the list page.
            holder.addButtonRoot.setOnClickListener(null);
            holder.favButton.setVisibility(View.VISIBLE);
            holder.posterImage.setVisibility(View.VISIBLE);
            holder.notifyView.setVisibility(View.GONE);
            holder.titleText.setText(movieBean.getTitle());
            holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses the context from ResourceUtil for the image request and shows y15corner_desc as
            // the placeholder.
            ImageLoader.loadImage(ResourceUtil.getContext(), holder.posterImage, movieBean.getCover(), R.drawable.y15corner_desc);
            // open_type "1" beans show a count label instead of rate and favorite, and a poster
            // tap opens TopicMovieActivity with this bean's id and title rather than the player.
            if (TextUtils.equals(movieBean.getOpen_type(), "1")) {
                holder.rateText.setVisibility(View.GONE);
                holder.favButton.setVisibility(View.GONE);
                holder.openCountText.setTextColor(context.getResources().getColor(R.color.ael));
                holder.openCountText.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                // The label is getCnts, a space, then the string ByteTextUtil returns for 740.
                holder.openCountText.setText(movieBean.getCnts() + " " + ByteTextUtil.getInstance().getText(740));
                holder.openCountText.setTypeface(Typeface.DEFAULT);
                holder.posterImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportEvent(tabName, "6", movieBean.getId(), movieBean.getTitle(), "5", scename, mlistId, tilte);
                        TopicMovieActivity.startMyActivity(context, movieBean.getId()+"",movieBean.getTitle(), ByteTextUtil.decode(new byte[]{},new byte[]{}),itemType,"7",tabName);
                    }
                });
            } else {
                // Makes the rate views visible again, because a recycled holder may have hidden
                // them on an earlier bind.
                holder.rateText.setVisibility(View.VISIBLE);
                holder.rateLayout.setVisibility(View.VISIBLE);
                holder.infoContainer.setVisibility(View.VISIBLE);
                // An empty rate hides the rate layout. A one-character rate gets ".0": "8" becomes
                // "8.0". The new value is written back into the bean, so a later bind sees length
                // 3 and leaves it alone.
                if (TextUtils.isEmpty(movieBean.getRate())) {
                    holder.rateLayout.setVisibility(View.GONE);
                } else {
                    if (movieBean.getRate().length() == 1) {
                        movieBean.setRate(movieBean.getRate() + ".0");
                    }
                }
                holder.rateText.setText(movieBean.getRate());

                holder.rateContainer.setVisibility(View.VISIBLE);
                // new_flag "1" prefixes the episode state with the ByteTextUtil string for 444 and
                // uses color adI; otherwise the plain state is shown in aFm.
                if (TextUtils.equals(movieBean.getNew_flag(), "1")) {
                    holder.epStateText.setText(ByteTextUtil.getInstance().getText(444) + " " + movieBean.getEp_state());
                    holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.adI));
                } else {
                    holder.epStateText.setText(movieBean.getEp_state());
                    holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.aFm));
                }

                // The subtitle label's text is set once in MovieViewHolder; here only its
                // visibility follows sub.
                if (TextUtils.equals(movieBean.getSub(), "1")) {
                    holder. subText.setVisibility(View.VISIBLE);
                } else {
                    holder. subText.setVisibility(View.GONE);
                }

                // dub "1" selects the string for 796. Without it the label is INVISIBLE rather
                // than GONE, so it keeps its space in the layout.
                String dubString = "";
                if (TextUtils.equals(movieBean.getDub(), "1")) {
                    dubString = ByteTextUtil.getInstance().getText(796);
                }
                if (TextUtils.isEmpty(dubString)) {
                    holder.dubText.setVisibility(View.INVISIBLE);
                } else {
                    holder.dubText.setVisibility(View.VISIBLE);
                    holder.dubText.setText(dubString);
                }
                // Only one badge is shown, and the first matching test wins. A quality match comes
                // first, then finished equal to "0", then age_flag "1". If none match, the badge
                // is hidden.
                if (TextUtils.equals(movieBean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    holder.qualityText.setText(ByteTextUtil.getInstance().getText(983));
                    holder.qualityText.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                    holder.qualityText.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(movieBean.finished)
                        && TextUtils.equals(movieBean.finished, "0")) {
                    holder.qualityText.setText(ByteTextUtil.getInstance().getText(1395));
                    holder.qualityText.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                    holder.qualityText.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(movieBean.getAge_flag(), "1")) {
                    holder.qualityText.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    holder.qualityText.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityText.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityText.setVisibility(View.GONE);
                }
                // Checks the collection with the bare bean id. Tag 1 marks the button as in the
                // collection and tag 2 as not in it; the drawables 249 and 248 go to
                // setMyImageDrawable.
                if (MovieDataManager2.getInstance().isInCollection(movieBean.getId())) {
                    holder.favButton.setMyImageDrawable(249);
                    holder.favButton.setTag(1);
                } else {
                    holder.favButton.setMyImageDrawable(248);
                    holder.favButton.setTag(2);
                }
                // The tap is reported as event "6" with "20" and then opens the player through
                // ActivityNavigator.startPlayerAndFinish, guarded against fast repeat taps.
                holder.posterImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick()){
                            return;
                        }
                        EventReporter.reportEvent(tabName, "6", movieBean.getId(), movieBean.getTitle(), "20", scename, mlistId, tilte);
                        ActivityNavigator.startPlayerAndFinish(context, movieBean.getId() + "", "", "", 9, 1, movieBean.getTitle(), 5, "", "", false);
                    }
                });
                // Reads the tag at tap time, so saveFav receives the state that was drawn at the
                // last bind.
                holder.favButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveFav((Integer) holder.favButton.getTag(), movieBean);
                    }
                });
            }
        }
    }
    /**
     * Same as dealWithView1, but works on slot two's views; any change to one of these methods has
     * to be repeated in the other two.
     */
    private void dealWithView2(final MovieViewHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieBean) {
        if (TextUtils.equals(movieBean.getId(),"-100")) {
            holder.rateContainer2.setVisibility(View.GONE);
            holder.titleText2.setText("");
            holder.rateText2.setVisibility(View.GONE);
            holder.rateLayout2.setVisibility(View.GONE);
            holder.openCountText2.setVisibility(View.GONE);
            holder.posterImage2.setVisibility(View.GONE);
            holder.notifyView2.setVisibility(View.VISIBLE);
            holder.dubText2.setText("");
            holder.favButton2.setVisibility(View.GONE);
            holder.notifyView2.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.c4trousseau_notify));
            holder.addButtonRoot2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()){
                        return;
                    }
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType,"1",tabName);
                }
            });

        } else {
            // Removes a listener left by an earlier "-100" bind of this recycled holder.
            holder.addButtonRoot2.setOnClickListener(null);
            holder.favButton2.setVisibility(View.VISIBLE);
            holder.posterImage2.setVisibility(View.VISIBLE);
            holder.notifyView2.setVisibility(View.GONE);
            holder.titleText2.setText(movieBean.getTitle());
            holder.posterImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(ResourceUtil.getContext(), holder.posterImage2, movieBean.getCover(), R.drawable.y15corner_desc);
            if (TextUtils.equals(movieBean.getOpen_type(), "1")) {
                holder.rateText2.setVisibility(View.GONE);
                holder.favButton2.setVisibility(View.GONE);
                holder.openCountText2.setTextColor(context.getResources().getColor(R.color.ael));
                holder.openCountText2.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                holder.openCountText2.setText(movieBean.getCnts() + " " + ByteTextUtil.getInstance().getText(740));
                holder.openCountText2.setTypeface(Typeface.DEFAULT);
                holder.posterImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportEvent(tabName, "6", movieBean.getId(), movieBean.getTitle(), "5", scename, mlistId, tilte);
                        TopicMovieActivity.startMyActivity(context, movieBean.getId()+"",movieBean.getTitle(), ByteTextUtil.decode(new byte[]{},new byte[]{}),itemType,"7",tabName);
                    }
                });
            } else {
                holder.rateText2.setVisibility(View.VISIBLE);
                holder.rateLayout2.setVisibility(View.VISIBLE);
                holder.infoContainer2.setVisibility(View.VISIBLE);
                // Same rate rule as slot one: an empty rate hides the layout, and a one-character
                // rate gains ".0" in the bean itself.
                if (TextUtils.isEmpty(movieBean.getRate())) {
                    holder.rateLayout2.setVisibility(View.GONE);
                } else {
                    if (movieBean.getRate().length() == 1) {
                        movieBean.setRate(movieBean.getRate() + ".0");
                    }
                }
                holder.rateText2.setText(movieBean.getRate());

                holder.rateContainer2.setVisibility(View.VISIBLE);
                if (TextUtils.equals(movieBean.getNew_flag(), "1")) {
                    holder.epStateText2.setText(ByteTextUtil.getInstance().getText(444) + " " + movieBean.getEp_state());
                    holder.epStateText2.setTextColor(ResourceUtil.getColor(R.color.adI));
                } else {
                    holder.epStateText2.setText(movieBean.getEp_state());
                    holder.epStateText2.setTextColor(ResourceUtil.getColor(R.color.aFm));
                }

                if (TextUtils.equals(movieBean.getSub(), "1")) {
                    holder. subText2.setVisibility(View.VISIBLE);
                } else {
                    holder. subText2.setVisibility(View.GONE);
                }

                String dubString = "";
                if (TextUtils.equals(movieBean.getDub(), "1")) {
                    dubString = ByteTextUtil.getInstance().getText(796);
                }
                if (TextUtils.isEmpty(dubString)) {
                    holder.dubText2.setVisibility(View.INVISIBLE);
                } else {
                    holder.dubText2.setVisibility(View.VISIBLE);
                    holder.dubText2.setText(dubString);
                }
                // Same three-way badge choice as slot one: quality first, then finished "0", then
                // age_flag "1", otherwise hidden.
                if (TextUtils.equals(movieBean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    holder.qualityText2.setText(ByteTextUtil.getInstance().getText(983));
                    holder.qualityText2.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                    holder.qualityText2.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(movieBean.finished)
                        && TextUtils.equals(movieBean.finished, "0")) {
                    holder.qualityText2.setText(ByteTextUtil.getInstance().getText(1395));
                    holder.qualityText2.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                    holder.qualityText2.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(movieBean.getAge_flag(), "1")) {
                    holder.qualityText2.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    holder.qualityText2.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityText2.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityText2.setVisibility(View.GONE);
                }
                // The tag values 1 and 2 set here are what saveFav compares against the stored
                // collection state.
                if (MovieDataManager2.getInstance().isInCollection(movieBean.getId())) {
                    holder.favButton2.setMyImageDrawable(249);
                    holder.favButton2.setTag(1);
                } else {
                    holder.favButton2.setMyImageDrawable(248);
                    holder.favButton2.setTag(2);
                }
                holder.posterImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick()){
                            return;
                        }
                        EventReporter.reportEvent(tabName, "6", movieBean.getId(), movieBean.getTitle(), "20", scename, mlistId, tilte);
                        ActivityNavigator.startPlayerAndFinish(context, movieBean.getId() + "", "", "", 9, 1, movieBean.getTitle(), 5, "", "", false);
                    }
                });
                holder.favButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveFav((Integer) holder.favButton2.getTag(), movieBean);
                    }
                });
            }
        }
    }

    /**
     * Same as dealWithView1, but works on slot three's views.
     */
    private void dealWithView3(final MovieViewHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieBean) {
        if (TextUtils.equals(movieBean.getId(),"-100")) {
            holder.rateContainer3.setVisibility(View.GONE);
            holder.titleText3.setText("");
            holder.rateText3.setVisibility(View.GONE);
            holder.rateLayout3.setVisibility(View.GONE);
            holder.openCountText3.setVisibility(View.GONE);
            holder.posterImage3.setVisibility(View.GONE);
            holder.notifyView3.setVisibility(View.VISIBLE);
            holder.dubText3.setText("");
            holder.favButton3.setVisibility(View.GONE);
            holder.notifyView3.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.c4trousseau_notify));
            holder.addButtonRoot3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()){
                        return;
                    }
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType,"1",tabName);
                }
            });

        } else {
            // Removes a listener left by an earlier "-100" bind of this recycled holder.
            holder.addButtonRoot3.setOnClickListener(null);
            holder.favButton3.setVisibility(View.VISIBLE);
            holder.posterImage3.setVisibility(View.VISIBLE);
            holder.notifyView3.setVisibility(View.GONE);
            holder.titleText3.setText(movieBean.getTitle());
            holder.posterImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(ResourceUtil.getContext(), holder.posterImage3, movieBean.getCover(), R.drawable.y15corner_desc);
            if (TextUtils.equals(movieBean.getOpen_type(), "1")) {
                holder.rateText3.setVisibility(View.GONE);
                holder.favButton3.setVisibility(View.GONE);
                holder.openCountText3.setTextColor(context.getResources().getColor(R.color.ael));
                holder.openCountText3.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                holder.openCountText3.setText(movieBean.getCnts() + " " + ByteTextUtil.getInstance().getText(740));
                holder.openCountText3.setTypeface(Typeface.DEFAULT);
                holder.posterImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportEvent(tabName, "6", movieBean.getId(), movieBean.getTitle(), "5", scename, mlistId, tilte);
                        TopicMovieActivity.startMyActivity(context, movieBean.getId()+"",movieBean.getTitle(), ByteTextUtil.decode(new byte[]{},new byte[]{}),itemType,"7",tabName);
                    }
                });
            } else {
                holder.rateLayout3.setVisibility(View.VISIBLE);
                holder.rateText3.setVisibility(View.VISIBLE);
                holder.infoContainer3.setVisibility(View.VISIBLE);
                // Same rate rule as slot one: an empty rate hides the layout, and a one-character
                // rate gains ".0" in the bean itself.
                if (TextUtils.isEmpty(movieBean.getRate())) {
                    holder.rateLayout3.setVisibility(View.GONE);
                } else {
                    if (movieBean.getRate().length() == 1) {
                        movieBean.setRate(movieBean.getRate() + ".0");
                    }
                }
                holder.rateText3.setText(movieBean.getRate());

                holder.rateContainer3.setVisibility(View.VISIBLE);
                if (TextUtils.equals(movieBean.getNew_flag(), "1")) {
                    holder.epStateText3.setText(ByteTextUtil.getInstance().getText(444) + " " + movieBean.getEp_state());
                    holder.epStateText3.setTextColor(ResourceUtil.getColor(R.color.adI));
                } else {
                    holder.epStateText3.setText(movieBean.getEp_state());
                    holder.epStateText3.setTextColor(ResourceUtil.getColor(R.color.aFm));
                }

                if (TextUtils.equals(movieBean.getSub(), "1")) {
                    holder. subText3.setVisibility(View.VISIBLE);
                } else {
                    holder. subText3.setVisibility(View.GONE);
                }

                String dubString = "";
                if (TextUtils.equals(movieBean.getDub(), "1")) {
                    dubString = ByteTextUtil.getInstance().getText(796);
                }
                if (TextUtils.isEmpty(dubString)) {
                    holder.dubText3.setVisibility(View.INVISIBLE);
                } else {
                    holder.dubText3.setVisibility(View.VISIBLE);
                    holder.dubText3.setText(dubString);
                }
                // Same three-way badge choice as slot one: quality first, then finished "0", then
                // age_flag "1", otherwise hidden.
                if (TextUtils.equals(movieBean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    holder.qualityText3.setText(ByteTextUtil.getInstance().getText(983));
                    holder.qualityText3.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                    holder.qualityText3.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(movieBean.finished)
                        && TextUtils.equals(movieBean.finished, "0")) {
                    holder.qualityText3.setText(ByteTextUtil.getInstance().getText(1395));
                    holder.qualityText3.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                    holder.qualityText3.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(movieBean.getAge_flag(), "1")) {
                    holder.qualityText3.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    holder.qualityText3.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityText3.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityText3.setVisibility(View.GONE);
                }
                // The tag values 1 and 2 set here are what saveFav compares against the stored
                // collection state.
                if (MovieDataManager2.getInstance().isInCollection(movieBean.getId())) {
                    holder.favButton3.setMyImageDrawable(249);
                    holder.favButton3.setTag(1);
                } else {
                    holder.favButton3.setMyImageDrawable(248);
                    holder.favButton3.setTag(2);
                }
                holder.posterImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick()){
                            return;
                        }
                        EventReporter.reportEvent(tabName, "6", movieBean.getId(), movieBean.getTitle(), "20", scename, mlistId, tilte);
                        ActivityNavigator.startPlayerAndFinish(context, movieBean.getId() + "", "", "", 9, 1, movieBean.getTitle(), 5, "", "", false);
                    }
                });
                holder.favButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveFav((Integer) holder.favButton3.getTag(), movieBean);
                    }
                });
            }
        }
    }

    /**
     * Shares the movie's id and title through ShareUtils.shareLink with 3 as the last argument;
     * moviePosition is not read in the body.
     */
    private void goShare(int moviePosition, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        ShareUtils.shareLink(context, ByteTextUtil.decode(new byte[]{},new byte[]{}), movie.getId(),movie.getTitle(),3);
    }

    /**
     * tag is the state drawn at bind time: 1 for in the collection, 2 for not. The first check
     * builds its key from the id, a ByteTextUtil string and 3, the same key built into
     * favoriteMovie.movieId below. If the stored state already disagrees with the tag, the method
     * only shows a toast, reports, redraws and returns without saving. Otherwise it calls
     * saveFavorite and reads the result back.
     */
    private void saveFav(int tag, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        try {
            boolean inCollection = MovieDataManager2.getInstance().isInCollection(movie.getId() + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + 3);
            // Case tag 2 with the movie already stored: the button showed "not saved", so the
            // method redraws to the real state and reports "23".
            if (inCollection) {
                if (tag == 2) {
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(762), inCollection);
                    notifyDataSetChanged();
                    EventReporter.reportEvent(tabName, "23", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
                    return;
                }
            } else {
                // Case tag 1 with the movie not stored: the method redraws and reports "24", with
                // no save attempt.
                if (tag == 1) {
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(1403), inCollection);
                    notifyDataSetChanged();
                    EventReporter.reportEvent(tabName, "24", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
                    return;
                }
            }


            // Copies the bean's display fields into a FavoriteMovie record. videofrom is set first
            // because movieId is built from it.
            FavoriteMovie favoriteMovie = new FavoriteMovie();
            favoriteMovie.videofrom = 3;
            // With videofrom 3, this key is the same string checked at the top of the method.
            favoriteMovie.movieId = movie.getId() + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + favoriteMovie.videofrom;
            favoriteMovie.postUrl = movie.getCover();
            favoriteMovie.title = movie.getTitle();
            favoriteMovie.sub = movie.getSub();
            favoriteMovie.dub = movie.getDub();
            favoriteMovie.quality = movie.getQuality();
            favoriteMovie.age = movie.getAge_flag();
            favoriteMovie.finished = movie.finished;
            favoriteMovie.ep = movie.getEp_state();
            MovieDataManager2.getInstance().saveFavorite(favoriteMovie, false, false);
            // The outcome is read back from MovieDataManager2 instead of assumed, so the toast,
            // preferences and report follow the stored state.
            boolean con = MovieDataManager2.getInstance().isInCollection(favoriteMovie.movieId);
            if (con) {
                // After a successful add, both preference flags are set to true and
                // EVENT_FAVORITE_ADDED is posted before the toast and the "23" report.
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.KEY_FAVORITE_ADDED, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.KEY_FAVORITE_UNREAD, true);
                EventBus.getInstance().post(PrefKeys.EVENT_FAVORITE_ADDED);
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(762), con);
                EventReporter.reportEvent(tabName, "23", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
            } else {
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(1403), con);
                EventReporter.reportEvent(tabName, "24", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
            }
            // A full refresh makes every slot re-run isInCollection and reset its tag. If an
            // exception is thrown earlier in the block, this step and any remaining ones do not
            // run.
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    /**
     * Counts rows, not movies: seven beans make three rows.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Always uses the superclass value, so there is a single view type and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * Only MovieViewHolder instances are bound; any other holder type is left unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            setHolder_SearHolder(movieHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created on first use from the stored Activity and then reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // attachToRoot is false because the RecyclerView adds the row view itself; parent is
        // passed only so the layout params resolve.
        View view = inflater.inflate(R.layout.h20logging_magnify, parent, false);

        return new MovieViewHolder(view);
    }

    /**
     * All three slot roots are hidden first, so a recycled holder bound to a short final row does
     * not keep stale cards. For example, the last row of seven beans shows only slot one.
     */
    private void setHolder_SearHolder(MovieViewHolder holder, int position) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movieBeans = mDatas.get(position);
        holder.addButtonRoot.setVisibility(View.GONE);
        holder.addButtonRoot2.setVisibility(View.GONE);
        holder.addButtonRoot3.setVisibility(View.GONE);
        // The loop covers at most three beans, which matches the row size setDatas produces;
        // indices past 2 would be ignored.
        for (int i = 0; i < movieBeans.size(); i++) {
            if (i == 0) {
                holder.addButtonRoot.setVisibility(View.VISIBLE);
                dealWithView1(holder, movieBeans.get(0));
            } else if (i == 1) {
                holder.addButtonRoot2.setVisibility(View.VISIBLE);
                dealWithView2(holder, movieBeans.get(1));
            } else if (i == 2) {
                holder.addButtonRoot3.setVisibility(View.VISIBLE);
                dealWithView3(holder, movieBeans.get(2));
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


    /**
     * Holds three parallel sets of views: fields without a suffix belong to slot one, and those
     * ending in 2 and 3 belong to slots two and three. As an inner class it reads the adapter's
     * screenWidth.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardRoot;
        ImageView posterImage;
        TextView rateText;
        TextView openCountText;
        TextView titleText;
        RelativeLayout addButtonRoot;
        LinearLayout rateLayout ;
        TextView epStateText;
        TextView subText;
        TextView qualityText;
        RelativeLayout rateContainer;
        RelativeLayout infoContainer;
        ThemeImageView notifyView;
        TextView dubText;
        ThemeImageView favButton;

        RelativeLayout cardRoot2;
        ImageView posterImage2;
        TextView rateText2;
        TextView titleText2;
        TextView openCountText2;
        RelativeLayout addButtonRoot2;
        LinearLayout rateLayout2 ;
        TextView qualityText2;
        TextView subText2;
        TextView epStateText2;
        RelativeLayout rateContainer2;
        RelativeLayout infoContainer2;
        ThemeImageView notifyView2;
        TextView dubText2;
        ThemeImageView favButton2;

        RelativeLayout cardRoot3;
        ImageView posterImage3;
        TextView rateText3;
        TextView titleText3;
        TextView openCountText3;
        RelativeLayout addButtonRoot3;
        LinearLayout rateLayout3 ;
        TextView subText3;
        TextView epStateText3;

        TextView qualityText3;
        RelativeLayout rateContainer3;
        RelativeLayout infoContainer3;
        ThemeImageView notifyView3;
        TextView dubText3;
        ThemeImageView favButton3;

        /**
         * Runs once per created holder, not per bind, so the sizes and subtitle text set here stay
         * fixed for the holder's lifetime.
         */
        public MovieViewHolder(View view) {
            super(view);

            cardRoot = view.findViewById(R.id.dLcr);
            posterImage = view.findViewById(R.id.dNZR);
            rateText = view.findViewById(R.id.dcRc);
            openCountText = view.findViewById(R.id.dnhN);
            titleText = view.findViewById(R.id.dgjy);
            addButtonRoot = view.findViewById(R.id.dGaa);
            rateLayout = view.findViewById(R.id.dhzT);
            epStateText = view.findViewById(R.id.dnyC);
            subText = view.findViewById(R.id.deJy);
            qualityText = view.findViewById(R.id.dMMw);
            rateContainer = view.findViewById(R.id.dApT);
            infoContainer = view.findViewById(R.id.dass);
            notifyView = view.findViewById(R.id.dDrl);
            dubText = view.findViewById(R.id.dMLd);
            favButton = view.findViewById(R.id.dncz);
            int val = (screenWidth -  180) / 3;
            // Each card gets ScreenUtil's itemWidth and itemHeight, and its slot root gets the
            // same width with MATCH_PARENT height, so the three slots line up at equal widths.
            ViewGroup.LayoutParams layoutParams = cardRoot.getLayoutParams();
            layoutParams.width =  ScreenUtil.getInstance().itemWidth;
            layoutParams.height = ScreenUtil.getInstance().itemHeight;
            cardRoot.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = addButtonRoot.getLayoutParams();
            layoutParams2.width =  ScreenUtil.getInstance().itemWidth;
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            addButtonRoot.setLayoutParams(layoutParams2);

            cardRoot2 = view.findViewById(R.id.diQk);
            posterImage2 = view.findViewById(R.id.dceq);
            rateText2 = view.findViewById(R.id.ddGN);
            openCountText2 = view.findViewById(R.id.dngX);
            titleText2 = view.findViewById(R.id.dNvZ);
            addButtonRoot2 = view.findViewById(R.id.dbDE);
            rateLayout2 = view.findViewById(R.id.diYp);
            epStateText2 = view.findViewById(R.id.dCQm);
            subText2 = view.findViewById(R.id.dekY);
            qualityText2 = view.findViewById(R.id.dcju);
            rateContainer2 = view.findViewById(R.id.dApy);
            infoContainer2 = view.findViewById(R.id.dHhS);
            notifyView2 = view.findViewById(R.id.dMIp);
            dubText2 = view.findViewById(R.id.dMKW);
            favButton2 = view.findViewById(R.id.dbaQ);
            ViewGroup.LayoutParams layoutParams3 = cardRoot2.getLayoutParams();
            layoutParams3.width =  ScreenUtil.getInstance().itemWidth;
            layoutParams3.height = ScreenUtil.getInstance().itemHeight;
            cardRoot2.setLayoutParams(layoutParams3);

            ViewGroup.LayoutParams layoutParams4 = addButtonRoot2.getLayoutParams();
            layoutParams4.width =  ScreenUtil.getInstance().itemWidth;
            layoutParams4.height = ViewGroup.LayoutParams.MATCH_PARENT;
            addButtonRoot2.setLayoutParams(layoutParams4);

            cardRoot3 = view.findViewById(R.id.diPf);
            posterImage3 = view.findViewById(R.id.dcDy);
            rateText3 = view.findViewById(R.id.ddFB);
            openCountText3 = view.findViewById(R.id.dnFc);
            titleText3 = view.findViewById(R.id.dNuM);
            addButtonRoot3 = view.findViewById(R.id.dbea);
            rateLayout3 = view.findViewById(R.id.diyw);
            epStateText3 = view.findViewById(R.id.dCQs);
            subText3 = view.findViewById(R.id.delO);
            qualityText3 = view.findViewById(R.id.dcJK);
            rateContainer3 = view.findViewById(R.id.dAqj);
            infoContainer3 = view.findViewById(R.id.dHHQ);
            notifyView3 = view.findViewById(R.id.dMjo);
            dubText3 = view.findViewById(R.id.dMkg);
            favButton3 = view.findViewById(R.id.dbAB);
            ViewGroup.LayoutParams layoutParams5 = cardRoot3.getLayoutParams();
            layoutParams5.width =  ScreenUtil.getInstance().itemWidth;
            layoutParams5.height = ScreenUtil.getInstance().itemHeight;
            cardRoot3.setLayoutParams(layoutParams5);

            ViewGroup.LayoutParams layoutParams6 = addButtonRoot3.getLayoutParams();
            layoutParams6.width =  ScreenUtil.getInstance().itemWidth;
            layoutParams6.height = ViewGroup.LayoutParams.MATCH_PARENT;
            addButtonRoot3.setLayoutParams(layoutParams6);
            // The subtitle label text never changes, so it is set once here from the ByteTextUtil
            // string for 804; binding only toggles its visibility.
            subText.setText(ByteTextUtil.getInstance().getText(804));
            subText2.setText(ByteTextUtil.getInstance().getText(804));
            subText3.setText(ByteTextUtil.getInstance().getText(804));

        }

    }
}
