/*
 * Maps a channel number to a new ShareTarget. create handles channels 1 to 4 and 6 to 13, and
 * builds each handler inside its own try that turns a constructor exception into null. Channels 0,
 * 5, 256 and any other value also give null, so callers must check the result. The static enabled
 * flag starts true; the direct and flagged handlers set it false when their share throws.
 */
package com.talrarel.pro.share;

public class ShareFactory {
    public static final int CHANNEL_0 = 0;
    public static final int CHANNEL_1 = 1;
    public static final int CHANNEL_2 = 2;
    public static final int CHANNEL_3 = 3;
    public static final int CHANNEL_4 = 4;
    public static final int CHANNEL_6 = 6;
    /**
     * Not handled by create; it equals the request code the handlers pass to
     * startActivityForResult.
     */
    public static final int CHANNEL_MAX_CODE = 256;
    public static final int CHANNEL_7 = 7;
    public static final int CHANNEL_8 = 8;
    public static final int CHANNEL_9 = 9;
    public static final int CHANNEL_10 = 10;
    public static final int CHANNEL_11 = 11;
    public static final int CHANNEL_12 = 12;
    public static final int CHANNEL_13 = 13;
    /**
     * Shared across the whole process. create does not read it, so handlers are still returned
     * after it turns false.
     */
    public static boolean enabled = true;

    /**
     * Builds a fresh handler on every call. For example, create(4) gives a DirectShareHandler,
     * create(6) a PlainTextShareHandler, create(11) a FlaggedShareHandler, and create(5) gives
     * null.
     */
    public static ShareTarget create(int channel) {
        switch (channel) {
            case CHANNEL_1:
                try {
                    return new ShareHandlerO();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_2:
                try {
                    return new ShareMultipleToApp();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_3:
                try {
                    return new SendToShareTarget();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_4:
                try {
                    return new DirectShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_6:
                try {
                    return new PlainTextShareHandler();
                } catch (Exception e) {
                    return null;
                }

            case CHANNEL_7:
                try {
                    return new ShareToAppF();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_8:
                try {
                    return new ShareToAppK();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_9:
                try {
                    return new ShareToAppH();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_10:
                try {
                    return new ShareToAppD();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_11:
                try {
                    return new FlaggedShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_12:
                try {
                    return new ShareToAppE();
                } catch (Exception e) {
                    return null;
                }
            case CHANNEL_13:
                try {
                    return new ChooserShareTarget();
                } catch (Exception e) {
                    return null;
                }
            // Reached for 0, 5, 256 and every value outside 1 to 13, so CHANNEL_0 and
            // CHANNEL_MAX_CODE never yield a handler.
            default:
                return null;
        }
    }
}
