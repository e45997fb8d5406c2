package com.talrarel.pro.util;

/**
 * Hidden-string calls: the byte-array members decode nothing and give the empty string. Texts by
 * index come from the string table of StringResources.
 */
public class ByteTextUtil {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String combineBytes(byte[] data, byte[] key) {
        return "";
    }

    public static String toKey(String text) {
        return text;
    }

    public static StringResources getInstance() {
        return StringResources.getInstance();
    }

    public static StringResources getResolver() {
        return StringResources.getInstance();
    }
}
