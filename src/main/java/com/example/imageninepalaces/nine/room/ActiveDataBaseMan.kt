/*
 * Room database holding the mapData and mapfanyiData tables. getDataBase builds it lazily once
 * from the application context, and both repositories call it to reach their DAOs.
 */
package com.example.imageninepalaces.nine.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evraria.lib_base.BaseApplication

@Database(entities = [MapData::class,FanyiData::class], version = 1)
abstract class ActiveDataBaseMan : RoomDatabase() {
    abstract fun mapDataDao(): MapDataDao
    abstract fun fanyiDao(): FanyiDao
    companion object {
        private const val RoomDatabaseName = "basexMyRoom.db"
        @Volatile
        private var instance: ActiveDataBaseMan? = null
        //获得数据库
        fun getDataBase(): ActiveDataBaseMan {
            // Double-checked locking: the second null check inside synchronized stops two threads
            // that both saw null from each building a database, and @Volatile makes the stored
            // instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    ActiveDataBaseMan::class.java, RoomDatabaseName
                ).build().also { instance = it }
            }
        }
    }
}
