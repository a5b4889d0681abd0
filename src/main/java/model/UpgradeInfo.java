package model;

/** What an upgrade check found, handed to IUpgradeCallback.onResult. */
public class UpgradeInfo {
}
