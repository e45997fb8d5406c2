package com.talrarel.pro.util;

/**
 * Hidden-string calls: decodes nothing and gives the empty string.
 */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
