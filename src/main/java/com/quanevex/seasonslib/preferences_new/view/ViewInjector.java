package com.quanevex.seasonslib.preferences_new.view;

import android.view.View;

import java.lang.reflect.Field;

/**
 * This class is used to inject references to views into fields with the
 * annotation {@link ViewId} added.
 */
public final class ViewInjector {

    /**
     * Finds the views inside {@code view} and assigns them to the annotated fields of {@code target}.
     *
     * @param view   the view that contains the views to inject.
     * @param target the holder of view fields annotated with
     *               {@link ViewId}.
     * @throws IllegalArgumentException if the view or the target is null.
     * @throws IllegalStateException if no id resource matches the name of a field.
     */
    public static void inject(View view, Object target) {
        if (view == null)
            throw new IllegalArgumentException("View must be not null.");

        if (target == null)
            throw new IllegalArgumentException("Injection target object must be not null.");

        String packageName = view.getContext().getPackageName();

        // getDeclaredFields covers only the target's own class. Annotated fields in superclasses
        // are not injected.
        for (Field field : target.getClass().getDeclaredFields()) {
            ViewId viewId = field.getAnnotation(ViewId.class);

            if (viewId != null) {
                int targetViewId = 0;

                // Any positive id is used as given. 0 or below falls back to looking up the field
                // name as an id in the app's package, where 0 means no match.
                if (viewId.viewId() > 0) {
                    targetViewId = viewId.viewId();
                } else {
                    // Compute the resource id by field name.
                    String idFieldName = field.getName();
                    targetViewId = view.getResources().getIdentifier(idFieldName, "id", packageName);

                    if (targetViewId == 0)
                        throw new IllegalStateException(String.format("Identifier \"%s\" not found.", idFieldName));
                }

                // A missing view yields null, and the field is set to null without an error. A
                // view the field's type cannot hold makes Field.set throw
                // IllegalArgumentException.
                final View targetView = view.findViewById(targetViewId);
                final boolean isAccessible = field.isAccessible();

                field.setAccessible(true);

                try {
                    field.set(target, targetView);
                } catch (IllegalAccessException ignore) {
                    // Ignore wrong access.
                } finally {
                    // Restores the original accessibility, even if setting the field failed.
                    field.setAccessible(isAccessible);
                }
            }
        }
    }
}
