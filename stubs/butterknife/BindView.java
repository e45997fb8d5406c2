// Stand-in for ButterKnife's @BindView (the generated _ViewBinding classes do the binding, or
// ButterKnife.bind reads it where a class has none).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
