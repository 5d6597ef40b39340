/*
 * Marks a class as the Room entity for note_table; it declares no columns.
 */
package app.db.entity;

import androidx.room.Entity;

@Entity(tableName = "note_table") public final class NoteEntity
{
}
