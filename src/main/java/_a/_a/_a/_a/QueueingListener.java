/*
 * Defers progress updates: each set call queues a ListenerTask, and the delegate gets the value
 * only when a consumer takes that task from the queue and runs it.
 */
package _a._a._a._a;

import java.util.concurrent.BlockingQueue;

class QueueingListener implements _a._a._a._c.ValueSetter
{

	final BlockingQueue queue;

	final _a._a._a._c.ValueSetter delegate;

	final Application owner;

	QueueingListener(Application owner, BlockingQueue queue, _a._a._a._c.ValueSetter delegate)
	{
		this.owner = owner;
		this.queue = queue;
		this.delegate = delegate;
	}

	@Override
	public void set(int progress)
	{
		queue.add(new ListenerTask(this, progress));
	}
}
