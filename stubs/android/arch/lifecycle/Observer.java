// Stand-in for Android Architecture Components' LiveData Observer.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
