// Stand-in for RxJava 1's rx.Subscription.
package rx;

public interface Subscription {

    void unsubscribe();
}
