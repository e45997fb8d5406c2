/*
 * Cleans up and orders the stored download records. loadValidItems reads every DownloadItem row
 * through LiteOrmHelper and deletes two kinds of rows: those with status 8 whose file is gone, and
 * later rows that repeat a movie id. It then queries again, so the caller gets the rows that are
 * left. sortByFileTime reorders a list in place using each item's file modification time. It puts
 * items without a readable file first, then the rest, newest file first.
 */
package com.talrarel.pro.cache;

import android.text.TextUtils;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.db.LiteOrmHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CacheManager {
    public static List<DownloadItem> loadValidItems() {
        List<DownloadItem> validItems = new ArrayList<>();
        // The result is never null; an empty or null query gives an empty list.
        List<DownloadItem> list = LiteOrmHelper.getInstance().query(DownloadItem.class);
        if (list != null && list.size() > 0) {
            // Remove finished downloads whose file no longer exists
            for (DownloadItem cacheBean : list) {
                String filePath = cacheBean.getAddress();
                File file = new File(filePath);
                // Only status 8 rows are checked against the disk, so rows with any other status
                // stay even if their file is missing.
                if (cacheBean.downStatus == 8) {
                    if (!file.exists()) {
                        LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "", new String[]{cacheBean.id + ""}));
                    }
                }
            }

            // Remove duplicate entries for the same movie
            HashMap<String, DownloadItem> validMap = new HashMap<>();
            // This runs over the list from the first query, so rows deleted above still claim
            // their movie id here. The first row for each id is kept and each later one is
            // deleted. The map is overwritten with the current row each time, but it is only used
            // to test whether the id was seen.
            for (DownloadItem cacheBean : list) {
                String movieId = cacheBean.getMovie_id();
                if (validMap.containsKey(movieId)) {
                    LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "", new String[]{cacheBean.id + ""}));
                }
                validMap.put(movieId, cacheBean);
            }

            // Queries again instead of filtering in memory, so the returned list shows exactly
            // what the two delete passes left in the database.
            list = LiteOrmHelper.getInstance().query(DownloadItem.class);
            if (list != null && list.size() > 0) {
                validItems.addAll(list);
            }
        }
        return validItems;
    }


    public static void sortByFileTime(List<DownloadItem> downloadItems) {
        List<DownloadItem> finished = new ArrayList<>();
        List<DownloadItem> other = new ArrayList<>();
        for (int i = 0; i < downloadItems.size(); i++) {
            DownloadItem downloadInfo = downloadItems.get(i);
            String filePath = downloadInfo.getAddress();
            // A null or empty address becomes "", which new File accepts. lastModified then
            // returns 0, so such items go to the other group.
            if (TextUtils.isEmpty(filePath)) filePath = "";
            File file = new File(filePath);
            long mtime = file.lastModified();
            // File.lastModified returns 0 when the file is missing or cannot be read, so 0 marks
            // an item without a usable file.
            if (mtime == 0) {
                other.add(downloadInfo);
            } else {
                finished.add(downloadInfo);
            }
        }
        // Newest file first
        class ModifiedTimeComparator implements Comparator<DownloadItem> {
            @Override
            public int compare(DownloadItem o1, DownloadItem o2) {

                // Only items from finished are compared, and each has a non-zero mtime, so their
                // addresses are non-empty here.
                File file1 = new File(o1.getAddress());
                long t1 = file1.lastModified();
                File file2 = new File(o2.getAddress());
                long t2 = file2.lastModified();
                // Compares explicitly instead of subtracting the two longs, so the sign of the
                // result cannot overflow.
                if (t1 > t2) {
                    return -1;
                } else if (t1 < t2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
        Collections.sort(finished, new ModifiedTimeComparator());
        // Reverses the no-file group against its input order. For example, A(mtime 100), B(0),
        // C(300), D(0) gives other [D, B] and finished [C, A], so the list becomes [D, B, C, A].
        Collections.reverse(other);

        // The caller's list is changed in place, so the caller must pass a mutable list.
        downloadItems.clear();
        downloadItems.addAll(other);
        downloadItems.addAll(finished);
        return;
    }

}
