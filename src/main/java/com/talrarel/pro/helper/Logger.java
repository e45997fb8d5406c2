/*
 * A static logging helper over android.util.Log that writes only while the public enabled flag is
 * set. Each public method swaps an empty tag or message for the default values. Non-empty messages
 * go through printChunks, which cuts long text into pieces of at most MAX_LENGTH_OF_LOG characters
 * and logs each piece with the given tag.
 */
package com.talrarel.pro.helper;

import android.text.TextUtils;
import android.util.Log;

import com.talrarel.pro.util.StringResources;

/**
 * 日志打印的辅助类
 */
public class Logger {
    /**
     * 打印日志开关，默认关闭
     */
    public static boolean enabled;

    /**
     * Throwing here blocks instantiation even by reflection, because the class is meant to be used
     * only through its static methods.
     */
    private Logger() {
        throw new UnsupportedOperationException(StringResources.fromBytes(new byte[]{}, new byte[]{}));
    }

    /**
     * 默认的TAG值
     */
    public final static String defaultTag = StringResources.fromBytes(new byte[]{}, new byte[] {});
    /**
     * 为空的默认提示消息
     */
    private static final String defaultMessage = StringResources.fromBytes(new byte[]{}, new byte[] {});

    /**
     * debug日志
     *
     * @param msg 日志信息
     */
    public static void debug(String msg) {
        // An empty message is logged directly because printChunks would log nothing for it: its
        // loop does not run when the length is 0.
        if (enabled) {
            //为null提示
            if (TextUtils.isEmpty(msg)) Log.d(defaultTag, defaultMessage);
                //否则打印消息
            else printChunks(msg, "", defaultTag);
        }
    }

    /**
     * debug带有自定义TAG的日志
     *
     * @param tag 自定义TAG
     * @param msg 日志信息
     */
    public static void debugTagged(String tag, String msg) {
        if (enabled) {
            // The tagged variants replace empty values before calling printChunks, so printChunks
            // always gets at least defaultMessage.
            tag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            msg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(msg, "", tag);
        }
    }

    /**
     * error日志
     *
     * @param msg 日志信息
     */
    public static void error(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg))
                Log.e(defaultTag, defaultMessage);
            else printChunks(msg, "", defaultTag);
        }
    }

    /**
     * error带有自定义TAG的日志
     *
     * @param tag 自定义TAG
     * @param msg 日志信息
     */
    public static void errorTagged(String tag, String msg) {
        if (enabled) {
            tag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            msg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(msg, "", tag);
        }
    }

    /**
     * info日志
     *
     * @param msg 日志信息
     */
    public static void info(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg)) Log.i(defaultTag, defaultMessage);
            else printChunks(msg, "", defaultTag);
        }
    }

    /**
     * info带有自定义TAG的日志
     *
     * @param tag 自定义TAG
     * @param msg 日志信息
     */
    public static void infoTagged(String tag, String msg) {
        if (enabled) {
            tag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            msg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(msg, "", tag);
        }
    }

    /**
     * 单次打印的最大长度
     */
    private final static int MAX_LENGTH_OF_LOG = 4000;

    /**
     * 分段打印日志
     *
     * @param msg 打印内容
     * @param type 日志级别
     * @param tag 打印标识
     */
    public static void printChunks(String msg, String type, String tag) {
        // Steps through the message in 4000-character windows. For example, a 9000-character
        // message logs [0,4000), [4000,8000) and [8000,9000). msg must be non-null, and this
        // method does not check enabled itself.
        for (int i = 0; i < msg.length(); i += MAX_LENGTH_OF_LOG) {
            // When fewer than 4000 characters remain, it takes the rest of the string so substring
            // never goes past the end.
            String chunk_msg = msg.length() <= i + MAX_LENGTH_OF_LOG ? msg.substring(i) : msg.substring(i, i + MAX_LENGTH_OF_LOG);
            if ("".equals(type))
                Log.i(tag, chunk_msg);
            else if ("".equals(type))
                Log.d(tag, chunk_msg);
            else if ("".equals(type))
                Log.e(tag, chunk_msg);
            else if ("".equals(type))
                Log.w(tag, chunk_msg);
            else
                Log.v(tag, chunk_msg);
        }
    }

    /**
     * verbose日志
     *
     * @param msg 日志信息
     */
    public static void verbose(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg))
                Log.v(defaultTag, defaultMessage);
            else printChunks(msg, "", defaultTag);
        }
    }

    /**
     * verbose带有自定义TAG的日志
     *
     * @param tag 自定义TAG
     * @param msg 日志信息
     */
    public static void verboseTagged(String tag, String msg) {
        if (enabled) {
            tag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            msg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(msg, "", tag);
        }
    }

    /**
     * verbose消息
     *
     * @param msg 需要打印的消息
     */
    public static void verboseMessage(String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(msg)) Log.v(defaultTag, defaultMessage);
            else printChunks(msg, "", defaultTag);
        }
    }

    /**
     * verbose带有自定义TAG的消息
     *
     * @param tag 指定的Tag
     * @param msg 需要打印的消息
     */
    public static void verboseMessageTagged(String tag, String msg) {
        if (enabled) {
            tag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            msg = TextUtils.isEmpty(msg) ? defaultMessage : msg;
            printChunks(msg, "", tag);
        }
    }
}
