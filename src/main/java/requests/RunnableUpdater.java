package requests;

/**
 * Posted by a RequestManager built on the main thread: joins the manager to its lifecycle.
 */
public class RunnableUpdater implements Runnable {
	private final RequestManager requestManager;

	public RunnableUpdater(RequestManager requestManager) {
		this.requestManager = requestManager;
	}

	@Override
	public void run() {
		requestManager.lifecycle.addListener(requestManager);
	}
}
