/*
 * Helpers for modifier bit masks. The constants hold the same values as
 * java.lang.reflect.Modifier. Each is* predicate tests one bit, or in isPackagePrivate three bits.
 * The as* methods change the access level by clearing the other two access bits and then setting
 * the chosen one, so that at most one access bit remains.
 */
package app.meta;

import java.lang.reflect.Modifier;

public class Modifiers {

    // Flag values match the JVM class-file access flags.
    public static final int VOLATILE = 64;

    public static final int PUBLIC = 1;
    public static final int STRICT = 2048;
    public static final int NATIVE = 256;

    public static final int FINAL = 16;
    public static final int SYNCHRONIZED = 32;

    public static final int ANNOTATION = 8192;

    public static final int ABSTRACT = 1024;

    public static final int ENUM = 16384;
    public static final int TRANSIENT = 128;

    public static final int INTERFACE = 512;

    public static final int PROTECTED = 4;

    public static final int STATIC = 8;

    public static final int PRIVATE = 2;
    public static boolean isNative(int mod) {
        return (mod&NATIVE) != 0;
    }

    /**
     * Clears every bit that is set in flags and leaves the rest alone; for example, clearFlags(9,
     * 8) returns 1.
     */
    public static int clearFlags(int mod, int flags) {
        return mod & ~flags;
    }

    public static boolean isStatic(int mod) {
        return (mod&STATIC) != 0;
    }

    /**
     * Delegates to Modifier.toString; for example, 9 gives "public static".
     */
    public static String toModifierString(int mod) {
        return Modifier.toString(mod);
    }
    /**
     * Mixes Modifier constants with this class's own constants, which have equal values. For
     * example, 10 (private|static) loses bit 2 and gains bit 1, giving 9 (public|static).
     */
    public static int asPublic(int arrayMod) {
        arrayMod&=~Modifier.PRIVATE;
        arrayMod&=~Modifier.PROTECTED;

        arrayMod|=Modifier.PUBLIC;
        return arrayMod;
    }
    /**
     * Both other access bits are cleared in one mask; 9 (public|static) becomes 12
     * (protected|static).
     */
    public static int asProtected(int arrayMod) {
        arrayMod&=~(PUBLIC|PRIVATE);
        arrayMod|= PROTECTED;
        return arrayMod;
    }
    public static boolean isPrivate(int methodMod) {
        return (methodMod & PRIVATE) != 0;
    }
    public static int asPrivate(int arrayMod) {
        arrayMod&=~PUBLIC;
        arrayMod&=~PROTECTED;

        arrayMod|=PRIVATE;
        return arrayMod;

    }
    public static boolean isFinal(int mod) {
        return (mod & FINAL) != 0;
    }

    public static boolean isInterface(int mod) {
        return (mod & INTERFACE) != 0;
    }

    public static boolean isStrict(int itemMod) {
        return  (itemMod & STRICT) != 0;
    }
    public static boolean isPublic(int mod) {
        return (mod & PUBLIC)!=0;
    }
    /**
     * For example, 25 (public|static|final) becomes 24, after which isPackagePrivate returns true.
     */
    public static int clearAccess(int mod) {
        return clearFlags(mod,PUBLIC|PRIVATE|PROTECTED);
    }
    public static boolean isSynchronized(int arrayMod) {
        return (arrayMod &SYNCHRONIZED) != 0;
    }
    public static boolean isTransient(int mod) {
        return (mod &TRANSIENT) != 0;
    }
    /**
     * True only when none of the three access bits is set, so a mask of 0 counts as
     * package-private.
     */
    public static boolean isPackagePrivate(int modifier) {
        return (modifier & (PRIVATE|PROTECTED|PUBLIC)) == 0;
    }
    public static boolean isProtected(int arrayMod) {
        return (arrayMod & PROTECTED) != 0;
    }

    public static boolean isVolatile(int arrayMod) {
        return (arrayMod & VOLATILE) != 0;
    }
    public static boolean isAnnotation(int modifier) {
        return (modifier & ANNOTATION) != 0;
    }

    public static boolean isEnum(int itemMod) {
        return (itemMod & ENUM) !=0;
    }
    public static boolean isAbstract(int itemMod) {
        return (itemMod & ABSTRACT) != 0;
    }
}
