// Stand-in for ButterKnife's shrunk DebouncingOnClickListener.
package butterknife.internal;

public class c extends DebouncingOnClickListener {
}
