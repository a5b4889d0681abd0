/*
 * Holds one mutable int value with a getter and setter, beside two public static counters that
 * start at 1 and 0.
 */
package app.route.model;

public class IdGenerator {
    public static int nextId = 1;
    public static int totalCount = 0;

    public int value;

    public IdGenerator(int v) {
        this.value = v;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int v) {
        this.value = v;
    }

}
