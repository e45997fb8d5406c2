/*
 * Shows cast members in a RecyclerView, one row each with a rounded avatar image and a name.
 * Callers replace the rows with setDatas and register a CastClickListener. A tap on a row first
 * passes through ClickGuard.isFastClick and then hands that row's bean to the listener. setDatas
 * does not refresh the view, so the caller must notify the adapter after it.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.CastBean;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list: setDatas clears it and copies the given items in, so the
     * caller's list is never held directly.
     */
    private List<CastBean.MovieTVSeriesMyflixerDetailBean3> datas = new ArrayList<>();
    private CastClickListener onCastClickListener;

    /**
     * Context may be null here; onCreateViewHolder then falls back to the parent view's context
     * before inflating.
     */
    public CastAdapter(Context context) {
        this.context = context;
    }

    private void setHolder_SearHolder(CastHolder holder, int position) {
        // Reads the bean at bind time; the click listener below captures this same bean, so a tap
        // reports the item that was bound, not a later lookup.
        CastBean.MovieTVSeriesMyflixerDetailBean3 bean = datas.get(position);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.name.setText(bean.star_name);
        // Loads the cover into the avatar using the application context from ResourceUtil, not the
        // adapter's context.
        ImageLoader.loadUrlRounded(ResourceUtil.getContext(), holder.avatar, bean.cover, R.drawable.l0never_path);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps caught by the fast-click guard are dropped, and with no listener set
                // a tap does nothing.
                if (ClickGuard.isFastClick())return;
                if (onCastClickListener!=null){
                    onCastClickListener.onCastClick(bean);
                }
            }
        });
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CastHolder) {
            setHolder_SearHolder((CastHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both context and inflater are created lazily on the first holder creation and then
        // reused for every later row.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.u14font_suspended, parent, false);
        return new CastHolder(view);
    }

    public void setDatas(List<CastBean.MovieTVSeriesMyflixerDetailBean3> datas) {
        // A null list is ignored and leaves the current rows as they were; nothing here calls
        // notifyDataSetChanged.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Looks up the avatar and name views once, when the holder is created, so binding only sets
     * their content.
     */
    private class CastHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        public CastHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.dNZR);
            name = (TextView) itemView.findViewById(R.id.dciD);
        }
    }

    public void setOnCastClickListener(CastClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }

    public interface CastClickListener {
        void onCastClick(CastBean.MovieTVSeriesMyflixerDetailBean3 item);
    }
}
