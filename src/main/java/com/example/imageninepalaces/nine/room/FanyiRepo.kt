/*
 * Singleton pass-through between FanyiViewModel and FanyiDao. Each write forwards its arguments to
 * the DAO unchanged and runs the query on the calling thread, while selectAll hands back the DAO's
 * Flow as is.
 */
package com.example.imageninepalaces.nine.room

import kotlinx.coroutines.flow.Flow

class FanyiRepo {
    /**
     * Taking the DAO at construction means the first getInstance call also creates the shared
     * database object.
     */
    private val thisDao = ActiveDataBaseMan.getDataBase().fanyiDao()
    fun insert(from: String,to: String,src: String,dst: String){
        thisDao.insert(from, to, src, dst)
    }
    fun delete(id:Int){
        thisDao.delete(id)
    }
    fun deleteAll(){
        thisDao.deleteAll()
    }
    fun update(id: Int,from: String,to: String,src: String,dst: String){
        thisDao.update(id, from, to, src, dst)
    }
    fun selectAll(): Flow<List<FanyiData>> {
        return thisDao.selectAll()
    }
    companion object {
        @Volatile
        private var instance: FanyiRepo? = null

        @JvmStatic
        fun getInstance(): FanyiRepo {
            // Same double-checked locking as the database: a volatile read first, then a recheck
            // under the lock so only one repository is ever built.
            return instance ?: synchronized(this) {
                instance ?: FanyiRepo().also { instance = it }
            }
        }
    }
}
