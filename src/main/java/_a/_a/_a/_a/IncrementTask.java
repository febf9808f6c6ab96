/*
 * Runnable that adds one to the first slot of its worker's completed array.
 */
package _a._a._a._a;

class IncrementTask implements Runnable {

    final Worker worker;

    IncrementTask(Worker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.completed[0]++;
    }

}
