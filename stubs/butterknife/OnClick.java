// Stand-in for ButterKnife's @OnClick (the generated _ViewBinding classes set the listeners, or
// ButterKnife.bind reads it where a class has none).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
