package app.contracts;

public interface ObjectCallback {
    /**
     * 完成后执行
     *
     * @param result 结果
     */
    void onResult(Object result);
}
