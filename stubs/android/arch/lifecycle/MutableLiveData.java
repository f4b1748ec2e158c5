// Stand-in for Android Architecture Components' MutableLiveData: keeps a value and tells
// every observer when it is set.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void setValue(T value) {
        this.value = value;
        set = true;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    /**
     * This stub ignores the owner: every observer gets every value at once. LiveData instead
     * delivers only while the owner is started, and drops the observer when the owner is
     * destroyed.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }
}
