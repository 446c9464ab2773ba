// Stand-in for AutoDispose's Android part: a LifecycleScopeProvider on an AndroidX Lifecycle,
// ending each subscription at the event that matches the one it began in.
package autodispose2.androidx.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;
import autodispose2.lifecycle.LifecycleScopeProvider;
import io.reactivex.rxjava3.core.Observable;

public final class AndroidLifecycleScopeProvider implements LifecycleScopeProvider<Lifecycle.Event> {
    private static final CorrespondingEventsFunction<Lifecycle.Event> CORRESPONDING_EVENTS = event -> {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            default:
                throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
        }
    };

    private final Lifecycle lifecycle;

    private AndroidLifecycleScopeProvider(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static AndroidLifecycleScopeProvider from(LifecycleOwner owner) {
        return new AndroidLifecycleScopeProvider(owner.getLifecycle());
    }

    /** Emits the last event first, then each new one. */
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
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
        return CORRESPONDING_EVENTS;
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
