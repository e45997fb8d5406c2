// Stand-in for RxJava 2's io.reactivex.functions.Consumer.
package io.reactivex.functions;

public interface Consumer<T> {

    void accept(T t) throws Exception;
}
