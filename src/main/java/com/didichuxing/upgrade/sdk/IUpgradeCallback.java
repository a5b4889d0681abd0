package com.didichuxing.upgrade.sdk;

import java.io.File;

import model.UpgradeInfo;

/**
 * 升级状态回调
 */
public interface IUpgradeCallback {
    
    /**
     * 升级开始
     */
    void onStart();
    
    /**
     * 下载进度
     */
    void onDownloadProgress(int progress);
    
    /**
     * 下载完成
     *
     * @param patchFile 下载的patch文件
     */
    void onFileReady(File patchFile);
    
    /**
     * 升级进度
     */
    void onPatchProgress(int progress);
    
    /**
     * 升级结束
     *
     * @param success 最终是否升级成功
     * @param deviceInfo 升级的设备信息
     */
    void onResult(boolean success, UpgradeInfo deviceInfo);
    
    /**
     * 升级流程取消
     */
    void onCancel();
    
    /**
     * 其他状态
     *
     * @param state 状态码
     */
    void onStateChanged(int state);
    
    /**
     * 升级中产生错误
     *
     * @param errorCode 错误码
     * @param message 错误文案
     */
    void onError(int errorCode, String message);
    
    /**
     * 升级流程全部完成
     */
    void onComplete();
}
