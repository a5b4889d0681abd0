/*
 * Callbacks for home or company selection, clearing, address changes, cancel and confirm; the
 * address arguments may be null.
 */
package app.address2;

import androidx.annotation.Nullable;

import com.sdk.poibase.model.RpcPoi;

public interface AddressChangeListener {

    void onHomeSelected(@Nullable RpcPoi poi);

    void onCompanySelected(@Nullable RpcPoi poi);

    void onClear();

    void onAddressChanged(@Nullable RpcPoi home, @Nullable RpcPoi company);

    void onCancel();
    
    void onConfirm();
}
