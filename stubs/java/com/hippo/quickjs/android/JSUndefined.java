// Stand-in for the QuickJS Java binding (com.hippo.quickjs.android), which no registry serves. SmartLib runs its
// script on it; here no engine can be created (tv.zenmetor.motorjs.QuickJS.Builder.build throws), so no value
// of this type ever exists and the members are only declared.
package com.hippo.quickjs.android;

public abstract class JSUndefined extends JSValue {
}
