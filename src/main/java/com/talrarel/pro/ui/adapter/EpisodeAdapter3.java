/*
 * Shows episode cells in a RecyclerView. Each cell shows the episode number, a dub label when dub
 * is "1", a highlight when the bean is flagged isPlaying, and a download marker. The marker comes
 * from a MovieDataManager lookup keyed on the episode id and the movie id given to the
 * constructor. A click clears isPlaying on every bean, flags the clicked one, tells the optional
 * listener and redraws all rows, so the highlight moves. setDatas copies into the adapter's own
 * list without notifying RecyclerView, so a refresh has to be requested separately.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * getDatas returns this same instance, so isPlaying flags changed by clicks are visible to
     * whoever holds the returned list.
     */
    private List<EpisodeBean> datas = new ArrayList<>();
    private Context context;
    private final int screenWidth;
    /**
     * Joined with each episode id to build the download lookup key.
     */
    private final String movid;
    /**
     * May stay null; then a click only moves the highlight.
     */
    private OnItemClickListener lister;

    public EpisodeAdapter3(Context context,String id) {
        this.context = context;
        this.movid=id;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the default type is used, so every row gets an EpisodeViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Falls back to the parent's context when the constructor got null; binding also uses this
        // context to resolve theme attributes.
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        RecyclerView.ViewHolder holder = null;
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // the layout params are built for it.
        view = inflater.inflate(R.layout.j6network_running, viewGroup, false);
        holder = new EpisodeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof EpisodeViewHolder) {

            setHolder_SearHolder((EpisodeViewHolder) viewHolder, i);
        }

    }
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);

    }

    private void setHolder_SearHolder(final EpisodeViewHolder holder,int positon) {
        final  EpisodeBean tmpdata = this.datas.get(positon);
        holder.numberText.setText(tmpdata.eps_num + "");

        // The label shows only when dub is exactly "1"; null, empty or any other value hides it
        // with GONE.
        if (!TextUtils.isEmpty(tmpdata.dub) && TextUtils.equals(tmpdata.dub, "1")) {
            holder.dubText.setVisibility(View.VISIBLE);
        } else {
            holder.dubText.setVisibility(View.GONE);
        }

        //是否是正在看的资源
        if (tmpdata.isPlaying) {
            // Both branches set background and text color, so a recycled holder never keeps the
            // previous item's highlight.
            holder.rootView.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));
            holder.numberText.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
        } else {
            holder.rootView.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image3));
            holder.numberText.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
        }
        //设置是否下载完成的标识
        String downloadKey = tmpdata.id+
                StringResources.decode(new byte[]{}, new byte[]{})+this.movid
                +StringResources.decode(new byte[]{}, new byte[]{})+
                StringResources.decode(new byte[]{}, new byte[]{});
        // The first task found for the key decides the marker.
        DownloadTask tmpT=downStatus(downloadKey);
        if (tmpT != null) {
            // The marker shows only when that task's status is 8; any other status or no task
            // makes it INVISIBLE, which keeps its layout space.
            if (tmpT.getDownStatus() == 8) {
                holder.downloadMark.setVisibility(View.VISIBLE);
            } else {
                holder.downloadMark.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.downloadMark.setVisibility(View.INVISIBLE);
        }
        // Set again on every bind because holders are recycled; it captures this bind's bean and
        // position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every bean first keeps at most one item flagged as playing.
                for(int i=0;i<datas.size();i++){
                    datas.get(i).isPlaying=false;
                }
                tmpdata.isPlaying=true;
                if(lister!=null){
                    lister.onItemClick(tmpdata,positon);
                }
                // A full refresh is needed because the previously highlighted row may be anywhere
                // in the list.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first matching task, or null when the lookup returns null or an empty list.
     */
    private DownloadTask downStatus(String tmpID) {
        List<DownloadTask> alreadyDownloaded = MovieDataManager.getInstance().findItemsByKeys(tmpID);
        if (alreadyDownloaded != null && alreadyDownloaded.size() > 0) {
           return  alreadyDownloaded.get(0);
        }
        return null;
    }
    public void setDatas(List<EpisodeBean> tmpDatas) {
        // A null argument leaves the current list untouched; an empty list clears it.
        if (tmpDatas != null ){
            this.datas.clear();
            this.datas.addAll(tmpDatas);
        }
    }
    public void setOnItemClick(OnItemClickListener lister){
        this.lister=lister;
    }
    public List<EpisodeBean> getDatas() {
        return datas;
    }

    /**
     * The icons and the dub label text are set once here because they do not vary per item.
     */
    private class EpisodeViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        TextView dubText;
        ThemeImageView iconOne;
        ThemeImageView iconTwo;
        View downloadMark;
        View rootView;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconOne = itemView.findViewById(R.id.dmeI);
            iconTwo = itemView.findViewById(R.id.dBwb);
            numberText = itemView.findViewById(R.id.deoO);
            downloadMark = itemView.findViewById(R.id.ddPk);
            dubText = itemView.findViewById(R.id.daXt);
            dubText.setText(StringResources.getInstance().getString(796));

            iconOne.setMyImageDrawable(74);
            iconTwo.setMyImageDrawable(149);
        }
    }
    public interface OnItemClickListener {
        public void onItemClick(EpisodeBean tmpdata,int pos) ;
    }
}
