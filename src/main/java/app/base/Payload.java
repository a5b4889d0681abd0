/*
 * Mutable holder for a single name, readable directly or through its getter and setter.
 */
package app.base;

public class Payload {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
