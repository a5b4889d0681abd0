// Stand-in for the eID SDK's init callback: hears that a reader has been set up.
package u50;

public interface InitCallback {
    void onSuccess();
}
