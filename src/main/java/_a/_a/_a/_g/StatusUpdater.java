/*
 * Runs on the event thread and copies the updater's current status into the panel; does nothing
 * before the panel exists.
 */
package _a._a._a._g;

/**
 * Shows the current status text in the window.
 */
class StatusUpdater implements Runnable {

    final FrameUpdater owner;

    StatusUpdater(FrameUpdater owner) {
        this.owner = owner;
    }

    public void run() {
        if (this.owner._panel != null) {
            this.owner._panel.setText(this.owner._status, false);
        }
    }
}
