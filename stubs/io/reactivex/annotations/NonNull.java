// Stand-in for RxJava 2's io.reactivex.annotations.NonNull.
package io.reactivex.annotations;

public @interface NonNull {
}
