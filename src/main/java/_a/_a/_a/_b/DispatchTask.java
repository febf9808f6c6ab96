/*
 * Runnable that downloads one resource through its DownloadTask, doing nothing if that task is
 * already aborted and, on an IOException, marking the task failed and reporting the error.
 */
package _a._a._a._b;

import _a._a._a._a.Resource;

import java.io.IOException;

class DispatchTask implements Runnable {

    final Resource request;
    final DownloadTask dispatcher;

    DispatchTask(DownloadTask dispatcher, Resource request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // The check runs when this task starts, so tasks queued before an abort still exit
            // without downloading.
            if (dispatcher.status == Status.ABORTED) {
                return;
            }
            dispatcher.downloadItem(request);
        } catch (IOException e) {
            dispatcher.status = Status.FAILED;
            dispatcher.onError(request, e);
        }
    }

}
