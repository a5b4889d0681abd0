package com.didi.sdk.business.core.locationreport.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The location report's store of samples not yet uploaded.
 */
@Database(entities = {Track.class}, version = 1, exportSchema = false)
@TypeConverters(MapDataTypeConverter.class)
public abstract class TrackDatabase extends RoomDatabase {
    // Version 1 with no exported schema; changing Track needs a higher version and a migration.
    public abstract TrackDao trackDao();
}
