/**
 * Stand-in for ViewBindingKTX (com.dylanc.viewbinding.base.ViewBindingUtil, artifact viewbinding-base), which the registry does not serve: finds the ViewBinding class named as a type argument of the owner's generic superclass and calls its static inflate.
 */
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** For an Activity: VB.inflate(inflater). */
    @NonNull
    public static <VB extends ViewBinding> VB inflateWithGeneric(@NonNull Object genericOwner, @NonNull LayoutInflater inflater) {
        return invokeInflate(genericOwner, new Class<?>[]{LayoutInflater.class}, inflater);
    }

    /** For a Fragment: VB.inflate(inflater, parent, attachToParent). */
    @NonNull
    public static <VB extends ViewBinding> VB inflateWithGeneric(@NonNull Object genericOwner, @NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        return invokeInflate(genericOwner, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invokeInflate(Object genericOwner, Class<?>[] parameterTypes, Object... args) {
        Class<?> bindingClass = findBindingClass(genericOwner.getClass());
        if (bindingClass == null) {
            throw new IllegalArgumentException("No ViewBinding type argument on " + genericOwner.getClass().getName());
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", parameterTypes);
            return (VB) inflate.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** The first ViewBinding class among the type arguments, from the owner's class up. */
    @Nullable
    private static Class<?> findBindingClass(Class<?> ownerClass) {
        for (Class<?> c = ownerClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                // The first type argument that is a ViewBinding subclass wins, even if it has no
                // matching inflate. The library tries each type argument in turn and skips any
                // that cannot be inflated.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)
                        && argument != ViewBinding.class) {
                    return (Class<?>) argument;
                }
            }
        }
        return null;
    }
}
