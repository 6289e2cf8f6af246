/*
 * A Runnable whose action depends on type: type 17 casts target to ResourceHolder and runs its
 * work as a Runnable, and every other type does nothing.
 */
package messaging;

public final class DeferredTask implements Runnable {
	public final Object target;

	public final int type;

	public DeferredTask(int type, Object obj) {
		this.type = type;
		target = obj;
	}

	@Override
	public final void run() {
		if(this.type == 17) {
			((Runnable) ((ResourceHolder) this.target).work).run();
		}
	}
}
