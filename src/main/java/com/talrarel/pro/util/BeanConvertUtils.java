/*
 * Converts lists between bean types through a Gson round trip, so fields carry over by their JSON
 * names and unmatched ones keep their defaults, and it orders saved records by their savedate.
 * Each typed helper passes a TypeToken to the shared convert; sort reads dates through savedate,
 * which knows three record types.
 */
package com.talrarel.pro.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.data.bean.PlayHistory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Copies one bean list into another bean type field by field (same field names), and sorts
 * history, download and favorite records newest first.
 */
public class BeanConvertUtils {

    public static ArrayList<DownloadItem2> toDownloadItems(List<?> list) {
        return convert(list, new TypeToken<ArrayList<DownloadItem2>>() {}.getType());
    }

    public static ArrayList<MovieListResponse2.DataBeanX.DataBean> toDataBeans(List<?> list) {
        return convert(list, new TypeToken<ArrayList<MovieListResponse2.DataBeanX.DataBean>>() {}.getType());
    }

    public static ArrayList<NoticeResponseNew.DataBean> toNoticeBeans(List<?> list) {
        return convert(list, new TypeToken<ArrayList<NoticeResponseNew.DataBean>>() {}.getType());
    }

    public static ArrayList<HomePageData> toHomeItems(List<?> list) {
        return convert(list, new TypeToken<ArrayList<HomePageData>>() {}.getType());
    }

    private static <T> ArrayList<T> convert(List<?> list, Type type) {
        Gson gson = new Gson();
        // A null list serialises to "null", which parses back to null, so the caller then gets an
        // empty list rather than null.
        ArrayList<T> result = gson.fromJson(gson.toJson(list), type);
        return result == null ? new ArrayList<T>() : result;
    }

    /**
     * Newest saved record first; records without a date go last.
     */
    public static <T> void sort(List<T> list) {
        if (list == null) {
            return;
        }
        // Comparing b to a puts later dates first, and a null date sorts after any real one, e.g.
        // saved times [null, t1, t3] with t3 later end as [t3, t1, null].
        Collections.sort(list, (a, b) -> {
            Date da = savedate(a);
            Date db = savedate(b);
            if (da == null || db == null) {
                return da == null ? (db == null ? 0 : 1) : -1;
            }
            return db.compareTo(da);
        });
    }

    /**
     * Any other type yields null, so a list of other records compares all equal and keeps its
     * order, as Collections.sort is stable.
     */
    private static Date savedate(Object item) {
        if (item instanceof PlayHistory) {
            return ((PlayHistory) item).savedate;
        }
        if (item instanceof DownloadItem2) {
            return ((DownloadItem2) item).savedate;
        }
        if (item instanceof FavoriteMovie) {
            return ((FavoriteMovie) item).savedate;
        }
        return null;
    }
}
