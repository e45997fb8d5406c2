package com.talrarel.pro.receiver;

import com.talrarel.pro.util.StringResources;

public interface ReceiverKeys
{
    String keyA  = StringResources.decode(
            new byte[]{},
            new byte[]{}
            );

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
}
