package map.heat;

// Values are the ASCII codes of the letters in the names.
public class HeatCodes {
    /**
     * Each value equals the letter code named in its constant, for example CODE_A is 65.
     */
    public static final int CODE_A = 65;

    public static final int CODE_K = 75;

    public static final int CODE_N = 78;

    public static final int CODE_I = 73;

    public static final int CODE_J = 74;

    public static final int CODE_F = 70;
}
