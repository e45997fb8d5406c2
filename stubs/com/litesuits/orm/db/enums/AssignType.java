// Stand-in for LiteOrm's AssignType: BY_MYSELF means the caller sets the key before saving,
// AUTO_INCREMENT that the database numbers the row and the key field gets that number.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
