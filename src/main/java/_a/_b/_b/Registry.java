package _a._b._b;

public interface Registry {
    void configure();

    _a_2 getLogger(String name);
}
