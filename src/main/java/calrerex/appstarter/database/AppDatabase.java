/*
 * Room database class that registers NoteEntity at schema version 1 and declares no DAO accessors.
 */
package calrerex.appstarter.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.entity.NoteEntity;

@Database(entities = NoteEntity.class, version = 1)
public abstract class AppDatabase extends RoomDatabase {}
