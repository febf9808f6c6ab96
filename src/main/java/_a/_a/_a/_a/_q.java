package _a._a._a._a;

public class _q {
    public static boolean _v_2;
}
