// Stand-in for eu.inloop:androidviewmodel's AbstractViewModel, which no package registry serves:
// a view model that outlives its view, bound to it between onBindView and onDestroy.
package eu.inloop.viewmodel;

import android.os.Bundle;

public abstract class AbstractViewModel<T extends IView> {
    private T view;

    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
    }

    public void onBindView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        view = null;
    }
}
