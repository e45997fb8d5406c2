// Stand-in for Reactive Streams' org.reactivestreams.Subscriber under its shrunk name j.c.c.
package j.c;

public interface c<T> {

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
