/*
 * Two states, expanded or contracted, held through ExpandableStatusFix.
 */
package com.talrarel.pro.view.myexp;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
