package _a._a._a._g;

final class WorkerThread extends Thread {
    final _j owner;

    WorkerThread(String name, _j owner) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        owner._h();
    }
}
