/*
 * Holds shared string constants for receivers and push handling, as implicitly public static final
 * interface fields. The key fields at the top are computed by StringResources.decode when the
 * interface is initialized. The lower block holds plain literal keys, short aliases for them, and
 * flag strings. The literal constants are compile-time constants that are inlined where used, so
 * reading only those never triggers the decode calls.
 */
package com.talrarel.pro.receiver;

import com.talrarel.pro.util.StringResources;

public interface ReceiverKeys
{
    /**
     * Like every key field of this pattern, this runs StringResources.decode once, when the
     * interface is initialized. The first read of any such field runs all of them in textual
     * order.
     */
    String keyA  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    /**
     * If any decode call throws during initialization, the whole interface fails with
     * ExceptionInInitializerError, and later reads of any decoded field fail with
     * NoClassDefFoundError.
     */
    String keyB = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyC = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyD = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyE = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyF = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyG = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyH = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyI = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyJ = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyK = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyL = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyM = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyN = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyO = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyP = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyQ = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyR = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyS = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyT  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyU  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyV  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyW  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyX  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyY  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyZ  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    /**
     * The keyUpper* group follows the same decode pattern, and its values are fixed only once
     * initialization has finished.
     */
    String keyUpperA  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperB = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperC = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperD = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperE = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperF = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperG = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperH = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperI = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperJ = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperK = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperL = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperM = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperN = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperO = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperP = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperQ = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperR = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperS = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperT  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperU  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperV  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperW  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperX  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperY  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyUpperZ  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    /**
     * The trailing-zero group uses the same decode pattern, and nothing in this interface ties
     * these fields to the lettered ones above.
     */
    String keyA0  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyB0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyC0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyD0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyE0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyF0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyG0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyH0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyI0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyJ0 = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    String keyK0  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

    // Keys of a push message's data, read by NotificationHelper and, as intent extras, by HomeActivity.
    String KEY_FLAG = "flag";
    /**
     * These keys are case-sensitive when used with Bundle or Intent extras, so a sender must match
     * each literal exactly.
     */
    String KEY_CTYPE = "ctype";
    String KEY_PID = "pid";
    String KEY_SID = "sid";
    String KEY_SONGNAME = "songname";
    String KEY_TYPE = "type";
    String KEY_PUSH_TYPE = "push_type";
    String KEY_WORD = "word";
    String KEY_URL = "url";
    String KEY_MID = "mid";
    String KEY_MNAME = "mname";
    /**
     * The TT keys mix upper and lower case ("TTid", "TTeps", "TTname"), and a lookup with any
     * other casing misses them.
     */
    String KEY_TTID = "TTid";
    String KEY_TTEPS = "TTeps";
    String KEY_TTNAME = "TTname";
    String KEY_JOBID = "jobid";
    String KEY_TEXT = "text";
    /**
     * KEY_CTYPE, KEY_FB_ID and KEY_FB_UPDATE_TIME have no short alias below, so they are used only
     * under their KEY_ names.
     */
    String KEY_FB_ID = "fb_Id";
    String KEY_FB_UPDATE_TIME = "fb_update_time";
    /**
     * Each alias is defined as its KEY_ constant rather than as a new literal, so both names
     * always hold the same string and changing a KEY_ value updates the alias too.
     */
    String FLAG = KEY_FLAG;
    String PID = KEY_PID;
    String SID = KEY_SID;
    String SONG_NAME = KEY_SONGNAME;
    String TYPE = KEY_TYPE;
    String PUSH_TYPE = KEY_PUSH_TYPE;
    String WORD = KEY_WORD;
    String URL = KEY_URL;
    String MID = KEY_MID;
    String MNAME = KEY_MNAME;
    String TT_ID = KEY_TTID;
    String TT_EPS = KEY_TTEPS;
    String TT_NAME = KEY_TTNAME;
    String JOB_ID = KEY_JOBID;
    String TEXT = KEY_TEXT;
    /**
     * ID and TITLE have no KEY_ counterpart and are plain literals of their own.
     */
    String ID = "id";
    String TITLE = "title";

    /**
     * The FLAG_ strings are distinct literals, so code comparing them must use equals on these
     * exact constants.
     */
    String FLAG_OPEN_MAIN = "flag_open_main";
    String FLAG_OPEN_MAIN_ACTION = "flag_open_main_action";
    String FLAG_NO_ACTION = "flag_no_action";
    String FLAG_PUSH_NO_ACTION = "flag_push_no_action";
    String FLAG_REMOVE_ADS = "flag_remove_ads";
    String FLAG_WEB_PAGE = "flag_web_page";
    String FLAG_BROWSER = "flag_browser";
    String FLAG_ACKNOWLEDGE = "flag_acknowledge";
    String FLAG_IGNORE = "flag_ignore";
    String FLAG_PLAY_LINK = "flag_play_link";
    String FLAG_PLAY = "flag_play";
    String FLAG_MOVIE_DETAIL = "flag_movie_detail";
    String FLAG_OPEN_MOVIES = "flag_open_movies";
    String FLAG_OPEN_TV = "flag_open_tv";
    String FLAG_NOTICE = "flag_notice";
    /**
     * NOTICE_FLAG ("notice_flag") and FLAG_NOTICE ("flag_notice") are different strings, so the
     * two names are not interchangeable.
     */
    String NOTICE_FLAG = "notice_flag";
}
