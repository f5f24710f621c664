// Stand-in for data binding's runtime (no data binding compiler is served): the base of the
// hand-written bindings. It holds the root view and the lifecycle owner, and observes the LiveData
// that a binding shows once an owner is set.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private final Map<String, Binding<?>> observed = new HashMap<>();

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        for (Binding<?> binding : observed.values()) binding.stop();
        lifecycleOwner = owner;
        for (Binding<?> binding : observed.values()) binding.start(owner);
    }

    /** Shows {@code data} through {@code observer} while the lifecycle owner lives; one slot per key. */
    protected <T> void observe(String key, LiveData<T> data, Observer<T> observer) {
        Binding<?> old = observed.remove(key);
        if (old != null) old.stop();
        if (data == null) return;
        Binding<T> binding = new Binding<>(data, observer);
        observed.put(key, binding);
        binding.start(lifecycleOwner);
    }

    private static final class Binding<T> {
        final LiveData<T> data;
        final Observer<T> observer;

        Binding(LiveData<T> data, Observer<T> observer) {
            this.data = data;
            this.observer = observer;
        }

        void start(LifecycleOwner owner) {
            if (owner != null) data.observe(owner, observer);
        }

        void stop() {
            data.removeObserver(observer);
        }
    }
}
