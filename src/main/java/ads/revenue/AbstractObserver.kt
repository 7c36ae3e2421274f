/*
 * Supplies empty onNext, onError and complete bodies, so subclasses override only the callbacks
 * they need.
 */
package ads.revenue

abstract class AbstractObserver<S> : Callback<S> {
    override fun onNext(response: S) {}
    override fun onError(t: Throwable) {}
    override fun complete() {}
}
