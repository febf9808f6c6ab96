/*
 * Runnable that passes one stored progress value to its listener's delegate when run.
 */
package _a._a._a._a;

class ListenerTask implements Runnable
{

	final int progress;
	final QueueingListener listener;

	ListenerTask(QueueingListener listener, int progress)
	{
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void run()
	{
		listener.delegate.set(progress);
	}
}
