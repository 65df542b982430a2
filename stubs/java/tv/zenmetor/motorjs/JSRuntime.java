// Stand-in for SmartLib's JavaScript engine (motorjs, QuickJS underneath), which is not in this tree and
// can't be had. No engine can be created: QuickJS.Builder.build throws, so CoreEngine never loads and
// SmartLib stays unavailable, as the app keeps it.
package tv.zenmetor.motorjs;

public abstract class JSRuntime {
    public abstract void setMaxStackSize(int size);

    public abstract JSContext createJSContext();

    public abstract void close();
}
