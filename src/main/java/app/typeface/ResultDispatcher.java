/*
 * A single Runnable type whose kind selects the job and how its three fields are read. Kind 0
 * hands a Typeface to a resolver's callback when one is set. Kind 1 gives result to a
 * ResultConsumer. Kind 2 runs a Callable on the current thread, then posts a kind-1 dispatcher to
 * a Handler so the consumer receives the value on that Handler's thread.
 */
package app.typeface;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import java.util.concurrent.Callable;

import callback.TaggedResolver;
import consumer.ResultConsumer;
import fonts.FontSupport;
import ui.ViewCallback;

public final class ResultDispatcher implements Runnable {
    public final Object result;
    public final Object handler;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TaggedResolver resolver = (TaggedResolver) target;
                Typeface typeface = (Typeface) result;
                FontSupport callback = resolver.callback;
                if (callback != null) {
                    callback.onTypefaceLoaded(typeface);
                }
                break;
            }
            case 1:
                ((ResultConsumer) target).accept(result);
                break;
            case 2: {
                Object value = null;
                try {
                    value = ((Callable) target).call();
                } catch (Exception e) {
                    // 出错时以 null 结果回调
                }
                ResultConsumer callback = (ResultConsumer) result;

                ((Handler) handler).post(new ResultDispatcher(this, callback, value, 1));
                break;
            }
            default:
                if ((View) result != null) {
                    ((ViewCallback) handler).getClass();
                }
                break;
        }
    }

    public final int kind;

    public ResultDispatcher(Object handler, Object target, Object result, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.target = target;
        this.result = result;
    }
}
