/*
 * Raw SQL access to the mapfanyiData table. delete or update with an unknown id changes zero rows,
 * and selectAll returns a Flow ordered by id that Room re-emits whenever the table changes.
 */
package com.example.imageninepalaces.nine.room

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface FanyiDao {
    /**
     * from and to are backticked because both are SQL keywords. id is left out, so SQLite assigns
     * it.
     */
    @Query("INSERT INTO mapfanyiData (`from`,`to`,src,dst) VALUES (:from,:to,:src, :dst)")
    fun insert(from: String,to: String,src: String,dst: String)
    @Query("DELETE FROM mapfanyiData WHERE id =:id")
    fun delete(id:Int)
    @Query("DELETE FROM mapfanyiData")
    fun deleteAll()
    @Query("UPDATE mapfanyiData SET `from`=:from,`to`=:to,src=:src,dst=:dst  WHERE id=:id")
    fun update(id: Int,from: String,to: String,src: String,dst: String)
    @Query("SELECT * FROM mapfanyiData ORDER BY id")
    fun selectAll(): Flow<List<FanyiData>>
}
