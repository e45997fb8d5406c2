// Stand-in for ButterKnife's Unbinder; a() is the shrunk name of unbind() that two bindings override.
package butterknife;

public interface Unbinder {
    default void unbind() {
        a();
    }

    default void a() {
    }
}
