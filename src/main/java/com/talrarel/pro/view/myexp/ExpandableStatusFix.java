/*
 * Contract for objects that store and report their expand or contract state.
 */
package com.talrarel.pro.view.myexp;

public interface ExpandableStatusFix {
    void setStatus(StatusType statusType);

    StatusType getStatus();
}
