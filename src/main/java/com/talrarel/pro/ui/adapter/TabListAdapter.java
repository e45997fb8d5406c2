/*
 * Shows a list of MovieListResponse2.DataBeanS items as colored text labels in a RecyclerView and
 * sends each tap to a screen chosen by the item's type. setDatas replaces the list and writes each
 * item's index into its order field. Binding parses that index back to pick a label color from the
 * palette the constructor fills, cycling when the list is longer than the palette. A tap first
 * passes a fast-click guard, then opens a topic list, type list or player, and then reports an
 * event with the tab name and an event code chosen by type.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.TypeListActivity;
import com.talrarel.pro.ui.activity.MovieDetailActivity;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list that binding reads from; setDatas clears and refills this same instance
     * and does not swap the reference.
     */
    private List<MovieListResponse2.DataBeanS> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    /**
     * Passed on to every screen a tap opens and to every reported event.
     */
    private String tabName;
    private int mAdapterType;

    public TabListAdapter(Activity context, int adaptetype, String tabName) {
        this.context = context;
        this.tabName = tabName;
        mAdapterType = adaptetype;


        // Palette order matters: getTxtColor indexes it by item order, so the first entry colors
        // the first row, the second the second row, and so on for all eight.
        mColorList.add(App.getInstance().getResources().getColor(R.color.aCu));
        mColorList.add(App.getInstance().getResources().getColor(R.color.aII));
        mColorList.add(App.getInstance().getResources().getColor(R.color.aIM));
        mColorList.add(App.getInstance().getResources().getColor(R.color.aIO));
        mColorList.add(App.getInstance().getResources().getColor(R.color.abt));
        mColorList.add(App.getInstance().getResources().getColor(R.color.abI));
        mColorList.add(App.getInstance().getResources().getColor(R.color.adV));
        mColorList.add(App.getInstance().getResources().getColor(R.color.ahQ));

    }


    private void setHolder_SearHolder(TextViewHolder holder, final int position) {
        final MovieListResponse2.DataBeanS item = datas.get(position);

        holder.label.setText(item.getName());
        // The order string is the index setDatas wrote, so this parses back to the row's position;
        // with the eight colors above, position 9 gets color 9 % 8 = 1, the second entry.
        holder.label.setTextColor(getTxtColor(Integer.parseInt(item.getOrder())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {//按钮快速点击保护
                    return;
                }

                // Event code sent with the report below; it stays empty for types 3, 4, 9, 2 and
                // 8, and for any type not listed, which opens nothing but is still reported.
                String eventret = "";
                // Types 3, 4 and 9 open the same topic screen and differ only in the video kind
                // constant passed.
                switch (item.getType()) {
                    case "3":
                        eventret = "";
                        TopicMovieActivity.startMyActivity(context, item.getVal(), item.getName(), MovieDetailActivity.VIDEO_MOVIE, "1", "1", tabName);
                        break;
                    case "4":
                        eventret = "";
                        TopicMovieActivity.startMyActivity(context, item.getVal(), item.getName(), MovieDetailActivity.VIDEO_TV, "1", "1", tabName);
                        break;
                    case "2":
                        eventret = "";
                        ActivityNavigator.startPlayerAndFinish(context, item.getVal(), "", "", 9, 2, item.getName(), 3, "", "", false);
                        break;
                    case "9":
                        eventret = "";
                        TopicMovieActivity.startMyActivity(context, item.getVal(), item.getName(), MovieDetailActivity.Z_MOVIE, "1", "1", tabName);
                        break;
                    case "5":
                        eventret = "18";
                        // Types 5, 6, 7 and 10 open the type list, each with its own number and
                        // string code; type 10 passes 0 and "-1".
                        TypeListActivity.startMyActivity(context, 1, tabName, "5");
                        break;
                    case "6":
                        eventret = "19";
                        TypeListActivity.startMyActivity(context, 2, tabName, "6");
                        break;
                    case "7":
                        eventret = "17";
                        TypeListActivity.startMyActivity(context, 4, tabName, "7");
                        break;

                    case "10":
                        eventret = "20";
                        TypeListActivity.startMyActivity(context, 0, tabName, "-1");
                        break;

                    case "8":
                        // Type 8 starts the player like type 2 but with different integer
                        // arguments (1 and 5 instead of 2 and 3).
                        ActivityNavigator.startPlayerAndFinish(context, item.getVal(), "", "", 9, 1, item.getName(), 5, "", "", false);
                        break;
                }
                // Runs after every tap that passes the guard, whatever the switch did.
                EventReporter.reportEvent(tabName, "5", "", "", eventret, item.getName(), item.getVal(), item.getName());

            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    List<Integer> mColorList = new ArrayList<>();

    /**
     * Wraps positions past the palette end, e.g. 8 colors and posi 10 gives 10 % 8 = 2, the third
     * color. The constructor always adds eight colors, so the modulo never divides by zero.
     */
    public int getTxtColor(int posi) {
        if (posi >= mColorList.size()) {
            return mColorList.get(posi % mColorList.size());
        }
        return mColorList.get(posi);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            setHolder_SearHolder((TextViewHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the activity on the first view creation and reused afterwards.
        if (inflater == null)
            inflater = LayoutInflater.from(context);

        // Every row uses this one layout, since the adapter has a single view type.
        View view = inflater.inflate(R.layout.e21cloister_load, parent, false);
        return new TextViewHolder(view);

    }


    /**
     * Writes each index into the order field of the passed objects themselves, so the caller's
     * items change too. Null or empty input leaves the adapter empty. No notify call is made here.
     */
    public void setDatas(List<MovieListResponse2.DataBeanS> datas) {
        this.datas.clear();

        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setOrder(i + "");
            }
            this.datas.addAll(datas);
        }
    }


    private class TextViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public TextViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.dGJz);
        }
    }
}
