package j;

/**
 * A function from one value to another.
 */
public interface a_2 {
    Object a_3(Object input);
}
