/*
 * Turns a percentage into a share of a fixed total and passes it to the owning Patcher's
 * reportProgress.
 */
package _a._a._a._e;

import _a._a._a._c.ValueSetter;

class ProgressForwarder implements ValueSetter {

    final long scale;

    final Patcher owner;

    ProgressForwarder(Patcher owner, long scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public void set(int progress) {
        long totalSize = scale;
        // Multiplying before dividing keeps precision: 50 percent of a scale of 2000 gives 1000.
        long bytesTransferred = progress * totalSize / 100;
        int c = (int)bytesTransferred;
        owner.reportProgress(c);
    }

}
