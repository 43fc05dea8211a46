/*
 * Raw SQL access to the mapData table. delete or update with an unknown id changes zero rows, and
 * selectAll yields a Flow ordered by id that Room re-emits on every table change.
 */
package com.example.imageninepalaces.nine.room

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface MapDataDao {
    /**
     * id is omitted, so SQLite assigns the next row id.
     */
    @Query("INSERT INTO mapData (mapKey,mapValue,mapNote) VALUES (:mapKey, :mapValue, :mapNote)")
    fun insert(mapKey: String,mapValue: String,mapNote:String)
    @Query("DELETE FROM mapData WHERE id =:id")
    fun delete(id:Int)
    @Query("DELETE FROM mapData")
    fun deleteAll()
    @Query("UPDATE mapData SET mapKey=:mapKey,mapValue=:mapValue,mapNote=:mapNote WHERE id=:id")
    fun update(id:Int,mapKey: String,mapValue: String,mapNote:String)
    @Query("SELECT * FROM mapData ORDER BY id")
    fun selectAll(): Flow<List<MapData>>
}
