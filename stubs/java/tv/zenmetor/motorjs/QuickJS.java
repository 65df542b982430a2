// Stand-in for SmartLib's JavaScript engine (motorjs, QuickJS underneath), which is not in this tree and
// can't be had. No engine can be created: QuickJS.Builder.build throws, so CoreEngine never loads and
// SmartLib stays unavailable, as the app keeps it.
package tv.zenmetor.motorjs;

public abstract class QuickJS {
    public abstract JSRuntime createJSRuntime();

    static IllegalStateException notAvailable() {
        return new IllegalStateException("The SmartLib JavaScript engine is not available");
    }

    public static class Builder {
        public QuickJS build() {
            throw notAvailable();
        }
    }
}
