/*
 * Sink that receives a tag and string parameters to print.
 */
package app.log2;

/**
 * log 打印能力抽象
 */
public interface LogPrinter {

    void print(String tag,String... params);
}
