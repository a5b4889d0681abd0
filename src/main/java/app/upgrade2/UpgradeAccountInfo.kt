package app.upgrade2

/** Account values a config may add to the upgrade check. */
class UpgradeAccountInfo
