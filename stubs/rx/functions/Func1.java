// Stand-in for RxJava 1's rx.functions.Func1.
package rx.functions;

public interface Func1<T, R> {

    R call(T t);
}
