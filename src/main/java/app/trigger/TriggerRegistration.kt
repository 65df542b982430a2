/*
 * Handles a trigger-registration future once it has completed. It waits for the result while
 * tolerating interrupts and reports any failure to the callback. Otherwise it updates the
 * callback's service context. When the TRIGGER_REGISTRATION config flag is on, the trigger is
 * added to the trigger store and the context state is set to 1. In both branches the registering
 * flag is cleared and the context is saved.
 */
package app.trigger

import app.async.AsyncRunner
import app.future.ListenableFutureWrapper
import app.playback2.ConfigKeys
import app.playback2.ResultCallback
import app.util.ObjectHelpers
import com.google.android.gms.internal.pal.bk_2
import java.util.concurrent.ExecutionException

class TriggerRegistration : AsyncRunner<Unit>()
{
    companion object
    {
        // Waits for an already completed future, restoring the interrupt flag if the wait was interrupted
        @JvmStatic
        @Throws(ExecutionException::class)
        protected fun getUninterruptibly(future0: PendingFuture<*>)
        {
            bk_2.l(future0, "Future was expected to be done: %s", future0.isDone())
            // An interrupt during get is recorded and the wait is retried. The interrupt flag is
            // then restored once, before returning or rethrowing, so the caller still sees it.
            var interrupted = false

            while (true)
            {
                try
                {
                    future0.get()
                }
                catch (e: InterruptedException)
                {
                    interrupted = true
                    continue
                }
                catch (e: Throwable)
                {
                    if (interrupted)
                    {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }

                if (interrupted)
                {
                    Thread.currentThread().interrupt()
                }
                return
            }
        }
    }

    class RegisterTriggerTask<V>(protected var future: PendingFuture<V>, private val callback: ResultCallback) : Runnable
    {
        override fun run()
        {
            if (future is ListenableFutureWrapper)
            {
                future as ListenableFutureWrapper
            }

            try
            {
                // Each failure is reported once and the task stops. An ExecutionException passes
                // its cause, which may be null, while a RuntimeException or Error is passed as is.
                TriggerRegistration.Companion.getUninterruptibly(future)
            }
            catch (e: ExecutionException)
            {
                callback.onFailure(e.cause)
                return
            } catch (e: RuntimeException)
            {
                callback.onFailure(e)
                return
            } catch (e: Error)
            {
                callback.onFailure(e)
                return
            }

            val serviceContext = callback.serviceContext
            // The reset happens before the config flag is read, so it applies on both the enabled
            // and disabled paths.
            serviceContext.reset()

            val enabled = serviceContext.appContext.configs.getBoolean(null, ConfigKeys.TRIGGER_REGISTRATION)

            val trigger = callback.trigger
            if (enabled)
            {
                // The trigger map is read, gets trigger.zzb under key trigger.zzc, and is then
                // assigned back to the store.
                val triggers = serviceContext.triggerStore().triggers
                triggers.put(trigger.zzc, trigger.zzb)
                serviceContext.triggerStore().triggers = triggers

                serviceContext.registering = false
                serviceContext.state = 1

                serviceContext.logger.info.log(trigger.zza, "Successfully registered trigger URI")
                // save runs last in each branch, after the registering flag and the state have
                // changed, so the saved context includes those changes.
                serviceContext.save()
            }
            else
            {
                serviceContext.registering = false

                serviceContext.save()

                serviceContext.logger.info.log(trigger.zza, "registerTriggerAsync ran. uri")
            }
        }

        override fun toString(): String
        {
            // The callback is added as an unnamed value by linking a new holder after the helper's
            // current tail and moving the tail to it.
            val toStringBuilder = ObjectHelpers.toStringHelper(this)
            val valueHolder = ObjectHelpers.ToStringHelper.ValueHolder()
            toStringBuilder.tail.next = valueHolder
            toStringBuilder.tail = valueHolder
            valueHolder.value = callback

            return toStringBuilder.toString()
        }
    }
}
