/*
 * Shows the download tasks of one list, named by the "param" argument, as a three-column grid with
 * optional multi-select. onActivityCreated sets up the grid and handlers, then loadData fetches
 * the tasks from MovieDataManager, converts them to DownloadItem2 and pushes them into the
 * adapter. setSelect switches selection mode on or off; in that mode the select-all label toggles
 * every item and delete removes the selected tasks through LiteOrmHelper, then reloads or finishes
 * the activity when nothing is left.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.ui.adapter.GridAdapter;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.LangUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectableListFragment extends BaseFragment {

    private GridAdapter radioAdapter;
    private List<DownloadItem2> dataList;
    /**
     * Tasks from the last loadData, in the same order as the adapter items; delete maps each
     * selected item to its task by that shared position.
     */
    private List<DownloadTask> tasks = new ArrayList<>();
    Unbinder unBind;
    private int page = 1;
    private int pagesize = 30;


    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dlPu)
    LinearLayout ly_button;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dGoc)
    TextView tv_select_all;
    @BindView(R.id.dBaW)
    TextView tv_delete;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview must run first: it creates dataList and radioAdapter, both of which loadData
        // uses.
        initview();
        loadData();

    }

    private void initview() {
        tv_select_all.setText(LangUtil.getInstance().getText(540));
        tv_delete.setText(LangUtil.getInstance().getText(661));
        dataList = new ArrayList<>();
        // The grid takes no focus, keeps its size when items change, and leaves scrolling to
        // itself rather than a parent.
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Up to 300 off-screen item views are kept bound, so scrolling back to them needs no
        // rebind.
        rcyv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rcyv.setRecycledViewPool(pool);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 3);
        rcyv.setLayoutManager(linearLayoutManager);
        radioAdapter = new GridAdapter(mActivity);
        rcyv.setAdapter(radioAdapter);
        radioAdapter.setClickCallBack(new GridAdapter.SelectCallback() {
            @Override
            public void onSelectionChanged(boolean check) {
                if (check) {
                    // Despite its name, this ends true when at least one item is still unselected.
                    boolean is_selectall = false;
                    List<DownloadItem2> addrs = radioAdapter.getDatas();
                    if (addrs != null && addrs.size() > 0) {
                        for (DownloadItem2 addr : addrs) {
                            if (!addr.isSelect) {
                                is_selectall = true;
                            }
                        }
                        if (is_selectall) {
                            tv_select_all.setText(LangUtil.getInstance().getText(540));
                        } else {
                            tv_select_all.setText(LangUtil.getInstance().getText(246));
                        }
                    }

                }
            }
        });

        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the whole grid: if any item is unselected all become selected, otherwise
                // all are cleared. Example: three items with two selected become three selected,
                // and the label switches to the all-selected text.
                List<DownloadItem2> addrs = radioAdapter.getDatas();
                if (addrs != null && addrs.size() > 0) {
                    boolean is_selectall = false;
                    for (DownloadItem2 addr : addrs) {
                        if (!addr.isSelect) {
                            is_selectall = true;
                        }
                    }
                    if (is_selectall) {
                        for (DownloadItem2 addr2 : addrs) {
                            addr2.isSelect = true;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(LangUtil.getInstance().getText(246));
                    } else {
                        for (DownloadItem2 addr2 : addrs) {
                            addr2.isSelect = false;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(LangUtil.getInstance().getText(540));
                    }

                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the selected items first, then deletes the task at each item's position
                // in the adapter list.
                List<DownloadItem2> addrs = radioAdapter.getDatas();
                if (addrs != null && addrs.size() > 0) {
                    ArrayList<DownloadItem2> adds = new ArrayList<>();
                    for (DownloadItem2 addr2 : addrs) {
                        if (addr2.isSelect) {
                            adds.add(addr2);
                        }
                    }
                    for (DownloadItem2 addr2 : adds) {
                        LiteOrmHelper.getInstance().delete(tasks.get(addrs.indexOf(addr2)));
                    }
                }


                //删除后要是list的item数量为0了的话，就应该去到首页
                if (MovieDataManager.getInstance().findItemsByList(getArguments().getString("param")).size() < 1) {
                    getActivity().finish();
                } else {
                    loadData();
                }

            }
        });

    }


    /**
     * The "param" argument names the list that loadData and delete query, so the fragment needs to
     * be created through here.
     */
    public static SelectableListFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);
        SelectableListFragment fragment = new SelectableListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.q8unleashed_file, container, false);
        // The Unbinder is kept in unBind so the bound views can be released later.
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Replaces the grid contents with a fresh query, so repeated calls do not duplicate items.
     */
    private void loadData() {//开始刷新数据的操作
        dataList.clear();
        tasks = MovieDataManager.getInstance().findItemsByList(getArguments().getString("param"));
        ArrayList<DownloadItem2> ite = BeanConvertUtils.toDownloadItems(tasks);
        dataList.addAll(ite);
        setDataNotify();
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.dEYj)
    public void retryClick() {
        // Resets page and reloads the whole list.
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Turning selection mode on or off always clears every selection and resets the label; the
     * delete and select-all bar is shown only while selecting.
     */
    public void setSelect(boolean check) {
        List<DownloadItem2> addrs = radioAdapter.getDatas();
        radioAdapter.setSelectType(check);
        if (addrs != null && addrs.size() > 0) {
            for (DownloadItem2 addr2 : addrs) {
                addr2.isSelect = false;
            }
            radioAdapter.notifyDataSetChanged();
        }
        tv_select_all.setText(LangUtil.getInstance().getText(540));
        if (check) {
            ly_button.setVisibility(View.VISIBLE);
        } else {
            ly_button.setVisibility(View.GONE);
        }
    }
}
