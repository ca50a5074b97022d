/*
 * Runnable whose final run only delegates to doWork, so subclasses supply the work but cannot
 * change run.
 */
package unnamed;

public abstract class RunnableTask implements Runnable {

	@Override
	public final void run() {
		doWork();
	}

	public abstract void doWork();
}
