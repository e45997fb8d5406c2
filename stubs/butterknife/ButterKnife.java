// Stand-in for ButterKnife: bind() creates the generated <Target>_ViewBinding of the target's
// class or of its nearest superclass that has one. A class with @BindView/@OnClick members and no
// generated binding is bound from its annotations, as the generated code would do.
package butterknife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Object target, View source) {
        // The library stops this search at android. and java. classes; this stub walks up to
        // Object.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        // When no generated binding is found, this stub binds @BindView fields and @OnClick
        // methods by reflection, reading only the target's own class; the library binds nothing
        // then and returns Unbinder.EMPTY.
        bindAnnotations(target, source);
        return () -> { };
    }

    private static void bindAnnotations(Object target, View source) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind != null) {
                    field.setAccessible(true);
                    field.set(target, Utils.findRequiredViewAsType(source, bind.value(), "field '" + field.getName() + "'", field.getType()));
                }
            }
            for (Method method : target.getClass().getDeclaredMethods()) {
                OnClick click = method.getAnnotation(OnClick.class);
                if (click == null) continue;
                method.setAccessible(true);
                for (int id : click.value()) {
                    Utils.findRequiredView(source, id, "method '" + method.getName() + "'").setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            try {
                                if (method.getParameterCount() == 0) method.invoke(target);
                                else method.invoke(target, v);
                            } catch (ReflectiveOperationException e) {
                                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                            }
                        }
                    });
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
