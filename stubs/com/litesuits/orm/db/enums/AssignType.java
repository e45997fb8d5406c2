// Stand-in for LiteOrm's AssignType: BY_MYSELF means the caller sets the key before saving.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF
}
