// Stand-in for LiteOrm's ConflictAlgorithm: the "OR ..." clause of INSERT and UPDATE.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    Abort,
    Replace
}
