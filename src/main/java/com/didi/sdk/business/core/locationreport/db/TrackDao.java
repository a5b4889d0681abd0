package com.didi.sdk.business.core.locationreport.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TrackDao {
    
    /**
     * Sentinel for callers; insert itself returns Room's generated row id.
     */
    long INVALID_ID = -1;
    
    @Insert
    long insert(Track track);
    
    @Insert
    long[] insertAll(List<Track> trackList);
    
    /**
     * No ORDER BY, so the rows returned are in whatever order SQLite scans, not guaranteed newest
     * first.
     */
    @Query("SELECT * FROM track  WHERE phone == :phone LIMIT :limit")
    List<Track> findRecentByPhone(String phone, long limit);
    
    /**
     * Ordered by id descending: "latest" is the matching row with the highest id.
     */
    @Query("SELECT * FROM track  WHERE phone == :phone ORDER BY id DESC LIMIT 1")
    Track findLatestByPhone(String phone);
    
    @Query("DELETE  FROM track")
    int clear();
    
    /**
     * Deletes every row with id at or below the bound, for example bound 40 removes ids 1 to 40;
     * returns the count.
     */
    @Query("DELETE  FROM track WHERE id <= :lastOldestId")
    int deleteUpToId(long lastOldestId);

    /** As deleteUpToId, for the phone's rows only. */
    @Query("DELETE FROM track WHERE phone == :phone AND id <= :lastOldestId")
    int deleteUpToId(String phone, long lastOldestId);
}
