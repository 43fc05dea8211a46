/*
 * Singleton wrapper over MapDataDao, reached through getInstance. Each write forwards its
 * arguments to the DAO unchanged and runs on the calling thread, while selectAll hands back the
 * DAO's Flow.
 */
package com.example.imageninepalaces.nine.room

import kotlinx.coroutines.flow.Flow

class MapDataRepo {
    /**
     * Taking the DAO at construction makes the first getInstance call also create the shared
     * database object.
     */
    private val thisDao = ActiveDataBaseMan.getDataBase().mapDataDao()
    fun insert(mapKey: String,mapValue: String,mapNote:String){
        thisDao.insert(mapKey, mapValue,mapNote)
    }
    fun delete(id:Int){
        thisDao.delete(id)
    }
    fun deleteAll(){
        thisDao.deleteAll()
    }
    fun update(id:Int,mapKey: String,mapValue: String,mapNote:String){
        thisDao.update(id, mapKey, mapValue,mapNote)
    }
    fun selectAll(): Flow<List<MapData>> {
        return thisDao.selectAll()
    }
    companion object {
        @Volatile
        private var instance: MapDataRepo? = null

        @JvmStatic
        fun getInstance(): MapDataRepo {
            // Rechecking under the lock keeps two racing first callers from each building a
            // repository.
            return instance ?: synchronized(this) {
                instance ?: MapDataRepo().also { instance = it }
            }
        }
    }
}
