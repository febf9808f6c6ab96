package _a._a._a._b;

import _a._a._a._a._v;

import java.io.IOException;

class DispatchTask implements Runnable {

    final _v request;
    final _e dispatcher;

    DispatchTask(_e dispatcher, _v request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (dispatcher._f == _c.ABORTED) {
                return;
            }
            dispatcher._b(request);
        } catch (IOException e) {
            dispatcher._f = _c.FAILED;
            dispatcher._a(request, e);
        }
    }

}
