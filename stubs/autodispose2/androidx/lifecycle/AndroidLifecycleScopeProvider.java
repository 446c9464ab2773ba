// Stand-in for AutoDispose's Android part: a LifecycleScopeProvider on an AndroidX Lifecycle,
// ending each subscription at the given event.
package autodispose2.androidx.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;
import autodispose2.lifecycle.LifecycleScopeProvider;
import io.reactivex.rxjava3.core.Observable;

public final class AndroidLifecycleScopeProvider implements LifecycleScopeProvider<Lifecycle.Event> {
    private final Lifecycle lifecycle;
    private final Lifecycle.Event untilEvent;

    private AndroidLifecycleScopeProvider(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
        this.lifecycle = lifecycle;
        this.untilEvent = untilEvent;
    }

    public static AndroidLifecycleScopeProvider from(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return new AndroidLifecycleScopeProvider(owner.getLifecycle(), untilEvent);
    }

    /** Emits the last event first, then each new one. */
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        // There is no main-thread check here, while AutoDispose's own lifecycle observable errors
        // a subscription made off the main thread.
        return Observable.create(emitter -> {
            Lifecycle.Event last = peekLifecycle();
            if (last != null) {
                emitter.onNext(last);
            }
            LifecycleEventObserver observer = (source, event) -> emitter.onNext(event);
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }

    @Override
    public CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents() {
        return event -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
            }
            return untilEvent;
        };
    }

    @Override
    public Lifecycle.Event peekLifecycle() {
        switch (lifecycle.getCurrentState()) {
            case CREATED:
                return Lifecycle.Event.ON_CREATE;
            case STARTED:
                return Lifecycle.Event.ON_START;
            case RESUMED:
                return Lifecycle.Event.ON_RESUME;
            case DESTROYED:
                return Lifecycle.Event.ON_DESTROY;
            default:
                return null;
        }
    }
}
