package com.talrarel.pro.util;

/**
 * Hidden-string calls: decode() decodes nothing and gives the empty string. Texts by index come
 * from the string table of StringResources.
 */
public class LangUtil {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static StringResources getInstance() {
        return StringResources.getInstance();
    }
}
