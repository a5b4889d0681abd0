/*
 * Room data-access interface for the record_result table of RecordResult rows: it counts, reads
 * all, inserts, updates, and deletes by recording start time.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.didi.sdk.audiorecorder.model.RecordResult;

import java.util.List;

@Dao
public interface RecordResultDao {
    @Query("SELECT COUNT(*) FROM record_result")
    int count();

    @Query("DELETE FROM record_result WHERE startRecordTime = :startRecordTime")
    void deleteByStartRecordTime(long startRecordTime);

    @Query("SELECT * FROM record_result")
    List<RecordResult> getAll();

    /**
     * Conflict strategy 1 is REPLACE, so a row with the same key is overwritten.
     */
    @Insert(onConflict = 1)
    void insert(RecordResult recordResult);

    /**
     * Default ABORT strategy, so a duplicate key fails this insert.
     */
    @Insert
    void insertAll(RecordResult... recordResults);

    @Update(onConflict = 1)
    void update(RecordResult recordResult);
}
