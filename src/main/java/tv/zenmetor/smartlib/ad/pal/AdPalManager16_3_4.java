/*
 * Wraps a PAL NonceGenerator reached only through reflection, so the SDK is needed at run time but
 * not to compile this class. The constructor creates the generator once.
 * registerPalManagerCallback wraps an AdPalManagerCallback in a dynamic proxy of the generator's
 * callback interface, and generateAdPalSession asks the generator for a nonce, which comes back
 * through that proxy as a new AdPalSession. Each method catches and prints its own exceptions, so
 * no reflective failure reaches the caller.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import tv.zenmetor.smartlib.engine.manager.LoggerManager;

/**
 * Class managing an ad nonce and ad PAL session for version 16.3.4 of the PAL SDK.
 */
public class AdPalManager16_3_4 extends AdPalManager {
    /**
     * Class name for logs.
     */
    public static String TAG = "BpkAdPalManager16.3.4";

    /**
     * {com.google.ads.interactivemedia.pal.NonceGenerator} instance used by the PAL SDK.
     */
    public final Object nonceGenerator;

    /**
     * {com.google.ads.interactivemedia.pal.NonceGenerator#NonceGeneratorCallback} interface implemented by the proxy.
     */
    public Class nonceCallbackClass;

    /**
     * {com.google.ads.interactivemedia.pal.NonceGenerator#NonceGeneratorCallback} proxy.
     */
    public Object nonceCallbackProxy;

    /**
     * If the PAL classes or the Context constructor cannot be found, a keep-rule hint is logged,
     * and any other failure is only printed. Either way nonceGenerator stays null, so every later
     * method throws a NullPointerException inside its own try and does nothing.
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    public AdPalManager16_3_4(Context context) {
        super(context);

        Object nonceGenerator = null;
        try {
            Class<?> nonceGeneratorClass = Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator");
            Constructor<?> nonceGeneratorConstructor =
                    nonceGeneratorClass.getConstructor(Context.class);
            nonceGenerator = nonceGeneratorConstructor.newInstance(context);
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            LoggerManager.getInstance().printErrorLogs(TAG, "Please add \"-keep class com.google.ads.interactivemedia.pal.** { *; }\" to your proguard rules.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.nonceGenerator = nonceGenerator;
    }

    /**
     * {@inheritDoc}
     */
    public void generateAdPalSession() {
        try {
            // getDeclaredMethod searches only the generator's own runtime class, so an inherited
            // generateNonce would not be found. No nonce is returned here: it arrives through the
            // proxy set up by registerPalManagerCallback, so without a registered callback nothing
            // observes the result.
            Method method = this.nonceGenerator.getClass().getDeclaredMethod("generateNonce");
            method.invoke(this.nonceGenerator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void registerPalManagerCallback(AdPalManagerCallback callback) {
        try {
            this.nonceCallbackClass = Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator$NonceGeneratorCallback");
            // The handler dispatches on the method name. onNonceGeneration turns the String
            // argument into an AdPalSession with no ad object, and onNonceGenerationFailure
            // forwards the Exception argument. Each registration replaces the stored class and
            // proxy, so only the latest proxy is kept.
            this.nonceCallbackProxy = Proxy.newProxyInstance(nonceCallbackClass.getClassLoader(), new Class[]{this.nonceCallbackClass}, (proxy, method, args) -> {
                if (method.getName().equals("onNonceGeneration")) {
                    String nonce = (String) args[0];

                    callback.onPalSessionGeneration(new AdPalSession(this, nonce));
                } else if (method.getName().equals("onNonceGenerationFailure")) {
                    callback.onPalSessionGenerationFailure((Exception) args[0]);
                }
                return null;
            });
            Method registerMethod = this.nonceGenerator.getClass().getDeclaredMethod("registerNonceGeneratorCallback", this.nonceCallbackClass);
            registerMethod.invoke(this.nonceGenerator, this.nonceCallbackProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void release() {
    }

    /**
     * {@inheritDoc}
     */
    public void reset() {
        try {
            Method method = this.nonceGenerator.getClass().getDeclaredMethod("reset");
            method.invoke(this.nonceGenerator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void unregisterPalManagerCallback(AdPalManagerCallback callback) {
        try {
            // The callback argument is not used in the lookup or the removal; the proxy stored by
            // the most recent registerPalManagerCallback is what gets passed to the generator.
            Method method = this.nonceGenerator.getClass().getDeclaredMethod("unregisterNonceGeneratorCallback", this.nonceCallbackClass);
            method.invoke(this.nonceGenerator, this.nonceCallbackProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(String propertyName, String value) {
        try {
            // propertyName must be the exact name of a method declared on the generator's runtime
            // class with one String parameter. Any other name raises NoSuchMethodException, which
            // is printed and ignored.
            Method method = this.nonceGenerator.getClass().getDeclaredMethod(propertyName, String.class);
            method.invoke(this.nonceGenerator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(String propertyName, String value01, String value02) {
        try {
            // Same lookup with two String parameters, passed in order: value01 first, then
            // value02.
            Method method = this.nonceGenerator.getClass().getDeclaredMethod(propertyName, String.class, String.class);
            method.invoke(this.nonceGenerator, value01, value02);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(String propertyName, int value) {
        try {
            // int.class matches only a primitive int parameter, so setValue("name", 5) finds
            // name(int) but not name(Integer) or name(long).
            Method method = this.nonceGenerator.getClass().getDeclaredMethod(propertyName, int.class);
            method.invoke(this.nonceGenerator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(String propertyName, boolean value) {
        try {
            // boolean.class likewise matches only a primitive boolean parameter.
            Method method = this.nonceGenerator.getClass().getDeclaredMethod(propertyName, boolean.class);
            method.invoke(this.nonceGenerator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
