package listener;

/** Listens to the upgrade flow's events (UpgradeConfig.eventListener). */
public interface UpgradeListener {
}
