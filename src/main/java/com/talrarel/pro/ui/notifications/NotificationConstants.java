/*
 * Holds the action codes and intent keys shared by the notification receiver and helper. The
 * string keys are built once, at class initialisation, from StringResources.decode.
 */
package com.talrarel.pro.ui.notifications;

import com.talrarel.pro.util.StringResources;

/**
 * 类描述：Notify常量定义
 */
public class NotificationConstants {
    public static final int BASE_CODE = 100;
    
    /**
     * CODE_1 to CODE_4 are the codes NotificationActionReceiver switches on. The first three are
     * relayed to the EventBus, and CODE_4 cancels the current notification.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    /**
     * CODE_6 is the type handed to ActivityNavigator.startWithType when code 1001 arrives and a
     * playing state is cached.
     */
    public static final int CODE_6 = 6;
    
    /**
     * 1001 and 1002 match the literals the receiver handles, and 1007 matches the open type
     * NotificationHelper puts on its tap intents.
     */
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;

    /**
     * ACTION and EXTRA_PID join a fixed package prefix to a decoded suffix. The receiver acts only
     * on intents whose action equals ACTION.
     */
    public static final String ACTION = 
        "com.talrarel.pro" + StringResources.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_PID = 
        "com.talrarel.pro" + StringResources.decode(new byte[]{}, new byte[]{});
    
    /**
     * The receiver reads EXTRA_SID as the int action code.
     */
    public final static String EXTRA_SID =
        StringResources.decode(new byte[]{}, new byte[]{});
    
    public static final String EXTRA_SONGNAME = 
        StringResources.decode(new byte[]{}, new byte[]{});
    
    public static final String EXTRA_WORD = 
        StringResources.decode(new byte[]{}, new byte[]{});
    
    public static final String EXTRA_URL = 
        StringResources.decode(new byte[]{}, new byte[]{});
    
    public static final String EXTRA_MID = 
        StringResources.decode(new byte[]{}, new byte[]{});
        
    public static final String EXTRA_MNAME = 
        StringResources.decode(new byte[]{}, new byte[]{});
        
    public static final String EXTRA_TTID = 
        StringResources.decode(new byte[]{}, new byte[]{});
        
    public static final String EXTRA_TTEPS = 
        StringResources.decode(new byte[]{}, new byte[]{});
}
