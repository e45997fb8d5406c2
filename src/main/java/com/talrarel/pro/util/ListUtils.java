package com.talrarel.pro.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    /**
     * Moves the last count items to the front, so that in a cover flow showing count items on
     * each side of the middle one the first items sit in the middle and to its right.
     */
    public static <T> List<T> extendList(List<T> list, int count) {
        int size = list.size();
        List<T> result = new ArrayList<>(list.subList(size - count, size));
        result.addAll(list.subList(0, size - count));
        return result;
    }
}
