// Stand-in for RxJava 2's Observable under its shrunk name w (w.I2 = interval); the members live in Observable.
package io.reactivex;

public abstract class w<T> extends Observable<T> {

    private w() {
        super(null);
    }
}
