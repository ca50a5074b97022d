/*
 * Running it nulls the second and then the first reference field of the ClearableTarget given at
 * construction.
 */
package unnamed;

public final class ClearTargetTask implements Runnable {
    public final ClearableTarget target;

    public ClearTargetTask(ClearableTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ClearableTarget target = this.target;
        target.second = null;
        target.first = null;
    }

}
