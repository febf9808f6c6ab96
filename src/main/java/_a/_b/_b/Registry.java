package _a._b._b;

public interface Registry {
    void reset();

    _a_2 lookup(String name);
}
