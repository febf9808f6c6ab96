/*
 * Runs the owning Updater's run method on its own named thread once started.
 */
package _a._a._a._g;

final class WorkerThread extends Thread {
    final Updater owner;

    WorkerThread(String name, Updater owner) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.run();
    }
}
