package _a._a._a._a;

import java.util.Set;
import java.util.concurrent.BlockingQueue;

class Worker implements Runnable {

    final _v entry;
    final _a._a._a._c._a_2 group;
    final int index;
    final int[] counts;
    final Set outA;
    final Set outB;
    final Set outC;
    final BlockingQueue done;
    final int[] completed;
    final _q owner;

    Worker(
        _q owner,
        _v entry,
        _a._a._a._c._a_2 group,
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
        _q._a(owner, entry, group._a(index), counts, outA, outB, outC);
        done.add(new IncrementTask(this));
    }

}
