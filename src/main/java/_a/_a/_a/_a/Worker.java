/*
 * Runnable that checks one resource with Application.verifyResource, reporting progress through
 * the part setter for its index and passing along the shared counts array and three sets, then
 * posts an IncrementTask to the done queue.
 */
package _a._a._a._a;

import java.util.Set;
import java.util.concurrent.BlockingQueue;

class Worker implements Runnable {

    final Resource entry;
    final _a._a._a._c.WeightedProgress group;
    final int index;
    final int[] counts;
    final Set outA;
    final Set outB;
    final Set outC;
    final BlockingQueue done;
    final int[] completed;
    final Application owner;

    Worker(
        Application owner,
        Resource entry,
        _a._a._a._c.WeightedProgress group,
        int index,
        int[] counts,
        Set outA,
        Set outB,
        Set outC,
        BlockingQueue done,
        int[] completed
    ) {
        this.owner = owner;
        this.entry = entry;
        this.group = group;
        this.index = index;
        this.counts = counts;
        this.outA = outA;
        this.outB = outB;
        this.outC = outC;
        this.done = done;
        this.completed = completed;
    }

    @Override
    public void run() {
        Application.verifyResource(owner, entry, group.getPartSetter(index), counts, outA, outB, outC);
        // The worker does not touch completed itself; the counter changes only when whatever
        // drains the done queue runs the queued task.
        done.add(new IncrementTask(this));
    }

}
