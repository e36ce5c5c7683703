// Stand-in for eu.inloop:androidviewmodel's IView, which no package registry serves: the view
// that an AbstractViewModel is bound to.
package eu.inloop.viewmodel;

public interface IView {
}
