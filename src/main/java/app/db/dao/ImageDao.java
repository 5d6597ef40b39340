/*
 * Declares a Room data access interface that has no queries.
 */
package app.db.dao;

import androidx.room.Dao;

@Dao public interface ImageDao
{
}
