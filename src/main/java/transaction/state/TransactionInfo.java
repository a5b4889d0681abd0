/*
 * Groups one map, one list and two string sets as public mutable state, with a bulk reset and a
 * check for whether any of them is empty.
 */
package transaction.state;

import app.telemetry.LogUtil2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {
    /**
     * Only the map is a concurrent type; the list and both sets are plain collections.
     */
    public ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
    public List<String> dataList = new ArrayList<>();
    public Set<String> firstSet = new HashSet();
    public Set<String> secondSet = new HashSet();

    public TransactionInfo() {
    }

    public void clear() {
        // The null checks are needed because the fields are public and can be reassigned; an
        // exception is logged and swallowed, which can leave later collections uncleared.
        try {
            if (this.dataMap != null) {
                this.dataMap.clear();
            }

            if (this.dataList != null) {
                this.dataList.clear();
            }

            if (this.firstSet != null) {
                this.firstSet.clear();
            }

            if (this.secondSet != null) {
                this.secondSet.clear();
            }
        } catch (Throwable e) {
            LogUtil2.error("TransactionInfo clear fail");
        }

    }

    public boolean isAnyEmpty() {
        // Unlike clear, there are no null checks here; the result is true if at least one of the
        // four is empty, so a fresh instance returns true.
        return this.dataMap.isEmpty() || this.dataList.isEmpty() || this.firstSet.isEmpty() || this.secondSet.isEmpty();
    }
}
