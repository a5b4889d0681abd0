/*
 * Holds only constant int values with literal initialisers, so Java inlines each one at compile
 * time into the classes that use it. Changing a value therefore requires recompiling those
 * dependent classes.
 */
package risk.rpc;

/**
 * 风险决策相关的整型常量定义类
 */
public class RiskErrorCodes {
    public static final int defaultType = 101;
    public static final int kind1 = 1;
    /**
     * Shares the value 1 with kind1, so a switch cannot list both as separate cases, and a
     * comparison cannot tell them apart.
     */
    public static final int kind1Alt = 1;
    public static final int kind2 = 2;
    public static final int kind3 = 3;
    public static final int kind4 = 4;
    public static final int kind5 = 5;
    public static final int kind6 = 6;
    public static final int kind7 = 7;
    public static final int kind8 = 8;
    public static final int kind10 = 10;
    public static final int kind11 = 11;
    public static final int kind12 = 12;
    public static final int kind13 = 13;
    public static final int kind14 = 14;
    public static final int kind15 = 15;
    public static final int kind16 = 16;
    public static final int kind17 = 17;
    public static final int kind18 = 18;
    public static final int kind19 = 19;
    public static final int kind20 = 20;
    public static final int kind88 = 88;
    public static final int kind104 = 104;
    /**
     * Both negative values lie outside every positive constant in this class, so they cannot
     * collide with any of them.
     */
    public static final int failureCode = -2;
    public static final int unknownKind = -1;
    public static final int vinAnalysisType = 301;
    public static final int x1RuleType = 303;
    public static final int riskGodType = 103;
    public static final int ocrType = 201;
    public static final int ocrEncryptedType = 202;
    public static final int riskGodOcrType = 102;
    public static final int x1Type = 302;
}
