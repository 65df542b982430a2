// Stand-in for the QuickJS Java binding (com.hippo.quickjs.android), which no registry serves: a Java method
// as a JS function would call it. It only holds what it is given; no engine ever calls it here.
package com.hippo.quickjs.android;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class JavaMethod {
    final Type returnType;
    final Method method;

    private JavaMethod(Type returnType, Method method) {
        this.returnType = returnType;
        this.method = method;
    }

    public static JavaMethod create(Type returnType, Method method) {
        return new JavaMethod(returnType, method);
    }
}
