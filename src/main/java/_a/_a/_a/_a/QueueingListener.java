package _a._a._a._a;

import java.util.concurrent.BlockingQueue;

class QueueingListener implements _a._a._a._c._s
{

	final BlockingQueue queue;

	final _a._a._a._c._s delegate;

	final _q owner;

	QueueingListener(_q owner, BlockingQueue queue, _a._a._a._c._s delegate)
	{
		this.owner = owner;
		this.queue = queue;
		this.delegate = delegate;
	}

	@Override
	public void _a(int progress)
	{
		queue.add(new ListenerTask(this, progress));
	}
}
