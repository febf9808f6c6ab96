package _a._a._a._e;

import _a._a._a._c.ValueSetter;

class ProgressForwarder implements ValueSetter {

    final long scale;

    final _a_2 owner;

    ProgressForwarder(_a_2 owner, long scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public void set(int progress) {
        long totalSize = scale;
        long bytesTransferred = progress * totalSize / 100;
        int c = (int)bytesTransferred;
        owner._a(c);
    }

}
